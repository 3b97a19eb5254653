/*
 * Shows a list of MoreActivity_NetworkVarietyBean items as poster tiles in a RecyclerView, each
 * built from the item_more_activity_intermovie_two layout. onCreateViewHolder inflates a tile and
 * MyVarietyHodler looks up its views and rescales them, then onBindViewHolder fills in the title
 * and subtitle, picks the two corner badges from string codes, loads the poster with Glide and
 * attaches focus and click handlers to the poster image. The list passed to the two-argument
 * constructor is kept by reference and read on every bind and count, so it must be non-null. The
 * click callback must be set before items are bound, while the focus callback is looked up only
 * when focus changes.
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
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.melbemex.Model.MoreActivity_NetworkVarietyBean;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MoreActivity_NetworkVarietyAdapter extends RecyclerView.Adapter<MoreActivity_NetworkVarietyAdapter.MyVarietyHodler>
    {

        /**
         * Click callback; onBindViewHolder attaches a click handler only if this is non-null at
         * bind time, so it must be set before the adapter binds its items.
         */
        private OnItemClickLitener mOnItemClickLitener;

        private Context mContext;
        private List<MoreActivity_NetworkVarietyBean> mDatas;
        /**
         * Focus callback typed by MoreActivity_AllDatesAdapter's interface; it is read inside the
         * focus handler when focus changes, so setting it after binding still reaches tiles that
         * are already on screen.
         */
        private MoreActivity_AllDatesAdapter.ItemOnFocusListener mListener;
        private LayoutInflater mInflater;
        private ScrollView scrollView;


        public MoreActivity_NetworkVarietyAdapter() {

        }

        public void setOnFocusChangeListener(MoreActivity_AllDatesAdapter.ItemOnFocusListener onFocusChangeListener) {
            this.mListener = onFocusChangeListener;
        }
        public  void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener){
            this.mOnItemClickLitener=mOnItemClickLitener;
        }
        /**
         * Keeps the caller's list itself rather than a copy, so later changes to that list show up
         * in getItemCount and onBindViewHolder.
         */
        public MoreActivity_NetworkVarietyAdapter(Activity myActivity, List<MoreActivity_NetworkVarietyBean> datas) {
            this.mContext = myActivity;
            this.mDatas = datas;
            mInflater=LayoutInflater.from(mContext);
        }

        @Override
        public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the view itself; passing parent
            // still lets the layout params of the XML root take effect.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_more_activity_intermovie_two, parent, false);
            return new MyVarietyHodler(itemView);
        }
        @Override
        public void onBindViewHolder(final MyVarietyHodler holder, final int position)
        {
            holder.tv_name.setText(mDatas.get(position).getName());
            holder.tv_voic.setText(mDatas.get(position).getVice_title());
            MoreActivity_NetworkVarietyBean bean = mDatas.get(position);
            // equals is called on the getter's result, so ott_watchtype must be non-null here. "0"
            // shows the VIP badge, "1" sets the free icon but keeps it hidden, and any other value
            // hides it. Every branch sets visibility so that a recycled holder never keeps the
            // previous item's badge.
            if (bean.getOtt_watchtype().equals("0")){
                holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
                holder.iv_label_one.setVisibility(View.VISIBLE);
            } else if (bean.getOtt_watchtype().equals("1")){
                holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
                holder.iv_label_one.setVisibility(View.GONE);
            } else {
                holder.iv_label_one.setVisibility(View.GONE);
            }
            // The constant goes first so a null videotag falls through to the final branch instead
            // of throwing. "1" and "2" show the self-control and play icons, "3" sets the
            // recommend icon but hides it, and "0", null or any other value hides the badge.
            if ("0".equals(bean.getOtt_videotag())){
                holder.iv_label_two.setVisibility(View.GONE);
            } else if ("1".equals(bean.getOtt_videotag())){
                holder.iv_label_two.setImageResource(R.drawable.icon_video_selfcontrol);
                holder.iv_label_two.setVisibility(View.VISIBLE);
            } else if ("2".equals(bean.getOtt_videotag())){
                holder.iv_label_two.setImageResource(R.drawable.icon_video_play);
                holder.iv_label_two.setVisibility(View.VISIBLE);
            } else if ("3".equals(bean.getOtt_videotag())){
                holder.iv_label_two.setImageResource(R.drawable.icon_video_recommend);
                holder.iv_label_two.setVisibility(View.GONE);
            } else {
                holder.iv_label_two.setVisibility(View.GONE);
            }
            // Poster source order: img_ott when non-empty, otherwise img when non-null (an empty
            // img is still passed to Glide). Otherwise Glide.clear drops any image or pending
            // request left on the recycled view.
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
            // 获得焦点时显示副标题并高亮名称
            holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // The position passed to the focus callback is the one captured when this
                    // holder was bound, unlike the click handler, which asks the holder for its
                    // current position.
                    if (hasFocus) {
                        holder.tv_voic.setVisibility(View.VISIBLE);
                        holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.has_foucus));
                        if (mListener != null) {
                            mListener.onItemOnFocusListener(position);
                        }
                    } else {
                        // INVISIBLE rather than GONE keeps the subtitle's space, so the tile's
                        // layout does not shift as focus moves.
                        holder.tv_voic.setVisibility(View.INVISIBLE);
                        holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.no_has_foucus));
                    }
                }
            });

            // A holder that is bound while no callback is set gets no click handler on this pass.
            if(mOnItemClickLitener!=null){
                //为图片设置点击监听
                holder.iv_movies.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the click happens, so it reflects the holder's
                        // current place in the layout. The callback receives the item's
                        // LinearLayout, not the clicked image.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(holder.layout, pos);
                    }
                });

            }
        }
        @Override
        public int getItemCount() {
            // The count is the size of the list given to the constructor.
            return mDatas.size();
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
                // Runs once per holder, so the AutoLayout scaling is applied once to each inflated
                // tile and not again when the holder is reused.
                AutoUtils.autoSize(view, 2);
            }
        }

        /**
         * Click callback; it receives the tile's layout view and its layout position at click
         * time.
         */
        public interface OnItemClickLitener
        {
            void onItemClick(View view, int position);
        }
    }
