/*
 * Common base for the app's screens. It requests a fullscreen window before the parent create step
 * runs. It offers typed shortcuts over findViewById and toast helpers bound to the application
 * context. It reports every resume and pause to the Umeng analytics agent so the agent can time
 * each session. Lookups find views only after a subclass has set its content view.
 */
package cn.com.melbemex.BasicFile;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.AutoLayoutActivity;

public class BaseActivity extends AutoLayoutActivity {


	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		// Requested ahead of super.onCreate so the window is fullscreen before any content is
		// attached.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);
	}

	/**
	 * Each lookup casts findViewById's result, so a view of a different type throws
	 * ClassCastException, while an unknown id returns null.
	 */
	public TextView tvById(int id) {
		return (TextView) findViewById(id);
	}

	public Button buttonById(int id) {
		return (Button) findViewById(id);
	}

	public EditText etById(int id) {
		return (EditText) findViewById(id);
	}

	public ImageView ivById(int id) {
		return (ImageView) findViewById(id);
	}

	public LinearLayout linearLayoutById(int id) {
		return (LinearLayout) findViewById(id);
	}

	public void LongToast(String str) {
		Toast.makeText(getApplicationContext(), str, Toast.LENGTH_LONG).show();
	}

	public void ShortToast(String str) {
		Toast.makeText(getApplicationContext(), str, Toast.LENGTH_SHORT).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

}
