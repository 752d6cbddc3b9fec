/*
 * Shows search results as rows with a photo, a nick name and a relation button whose label,
 * background and click action follow each member's relation type. A click on the button sends a
 * follow or unfollow request through RequestCentre and at once changes the member's type in the
 * shared list, then redraws, so the row flips to its new state without waiting for the reply. The
 * current user, read once in the constructor, is used to hide the button on the user's own row.
 */
package cn.galbezo.sports.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.CircleImageView;

import com.emojicon.emoji.EmojiconTextView;

import java.util.List;

public class SearchFriendAdapter extends BaseAdapter {

    private Context context;
    private List<RelationMember> list;
    /**
     * Read once in the constructor; getView compares its mid against each row's mid.
     */
    private MemberInfo memberInfo;

    public SearchFriendAdapter(Context context, List<RelationMember> list) {
        this.context= context;
        // Kept by reference, so the caller's list and the click handlers below work on the same
        // member objects.
        this.list = list;
        memberInfo = SportApplication.getInstance().getUserInfo();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_attention, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final RelationMember relationMember = list.get(position);
        // Visibility is reset on every bind because a recycled row may have had the button hidden;
        // on the user's own row the switch below still sets the text and listener, but the button
        // stays hidden.
        if (memberInfo.getMid().equals(relationMember.getMid())) {
            viewHolder.imageViewRelation.setVisibility(View.GONE);
        } else {
            viewHolder.imageViewRelation.setVisibility(View.VISIBLE);
        }
        // Types 1 ("已关注") and 2 ("互相关注") both unfollow on click and set the type to 4; type 4
        // ("关注") follows on click and sets the type to 1; type 3 hides the button. Traced: a
        // type-2 row clicked becomes 4, and clicking again makes it 1, not 2.
        switch (relationMember.getRelationType()) {
            case 1:
                viewHolder.imageViewRelation.setText("已关注");
                viewHolder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_attentioned);
                viewHolder.imageViewRelation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAttention(relationMember.getMid());
                        // The model changes before the request replies, and notifyDataSetChanged
                        // rebinds the visible rows so this one is drawn from its new case.
                        relationMember.setRelationType(4);
                        notifyDataSetChanged();
                    }
                });
                break;
            case 2:
                viewHolder.imageViewRelation.setText("互相关注");
                viewHolder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_each_other);
                viewHolder.imageViewRelation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAttention(relationMember.getMid());
                        relationMember.setRelationType(4);
                        notifyDataSetChanged();
                    }
                });
                break;
            case 3:
                viewHolder.imageViewRelation.setVisibility(View.GONE);
                break;
            case 4:
                viewHolder.imageViewRelation.setText("关注");
                viewHolder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_add);
                viewHolder.imageViewRelation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addFriend(relationMember.getMid());
                        relationMember.setRelationType(1);
                        notifyDataSetChanged();
                    }
                });
                break;
        }
        viewHolder.textViewName.setText(relationMember.getNickName());
        // When the member has no user photo, no load is started and the image view is left as it
        // is.
        if (relationMember.getUserPhoto() != null) {
            GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(relationMember.getUserPhoto().getImgThumb()), viewHolder.imageViewHeadPortrait);
        }
        return convertView;
    }



    /**
     * Sends an unfollow request for friendId. The callback only shows the server's error message
     * as a toast when a result is present and not successful; the relation type the caller already
     * changed stays either way.
     */
    public void cancelAttention(String friendId) {
        RequestCentre.getInstance(context).cancelFollow(friendId, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if (baseResultBean.getResult() != null && !baseResultBean.getResult().isSuccess()) {
                    Toast.makeText(context, baseResultBean.getResult().getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Same handling as cancelAttention, but sends a follow request; a missing or successful result
     * shows nothing.
     */
    public void addFriend(String friendId) {
        RequestCentre.getInstance(context).addFollow(friendId, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if (baseResultBean.getResult() != null && !baseResultBean.getResult().isSuccess()) {
                    Toast.makeText(context, baseResultBean.getResult().getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The annotated fields are filled by ButterKnife.inject from the given ids when the holder is
     * built, and they are package-private so the injector can assign them.
     */
    static class ViewHolder{
        @InjectView(R.id.imageView_head_portrait)
        CircleImageView imageViewHeadPortrait;
        @InjectView(R.id.textView_name)
        EmojiconTextView textViewName;
        @InjectView(R.id.imageView_relation)
        TextView imageViewRelation;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
