package com.rentalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentalia.page.my.LoginActivity;
import com.rentalia.page.my.RegisterActivity;
import com.rentalia.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Each test gets its own stub server, and the app is pointed at it. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so each test's server has its own.
        server = new StubServer(0);
        // This is set in @Before, so it is in place before a test builds any activity.
        System.setProperty("rentalia.baseUrl", server.url());
    }

    @After
    public void stopServer() {
        // This runs even when the test fails, so no server outlives its test.
        server.stop();
    }

    /** Runs the main looper until the condition holds: the app's replies arrive from another thread. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Each round sleeps 10 ms for the reply thread and gives the looper 10 ms of clock. That
        // makes 500 rounds, or at least 5 s, before giving up.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                // The latest toast goes into the message because it is where the app's refusals
                // show.
                throw new AssertionError("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }

    protected static void waitForToast(String text) throws InterruptedException {
        // This compares with the latest toast only. If that toast already has this text, the wait
        // ends at once.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Clicks as a person does, and lets the main looper run what the click posted. */
    protected static void click(View view) {
        view.performClick();
        // idle() runs only tasks already due. Delayed posts need idleFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view that shows this text, or its clickable parent (dialog menus, bottom sheets). */
    protected static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull(text, view);
        // The text must sit in or under a clickable view. Otherwise the climb runs past the top
        // view.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        click(view);
    }

    private static View find(View view, String text) {
        // contentEquals compares characters, so styled text matches too. The search is depth
        // first, and the first match in child order wins.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Starts the activity that the last one asked for, as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        // This takes the intent off the queue, so a second call sees the next one. It gives null
        // when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() runs create, start, resume and visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Opens registration from the login screen, registers, then logs in there. */
    protected static void registerAndLogin(String phone, String password, String nickname) throws InterruptedException {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.login_zc));
        RegisterActivity register = next(login, RegisterActivity.class);
        type(register, R.id.register_phone, phone);
        type(register, R.id.register_pass, password);
        type(register, R.id.register_name, nickname);
        click(register.findViewById(R.id.register_submit));
        // The register screen finishing means the server accepted. The login screen from above is
        // still live and gets reused.
        waitFor(register::isFinishing);
        type(login, R.id.login_name, phone);
        type(login, R.id.login_pass, password);
        click(login.findViewById(R.id.login_dl));
        waitFor(login::isFinishing);
    }
}
