/*
 * Shows download progress as a bar plus a percentage label, in a dialog that cannot be closed by
 * the Back key or by touching outside it, so it stays up until code dismisses it.
 */
package cn.com.melbemex.OverLoadingView;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.com.melbemex.R;

public class DownloadDialog extends Dialog {


    private ProgressBar progressBar;
    private TextView tvProgress;
    private Context mContext;

    public DownloadDialog(Context context) {
        super(context, R.style.updatedialog);
        mContext = context;

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        tvProgress = (TextView) findViewById(R.id.tv_progress);
        setCanceledOnTouchOutside(false);

    }

    /**
     * The views are looked up in onCreate, so call this only after show(); the same progress value
     * is written to the bar and to the label as a percentage.
     */
    public void updateProgress(int progress){
        progressBar.setProgress(progress);
        tvProgress.setText("已下载 "+progress+"%" );

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back so the dialog stays open; every other key gets the normal
        // Dialog handling.
        switch(keyCode){
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
