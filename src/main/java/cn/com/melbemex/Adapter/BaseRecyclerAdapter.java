/*
 * Base adapter that keeps rows in a private list and hands them to subclasses through getItem;
 * updateItems replaces the whole list and redraws everything, while updateNotifyItemInserted
 * appends a page and announces only the new range.
 */
package cn.com.melbemex.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds its own copy of the items, so a caller may change or reuse
 * the list it passed in.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context mContext;
    private final List<T> mItems = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Throws IndexOutOfBoundsException outside 0 to getItemCount() - 1.
     */
    public T getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /** Replaces the items with a copy of the list; null empties the adapter. */
    public void updateItems(List<T> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Appends the items and tells the list they were inserted at positionStart. */
    public void updateNotifyItemInserted(List<T> added, int positionStart) {
        // added must be non-null, and since rows go to the end, positionStart should equal the row
        // count before the call: 20 rows plus 10 added gives 20.
        mItems.addAll(added);
        notifyItemRangeInserted(positionStart, added.size());
    }
}
