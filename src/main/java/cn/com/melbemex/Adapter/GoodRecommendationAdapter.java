/*
 * Shows a list of RecommendationBean items as tiles with a name and a poster loaded by Glide, and
 * reports taps on a tile to an optional OnItemClickLitener. The listener must be set before rows
 * are bound, because onBindViewHolder attaches the click handler only when one is present; rows
 * bound earlier stay unclickable until they are bound again.
 */
package cn.com.melbemex.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.melbemex.Model.RecommendationBean;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class GoodRecommendationAdapter extends RecyclerView.Adapter<GoodRecommendationAdapter.MyVarietyHodler>{
    private LayoutInflater mInflater;
    private Context mContext;
    private List<RecommendationBean> mDatas;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;

    /**
     * Leaves mContext and mDatas null, and getItemCount and onBindViewHolder both dereference
     * them.
     */
    public GoodRecommendationAdapter() {
    }

    public GoodRecommendationAdapter(Activity myActivity, List<RecommendationBean> mDatas) {
        this.mContext = myActivity;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Receives the tile's root layout and its adapter position at the time of the tap.
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_thefilm_detail_recommend_two, parent, false);
        return new MyVarietyHodler(view);
    }

    @Override
    public void onBindViewHolder(final MyVarietyHodler holder, int position) {
        holder.tv_name.setText(mDatas.get(position).getName());
        // getImg() is a path appended to a fixed host. When it is null, the row's image is cleared.
        if (mDatas.get(position).getImg()!=null) {
            String iv_url = "http://images.example"+mDatas.get(position).getImg();
            // Both placeholder and error use iv_background, so the tile shows it while loading and
            // when the load fails.
            Glide.with(mContext).load(iv_url)
                    .placeholder(R.drawable.iv_background)
                    .error(R.drawable.iv_background)
                    .into(holder.iv_movies);
        } else {
            // Clearing cancels any load still pending for this recycled view and removes the
            // poster a previous item left in it.
            Glide.clear(holder.iv_movies);
        }
        if (mOnItemClickLitener != null) {
            holder.layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not captured at bind, so it stays right if
                    // items were inserted or removed without a rebind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.layout, pos);
                }
            });

        }

    }

    @Override
    public int getItemCount() {

        return mDatas.size();
    }

    /**
     * itemlayout
     */
    public class MyVarietyHodler extends RecyclerView.ViewHolder {
        ImageView iv_movies;
        TextView tv_name;
        LinearLayout layout;
        public MyVarietyHodler(View v) {
            super(v);
            iv_movies = (ImageView) v.findViewById(R.id.iv_movies_item_detail_recommend);
            tv_name = (TextView) v.findViewById(R.id.tv_name_item_detail_recommend);
            layout = (LinearLayout) v.findViewById(R.id.layout_item_detail_recommend);
        }
    }
}
