/*
 * Fills a list of ball competitions, one row per AppointballInfo. Each row shows a cover image,
 * title, joined and total head counts, ball type icon, address, start time and a join-status
 * label. getView reuses rows through CompeteViewHolder and its ButterKnife-filled fields. Tapping
 * a row reads the saved MemberInfo at that moment: with none it hands over to CheckLoginUtil,
 * otherwise it opens CompeteDetailActivity for that competition.
 */
package cn.galbezo.sports.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.join_compete.CompeteDetailActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.entity.response.domain.AppointballInfo;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.util.CheckLoginUtil;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.LocationHelper;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

import com.bumptech.glide.Glide;

public class CompeteBallListAdapter extends BaseListAdapter<AppointballInfo> {
    /**
     * Join status values from getJoinStatus. 0 means no status, and 1 to 3 each pick a label text
     * and colour in getView.
     */
    public static final int DEFAUT_STATUS = 0;
    public static final int SUCCEED_STATUS = 1;
    public static final int INVITED_WAIT_STATUS = 2;
    public static final int APPLY_WAIT_STATUS = 3;
    /**
     * Intent extra key under which the mid of the item's basic member is passed to
     * CompeteDetailActivity.
     */
    public static final String MID = "mid";
    /**
     * When false, the status label is hidden on every row; when true, it shows only for a nonzero
     * join status.
     */
    private boolean showRelative = false;
    private LocationHelper locationHelper;

    public CompeteBallListAdapter(Activity context, boolean showRelative) {
        super(context);
        locationHelper = SportApplication.getInstance().getLocationHelper();
        this.showRelative = showRelative;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CompeteViewHolder competeViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_compete, parent, false);
            competeViewHolder = new CompeteViewHolder(convertView);
            convertView.setTag(competeViewHolder);
        } else {
            competeViewHolder = (CompeteViewHolder) convertView.getTag();
        }

        final AppointballInfo appointballInfo = getItem(position);
        // Without a cover, the pending Glide load is cleared and the image emptied, so a reused
        // row neither keeps nor later receives the previous item's picture.
        if (appointballInfo.getAppointBg() != null) {
            GlideHelper.loadImage(context,URLHelper.getPicUrl(appointballInfo.getAppointBg().getImgMedium()), competeViewHolder.imageviewHeadPortrait);
        } else {
            Glide.clear(competeViewHolder.imageviewHeadPortrait);
            competeViewHolder.imageviewHeadPortrait.setImageDrawable(null);
        }
        competeViewHolder.textviewCompeteTitle.setText(appointballInfo.getTitle());
        competeViewHolder.textviewAllMember.setText(appointballInfo.getPeopleCount() + "");
        // Joined count is males plus females; for example 3 and 2 show 5 beside the total from
        // getPeopleCount.
        int joinNum = appointballInfo.getMaleCount() + appointballInfo.getFemaleCount();
        competeViewHolder.textviewJoinMember.setText(joinNum + "");

        if (showRelative) {
            competeViewHolder.textviewCompeteDistance.setVisibility(View.VISIBLE);
        } else {
            competeViewHolder.textviewCompeteDistance.setVisibility(View.GONE);
        }

        // A status of 0 hides the label even when showRelative is true. Statuses 1 to 3 set text
        // and colour but leave the visibility that was set just above.
        if (appointballInfo.getJoinStatus() != DEFAUT_STATUS) {
            switch (appointballInfo.getJoinStatus()) {
                case SUCCEED_STATUS:
                    competeViewHolder.textviewCompeteDistance.setText(context.getString(R.string.string_succeed));
                    competeViewHolder.textviewCompeteDistance.setTextColor(context.getResources().getColor(R.color.color_gray_c9));
                    break;
                case INVITED_WAIT_STATUS:
                    competeViewHolder.textviewCompeteDistance.setText(context.getString(R.string.string_invited_join));
                    competeViewHolder.textviewCompeteDistance.setTextColor(context.getResources().getColor(R.color.color_org_fe));
                    break;
                case APPLY_WAIT_STATUS:
                    competeViewHolder.textviewCompeteDistance.setText(context.getString(R.string.string_apply_wait));
                    competeViewHolder.textviewCompeteDistance.setTextColor(context.getResources().getColor(R.color.color_org_ff));
                    break;
            }
        } else {
            competeViewHolder.textviewCompeteDistance.setVisibility(View.GONE);
        }


        String beginTime = appointballInfo.getBeginTime();
        competeViewHolder.textviewCompeteLoaction.setText(appointballInfo.getAddress());
        // beginTime must have at least 16 characters. Characters 5 to 9 and 11 to 15 are cut out,
        // so a value shaped like yyyy-MM-dd HH:mm:ss gives "MM-dd" and "HH:mm". These are shown
        // after the weekday as "weekday MM-dd HH:mm".
        String date = beginTime.substring(5,10);
        String time = beginTime.substring(11,16);
        String week = DateHelper.getWeekByDateStr(beginTime);
        competeViewHolder.textviewCompeteTime.setText(week+" "+date+" "+time);
        competeViewHolder.imageviewCompeteType.setImageResource(LoveBallsConfig.getLoveBallResId(appointballInfo.getBallType()));

        competeViewHolder.relativeLayoutCompeteItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Login is checked at click time from SharedPreferences rather than at bind time,
                // so a login made after the list was drawn takes effect.
                MemberInfo memberInfo = SharedPreferencesUtils.getInstance(context).
                        readObjectToSharedPreferences(MemberInfo.class);
                if (memberInfo == null) {
                    CheckLoginUtil.checkUserLoginStatus(true, context);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(context, CompeteDetailActivity.class);
                    // The detail screen gets the competition id under "ab_id" and the basic
                    // member's mid under MID; getBasicMember must not be null.
                    intent.putExtra("ab_id", appointballInfo.getAbId());
                    intent.putExtra(MID, appointballInfo.getBasicMember().getMid());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    class CompeteViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.relativelayout_compete_item)
        LinearLayout relativeLayoutCompeteItem;
        @InjectView(R.id.imageview_head_portrait)
        ImageView imageviewHeadPortrait;
        @InjectView(R.id.textview_compete_title)
        TextView textviewCompeteTitle;
        @InjectView(R.id.textview_join_member)
        TextView textviewJoinMember;
        @InjectView(R.id.textview_all_member)
        TextView textviewAllMember;
        @InjectView(R.id.imageview_compete_type)
        ImageView imageviewCompeteType;
        @InjectView(R.id.textview_compete_distance)
        TextView textviewCompeteDistance;
        @InjectView(R.id.textview_compete_loaction)
        TextView textviewCompeteLoaction;
        @InjectView(R.id.textview_compete_time)
        TextView textviewCompeteTime;

        CompeteViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }


}
