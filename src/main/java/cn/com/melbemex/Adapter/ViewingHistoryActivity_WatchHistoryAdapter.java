/*
 * Shows the watch history as a grid of poster cells, each with the video's name, a subtitle from
 * its idxrec title, two optional badges and a vertical poster. The poster comes from the OTT image
 * path when present, otherwise from the plain image path, through SourceFactory.wrapPath. Focus on
 * the poster reveals the subtitle and recolors the name. Clicks are forwarded with the row's
 * layout and current position to a listener registered before binding. Binding needs the context
 * and list set by the Activity constructor.
 */
package cn.com.melbemex.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.melbemex.Model.Watch;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 *  观影记录界面的适配器
 */
public class ViewingHistoryActivity_WatchHistoryAdapter extends RecyclerView.Adapter<ViewingHistoryActivity_WatchHistoryAdapter.MyVarietyHodler> {
    private LayoutInflater mInflater;
    private List<Watch> mDatas;
    private Context mContext;

    public ViewingHistoryActivity_WatchHistoryAdapter() {
    }

    /**
     * Checked only when a row is bound, so a listener set later affects only rows bound
     * afterwards.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public ViewingHistoryActivity_WatchHistoryAdapter(Activity myActivity, List<Watch> mDatas) {
        mContext = myActivity;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_activity_intermovie_two, parent, false);
        return new MyVarietyHodler(view);
    }

    @Override
    public void onBindViewHolder(final MyVarietyHodler holder, int position) {
        holder.tv_name.setText(mDatas.get(position).getName());
        holder.tv_voic.setText(mDatas.get(position).getIdxrec_title());

        Watch item = mDatas.get(position);
        // Only "0" leaves this badge visible, with the VIP icon. "1" loads the free icon but keeps
        // it hidden, and any other value hides it. Because equals is called on the value, the
        // watch type must be non-null.
        if (item.getWatchtype().equals("0")) {
            holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
            holder.iv_label_one.setVisibility(View.VISIBLE);

        } else if (item.getWatchtype().equals("1")) {
            holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
            holder.iv_label_one.setVisibility(View.GONE);

        } else {
            holder.iv_label_one.setVisibility(View.GONE);

        }
        // These comparisons are null-safe, so a null or unknown tag hides the second badge. Tags
        // "1" and "2" show their icons, while "3" loads its icon but stays hidden.
        if ("0".equals(item.getVideotag())) {
            holder.iv_label_two.setVisibility(View.GONE);
        } else if ("1".equals(item.getVideotag())) {
            holder.iv_label_two.setImageResource(R.drawable.icon_video_selfcontrol);
            holder.iv_label_two.setVisibility(View.VISIBLE);

        } else if ("2".equals(item.getVideotag())) {
            holder.iv_label_two.setImageResource(R.drawable.icon_video_play);
            holder.iv_label_two.setVisibility(View.VISIBLE);

        } else if ("3".equals(item.getVideotag())) {
            holder.iv_label_two.setImageResource(R.drawable.icon_video_recommend);
            holder.iv_label_two.setVisibility(View.GONE);

        } else {
            holder.iv_label_two.setVisibility(View.GONE);
        }

        // An empty or null OTT path falls back to the plain image path; with neither, the poster
        // view is cleared.
        if (!TextUtils.isEmpty(mDatas.get(position).getImg_ott())){

            Glide.with(mContext)
                    .load(SourceFactory.wrapPath(mDatas.get(position).getImg_ott()))
                    .placeholder(R.drawable.default_vertical_bg)
                    .error(R.drawable.default_vertical_bg)
                    .into(holder.iv_movies);
        }else if (mDatas.get(position).getImg() != null) {


            Glide.with(mContext)
                    .load(SourceFactory.wrapPath(mDatas.get(position).getImg()))
                    .placeholder(R.drawable.default_vertical_bg)
                    .error(R.drawable.default_vertical_bg)
                    .into(holder.iv_movies);

        } else {
            // Cancelling the pending load keeps an earlier row's poster from arriving in this
            // recycled view.
            Glide.clear(holder.iv_movies);
        }
        holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // The subtitle is shown only while the poster has focus.
                    holder.tv_voic.setVisibility(View.VISIBLE);
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.has_foucus));
                } else {
                    // INVISIBLE rather than GONE keeps the subtitle's space, so the cell does not
                    // change size as focus moves.
                    holder.tv_voic.setVisibility(View.INVISIBLE);
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.no_has_foucus));

                }

            }
        });
        if (mOnItemClickLitener != null) {
            holder.iv_movies.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at click time, so items moved after binding are
                    // reported where they sit now.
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

    public class MyVarietyHodler extends RecyclerView.ViewHolder {
        ImageView iv_movies;
        TextView tv_name;
        TextView tv_voic;
        LinearLayout layout;
        ImageView iv_label_one;
        ImageView iv_label_two;

        public MyVarietyHodler(View v) {
            super(v);
            iv_movies = (ImageView) v.findViewById(R.id.iv_top_item_morea_activity);
            tv_name = (TextView) v.findViewById(R.id.tv_name_item_morea_activity);
            tv_voic = (TextView) v.findViewById(R.id.tv_voic_item_morea_activity);
            layout = (LinearLayout) v.findViewById(R.id.layout_item_morea_activity);
            iv_label_one = (ImageView) v.findViewById(R.id.iv_more_label_one);
            iv_label_two = (ImageView) v.findViewById(R.id.iv_more_label_two);
        }
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);


    }

}
