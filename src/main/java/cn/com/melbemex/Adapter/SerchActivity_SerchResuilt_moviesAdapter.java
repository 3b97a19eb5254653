/*
 * Shows search results as poster cards: each card gets a name, a subtitle, a poster image and two
 * badge icons taken from one Vdpropertylist entry. Badges and poster are set or hidden on every
 * bind because RecyclerView reuses holders. Giving the poster focus shows the subtitle and
 * recolors the name. A click reports the card layout and the row's current layout position to a
 * listener. That listener must be registered before rows bind, because it is only attached when it
 * is non-null at bind time.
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
import android.widget.TextView;

import cn.com.melbemex.Model.Vdpropertylist;
import cn.com.melbemex.Net.SourceFactory;
import cn.com.melbemex.R;

import com.bumptech.glide.Glide;

import java.util.List;

public class SerchActivity_SerchResuilt_moviesAdapter extends RecyclerView.Adapter<SerchActivity_SerchResuilt_moviesAdapter.MyVarietyHodler> {

    /**
     * Stores the caller's list itself rather than a copy, so the caller must notify this adapter
     * after changing it.
     */
    private List<Vdpropertylist> mDatas;
    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Read only inside onBindViewHolder; rows bound before it is set get no click handler until
     * they are bound again.
     */
    private OnItemClickLitener mOnItemClickLitener;

    public void setmOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public SerchActivity_SerchResuilt_moviesAdapter() {
        super();
    }

    /**
     * The activity serves as the context for Glide loads and for the focus color lookups.
     */
    public SerchActivity_SerchResuilt_moviesAdapter(Activity myActivity, List<Vdpropertylist> datas) {
        this.mContext = myActivity;
        this.mDatas = datas;
        mInflater = LayoutInflater.from(mContext);
    }


    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attach=false gives the item the parent's layout
        // params; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_activity_intermovie_two, parent, false);
        return new MyVarietyHodler(view);
    }


    @Override
    public void onBindViewHolder(final MyVarietyHodler holder, final int position) {

        holder.tv_name.setText(mDatas.get(position).getName());
        holder.tv_voic.setText(mDatas.get(position).getVice_title());

        final Vdpropertylist item = mDatas.get(position);

        //vip icon
        if(item.getOtt_watchtype().equals("0")){
            holder.iv_label_one.setImageResource(R.drawable.icon_video_vip);
            holder.iv_label_one.setVisibility(View.VISIBLE);
        }else if(item.getOtt_watchtype().equals("1")){
            holder.iv_label_one.setImageResource(R.drawable.icon_video_free);
            holder.iv_label_one.setVisibility(View.VISIBLE);
        }else{
            holder.iv_label_one.setVisibility(View.GONE);
        }
        //tag icon
        if ("0".equals(item.getVideotag())){
            holder.iv_label_two.setVisibility(View.GONE);
        }else if ("1".equals(item.getVideotag())){
            holder.iv_label_two.setImageResource(R.drawable.icon_video_selfcontrol);
            holder.iv_label_two.setVisibility(View.VISIBLE);

        }else if ("2".equals(item.getVideotag())){
            holder.iv_label_two.setImageResource(R.drawable.icon_video_play);
            holder.iv_label_two.setVisibility(View.VISIBLE);

        }else if ("3".equals(item.getVideotag())){
            holder.iv_label_two.setImageResource(R.drawable.icon_video_recommend);
            holder.iv_label_two.setVisibility(View.VISIBLE);

        }else{
            holder.iv_label_two.setVisibility(View.GONE);
        }

        // img_ott wins when it is non-empty. Otherwise img is used whenever it is non-null, even
        // if empty. With neither set, clearing the view cancels any load still bound to this
        // recycled ImageView so it cannot show the previous card's poster.
        if (!TextUtils.isEmpty(mDatas.get(position).getImg_ott())) {
            Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getImg_ott()))
                    .placeholder(R.drawable.iv_background)
                    .error(R.drawable.iv_background).into(holder.iv_movies);
        } else if (mDatas.get(position).getImg() != null) {
            Glide.with(mContext).load(SourceFactory.wrapPath(mDatas.get(position).getImg()))
                    .placeholder(R.drawable.iv_background)
                    .error(R.drawable.iv_background).into(holder.iv_movies);
        } else {
            Glide.clear(holder.iv_movies);
        }

        // The listener is replaced on every bind. The subtitle goes INVISIBLE rather than GONE, so
        // it keeps its space and the card does not reflow when focus moves.
        holder.iv_movies.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.tv_voic.setVisibility(View.VISIBLE);
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.has_foucus));
                } else {
                    holder.tv_voic.setVisibility(View.INVISIBLE);
                    holder.tv_name.setTextColor(mContext.getResources().getColor(R.color.no_has_foucus));
                }
            }
        });

        // The listener is attached to the poster, but the callback receives the card layout view
        // instead.
        if (mOnItemClickLitener != null) {
            //为ItemView设置监听器
            holder.iv_movies.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so the reported index matches the current layout even if
                    // the row has moved since it was bound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.layout, pos);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Every item in the list gets a row; there is no cap.
        return mDatas.size();
    }

    /**
     * Looks up each child view once, so binding does not repeat the findViewById searches.
     */
    public class MyVarietyHodler extends RecyclerView.ViewHolder {
        ImageView iv_movies;
        TextView tv_name;
        TextView tv_voic;
        LinearLayout layout;
        ImageView iv_label_one,iv_label_two;


        public MyVarietyHodler(View v) {
            super(v);
            iv_movies = (ImageView) v.findViewById(R.id.iv_top_item_morea_activity);
            tv_name = (TextView) v.findViewById(R.id.tv_name_item_morea_activity);
            tv_voic = (TextView) v.findViewById(R.id.tv_voic_item_morea_activity);
            layout = (LinearLayout) v.findViewById(R.id.layout_item_morea_activity);
            iv_label_one = (ImageView) v.findViewById(R.id.iv_more_label_one);
            iv_label_two = (ImageView)v.findViewById(R.id.iv_more_label_two);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
