package com.open.androidtvwidget.recycle;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for AndroidTVWidget's RecyclerViewTV (the library is not served): a RecyclerView whose
 * focus goes to its cards, and where bringToFront on a card only draws it last (the order of the
 * children, which the layout manager relies on, stays as it is).
 */
public class RecyclerViewTV extends RecyclerView {

    private View mFrontChild;

    public RecyclerViewTV(Context context) {
        this(context, null);
    }

    public RecyclerViewTV(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewTV(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
    }

    @Override
    public void bringChildToFront(View child) {
        // Unlike ViewGroup.bringChildToFront, this requests no layout, only a redraw, in which
        // getChildDrawingOrder draws this child last.
        mFrontChild = child;
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        int front = mFrontChild == null ? -1 : indexOfChild(mFrontChild);
        if (front < 0) {
            return i;
        }
        if (i == childCount - 1) {
            return front;
        }
        return i < front ? i : i + 1;
    }
}
