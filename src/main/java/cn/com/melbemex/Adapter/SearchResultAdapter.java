/*
 * Lays out search results as a grid of fixed-size poster cells sized to fit six across the screen,
 * filling each cell from a Vdpropertylist item that the base class's getItem returns. The cell
 * width is computed once in the constructor and applied to every new holder in onCreateViewHolder,
 * so all cells share one size. onBindViewHolder sets the title, two label icons, the cover image,
 * and focus and click listeners; the focus listener switches the title's line count and the
 * background colours. Clicks go to the OnItemListener stored by setOnItemClickLister, which must
 * be set before rows are bound for those rows to react.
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

/**
 * 搜索结果适配器，每行6个
 */
public class SearchResultAdapter extends BaseRecyclerAdapter<Vdpropertylist> {

    /**
     * Cell width is the screen width minus twice dp2px(45) and five times dp2px(11), divided by 6
     * with integer division; e.g. 1920 with dp2px giving 45 and 11 yields (1920 − 90 − 55) / 6 =
     * 295.
     */
    public SearchResultAdapter(Context context) {
        super(context);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        paramsWidth = (screenWidth - ScreenUtils.dp2px(mContext,45)*2 - ScreenUtils.dp2px(mContext,11)*5)/6 ;
    }

    /**
     * Shared cell width in pixels, set once in the constructor and read by onCreateViewHolder for
     * every holder.
     */
    private int paramsWidth;
    /**
     * Click callback; while it is null, rows are bound without a click listener.
     */
    OnItemListener listener;
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SearchHolder viewHolder = new SearchHolder(LayoutInflater.from(
                mContext).inflate(R.layout.item_recycler_search_result,
                parent, false));
        //图片宽高比 165*225
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.ivImg.getLayoutParams();
        params.width = paramsWidth;
        params.height = paramsWidth*225/165;
        viewHolder.ivImg.setLayoutParams(params);

        // The outer cell uses a 165:285 ratio instead, so for width 295 it is 295*285/165 = 509,
        // taller than the poster.
        RelativeLayout.LayoutParams baseParams = (RelativeLayout.LayoutParams) viewHolder.rlBaseParent.getLayoutParams();
        baseParams.width = paramsWidth;
        baseParams.height = paramsWidth*285/165;
        viewHolder.rlBaseParent.setLayoutParams(baseParams);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder,
                                 int position) {
        final SearchHolder holder = (SearchHolder) viewHolder;
        final Vdpropertylist data = getItem(position);
        // Every branch below sets visibility explicitly because a recycled holder keeps whatever
        // state the previous item left on it.
        holder.tvBottomTitle.setVisibility(View.VISIBLE);
        holder.tvBottomTitle.setText(data.getName() + " " + data.getVice_title());
        //第一个VIP标签
        if (data.getOtt_watchtype().equals("0")) {
            holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
            holder.iv_label_one.setVisibility(View.VISIBLE);
        } else if (data.getOtt_watchtype().equals("1")) {
            holder.iv_label_one.setVisibility(View.GONE);
            holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
        } else {
            holder.iv_label_one.setVisibility(View.GONE);
        }
        // 第二个标签栏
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
        } else{
            holder.iv_label_two.setVisibility(View.GONE);
        }

        // A new listener replaces the previous one on each bind, and it reads the captured holder,
        // so it only styles the views of its own row.
        holder.ivImg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        //获取焦点：标题最多两行，背景高亮
                        holder.tvBottomTitle.setVisibility(View.VISIBLE);
                        holder.tvBottomTitle.setSingleLine(false);
                        holder.tvBottomTitle.setMaxLines(2);
                        holder.tvBottomTitle.setVisibility(View.VISIBLE);
                        holder.tvBottomTitle.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                        holder.rlParent.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                    } else {
                        holder.rlParent.setBackgroundResource(R.drawable.background);
                        //失去焦点：标题单行，恢复默认背景
                        holder.tvBottomTitle.setVisibility(View.VISIBLE);
                        holder.tvBottomTitle.setSingleLine(true);
                        holder.tvBottomTitle.setBackgroundColor(mContext.getResources().getColor(R.color.rgb_4a4a4a));
                    }
                }
        });

        // 封面,开启线程加载图片
        if (!TextUtils.isEmpty(data.getImg_ott())) {
            Glide.with(mContext).load(SourceFactory.wrapPath(data.getImg_ott())).placeholder(R.drawable.default_vertical_bg).error(R.drawable.default_vertical_bg).into(holder.ivImg);
        } else if (data.getImg() != null) {
            Glide.with(mContext).load(SourceFactory.wrapPath(data.getImg())).placeholder(R.drawable.default_vertical_bg).error(R.drawable.default_vertical_bg).into(holder.ivImg);
        } else {
            // Clearing cancels any request still pending from the item this recycled holder showed
            // before, so an old cover cannot land on this row.
            Glide.clear(holder.ivImg);
        }


        // The listener is checked at bind time, so one set after rows are bound reaches them only
        // when they are bound again.
        if (listener != null) {
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at bind, so it stays
                    // right if items moved after binding.
                    int pos = holder.getLayoutPosition();
                    listener.onItemClick(pos);
                }
            });
        }
    }

    /**
     * Stores the callback that later onBindViewHolder calls attach to each poster.
     */
    public void setOnItemClickLister(OnItemListener mOnItemClickLitener) {
        this.listener = mOnItemClickLitener;
    }

    /**
     * Looks up every child view once per holder so that binds do not repeat findViewById.
     */
    protected class SearchHolder extends RecyclerView.ViewHolder {
        private ImageView iv_label_one,iv_label_two,ivImg;
        private TextView tvBottomTitle;
        private RelativeLayout rlParent,rlBaseParent;

        public SearchHolder(View itemView) {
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
