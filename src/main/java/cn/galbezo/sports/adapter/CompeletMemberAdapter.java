/*
 * Fills a list of competition members, one row per RelationMember, with avatar, nickname, job, sex
 * icon, a follow button and a strip of ball icons. getView reuses rows through ViewHolder and
 * picks the follow button's look and click action from the member's relation type. A click changes
 * that type on the item at once and calls notifyDataSetChanged to redraw. It then sends
 * cancelAttention or addFriend through RequestCentre, and a failed reply is shown as a toast. The
 * current user is read once in the constructor and compared by mid, so that user's own row never
 * shows the button.
 */
package cn.galbezo.sports.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.CircleImageView;
import cn.galbezo.sportslibrary.util.DensityUtil;

/**
 * @description：参赛人员列表适配器
 */
public class CompeletMemberAdapter extends BaseListAdapter<RelationMember> {
    /**
     * type picks the mode for the whole list: SHOW_PART hides the follow button on every row, and
     * SHOW_ALL shows it on every row except the current user's own and rows of relation type 3.
     */
    public static final int SHOW_PART = 0;//显示部分人员
    public static final int SHOW_ALL = 1;//显示全部人员
    int type;
    /**
     * Current user taken from SportApplication at construction; getView compares its mid with each
     * row's mid.
     */
    MemberInfo memberInfo;

    public CompeletMemberAdapter(Activity context, int type) {
        super(context);
        this.type = type;
        memberInfo = SportApplication.getInstance().getUserInfo();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A null convertView means there is no row to reuse, so one is inflated and its ViewHolder
        // kept as the tag; later binds of that row skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_compete_member, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final RelationMember relationMember = getItem(position);
        // Job text shows only for a non-null, non-empty profession. Otherwise the view is hidden,
        // which also clears what a reused row showed.
        if (relationMember.getProfession() != null&&relationMember.getProfession().length()>0) {
            viewHolder.textViewJob.setText(relationMember.getProfession());
            viewHolder.textViewJob.setVisibility(View.VISIBLE);
        } else {
            viewHolder.textViewJob.setVisibility(View.GONE);
        }
        // Only the string "2" selects the women icon; any other value, null included, gets the man
        // icon.
        if ("2".equals(relationMember.getSex())) {
            viewHolder.imageViewSex.setImageResource(R.mipmap.icon_sex_women);
        } else {
            viewHolder.imageViewSex.setImageResource(R.mipmap.icon_sex_man);
        }
        viewHolder.textViewName.setText(relationMember.getNickName());
        // The avatar is the small image of the user photo, which must not be null, turned into a
        // full address by URLHelper.getPicUrl.
        GlideHelper.loadCircleImage(context,URLHelper.getPicUrl(relationMember.getUserPhoto().getImgSmall()), viewHolder.imageViewHeadPortrait);

        // Relation types: 1 followed, 2 mutual, 4 not followed, 3 no button. Each case sets the
        // button's background, label and click action; visibility is settled after the switch.
        int relativeType = relationMember.getRelationType();
        switch (relativeType) {
            case 3:
                viewHolder.imageViewRelation.setVisibility(View.GONE);
                break;
            case 1://已关注
                viewHolder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_attentioned);
                viewHolder.imageViewRelation.setText("已关注");
                viewHolder.imageViewRelation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The local type becomes 4 at once, before the server answers, and
                        // notifyDataSetChanged redraws the row with the follow button. A failed
                        // reply only shows a toast and leaves the type at 4.
                        cancelAttention(relationMember.getMid());
                        relationMember.setRelationType(4);
                        notifyDataSetChanged();
                    }
                });
                break;
            case 2://互相关注
                viewHolder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_each_other);
                viewHolder.imageViewRelation.setText("互相关注");
                viewHolder.imageViewRelation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAttention(relationMember.getMid());
                        relationMember.setRelationType(4);
                        notifyDataSetChanged();
                    }
                });
                break;
            case 4://未关注
                viewHolder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_add);
                viewHolder.imageViewRelation.setText("关注");
                viewHolder.imageViewRelation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Following sets the local type to 2 (mutual) right away, so the redraw
                        // shows the mutual look whatever the server then returns.
                        addFriend(relationMember.getMid());
                        relationMember.setRelationType(2);
                        notifyDataSetChanged();
                    }
                });
                break;
        }
        // This line has the final say on the button. It is hidden in SHOW_PART mode, for relation
        // type 3 and on the current user's own row, and shown otherwise. For example, SHOW_ALL
        // with type 4 on another member shows the add button.
        if (type == SHOW_PART || relativeType == 3 || relationMember.getMid().equals(memberInfo.getMid())) {
            viewHolder.imageViewRelation.setVisibility(View.GONE);
        } else {
            viewHolder.imageViewRelation.setVisibility(View.VISIBLE);
        }
        // The ball icons are rebuilt on every bind because a reused row still holds its last
        // member's icons.
        setLoveBalls(viewHolder.linearLayoutLoveBall, relationMember.getLoveBalls());
        return convertView;
    }

    /**
     * 取消关注
     *
     * @param friendId
     */
    public void cancelAttention(String friendId) {
        // Sends the unfollow request and changes no local state itself; getView has already
        // updated the item. The callback reacts only to a result that is present and not
        // successful, by showing its error message.
        RequestCentre.getInstance(context).cancelFollow(friendId, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if (baseResultBean.getResult() != null && !baseResultBean.getResult().isSuccess()) {
                    Toast.makeText(context,baseResultBean.getResult().getErrorMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 添加关注
     *
     * @param friendId
     */
    public void addFriend(String friendId) {
        // Same pattern as cancelAttention, but through addFollow.
        RequestCentre.getInstance(context).addFollow(friendId, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if (baseResultBean.getResult() != null && !baseResultBean.getResult().isSuccess()) {
                    Toast.makeText(context,baseResultBean.getResult().getErrorMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Turns a "|"-separated list of ball keys into 14dp square icons with a 5dp right gap, added
     * in order to viewGroup. loveBallString must not be null.
     */
    private void setLoveBalls(ViewGroup viewGroup, String loveBallString) {
        viewGroup.removeAllViews();
        // The bar is escaped because split takes a regex; for example "1|3" gives the keys "1" and
        // "3".
        String[] ball = loveBallString.split("\\|");
        if (ball.length > 0) {
            for (String string : ball) {
                // Keys with no entry in LoveBallsConfig.getData() are skipped, so an unknown key
                // adds no icon.
                if (LoveBallsConfig.getData().get(string) != null) {
                    ImageView imageView = new ImageView(context);
                    // dip2px converts density-independent units to pixels for this screen, so the
                    // icon keeps the same physical size on any display.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 14f), DensityUtil.dip2px(context, 14f));
                    layoutParams.rightMargin = DensityUtil.dip2px(context, 5f);
                    imageView.setImageResource(LoveBallsConfig.getData().get(string));
                    imageView.setLayoutParams(layoutParams);
                    viewGroup.addView(imageView);
                }
            }
        }
    }

    static class ViewHolder {
        @InjectView(R.id.imageView_head_portrait)
        CircleImageView imageViewHeadPortrait;
        @InjectView(R.id.textView_name)
        TextView textViewName;
        @InjectView(R.id.textView_job)
        TextView textViewJob;
        @InjectView(R.id.imageView_sex)
        ImageView imageViewSex;
        @InjectView(R.id.imageView_relation)
        TextView imageViewRelation;
        @InjectView(R.id.linearlayout_loveball)
        LinearLayout linearLayoutLoveBall;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
