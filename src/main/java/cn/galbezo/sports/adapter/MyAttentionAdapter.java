/*
 * Fills the rows of a relation list (following, fans, blocked or students) and lets the user
 * follow or unfollow from a row. The constructor fixes the list mode, and getView combines it with
 * each member's relation type to choose the badge image and text, or to hide the badge. Clicking
 * the badge either calls addFriend at once or shows the shared SimpleDialog, whose confirmation
 * calls cancelAttention. The list and member state change locally right after the request is
 * issued, and the request callbacks only show toasts.
 */
package cn.galbezo.sports.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.CircleImageView;

public class MyAttentionAdapter extends BaseListAdapter<RelationMember> {

    /**
     * 我的关注
     */
    public static final int MY_ATTENTION = 1;
    /**
     * 我的粉丝
     */
    public static final int MY_FANS= 2;
    /**
     * 拉黑列表
     */
    public static final int BLICK_LIST= 3;
    /**
     * 学生管理
     */
    public static final int MY_STUDENT= 4;

    /**
     * 关注
     */
    public static final int RELATIVE_ATTENTIONED= 1;
    /**
     *互相关注
     */
    public static final int RELATIVE_EACH_OTHER= 2;
    /**
     * List mode, one of MY_ATTENTION, MY_FANS, BLICK_LIST or MY_STUDENT; any mode other than the
     * first, second and fourth hides the badge, and in MY_STUDENT mode a click only sets the
     * dialog title.
     */
    private int flag;
    /**
     * One dialog shared by every row; each click resets its title and listener, so a confirmation
     * acts on the member clicked last.
     */
    private SimpleDialog dialog;


    public MyAttentionAdapter(Activity context,int flag) {
        super(context);
        this.flag=flag;
        dialog=new SimpleDialog(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates only when no recycled view is passed in; the holder is stored as the tag so
        // later binds skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.item_my_attention,
                    null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RelationMember member =getItem(position);
        holder.textViewName.setText(member.getNickName());
        // member.getUserPhoto() must not be null here.
        GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(member.getUserPhoto().getImgThumb()), holder.imageViewHeadPortrait);
        // recycled views may have been hidden before
        holder.imageViewRelation.setVisibility(View.VISIBLE);
        // In following mode any relation type other than 1 shows as mutual; for example, type 4
        // would read 互相关注.
        if(flag==MY_ATTENTION){
            if(member.getRelationType()==RELATIVE_ATTENTIONED){
                holder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_attentioned);
                holder.imageViewRelation.setText("已关注");
            }else{
                holder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_each_other);
                holder.imageViewRelation.setText("互相关注");
            }
        }else if(flag ==MY_FANS){
            // In fan mode type 1 shows the follow button and every other type shows as mutual.
            if(member.getRelationType()==RELATIVE_ATTENTIONED){
                holder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_add);
                holder.imageViewRelation.setText("关注");
            }else{
                holder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_each_other);
                holder.imageViewRelation.setText("互相关注");
            }
        }else if(flag ==MY_STUDENT){
            // 1:已关注 2:互相关注 4:关注我, 其他不显示
            if(member.getRelationType()==RELATIVE_ATTENTIONED){
                holder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_attentioned);
                holder.imageViewRelation.setText("已关注");
            }else if(member.getRelationType()==RELATIVE_EACH_OTHER){
                holder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_each_other);
                holder.imageViewRelation.setText("互相关注");
            }else if(member.getRelationType()==4){
                holder.imageViewRelation .setBackgroundResource(R.mipmap.icon_relation_add);
                holder.imageViewRelation.setText("关注");
            }else{
                holder.imageViewRelation.setVisibility(View.GONE);
            }
        }else{
            holder.imageViewRelation.setVisibility(View.GONE);
        }

        // A new listener is set on each bind, so the click captures this row's member rather than
        // the one the recycled view showed before.
        holder.imageViewRelation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            dialog.setTitle("你要取消关注"+member.getNickName()+"吗？");
                // The dialog is shown only in following mode and for mutual fans; one-way fans are
                // followed back without it.
                if(flag==MY_ATTENTION){
                    dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(int clickTag) {
                            // Only clickTag 2 unfollows and drops the member; any other tag leaves
                            // the row unchanged.
                            if(clickTag==2){
                            cancelAttention(member.getMid());
                                // The row is removed without waiting for the reply; a failed
                                // request is only reported by a toast, and the row stays gone.
                                list.remove(member);
                                notifyDataSetChanged();
                            }
                        }
                    });
                    dialog.show();
                }else if(flag ==MY_FANS){
                    if(member.getRelationType()==RELATIVE_ATTENTIONED){
                        addFriend(member.getMid());
                        // Marks the fan mutual at once, so the row redraws with the mutual badge
                        // before the server answers.
                        member.setRelationType(RELATIVE_EACH_OTHER);
                        notifyDataSetChanged();
                    }else{
                        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(int clickTag) {
                                if(clickTag==2){
                                    cancelAttention(member.getMid());
                                    // Unfollowing a mutual fan turns them back into a one-way fan
                                    // (type 1), so the row shows the follow button again.
                                    member.setRelationType(RELATIVE_ATTENTIONED);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        dialog.show();
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * 取消关注
     */
    public void cancelAttention(String friendId){
        // The callback toasts the server's error message only when a result is present and not
        // successful; a null result is ignored.
        RequestCentre.getInstance(context).cancelFollow(friendId, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if(baseResultBean.getResult()!=null){
                    if(!baseResultBean.getResult().isSuccess()){
                        Toast.makeText(context,baseResultBean.getResult().getErrorMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * 添加关注
     */
    public void addFriend(String friendId){
        // Same handling as cancelAttention, except that a successful result also shows 关注成功.
        RequestCentre.getInstance(context).addFollow(friendId, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if(baseResultBean.getResult()!=null){
                    if(!baseResultBean.getResult().isSuccess()){
                        Toast.makeText(context,baseResultBean.getResult().getErrorMsg(),Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(context,"关注成功",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    /**
     * Holds one row's views; the constructor fills the annotated fields from the inflated row
     * through ButterKnife.
     */
    static class ViewHolder {
        @InjectView(R.id.imageView_head_portrait)
        CircleImageView imageViewHeadPortrait;

        @InjectView(R.id.textView_name)
        TextView textViewName;

        /**
         * The relation badge is a TextView so that it can carry both a background image and a
         * label.
         */
        @InjectView(R.id.imageView_relation)
        TextView imageViewRelation;

        ViewHolder(View view){
            ButterKnife.inject(this,view);
        }
    }

}
