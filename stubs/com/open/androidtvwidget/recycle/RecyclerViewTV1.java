package com.open.androidtvwidget.recycle;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the RecyclerViewTV1 used with AndroidTVWidget (not served): the same focus and
 * drawing order as RecyclerViewTV.
 */
public class RecyclerViewTV1 extends RecyclerViewTV {

    public RecyclerViewTV1(Context context) {
        super(context);
    }

    public RecyclerViewTV1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
