/*
 * Shows a strip of series cards limited to 15 slots. The last slot becomes a "see more" tile with
 * its own icon and no text. The constructor appends a sentinel entry carrying the see-more title
 * to the caller's list. Binding fills the name, subtitle, episode count, badges and a landscape
 * image for every other slot. Focus changes go to a VarietyAdapter.OnFocusListener, telling it
 * whether the first or last slot fired and which position gained focus. Clicks report the card
 * layout and the current layout position.
 */
package cn.com.melbemex.Adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

import java.util.List;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.MyVarietyHodler> {

    private List<Onlinelist> mDatas;
    private LayoutInflater mInflater;
    private Context mContext;
    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Optional; when it is null, focus still restyles the card but nothing is reported.
     */
    private VarietyAdapter.OnFocusListener listener;

    public void setOnFocusListener(VarietyAdapter.OnFocusListener listener) {
        this.listener = listener;
    }

    public SeriesAdapter() {
        super();
    }

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Requires a non-empty list, since the last element is read before anything is added. The
     * sentinel is added to the caller's own list. The title check stops a second sentinel from
     * being added when the same list is passed in again.
     */
    public SeriesAdapter(Activity myActivity, List<Onlinelist> datas) {
        this.mDatas = datas;
        if (!this.mDatas.get(datas.size() - 1).getTitle().equals("查看更多")) {
            Onlinelist onlinelist = new Onlinelist();
            onlinelist.setTitle("查看更多");
            onlinelist.setImg("ww");
            onlinelist.setIscharge("1");
            onlinelist.setCid("2");
            this.mDatas.add(onlinelist);
        }
        this.mContext = myActivity;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_movies_three, parent, false);
        return new MyVarietyHodler(view);
    }

    public List<Onlinelist> getmDatas() {
        return mDatas;
    }

    public Onlinelist getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public void onBindViewHolder(final MyVarietyHodler holder, final int position) {
        // Slot 14 and the last slot are drawn as the see-more tile. With 20 series plus the
        // sentinel, the list holds 21 items but the count is capped at 15. Slot 14 then shows a
        // real series as the see-more tile, and the sentinel itself is never displayed.
        if (position == 14 || position == getItemCount() - 1) {
            holder.tv_vice.setVisibility(View.GONE);
            holder.tv_name.setVisibility(View.GONE);
            holder.tv_time.setVisibility(View.GONE);
            holder.iv_label_one.setVisibility(View.GONE);
            holder.image_videotag.setVisibility(View.GONE);
        } else {
            holder.tv_vice.setVisibility(View.VISIBLE);
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_time.setVisibility(View.VISIBLE);
            holder.tv_name.setText(mDatas.get(position).getName());
            // The name ends up hidden here; it is shown instead through tv_vice, joined to the
            // subtitle with a space.
            holder.tv_name.setVisibility(View.GONE);
            holder.tv_vice.setText(mDatas.get(position).getName() + " " + mDatas.get(position).getVice_title());
            // The episode label wraps the value of getCollect in fixed text.
            holder.tv_time.setText("更新至第" + mDatas.get(position).getCollect() + "集");

            final Onlinelist item = getItem(position);
            //vip icon
            if (item.getWatchtype().equals("0")) {
                holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
                holder.iv_label_one.setVisibility(View.VISIBLE);
            } else if (item.getWatchtype().equals("1")) {
                holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
                holder.iv_label_one.setVisibility(View.VISIBLE);
            } else {
                holder.iv_label_one.setVisibility(View.GONE);
            }
            //tag icon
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

        // The checks below repeat the last-slot test so that no Glide load starts for the see-more
        // slot. If neither bimg field is set, any other slot is cleared.
        if (position == getItemCount() - 1) {
            Glide.clear(holder.iv_movies);
            holder.iv_movies.setImageResource(R.drawable.icon_see_more);
        }
        // bimg_ott is preferred when it is non-empty. bimg is used whenever it is non-null, even
        // if it is empty.
        if (!TextUtils.isEmpty(mDatas.get(position).getBimg_ott())) {
            if (position == getItemCount() - 1) {
                holder.iv_movies.setImageResource(R.drawable.icon_see_more);
            } else {
                Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getBimg_ott()))
                        .placeholder(R.drawable.default_horizontal_bg)
                        .error(R.drawable.default_horizontal_bg).into(holder.iv_movies);
            }
        } else if (mDatas.get(position).getBimg() != null) {
            if (position == getItemCount() - 1) {
                holder.iv_movies.setImageResource(R.drawable.icon_see_more);
            } else {
                Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getBimg()))
                        .placeholder(R.drawable.default_horizontal_bg)
                        .error(R.drawable.default_horizontal_bg).into(holder.iv_movies);
            }
        } else if (position != getItemCount() - 1) {
            Glide.clear(holder.iv_movies);
            holder.iv_movies.setImageDrawable(null);
        }

        // Both callbacks fire on gaining and on losing focus alike. OnFocus(true) means the last
        // slot fired and onFocusFrisr(true) means slot 0 fired. They use the position captured at
        // bind time, unlike the click handler, which reads the layout position.
        holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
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
                // Gaining focus paints the subtitle and the card with the main color and reports
                // the position. Losing focus makes the card transparent and restores the
                // subtitle's background color.
                if (hasFocus) {
                    holder.tv_vice.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                    holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                    if (listener != null) {
                        listener.onFocusPosition(position);
                    }
                } else {
                    holder.layout.setBackgroundColor(Color.TRANSPARENT);
                    holder.tv_vice.setBackgroundColor(mContext.getResources().getColor(R.color.text_background));
                }
            }
        });

        if (mOnItemClickLitener != null) {
            //为ItemView设置监听器
            holder.iv_movies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The index comes from the layout at click time. When the list is capped,
                    // index 14 is the see-more tile, although getItem(14) returns a real series.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.layout, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Caps the strip at 15 slots. With 9 series plus the sentinel the count is 10 and slot 9
        // is the sentinel; with 30 series plus the sentinel the count is 15.
        if (mDatas.size() < 15) {
            return mDatas.size();
        } else {
            return 15;
        }
    }

    public class MyVarietyHodler extends RecyclerView.ViewHolder {
        ImageView iv_movies;
        TextView tv_name;
        TextView tv_vice;
        TextView tv_time;
        ImageView image_videotag;
        RelativeLayout layout;
        ImageView iv_label_one;
        ImageView iv_label;


        /**
         * Caches the card's child views once. The two badge ImageViews are iv_label_one and
         * image_videotag.
         */
        public MyVarietyHodler(View v) {
            super(v);
            iv_label = (ImageView) v.findViewById(R.id.iv_label);
            iv_movies = (ImageView) v.findViewById(R.id.iv_movies_two_item_variety_adapter);
            tv_name = (TextView) v.findViewById(R.id.tv_name_movies_two_item_variety_adapter);
            tv_vice = (TextView) v.findViewById(R.id.tv_voic_movies_two_item_variety_adapter);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            layout = (RelativeLayout) v.findViewById(R.id.relayout_two_item_variety_adapter);
            iv_label_one = (ImageView) v.findViewById(R.id.iv_label_one);
            image_videotag = (ImageView) v.findViewById(R.id.iv_label_two);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
