/*
 * Drives the login, inline-login and register screens against the per-test stub server and checks
 * what they show and store. Each test first registers and logs in a user of its own through
 * registerAndLogin, then clears the saved token or reopens a screen to try the refusal paths.
 * Server-side refusals arrive on another thread, so those tests wait for the toast with
 * waitForToast; checks the app makes before any request are asserted straight after the click.
 */
package com.rentalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.rentalia.page.my.LoginActivity;
import com.rentalia.page.my.MyActivity;
import com.rentalia.page.my.RegisterActivity;
import com.rentalia.utils.MD5;
import com.rentalia.utils.mianUtils.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTest {

    @Test
    public void registeredUserLogsInAndAccountButtonOpensMyPage() throws Exception {
        registerAndLogin("13800000001", "secret", "小王");
        assertEquals("小王", MyApplication.mSharedPreferences.readUserName());
        assertEquals("13800000001", MyApplication.mSharedPreferences.readPhone());
        assertFalse(MyApplication.mSharedPreferences.readToken().isEmpty());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.qmui_tab_segment_item_id));
        next(main, MyActivity.class);
    }

    @Test
    public void loginRefusalsShowTheirMessages() throws Exception {
        registerAndLogin("13800000002", "secret", "小李");
        // Empties the saved token so that the final assertion can show that none of the refused
        // logins stored a new one.
        MyApplication.mSharedPreferences.saveToken("");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_name, "13800000002");
        click(login.findViewById(R.id.login_dl));
        assertEquals("手机号和密码不能为空", ShadowToast.getTextOfLatestToast());
        // Registration and login in registerAndLogin made two requests; the count is still 2, so
        // an empty password is refused before anything is sent.
        assertEquals(2, server.requests);

        type(login, R.id.login_name, "13800000002");
        type(login, R.id.login_pass, "wrong");
        click(login.findViewById(R.id.login_dl));
        waitForToast("手机号或密码错误");
        // The password field still holds "wrong", so only the five-digit phone is at fault here.
        type(login, R.id.login_name, "12345");
        click(login.findViewById(R.id.login_dl));
        waitForToast("手机号码格式不正确");
        assertFalse(login.isFinishing());
        assertEquals("", MyApplication.mSharedPreferences.readToken());
    }

    @Test
    public void inlineLoginDialogFinishesWithResult() throws Exception {
        registerAndLogin("13800000003", "secret", "小张");
        MyApplication.mSharedPreferences.saveToken("");
        // The "loginNum" extra of "7" must come back unchanged in the result intent that is
        // checked below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("loginNum", "7")).setup().get();
        // The dialog it shows is the one ShadowDialog reports as latest, and it carries the same
        // ids as the login screen.
        main.test();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.login_zc));
        // The dialog's register link starts RegisterActivity from the main activity, not from a
        // separate login activity.
        next(main, RegisterActivity.class);
        click(dialog.findViewById(R.id.d_btn_ok));
        assertEquals("手机号和密码不能为空", ShadowToast.getTextOfLatestToast());

        ((TextView) dialog.findViewById(R.id.login_name)).setText("13800000003");
        ((TextView) dialog.findViewById(R.id.login_pass)).setText("secret");
        click(dialog.findViewById(R.id.d_btn_ok));
        waitFor(main::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        assertEquals("7", shadowOf(main).getResultIntent().getStringExtra("loginNum"));
        // The dialog stores the MD5 of the password under "loginPwd" in the "rentalia" preferences
        // file, not the plain text.
        assertEquals(MD5.MD5("secret"), main.getSharedPreferences("rentalia", 0).getString("loginPwd", ""));
        assertFalse(MyApplication.mSharedPreferences.readToken().isEmpty());
    }

    @Test
    public void registerChecksFieldsAndRefusesATakenPhone() throws Exception {
        // Registering first makes this phone taken, so the last submit reaches the server and is
        // refused there.
        registerAndLogin("13800000004", "secret", "小赵");
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        click(register.findViewById(R.id.register_submit));
        assertEquals("手机号和密码不能为空", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_phone, "1234");
        type(register, R.id.register_pass, "other");
        click(register.findViewById(R.id.register_submit));
        // Four digits fail the app's own format check before any request is sent.
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        type(register, R.id.register_phone, "13800000004");
        click(register.findViewById(R.id.register_submit));
        waitForToast("该手机号已注册");
        // A refused registration leaves the screen open so the user can correct the phone.
        assertFalse(register.isFinishing());
    }
}
