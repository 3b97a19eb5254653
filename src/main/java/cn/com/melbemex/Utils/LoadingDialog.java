/*
 * Dialog that shows a message in dialog_loading; setMessage works both before and after show.
 */
package cn.com.melbemex.Utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import cn.com.melbemex.R;

/**
 * Progress dialog with a message, shown while a screen loads its data.
 */
public class LoadingDialog extends Dialog {
    private String mMessage;
    private TextView tvMessage;

    public LoadingDialog(Context context) {
        super(context, R.style.updatedialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        setCanceledOnTouchOutside(false);
        // The views exist only from here on, so a message set earlier waits in mMessage and is
        // applied now.
        tvMessage = (TextView) findViewById(R.id.tv_loading_message);
        tvMessage.setText(mMessage);
    }

    public LoadingDialog setMessage(String message) {
        mMessage = message;
        if (tvMessage != null) {
            tvMessage.setText(message);
        }
        // Returns the dialog so calls can chain, as in new
        // LoadingDialog(context).setMessage(text).show().
        return this;
    }
}
