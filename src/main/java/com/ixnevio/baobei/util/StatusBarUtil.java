/*
 * Adds the translucent status-bar flag to the given window.
 */
package com.ixnevio.baobei.util;

import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    public static void StatusBar2transparent(Window window) {
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }
}
