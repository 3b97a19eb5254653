/*
 * Shows episode tiles of a programme in six columns sized from the screen width, marking the
 * episode whose collect value matches the one passed to updateData with a playing animation. Items
 * come from BaseRecyclerAdapter through getItem and updateItems. Focus and click events go to a
 * TrailersAdpater.OnItemClickLitener when one is set. Clicks report the holder's position at click
 * time.
 */
package cn.com.melbemex.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.melbemex.Model.Videos;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;
import cn.com.melbemex.Utils.ScreenUtils;

import com.bumptech.glide.Glide;

import java.util.List;

public class ProgramAdapter extends BaseRecyclerAdapter<Videos> {

	/**
	 * Null until setOnItemClickLister; it gates both the focus callback and the click handler.
	 */
	TrailersAdpater.OnItemClickLitener listener;
	int paramsWidth;
	/**
	 * Episode number of the row to animate, set only through updateData and compared by string
	 * equality.
	 */
	private String collect;
	public ProgramAdapter(Context context) {
		super(context);
		int width = ScreenUtils.getScreenWidth(context);
		// Screen width minus two 20dp margins and five 12dp gaps, split into six columns. For
		// example, width 1920 with dp2px giving 40 and 24 yields (1920 - 80 - 120) / 6 = 286.
		paramsWidth = (width  - ScreenUtils.dp2px(mContext,20)*2 - ScreenUtils.dp2px(mContext,12)*5) / 6;
	}



	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		ProgramHodler viewHolder = new ProgramHodler(LayoutInflater.from(mContext).inflate(R.layout.item_program_recycler, parent, false));
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.rlParent.getLayoutParams();
		layoutParams.width = paramsWidth;
		// Height keeps a 245:180 ratio with integer division, so 286 gives 286 * 245 / 180 = 389.
		layoutParams.height = (paramsWidth * 245 / 180);
		viewHolder.rlParent.setLayoutParams(layoutParams);
		//设置parent
		RelativeLayout.LayoutParams baseParams = (RelativeLayout.LayoutParams) viewHolder.rlBaseParent.getLayoutParams();
		// Only the width of the outer parent is forced; its height stays as inflated.
		baseParams.width = paramsWidth ;
		viewHolder.rlBaseParent.setLayoutParams(baseParams);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

		Videos videos = getItem(position);
		final ProgramHodler holder = (ProgramHodler) viewHolder;
		holder.tvTitle.setVisibility(View.GONE);
		// Produces "第{collect}期： {vice_title}", e.g. collect "12" and vice title "Finale" give
		// "第12期： Finale".
		holder.tvBottomTitle.setText("第"+videos.getCollect()+"期： "+videos.getVice_title());

		holder.tvBottomTitle.setText("第"+videos.getCollect()+"期： "+videos.getVice_title());
		holder.tvBottomTitle.setVisibility(View.VISIBLE);

		holder.tvTime.setText(videos.getPutawaytime());

		// The current episode gets the animation started. Every other row has its drawable cleared
		// and hidden, so a recycled holder does not keep showing another row's animation.
		if (!TextUtils.isEmpty(videos.getCollect())&&videos.getCollect().equals(collect)) {
			holder.iv_playing_anim.setImageResource(R.drawable.anim_playing);
			AnimationDrawable animationDrawable = (AnimationDrawable) holder.iv_playing_anim.getDrawable();
			animationDrawable.start();
			holder.iv_playing_anim.setVisibility(View.VISIBLE);
		} else {
			holder.iv_playing_anim.setImageDrawable(null);
			holder.iv_playing_anim.setVisibility(View.GONE);
		}

		Videos item = getItem(position);
		// getOtt_watchtype must be non-null. Only "0" leaves a label visible, because "1" sets the
		// free icon but keeps it hidden.
		if (item.getOtt_watchtype().equals("0")) {

			holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
			holder.iv_label_one.setVisibility(View.VISIBLE);
		} else if (item.getOtt_watchtype().equals("1")) {

			holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
			holder.iv_label_one.setVisibility(View.GONE);
		} else {
			holder.iv_label_one.setVisibility(View.GONE);

		}
		// Tags "1" and "2" are shown. "3" sets its icon but stays hidden, and "0", null or other
		// values hide it.
		if ("0".equals(item.getVideotag())) {
			holder.iv_label_two.setVisibility(View.GONE);
		} else if ("1".equals(item.getVideotag())) {
			holder.iv_label_two.setImageResource(R.drawable.icon_video_selfcontrol);
			holder.iv_label_two.setVisibility(View.VISIBLE);
		} else if ("2".equals(item.getVideotag())) {
			holder.iv_label_two.setImageResource(R.drawable.icon_video_play);
			holder.iv_label_two.setVisibility(View.VISIBLE);
		} else if ("3".equals(item.getVideotag())) {
			holder.iv_label_two.setImageResource(R.drawable.icon_video_recommend);
			holder.iv_label_two.setVisibility(View.GONE);
		} else {
			holder.iv_label_two.setVisibility(View.GONE);
		}



		// Every focus change is forwarded with the bound position and hasFocus. The view's own
		// hasFocus then picks between a two-line highlighted title and a single-line grey one.
		holder.ivImg.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				if (listener != null) {
					listener.onItemFocus(position, hasFocus);
				}
				if (holder.ivImg.hasFocus()) {
					holder.tvBottomTitle.setVisibility(View.VISIBLE);
					holder.tvBottomTitle.setSingleLine(false);
					holder.tvBottomTitle.setMinLines(0);
					holder.tvBottomTitle.setMaxLines(2);
					holder.tvBottomTitle.setBackgroundColor(mContext.getResources().getColor(R.color.maincolor));
					holder.rlBaseParent.setBackgroundColor(mContext.getResources().getColor(R.color.maincolor));

				} else {
					holder.tvBottomTitle.setVisibility(View.VISIBLE);
					holder.tvBottomTitle.setSingleLine();
					holder.tvBottomTitle.setBackgroundColor(mContext.getResources().getColor(R.color.rgb_4a4a4a));
					holder.rlBaseParent.setBackgroundColor(Color.TRANSPARENT);

				}
			}
		});
		// Tries bimg_ott first, then vdimg. If both are missing, the view is cleared.
		if (!TextUtils.isEmpty(videos.getBimg_ott())) {
			Glide.with(mContext).load(SourceFactory.wrapPath(videos.getBimg_ott())).placeholder(R.drawable.default_horizontal_bg)
					.error(R.drawable.default_horizontal_bg).into(holder.ivImg);


		} else if (videos.getVdimg() != null) {
			Glide.with(mContext).load(SourceFactory.wrapPath(videos.getVdimg())).placeholder(R.drawable.default_horizontal_bg)
					.error(R.drawable.default_horizontal_bg).into(holder.ivImg);
		} else {
			Glide.clear(holder.ivImg);
		}

		if (listener != null) {
			holder.ivImg.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position comes from the holder at click time, so it reflects the current
					// layout rather than the value captured at bind.
					int pos = holder.getLayoutPosition();
					listener.onItemClick(pos);
				}
			});
		}

	}

	public class ProgramHodler extends RecyclerView.ViewHolder {
		private ImageView ivImg;
		private TextView tvBottomTitle;
		private TextView tvTitle;
		private TextView tvTime;
		private RelativeLayout rlParent;
		private ImageView iv_label_two;
		private ImageView iv_label_one;
		private ImageView iv_playing_anim;
		private RelativeLayout rlBaseParent;

		public ProgramHodler(View itemView) {
			super(itemView);
			iv_label_one = itemView.findViewById(R.id.item_home_iv_label_one);
			iv_label_two = itemView.findViewById(R.id.item_home_iv_label_two);
			ivImg = itemView.findViewById(R.id.item_home_img);
			tvBottomTitle = itemView.findViewById(R.id.item_home_tv_bottom_content);
			tvTime = itemView.findViewById(R.id.item_home_tv_time);
			tvTitle = itemView.findViewById(R.id.item_home_title);
			rlParent = itemView.findViewById(R.id.item_home_rl);
			rlBaseParent = itemView.findViewById(R.id.ll_home_parent);
			iv_playing_anim = itemView.findViewById(R.id.iv_play_anim);
		}
	}

	public void setOnItemClickLister(TrailersAdpater.OnItemClickLitener mOnItemClickLitener) {
		listener = mOnItemClickLitener;
	}

	/**
	 * collect has to be stored before updateItems so that the rebinding it triggers compares
	 * against the new episode.
	 */
	public void updateData(List<Videos> programList, String collect) {
		this.collect = collect;
		updateItems(programList);
	}

	public interface OnItemClickLitener {
		void onItemClick(int position);

		void onItemFocus(int position, boolean isFocus);
	}

}
