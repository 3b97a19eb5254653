/*
 * Test screen that shows a layout and logs D-pad left and right presses. It separates a first
 * press from a held key, so holding left or right is logged as rewind or fast-forward.
 */
package cn.com.melbemex.MyTest;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;

import cn.com.melbemex.R;

public class ChangAnActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_changan);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stays true for both D-pad keys, so every press and auto-repeat of them is consumed here
        // and never reaches the superclass.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            Log.i("fzh", "左键" + event.getRepeatCount());

            // tracking the first press lets onKeyLongPress fire
            if (event.getRepeatCount() == 0) {
                event.startTracking();
                Log.i("fzh", "左键" + event.getRepeatCount());

            }
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {

            if (event.getRepeatCount() == 0) {
                event.startTracking();
                Log.i("fzh", "右键" + event.getRepeatCount());

            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            Log.i("fzh","左键长按监听==快退");
            // Returning true marks the long press as handled, so Android flags the matching key-up
            // as cancelled.
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
            Log.i("fzh","右键长监听==快进");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
