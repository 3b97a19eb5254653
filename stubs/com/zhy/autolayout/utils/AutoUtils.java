package com.zhy.autolayout.utils;

import android.view.View;
import android.view.ViewGroup;

import com.zhy.autolayout.config.AutoLayoutConifg;

/**
 * Stand-in for the AutoLayout library's size helper (the library is not served): scales a view's
 * fixed layout width and height from the design size to the screen size.
 */
public class AutoUtils {

    /** Width scales with the screen width, height with the screen height. */
    public static void autoSize(View view) {
        autoSize(view, 0);
    }

    /** base 2: both width and height scale with the screen height. */
    public static void autoSize(View view, int base) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        AutoLayoutConifg config = AutoLayoutConifg.getInstance();
        if (params == null || config.getScreenWidth() == 0) {
            return;
        }
        float heightRatio = config.getScreenHeight() / (float) config.getDesignHeight();
        float widthRatio = base == 2 ? heightRatio : config.getScreenWidth() / (float) config.getDesignWidth();
        if (params.width > 0) {
            params.width = Math.round(params.width * widthRatio);
        }
        if (params.height > 0) {
            params.height = Math.round(params.height * heightRatio);
        }
    }
}
