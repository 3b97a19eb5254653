/*
 * Shows Onlinelist items as fixed-size tiles, four per row across the screen. The constructor
 * works out one tile width from the screen width. onCreateViewHolder applies that width to each
 * new holder's layout and bottom caption, and onBindViewHolder fills in the text, poster and
 * badges. When the poster gains focus, the one-line description is swapped for a two-line caption,
 * the tile is highlighted, and the focused layout and position are passed to the OnItemListener.
 * Clicks report the holder's current layout position.
 */
package cn.com.melbemex.Adapter;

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

import cn.com.melbemex.BasicFile.OnItemListener;
import cn.com.melbemex.Model.Onlinelist;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.ScreenUtils;

import com.bumptech.glide.Glide;

public class RecommendAdapter extends BaseRecyclerAdapter<Onlinelist> {
    private OnItemListener listener;
    /**
     * Tile width in pixels. It is computed once in the constructor and applied to every holder
     * created afterwards.
     */
    int paramsWidth;

    public RecommendAdapter(Context context) {
        super(context);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Takes two 20dp outer margins and three 13dp gaps off the screen width, then splits the
        // rest over four columns with integer division. Example: on a 1920 px screen where dp2px
        // doubles its input, (1920 - 80 - 78) / 4 = 1762 / 4 = 440 px.
        paramsWidth = (screenWidth
                - ScreenUtils.dp2px(mContext, 20) * 2
                - ScreenUtils.dp2px(mContext, 13) * 3) / 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        final RecommendHolder viewHolder = new RecommendHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_recommend, parent, false));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.layout.getLayoutParams();
        params.width = paramsWidth;
        // Keeps a 180:280 height-to-width ratio. Multiplying before dividing keeps integer
        // precision: 440 * 180 / 280 = 282.
        params.height = paramsWidth * 180 / 280;
        viewHolder.layout.setLayoutParams(params);

        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) viewHolder.tv_bottom_content.getLayoutParams();
        contentParams.width = paramsWidth;
        viewHolder.tv_bottom_content.setLayoutParams(contentParams);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final RecommendHolder holder = (RecommendHolder) viewHolder;
        Onlinelist data = getItem(position);
        // Holders are reused, so each bind sets visibility, text and listeners again rather than
        // relying on what an earlier item left behind. The time and name views stay hidden, so the
        // name only appears through the description and caption.
        holder.tv_time.setVisibility(View.GONE);
        holder.tv_name.setText(data.getName());
        holder.tv_name.setVisibility(View.GONE);
        holder.tv_bottom_content.setVisibility(View.GONE);
        // The description and caption both show the name. When the subtitle is non-empty it
        // follows after a space; a null or empty subtitle leaves just the name.
        if (!TextUtils.isEmpty(data.getVice_title())) {
            holder.tv_desc.setText(data.getName() + " " + data.getVice_title());
            holder.tv_bottom_content.setText(data.getName() + " " + data.getVice_title());
        } else {
            holder.tv_desc.setText(data.getName());
            holder.tv_bottom_content.setText(data.getName());
        }
        // Each bind replaces this listener, so it always refers to this holder and the position
        // bound here. Gaining focus shows the caption on up to two lines and paints the tile in
        // the main color. Losing focus brings back the single-line description.
        holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.tv_desc.setVisibility(View.GONE);
                    holder.tv_bottom_content.setVisibility(View.VISIBLE);
                    holder.tv_bottom_content.setSingleLine(false);
                    holder.tv_bottom_content.setMinLines(0);
                    holder.tv_bottom_content.setMaxLines(2);
                    holder.tv_bottom_content.setBackgroundColor(mContext.getResources().getColor(R.color.maincolor));
                    holder.tv_desc.setBackgroundColor(mContext.getResources().getColor(R.color.maincolor));
                    holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.maincolor));
                    // Passes the highlighted layout and the position captured at bind time, not
                    // the live position used for clicks.
                    listener.onItemFocusView(holder.layout, position);
                } else {
                    holder.tv_desc.setVisibility(View.VISIBLE);
                    holder.tv_bottom_content.setVisibility(View.GONE);
                    holder.tv_desc.setSingleLine();
                    holder.tv_desc.setBackgroundColor(mContext.getResources().getColor(R.color.text_background));
                    // Transparent clears the focus highlight from the tile.
                    holder.layout.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
        // Image source order: bimg_ott if non-empty, otherwise bimg if non-null. Either one is
        // passed through SourceFactory.wrapPath.
        if (!TextUtils.isEmpty(data.getBimg_ott())) {
            Glide.with(mContext).load(SourceFactory.wrapPath(data.getBimg_ott())).placeholder(R.drawable.default_horizontal_bg)
                    .error(R.drawable.default_horizontal_bg).into(holder.iv_movies);
        } else if (data.getBimg() != null) {
            Glide.with(mContext).load(SourceFactory.wrapPath(data.getBimg())).placeholder(R.drawable.default_horizontal_bg)
                    .error(R.drawable.default_horizontal_bg).into(holder.iv_movies);
        } else {
            // With no image, any load into this reused view is cleared, so an earlier item's
            // poster does not stay.
            Glide.clear(holder.iv_movies);
        }
        // Watch type "0" shows the VIP badge; any other value leaves the badge hidden.
        if (data.getWatchtype().equals("0")) {
            holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
            holder.iv_label_one.setVisibility(View.VISIBLE);
        } else if (data.getWatchtype().equals("1")) {
            holder.iv_label_one.setVisibility(View.GONE);
            holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
        } else {
            holder.iv_label_one.setVisibility(View.GONE);
        }
        // Tags "1" and "2" show their badges, and every other value hides the second badge.
        // Putting the literal first means a null tag falls through to the else branch.
        if ("0".equals(data.getVideotag())) {
            holder.iv_label_two.setVisibility(View.GONE);
        } else if ("1".equals(data.getVideotag())) {
            holder.iv_label_two.setImageResource(R.drawable.icon_video_selfcontrol);
            holder.iv_label_two.setVisibility(View.VISIBLE);
        } else if ("2".equals(data.getVideotag())) {
            holder.iv_label_two.setImageResource(R.drawable.icon_video_play);
            holder.iv_label_two.setVisibility(View.VISIBLE);
        } else if ("3".equals(data.getVideotag())) {
            holder.iv_label_two.setVisibility(View.GONE);
            holder.iv_label_two.setImageResource(R.drawable.icon_video_recommend);
        } else {
            holder.iv_label_two.setVisibility(View.GONE);
        }
        // The click handler is attached only if a listener is set when this row is bound. Rows
        // bound before setOnItemListener have no click handler until they are rebound.
        if (listener != null) {
            holder.iv_movies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so it follows the row's current place in
                    // the layout.
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(pos);
                }
            });
        }

    }

    protected class RecommendHolder extends RecyclerView.ViewHolder {
        RelativeLayout layout;
        TextView tv_time;
        TextView tv_name;
        ImageView iv_movies;
        TextView tv_desc;
        TextView tv_bottom_content;
        private ImageView iv_label_one;
        private ImageView iv_label_two;

        public RecommendHolder(View v) {
            super(v);
            iv_movies = (ImageView) v.findViewById(R.id.iv_movies_two_item_variety_adapter);
            tv_desc = (TextView) v.findViewById(R.id.tv_voic_movies_two_item_variety_adapter);
            layout = (RelativeLayout) v.findViewById(R.id.relayout_two_item_variety_adapter);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            tv_name = (TextView) v.findViewById(R.id.tv_name_movies_two_item_variety_adapter);
            tv_bottom_content = (TextView) v.findViewById(R.id.tv_item_variety_content);
            iv_label_one = itemView.findViewById(R.id.iv_label_one);
            iv_label_two = itemView.findViewById(R.id.iv_label_two);
        }
    }


    /**
     * The click handlers read this field when a click happens, so changing it later affects rows
     * that already have a handler.
     */
    public void setOnItemListener(OnItemListener onItemListener) {
        listener = onItemListener;
    }
}
