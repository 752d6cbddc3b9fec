/*
 * Feeds a list widget with one row per PlayerDateTime entry, showing the ordering member's
 * nickname, round avatar, sex icon, start time, place and total price. getView inflates a row only
 * when there is none to reuse, keeps a ViewHolder in the row's tag, then fills the holder from the
 * entry at that position. The list is kept by reference, so getCount always reports its current
 * size.
 */
package cn.galbezo.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.response.domain.PlayerDateTime;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;

import java.util.ArrayList;

public class PlayerAppointmentAdapter extends BaseAdapter {
    Context context;
    /**
     * Held as given, not copied; getCount and getView read it directly, so it must not be null.
     */
    ArrayList<PlayerDateTime> list;
    public PlayerAppointmentAdapter(Context context, ArrayList<PlayerDateTime> orderlist) {
        this.context = context;
        this.list = orderlist;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when there is no view to reuse. The holder goes into the tag
        // so that later calls skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.include_comment_head, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The divider is hidden on every bind, recycled rows included.
        holder.line.setVisibility(View.GONE);
        PlayerDateTime order = list.get(position);
        holder.textViewName.setText(order.getBasicMemberOrder().getBasicMember().getNickName());
        GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(order.getBasicMemberOrder().getBasicMember().getUserPhoto().getImgSmall()), holder.imageviewHeadPortrait);
        // Only the exact string "1" picks the icon_sex_cricle_boy image. Any other value, null
        // included, gets icon_sex_circle_girl.
        if("1".equals(order.getBasicMemberOrder().getBasicMember().getSex())){
            holder.imageViewSex.setImageResource(R.mipmap.icon_sex_cricle_boy);
        }else{
            holder.imageViewSex.setImageResource(R.mipmap.icon_sex_circle_girl);
        }
        StringBuffer time=new StringBuffer();
        // Drops the first five characters of the begin date, so a ten-character value keeps only
        // its last five. A value shorter than five characters throws
        // StringIndexOutOfBoundsException.
        time.append(order.getBeginDate().substring(5));
        holder.textViewTime.setText(time.toString());
        holder.textViewAddress.setText(order.getBasicMemberOrder().getPlace());
        // Wraps the total price in a yuan sign and the 元 suffix, so a price of 80 shows as ¥80元.
        holder.textViewPrice.setText("¥" + order.getBasicMemberOrder().getTotalPrice() + "元");
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.imageview_head_portrait)
        ImageView imageviewHeadPortrait;
        @InjectView(R.id.textView_name)
        TextView textViewName;
        @InjectView(R.id.imageView_sex)
        ImageView imageViewSex;
        @InjectView(R.id.textView_time)
        TextView textViewTime;
        @InjectView(R.id.textView_address)
        TextView textViewAddress;
        @InjectView(R.id.textView_price)
        TextView textViewPrice;
        @InjectView(R.id.textView_operation)
        TextView textViewOperation;
        @InjectView(R.id.line)
        ImageView line;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
