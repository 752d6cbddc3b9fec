/*
 * Shows a RecyclerView list of PlayerReview entries, each with the reviewer's avatar, name,
 * profession, time, star rating and text. onCreateViewHolder inflates a row and records the
 * parent's Context. onBindViewHolder and the avatar click listener both use that Context later.
 * Each bind attaches the one shared OnImageClickListener to the avatar together with that row's
 * review, and a click opens MyInfoNewActivity for the reviewer's member id.
 */
package cn.galbezo.sports.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.entity.entity_interface.OnClickListener;
import cn.galbezo.sports.entity.response.domain.PlayerReview;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.ListenerHelper;
import cn.galbezo.sports.util.URLHelper;

import java.util.ArrayList;
import java.util.List;

public class PlayerCommentAdapter extends RecyclerView.Adapter<PlayerCommentAdapter.ViewHolder> {
    private List<PlayerReview> list = new ArrayList<>();
    Context context;
    OnImageClickListener onImageClickListener;

    public PlayerCommentAdapter(List<PlayerReview> list) {
        // The passed list replaces the empty default and is held by reference. getItemCount reads
        // its size, so the list must not be null.
        this.list = list;
        // A single listener instance serves all rows. The review it acts on arrives with each
        // click, not from the listener's own state.
        onImageClickListener = new OnImageClickListener();
    }

    @Override
    public PlayerCommentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_comment, null);
        ViewHolder holder = new ViewHolder(view);
        // Kept so that binding and the click handler have a Context. It is set when a holder is
        // created, and RecyclerView creates a holder before it binds one.
        context = parent.getContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        PlayerReview playerReview = list.get(position);
        holder.roomRatingbar.setRating(playerReview.getStars());
        holder.textViewName.setText(playerReview.getBasicMember().getNickName());
        holder.textViewJob.setText(playerReview.getBasicMember().getProfession());
        holder.textViewContent.setText(playerReview.getcContent());
        holder.textViewTime.setText(playerReview.getCreatDate());
        GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(playerReview.getBasicMember().getUserPhoto().getImgSmall()), holder.imageviewHeadPortrait);
        // The review for this position is handed over with the shared listener on every bind.
        ListenerHelper.setClickListener(holder.imageviewHeadPortrait, playerReview, onImageClickListener);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.imageview_review_head)
        ImageView imageviewHeadPortrait;
        @InjectView(R.id.textView_review_name)
        TextView textViewName;
        @InjectView(R.id.textView_review_job)
        TextView textViewJob;
        @InjectView(R.id.textView_review_time)
        TextView textViewTime;
        @InjectView(R.id.ratingbar_review)
        RatingBar roomRatingbar;
        @InjectView(R.id.textView_review_content)
        TextView textViewContent;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /*********************
     * 点击头像打开用户信息
     *********************/
    class OnImageClickListener extends OnClickListener<PlayerReview> {

        @Override
        public void onClick(View v, PlayerReview data) {
            // A null review does nothing. Otherwise the reviewer's mid is passed under the
            // "info_for_mid" extra.
            if (data != null) {
                Intent intent = new Intent(context, MyInfoNewActivity.class);
                intent.putExtra("info_for_mid", data.getBasicMember().getMid());
                context.startActivity(intent);
            }
        }
    }
}
