/*
 * Shows up to 13 episode buttons from a private copy of the episode list. The episode whose label
 * equals collect is drawn in the rgb_fe9025 color, and an episode whose ott_watchType is "0" gets
 * a VIP icon. A click moves the highlight to the clicked episode and rebinds every row, and
 * updateData moves it from outside the adapter. Focus turns a button white; losing focus restores
 * the highlight color if that button is the selected episode.
 */
package cn.com.melbemex.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import cn.com.melbemex.Model.ShowList;
import cn.com.melbemex.R;

import java.util.ArrayList;
import java.util.List;

public class TheSeriesDetail_ShowListAdapter extends RecyclerView.Adapter<TheSeriesDetail_ShowListAdapter.MyVarietyHodler> {

    private LayoutInflater mInflater;
    private int mSelectPos = -1;
    private OnFocuseLitener mOnFocuseLitener;
    private Context mContext;
    private List<ShowList> mDatas;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * This is the label of the highlighted episode. It is compared during binding and focus
     * handling; null highlights none.
     */
    private String collect;


    public TheSeriesDetail_ShowListAdapter() {
        super();
    }

    /**
     * Rebinds every row so the highlight moves to the episode labeled by the new value.
     */
    public void updateData(String collect) {
        this.collect = collect;
        notifyDataSetChanged();
    }

    public void setOnFocuseListener(OnFocuseLitener l) {
        this.mOnFocuseLitener = l;
    }

    /**
     * Copies the given elements into the adapter's own list, so later changes to the caller's list
     * are not shown. datas must be non-null for addAll.
     */
    public TheSeriesDetail_ShowListAdapter(Activity myActivity, List<ShowList> datas, String collect) {
        this.mContext = myActivity;
        if (mDatas == null) {
            mDatas = new ArrayList<ShowList>();
        } else {
            mDatas.clear();
        }
        this.collect = collect;
        mDatas.addAll(datas);
        Log.e("shuju", "====" + datas);
    }

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {
        // Shows at most 13 episodes, the same page size that TheSeriesDetail_ShowListPadingAdapter
        // uses for its ranges. A list of 30 shows only its first 13 entries.
        return mDatas == null ? 0 : (mDatas.size() < 13 ? mDatas.size() : 13);
    }

    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_the_series_detail_showlist, parent, false);
        return new MyVarietyHodler(view);
    }


    @Override
    public void onBindViewHolder(final MyVarietyHodler holder, final int position) {

        // The label is set when non-empty, else cleared, so a recycled button keeps no old text.
        if (mDatas.get(position) != null && !TextUtils.isEmpty(mDatas.get(position).getTheVidos())) {
            holder.showlist_button.setText(mDatas.get(position).getTheVidos());
        } else {
            holder.showlist_button.setText("");
        }

        // The VIP icon appears only for watch type "0"; empty, null and any other value hide it.
        if (!TextUtils.isEmpty(mDatas.get(position).getOtt_watchType()) && "0".equals(mDatas.get(position).getOtt_watchType())) {//vip
            holder.ivVip.setVisibility(View.VISIBLE);
        } else {
            holder.ivVip.setVisibility(View.GONE);
        }

        if (mOnItemClickLitener != null) {
            //为ItemView设置监听器
            holder.showlist_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mSelectPos = position;
                    mOnItemClickLitener.onItemClick(holder.showlist_button, pos);

                    // Saving the clicked label and rebinding all rows moves the highlight to the
                    // clicked episode. If two episodes share a label, both are highlighted.
                    collect = mDatas.get(position).getTheVidos();
                    notifyDataSetChanged();

                }
            });
        }

        // TextUtils.equals accepts nulls, so a null collect against a non-null label highlights
        // nothing.
        if (TextUtils.equals(collect, mDatas.get(position).getTheVidos())) {
            holder.showlist_button.setTextColor(mContext.getResources().getColor(R.color.rgb_fe9025));
        } else {
            holder.showlist_button.setTextColor(Color.WHITE);

        }

        // Without a focus listener, buttons get no focus styling and keep the color set above.
        if (mOnFocuseLitener != null) {
            holder.showlist_button.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // A focused button is always white, even the selected episode; on blur the
                    // selected one goes back to the highlight color.
                    if (hasFocus) {
                        holder.showlist_button.setTextColor(Color.WHITE);
                    } else {
                        if (TextUtils.equals(collect, mDatas.get(position).getTheVidos())) {
                            holder.showlist_button.setTextColor(mContext.getResources().getColor(R.color.rgb_fe9025));
                        } else {
                            holder.showlist_button.setTextColor(Color.WHITE);

                        }
                    }
                    mOnFocuseLitener.onItemFocuse(hasFocus);
                }
            });
        }

    }

    public class MyVarietyHodler extends RecyclerView.ViewHolder {
        Button showlist_button;
        ImageView ivVip;


        public MyVarietyHodler(View v) {
            super(v);
            showlist_button = (Button) v.findViewById(R.id.item_the_series_detail_showlist);
            ivVip = (ImageView) v.findViewById(R.id.iv_vip);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    public interface OnFocuseLitener {
        void onItemFocuse(boolean foucse);
    }
}
