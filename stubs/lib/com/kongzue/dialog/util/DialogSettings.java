// Stand-in for the kongzue DialogV3 library's DialogSettings, which no registry serves: only the member
// that the app calls.
package com.kongzue.dialog.util;

public class DialogSettings {
    /** Whether back and outside taps close the dialogs shown after it is set. */
    public static boolean cancelable = true;
}
