package com.selrolia.coverflowview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for the CoverFlowView library (not served): a banner that shows its adapter's cards
 * side by side, the top (centre) card in front at full size and the others smaller behind it,
 * looping at both ends. It steps one card with an animation (gotoForward, gotoPrevious,
 * setSelection); getTopViewPosition changes when a step has settled. The view itself is focusable
 * and clickable, so CENTER clicks it; it leaves the arrow keys to its activity.
 * Attributes (com.selrolia.coverflowview.R): visibleViews (odd, at least 3; default 3),
 * coverflowGravity (top, bottom, center_vertical) and coverflowLayoutMode (match_parent: cards as
 * high as the view, the default; wrap_content: cards as high as they want).
 */
public class CoverFlowView extends RelativeLayout {

    public interface OnViewOnTopListener {
        void viewOnTop(int position, View itemView);
    }

    public interface OnTopViewClickListener {
        void onClick(int position, View itemView);
    }

    public interface OnTopViewLongClickListener {
        void onLongClick(int position, View itemView);
    }

    private static final int GRAVITY_TOP = 0;
    private static final int GRAVITY_BOTTOM = 1;
    private static final int MODE_MATCH_PARENT = 0;
    private static final float SIDE_SCALE = 0.75f;
    private static final int DURATION = 300;

    private final int mVisibleViews;
    private final int mGravity;
    private final int mLayoutMode;
    private ACoverFlowAdapter mAdapter;
    private View[] mSlots = new View[0];
    private int[] mOrder = new int[0];
    private int mTopPosition;
    private float mOffset;
    private float mStep;
    private ValueAnimator mAnimator;
    private OnViewOnTopListener mOnViewOnTopListener;
    private OnTopViewClickListener mOnTopViewClickListener;
    private OnTopViewLongClickListener mOnTopViewLongClickListener;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            for (int k = 0; k < mSlots.length; k++) {
                mAdapter.getView(positionOfSlot(k), mSlots[k], CoverFlowView.this);
            }
        }
    };

    public CoverFlowView(Context context) {
        this(context, null);
    }

    public CoverFlowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CoverFlowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CoverFlowView);
        int visible = a.getInt(R.styleable.CoverFlowView_visibleViews, 3);
        mGravity = a.getInt(R.styleable.CoverFlowView_coverflowGravity, 2);
        mLayoutMode = a.getInt(R.styleable.CoverFlowView_coverflowLayoutMode, MODE_MATCH_PARENT);
        a.recycle();
        if (visible < 3 || visible % 2 == 0) {
            throw new IllegalArgumentException("visibleViews must be an odd number of at least 3");
        }
        mVisibleViews = visible;
        setFocusable(true);
        setClickable(true);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setChildrenDrawingOrderEnabled(true);
        setClipChildren(false);
    }

    public void setAdapter(ACoverFlowAdapter adapter) {
        endAnimation();
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        mTopPosition = 0;
        mOffset = 0;
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        mSlots = new View[count == 0 ? 0 : mVisibleViews + 2];
        mOrder = new int[mSlots.length];
        for (int k = 0; k < mSlots.length; k++) {
            final View card = adapter.getView(positionOfSlot(k), null, this);
            card.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v == topView() && mOnTopViewClickListener != null) {
                        mOnTopViewClickListener.onClick(mTopPosition, v);
                    }
                }
            });
            card.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (v == topView() && mOnTopViewLongClickListener != null) {
                        mOnTopViewLongClickListener.onLongClick(mTopPosition, v);
                        return true;
                    }
                    return false;
                }
            });
            mSlots[k] = card;
            addView(card);
        }
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        requestLayout();
        if (count > 0) {
            notifyTop();
        }
    }

    /** The adapter position of the centre card; it moves on when a step has settled. */
    public int getTopViewPosition() {
        return mTopPosition;
    }

    /**
     * Brings the card at position to the centre: with smooth, a neighbour of the top card comes by
     * one animated step; otherwise the banner jumps.
     */
    public void setSelection(int position, boolean smooth) {
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (position < 0 || position >= count) {
            throw new IndexOutOfBoundsException("position " + position + " of " + count);
        }
        endAnimation();
        if (position == mTopPosition) {
            return;
        }
        if (smooth && position == wrap(mTopPosition + 1)) {
            step(1);
        } else if (smooth && position == wrap(mTopPosition - 1)) {
            step(-1);
        } else {
            mTopPosition = position;
            mObserver.onChanged();
            updateTransforms();
            notifyTop();
        }
    }

    public void gotoForward() {
        step(1);
    }

    public void gotoPrevious() {
        step(-1);
    }

    public void setOnViewOnTopListener(OnViewOnTopListener listener) {
        mOnViewOnTopListener = listener;
    }

    public void setOnTopViewClickListener(OnTopViewClickListener listener) {
        mOnTopViewClickListener = listener;
    }

    public void setOnTopViewLongClickListener(OnTopViewLongClickListener listener) {
        mOnTopViewLongClickListener = listener;
    }

    private void step(final int direction) {
        if (mSlots.length == 0) {
            return;
        }
        endAnimation();
        mAnimator = ValueAnimator.ofFloat(0f, direction);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                updateTransforms();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mAnimator = null;
                settle(direction);
            }
        });
        mAnimator.start();
    }

    private void endAnimation() {
        if (mAnimator != null) {
            mAnimator.end();
        }
    }

    /** The cards have moved one place: the one leaving at one end comes back at the other. */
    private void settle(int direction) {
        int n = mSlots.length;
        View[] moved = new View[n];
        for (int k = 0; k < n; k++) {
            moved[k] = mSlots[((k + direction) % n + n) % n];
        }
        mSlots = moved;
        mTopPosition = wrap(mTopPosition + direction);
        mOffset = 0;
        int entering = direction > 0 ? n - 1 : 0;
        mAdapter.getView(positionOfSlot(entering), mSlots[entering], this);
        updateTransforms();
        notifyTop();
    }

    private void notifyTop() {
        if (mOnViewOnTopListener != null) {
            mOnViewOnTopListener.viewOnTop(mTopPosition, topView());
        }
    }

    private View topView() {
        return mSlots.length == 0 ? null : mSlots[mSlots.length / 2];
    }

    private int positionOfSlot(int k) {
        return wrap(mTopPosition + k - mSlots.length / 2);
    }

    private int wrap(int position) {
        int count = mAdapter.getCount();
        return (position % count + count) % count;
    }

    private int cardWidth(int available) {
        return (int) (available / (1 + (mVisibleViews - 1) / 3f));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int availableHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int cardWidth = cardWidth(width - getPaddingLeft() - getPaddingRight());
        int cardHeightSpec;
        if (mLayoutMode == MODE_MATCH_PARENT && heightMode != MeasureSpec.UNSPECIFIED) {
            cardHeightSpec = MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.EXACTLY);
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            cardHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        } else {
            cardHeightSpec = MeasureSpec.makeMeasureSpec(availableHeight, MeasureSpec.AT_MOST);
        }
        int tallest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cardWidth, MeasureSpec.EXACTLY), cardHeightSpec);
            tallest = Math.max(tallest, child.getMeasuredHeight());
        }
        if (heightMode != MeasureSpec.EXACTLY) {
            int wanted = tallest + getPaddingTop() + getPaddingBottom();
            height = heightMode == MeasureSpec.AT_MOST ? Math.min(height, wanted) : wanted;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int availableHeight = b - t - getPaddingTop() - getPaddingBottom();
        int centre = getPaddingLeft() + available / 2;
        int cardWidth = cardWidth(available);
        int half = mVisibleViews / 2;
        // The outermost visible cards end at the view's edges.
        mStep = (available / 2f - SIDE_SCALE * cardWidth / 2f) / half;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int h = child.getMeasuredHeight();
            int top = getPaddingTop();
            if (mGravity == GRAVITY_BOTTOM) {
                top += availableHeight - h;
            } else if (mGravity != GRAVITY_TOP) {
                top += (availableHeight - h) / 2;
            }
            child.layout(centre - cardWidth / 2, top, centre - cardWidth / 2 + cardWidth, top + h);
        }
        updateTransforms();
    }

    /** Places, scales and fades each card by its distance from the centre. */
    private void updateTransforms() {
        int n = mSlots.length;
        int half = mVisibleViews / 2;
        final float[] distance = new float[n];
        for (int k = 0; k < n; k++) {
            float e = k - n / 2 - mOffset;
            float d = Math.min(Math.abs(e), half + 1);
            distance[k] = d;
            float scale = 1 - (1 - SIDE_SCALE) * d / half;
            View card = mSlots[k];
            card.setTranslationX(e * mStep);
            card.setScaleX(scale);
            card.setScaleY(scale);
            float alpha = Math.max(0f, Math.min(1f, half + 1 - d));
            card.setAlpha(alpha);
            card.setVisibility(alpha > 0 ? VISIBLE : INVISIBLE);
        }
        // Farthest first, so the centre card is drawn last, in front.
        Integer[] slots = new Integer[n];
        for (int k = 0; k < n; k++) {
            slots[k] = k;
        }
        java.util.Arrays.sort(slots, new java.util.Comparator<Integer>() {
            @Override
            public int compare(Integer x, Integer y) {
                return Float.compare(distance[y], distance[x]);
            }
        });
        for (int k = 0; k < n; k++) {
            mOrder[k] = indexOfChild(mSlots[slots[k]]);
        }
        invalidate();
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        return childCount == mOrder.length ? mOrder[i] : i;
    }
}
