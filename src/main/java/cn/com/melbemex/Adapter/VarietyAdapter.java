/*
 * Shows a capped row of variety items in which the last visible cell is always a see-more tile.
 * The Activity constructor appends a sentinel entry to the caller's own list unless its last entry
 * already carries that title. getItemCount caps the visible count at fifteen, so the tile lands
 * either on the sentinel or on the fifteenth entry. For ordinary cells, binding sets the caption,
 * the time and the watch-type and video-tag badges, and loads images through
 * SourceFactory.wrapPath. Focus changes go to an optional OnFocusListener, which is read at focus
 * time; the click listener is read at bind time.
 */
package cn.com.melbemex.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.melbemex.Model.Onlinelist;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 *  综艺适配器
 */
public class VarietyAdapter extends RecyclerView.Adapter<VarietyAdapter.MyVarietyHodler> {
    private LayoutInflater mInflater;
    private List<Onlinelist> mDatas;
    private Context mContext;
    /**
     * Checked only when a row is bound, so clicks reach only rows bound after it was set.
     */
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Read each time focus changes, so it can be set or replaced at any point.
     */
    private OnFocusListener listener;

    public VarietyAdapter() {
    }
    public void setOnFocusListener(OnFocusListener listener) {
        this.listener = listener;
    }

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public VarietyAdapter(Activity myActivity, List<Onlinelist> mDatas) {
        this.mDatas = mDatas;
        // A list that already ends with the sentinel title gets no second copy. An empty list
        // receives just the sentinel and shows a single tile cell.
        if (mDatas.isEmpty() || !mDatas.get(mDatas.size() - 1).getTitle().equals("查看更多")) {
            Onlinelist onlinelist = new Onlinelist();
            onlinelist.setTitle("查看更多");
            onlinelist.setCid("9");
            onlinelist.setImg("ww");
            onlinelist.setIscharge("1");
            // The entry is added to the list the caller passed in, not to a copy, so the caller's
            // list also grows by one.
            this.mDatas.add(onlinelist);
        }
        mContext = myActivity;
        mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Returns the live list, including the appended sentinel.
     */
    public List<Onlinelist> getmDatas(){
        return mDatas;
    }

    public Onlinelist getItem(int position){
        return mDatas.get(position);
    }

    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_movies_three, parent, false);
        return new MyVarietyHodler(view);
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public void onBindViewHolder(final MyVarietyHodler holder, final int position) {
        // The tile cell hides all text and badges. Position 14 is the last cell whenever the cap
        // of fifteen applies; for example, 20 entries give positions 0 to 14, and 14 becomes the
        // tile.
        if (position == 14||position==getItemCount()-1){
            holder.tv_vice.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
            holder.tv_name.setVisibility(View.GONE);
            holder.iv_label_one.setVisibility(View.GONE);
            holder.image_videotag.setVisibility(View.GONE);
        } else {
            holder.tv_vice.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_name.setVisibility(View.VISIBLE);
            // The name is set and then hidden; the visible caption is tv_vice, which joins the
            // name and the vice title with a space.
            holder.tv_name.setText(mDatas.get(position).getName());
            holder.tv_name.setVisibility(View.GONE);
            holder.tv_vice.setText(mDatas.get(position).getName() + " " + mDatas.get(position).getVice_title());
            holder.tv_time.setText(mDatas.get(position).getPutawaytime());
            Onlinelist item = mDatas.get(position);
            // Watch type "0" shows the VIP badge and "1" the free badge, while any other value
            // hides it. Because equals is called on the value itself, this row needs a non-null
            // watch type.
            if (item.getWatchtype().equals("0")) {
                holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
                holder.iv_label_one.setVisibility(View.VISIBLE);
            } else if (item.getWatchtype().equals("1")) {
                holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
                holder.iv_label_one.setVisibility(View.VISIBLE);
            } else {
                holder.iv_label_one.setVisibility(View.GONE);
            }
            // These comparisons start from the constant, so a null tag falls through to the last
            // branch and hides the badge.
            if ("0".equals(item.getVideotag())) {
                holder.image_videotag.setVisibility(View.GONE);
            } else if ("1".equals(item.getVideotag())) {
                holder.image_videotag.setImageResource(R.drawable.icon_video_selfcontrol);
                holder.image_videotag.setVisibility(View.VISIBLE);
            } else if ("2".equals(item.getVideotag())) {
                holder.image_videotag.setImageResource(R.drawable.icon_video_play);
                holder.image_videotag.setVisibility(View.VISIBLE);
            } else if ("3".equals(item.getVideotag())) {
                holder.image_videotag.setImageResource(R.drawable.icon_video_recommend);
                holder.image_videotag.setVisibility(View.VISIBLE);
            } else {
                holder.image_videotag.setVisibility(View.GONE);
            }
        }

        // This listener uses the position captured at bind time, while the click handler reads the
        // layout position when it is clicked.
        holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The first and last flags are sent on both gaining and losing focus; for example,
                // leaving cell 0 still sends onFocusFrisr(true).
                if (listener != null) {
                    if (position == getItemCount() - 1) {
                        listener.OnFocus(true);
                    } else {
                        listener.OnFocus(false);
                    }
                    if (position == 0) {
                        listener.onFocusFrisr(true);
                    } else {
                        listener.onFocusFrisr(false);
                    }
                }

                if (hasFocus) {
                    holder.tv_vice.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                    holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                    if (listener != null) {
                        // Only a gain of focus reports the position.
                        listener.onFocusPosition(position);
                    }
                } else {
                    holder.layout.setBackgroundColor(Color.TRANSPARENT);
                    holder.tv_vice.setBackgroundColor(mContext.getResources().getColor(R.color.text_background));
                }
            }
        });


        if (!TextUtils.isEmpty(mDatas.get(position).getBimg_ott())) {
            // A last cell that has an image path still shows the tile icon instead of loading it.
            if (position == getItemCount() - 1) {
                holder.iv_movies.setImageResource(R.drawable.icon_see_more);
            } else {
                Glide.with(mContext)
                        .load(SourceFactory.wrapPath(mDatas.get(position).getBimg_ott()))
                        .placeholder(R.drawable.iv_background)
                        .error(R.drawable.iv_background)
                        .into(holder.iv_movies);
            }
        } else if (mDatas.get(position).getBimg() != null) {

            if (position == getItemCount() - 1) {
                holder.iv_movies.setImageResource(R.drawable.icon_see_more);
            } else {
                Glide.with(mContext)
                        .load(SourceFactory.wrapPath(mDatas.get(position).getBimg()))
                        .placeholder(R.drawable.iv_background)
                        .error(R.drawable.iv_background)
                        .into(holder.iv_movies);
            }
        } else {
            // With neither image path, any pending load is cancelled and the image emptied, so a
            // recycled cell shows nothing left over.
            Glide.clear(holder.iv_movies);
            holder.iv_movies.setImageDrawable(null);
        }


        // Runs after the branches above so the last cell gets the tile icon even when it had no
        // image path; clearing first keeps a pending load from replacing the icon.
        if (position == (getItemCount() - 1)){
            Glide.clear(holder.iv_movies);
            holder.iv_movies.setImageResource(R.drawable.icon_see_more);
        }

        if (mOnItemClickLitener != null) {
            holder.iv_movies.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();

                    mOnItemClickLitener.onItemClick(holder.layout, pos);
                }
            });


        }



    }

    @Override
    public int getItemCount() {
        // Caps the count at fifteen: 10 entries give 10, 15 give 15, and 16 or more give 15, so
        // entries past index 14, including an appended sentinel, are never shown.
        int count;
        if (mDatas.size()<16){
            count = mDatas.size();
        }else {
            count = 15;
        }
        return count;
    }

    public class MyVarietyHodler extends RecyclerView.ViewHolder {
        ImageView iv_movies,iv_label_one;
        ImageView iv_label;
        TextView tv_name,tv_vice;
        RelativeLayout layout;
        TextView tv_time;
        ImageView image_videotag;
        public MyVarietyHodler(View v) {
            super(v);
            iv_label = (ImageView) v.findViewById(R.id.iv_label);
            iv_movies = (ImageView) v.findViewById(R.id.iv_movies_two_item_variety_adapter);

            tv_name = (TextView) v.findViewById(R.id.tv_name_movies_two_item_variety_adapter);
            tv_vice = (TextView) v.findViewById(R.id.tv_voic_movies_two_item_variety_adapter);
            layout =  (RelativeLayout)v.findViewById(R.id.relayout_two_item_variety_adapter);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            iv_label_one=(ImageView)v.findViewById(R.id.iv_label_one);
            image_videotag=(ImageView) v.findViewById(R.id.iv_label_two);
            // AutoUtils.autoSize adapts the inflated item's sizes through the AutoLayout library.
            AutoUtils.autoSize(v);

        }
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);


    }
    /**
     * 焦点监听的回调接口
     */
    public interface OnFocusListener{
        /**
         * isLast is true when the focus event came from the last shown cell, whether focus was
         * gained or lost.
         */
        void OnFocus(boolean isLast);
        /**
         * isFirst is true when the focus event came from position 0.
         */
        void onFocusFrisr(boolean isFirst);
        void onFocusPosition(int position);

    }



}
