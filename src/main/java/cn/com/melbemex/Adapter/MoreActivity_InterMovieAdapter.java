/*
 * Binds MoreActivity_InterMovieBean items into the same poster row layout used by the other "more"
 * adapters. Each bind sets the name and vice title, chooses two badges from the watch type and
 * ott_videotag, loads the poster with Glide and wires focus and click on the poster. Focus changes
 * go to an ItemOnFocusListener borrowed from MoreActivity_AllDatesAdapter, and clicks go to this
 * class's own OnItemClickLitener. Unlike the all-dates adapter, it sends no load-more request.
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

import cn.com.melbemex.Model.MoreActivity_InterMovieBean;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MoreActivity_InterMovieAdapter extends RecyclerView.Adapter<MoreActivity_InterMovieAdapter.MyVarietyHodler> {
    private Context mContext;
    /**
     * The list is kept as given and read on every bind and count; it must be non-null once rows
     * are requested.
     */
    private List<MoreActivity_InterMovieBean> mDatas;
    private LayoutInflater mInflater;
    private OnItemClickLitener mOnItemClickLitener;
    private MoreActivity_AllDatesAdapter.ItemOnFocusListener mListener;


    public MoreActivity_InterMovieAdapter() {

    }

    /**
     * Stores the focus callback; it is read when focus arrives, so it can be set before or after
     * rows bind.
     */
    public void setOnFocusChangeListener( MoreActivity_AllDatesAdapter.ItemOnFocusListener onFocusChangeListener){

        this.mListener = onFocusChangeListener;

    }
    /**
     * Only rows bound after this call get a click handler, because binding checks for a listener
     * before attaching one.
     */
    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    public MoreActivity_InterMovieAdapter(Activity myActivity, List<MoreActivity_InterMovieBean> mDatas) {
        this.mContext = myActivity;
        this.mDatas = mDatas;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_activity_intermovie_two, parent, false);

        return new MyVarietyHodler(view);

    }

    @Override
    public void onBindViewHolder(final MyVarietyHodler holder, final int position) {
        holder.tv_name.setText(mDatas.get(position).getName());
        // The subtitle comes from vice_title; it stays hidden until the poster gains focus.
        holder.tv_voic.setText(mDatas.get(position).getVice_title());
        MoreActivity_InterMovieBean bean = mDatas.get(position);
        //内容的类型 0 是VIP剧目  1是点播剧目  其他不显示
        if (bean.getOtt_watchtype().equals("0")) {
            // Watch type "0" shows the VIP badge; "1" sets the free icon but hides the badge, as
            // does any other value. equals is called on the watch type, so a null value would
            // throw.
            holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
            holder.iv_label_one.setVisibility(View.VISIBLE);
        } else if (bean.getOtt_watchtype().equals("1")) {
            holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
            holder.iv_label_one.setVisibility(View.GONE);
        } else {
            holder.iv_label_one.setVisibility(View.GONE);
        }
        //0 不显示；1 自制；2 点播；3 推荐
        if ("0".equals(bean.getOtt_videotag())) {
            // Reads ott_videotag, not videotag. A null or unknown tag hides the badge, and only
            // "1" and "2" make it visible.
            holder.iv_label_two.setVisibility(View.GONE);
        } else if ("1".equals(bean.getOtt_videotag())) {
            holder.iv_label_two.setImageResource(R.drawable.icon_video_selfcontrol);
            holder.iv_label_two.setVisibility(View.VISIBLE);

        } else if ("2".equals(bean.getOtt_videotag())) {
            holder.iv_label_two.setImageResource(R.drawable.icon_video_play);
            holder.iv_label_two.setVisibility(View.VISIBLE);

        } else if ("3".equals(bean.getOtt_videotag())) {
            holder.iv_label_two.setImageResource(R.drawable.icon_video_recommend);
            holder.iv_label_two.setVisibility(View.GONE);
        } else {
            holder.iv_label_two.setVisibility(View.GONE);
        }
        // The non-empty OTT image wins; otherwise a non-null img is used. Both go through
        // SourceFactory.wrapPath before Glide loads them.
        if (!TextUtils.isEmpty(mDatas.get(position).getImg_ott())) {
            Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getImg_ott()))
                    .placeholder(R.drawable.default_vertical_bg)
                    .error(R.drawable.default_vertical_bg)
                    .into(holder.iv_movies);
        } else if (mDatas.get(position).getImg() != null){
            Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getImg()))
                    .placeholder(R.drawable.default_vertical_bg)
                    .error(R.drawable.default_vertical_bg)
                    .into(holder.iv_movies);
        } else {
            // Clears any earlier request on this recycled view so no stale poster remains when the
            // item has no image.
            Glide.clear(holder.iv_movies);
        }



        //焦点事件
        holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Focus shows the subtitle and recolors the name, then passes the bind-time
                // position to mListener; losing focus reverses both changes.
                if (hasFocus){

                    holder.tv_voic.setVisibility(View.VISIBLE);
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.has_foucus));

                    if (mListener != null){
                        mListener.onItemOnFocusListener(position);
                    }

                }else {
                    // INVISIBLE keeps the subtitle's space, so focus moving between rows does not
                    // shift the layout.
                    holder.tv_voic.setVisibility(View.INVISIBLE);
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.no_has_foucus));
                }
            }
        });


        if (mOnItemClickLitener != null) {
            holder.iv_movies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the holder's current layout position when the click happens, so an
                    // item that moved after binding still reports its index on screen.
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

        ImageView iv_label;

        ImageView iv_movies;

        TextView tv_name;

        TextView tv_voic;

        LinearLayout layout;

        //标签1视频类型
        ImageView iv_label_one;
        //标签2三个条目的类型
        ImageView iv_label_two;

        public MyVarietyHodler(View v) {

            super(v);

            // The AutoLayout library scales the inflated row before the child views are looked up.
            AutoUtils.autoSize(v, 2);

            iv_movies = (ImageView) v.findViewById(R.id.iv_top_item_morea_activity);

            tv_name = (TextView) v.findViewById(R.id.tv_name_item_morea_activity);

            tv_voic = (TextView) v.findViewById(R.id.tv_voic_item_morea_activity);

            layout = (LinearLayout) v.findViewById(R.id.layout_item_morea_activity);
            //标签一
            iv_label_one= (ImageView) v.findViewById(R.id.iv_more_label_one);
            //标签二
            iv_label_two= (ImageView) v.findViewById(R.id.iv_more_label_two);
        }
    }


    /**
     * The click reports the row's LinearLayout and its layout position.
     */
    public  interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
