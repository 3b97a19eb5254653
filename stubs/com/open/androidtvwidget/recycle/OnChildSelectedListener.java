package com.open.androidtvwidget.recycle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for AndroidTVWidget's OnChildSelectedListener (the library is not served): told of each
 * card of a RecyclerView that gains focus, with its adapter position and the scroll it caused.
 */
public interface OnChildSelectedListener {
    void onChildSelected(RecyclerView parent, View focusview, int position, int dy);
}
