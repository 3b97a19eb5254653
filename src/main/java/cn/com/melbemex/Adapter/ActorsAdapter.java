/*
 * Binds a list of Actors to rows of item_actor, each row holding one name TextView. Only entries
 * whose type is 主演 get text, and how many of them can show depends on whether the name contains a
 * Chinese character; every other row is left blank.
 */
package cn.com.melbemex.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.melbemex.Model.Actors;
import cn.com.melbemex.R;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ActorsAdapter extends RecyclerView.Adapter<ActorsAdapter.MyVarietyHodler>{
    private LayoutInflater mInflater;
    private Context mContext;
    private List<Actors> mDatas;

    public ActorsAdapter(Activity myActivity, List<Actors> mDatas) {
        this.mContext = myActivity;
        this.mDatas = mDatas;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public MyVarietyHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_actor, parent, false);
        return new MyVarietyHodler(view);
    }

    @Override
    public void onBindViewHolder(MyVarietyHodler holder, final int position) {
        // Rows are recycled, so the text is cleared first; entries not of type 主演 and positions
        // past the limits below keep this empty text.
        holder.tv_name.setText("");
        if (mDatas.get(position).getType().equals("主演")) {
            // 验证一个汉字的方法
            Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
            // The pattern matches one character in the range U+4E00 to U+9FA5, and find() succeeds
            // if the trimmed name holds at least one such character anywhere, so a mixed name such
            // as "Li 李" counts as Chinese.
            Matcher m = p.matcher(mDatas.get(position).getName().toString().trim());
            if (m.find()) {
                Log.i("ActorsAdapter","汉子==小于8");
                // A name with a Chinese character is shown only at positions 0 to 7. Any other
                // name is shown only at positions 0 to 3.
                if (position<8){
                    holder.tv_name.setText(mDatas.get(position).getName().toString().trim());
                }
            } else {
                if (position<4){
                    holder.tv_name.setText(mDatas.get(position).getName().toString().trim());
                }
                Log.i("ActorsAdapter","英文==小于4");
            }

        }
    }

    @Override
    public int getItemCount() {
        // num is 0 here, so the result is always mDatas.size() and every entry gets a row, even
        // entries left blank.
        int num=0;
        if (num>=7) {
            return 7;
        } else {
            return  mDatas.size();
        }
    }

    /**
     * itemlayout
     */
    public class MyVarietyHodler extends RecyclerView.ViewHolder {
        TextView tv_name;
        public MyVarietyHodler(View v) {
            super(v);
            tv_name = (TextView) v.findViewById(R.id.item_actor_name);
        }
    }
}
