package com.open.androidtvwidget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import com.open.androidtvwidget.bridge.EffectNoDrawBridge;

/**
 * Stand-in for AndroidTVWidget's MainUpView (the library is not served): the moving focus frame.
 * It lies over the screen's content and draws its frame drawable at the rect its bridge moves
 * onto the focused view; nothing is drawn before the first move.
 */
public class MainUpView extends View {

    private EffectNoDrawBridge mBridge;
    private Drawable mUpRectDrawable;
    private final Rect mFrameRect = new Rect();

    public MainUpView(Context context) {
        this(context, null);
    }

    public MainUpView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainUpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.TRANSPARENT);
        frame.setStroke((int) (3 * getResources().getDisplayMetrics().density), Color.WHITE);
        mUpRectDrawable = frame;
        setFocusable(false);
    }

    /** Installs the bridge that moves the frame; it keeps this view even when replaced later. */
    public void setEffectBridge(EffectNoDrawBridge bridge) {
        mBridge = bridge;
        bridge.setMainUpView(this);
    }

    public EffectNoDrawBridge getEffectBridge() {
        return mBridge;
    }

    /** Margin between the focused view's scaled rect and the frame; negative edges shrink it. */
    public void setDrawUpRectPadding(Rect rect) {
        mBridge.setDrawUpRectPadding(rect);
    }

    public void setUpRectResource(int resId) {
        mUpRectDrawable = getResources().getDrawable(resId);
        invalidate();
    }

    /** The frame's rect in this view's coordinates, set by the bridge while it moves. */
    public void setFrameRect(Rect rect) {
        mFrameRect.set(rect);
        invalidate();
    }

    public Rect getFrameRect() {
        return mFrameRect;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!mFrameRect.isEmpty() && mUpRectDrawable != null) {
            mUpRectDrawable.setBounds(mFrameRect);
            mUpRectDrawable.draw(canvas);
        }
    }
}
