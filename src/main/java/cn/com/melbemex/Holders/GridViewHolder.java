/*
 * Holder for one grid cell: it makes the item view focusable for key navigation and leaves its
 * three public view fields null for the creator to fill.
 */
package cn.com.melbemex.Holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class GridViewHolder extends RecyclerView.ViewHolder {

    public TextView tv;
    public TextView head_tv;
    public ImageView iv;
    public GridViewHolder(View itemView) {
        super(itemView);
        itemView.setFocusable(true);
    }
}
