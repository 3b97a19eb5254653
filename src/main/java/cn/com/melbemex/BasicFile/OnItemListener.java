/*
 * Reports item clicks by position, and focus events with the item's view.
 */
package cn.com.melbemex.BasicFile;

import android.view.View;

public interface OnItemListener {

    void onItemClick(int position);

    void onItemFocusView(View v, int position);

}
