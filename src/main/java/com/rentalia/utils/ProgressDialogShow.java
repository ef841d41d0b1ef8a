/*
 * Keeps at most one progress dialog open across the app.
 */
package com.rentalia.utils;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 全局只有一个进度框：再次显示时先关掉旧的。
 */
public class ProgressDialogShow {
    /**
     * Static, so a dialog opened by one page can be closed from another.
     */
    private static ProgressDialog progressDialog;

    public static void showProgress(Context context) {
        // Closes any dialog still open so that a new one does not cover and orphan it.
        cancleProgressDialog();
        progressDialog = ProgressDialog.show(context, null, "加载中...");
    }

    public static void cancleProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
