package com.open.androidtvwidget.recycle;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Stand-in for AndroidTVWidget's LinearLayoutManagerTV (the library is not served): a
 * LinearLayoutManager that keeps the edge paddings free when a focused card scrolls into view and
 * tells the OnChildSelectedListener of each focused card.
 */
public class LinearLayoutManagerTV extends LinearLayoutManager {

    private final FocusScroller mScroller = new FocusScroller();

    public LinearLayoutManagerTV(Context context) {
        super(context);
    }

    public void setLeftPadding(int px) {
        mScroller.left = px;
    }

    public void setRightPadding(int px) {
        mScroller.right = px;
    }

    public void setTopPadding(int px) {
        mScroller.top = px;
    }

    public void setBottomPadding(int px) {
        mScroller.bottom = px;
    }

    public void setOnChildSelectedListener(OnChildSelectedListener listener) {
        mScroller.listener = listener;
    }

    @Override
    public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect,
                                                 boolean immediate, boolean focusedChildVisible) {
        // The stub ignores immediate and focusedChildVisible and always scrolls at once, unlike
        // the support library's LayoutManager default, which smooth-scrolls when immediate is
        // false.
        return mScroller.scrollIntoView(this, parent, child, rect);
    }
}
