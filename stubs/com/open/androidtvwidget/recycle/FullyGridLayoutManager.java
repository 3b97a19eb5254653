package com.open.androidtvwidget.recycle;

import android.content.Context;

/**
 * Stand-in for the FullyGridLayoutManager used with AndroidTVWidget (not served): a grid layout
 * manager with the same focus scrolling, paddings and OnChildSelectedListener as
 * GridLayoutManagerTV.
 */
public class FullyGridLayoutManager extends GridLayoutManagerTV {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
