/*
 * Fills a list of friends to follow or invite. Each row shows a member's photo, name, sex, Weibo
 * nickname or phone number, and a relation button labelled from the member's relation type.
 * getView fills a recycled row through a ViewHolder and adds a section header where the follow
 * group or the invite group begins. Button taps go to RelationClickListener, which follows,
 * unfollows, posts a Weibo invite or opens an SMS invite. Row taps go to ItemClickListener, which
 * opens the member's profile. The list passed in is kept and read directly, so its order decides
 * where headers appear.
 */
package cn.galbezo.sports.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.entity_interface.OnClickListener;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.ListenerHelper;
import cn.galbezo.sports.util.ShareWeiboHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.CircleImageView;
import cn.galbezo.sportslibrary.entity.ShareEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

import java.util.List;

public class AddFriendAdapter extends BaseAdapter {

    /**
     * Used to inflate rows, load images, show toasts and start activities, so it must stay alive
     * while the adapter is in use.
     */
    Activity context;
    /**
     * Read directly by getCount, getItem and getView. RelationClickListener changes the relation
     * types of its entries in place.
     */
    List<RelationMember> list;

    /**
     * One shared instance per adapter. The member for a row is handed to it on each click, not
     * stored in it.
     */
    RelationClickListener relationClickListener;
    ItemClickListener itemClickListener;

    public AddFriendAdapter(Activity context, List<RelationMember> list) {
        this.context = context;
        this.list = list;

        relationClickListener = new RelationClickListener();
        itemClickListener = new ItemClickListener();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public RelationMember getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 声明ViewHolder

        ViewHolder holder;

        // Rows are recycled. A fresh row gets a ViewHolder stored as its tag, and a reused row
        // gets its holder back from the tag. Each branch below must therefore set every view it
        // touches, or the previous row's state shows through.
        if (convertView == null) {

            // 使用自定义的布局文件作为Layout
            convertView = LayoutInflater.from(context).inflate(R.layout.item_add_new_friend, null);
            // 声明一个自定义的viewHolder，用于承载其子元素
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        RelationMember relationMember = list.get(position);
        // Header rule: a not-attention member shows the "可关注好友" header only at position 0. Any
        // other member shows "可邀请好友" at position 0, or when the member above differs in
        // isNotAttention. Example: for [follow, follow, invite, invite], headers appear on rows 0
        // and 2 only.
        if (relationMember.isNotAttention()) {

            holder.textViewTitle.setText("可关注好友");

            if (position == 0) {
                holder.linearLayoutTitle.setVisibility(View.VISIBLE);
                holder.linearLayoutTitle.setBackgroundColor(context.getResources().getColor(R.color.color_gray_f1));
            } else {

                holder.linearLayoutTitle.setVisibility(View.GONE);
            }
        } else {
            holder.textViewTitle.setText("可邀请好友");

            if (position == 0) {
                // Unlike the other visible-header cases, this one leaves the header background as
                // it was.
                holder.linearLayoutTitle.setVisibility(View.VISIBLE);
            } else {
                RelationMember relationMemberUp = getItem(position - 1);
                if (relationMemberUp.isNotAttention() == relationMember.isNotAttention()) {
                    holder.linearLayoutTitle.setVisibility(View.GONE);
                } else {

                    holder.linearLayoutTitle.setVisibility(View.VISIBLE);
                    holder.linearLayoutTitle.setBackgroundColor(context.getResources().getColor(R.color.color_gray_f1));
                }
            }
        }

        // A null nickname clears the text, so a recycled row does not keep another member's name.
        if (relationMember.getNickName() != null)
            holder.textViewName.setText(relationMember.getNickName());
        else
            holder.textViewName.setText("");
        if (relationMember.getUserPhoto() != null) {
            GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(relationMember.getUserPhoto().getImgThumb()), holder.imageviewPic);
        } else {
            holder.imageviewPic.setImageResource(R.mipmap.icon_default_head_portrait);
        }

        // A member with a Weibo uid is shown one of two ways. If the user photo has a non-empty
        // small image, the row shows the thumbnail, the account nickname, and the Weibo nickname
        // below it. Otherwise it loads the large Weibo avatar URL as is, uses the Weibo nickname
        // as the name, and hides the number area. A member without a Weibo uid shows the mobile
        // number instead.
        if (relationMember.getWeiboUid() != null) {
            if (relationMember.getUserPhoto() != null && relationMember.getUserPhoto().getImgSmall().length() > 0) {
                GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(relationMember.getUserPhoto().getImgThumb()), holder.imageviewPic);
                holder.textViewIndex.setText(relationMember.getWeiBoNikeName());
                holder.textViewName.setText(relationMember.getNickName());
                holder.linearLayoutNumber.setVisibility(View.VISIBLE);
                holder.textViewIndex.setVisibility(View.VISIBLE);
            } else {
                GlideHelper.loadCircleImage(context, relationMember.getAvatar_large(), holder.imageviewPic);
                holder.textViewName.setVisibility(View.VISIBLE);

                holder.textViewName.setText(relationMember.getWeiBoNikeName());
                holder.linearLayoutNumber.setVisibility(View.GONE);
            }

        } else {
            holder.textViewNumber.setText(relationMember.getMobile());
            holder.textViewNumber.setVisibility(View.VISIBLE);
        }

        // "1" picks the male icon and "2" the female icon. Any other non-null value leaves the
        // icon visible with whatever image the row already had, and null hides it.
        String sex = relationMember.getSex();
        if (sex != null) {
            holder.imageViewSex.setVisibility(View.VISIBLE);
            if (sex.equals("1")) {

                holder.imageViewSex.setImageResource(R.mipmap.icon_sex_man);

            } else if (sex.equals("2")) {

                holder.imageViewSex.setImageResource(R.mipmap.icon_sex_women);
            }
        } else {
            holder.imageViewSex.setVisibility(View.GONE);
        }

        // Types 0, 1 and 4 map to invite, followed and follow. Any other value leaves the button
        // as the recycled row had it. RelationClickListener switches a member between 1 and 4.
        int type = relationMember.getRelationType();
        switch (type) {
            case 0:
                holder.imageViewRelate.setBackgroundResource(R.drawable.select_chat_voice_button);
                holder.imageViewRelate.setText("邀请");
                break;
            case 1:

                holder.imageViewRelate.setBackgroundResource(R.mipmap.icon_relation_attentioned);
                holder.imageViewRelate.setText("已关注");

                break;
            case 4:

                holder.imageViewRelate.setBackgroundResource(R.mipmap.icon_relation_add);
                holder.imageViewRelate.setText("关注");
                break;
        }

        // Both listeners are reattached on every bind, so a recycled row reports its current
        // member rather than the one it was first bound for.
        ListenerHelper.setClickListener(holder.imageViewRelate, relationMember, relationClickListener);
        ListenerHelper.setClickListener(convertView, relationMember, itemClickListener);
        return convertView;
    }

    /**
     * Needed for Weibo invites; while it is null, tapping invite on a Weibo member does nothing.
     */
    SsoHandler ssoHandler;

    public void setSsoHandler(SsoHandler ssoHandler) {
        this.ssoHandler = ssoHandler;
    }

    /**
     * Acts on the relation button according to the tapped member's relation type.
     */
    class RelationClickListener extends OnClickListener<RelationMember> {

        @Override
        public void onClick(View view, final RelationMember data) {
            if (data != null) {

                switch (data.getRelationType()) {
                    case 0://不存在邀请微博好友
                        // A Weibo nickname takes priority over a mobile number when choosing how
                        // to invite.
                        if (data.getWeiBoNikeName() != null) {
                            final MemberInfo member = SportApplication.getInstance().getUserInfo();
                            if (ssoHandler != null && member != null && member.getUserPhoto() != null) {
                                // Nothing happens unless the SSO handler, the signed-in user and
                                // that user's photo are all present. The button stays disabled
                                // until the share completes, fails or the photo cannot be loaded,
                                // which blocks repeat taps in the meantime.
                                view.setEnabled(false);
                                // The user's own medium photo is loaded as a bitmap first, because
                                // the share entity carries its image as a bitmap.
                                Glide.with(context)
                                        .load(URLHelper.getPicUrl(member.getUserPhoto().getImgMedium()))
                                        .asBitmap()
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                ShareWeiboHelper shareWeiboHelper = new ShareWeiboHelper();
                                                ShareEntity shareEntity = new ShareEntity();
                                                shareEntity.setAppName("聚球");
                                                shareEntity.setShareDesc("我己经加入「聚球」 @" + data.getWeiBoNikeName());
                                                shareEntity.setShareImageBitmap(resource);
                                                shareEntity.setShareUrl("http://www.appsite.example/member/share/" + SportApplication.getInstance().getUserMid());
                                                shareWeiboHelper.createrNewWeibo(ssoHandler, shareEntity, new RequestListener() {
                                                    @Override
                                                    public void onComplete(String s) {
                                                        view.setEnabled(true);
                                                        Toast.makeText(context, "邀请成功", Toast.LENGTH_SHORT).show();
                                                    }

                                                    @Override
                                                    public void onWeiboException(WeiboException e) {
                                                        view.setEnabled(true);
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                                view.setEnabled(true);
                                            }
                                        });
                            }
                        } else if (data.getMobile() != null) {

                            // The smsto: URI with ACTION_SENDTO opens an SMS composer addressed to
                            // the member, with the invite text prefilled. Nothing is sent
                            // automatically.
                            Uri smsToUri = Uri.parse("smsto:" + data.getMobile());
                            Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
                            intent.putExtra("sms_body", context.getString(R.string.string_invite_sms_body));
                            context.startActivity(intent);
                        }
                        break;
                    case 1:

                        // The type becomes 4 (follow) and the list redraws at once, before the
                        // server answers. A failed answer only shows a toast.
                        cancelAttention(data.getMid());
                        data.setRelationType(4);
                        notifyDataSetChanged();
                        break;
                    case 4:

                        // Mirror of the unfollow case: the type becomes 1 (followed) right away,
                        // ahead of the reply.
                        addFriend(data.getMid());
                        data.setRelationType(1);
                        notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    /**
     * Sends an unfollow request for friendId. A reply whose result reports failure shows the
     * server's message, and a reply with no result is ignored.
     */
    public void cancelAttention(String friendId) {
        RequestCentre.getInstance(context).cancelFollow(friendId, new SportCallback<BaseResultBean>() {

            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {

                if (baseResultBean.getResult() != null) {
                    if (!baseResultBean.getResult().isSuccess()) {

                        // A duration of 0 equals Toast.LENGTH_SHORT.
                        Toast.makeText(context, baseResultBean.getResult().getErrorMsg(), 0).show();
                    }
                }
            }
        });
    }

    /**
     * Sends a follow request for friendId and handles the reply the same way as cancelAttention.
     */
    public void addFriend(String friendId) {
        RequestCentre.getInstance(context).addFollow(friendId, new SportCallback<BaseResultBean>() {

            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {

                if (baseResultBean.getResult() != null) {
                    if (!baseResultBean.getResult().isSuccess()) {

                        Toast.makeText(context, baseResultBean.getResult().getErrorMsg(), 0).show();
                    }
                }
            }
        });
    }

    /**
     * Opens the profile screen for the tapped member, passing its mid as "info_for_mid". A member
     * with no mid does nothing.
     */
    class ItemClickListener extends OnClickListener<RelationMember> {

        @Override
        public void onClick(View view, final RelationMember data) {
            if (data != null) {

                String mid = data.getMid();
                if (mid != null) {
                    Intent intent = new Intent();
                    intent.setClass(context, MyInfoNewActivity.class);
                    intent.putExtra("info_for_mid", mid);
                    context.startActivity(intent);
                }
            }
        }
    }


    /**
     * Holds a row's views, bound by ButterKnife.inject in the constructor. imageViewRelate is the
     * relation button; as a TextView it takes both the background and the label that getView sets.
     */
    static class ViewHolder {
        @InjectView(R.id.imageview_pic)
        CircleImageView imageviewPic;
        @InjectView(R.id.textView_name)
        TextView textViewName;
        @InjectView(R.id.imageView_sex)
        ImageView imageViewSex;
        @InjectView(R.id.textView_number)
        TextView textViewNumber;
        @InjectView(R.id.imageView)
        TextView imageViewRelate;
        @InjectView(R.id.textView_title)
        TextView textViewTitle;
        @InjectView(R.id.linearLayout_title)
        LinearLayout linearLayoutTitle;
        @InjectView(R.id.linearLayout_number)
        LinearLayout linearLayoutNumber;
        @InjectView(R.id.textView_index)
        TextView textViewIndex;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
