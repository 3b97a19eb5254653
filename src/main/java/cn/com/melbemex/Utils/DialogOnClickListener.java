/*
 * Callbacks for BackDialog's confirm and cancel buttons.
 */
package cn.com.melbemex.Utils;

public interface DialogOnClickListener {
    void onSure();
    void onCancle();

}
