/*
 * Binds up to eight Actors entries to item_actor rows, showing a name only for entries of type 导演
 * and blanking the rest.
 */
package cn.com.melbemex.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.melbemex.Model.Actors;
import cn.com.melbemex.R;

import java.util.List;

public class DirectorAdapter extends RecyclerView.Adapter<DirectorAdapter.MyVarietyHodler> {
    private LayoutInflater mInflater;
    private Context mContext;
    private List<Actors> mDatas;

    /**
     * The Activity is kept as the Context and the list is held by reference, so later changes to
     * it appear only after the adapter is notified.
     */
    public DirectorAdapter(Activity myActivity, List<Actors> mDatas) {
        this.mContext = myActivity;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_actor, parent, false);
        return new MyVarietyHodler(view);
    }

    @Override
    public void onBindViewHolder(MyVarietyHodler holder, final int position) {
        // Both branches set the text, so a recycled row never keeps a name from an earlier
        // director entry.
        if (mDatas.get(position).getType().equals("导演"))
            holder.tv_name.setText(mDatas.get(position).getName().toString().trim());
        else
            holder.tv_name.setText("");
    }

    @Override
    public int getItemCount() {
        int num;
        // Caps the row count at 8, so entries past index 7 are never bound: 12 entries give 8
        // rows, 5 entries give 5.
        if (mDatas.size() >= 8) {
            num = 8;
        } else {
            num = mDatas.size();
        }
        return num;
    }

    /**
     * itemlayout
     */
    public class MyVarietyHodler extends RecyclerView.ViewHolder {
        TextView tv_name;
        public MyVarietyHodler(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.item_actor_name);
        }
    }
}
