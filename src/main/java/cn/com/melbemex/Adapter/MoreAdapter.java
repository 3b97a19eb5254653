/*
 * Lays out VideoEntity items as a six-column poster grid on top of BaseRecyclerAdapter, which
 * supplies mContext and getItem. The constructor derives one column width from the screen width,
 * and onCreateViewHolder sizes every new tile to it. onBindViewHolder then fills in the title,
 * chooses the badges, loads the poster with Glide and attaches focus and click handlers. A single
 * OnItemListener receives both focus and click events: the focus handler reads it when focus
 * changes, but the click handler is attached only if the listener was set before the item was
 * bound.
 */
package cn.com.melbemex.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.melbemex.BasicFile.OnItemListener;
import cn.com.melbemex.Model.VideoEntity;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.ScreenUtils;

import com.bumptech.glide.Glide;

public class MoreAdapter extends BaseRecyclerAdapter<VideoEntity> {
    /**
     * Shared focus and click callback; set through setOnItemClickLister.
     */
    OnItemListener listener;
    /**
     * Pixel width of one grid column, computed once in the constructor and applied to every
     * holder.
     */
    private int paramsWidth;

    public MoreAdapter(Context context) {
        super(context);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Takes two 45dp side margins and five 11dp gaps off the screen width and splits the rest
        // across six columns. For example, if dp2px gave 45 and 11 pixels, a 1920-pixel screen
        // yields (1920 - 90 - 55) / 6 = 295 after integer division.
        paramsWidth = (screenWidth - ScreenUtils.dp2px(mContext, 45f) * 2 - ScreenUtils.dp2px(mContext, 11f)*5) / 6;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MoreHolder viewHolder = new MoreHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_search, parent, false));

        // The cast requires the poster's parent in item_recycler_search to be a RelativeLayout.
        // Sizing happens here, once per holder, because every tile has the same size.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.ivImg.getLayoutParams();
        params.width = paramsWidth;
        // Multiplying before dividing keeps integer precision; a 295 width gives a poster height
        // of 295 * 225 / 165 = 402.
        params.height = paramsWidth * 225 / 165;
        viewHolder.ivImg.setLayoutParams(params);

        RelativeLayout.LayoutParams baseParams = (RelativeLayout.LayoutParams) viewHolder.rlBaseParent.getLayoutParams();
        baseParams.width = paramsWidth;
        // The whole tile is taller than the poster to leave room for the title; with a 295 width
        // it is 295 * 285 / 165 = 509.
        baseParams.height = paramsWidth * 285/ 165;
        viewHolder.rlBaseParent.setLayoutParams(baseParams);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final MoreHolder holder = (MoreHolder) viewHolder;
        VideoEntity data = getItem(position);
        holder.tvBottomTitle.setVisibility(View.VISIBLE);
        // The name and vice_title are joined with a space; a null vice_title is shown as the text
        // "null" by string concatenation.
        holder.tvBottomTitle.setText(data.getName() + " " + data.getVice_title());
        //角标
        if (data.getOtt_watchtype().equals("0")){
            holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
            holder.iv_label_one.setVisibility(View.VISIBLE);
        } else {
            holder.iv_label_one.setVisibility(View.GONE);
        }
        // Null-tolerant check: "1" and "2" show the self-control and play icons, while "3", "0",
        // null and other values leave the badge hidden.
        if ("0".equals(data.getVideotag())){
            holder.iv_label_two.setVisibility(View.GONE);
        } else if ("1".equals(data.getVideotag())){
            holder.iv_label_two.setImageResource(R.drawable.icon_video_selfcontrol);
            holder.iv_label_two.setVisibility(View.VISIBLE);
        } else if ("2".equals(data.getVideotag())){
            holder.iv_label_two.setImageResource(R.drawable.icon_video_play);
            holder.iv_label_two.setVisibility(View.VISIBLE);
        } else if ("3".equals(data.getVideotag())){
            holder.iv_label_two.setVisibility(View.GONE);
            holder.iv_label_two.setImageResource(R.drawable.icon_video_recommend);
        } else {
            holder.iv_label_two.setVisibility(View.GONE);
        }
        holder.ivImg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On focus, the title may wrap to two lines and it and the tile switch to the main
                // colour. On focus loss, the title goes back to one line on a grey background and
                // the tile gets its drawable background again.
                if (hasFocus) {
                    if (listener != null) {
                        // Gets the focused view and the position captured at bind time.
                        listener.onItemFocusView(v, position);
                    }
                    holder.tvBottomTitle.setVisibility(View.VISIBLE);
                    holder.tvBottomTitle.setSingleLine(false);
                    holder.tvBottomTitle.setMaxLines(2);
                    holder.tvBottomTitle.setVisibility(View.VISIBLE);
                    holder.tvBottomTitle.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                    holder.rlParent.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                } else {
                    holder.rlParent.setBackgroundResource(R.drawable.background);
                    holder.tvBottomTitle.setVisibility(View.VISIBLE);
                    holder.tvBottomTitle.setSingleLine(true);
                    holder.tvBottomTitle.setBackgroundColor(mContext.getResources().getColor(R.color.rgb_4a4a4a));
                }
            }
        });
        // Prefers img_ott when it is non-empty and falls back to img when that is non-null; both
        // go through SourceFactory.wrapPath before loading.
        if (!TextUtils.isEmpty(data.getImg_ott())) {
            Glide.with(mContext).load(SourceFactory.wrapPath(data.getImg_ott())).placeholder(R.drawable.default_vertical_bg)
                    .error(R.drawable.default_vertical_bg).into(holder.ivImg);
        } else {
            if (data.getImg() != null) {
                Glide.with(mContext).load(SourceFactory.wrapPath(data.getImg())).placeholder(R.drawable.default_vertical_bg)
                        .error(R.drawable.default_vertical_bg).into(holder.ivImg);
            }
        }

        if (listener != null) {
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time from the holder's current layout
                    // position.
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(pos);
                }
            });
        }
    }

    /**
     * Setting this before items are bound is what gives them click handlers; the focus handler
     * picks it up whenever focus changes.
     */
    public void setOnItemClickLister(OnItemListener mOnItemClickLitener) {
        this.listener = mOnItemClickLitener;
    }

    /**
     * Holds the poster, the two badges, the bottom title and the two RelativeLayouts that the
     * adapter resizes and recolours.
     */
    protected class MoreHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg, iv_label_one, iv_label_two;
        private TextView tvBottomTitle;
        private RelativeLayout rlParent, rlBaseParent;

        public MoreHolder(View itemView) {
            super(itemView);

            iv_label_one = (ImageView) itemView.findViewById(R.id.item_home_iv_label_one);
            iv_label_two = (ImageView) itemView.findViewById(R.id.item_home_iv_label_two);
            ivImg = (ImageView) itemView.findViewById(R.id.item_home_img);
            tvBottomTitle = (TextView) itemView.findViewById(R.id.item_home_tv_bottom_content);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.item_home_rl);
            rlBaseParent = (RelativeLayout) itemView.findViewById(R.id.ll_home_parent);
        }
    }

    public interface OnLoadMore {
        void onLoadMore();
    }
}
