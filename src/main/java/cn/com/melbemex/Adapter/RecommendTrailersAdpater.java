/*
 * Shows Recommendvideo items as portrait tiles, six per row. The constructor works out the tile
 * width, onCreateViewHolder sizes each holder's image container and outer container to it, and
 * onBindViewHolder sets the bottom title, the poster and the focus and click handlers. Focus
 * changes do two things: they are reported through OnItemClickLitener, and they switch the title
 * between a highlighted two-line style and a grey single-line style. Clicks report the holder's
 * current layout position.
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

import cn.com.melbemex.Model.Recommendvideo;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.ScreenUtils;

import com.bumptech.glide.Glide;

public class RecommendTrailersAdpater extends BaseRecyclerAdapter<Recommendvideo> {
    /**
     * Optional. It is checked before each focus report and before attaching a click handler.
     */
    OnItemClickLitener listener;
    /**
     * Holds the constructor's context, which is used for inflation, color lookups and Glide.
     */
    private Context mContext;
    private int paramsWidth;

    public RecommendTrailersAdpater(Context context) {
        super(context);
        mContext = context;
        int screenWidth = ScreenUtils.getScreenWidth(context);
        // Takes two 20dp outer margins and five 12dp gaps off the screen width, then splits the
        // rest six ways. Example: with a 1920 px screen and dp2px doubling its input, (1920 - 80 -
        // 120) / 6 = 1720 / 6 = 286 px after truncation.
        paramsWidth = (screenWidth - ScreenUtils.dp2px(mContext, 20) * 2
                - ScreenUtils.dp2px(mContext, 12) * 5) / 6;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final HomeHolder viewHolder = new HomeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_detail, parent, false));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.rlParent.getLayoutParams();
        params.width = paramsWidth;
        // The tile is taller than it is wide, with a 245:180 height-to-width ratio: 286 * 245 /
        // 180 = 389 px.
        params.height = paramsWidth * 245 / 180;
        viewHolder.rlParent.setLayoutParams(params);

        // Only the width of the outer container is fixed; its height is left as the layout gives
        // it.
        RelativeLayout.LayoutParams baseParams = (RelativeLayout.LayoutParams) viewHolder.rlBaseParent.getLayoutParams();
        baseParams.width = paramsWidth;
        viewHolder.rlBaseParent.setLayoutParams(baseParams);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final HomeHolder holder = (HomeHolder) viewHolder;
        final Recommendvideo data = getItem(position);
        // Rows are reused, so these visibilities are reset on every bind. In the end the title and
        // time are hidden and the bottom title is shown.
        holder.tvTitle.setVisibility(View.VISIBLE);
        holder.tvTitle.setVisibility(View.GONE);
        holder.tvBottomTitle.setVisibility(View.VISIBLE);
        holder.tvTime.setVisibility(View.GONE);
        // Shows the name, followed by a space and the subtitle only when the subtitle is
        // non-empty.
        if (!TextUtils.isEmpty(data.getVice_title())) {
            holder.tvBottomTitle.setText(data.getName() + " " + data.getVice_title());
        } else {
            holder.tvBottomTitle.setText(data.getName());
        }
        holder.ivImg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reports both gaining and losing focus, using the position captured at bind time.
                // select is true only for the first item, and lose is always false. hasFocus is
                // not passed on.
                if (listener != null) {
                    if (position == 0) {
                        listener.OnItemFocus(position, true, false);
                    } else {
                        listener.OnItemFocus(position, false, false);
                    }
                }
                // Gaining focus allows the bottom title two lines and paints it and the outer
                // container in the main color. Losing focus clears the container, keeps a single
                // line and sets a grey background.
                if (hasFocus) {
                    holder.tvBottomTitle.setVisibility(View.VISIBLE);
                    holder.tvBottomTitle.setSingleLine(false);
                    holder.tvBottomTitle.setMaxLines(2);
                    holder.tvTitle.setVisibility(View.GONE);
                    holder.tvBottomTitle.setVisibility(View.VISIBLE);

                    holder.tvBottomTitle.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                    holder.rlBaseParent.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                } else {
                    holder.rlBaseParent.setBackgroundColor(Color.TRANSPARENT);
                    holder.tvTitle.setVisibility(View.GONE);
                    holder.tvBottomTitle.setVisibility(View.VISIBLE);
                    holder.tvBottomTitle.setSingleLine(true);
                    holder.tvBottomTitle.setBackgroundColor(mContext.getResources().getColor(R.color.rgb_4a4a4a));
                }
            }
        });
        // img_ott is preferred when non-empty, then img when non-null. If neither is set, the view
        // is cleared.
        if (!TextUtils.isEmpty(data.getImg_ott())) {
            Glide.with(mContext).load(SourceFactory.wrapPath(data.getImg_ott())).placeholder(R.drawable.default_vertical_bg)
                    .error(R.drawable.default_vertical_bg).into(holder.ivImg);
        } else if (data.getImg() != null) {
            Glide.with(mContext).load(SourceFactory.wrapPath(data.getImg())).placeholder(R.drawable.default_vertical_bg)
                    .error(R.drawable.default_vertical_bg).into(holder.ivImg);
        } else {
            Glide.clear(holder.ivImg);
        }
        // Attached only if a listener is set at bind time. The position is read when the click
        // happens, not captured at bind time.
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

    protected class HomeHolder extends RecyclerView.ViewHolder {
        private ImageView ivImg;
        private TextView tvBottomTitle;
        private TextView tvTitle;
        private TextView tvTime;
        private RelativeLayout rlParent;
        private RelativeLayout rlBaseParent;
        private ImageView iv_label_one;
        private ImageView iv_label_two;

        public HomeHolder(View itemView) {
            super(itemView);
            iv_label_one = itemView.findViewById(R.id.item_home_iv_label_one);
            iv_label_two = itemView.findViewById(R.id.item_home_iv_label_two);
            ivImg = (ImageView) itemView.findViewById(R.id.item_home_img);
            tvBottomTitle = (TextView) itemView.findViewById(R.id.item_home_tv_bottom_content);
            tvTime = (TextView) itemView.findViewById(R.id.item_home_tv_time);
            tvTitle = (TextView) itemView.findViewById(R.id.item_home_title);
            rlParent = (RelativeLayout) itemView.findViewById(R.id.item_home_rl);
            rlBaseParent = (RelativeLayout) itemView.findViewById(R.id.ll_home_parent);
        }
    }

    public void setOnItemClickLister(OnItemClickLitener mOnItemClickLitener) {
        this.listener = mOnItemClickLitener;
    }

    /**
     * Callback for item clicks and for focus changes on any item.
     */
    public interface OnItemClickLitener {
        void onItemClick(int pos);

        void OnItemFocus(int pos, boolean select, boolean lose);
    }
}
