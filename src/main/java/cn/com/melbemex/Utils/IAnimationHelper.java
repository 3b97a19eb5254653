/*
 * Contract for the helper that MainUpView hands its drawing and focus changes to, including a
 * scale and an animated move toward a target view.
 */
package cn.com.melbemex.Utils;

import android.graphics.Canvas;
import android.view.View;

public interface IAnimationHelper
{
	public void setMainUpView(MainUpView mainUpView);
	
	public MainUpView getMainUpView();
	
	public void setFocusView(View view, View oldView, float scale);
	
	public void MainUpViewDraw(Canvas canvas);
	
	public void rectMoveAnimation(View toView, float scaleX, float scaleY);
	
}
