/*
 * Shows a numbered list of hot search entries, one Button per HotBean, with the list and Activity
 * passed to the two-argument constructor. onBindViewHolder writes the rank and the name onto each
 * button. When a callback is present, it forwards button clicks through OnItemClickLitener with
 * the layout position read at click time.
 */
package cn.com.melbemex.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.com.melbemex.Model.HotBean;
import cn.com.melbemex.R;

import java.util.List;

public class SerchActivity_HotSerchAdapter extends RecyclerView.Adapter<SerchActivity_HotSerchAdapter.MyVarietyHodler>
{
	private Context mContext;
	private LayoutInflater mInflater;
	/**
	 * Held by reference; getItemCount reads its size on every call.
	 */
	private List<HotBean> mDatas;
	private OnItemClickLitener mOnItemClickLitener;

	public SerchActivity_HotSerchAdapter()
	{
	}

	public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener)
	{
		this.mOnItemClickLitener = mOnItemClickLitener;
	}

	public SerchActivity_HotSerchAdapter(Activity myActivity, List<HotBean> mDatas)
	{
		this.mContext = myActivity;
		this.mDatas = mDatas;

		mInflater = LayoutInflater.from(mContext);
	}


	@Override
	public MyVarietyHodler onCreateViewHolder(ViewGroup parent, final int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_serch_activity_hot_serch, parent, false);
		return new MyVarietyHodler(view);
	}

	@Override
	public void onBindViewHolder(final MyVarietyHodler holder, int position)
	{
		// Numbering starts at 1: position+1 is added as an int before the concatenation, so
		// position 2 with name "abc" shows "3.abc".
		holder.showlist_button.setText(position+1 +"."+mDatas.get(position).getName());

		
		// Only rows bound after setmOnItemClickLitener was called get a click listener.
		if (mOnItemClickLitener != null)
		{
			holder.showlist_button.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					int pos = holder.getLayoutPosition();
					mOnItemClickLitener.onItemClick(holder.showlist_button, pos);
				}
			});
		}
	}

	@Override
	public int getItemCount()
	{
		return mDatas.size();
	}

	public class MyVarietyHodler extends RecyclerView.ViewHolder
	{
		Button showlist_button;
		public MyVarietyHodler(View v)
		{
			super(v);
			showlist_button = (Button) v.findViewById(R.id.item_the_series_detail_showlist);

		}
	}


	/**
	 * Receives the clicked button and its layout position at click time.
	 */
	public interface OnItemClickLitener
	{
		void onItemClick(View view, int position);
	}
}
