/*
 * Base activity for the pages shown here.
 */
package com.rentalia.utils.mianUtils.urils;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.rentalia.utils.CommonUtil;
import com.rentalia.utils.ProgressDialogShow;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 页面基类：提供 context、进度框和提示；权限结果交给 EasyPermissions，由它回调实现了
 * PermissionCallbacks 的页面。
 */
public class MajorActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate, so it is null if read earlier.
     */
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    /**
     * The dialog uses the context that is passed in, and the one dialog it shows is shared by all
     * pages through ProgressDialogShow.
     */
    public void showProgressDialog(Context context) {
        ProgressDialogShow.showProgress(context);
    }

    public void hideProgressDialog() {
        ProgressDialogShow.cancleProgressDialog();
    }

    public void showToast(String msg) {
        CommonUtil.showToast(msg, this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes this activity as the receiver so that EasyPermissions can report grants and
        // denials to it.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}
