/*
 * Builds and shows, in one static call, a two-button dialog from dialog_question in the
 * updatedialog style, and hands each button's press to the matching listener interface.
 */
package cn.com.melbemex.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.com.melbemex.R;

/**
 * Question dialogs: a title, a message and a yes and a no button.
 */
public class DialogUI {

    public interface OnClickYesListener {
        void onClickYes();
    }

    public interface OnClickNoListener {
        void onClickNo();
    }

    /** Either button closes the dialog and then tells its listener. */
    public static void showQuestionDialog(Context context, String title, String msg,
                                          final OnClickYesListener yesListener, final OnClickNoListener noListener) {
        // Final so the click handlers can dismiss this same dialog.
        final Dialog dialog = new Dialog(context, R.style.updatedialog);
        dialog.setContentView(R.layout.dialog_question);
        ((TextView) dialog.findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.tv_dialog_message)).setText(msg);
        Button yes = (Button) dialog.findViewById(R.id.btn_dialog_yes);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is gone even if the listener opens another
                // screen or dialog; yesListener must be non-null, or the click throws.
                dialog.dismiss();
                yesListener.onClickYes();
            }
        });
        dialog.findViewById(R.id.btn_dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                noListener.onClickNo();
            }
        });
        // Focus starts on the yes button, so the first confirm press chooses yes.
        yes.requestFocus();
        dialog.show();
    }
}
