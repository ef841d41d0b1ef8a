// Stand-in for the ScreenAdaptation library's ScreenAdapterTools, which no registry serves. The library
// scales each view by the screen size over the design size; here the design size is the screen size, so
// the scale is 1 and the views stay as laid out.
package com.yatoooon.screenadaptation;

import android.view.View;

public class ScreenAdapterTools {
    private static final ScreenAdapterTools INSTANCE = new ScreenAdapterTools();

    public static ScreenAdapterTools getInstance() {
        return INSTANCE;
    }

    public void loadView(View view) {
    }
}
