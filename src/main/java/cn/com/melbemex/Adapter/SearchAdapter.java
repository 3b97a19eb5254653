/*
 * Shows search results (Vdpropertylist) as six-per-row portrait tiles, each a poster above a
 * caption. The constructor works out the tile width. onCreateViewHolder sets both the poster size
 * and the outer container size from that width. onBindViewHolder sets the caption, the watch-type
 * and video-tag badges, the poster, and the focus and click handlers. Focus only restyles the
 * tile; clicks go to the OnItemListener with the holder's current layout position.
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
import cn.com.melbemex.Model.Vdpropertylist;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.ScreenUtils;

import com.bumptech.glide.Glide;

public class SearchAdapter extends BaseRecyclerAdapter<Vdpropertylist> {
    OnItemListener listener;
    private int paramsWidth;

    public SearchAdapter(Context context) {
        super(context);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // The outer margin is 20dp + 25dp = 45dp on each side, with five 11dp gaps between the six
        // columns. Example: at 1920 px with dp2px doubling its input, (1920 - 180 - 110) / 6 =
        // 1630 / 6 = 271 px.
        paramsWidth = (screenWidth - ScreenUtils.dp2px(mContext, 20 + 25) * 2
                - ScreenUtils.dp2px(mContext, 11) * 5) / 6;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final SearchHolder viewHolder = new SearchHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_search, parent, false));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.ivImg.getLayoutParams();
        params.width = paramsWidth;
        // The poster uses a 225:165 height-to-width ratio: 271 * 225 / 165 = 369 px.
        params.height = paramsWidth * 225 / 165;
        viewHolder.ivImg.setLayoutParams(params);

        RelativeLayout.LayoutParams baseParams = (RelativeLayout.LayoutParams) viewHolder.rlBaseParent.getLayoutParams();
        baseParams.width = paramsWidth;
        // The outer container is 285:165 of the width, which leaves room below the poster for the
        // caption: 271 * 285 / 165 = 468 px.
        baseParams.height = paramsWidth * 285 / 165;
        viewHolder.rlBaseParent.setLayoutParams(baseParams);
        return viewHolder;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final SearchHolder holder = (SearchHolder) viewHolder;
        Vdpropertylist data = getItem(position);
        holder.tvBottomTitle.setVisibility(View.VISIBLE);
        // The subtitle is always added after a space; there is no check for an empty subtitle as
        // in the other adapters.
        holder.tvBottomTitle.setText(data.getName() + " " + data.getVice_title());
        // Takes the badge from ott_watchtype: "0" shows the VIP badge, and any other value hides
        // it.
        if (data.getOtt_watchtype().equals("0")) {
            holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
            holder.iv_label_one.setVisibility(View.VISIBLE);
        } else if (data.getOtt_watchtype().equals("1")) {
            holder.iv_label_one.setVisibility(View.GONE);
            holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
        } else {
            holder.iv_label_one.setVisibility(View.GONE);
        }
        // Tags "1" and "2" show their badges, and every other value, null included, hides the
        // second badge.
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
        // Set again on every bind for the reused holder. Gaining focus lets the caption use two
        // lines and paints the caption and the inner layout in the main color.
        holder.ivImg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.tvBottomTitle.setVisibility(View.VISIBLE);
                    holder.tvBottomTitle.setSingleLine(false);
                    holder.tvBottomTitle.setMaxLines(2);
                    holder.tvBottomTitle.setVisibility(View.VISIBLE);
                    holder.tvBottomTitle.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                    holder.rlParent.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                } else {
                    // Losing focus restores the drawable background instead of clearing to
                    // transparent, and sets the caption back to a single grey line.
                    holder.rlParent.setBackgroundResource(R.drawable.background);
                    holder.tvBottomTitle.setVisibility(View.VISIBLE);
                    holder.tvBottomTitle.setSingleLine(true);
                    holder.tvBottomTitle.setBackgroundColor(mContext.getResources().getColor(R.color.rgb_4a4a4a));
                }

            }
        });
        // Uses img_ott if it is non-empty, otherwise img if it is non-null; with neither, the
        // reused view is cleared.
        if (!TextUtils.isEmpty(data.getImg_ott())) {
            Glide.with(mContext).load(SourceFactory.wrapPath(data.getImg_ott())).placeholder(R.drawable.default_vertical_bg)
                    .error(R.drawable.default_vertical_bg).into(holder.ivImg);
        } else if (data.getImg() != null) {
            Glide.with(mContext).load(SourceFactory.wrapPath(data.getImg())).placeholder(R.drawable.default_vertical_bg)
                    .error(R.drawable.default_vertical_bg).into(holder.ivImg);
        } else {
            Glide.clear(holder.ivImg);
        }
        // Attached only if a listener is set when this row is bound. The position is read at click
        // time.
        if (listener != null) {
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(pos);
                }
            });
        }
    }

    protected class SearchHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg;
        private TextView tvBottomTitle;
        private RelativeLayout rlParent;
        private RelativeLayout rlBaseParent;
        private ImageView iv_label_one;
        private ImageView iv_label_two;

        public SearchHolder(View itemView) {
            super(itemView);
            iv_label_one = itemView.findViewById(R.id.item_home_iv_label_one);
            iv_label_two = itemView.findViewById(R.id.item_home_iv_label_two);
            ivImg = (ImageView) itemView.findViewById(R.id.item_home_img);
            tvBottomTitle = (TextView) itemView.findViewById(R.id.item_home_tv_bottom_content);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.item_home_rl);
            rlBaseParent = (RelativeLayout) itemView.findViewById(R.id.ll_home_parent);
        }
    }

    /**
     * The field is read again on each click, so replacing the listener affects rows that already
     * have a click handler.
     */
    public void setOnItemClickLister(OnItemListener mOnItemClickLitener) {
        this.listener = mOnItemClickLitener;
    }
}
