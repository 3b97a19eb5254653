/*
 * A FrameLayout that draws a focus highlight. It holds a highlight drawable, a shadow drawable and
 * two padding rects. It hands focus changes and all drawing to an IAnimationHelperImp, which reads
 * these values back through the getters. Callers set the drawables, then call setFocusView on each
 * focus change, and onDraw forwards the canvas to the helper.
 */
package cn.com.melbemex.Utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MainUpView extends FrameLayout
{
	private static final String TAG = "zsr";

	/**
	 * 焦点图
	 */
	private Drawable mRectUpDrawable;

	/**
	 * 焦点阴影
	 */
	private Drawable mRectUpShade;

	/**
	 * Both rects start at zero, and the getters return these same instances rather than copies.
	 */
	private Rect mShadowPaddingRect = new Rect(0, 0, 0, 0);
	private Rect mUpPaddingRect = new Rect(0, 0, 0, 0);
	
	private IAnimationHelper mAnimationHelper;
	private View mFocusView;
	private Context mContext;

	public MainUpView(Context context) {
		this(context, null);
	}

	public MainUpView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	/**
	 * The other two constructors chain here, so every one sets mContext and the animation helper.
	 * setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default.
	 */
	public MainUpView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.mContext = context;
		setWillNotDraw(false);
		mAnimationHelper = new IAnimationHelperImp();
		mAnimationHelper.setMainUpView(this);
	}

	/**
	 * Keeps the new focus view and passes it, the previous view and the scale to the helper, which
	 * handles the movement.
	 */
	public void setFocusView(View currentView, View oldView, float scale)
	{
		mFocusView = currentView;
		mAnimationHelper.setFocusView(currentView, oldView, scale);
	}
	
	public View getUpView() {
		return this;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (null != mAnimationHelper)
		{
			mAnimationHelper.MainUpViewDraw(canvas);
		}
	}

	/**
	 * Any exception here, for example from an unknown resource id, is logged and the previous
	 * drawable is kept. invalidate makes onDraw run again with the new one.
	 */
	public void setUpRectResource(int id) {
		try {
			mRectUpDrawable = mContext.getResources().getDrawable(id);
			invalidate();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike setUpRectResource, this does not catch exceptions, so an unknown id throws to the
	 * caller.
	 */
	public void setUpRectShadeResource(int id) {
		mRectUpShade= mContext.getResources().getDrawable(id);
		invalidate();
	}

	public Drawable getShadowDrawable() {
		return mRectUpShade;
	}

	public Rect getDrawShadowRect() {
		return mShadowPaddingRect;
	}

	public Drawable getUpRectDrawable() {
		return mRectUpDrawable;
	}

	public Rect getDrawUpRect()
	{
		return mUpPaddingRect;
	}
}
