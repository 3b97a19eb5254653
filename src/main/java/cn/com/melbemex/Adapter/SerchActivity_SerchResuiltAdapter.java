/*
 * Fills search result rows from Vdpropertylist items with poster, name, vice title and two label
 * icons, using the same row layout as the hot video adapter. A focus listener on the poster shows
 * the vice title and recolours the name while the poster is focused, then hides the title again on
 * focus loss. The data list and Activity come from the two-argument constructor. Poster clicks go
 * through OnItemClickLitener with the row's LinearLayout and the layout position read at click
 * time, but only if the callback was set before the row was bound.
 */
package cn.com.melbemex.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.com.melbemex.Model.Vdpropertylist;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class SerchActivity_SerchResuiltAdapter extends RecyclerView.Adapter<SerchActivity_SerchResuiltAdapter.MyVarietyHodler>
{
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Held by reference from the constructor; its size is the item count.
	 */
	private List<Vdpropertylist> mDatas;
	private OnItemClickLitener mOnItemClickLitener;
	private ScrollView scrollView;

	public SerchActivity_SerchResuiltAdapter()
	{
	}

	public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
	{
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	public SerchActivity_SerchResuiltAdapter(Activity myActivity, List<Vdpropertylist> mDatas)
	{
		this.mContext = myActivity;
		this.mDatas = mDatas;

		mInflater = LayoutInflater.from(mContext);
	}


	@Override
	public MyVarietyHodler onCreateViewHolder(ViewGroup parent, final int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_activity_intermovie_two, parent, false);
		return new MyVarietyHodler(view);
	}

	@Override
	public void onBindViewHolder(final MyVarietyHodler holder, final int position)
	{
		holder.tv_name.setText(mDatas.get(position).getName());
		// The second text line shows the vice title here, and its visibility is then driven by
		// focus.
		holder.tv_voic.setText(mDatas.get(position).getVice_title());


		Vdpropertylist item = mDatas.get(position);
		//第一个VIP标签
		if (item.getOtt_watchtype().equals("0")) {
			holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
			holder.iv_label_one.setVisibility(View.VISIBLE);
		} else if (item.getOtt_watchtype().equals("1")) {
			holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
			holder.iv_label_one.setVisibility(View.VISIBLE);
		} else {
			holder.iv_label_one.setVisibility(View.GONE);
		}
		//第二个标签栏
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
			holder.iv_label_two.setVisibility(View.VISIBLE);
		}else{
			holder.iv_label_two.setVisibility(View.GONE);
		}

		
		// img_ott wins when non-empty, otherwise img is loaded when non-null; with neither, the
		// view is cleared so a recycled row drops its previous poster.
		if (!TextUtils.isEmpty(mDatas.get(position).getImg_ott())) {
            Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getImg_ott())).placeholder(R.drawable.default_vertical_bg).error(R.drawable.default_vertical_bg).into(holder.iv_movies);
        } else if (mDatas.get(position).getImg() != null) {
            Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getImg())).placeholder(R.drawable.default_vertical_bg).error(R.drawable.default_vertical_bg).into(holder.iv_movies);
        } else {
            Glide.clear(holder.iv_movies);
        }

		//焦点效果
		holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Replaced on each bind, this listener uses the captured holder, so focus on a
				// poster only styles its own row.
				if (hasFocus){
					holder.tv_voic.setVisibility(View.VISIBLE);
					holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.has_foucus));
				}else {
					// INVISIBLE rather than GONE keeps the space the vice title takes in the
					// layout while it is hidden.
					holder.tv_voic.setVisibility(View.INVISIBLE);
					holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.no_has_foucus));
				}
			}
		});

		if (mOnItemClickLitener != null)
		{
			holder.iv_movies.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					// Read at click time so it follows items that moved after binding; the row's
					// LinearLayout, not the poster, is passed on.
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.onItemClick(holder.layout, pos);
				}
			});
		}
	}

	@Override
	public int getItemCount()
	{
		return mDatas.size();
	}

	/**
	 * Looks up each child view once per holder; the ids come from
	 * item_more_activity_intermovie_two.
	 */
	public class MyVarietyHodler extends RecyclerView.ViewHolder
	{

		ImageView iv_movies;
		TextView tv_name,tv_voic;
		LinearLayout layout;
		ImageView iv_label_one;
		ImageView iv_label_two;

		public MyVarietyHodler(View v)
		{
			super(v);
			iv_movies = (ImageView) v.findViewById(R.id.iv_top_item_morea_activity);
			tv_name = (TextView) v.findViewById(R.id.tv_name_item_morea_activity);
			tv_voic = (TextView) v.findViewById(R.id.tv_voic_item_morea_activity);
			layout = (LinearLayout) v.findViewById(R.id.layout_item_morea_activity);
			iv_label_one = (ImageView) v.findViewById(R.id.iv_more_label_one);
			iv_label_two = (ImageView) v.findViewById(R.id.iv_more_label_two);
		}
	}


	/**
	 * Callback receiving the row layout and its layout position.
	 */
	public interface OnItemClickLitener
	{
		void onItemClick(View view, int position);
	}
}
