/*
 * Shows a list of MyLocationVo entries, each a map search place with a checked flag. getView
 * reuses rows through a ViewHolder kept in the view's tag and writes the place's name and address.
 * It shows a check mark only for entries whose flag is set. The context and getItem come from
 * BaseListAdapter.
 */
package cn.galbezo.sports.adapter;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;

import com.baidu.mapapi.search.core.PoiInfo;

public class PositionAdapter extends BaseListAdapter<PositionAdapter.MyLocationVo> {
    /**
     * One empty ColorDrawable, shared by all unchecked rows, that clears the check-mark image.
     */
    ColorDrawable noColor;

    public PositionAdapter(Activity context) {
        super(context);
        noColor = new ColorDrawable();
    }

    public static class MyLocationVo {
        public PoiInfo poiInfo;
        /**
         * When true, the row shows icon_checked_gou. The adapter only reads this flag and never
         * changes it.
         */
        public boolean ischeck;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_location_position, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MyLocationVo myLocationVo = getItem(position);
        // With no place attached, the name and address are cleared, so a recycled row does not
        // keep the earlier text.
        if (myLocationVo.poiInfo != null) {
            holder.textViewName.setText(myLocationVo.poiInfo.name);
            holder.textViewAddress.setText(myLocationVo.poiInfo.address);
        } else {
            holder.textViewName.setText("");
            holder.textViewAddress.setText("");
        }
        // Both branches set the image, so a reused row never keeps the previous row's check mark.
        if (myLocationVo.ischeck) {
            holder.imageView5.setImageResource(R.mipmap.icon_checked_gou);
        } else {
            holder.imageView5.setImageDrawable(noColor);
        }
        return convertView;
    }

    class ViewHolder {
        @InjectView(R.id.textView_name)
        TextView textViewName;
        @InjectView(R.id.textView_address)
        TextView textViewAddress;
        @InjectView(R.id.imageView5)
        ImageView imageView5;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
