/*
 * Shows movie clips as a list of cells, each with an image and a name taken from the list given to
 * the two-argument Activity constructor, which is the only constructor here that sets the context,
 * list and inflater that binding needs. Each bind loads the image with Glide and colors the name
 * according to the image's focus state. When a click listener was set beforehand, image clicks are
 * forwarded to it with the row's layout and its current position.
 */
package cn.com.melbemex.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.melbemex.Activity.TheFilmDetailsActivity;
import cn.com.melbemex.Model.Movieclips;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 *  预告片适配器
 */
public class Trailers_MovieclipsAdapter extends RecyclerView.Adapter<Trailers_MovieclipsAdapter.MyVarietyHodler> {
    private LayoutInflater mInflater;
    private List<Movieclips> mDatas;
    private Context mContext;

    public Trailers_MovieclipsAdapter() {
    }

    /**
     * Checked only when a row is bound, so a listener set after binding reaches only rows bound
     * later.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public Trailers_MovieclipsAdapter(Activity myActivity, List<Movieclips> mDatas) {
        mContext = myActivity;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    public Trailers_MovieclipsAdapter(TheFilmDetailsActivity myActivity, List<Movieclips> mDatas) {
    }

    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself; passing the
        // parent still lets the item's layout params resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_the_film_details_activit, parent, false);
        return new MyVarietyHodler(view);
    }

    @Override
    public void onBindViewHolder(final MyVarietyHodler holder, final int position) {
        holder.tv_name.setText(mDatas.get(position).getName());
        // Without an image path this row makes no Glide request at all.
        if (mDatas.get(position).getImg() != null) {
             // The stored path is appended to a fixed prefix to form the URL; the same default
             // background serves as both placeholder and error image.
             String iv_url="http://img.example"+ mDatas.get(position).getImg();
            Glide.with(mContext)
                    .load(iv_url)
                    .placeholder(R.drawable.default_horizontal_bg)
                    .error(R.drawable.default_horizontal_bg)
                    .into(holder.iv_movies);
        }

        if (mOnItemClickLitener != null) {
            holder.iv_movies.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than taken from the bind, so the
                    // callback gets where the row sits now even if items moved after binding.
                    int pos = holder.getLayoutPosition();

                    // The callback receives the row's layout, not the image view that was clicked.
                    mOnItemClickLitener.onItemClick(holder.layout , pos);
                }
            });


        }
        holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Only the name's text color reacts to focus; the image itself is not
                    // restyled.
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.has_foucus));
                } else {
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.no_has_foucus));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class MyVarietyHodler extends RecyclerView.ViewHolder {
        ImageView iv_movies;
        TextView tv_name;
        LinearLayout layout;

        public MyVarietyHodler(View v) {
            super(v);
            iv_movies = (ImageView) v.findViewById(R.id.iv_movies_item_detail_recommend);
            tv_name = (TextView) v.findViewById(R.id.tv_name_item_detail_recommend);
            layout = (LinearLayout) v.findViewById(R.id.layout_item_detail_recommend);
        }
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);


    }

}
