/*
 * Starts a StubServer and points RequestManager at it through the rentalia.baseUrl property. It
 * then launches MainActivity and lets the main looper run for one second so that start-up work and
 * posted callbacks can finish. Next it prints the view trees of the screen and of the newest
 * dialog, and draws both into a single PNG with the dialog centred on top.
 */
package com.rentalia;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentalia.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start: the stub server, then MainActivity as a person first meets it, with the agreement
 * dialog over it. Prints the view tree and writes target/home.png. Not part of the test suite; run it
 * with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(0);
        // Must be set before the activity is built, because RequestManager reads the property on
        // each request.
        System.setProperty("rentalia.baseUrl", server.url());
        System.out.println("stub server: " + server.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Moves the main looper's clock forward one second and runs the tasks due in that time,
        // including callbacks that background requests posted by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View screen = activity.getWindow().getDecorView();
        // Assumes start-up showed a dialog; getLatestDialog returns null otherwise, and this line
        // would then throw.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        print(screen, "");
        print(dialog, "");
        // The 360dp by 640dp configuration at xhdpi is twice as many pixels, so the bitmap comes
        // out around 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        screen.draw(canvas);
        // Centres the dialog: on a 720-pixel screen, a 600-pixel dialog is shifted right by (720 -
        // 600) / 2 = 60.
        canvas.translate((screen.getWidth() - dialog.getWidth()) / 2f, (screen.getHeight() - dialog.getHeight()) / 2f);
        dialog.draw(canvas);
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
        server.stop();
    }

    /**
     * Depth-first dump that adds two spaces per level and shows each view's class, its text if it
     * is a TextView, and its size.
     */
    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text + " " + view.getWidth() + "x" + view.getHeight());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
