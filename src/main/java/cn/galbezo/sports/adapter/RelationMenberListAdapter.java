/*
 * Backs a list of relation members mixed with section header rows, where a member whose spell name
 * is "1" is a header and shows only its nick name as a title. getItemViewType drives both the
 * layout that getView picks and the disabled state in isEnabled, so header rows can't be selected
 * or clicked. getPositionByStringIndex maps an index string to a header row's position so a caller
 * can jump the list there.
 */
package cn.galbezo.sports.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;

public class RelationMenberListAdapter extends BaseListAdapter<RelationMember> {

    /**
     * View type ids must lie in 0 to getViewTypeCount() - 1, which is why these are 0 and 1 and
     * the count below is 2.
     */
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_SECTION = 1;

    LayoutInflater mLayoutInflater;

    public RelationMenberListAdapter(Activity context) {
        super(context);
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean areAllItemsEnabled() {
        // Returning false tells the list that some rows are disabled, so it asks isEnabled for
        // each position.
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        if (("1").equals(getItem(position).getSpellName())) {
            return false;
        }
        return true;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return ("1").equals(getItem(position).getSpellName()) ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // The list recycles views per view type, so a non-null convertView here came from the same
        // layout and its tag holds a matching ViewHolder.
        int type = getItemViewType(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            switch (type) {
                case TYPE_ITEM:
                    convertView = mLayoutInflater.inflate(R.layout.item_message_member, null);
                    viewHolder.textviewMessageLable = (TextView) convertView.findViewById(R.id.textview_message_lable);
                    viewHolder.imageviewMessageIcon = (ImageView) convertView.findViewById(R.id.imageview_message_icon);
                    break;
                case TYPE_SECTION:
                    convertView = mLayoutInflater.inflate(R.layout.item_mark, null);
                    // Header holders reuse the label field for the title and leave the icon field
                    // null, which the null check below relies on.
                    viewHolder.textviewMessageLable = (TextView) convertView.findViewById(R.id.row_title);
                    break;
            }
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.textviewMessageLable.setText(getItem(position).getNickName());
        if (type == TYPE_ITEM && viewHolder.imageviewMessageIcon != null) {
            // The placeholder is set first so a recycled row does not keep the previous member's
            // photo; it stays when the member has no photo.
            viewHolder.imageviewMessageIcon.setImageResource(R.mipmap.icon_normal_pic);
            if (getItem(position).getUserPhoto() != null) {
                GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(getItem(position).getUserPhoto().getImgThumb()), viewHolder.imageviewMessageIcon);
            }
        }
        // A member row opens the member's profile; the mid of the row at the captured position is
        // passed under "info_for_mid". Letter header rows open nothing.
        if (type == TYPE_ITEM) {
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), MyInfoNewActivity.class);
                    intent.putExtra("info_for_mid", getItem(position).getMid());
                    getContext().startActivity(intent);
                }
            });
        }
        return convertView;
    }


    class ViewHolder {
        TextView textviewMessageLable;
        ImageView imageviewMessageIcon;
    }

    /**
     * Scans from the top and returns the first row whose spell name is "1" or "-1" and whose
     * upper-cased nick name equals index, or -1 when none does. For example, a row at position 5
     * with spell name "1" and nick name "b" gives 5 for index "B".
     */
    public int getPositionByStringIndex(String index) {
        for (int i = 0; i < getCount(); i++) {
            RelationMember relationMember = getItem(i);
            if (("1").equals(relationMember.getSpellName())
                    || ("-1").equals(relationMember.getSpellName())) {
                if (relationMember.getNickName().toUpperCase().equals(index)) {
                    return i;
                }
            }
        }
        return -1;
    }
}
