package com.open.androidtvwidget.recycle;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Part of the AndroidTVWidget stand-in (the library is not served): the scroll that the TV layout
 * managers share. It brings a focused card into view with the edge paddings kept free, then tells
 * the OnChildSelectedListener.
 */
class FocusScroller {

    int left;
    int top;
    int right;
    int bottom;
    OnChildSelectedListener listener;

    boolean scrollIntoView(RecyclerView.LayoutManager lm, RecyclerView parent, View child, Rect rect) {
        int parentLeft = lm.getPaddingLeft() + left;
        int parentTop = lm.getPaddingTop() + top;
        int parentRight = lm.getWidth() - lm.getPaddingRight() - right;
        int parentBottom = lm.getHeight() - lm.getPaddingBottom() - bottom;
        int childLeft = child.getLeft() + rect.left - child.getScrollX();
        int childTop = child.getTop() + rect.top - child.getScrollY();
        int childRight = childLeft + rect.width();
        int childBottom = childTop + rect.height();
        int offLeft = Math.min(0, childLeft - parentLeft);
        int offTop = Math.min(0, childTop - parentTop);
        int offRight = Math.max(0, childRight - parentRight);
        int offBottom = Math.max(0, childBottom - parentBottom);
        int dx = lm.canScrollHorizontally()
                ? (offLeft != 0 ? offLeft : Math.min(childLeft - parentLeft, offRight)) : 0;
        int dy = lm.canScrollVertically()
                ? (offTop != 0 ? offTop : Math.min(childTop - parentTop, offBottom)) : 0;
        if (dx != 0 || dy != 0) {
            parent.scrollBy(dx, dy);
        }
        if (listener != null) {
            listener.onChildSelected(parent, child, parent.getChildAdapterPosition(child), dy);
        }
        return dx != 0 || dy != 0;
    }
}
