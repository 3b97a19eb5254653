/*
 * Lays out a paged grid of recent-update tiles in six columns, with image and tile heights in
 * fixed ratios to a width computed from the screen. Each bind fills the title, VIP and tag labels
 * and the poster, and wires focus and click to an OnItemListener. Binding the row five from the
 * end asks an OnLoadMore callback for more data.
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
import cn.com.melbemex.Model.RecentUpdatesBean;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.ScreenUtils;

import com.bumptech.glide.Glide;

public class RecentUpdatesAdapter extends BaseRecyclerAdapter<RecentUpdatesBean> {

	/**
	 * Null until setOnItemClickLister; focus and click are forwarded only when it is set.
	 */
	OnItemListener listener;
	private int paramsWidth;
	/**
	 * Null until setOnLoadMore; while null, binding near the end requests nothing.
	 */
	private OnLoadMore onLoadMore;

	public RecentUpdatesAdapter(Context context) {
		super(context);
		int width = ScreenUtils.getScreenWidth(context);
		// Screen width minus two 45dp margins and five 11dp gaps, over six columns. For width 1920
		// with dp2px giving 90 and 22, (1920 - 180 - 110) / 6 = 271.
		paramsWidth = (width  - ScreenUtils.dp2px(mContext,45)*2 - ScreenUtils.dp2px(mContext,11)*5) / 6;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecentUpdatesHolder viewHolder = new RecentUpdatesHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recycler_search, parent, false));
		// The image takes a 225:165 height and the outer parent a 285:165 height at the same
		// width. A width of 271 gives 369 and 468 with integer division.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.ivImg.getLayoutParams();
		layoutParams.width = paramsWidth;
		layoutParams.height = (paramsWidth * 225 / 165);
		viewHolder.ivImg.setLayoutParams(layoutParams);
		//设置parent
		RelativeLayout.LayoutParams baseParams = (RelativeLayout.LayoutParams) viewHolder.rlBaseParent.getLayoutParams();
		baseParams.width = paramsWidth ;
		baseParams.height = (paramsWidth * 285 / 165);
		viewHolder.rlBaseParent.setLayoutParams(baseParams);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
		final RecentUpdatesHolder holder = (RecentUpdatesHolder) viewHolder;
		RecentUpdatesBean item = getItem(position);
		holder.tvBottomTitle.setVisibility(View.VISIBLE);
		// Name and idxrec_title joined by one space.
		holder.tvBottomTitle.setText(item.getName() + " " + item.getIdxrec_title());
		// getOtt_watchtype must be non-null. Only "0" shows the VIP icon, and any other value
		// hides it.
		if (item.getOtt_watchtype().equals("0")) {

			holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
			holder.iv_label_one.setVisibility(View.VISIBLE);
		} else {
			holder.iv_label_one.setVisibility(View.GONE);
		}
		// Tags "1" and "2" are visible. "3" is hidden after its icon is set, as are "0", null and
		// unknown values.
		if ("0".equals(item.getVideotag())) {
			holder.iv_label_two.setVisibility(View.GONE);
		} else if ("1".equals(item.getVideotag())) {
			holder.iv_label_two.setImageResource(R.drawable.icon_video_selfcontrol);
			holder.iv_label_two.setVisibility(View.VISIBLE);
		} else if ("2".equals(item.getVideotag())) {
			holder.iv_label_two.setImageResource(R.drawable.icon_video_play);
			holder.iv_label_two.setVisibility(View.VISIBLE);
		} else if ("3".equals(item.getVideotag())) {
			holder.iv_label_two.setVisibility(View.GONE);
			holder.iv_label_two.setImageResource(R.drawable.icon_video_recommend);

		} else {
			holder.iv_label_two.setVisibility(View.GONE);
		}
		holder.ivImg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Called on both gain and loss with the focused view and the bound position.
				if (listener != null) {
					listener.onItemFocusView(v, position);
				}
				if (hasFocus) {
					holder.tvBottomTitle.setVisibility(View.VISIBLE);
					holder.tvBottomTitle.setSingleLine(false);
					holder.tvBottomTitle.setMaxLines(2);

					holder.tvBottomTitle.setVisibility(View.VISIBLE);
					holder.tvBottomTitle.setBackgroundColor(mContext.getResources().getColor(R.color.main));
					holder.rlParent.setBackgroundColor(mContext.getResources().getColor(R.color.main));
				} else {
					// On loss the drawable background returns and the title drops back to one grey
					// line.
					holder.rlParent.setBackgroundResource(R.drawable.background);
					holder.tvBottomTitle.setVisibility(View.VISIBLE);
					holder.tvBottomTitle.setSingleLine(true);
					holder.tvBottomTitle.setBackgroundColor(mContext.getResources().getColor(R.color.rgb_4a4a4a));
				}
			}
		});

		// Tries img_ott first, then img, with the vertical placeholder. If both are missing, the
		// view is cleared.
		if (!TextUtils.isEmpty(item.getImg_ott())) {
			Glide.with(mContext).load(SourceFactory.wrapPath(item.getImg_ott())).placeholder(R.drawable.default_vertical_bg)
					.error(R.drawable.default_vertical_bg).into(holder.ivImg);
		} else if (item.getImg() != null) {
			Glide.with(mContext).load(SourceFactory.wrapPath(item.getImg())).placeholder(R.drawable.default_vertical_bg)
					.error(R.drawable.default_vertical_bg).into(holder.ivImg);
		} else {
			Glide.clear(holder.ivImg);
		}

		if (listener != null) {
			holder.ivImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read from the holder when clicked, not from the bound value.
					int pos = holder.getLayoutPosition();
					listener.onItemClick(pos);
				}
			});
		}
		// Fires when the row five from the end binds: with 30 items that is position 25, and with
		// fewer than 5 items it never fires. It fires again each time that row is rebound, so the
		// callback may be called repeatedly.
		if (getItemCount() - 5 == position && onLoadMore != null) {
			onLoadMore.onLoadMore();
		}

	}

	public void setOnLoadMore(OnLoadMore onLoadMore) {
		this.onLoadMore = onLoadMore;
	}

	protected class RecentUpdatesHolder extends RecyclerView.ViewHolder {
		private ImageView ivImg;
		private TextView tvBottomTitle;
		private RelativeLayout rlParent;
		private RelativeLayout rlBaseParent;
		private ImageView iv_label_two;
		private ImageView iv_label_one;

		public RecentUpdatesHolder(View itemView) {
			super(itemView);
			iv_label_one = itemView.findViewById(R.id.item_home_iv_label_one);
			iv_label_two = itemView.findViewById(R.id.item_home_iv_label_two);
			ivImg = itemView.findViewById(R.id.item_home_img);
			tvBottomTitle = itemView.findViewById(R.id.item_home_tv_bottom_content);
			rlParent = itemView.findViewById(R.id.item_home_rl);
			rlBaseParent = itemView.findViewById(R.id.ll_home_parent);
		}
	}

	/**
	 * Must be set before rows bind, since the click handler is attached during binding only when a
	 * listener exists.
	 */
	public void setOnItemClickLister(OnItemListener mOnItemClickLitener) {
		listener = mOnItemClickLitener;
	}

	public interface OnLoadMore {
		void onLoadMore();
	}
}
