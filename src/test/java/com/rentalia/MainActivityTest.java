/*
 * Checks the home screen: its title, the permission request made at launch, the tiles that open
 * the order lists, and the publish button. It also covers the service-agreement dialog that launch
 * shows, and the account button that routes by saved token. Permission results are fed in by
 * calling onRequestPermissionsResult directly, with the rationale flags set through the shadow
 * package manager.
 */
package com.rentalia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;

import com.qmuiteam.qmui.widget.QMUITopBar;
import com.rentalia.page.DingdanAddActivity;
import com.rentalia.page.DingdanListActivity;
import com.rentalia.page.WebActivity;
import com.rentalia.page.my.LoginActivity;
import com.rentalia.page.my.MyActivity;
import com.rentalia.utils.mianUtils.MyApplication;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import pub.devrel.easypermissions.AppSettingsDialogHolderActivity;

public class MainActivityTest extends AppTest {
    /**
     * Same order as the request the activity makes, so index 0 is storage, whose name the denial
     * toast starts with.
     */
    private static final String[] PERMS = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_FINE_LOCATION};

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void homeShowsTitleAsksPermissionsAndOpensEachTile() {
        MainActivity main = launch();
        assertEquals("跑腿", ((QMUITopBar) main.findViewById(R.id.topbar_page)).getTitle().toString());
        // Launch alone asks for all three permissions under request code 1, which is also the code
        // fed back in the denial test.
        assertEquals(1, shadowOf(main).getLastRequestedPermission().requestCode);
        assertEquals(3, shadowOf(main).getLastRequestedPermission().requestedPermissions.length);

        // The two arrays are parallel: tile i must open the list for category types[i], so main_sx
        // (index 2) gives "生鲜配送" as name and "生鲜" as wpTypeint.
        int[] tiles = {R.id.main_wj, R.id.main_jj, R.id.main_sx, R.id.main_jd, R.id.main_yp, R.id.main_fz, R.id.main_dzcp};
        String[] types = {"玩具", "家具", "生鲜", "家电", "药品", "服装", "电子产品"};
        for (int i = 0; i < tiles.length; i++) {
            click(main.findViewById(tiles[i]));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(DingdanListActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(types[i] + "配送", intent.getStringExtra("name"));
            // Every tile asks for orderType "1", the open orders.
            assertEquals("1", intent.getStringExtra("orderType"));
            assertEquals(types[i], intent.getStringExtra("wpTypeint"));
        }
        click(main.findViewById(R.id.main_fb));
        assertEquals("发布请求", next(main, DingdanAddActivity.class).getIntent().getStringExtra("name"));
    }

    @Test
    public void deniedPermissionToastsAndPermanentDenialOpensSettingsDialog() {
        MainActivity main = launch();
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        for (String perm : PERMS) {
            // With a rationale still allowed for every permission, the denial counts as temporary:
            // a toast, and no settings screen.
            shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(perm, true);
        }
        // Drops the activities recorded during launch, so the null check below sees only what the
        // denial handler started.
        shadowOf(main).clearNextStartedActivities();
        main.onRequestPermissionsResult(1, PERMS, denied);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("已拒绝WRITE_EXTERNAL_STORAGE"));
        assertNull(shadowOf(main).getNextStartedActivity());

        // Camera alone now reports no rationale, the state of a permanent denial, and that is
        // enough for easypermissions to open its app-settings dialog holder.
        shadowOf(main.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        main.onRequestPermissionsResult(1, PERMS, denied);
        assertEquals(AppSettingsDialogHolderActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void agreementNeedsTheBoxThenStaysAgreed() {
        MainActivity main = launch();
        // Launch shows the agreement dialog first, so it is the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.d_btn_ok));
        assertEquals("请阅读《服务协议》及《隐私政策》后点击选框同意.", ShadowToast.getTextOfLatestToast());
        // Without the box ticked, OK only toasts and the dialog stays up.
        assertTrue(dialog.isShowing());

        // Both links open WebActivity while the dialog stays open underneath, so the box can still
        // be ticked afterwards.
        click(dialog.findViewById(R.id.d_fuwu));
        WebActivity web = next(main, WebActivity.class);
        assertEquals("用户服务协议", web.getIntent().getStringExtra("name"));
        assertEquals("http://app.example:8080/html/sudakuaisongyonghuxieyi.html", web.getIntent().getStringExtra("url"));
        click(dialog.findViewById(R.id.d_yinsi));
        assertEquals("http://app.example:8080/html/sudakuaisongyinsi.html",
                next(main, WebActivity.class).getIntent().getStringExtra("url"));

        ((CheckBox) dialog.findViewById(R.id.d_checkBox)).setChecked(true);
        click(dialog.findViewById(R.id.d_btn_ok));
        assertFalse(dialog.isShowing());
        // Agreeing saves the guide flag in shared preferences.
        assertTrue(MyApplication.mSharedPreferences.readIsGuide());
        launch();
        // A second launch shows no new dialog, so the latest dialog is still the first one.
        assertEquals(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void decliningTheAgreementClosesTheApp() {
        MainActivity main = launch();
        click(ShadowDialog.getLatestDialog().findViewById(R.id.d_btn_Nook));
        assertTrue(main.isFinishing());
        // Declining finishes the home screen and leaves the guide flag unset, so the agreement
        // shows again next launch.
        assertFalse(MyApplication.mSharedPreferences.readIsGuide());
    }

    @Test
    public void accountButtonOpensLoginWithoutTokenAndMyPageWithOne() {
        MainActivity main = launch();
        click(main.findViewById(R.id.qmui_tab_segment_item_id));
        next(main, LoginActivity.class);
        // Any non-empty token counts as logged in here, even one the server never issued.
        MyApplication.mSharedPreferences.saveToken("t");
        click(main.findViewById(R.id.qmui_tab_segment_item_id));
        next(main, MyActivity.class);
    }
}
