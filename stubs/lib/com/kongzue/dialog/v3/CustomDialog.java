// Stand-in for the kongzue DialogV3 library's CustomDialog, which no registry serves: a real dialog that
// shows the given layout, with only the members that the app calls.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kongzue.dialog.util.DialogSettings;

public class CustomDialog {

    public interface OnBindView {
        void onBind(CustomDialog dialog, View v);
    }

    private Dialog dialog;

    /** Inflates the layout into a dialog, lets the caller bind its views, then shows it. */
    public static CustomDialog show(Activity activity, int layoutResId, OnBindView onBindView) {
        CustomDialog customDialog = new CustomDialog();
        View view = LayoutInflater.from(activity).inflate(layoutResId, null);
        customDialog.dialog = new Dialog(activity);
        customDialog.dialog.setContentView(view);
        customDialog.dialog.setCancelable(DialogSettings.cancelable);
        onBindView.onBind(customDialog, view);
        customDialog.dialog.show();
        customDialog.dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return customDialog;
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
