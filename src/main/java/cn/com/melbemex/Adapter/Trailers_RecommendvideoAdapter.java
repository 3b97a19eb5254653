/*
 * Shows recommended videos in a list. Each row's caption joins the video name and its title, and
 * the image comes from one of two path fields resolved through SourceFactory.wrapPath. Focus on
 * the image switches the row between a compact single-line caption and a highlighted two-line
 * caption on a colored background. Binding relies on the context and list supplied by the Activity
 * constructor. Image clicks go to the listener registered before the row is bound, together with
 * the row's layout and its current position.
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

import cn.com.melbemex.Model.Recommendvideo;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 *  视频推荐适配器
 */
public class Trailers_RecommendvideoAdapter extends RecyclerView.Adapter<Trailers_RecommendvideoAdapter.MyVarietyHodler> {
    private LayoutInflater mInflater;
    private List<Recommendvideo> mDatas;
    private Context mContext;

    public Trailers_RecommendvideoAdapter() {
    }

    /**
     * Checked only when a row is bound, so a listener set later affects only rows bound after it.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public Trailers_RecommendvideoAdapter(Activity myActivity, List<Recommendvideo> mDatas) {
        mContext = myActivity;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_variety_list is inflated with attachToRoot false because RecyclerView adds the item
        // view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_variety_list, parent, false);
        return new MyVarietyHodler(view);
    }

    @Override
    public void onBindViewHolder(final MyVarietyHodler holder, int position) {
        // Time, separate name and bottom caption are hidden on every bind, so a recycled row does
        // not keep the expanded caption from an earlier focused state.
        holder.tv_time.setVisibility(View.GONE);
        holder.tv_name.setText(mDatas.get(position).getName());
        holder.tv_name.setVisibility(View.GONE);
        holder.tv_bottom_content.setVisibility(View.GONE);
        // Both captions get the same joined text, so swapping them on focus keeps the words
        // unchanged; for example, name "A" and title "B" give "A B" in each.
        holder.tv_desc.setText(mDatas.get(position).getName() + " " + mDatas.get(position).getIdxrec_title());
        holder.tv_bottom_content.setText(mDatas.get(position).getName() + " " + mDatas.get(position).getIdxrec_title());
        holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Reads the image view's own focus state instead of the hasFocus argument;
                // hasFocus() is also true when a descendant of the view holds focus.
                if (holder.iv_movies.hasFocus()) {
                    holder.tv_desc.setVisibility(View.GONE);
                    holder.tv_bottom_content.setVisibility(View.VISIBLE);
                    // The focused caption may wrap to two lines, and minLines 0 lets a short text
                    // take just one.
                    holder.tv_bottom_content.setSingleLine(false);
                    holder.tv_bottom_content.setMinLines(0);
                    holder.tv_bottom_content.setMaxLines(2);
                    // The caption and the whole row share the main color, so the focused cell
                    // reads as one highlighted block.
                    holder.tv_bottom_content.setBackgroundColor(mContext.getResources().getColor(R.color.maincolor));
                    holder.tv_desc.setBackgroundColor(mContext.getResources().getColor(R.color.maincolor));
                    holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.maincolor));
                } else {
                    // When unfocused, the single-line caption returns.
                    holder.tv_desc.setVisibility(View.VISIBLE);
                    holder.tv_bottom_content.setVisibility(View.GONE);
                    // The unfocused caption goes back to a single line.
                    holder.tv_desc.setSingleLine();
                    holder.tv_desc.setBackgroundColor(mContext.getResources().getColor(R.color.text_background));
                    // The row is set transparent rather than to a color, so whatever lies behind
                    // it shows when it is not focused.
                    holder.layout.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        // bimg_ott is used when non-empty. bimg is used only when bimg_ott is null or empty and
        // bimg is non-null. If both are missing, the view is cleared.
        if (!TextUtils.isEmpty(mDatas.get(position).getBimg_ott())) {

            // wrapPath builds the load target from the stored path; placeholder and error share
            // the default horizontal background.
            Glide.with(mContext)
                    .load(SourceFactory.wrapPath(mDatas.get(position).getBimg_ott()))
                    .placeholder(R.drawable.default_horizontal_bg)
                    .error(R.drawable.default_horizontal_bg)
                    .into(holder.iv_movies);
        } else if (mDatas.get(position).getBimg() != null) {
            Glide.with(mContext)
                    .load(SourceFactory.wrapPath(mDatas.get(position).getBimg()))
                    .placeholder(R.drawable.default_horizontal_bg)
                    .error(R.drawable.default_horizontal_bg)
                    .into(holder.iv_movies);
        } else {
            // Clearing cancels any load still pending for this recycled view, so an earlier row's
            // image cannot arrive here later.
            Glide.clear(holder.iv_movies);
        }
        if (mOnItemClickLitener != null) {
            holder.iv_movies.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read at click time, so moves made since binding are
                    // reflected in the callback.
                    int pos = holder.getLayoutPosition();

                    mOnItemClickLitener.onItemClick(holder.layout, pos);
                }
            });


        }



    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    public class MyVarietyHodler extends RecyclerView.ViewHolder {
        ImageView iv_movies;
        TextView tv_desc;
        TextView tv_time;
        TextView tv_name,tv_bottom_content;
        RelativeLayout layout;

        public MyVarietyHodler(View v) {
            super(v);
            iv_movies = (ImageView) v.findViewById(R.id.iv_movies_two_item_variety_adapter);
            tv_desc = (TextView) v.findViewById(R.id.tv_voic_movies_two_item_variety_adapter);
            layout =  (RelativeLayout)v.findViewById(R.id.relayout_two_item_variety_adapter);
            tv_time=(TextView)v.findViewById(R.id.tv_time);
            tv_name=(TextView)v.findViewById(R.id.tv_name_movies_two_item_variety_adapter);
            tv_bottom_content=(TextView)v.findViewById(R.id.tv_item_variety_content);
            // Passes the inflated item to AutoUtils.autoSize so the AutoLayout library adapts its
            // sizes to the screen.
            AutoUtils.autoSize(v);
        }
    }

    /**
     * 点击事件的回调接口
     */
    public interface OnItemClickLitener {
        void onItemClick(View view, int position);


    }

}
