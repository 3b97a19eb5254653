/*
 * Splits an episode list into pages of 13 and shows one button per page, labeled with its 1-based
 * episode range. getItemCount both returns the page count and stores it in MySize.
 * onBindViewHolder reads MySize to tell whether it is binding the last page, relying on
 * RecyclerView asking for the count before it binds rows. A click reports the page index.
 */
package cn.com.melbemex.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.com.melbemex.Model.ShowList;
import cn.com.melbemex.R;

import java.util.List;

public class TheSeriesDetail_ShowListPadingAdapter extends RecyclerView.Adapter<TheSeriesDetail_ShowListPadingAdapter.MyVarietyHodler> {

    private List<ShowList> mDatas;
    private LayoutInflater mInflater;

    private Context mContext;

    private OnItemClickLitener mOnItemClickLitener;
    /**
     * Holds the page count from the most recent getItemCount call; it is 0 until that first call.
     */
    int MySize = 0;

    public TheSeriesDetail_ShowListPadingAdapter() {
        super();
    }

    public TheSeriesDetail_ShowListPadingAdapter(Activity myActivity, List<ShowList> datas) {
        this.mContext = myActivity;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_the_series_detail_showlistpading, parent, false);
        return new MyVarietyHodler(view);
    }


    @Override
    public void onBindViewHolder(final MyVarietyHodler holder, final int position) {
        // With 30 episodes there are 3 pages: position 0 reads "1-13", position 1 reads "14-26",
        // and the last page ends at the list size, reading "27-30".
        String start = (position * 13 + 1) + "";
        String end;
        if (MySize == (position + 1)) {
            end = mDatas.size() + "";
        } else {
            end = (position * 13 + 13) + "";
        }


        holder.showlist_button.setText(start + "-" + end);
        if (mOnItemClickLitener != null) {
            //为ItemView设置监听器
            holder.showlist_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position equals the page index, so page 0 covers episodes 1 to
                    // 13.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.showlist_button, pos);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Rounds up: 26 episodes give 2 pages and 27 give 3. An empty list gives 0 pages.
        MySize = mDatas.size() / 13;

        // one more page for the remaining episodes
        if (mDatas.size() % 13 != 0) {
            MySize++;
        }

        return MySize;
    }

    public class MyVarietyHodler extends RecyclerView.ViewHolder {
        Button showlist_button;

        public MyVarietyHodler(View v) {
            super(v);
            showlist_button = (Button) v.findViewById(R.id.item_the_series_detail_showlistpading);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
