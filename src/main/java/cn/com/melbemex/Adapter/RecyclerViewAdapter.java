/*
 * Placeholder adapter that reports a fixed number of rows and inflates item_placeholder for each,
 * with nothing to bind.
 */
package cn.com.melbemex.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.melbemex.R;

/**
 * Shows count empty placeholder cards in a row until the real adapter with data replaces it.
 */
public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int count;

    public RecyclerViewAdapter(int count) {
        this.count = count;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_placeholder, parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // 0 gives an empty row; the count is fixed at construction.
        return count;
    }
}
