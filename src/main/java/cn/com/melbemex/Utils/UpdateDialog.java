/*
 * Dialog from dialog_update that shows the notes passed in and forwards its two button presses to
 * an OnUpdateListener, leaving dismissal and the update work to that listener.
 */
package cn.com.melbemex.Utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.melbemex.R;

/**
 * Offers a new version with its notes. Update calls onClick(this, true), later calls onCancel;
 * the listener dismisses the dialog.
 */
public class UpdateDialog extends Dialog {
    private String content;
    private OnUpdateListener listener;

    public interface OnUpdateListener {
        void onClick(Dialog dialog, boolean confirm);

        void onCancel(Dialog dialog);
    }

    public UpdateDialog(Context context, int themeResId, String content, OnUpdateListener listener) {
        super(context, themeResId);
        // Read only in onCreate, so the notes are fixed once the dialog is first shown.
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        // Touches outside do nothing; the back key still cancels through Dialog's default, which
        // bypasses listener.onCancel.
        setCanceledOnTouchOutside(false);
        ((TextView) findViewById(R.id.tv_update_content)).setText(content);
        Button confirm = (Button) findViewById(R.id.btn_update_confirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(UpdateDialog.this, true);
            }
        });
        findViewById(R.id.btn_update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancel(UpdateDialog.this);
            }
        });
        // Focus starts on the update button, so the first confirm press accepts.
        confirm.requestFocus();
    }
}
