/*
 * A two-button confirmation dialog with a picture. When an exit image URL is given, the picture is
 * loaded through Glide; otherwise a bundled drawable is shown. Both buttons report to a
 * DialogOnClickListener, only the cancel button also dismisses the dialog, and focus is kept on
 * the cancel button.
 */
package cn.com.melbemex.Utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class BackDialog extends Dialog {
    private ImageButton mBtnUpdate;
    private ImageButton mBtnCancle;
    private Context mContext;
    private String exitUrl;

    /**
     * Must be called before a button can be pressed, because both click handlers call the listener
     * without a null check.
     */
    public void setListener(DialogOnClickListener listener) {
        this.listener = listener;
    }

    DialogOnClickListener listener;
    private ImageView imageView;

    public BackDialog(Context context, String exitUrl) {
        super(context, R.style.updatedialog);
        mContext = context;
        this.exitUrl = exitUrl;
    }

    /**
     * Leaves exitUrl null, which makes initView show the bundled image.
     */
    public BackDialog(Context context) {
        super(context, R.style.updatedialog);
        mContext = context;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_back);

        setCanceledOnTouchOutside(false);

        initView();
    }
    private void initView() {
        imageView=(ImageView)findViewById(R.id.iv_dialog_recommend);

    // The URL goes through SourceFactory.wrapPath before loading. The same drawable shows while
    // loading and on error, and the source image is cached on disk.
    if (!TextUtils.isEmpty(exitUrl)) {
        Glide.with(mContext)
                .load(SourceFactory.wrapPath(exitUrl))
                .placeholder(R.drawable.default_horizontal_bg)
                .error(R.drawable.default_horizontal_bg)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(imageView);
    }else {
        imageView.setImageResource(R.drawable.bg_dialog_back_iv);
    }
        mBtnUpdate = (ImageButton) findViewById(R.id.btn_update);
        mBtnCancle = (ImageButton) findViewById(R.id.btn_cancel);

        // The confirm button leaves the dialog open, so the listener decides whether to close it.
        mBtnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onSure();

            }
        });

        mBtnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCancle();
                dismiss();
            }
        });
        // Starting with focus on cancel means pressing the select key without moving focus
        // triggers cancel, not confirm.
        mBtnCancle.setFocusable(true);
        mBtnCancle.requestFocus();

    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When the window loses focus, focus is put back on cancel so that it is the focused
        // button again once the window returns.
        if (!hasFocus) {
            mBtnCancle.requestFocus();
        }
    }
}
