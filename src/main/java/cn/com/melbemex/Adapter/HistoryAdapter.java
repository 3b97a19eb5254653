/*
 * Binds VideoEntity items from BaseRecyclerAdapter into fixed-size poster tiles laid out six to a
 * row, each with a title, a VIP badge and a tag badge. Tile size is computed once in the
 * constructor from screen width and applied to each new holder in onCreateViewHolder. Each bind
 * sets the badges, loads the poster through SourceFactory.wrapPath, and wires focus and click
 * handlers that forward to the OnItemListener given to setOnItemClickLister; that listener must be
 * set before binding for clicks to be wired.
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

public class HistoryAdapter extends BaseRecyclerAdapter<VideoEntity> {
    public HistoryAdapter(Context context) {
        super(context);
        // Example at a density where 45 dp is 90 px and 11 dp is 22 px, on a 1920 px screen: (1920
        // - 180 - 110) / 6 = 271 px after integer division.
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // 一行6个条目，减去两侧边距和5个间隔后平分
        paramsWidth = (screenWidth - ScreenUtils.dp2px(mContext, 45) * 2 - ScreenUtils.dp2px(mContext, 11) * 5) / 6;
    }

    /**
     * Tile width in pixels, shared by every holder this adapter creates.
     */
    private int paramsWidth;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final MoreHolder viewHolder = new MoreHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_search, parent, false));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.ivImg.getLayoutParams();
        params.width = paramsWidth;
        // The poster keeps a 165:225 width-to-height ratio; with a 271 px width that gives 60975 /
        // 165 = 369 px.
        params.height = paramsWidth * 225 / 165;
        viewHolder.ivImg.setLayoutParams(params);

        RelativeLayout.LayoutParams baseParams = (RelativeLayout.LayoutParams) viewHolder.rlBaseParent.getLayoutParams();
        baseParams.width = paramsWidth;
        // The whole tile uses a 165:285 ratio, taller than the poster; 271 px wide gives 77235 /
        // 165 = 468 px.
        baseParams.height = paramsWidth * 285 / 165;
        viewHolder.rlBaseParent.setLayoutParams(baseParams);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final MoreHolder holder = (MoreHolder) viewHolder;
        final VideoEntity data = getItem(position);

        holder.tvBottomTitle.setVisibility(View.VISIBLE);
        holder.tvBottomTitle.setText(data.getName() + " " + data.getVice_title());

        // An ott_watchtype of "0" shows the VIP badge and any other value hides it; every branch
        // sets visibility so a recycled holder drops the badge of its last item.
        if (data.getOtt_watchtype().equals("0")) {
            holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
            holder.iv_label_one.setVisibility(View.VISIBLE);
        } else {
            holder.iv_label_one.setVisibility(View.GONE);
        }

        // Tag 1 shows the self-control icon and 2 the play icon; 0, 3 and any other value leave
        // the badge hidden, with tag 3 only swapping in the recommend image behind the hidden
        // view.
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

        holder.ivImg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The listener hears of both focus gain and focus loss, with the position captured
                // at this bind.
                if (listener != null) {
                    listener.onItemFocusView(v, position);
                }
                // A focused tile lets its title wrap to two lines on the main color; losing focus
                // restores one line on grey and puts back the background drawable.
                if (hasFocus) {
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
        // img_ott wins when non-empty and img is the fallback when non-null; with neither, no load
        // is started for this bind.
        if (!TextUtils.isEmpty(data.getImg_ott())) {
            Glide.with(mContext).load(SourceFactory.wrapPath(data.getImg_ott()))
                    .placeholder(R.drawable.default_vertical_bg)
                    .error(R.drawable.default_vertical_bg)
                    .into(holder.ivImg);
        } else if (data.getImg() != null) {
            Glide.with(mContext).load(SourceFactory.wrapPath(data.getImg()))
                    .placeholder(R.drawable.default_vertical_bg)
                    .error(R.drawable.default_vertical_bg)
                    .into(holder.ivImg);
        }
        if (listener != null) {
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time so the reported position matches the current layout.
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(pos);
                }
            });
        }
    }

    OnItemListener listener;

    public interface OnLoadMore {
        void onLoadMore();
    }

    public void setOnItemClickLister(OnItemListener mOnItemClickLitener) {
        this.listener = mOnItemClickLitener;
    }

    /**
     * Holder
     */
    protected class MoreHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg;//图标
        private TextView tvBottomTitle;//底部小视图的标题
        private RelativeLayout rlParent;
        private RelativeLayout rlBaseParent;//布局
        private ImageView iv_label_one;//视频标签图标1
        private ImageView iv_label_two;//视频标签图标2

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


}
