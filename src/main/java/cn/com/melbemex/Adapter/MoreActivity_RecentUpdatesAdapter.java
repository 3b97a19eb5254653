/*
 * Binds a list of RecentUpdatesBean items to poster tiles in a RecyclerView, reusing the
 * item_more_activity_intermovie_two layout. onCreateViewHolder inflates a tile and MyVarietyHodler
 * finds and rescales its views. onBindViewHolder then sets the name and the idxrec_title subtitle,
 * chooses the watch-type and video-tag badges, loads the poster with Glide and hooks up focus and
 * click handlers on the poster image. The constructor keeps the caller's list by reference, and
 * both binding and getItemCount read it, so it must be non-null. The click callback must be set
 * before binding, while the focus callback set through setItemOnFocusListener is read only when
 * focus changes.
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

import cn.com.melbemex.Model.RecentUpdatesBean;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MoreActivity_RecentUpdatesAdapter extends RecyclerView.Adapter<MoreActivity_RecentUpdatesAdapter.MyVarietyHodler> {

    /**
     * Checked during onBindViewHolder; only tiles bound while this is non-null get a click
     * handler.
     */
    private OnItemClickLitener mOnItemClickLitener;

    private Context mContext;
    private List<RecentUpdatesBean> mDatas;
    /**
     * Looked up inside the focus handler at focus time, so a listener set after binding still
     * receives events from visible tiles.
     */
    private MoreActivity_AllDatesAdapter.ItemOnFocusListener mListener;
    public MoreActivity_RecentUpdatesAdapter() {

    }
    public  void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
        this.mOnItemClickLitener=mOnItemClickLitener;
    }
    /**
     * Stores the given list itself; getItemCount and onBindViewHolder read whatever it holds at
     * that moment.
     */
    public MoreActivity_RecentUpdatesAdapter(Activity myActivity, List<RecentUpdatesBean> datas) {
        this.mContext = myActivity;
        this.mDatas = datas;
    }

    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_more_activity_intermovie_two, parent, false);
        return new MyVarietyHodler(itemView);
    }

    @Override
    public void onBindViewHolder(final MyVarietyHodler holder, final int position) {

        holder.tv_name.setText(mDatas.get(position).getName());
        holder.tv_voic.setText(mDatas.get(position).getIdxrec_title());
        RecentUpdatesBean bean = mDatas.get(position);
        // getOtt_watchtype() must not return null, because equals is called on it. "0" shows the
        // VIP badge, "1" loads the free icon but leaves it hidden, and anything else hides it.
        // Setting visibility on every branch clears state carried over from a recycled holder.
        if (bean.getOtt_watchtype().equals("0")){
            holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
            holder.iv_label_one.setVisibility(View.VISIBLE);
        } else if (bean.getOtt_watchtype().equals("1")){
            holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
            holder.iv_label_one.setVisibility(View.GONE);
        } else {
            holder.iv_label_one.setVisibility(View.GONE);
        }
        // The videotag checks put the constant first, so null counts as an unknown value and hides
        // the badge. "1" shows the self-control icon, "2" the play icon, and "3" sets the
        // recommend icon but hides it.
        if ("0".equals(bean.getVideotag())){
            holder.iv_label_two.setVisibility(View.GONE);
        } else if ("1".equals(bean.getVideotag())){
            holder.iv_label_two.setImageResource(R.drawable.icon_video_selfcontrol);
            holder.iv_label_two.setVisibility(View.VISIBLE);
        } else if ("2".equals(bean.getVideotag())){
            holder.iv_label_two.setImageResource(R.drawable.icon_video_play);
            holder.iv_label_two.setVisibility(View.VISIBLE);
        } else if ("3".equals(bean.getVideotag())){
            holder.iv_label_two.setImageResource(R.drawable.icon_video_recommend);
            holder.iv_label_two.setVisibility(View.GONE);
        } else {
            holder.iv_label_two.setVisibility(View.GONE);
        }
        // The poster comes from img_ott if it is non-empty, else from img if it is non-null. If
        // neither applies, Glide.clear empties the reused view so it does not keep the previous
        // item's picture.
        if (!TextUtils.isEmpty(mDatas.get(position).getImg_ott())){
            Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getImg_ott())).placeholder(R.drawable.default_vertical_bg)
                    .error(R.drawable.default_vertical_bg).into(holder.iv_movies);
        } else {
            if (mDatas.get(position).getImg() != null){
                Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getImg())).placeholder(R.drawable.default_vertical_bg)
                        .error(R.drawable.default_vertical_bg).into(holder.iv_movies);
            } else {
                Glide.clear(holder.iv_movies);
            }
        }
        // When focused, the tile shows its subtitle, colours the name and reports the bound
        // position to the focus callback. When unfocused, the subtitle goes INVISIBLE so the
        // layout keeps its size, and the name returns to the unfocused colour.
        holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.tv_voic.setVisibility(View.VISIBLE);
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.has_foucus));
                    if (mListener != null) {
                        mListener.onItemOnFocusListener(position);
                    }
                } else {
                    holder.tv_voic.setVisibility(View.INVISIBLE);
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.no_has_foucus));
                }
            }
        });
        if(mOnItemClickLitener!=null){
            //为图片设置点击监听
            holder.iv_movies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's layout position at click time is reported rather than the
                    // position captured at bind time. The view handed over is the tile's
                    // LinearLayout.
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
     * Sets the focus callback used by the poster's focus handler.
     */
    public void setItemOnFocusListener(MoreActivity_AllDatesAdapter.ItemOnFocusListener listener) {
        this.mListener = listener;
    }
    /**
     * 自定义的ViewHodler，持有每个Item的的所有界面元素
     * **/
    public class MyVarietyHodler extends RecyclerView.ViewHolder {
        ImageView iv_movies,iv_label;
        TextView tv_name, tv_voic;
        LinearLayout layout;
        ImageView iv_label_one,iv_label_two;
        public MyVarietyHodler(View view) {
            super(view);
            iv_movies = (ImageView) view.findViewById(R.id.iv_top_item_morea_activity);
            tv_name = (TextView) view.findViewById(R.id.tv_name_item_morea_activity);
            tv_voic = (TextView) view.findViewById(R.id.tv_voic_item_morea_activity);
            layout = (LinearLayout) view.findViewById(R.id.layout_item_morea_activity);
            iv_label_one = (ImageView) view.findViewById(R.id.iv_more_label_one);
            iv_label_two = (ImageView) view.findViewById(R.id.iv_more_label_two);
            // AutoLayout rescales the tile once, when the holder is created; rebinding does not
            // scale it again.
            AutoUtils.autoSize(view, 2);
        }
    }

    /**
     * Click callback receiving the tile's layout and its layout position.
     */
    public interface OnItemClickLitener
    {
        void onItemClick(View view, int position);
    }
}
