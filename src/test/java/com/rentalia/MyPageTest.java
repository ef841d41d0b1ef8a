/*
 * Exercises the my page and the screens it opens: user info, cache clearing, logout, feedback and
 * the about page. Each test registers and logs in a fresh user, then reaches the my page through
 * the home screen's account button, as a person would. Feedback is checked on the stub server's
 * recorded opinions, and web pages through the WebView shadow's last loaded URL.
 */
package com.rentalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.webkit.WebView;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rentalia.page.WebActivity;
import com.rentalia.page.my.GuanyuActivity;
import com.rentalia.page.my.LoginActivity;
import com.rentalia.page.my.MyActivity;
import com.rentalia.page.my.OpinionActivity;
import com.rentalia.page.my.UserActivity;
import com.rentalia.utils.mianUtils.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MyPageTest extends AppTest {

    /** Logs in, then opens the my page from the home screen's account button. */
    private MyActivity openMyPage() throws Exception {
        registerAndLogin("13800000020", "secret", "老周");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.qmui_tab_segment_item_id));
        return next(main, MyActivity.class);
    }

    @Test
    public void myPageShowsNameAndInfoClearsCacheAndLogsOut() throws Exception {
        MyActivity my = openMyPage();
        assertEquals("老周", text(my, R.id.my_name));

        click(my.findViewById(R.id.my_xinxi));
        UserActivity user = next(my, UserActivity.class);
        assertEquals("昵称：老周", text(user, R.id.user_name));
        assertEquals("手机号：13800000020", text(user, R.id.user_phone));

        // Seeds the "wodeZuji" entry with one item so that clearing the cache can be seen to reset
        // it to an empty JSON array.
        my.getSharedPreferences("rentalia", 0).edit().putString("wodeZuji", "[{\"id\":1}]").apply();
        click(my.findViewById(R.id.my_qinglihuancun));
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        // The toast comes at once, while the progress dialog closes only after main-looper time
        // passes; one second of it is enough here.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue("the progress dialog shows while the screen stays live", progress.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(progress.isShowing());
        assertEquals("[]", my.getSharedPreferences("rentalia", 0).getString("wodeZuji", null));

        // Logout empties the token and finishes the page, so a fresh home screen's account button
        // leads to login again.
        click(my.findViewById(R.id.my_tuichu));
        assertTrue(my.isFinishing());
        assertEquals("", MyApplication.mSharedPreferences.readToken());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.qmui_tab_segment_item_id));
        next(main, LoginActivity.class);
    }

    @Test
    public void feedbackIsSentAndEmptyFeedbackToasts() throws Exception {
        MyActivity my = openMyPage();
        click(my.findViewById(R.id.my_dankui));
        OpinionActivity opinion = next(my, OpinionActivity.class);
        // Snapshot of the request count, so the refused empty feedback can be shown to send
        // nothing.
        int requests = server.requests;
        click(opinion.findViewById(R.id.opinion_submit));
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(requests, server.requests);

        type(opinion, R.id.opinion_text, "送得很快");
        click(opinion.findViewById(R.id.opinion_submit));
        waitFor(opinion::isFinishing);
        assertEquals("送得很快", server.opinions.get(0).getString("content"));
        // This is the first user registered on the test's own server, which numbers users from 1,
        // so the feedback carries userId "1".
        assertEquals("1", server.opinions.get(0).getString("userId"));
    }

    @Test
    public void aboutRowsOpenTheWebPage() throws Exception {
        MyActivity my = openMyPage();
        click(my.findViewById(R.id.my_guanyu));
        GuanyuActivity about = next(my, GuanyuActivity.class);
        // The privacy row and the service row open different pages; the second is also checked on
        // its title and on the URL the WebView actually loaded.
        click(about.findViewById(R.id.rlAbmYsxy));
        assertEquals("http://app.example:8080/html/yinsi.html", next(about, WebActivity.class).getIntent().getStringExtra("url"));
        click(about.findViewById(R.id.rlAbmFwxy));
        WebActivity web = next(about, WebActivity.class);
        assertEquals("用户服务协议", ((QMUITopBar) web.findViewById(R.id.topbar_page)).getTitle().toString());
        assertEquals("http://app.example:8080/html/yonghuxieyi.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // In WebActivity this id belongs to a control that closes the page.
        click(web.findViewById(R.id.qmui_tab_segment_item_id));
        assertTrue(web.isFinishing());
    }
}
