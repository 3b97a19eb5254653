package com.open.androidtvwidget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * Stand-in for AndroidTVWidget's SmoothVorizontalScrollView (the library is not served): a
 * vertical ScrollView that keeps a margin around the focused child when it scrolls it into view,
 * so an enlarged card and its focus frame are not cut at the edge.
 */
public class SmoothVorizontalScrollView extends ScrollView {

    public SmoothVorizontalScrollView(Context context) {
        super(context);
    }

    public SmoothVorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmoothVorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int computeScrollDeltaToGetChildRectOnScreen(android.graphics.Rect rect) {
        int margin = (int) (30 * getResources().getDisplayMetrics().density);
        android.graphics.Rect grown = new android.graphics.Rect(rect);
        grown.top -= margin;
        grown.bottom += margin;
        return super.computeScrollDeltaToGetChildRectOnScreen(grown);
    }
}
