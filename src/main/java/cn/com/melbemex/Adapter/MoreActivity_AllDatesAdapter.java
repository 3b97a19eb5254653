/*
 * Turns a list of RecentUpdatesBean entries into poster rows for a RecyclerView, filling each
 * row's title, subtitle, two badge icons and a Glide-loaded poster. onCreateViewHolder inflates
 * the shared row layout, and the holder looks up its child views once. onBindViewHolder then fills
 * the row and attaches focus and click handlers to the poster image. Focus reports the bound
 * position through ItemOnFocusListener, clicks go to OnItemClickLitener, and binding the
 * fifth-from-last row asks OnLoadMore for more data. Each of the three callbacks is checked for
 * null before use.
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

/**
 * 更多页面的全部数据适配器
 */
public class MoreActivity_AllDatesAdapter extends RecyclerView.Adapter<MoreActivity_AllDatesAdapter.MyVarietyHodler> {


    private Context mContext;

    /**
     * The caller's list is stored as passed and read on every bind and count, so it must be
     * non-null and match what the RecyclerView was last told about.
     */
    private List<RecentUpdatesBean> mDatas;

    private LayoutInflater mInflater;

    private OnItemClickLitener mOnItemClickLitener;


    private OnLoadMore onLoadMore;

    private ItemOnFocusListener mListener;


    /**
     * Read each time a row binds; leaving it null turns off paging requests.
     */
    public void setOnLoadMore(OnLoadMore onLoadMore)
    {
        this.onLoadMore = onLoadMore;
    }
    public MoreActivity_AllDatesAdapter() {

    }

    /**
     * Must be set before rows bind, because the click handler is attached only when this is
     * non-null at bind time; rows bound earlier get none.
     */
    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public MoreActivity_AllDatesAdapter(Activity myActivity, List<RecentUpdatesBean> mDatas) {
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
        holder.tv_voic.setText(mDatas.get(position).getIdxrec_title());
        RecentUpdatesBean bean = mDatas.get(position);
        //内容的类型 0 是VIP剧目  1是点播剧目  其他不显示
        if (bean.getOtt_watchtype().equals("0")) {
            // Only "0" shows the first badge, with the VIP icon; "1" loads the free icon but
            // leaves the badge hidden, and any other value hides it. equals is called on the watch
            // type, so it must be non-null. Every branch sets visibility because a recycled holder
            // still carries the previous row's state.
            holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
            holder.iv_label_one.setVisibility(View.VISIBLE);
        } else if (bean.getOtt_watchtype().equals("1")) {
            holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
            holder.iv_label_one.setVisibility(View.GONE);
        } else {
            holder.iv_label_one.setVisibility(View.GONE);
        }

        //0 不显示；1 自制；2 点播；3 推荐
        if ("0".equals(bean.getVideotag())) {
            // Constant-first equals sends a null tag to the final hidden branch. Only tags "1" and
            // "2" end up visible; "3" sets its icon but stays hidden.
            holder.iv_label_two.setVisibility(View.GONE);
        } else if ("1".equals(bean.getVideotag())) {
            holder.iv_label_two.setImageResource(R.drawable.icon_video_selfcontrol);
            holder.iv_label_two.setVisibility(View.VISIBLE);

        } else if ("2".equals(bean.getVideotag())) {
            holder.iv_label_two.setImageResource(R.drawable.icon_video_play);
            holder.iv_label_two.setVisibility(View.VISIBLE);

        } else if ("3".equals(bean.getVideotag())) {
            holder.iv_label_two.setImageResource(R.drawable.icon_video_recommend);
            holder.iv_label_two.setVisibility(View.GONE);
        } else {
            holder.iv_label_two.setVisibility(View.GONE);
        }

        // Uses the OTT poster when it is non-empty, otherwise img when it is non-null, both passed
        // through SourceFactory.wrapPath; one default drawable covers both loading and failure.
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
            // With no image path, clearing cancels any pending load into this recycled view, so a
            // poster from its previous row neither stays nor arrives late.
            Glide.clear(holder.iv_movies);
        }

            //焦点事件
            holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                // The listener is replaced on every bind, so the position it reports is the one
                // captured for the current row. Gaining focus shows the subtitle, recolors the
                // name and then notifies mListener.
                if (hasFocus){

                    holder.tv_voic.setVisibility(View.VISIBLE);
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.has_foucus));

                    if (mListener != null){
                        mListener.onItemOnFocusListener(position);
                    }

                }else {
                    // INVISIBLE rather than GONE keeps the subtitle's space, so the row does not
                    // change height as focus moves.
                    holder.tv_voic.setVisibility(View.INVISIBLE);
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.no_has_foucus));
                }
                }
            });

        if (mOnItemClickLitener != null) {
            holder.iv_movies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time rather than captured at
                    // bind, so it stays current if items have moved since. The callback receives
                    // the row's LinearLayout, not the clicked image.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.layout, pos);
                }
            });
        }
        // Fires on each bind of the row five from the end: with 20 items, binding position 15
        // calls onLoadMore. With fewer than 5 items the target is negative and it never fires;
        // rebinding that row, for example after scrolling back, fires it again.
        if (mDatas.size()-5 == position && onLoadMore != null){
            onLoadMore.onLoadMore();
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

            // Scales the row's dimensions through the AutoLayout library before the child views
            // are looked up.
            AutoUtils.autoSize(v, 2);

            iv_movies = (ImageView) v.findViewById(R.id.iv_top_item_morea_activity);

            tv_name = (TextView) v.findViewById(R.id.tv_name_item_morea_activity);

            tv_voic = (TextView) v.findViewById(R.id.tv_voic_item_morea_activity);

            layout = (LinearLayout) v.findViewById(R.id.layout_item_morea_activity);

            iv_label_one= (ImageView) v.findViewById(R.id.iv_more_label_one);
            iv_label_two= (ImageView) v.findViewById(R.id.iv_more_label_two);


        }
    }


    public void setItemOnFocusListener(ItemOnFocusListener listener){

        this.mListener = listener;

    }

    /**
     * The InterMovie and NetworkTV adapters also use this type for their focus callbacks, so a
     * signature change reaches them too.
     */
    public interface  ItemOnFocusListener{

        void onItemOnFocusListener( int position );


    }

    public  interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }

    /**
     * Called from onBindViewHolder with no arguments; the receiver decides how to fetch more items
     * and append them to the list.
     */
    public  interface OnLoadMore{
        void onLoadMore();
    }

}
