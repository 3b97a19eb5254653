/*
 * Binds Movieclips into landscape rows built from item_variety_list, with a caption of name plus
 * idxrec_title. Each bind hides the time and name, loads a cover with Glide, and puts focus and
 * click listeners on the cover image. When the cover gains focus, the short caption gives way to a
 * two-line bottom caption on a highlighted background, and the change goes to an optional focus
 * listener. A click reports the row layout and its current position.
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

import cn.com.melbemex.Model.Movieclips;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class Trailers_Movie_ClipsAdapter extends RecyclerView.Adapter<Trailers_Movie_ClipsAdapter.MyVarietyHodler>{
    private List<Movieclips> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    private Trailers_Movie_ClipsAdapter.OnItemClickLitener mOnItemClickLitener;
    /**
     * Read only when focus changes, so it can be set at any time.
     */
    private OnFocuseLitener mOnFocuseLitener;

    public interface OnItemClickLitener {
        void onItemClick(View v, int pos);
    }
    public interface OnFocuseLitener {
        void onItemFocuse(boolean hasFocuse);
    }

    public Trailers_Movie_ClipsAdapter() {
    }

    public void setFocuseListener(OnFocuseLitener listener) {
        this.mOnFocuseLitener = listener;
    }

    /**
     * Set this before rows bind. The click handler is attached only if this is non-null at bind
     * time.
     */
    public void setmOnItemClickLitener(Trailers_Movie_ClipsAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    /**
     * Keeps the given list reference. Nothing here replaces it, so content changes go through this
     * same list and a notify call.
     */
    public Trailers_Movie_ClipsAdapter(Activity myActivity, List<Movieclips> mDatas) {
        this.mContext = myActivity;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }
    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_variety_list, parent, false);
        return new MyVarietyHodler(view);
    }

    @Override
    public void onBindViewHolder(final MyVarietyHodler holder, int position) {
        // The same caption goes into tv_desc and the hidden bottom caption, so the focus handler
        // only toggles visibility and styling.
        holder.tv_time.setVisibility(View.GONE);
        holder.tv_name.setText(mDatas.get(position).getName());
        holder.tv_name.setVisibility(View.GONE);
        holder.tv_bottom_content.setVisibility(View.GONE);
        holder.tv_desc.setText(mDatas.get(position).getName()+" "+mDatas.get(position).getIdxrec_title());
        holder.tv_bottom_content.setText(mDatas.get(position).getName()+" "+mDatas.get(position).getIdxrec_title());
        holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mOnFocuseLitener != null) {
                    mOnFocuseLitener.onItemFocuse(hasFocus);
                }

                // When focused, tv_desc is hidden and also painted maincolor. The unfocused branch
                // resets it to text_background before showing it.
                if (holder.iv_movies.hasFocus()){
                    holder.tv_desc.setVisibility(View.GONE);
                    holder.tv_bottom_content.setVisibility(View.VISIBLE);
                    holder.tv_bottom_content.setSingleLine(false);
                    holder.tv_bottom_content.setMinLines(0);
                    holder.tv_bottom_content.setMaxLines(2);
                    holder.tv_bottom_content.setBackgroundColor(mContext.getResources().getColor(R.color.maincolor));
                    holder.tv_desc.setBackgroundColor(mContext.getResources().getColor(R.color.maincolor));
                    holder.layout.setBackgroundColor(mContext.getResources().getColor(R.color.maincolor));
                }else {
                    holder.tv_desc.setVisibility(View.VISIBLE);
                    holder.tv_bottom_content.setVisibility(View.GONE);
                    holder.tv_desc.setSingleLine();
                    holder.tv_desc.setBackgroundColor(mContext.getResources().getColor(R.color.text_background));
                    holder.layout.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });

        // bimg_ott is preferred and bimg is the fallback. With neither set the view is cleared, so
        // a recycled view keeps no old image.
        if(!TextUtils.isEmpty(mDatas.get(position).getBimg_ott())){
            Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getBimg_ott()))
                    .placeholder(R.drawable.default_horizontal_bg)
                    .error(R.drawable.default_horizontal_bg)
                    .into(holder.iv_movies);
        }else if(mDatas.get(position).getBimg() != null){
            Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getBimg()))
                    .placeholder(R.drawable.default_horizontal_bg)
                    .error(R.drawable.default_horizontal_bg)
                    .into(holder.iv_movies);
        }else {
            Glide.clear(holder.iv_movies);
        }

        // 如果设置了回调，则设置点击事件
        if (mOnItemClickLitener != null) {
            holder.iv_movies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the layout position at click time so the index holds after moves
                    // without a rebind. The row layout is passed as the view.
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

    /**
     * Looks up the child views once per row and scales them with AutoUtils, so binds only set
     * content and visibility.
     */
    public class MyVarietyHodler extends  RecyclerView.ViewHolder {
        ImageView iv_movies;
        TextView tv_desc;
        RelativeLayout layout;
        TextView tv_time;
        TextView tv_name;
        TextView tv_bottom_content;
        public MyVarietyHodler(View v) {
            super(v);
            iv_movies =  (ImageView) v.findViewById(R.id.iv_movies_two_item_variety_adapter);
            tv_desc =  (TextView) v.findViewById(R.id.tv_voic_movies_two_item_variety_adapter);
            layout = (RelativeLayout) v.findViewById(R.id.relayout_two_item_variety_adapter);
            tv_time = (TextView) v.findViewById(R.id.tv_time);
            tv_name = (TextView) v.findViewById(R.id.tv_name_movies_two_item_variety_adapter);
            tv_bottom_content = (TextView) v.findViewById(R.id.tv_item_variety_content);
            // 加入自动布局
            AutoUtils.autoSize(v);
        }
    }
}
