/*
 * Feeds a city list view from a list of Area items, where getSpellName marks each row: "1" is a
 * letter section header, "-1" a head row, anything else a city. getItemViewType maps these to
 * layouts, and getView inflates row_view or section_row_view and shows the area name. isEnabled
 * stops section headers from being clicked. getPositionByStringIndex finds the row for an index
 * letter so a caller can jump to it.
 */
package cn.galbezo.sports.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.response.domain.Area;
import cn.galbezo.sports.entity.response.domain.HotCitiy;

import java.util.List;

/**
 * @description：城市列表适配器
 */
public class LocationListAdapter extends BaseAdapter {
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_SECTION = 1;
    /**
     * ListView's recycler does not keep views of a negative type, so head rows are never offered
     * back as convertView.
     */
    public static final int TYPE_HEAD = -1;
    /**
     * Counts only the item and section types; head rows use -1 and need no slot.
     */
    public static final int TYPE_MAX_COUNT = 2;

    private Activity mContext;

    private List<Area> mListItems;
    private List<HotCitiy> cityList;

    private LayoutInflater mLayoutInflater;

    public LocationListAdapter(Activity context, List<Area> listItems) {
        mContext = context;
        mListItems = listItems;
        mLayoutInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mListItems.size();
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false makes ListView consult isEnabled for each row.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        // Only section rows are disabled; head rows ("-1") and city rows stay clickable.
        return !"1".equals(getItem(position).getSpellName());
    }

    @Override
    public int getViewTypeCount() {
        return TYPE_MAX_COUNT;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: spellName "1" gives TYPE_SECTION, "-1" gives TYPE_HEAD, and "B" or null gives
        // TYPE_ITEM.
        return "1".equals(getItem(position).getSpellName()) ? TYPE_SECTION : "-1".equals(getItem(position).getSpellName()) ? TYPE_HEAD : TYPE_ITEM;
    }

    @Override
    public Area getItem(int position) {
        return mListItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mListItems.get(position).hashCode();
    }

    public static class ViewHolder {
        public TextView textView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        int type = getItemViewType(position);

        if (convertView == null) {
            holder = new ViewHolder();
            switch (type) {
                case TYPE_ITEM:
                    convertView = mLayoutInflater.inflate(R.layout.row_view, null);
                    holder.textView = (TextView) convertView
                            .findViewById(R.id.row_title);
                    break;
                case TYPE_HEAD:
                case TYPE_SECTION:
                    convertView = mLayoutInflater.inflate(R.layout.section_row_view, null);
                    holder.textView = (TextView) convertView
                            .findViewById(R.id.row_title);
                    // The gray text colour is set once at inflation. Rows are reused only within
                    // the same view type, so section rows keep that colour.
                    holder.textView.setTextColor(mContext.getResources().getColor(R.color.gray_cb));
                    break;
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Once hot-city data is set, a head row gets no name text and a refresh is requested
        // instead. Every other row shows its area name.
        if (type == TYPE_HEAD && cityList != null) {
            notifyDataSetChanged();
        } else {
            holder.textView.setText(mListItems.get(position).getName());
        }
        return convertView;
    }

    /**
     * Stores the hot-city list and redraws; getView checks only whether the list is null.
     */
    public void setHotCityData(List<HotCitiy> cityList) {
        this.cityList = cityList;
        notifyDataSetChanged();
    }

    /**
     * Returns the first section or head row whose name, uppercased, equals s, or -1 when none
     * does. s itself is not uppercased, so it must already be upper case to match. For example, s
     * "B" finds a section named "b".
     */
    public int getPositionByStringIndex(String s) {
        for (int i = 0; i < getCount(); i++) {
            Area area = getItem(i);
            if (("1".equals(area.getSpellName()) || "-1".equals(area.getSpellName())) && area.getName().toUpperCase().equals(s))
                return i;
        }
        return -1;
    }
}
