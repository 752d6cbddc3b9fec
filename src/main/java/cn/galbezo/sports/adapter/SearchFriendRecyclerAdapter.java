/*
 * Presents search results in a RecyclerView with the same row layout and relation-button rules as
 * the list-based search adapter: the member's relation type picks the button's label, background
 * and click action. A click sends a follow or unfollow request while changing the member's type in
 * the list and redrawing. The Context used for requests, toasts and image loading is taken from
 * the parent in onCreateViewHolder, so it is set only once the first holder has been created. An
 * optional listener set by setOnItemClickLitener receives whole-row clicks with the bound
 * position.
 */
package cn.galbezo.sports.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.CircleImageView;

import com.emojicon.emoji.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendRecyclerAdapter extends RecyclerView.Adapter<SearchFriendRecyclerAdapter.ViewHolder> {


    /**
     * Null until onCreateViewHolder runs; cancelAttention, addFriend and image loading read it.
     */
    Context context;
    /**
     * The constructor replaces this empty list with the caller's list, kept by reference.
     */
    List<RelationMember> list = new ArrayList<>();
    OnItemClickLitener onItemClickLitener;

    public SearchFriendRecyclerAdapter(List<RelationMember> list) {
        this.list = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params to the row
        // while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_attention, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        context = parent.getContext();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final RelationMember relationMember = list.get(position);
        final int relationType = relationMember.getRelationType();
        // Visibility is restored on each bind because a reused holder may have been hidden by type
        // 3; unlike the list adapter, the user's own row is not checked here.
        holder.imageViewRelation.setVisibility(View.VISIBLE);
        // Types 1 and 2 unfollow on click and become 4; type 4 follows and becomes 1; type 3 hides
        // the button. Traced: a type-2 row clicked becomes 4 and rebinds with the follow label,
        // and clicking again sets it to 1.
        switch (relationType) {
            case 1:
                holder.imageViewRelation.setText("已关注");
                holder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_attentioned);
                holder.imageViewRelation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAttention(relationMember.getMid());
                        // The model changes before the server replies; notifyDataSetChanged
                        // rebinds every row so this one is drawn from its new case.
                        relationMember.setRelationType(4);
                        notifyDataSetChanged();
                    }
                });
                break;
            case 2:
                holder.imageViewRelation.setText("互相关注");
                holder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_each_other);
                holder.imageViewRelation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelAttention(relationMember.getMid());
                        relationMember.setRelationType(4);
                        notifyDataSetChanged();
                    }
                });
                break;
            case 3:
                holder.imageViewRelation.setVisibility(View.GONE);
                break;
            case 4:
                holder.imageViewRelation.setText("关注");
                holder.imageViewRelation.setBackgroundResource(R.mipmap.icon_relation_add);
                holder.imageViewRelation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        addFriend(relationMember.getMid());
                        relationMember.setRelationType(1);
                        notifyDataSetChanged();
                    }
                });
                break;
        }
        holder.textViewName.setText(relationMember.getNickName());
        if (relationMember.getUserPhoto() != null) {
            GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(relationMember.getUserPhoto().getImgThumb()), holder.imageViewHeadPortrait);
        }
        // Row clicks are wired only if a listener was set before this bind, and the position
        // passed is the one captured at bind time.
        if (onItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickLitener.onItemClick(v, position);
                }
            });
        }
    }

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.onItemClickLitener = mOnItemClickLitener;
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }



    /**
     * Sends an unfollow request and shows a toast only when the result is present and not
     * successful; the relation type already changed by the caller stays either way.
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
     * Same handling as cancelAttention, but sends a follow request.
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


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * super records the row as itemView before ButterKnife fills the annotated fields from it.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.imageView_head_portrait)
        CircleImageView imageViewHeadPortrait;
        @InjectView(R.id.textView_name)
        EmojiconTextView textViewName;
        @InjectView(R.id.imageView_relation)
        TextView imageViewRelation;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
