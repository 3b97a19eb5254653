/*
 * Binds Onlinelist items into home-screen tiles sized six to a row, where an item whose add_type
 * is "1" becomes a "more" tile (llMore) instead of a poster. For poster tiles the bind fills the
 * title, the airing time or episode count, VIP and tag badges, and loads the image through
 * SourceFactory.wrapPath. Focus changes restyle the tile and report to OnItemClickLitener with
 * first and last flags, and clicks on either the poster or the more tile report the current
 * position. The listener must be set through setOnItemClickLister before rows bind, since handlers
 * are attached only when it is present.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.melbemex.Model.Onlinelist;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.ScreenUtils;

import com.bumptech.glide.Glide;

/**
 * 首页的adapter
 */
public class HomeAdpater extends BaseRecyclerAdapter<Onlinelist> {
    public HomeAdpater(Context context) {
        super(context);
        mContext = context;
        // With 20 dp at 40 px and 12 dp at 24 px on a 1920 px screen: (1920 - 80 - 120) / 6 = 286
        // px, the integer division dropping the remainder.
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // 一行6个条目，减去两侧边距和5个间隔后平分
        paramsWidth = (screenWidth - ScreenUtils.dp2px(mContext, 20) * 2 - ScreenUtils.dp2px(mContext, 12) * 5) / 6;
    }

    /**
     * This class declares its own mContext, assigned in the constructor, and every Context use
     * below reads it.
     */
    private Context mContext;
    private int paramsWidth;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final HomeHolder viewHolder = new HomeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_home, parent, false));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.rlParent.getLayoutParams();
        params.width = paramsWidth;
        // The poster area keeps a 180:245 ratio, so a 286 px width gives 70070 / 180 = 389 px;
        // only the width of rlBaseParent is set below, and its height is left to the layout.
        params.height = paramsWidth * 245 / 180;
        viewHolder.rlParent.setLayoutParams(params);

        RelativeLayout.LayoutParams baseParams = (RelativeLayout.LayoutParams) viewHolder.rlBaseParent.getLayoutParams();
        baseParams.width = paramsWidth;
        viewHolder.rlBaseParent.setLayoutParams(baseParams);
        return viewHolder;
    }


    /**
     * onItemClick gets the holder's layout position at tap time; OnItemFocus gets the position
     * captured at bind plus whether it is the first or the last item.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);

        void OnItemFocus(int position, boolean isfirst, boolean islast);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final HomeHolder holder = (HomeHolder) viewHolder;
        final Onlinelist data = getItem(position);

        // Poster tiles fill the title, time and badges here, while more tiles hide all of them;
        // the add_type check further down repeats this hiding.
        if (!"1".equals(data.getAdd_type())) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvBottomTitle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getPutawaytime())) {
                holder.tvTime.setVisibility(View.VISIBLE);
                holder.tvTime.setText(data.getPutawaytime());
            } else {
                holder.tvTime.setVisibility(View.GONE);
            }
            // For cid "2" the time text becomes an episode count: is_end "1" with collect 24 gives
            // "24集全", otherwise "更新至第24集". Visibility still follows putawaytime, so with an empty
            // putawaytime the count is set but not shown.
            if ("2".equals(data.getCid())){
                if("1".equals(data.getIs_end()))
                {
                    holder.tvTime.setText( data.getCollect()+"集全");
                }else{
                    holder.tvTime.setText("更新至第" + data.getCollect() + "集");
                }
            }
            holder.tvTitle.setText(data.getName() + " " + data.getVice_title());
            holder.tvBottomTitle.setText(data.getName() + " " + data.getVice_title());

            // Watch type "0" shows the VIP badge, while "1" and any other value hide it, with "1"
            // only loading the free icon behind the hidden view.
            if (data.getWatchtype().equals("0")) {
                holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
                holder.iv_label_one.setVisibility(View.VISIBLE);
            } else if (data.getWatchtype().equals("1")) {
                holder.iv_label_one.setVisibility(View.GONE);
                holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
            } else {
                holder.iv_label_one.setVisibility(View.GONE);
            }

            // Tag 1 shows the self-control icon and 2 the play icon; 0, 3 and other values hide
            // the badge.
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

        } else {
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);
            holder.tvBottomTitle.setVisibility(View.GONE);
            holder.iv_label_one.setVisibility(View.GONE);
            holder.iv_label_two.setVisibility(View.GONE);
        }

        holder.ivImg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener != null) {
                    // The last-item check runs first, so in a one-item list position 0 reports
                    // (false, true). The flags are sent on focus loss as well as gain, and
                    // getItemCount is read when focus moves, not at bind.
                    if (position == getItemCount() - 1) {
                        listener.OnItemFocus(position, false, true);
                    } else if (position == 0) {
                        listener.OnItemFocus(position, true, false);
                    } else {
                        listener.OnItemFocus(position, false, false);
                    }

                }

                // On focus, poster tiles unfold the bottom title to two lines on the main color
                // while more tiles keep it hidden; in both cases the outer layout turns the main
                // color.
                if (hasFocus) {
                    if (!"1".equals(data.getAdd_type())) {
                        holder.tvBottomTitle.setVisibility(View.VISIBLE);
                        holder.tvBottomTitle.setSingleLine(false);
                        holder.tvBottomTitle.setMaxLines(2);
                        holder.tvTitle.setVisibility(View.GONE);
                        holder.tvBottomTitle.setVisibility(View.VISIBLE);
                        holder.tvBottomTitle.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                    } else {
                        holder.tvTitle.setVisibility(View.GONE);
                        holder.tvBottomTitle.setVisibility(View.GONE);
                    }
                    holder.rlBaseParent.setBackgroundColor(mContext.getResources().getColor(R.color.main));//得到焦点时改变背景颜色

                } else {
                    // Focus loss returns poster tiles to a one-line grey title and keeps the title
                    // hidden on more tiles.
                    holder.rlBaseParent.setBackgroundColor(Color.TRANSPARENT);//没有得到焦点时,还原背景颜色，设置一个透明的颜色
                    if ("1".equals(data.getAdd_type())){
                        holder.tvBottomTitle.setVisibility(View.GONE);
                    }else {
                        holder.tvTitle.setVisibility(View.GONE);
                        holder.tvBottomTitle.setVisibility(View.VISIBLE);
                        holder.tvBottomTitle.setSingleLine(true);
                        holder.tvBottomTitle.setBackgroundColor(mContext.getResources().getColor(R.color.rgb_4a4a4a));
                    }
                }
            }
        });
        // The more tile has its own focus handler that only toggles the outer background and does
        // not notify the listener.
        holder.llMore.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.rlBaseParent.setBackgroundColor(mContext.getResources().getColor(R.color.main));

                } else {
                    holder.rlBaseParent.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
        if ("1".equals(data.getAdd_type())) {
            // The more tile is 180:280, so a 286 px width gives 80080 / 180 = 444 px. Showing
            // llMore and hiding rlParent are set on each bind because holders are reused across
            // both kinds of tile.
            RelativeLayout.LayoutParams moreParams = (RelativeLayout.LayoutParams) holder.llMore.getLayoutParams();
            moreParams.width = paramsWidth;
            moreParams.height = paramsWidth * 280 / 180;
            holder.llMore.setLayoutParams(moreParams);
            holder.llMore.setVisibility(View.VISIBLE);
            holder.rlParent.setVisibility(View.GONE);

            holder.tvTitle.setVisibility(View.GONE);
            holder.tvTime.setVisibility(View.GONE);

            holder.tvBottomTitle.setVisibility(View.GONE);

            holder.iv_label_one.setVisibility(View.GONE);
            holder.iv_label_two.setVisibility(View.GONE);

        } else {
            holder.llMore.setVisibility(View.GONE);
            holder.rlParent.setVisibility(View.VISIBLE);
            // img_ott wins when non-empty and img is the fallback when non-null; with neither, no
            // load starts.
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
        }


        // Both the poster and the more tile report through onItemClick, with the layout position
        // read at tap time.
        if (listener != null) {
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(pos);
                }
            });
            holder.llMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(pos);
                }
            });
        }
    }

    OnItemClickLitener listener;

    public void setOnItemClickLister(OnItemClickLitener mOnItemClickLitener) {
        this.listener = mOnItemClickLitener;
    }

    /**
     * Holder
     */
    protected class HomeHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg;//图标
        /**
         * Top title, which every bind path leaves hidden.
         */
        private TextView tvTitle;
        /**
         * Shows the airing time or the episode count on poster tiles.
         */
        private TextView tvTime;
        private RelativeLayout rlParent;
        private TextView tvBottomTitle;//底部小视图的标题
        private RelativeLayout rlBaseParent;//布局
        private LinearLayout llMore;//点击虚拟更多栏目
        private ImageView iv_label_one;//视频标签图标1
        private ImageView iv_label_two;//视频标签图标2

        public HomeHolder(View itemView) {
            super(itemView);
            iv_label_one = (ImageView) itemView.findViewById(R.id.item_home_iv_label_one);
            iv_label_two = (ImageView) itemView.findViewById(R.id.item_home_iv_label_two);
            ivImg = (ImageView) itemView.findViewById(R.id.item_home_img);
            tvBottomTitle = (TextView) itemView.findViewById(R.id.item_home_tv_bottom_content);
            tvTime = (TextView) itemView.findViewById(R.id.item_home_tv_time);
            tvTitle = (TextView) itemView.findViewById(R.id.item_home_title);


            rlParent = (RelativeLayout) itemView.findViewById(R.id.item_home_rl);
            rlBaseParent = (RelativeLayout) itemView.findViewById(R.id.ll_home_parent);
            llMore = (LinearLayout) itemView.findViewById(R.id.ll_more);
        }
    }


}
