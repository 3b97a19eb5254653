/*
 * Binds a list of BannerBean to the cards of a cover-flow banner, each card showing the picture
 * from the wrapped bimg path and the banner's name. setBannerSelect records one position and
 * rebinds every card, so onBindViewHolder can give only that card the frame background and clear
 * it on all the others.
 */
package cn.com.melbemex.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.melbemex.Model.BannerBean;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;
import com.selrolia.coverflowview.ACoverFlowAdapter;

import java.util.List;

/**
 * The home banner's cards: one per BannerBean, its picture and name. While the banner has focus,
 * the card at the selected position is drawn with a frame.
 */
public class MyCoverFlowAdapter extends ACoverFlowAdapter<MyCoverFlowAdapter.BannerHolder> {
    private Context mContext;
    /**
     * Held as passed, not copied: the caller's later changes show after the next
     * notifyDataSetChanged, and the list must not be null because getCount reads its size.
     */
    private List<BannerBean> mList;
    /**
     * -1 matches no position, so no card is framed.
     */
    private int mSelectPosition = -1;

    public MyCoverFlowAdapter(Context context, List<BannerBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    /** focused false (or position -1) clears the selected card. */
    public void setBannerSelect(boolean focused, int position) {
        mSelectPosition = focused ? position : -1;
        notifyDataSetChanged();
    }

    @Override
    public BannerHolder onCreateViewHolder(ViewGroup parent) {
        return new BannerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(BannerHolder holder, int position) {
        BannerBean banner = mList.get(position);
        String url = SourceFactory.wrapPath(banner.getBimg());
        // A rebind for the selected state keeps the loaded picture instead of loading it again.
        if (!TextUtils.equals(url, (String) holder.ivBanner.getTag(R.id.iv_banner))) {
            holder.ivBanner.setTag(R.id.iv_banner, url);
            Glide.with(mContext)
                    .load(url)
                    .placeholder(R.drawable.default_horizontal_bg)
                    .error(R.drawable.default_horizontal_bg)
                    .into(holder.ivBanner);
        }
        holder.tvName.setText(banner.getName());
        // Resource 0 removes the background, so a card that lost the selection, or is reused for
        // another position, drops its frame; after setBannerSelect(true, 2) only card 2 gets
        // bg_banner_selected.
        holder.itemView.setBackgroundResource(position == mSelectPosition ? R.drawable.bg_banner_selected : 0);
    }

    static class BannerHolder extends ACoverFlowAdapter.ViewHolder {
        ImageView ivBanner;
        TextView tvName;

        BannerHolder(View itemView) {
            super(itemView);
            ivBanner = (ImageView) itemView.findViewById(R.id.iv_banner);
            tvName = (TextView) itemView.findViewById(R.id.tv_banner_name);
        }
    }
}
