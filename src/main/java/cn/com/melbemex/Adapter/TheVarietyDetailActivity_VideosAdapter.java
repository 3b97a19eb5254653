/*
 * Binds a list of Videos into RecyclerView rows built from item_variety_list, and marks the row
 * whose collect value matches the adapter's current collect with a running animation. Each bind
 * fills the captions, picks the two label icons from ott_watchtype and videotag, loads a cover
 * with Glide, and puts focus and click listeners on the cover image. When the cover gains focus,
 * the single-line caption gives way to a two-line bottom caption on a highlighted background, and
 * the change goes to an optional focus listener. updateItem swaps in both the list and the current
 * collect, then rebinds every row, so the playing marker moves with it.
 */
package cn.com.melbemex.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.melbemex.Model.Videos;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class TheVarietyDetailActivity_VideosAdapter extends RecyclerView.Adapter<TheVarietyDetailActivity_VideosAdapter.MyVarietyHodler>{
    private List<Videos> mDatas;
    private Context mContext;
    /**
     * Collect value of the item now playing. Each item's getCollect() is compared with it to
     * decide which row animates.
     */
    private String collect;
    private LayoutInflater mInflater;
    private TheVarietyDetailActivity_VideosAdapter.OnItemClickLitener mOnItemClickLitener;
    /**
     * Optional. It is read only when focus changes, so it can be set even after rows are bound.
     */
    private OnFocuseListener mFocuseListener;

    public interface OnItemClickLitener {
        void onItemClick(View v, int pos);
    }

    public interface OnFocuseListener {
        void focuse(boolean focus);
    }
    public void setOnFocuseListener(OnFocuseListener listener) {
        this.mFocuseListener = listener;
    }

    public TheVarietyDetailActivity_VideosAdapter() {
    }
    /**
     * Set this before rows are bound. onBindViewHolder adds the click handler only when this
     * listener is non-null at bind time.
     */
    public void setmOnItemClickLitener(TheVarietyDetailActivity_VideosAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Keeps the caller's list reference. getItemCount and every bind read from it directly.
     */
    public TheVarietyDetailActivity_VideosAdapter(Activity myActivity, List<Videos> mDatas, String collect) {
        this.mContext = myActivity;
        this.mDatas = mDatas;
        this.collect = collect;
        mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_variety_list, parent, false);
        return new MyVarietyHodler(view);
    }

    @Override
    public void onBindViewHolder(final MyVarietyHodler holder, int position) {
        // The name is always hidden. The caption reads like 第3期： followed by vice_title, and the
        // same text goes into the bottom caption, which stays hidden until the cover gains focus.
        holder.tv_name.setVisibility(View.GONE);
        holder.tv_desc.setText("第"+mDatas.get(position).getCollect() + "期： "+mDatas.get(position).getVice_title());
        holder.tv_bottom_content.setText("第"+mDatas.get(position).getCollect() + "期： "+mDatas.get(position).getVice_title());
        holder.tv_bottom_content.setVisibility(View.GONE);
        holder.tv_time.setText(mDatas.get(position).getPutawaytime());
        //显示动画，否则不显示
        Videos item = mDatas.get(position);
        // The isEmpty check stops an empty collect from ever matching. For example, with collect
        // "5", an item whose collect is "5" animates and one with "4" goes to the else branch.
        // That branch clears the drawable, so a recycled view stops showing the animation.
        if (!TextUtils.isEmpty(item.getCollect()) && item.getCollect().equals(collect)){
            holder.iv_playing_anim.setImageResource(R.drawable.anim_playing);
            AnimationDrawable animDrawable = (AnimationDrawable) holder.iv_playing_anim.getDrawable();
            animDrawable.start();
            holder.iv_playing_anim.setVisibility(View.VISIBLE);
        }else {
            holder.iv_playing_anim.setImageDrawable(null);
            holder.iv_playing_anim.setVisibility(View.GONE);
        }

        // A value of "0" shows the VIP icon. "1" loads the free icon but leaves the label hidden.
        // Any other value hides it.
        if (item.getOtt_watchtype().equals("0")){
            holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
            holder.iv_label_one.setVisibility(View.VISIBLE);
        }else if (item.getOtt_watchtype().equals("1")){
            holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
            holder.iv_label_one.setVisibility(View.GONE);
        }else {
            holder.iv_label_one.setVisibility(View.GONE);
        }


        // "1" and "2" show their icons. "3" sets the recommend icon but keeps it hidden. "0" or
        // any other value hides the label. Calling equals on the constant sends a null tag to the
        // else branch.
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

        // The listener is reinstalled on every bind, so it always refers to the holder's current
        // views.
        holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mFocuseListener != null) {
                    mFocuseListener.focuse(hasFocus);
                }

                // Layout follows the cover's own focus state. When focused, the bottom caption
                // wraps to two lines on maincolor. When not focused, the single-line caption
                // returns on text_background and the row turns transparent.
                if (holder.iv_movies.hasFocus()){
                    holder.tv_desc.setVisibility(View.GONE);
                    holder.tv_bottom_content.setVisibility(View.VISIBLE);
                    holder.tv_bottom_content.setSingleLine(false);
                    holder.tv_bottom_content.setMinLines(0);
                    holder.tv_bottom_content.setMaxLines(2);
                    holder.tv_bottom_content.setBackgroundColor(mContext.getResources().getColor(R.color.maincolor));
                    holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.maincolor));
                }else {
                    holder.tv_desc.setVisibility(View.VISIBLE);
                    holder.tv_bottom_content.setVisibility(View.GONE);
                    holder.tv_desc.setSingleLine();
                    holder.tv_desc.setBackgroundColor(mContext.getResources().getColor(R.color.text_background));
                    holder.layout.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        // bimg_ott is preferred and vdimg is the fallback. Both loads show default_horizontal_bg
        // while loading and on failure.
        if(!TextUtils.isEmpty(mDatas.get(position).getBimg_ott())){
            Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getBimg_ott()))
                    .placeholder(R.drawable.default_horizontal_bg)
                    .error(R.drawable.default_horizontal_bg)
                    .into(holder.iv_movies);
        }else if(mDatas.get(position).getVdimg() != null){
            Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getVdimg()))
                    .placeholder(R.drawable.default_horizontal_bg)
                    .error(R.drawable.default_horizontal_bg)
                    .into(holder.iv_movies);
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.iv_movies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind time, so it
                    // stays correct if rows have moved without a rebind. The row layout, not the
                    // clicked cover, is passed as the view.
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
     * Finds each child view once per inflated row and scales the row with AutoUtils, so binds only
     * set content.
     */
    public class MyVarietyHodler extends  RecyclerView.ViewHolder {
        ImageView iv_movies, iv_playing_anim, iv_label_one, iv_label_two;
        TextView tv_desc;
        RelativeLayout layout;
        TextView tv_time;
        TextView tv_name;
        TextView tv_bottom_content;

        public MyVarietyHodler(View v) {
            super(v);
            iv_movies =  (ImageView) v.findViewById(R.id.iv_movies_two_item_variety_adapter);
            tv_desc =  (TextView) v.findViewById(R.id.tv_voic_movies_two_item_variety_adapter);
            layout = (RelativeLayout) v.findViewById(R.id.relayout_two_item_variety_adapter);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            tv_name = (TextView) v.findViewById(R.id.tv_name_movies_two_item_variety_adapter);
            iv_label_one = (ImageView) v.findViewById(R.id.iv_label_one);
            iv_label_two = (ImageView) v.findViewById(R.id.iv_label_two);
            iv_playing_anim = (ImageView) v.findViewById(R.id.iv_play_anim);
            tv_bottom_content = (TextView) v.findViewById(R.id.tv_item_variety_content);
            AutoUtils.autoSize(v);
        }
    }

    //跟新列表
    public void updateItem(List<Videos> list, String collect){
        // Replacing the list and collect and then calling notifyDataSetChanged rebinds every row.
        // That moves the playing animation to the row matching the new collect.
        mDatas = list;
        this.collect = collect;
        notifyDataSetChanged();
    }


}
