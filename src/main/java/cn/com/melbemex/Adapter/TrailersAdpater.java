/*
 * Shows Movieclips as fixed-size poster cells sized so six fit across the screen.
 * BaseRecyclerAdapter supplies the items through getItem and getItemCount. The cell width is
 * computed once in the constructor and applied to each new holder, with the height set to a
 * 180:245 ratio. Each bind sets the combined title, loads the poster with Glide, and connects
 * focus and click on the poster to an optional OnItemClickLitener.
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

import cn.com.melbemex.Model.Movieclips;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.ScreenUtils;

import com.bumptech.glide.Glide;

public class TrailersAdpater extends BaseRecyclerAdapter<Movieclips> {
    private Context mContext;
    /**
     * Cell width in pixels, shared by every holder and computed only once, at construction.
     */
    private int paramsWidth;

    public TrailersAdpater(Context context) {
        super(context);
        this.mContext = context;

        int width = ScreenUtils.getScreenWidth(context);
        // Screen width minus two 20dp outer margins and five 12dp gaps, split into six columns.
        // For example, on a 1920px screen where 20dp is 30px and 12dp is 18px, (1920 - 60 - 90) /
        // 6 = 295.
        paramsWidth = (width - ScreenUtils.dp2px(mContext, 20f) * 2 - ScreenUtils.dp2px(mContext, 12f) * 5) / 6;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HomeHolder viewHolder = new HomeHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_detail, parent, false));
        // 宽高比按 180:245 设置

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.rlParent.getLayoutParams();
        params.width = paramsWidth;
        // Multiplying before dividing keeps integer precision. A width of 295 gives 295 * 245 /
        // 180 = 401 after truncation.
        params.height = paramsWidth * 245 / 180;
        viewHolder.rlParent.setLayoutParams(params);

        // The base container gets the same width but keeps its layout height.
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
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        final HomeHolder holder = (HomeHolder) viewHolder;
        final Movieclips data = getItem(position);

        // The time and upper title are hidden. The bottom title always shows the name followed by
        // idxrec_title.
        holder.tvTime.setVisibility(View.GONE);
        holder.tvTitle.setText(data.getName());
        holder.tvTitle.setVisibility(View.GONE);
        holder.tvBottomTitle.setVisibility(View.VISIBLE);
        holder.tvBottomTitle.setText(data.getName() + " " + data.getIdxrec_title());

        holder.ivImg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (listener != null) {
                    // Reports the position captured at bind time, whereas the click handler reads
                    // the layout position when clicked.
                    listener.onItemFocus(position, hasFocus);
                }

                // When focused, the bottom title wraps to two lines and it and the container take
                // the main color. When not focused, the title is single-line on rgb_4a4a4a and the
                // container is transparent.
                if (holder.ivImg.hasFocus()) {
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

        // img_ott is preferred and img is the fallback. If both are missing the view is cleared, so
        // a recycled view keeps no previous image.
        if (!TextUtils.isEmpty(data.getImg_ott())) {
            // img_ott is preferred and img is the fallback. Both show default_vertical_bg while
            // loading and on failure.
            Glide.with(mContext).load(SourceFactory.wrapPath(data.getImg_ott()))
                    .placeholder(R.drawable.default_vertical_bg)
                    .error(R.drawable.default_vertical_bg)
                    .into(holder.ivImg);
        } else if (data.getImg() != null) {
            Glide.with(mContext).load(SourceFactory.wrapPath(data.getImg()))
                    .placeholder(R.drawable.default_vertical_bg)
                    .error(R.drawable.default_vertical_bg)
                    .into(holder.ivImg);
        } else {
            Glide.clear(holder.ivImg);
        }

        // Attached only if the listener is set before binding. Rows bound earlier get no click
        // handling until they are bound again.
        if (listener != null) {
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position at click time keeps the index right even if items moved
                    // since this bind.
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(pos);

                }
            });
        }


    }

    /**
     * Shared by the focus and click handlers, and reachable from the package.
     */
    OnItemClickLitener listener;

    public void setOnItemClickLister(OnItemClickLitener listener) {
        this.listener = listener;
    }


    /**
     * Finds each child view once per inflated cell. rlParent receives the full poster size and
     * rlBaseParent only the width.
     */
    protected class HomeHolder extends RecyclerView.ViewHolder {

        private ImageView iv_label_one;
        private ImageView iv_label_two;
        private ImageView ivImg;
        private TextView tvBottomTitle;
        private TextView tvTime;
        private TextView tvTitle;
        private RelativeLayout rlParent;
        private RelativeLayout rlBaseParent;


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
        }
    }

    /**
     * onItemFocus fires on every focus change of a poster, both when it gains focus and when it
     * loses it.
     */
    public interface OnItemClickLitener {
        void onItemClick(int position);
        void onItemFocus(int position, boolean hasFocuse);
    }
}
