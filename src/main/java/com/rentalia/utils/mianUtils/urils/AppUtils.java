/*
 * Reads the application's display label from the package manager.
 */
package com.rentalia.utils.mianUtils.urils;

import android.content.Context;

public class AppUtils {
    /**
     * 清单里 application 的 label。
     */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
