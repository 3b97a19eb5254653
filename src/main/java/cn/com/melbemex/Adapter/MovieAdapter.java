/*
 * Builds a home-page row of at most 15 movie tiles from a list of Onlinelist items, the last tile
 * being a "查看更多" (see more) entry. The constructor appends that entry to the caller's list, and
 * getItemCount caps the count. onBindViewHolder then fills text, watch-type and tag labels, the
 * poster and the focus and click handlers. Focus changes are reported to a
 * VarietyAdapter.OnFocusListener. Clicks go to an OnItemClickLitener with the holder's current
 * layout position.
 */
package cn.com.melbemex.Adapter;

import android.app.Activity;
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

import cn.com.melbemex.Model.Onlinelist;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MovieAdapter extends RecyclerView.Adapter<MovieAdapter.MyVarietyHodler> {
	private LayoutInflater mInflater;
	private OnItemClickLitener mOnItemClickLitener;
	private List<Onlinelist> mDatas;
	private Context mContext;
	/**
	 * Null until setOnFocusListener is called; every focus callback below is skipped while it is
	 * null.
	 */
	private VarietyAdapter.OnFocusListener listener;

	public void setOnFocusListener(VarietyAdapter.OnFocusListener listener) {
		this.listener = listener;
	}

	public interface OnItemClickLitener {
		void onItemClick(View view, int position);
	}

	/**
	 * The click handler is attached only in onBindViewHolder and only when this is non-null, so
	 * rows bound before this call get no click handler until they are bound again.
	 */
	public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	/**
	 * The list must be non-empty, since get(size - 1) on an empty list throws
	 * IndexOutOfBoundsException. The sentinel is added to the caller's own list object, and the
	 * title check stops a second adapter built on the same list from appending another one.
	 */
	public MovieAdapter(Activity myActivity, List<Onlinelist> datas) {

		this.mDatas = datas;
		//添加 查看更多
		if (!mDatas.get(mDatas.size() - 1).getTitle().equals("查看更多")) {
			Onlinelist onlinelist = new Onlinelist();
			onlinelist.setTitle("查看更多");
			onlinelist.setImg("ww");
			onlinelist.setIscharge("1");
			onlinelist.setCid("1");
			mDatas.add(onlinelist);
		}

		mContext = myActivity;
		mInflater = LayoutInflater.from(mContext);
	}

	public class MyVarietyHodler extends RecyclerView.ViewHolder {
		TextView tv_name;
		TextView tv_vice;
		ImageView iv_movies;
		ImageView iv_label;
		RelativeLayout layout;
		TextView tv_time;
		ImageView iv_label_one;
		ImageView image_videotag;

		public MyVarietyHodler(View v) {
			super(v);

			iv_label = v.findViewById(R.id.iv_label);
			iv_movies = v.findViewById(R.id.iv_movies_two_item_variety_adapter);
			tv_name = v.findViewById(R.id.tv_name_movies_two_item_variety_adapter);
			tv_vice = v.findViewById(R.id.tv_voic_movies_two_item_variety_adapter);
			layout = v.findViewById(R.id.relayout_two_item_variety_adapter);

			tv_time = v.findViewById(R.id.tv_time);
			iv_label_one = v.findViewById(R.id.iv_label_one);
			image_videotag = v.findViewById(R.id.iv_label_two);

			AutoUtils.autoSize(v); //将布局交给AutoUtils
		}
	}

	@Override
	public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_movies_three, parent, false);

		return new MyVarietyHodler(view);
	}

	public Onlinelist getItem(int position) {
		return mDatas.get(position);
	}

	public List<Onlinelist> getmDatas() {
		return mDatas;
	}

	@Override
	public void onBindViewHolder(final MyVarietyHodler holder, final int position) {

		// Because getItemCount never exceeds 15, position 14 can only be the final row, so both
		// tests select the see-more cell. There the text and labels are hidden and only the image
		// remains.
		if (position == 14 || position == getItemCount() - 1) {
			holder.tv_vice.setVisibility(View.GONE);
			holder.tv_name.setVisibility(View.GONE);
			holder.tv_time.setVisibility(View.GONE);
			holder.iv_label_one.setVisibility(View.GONE);
			holder.image_videotag.setVisibility(View.GONE);
		} else {
			holder.tv_vice.setVisibility(View.VISIBLE);
			holder.tv_name.setVisibility(View.VISIBLE);
			holder.tv_time.setVisibility(View.GONE);
			holder.tv_time.setText(mDatas.get(position).getPutawaytime());
			holder.tv_name.setText(mDatas.get(position).getName());
			// Net effect is that tv_time and tv_name end up hidden. The visible text is tv_vice,
			// which holds the name and vice title joined by a space, e.g. "Name" and "Part 2" give
			// "Name Part 2".
			holder.tv_name.setVisibility(View.GONE);
			holder.tv_vice.setText(mDatas.get(position).getName() + (" ") + mDatas.get(position).getVice_title());

			Onlinelist model = getItem(position);
			// equals is called on getWatchtype, so it must be non-null here. "0" shows the VIP
			// icon, "1" the free icon, and any other value hides the label.
			if (model.getWatchtype().equals("0")) {


				holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
				holder.iv_label_one.setVisibility(View.VISIBLE);
			} else if (model.getWatchtype().equals("1")) {

				holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
				holder.iv_label_one.setVisibility(View.VISIBLE);
			} else {
				holder.iv_label_one.setVisibility(View.GONE);

			}

			// The constant-first equals lets a null videotag fall through to the final else and
			// hide the tag.
			if ("0".equals(model.getVideotag())) {
				holder.image_videotag.setVisibility(View.GONE);
			} else if ("1".equals(model.getVideotag())) {
				holder.image_videotag.setImageResource(R.drawable.icon_video_selfcontrol);
				holder.image_videotag.setVisibility(View.VISIBLE);
			} else if ("2".equals(model.getVideotag())) {
				holder.image_videotag.setImageResource(R.drawable.icon_video_play);
				holder.image_videotag.setVisibility(View.VISIBLE);
			} else if ("3".equals(model.getVideotag())) {
				holder.image_videotag.setImageResource(R.drawable.icon_video_recommend);
				holder.image_videotag.setVisibility(View.VISIBLE);
			} else {
				holder.image_videotag.setVisibility(View.GONE);
			}

		}

		// Runs on both gain and loss of focus. It first tells the listener whether this row is the
		// last and whether it is the first, then highlights on gain and reports the bound
		// position.
		holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (listener != null) {
					if (position == getItemCount() - 1) {
						listener.OnFocus(true);
					} else {
						listener.OnFocus(false);
					}

					if (position == 0) {
						listener.onFocusFrisr(true);
					} else {
						listener.onFocusFrisr(false);
					}

				}
				if (hasFocus) {

					holder.tv_vice.setBackgroundColor(mContext.getResources().getColor(R.color.main));

					holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.main));
					if (listener != null) {
						listener.onFocusPosition(position);
					}
				} else {

					// On loss the text returns to one line and both backgrounds are restored.
					holder.tv_vice.setSingleLine(true);
					holder.layout.setBackgroundColor(Color.TRANSPARENT);

					holder.tv_vice.setBackgroundColor(mContext.getResources().getColor(R.color.text_background));


				}

			}
		});


		// The last row always shows the see-more drawable, whatever its item holds. Other rows
		// prefer bimg_ott, fall back to a non-null bimg, and issue no load when both are missing.
		if (position == getItemCount() - 1) {
			holder.iv_movies.setImageResource(R.drawable.icon_see_more);
		} else {

			if (!TextUtils.isEmpty(mDatas.get(position).getBimg_ott())) {
				Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getBimg_ott())).placeholder(R.drawable.default_horizontal_bg)
						.error(R.drawable.default_horizontal_bg).into(holder.iv_movies);


			} else if (mDatas.get(position).getBimg() != null) {
				Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getBimg())).placeholder(R.drawable.default_horizontal_bg)
						.error(R.drawable.default_horizontal_bg).into(holder.iv_movies);
			}
		}

		if (mOnItemClickLitener != null) {
			holder.iv_movies.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The position is read at click time rather than taken from the bound value.
					// The view passed on is holder.layout, not the clicked image.
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.onItemClick(holder.layout, pos);
				}
			});
		}
	}

	/**
	 * Sizes below 16 are returned as-is, anything larger is capped at 15: 10 gives 10, 16 gives
	 * 15, 20 gives 15. With more than 15 items the appended sentinel falls outside the range, and
	 * row 14 becomes the see-more tile.
	 */
	@Override
	public int getItemCount() {
		//查看更多统计在里面了；所以 最多显示15个，最少是 传输进来的个数
		return (mDatas.size() < 15 + 1) ? mDatas.size() : 15;
	}
}
