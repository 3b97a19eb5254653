package com.open.androidtvwidget.bridge;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import com.open.androidtvwidget.view.MainUpView;

/**
 * Stand-in for AndroidTVWidget's EffectNoDrawBridge (the library is not served): on each focus
 * move it scales the newly focused view, scales the old one back to 1 and flies the MainUpView's
 * frame onto the new view's scaled rect plus the padding.
 */
public class EffectNoDrawBridge {

    private MainUpView mMainUpView;
    private final Rect mPadding = new Rect();
    private int mTranDurAnimTime = 300;
    private ValueAnimator mMove;

    public void setMainUpView(MainUpView view) {
        mMainUpView = view;
    }

    public void setDrawUpRectPadding(Rect rect) {
        mPadding.set(rect);
    }

    public void setTranDurAnimTime(int time) {
        mTranDurAnimTime = time;
    }

    public void setFocusView(View newView, View oldView, float scale) {
        if (oldView != null && oldView != newView) {
            oldView.animate().scaleX(1f).scaleY(1f).setDuration(mTranDurAnimTime).start();
        }
        if (newView == null) {
            return;
        }
        newView.animate().scaleX(scale).scaleY(scale).setDuration(mTranDurAnimTime).start();
        if (mMainUpView != null) {
            moveFrame(newView, scale);
        }
    }

    private void moveFrame(View view, float scale) {
        float[] at = new float[2];
        float[] up = new float[2];
        originOf(view, at);
        originOf(mMainUpView, up);
        float left = at[0] + view.getX() - up[0] - mMainUpView.getX();
        float top = at[1] + view.getY() - up[1] - mMainUpView.getY();
        // The view scales about its centre, so its scaled rect grows around that point.
        left += view.getWidth() / 2f * (1 - scale);
        top += view.getHeight() / 2f * (1 - scale);
        final Rect to = new Rect(Math.round(left) - mPadding.left, Math.round(top) - mPadding.top,
                Math.round(left + view.getWidth() * scale) + mPadding.right,
                Math.round(top + view.getHeight() * scale) + mPadding.bottom);
        if (mMove != null) {
            mMove.cancel();
        }
        final Rect from = new Rect(mMainUpView.getFrameRect());
        if (from.isEmpty()) {
            mMainUpView.setFrameRect(to);
            return;
        }
        final Rect now = new Rect();
        mMove = ValueAnimator.ofFloat(0f, 1f);
        mMove.setDuration(mTranDurAnimTime);
        mMove.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                now.set(from.left + Math.round((to.left - from.left) * f),
                        from.top + Math.round((to.top - from.top) * f),
                        from.right + Math.round((to.right - from.right) * f),
                        from.bottom + Math.round((to.bottom - from.bottom) * f));
                mMainUpView.setFrameRect(now);
            }
        });
        mMove.start();
    }

    /** Where the view's parent puts its children's origin, in the root's coordinates. */
    private static void originOf(View view, float[] out) {
        out[0] = 0;
        out[1] = 0;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            View p = (View) parent;
            out[0] += p.getX() - p.getScrollX();
            out[1] += p.getY() - p.getScrollY();
            parent = p.getParent();
        }
    }
}
