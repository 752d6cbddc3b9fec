/*
 * Binds each PlayerReview to a row showing stars, text, time and the reviewer's name, profession
 * and head image. getView inflates a row only when none is recycled and looks up its views on
 * every call. Each branch resets what the other one sets, so a reused row never keeps an earlier
 * reviewer's image, text or tap action.
 */
package cn.galbezo.sports.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.entity.response.domain.PlayerReview;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Player reviews in a ListView (the few shown on a player's page), with the rows of
 * PlayerCommentAdapter. It keeps the caller's list, so the caller fills it and notifies.
 * Tapping a reviewer's head image opens that member's info.
 */
public class PlayerCommentListAdapter extends BaseListAdapter<PlayerReview> {

    public PlayerCommentListAdapter(List<PlayerReview> list) {
        super(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Taken from the parent because the constructor gets no context; it is used both to load
        // images and to open the member screen.
        final Context context = parent.getContext();
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_player_comment, parent, false);
        }
        final PlayerReview playerReview = getItem(position);
        ImageView imageviewHeadPortrait = (ImageView) convertView.findViewById(R.id.imageview_review_head);
        ((RatingBar) convertView.findViewById(R.id.ratingbar_review)).setRating(playerReview.getStars());
        ((TextView) convertView.findViewById(R.id.textView_review_content)).setText(playerReview.getcContent());
        ((TextView) convertView.findViewById(R.id.textView_review_time)).setText(playerReview.getCreatDate());
        TextView textViewName = (TextView) convertView.findViewById(R.id.textView_review_name);
        TextView textViewJob = (TextView) convertView.findViewById(R.id.textView_review_job);
        if (playerReview.getBasicMember() != null) {
            textViewName.setText(playerReview.getBasicMember().getNickName());
            textViewJob.setText(playerReview.getBasicMember().getProfession());
            if (playerReview.getBasicMember().getUserPhoto() != null) {
                GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(playerReview.getBasicMember().getUserPhoto().getImgSmall()), imageviewHeadPortrait);
            } else {
                // Glide.clear cancels any load still pending for this recycled view, so it cannot
                // later fill in another reviewer's image.
                Glide.clear(imageviewHeadPortrait);
                imageviewHeadPortrait.setImageDrawable(null);
            }
            imageviewHeadPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, MyInfoNewActivity.class);
                    // The mid is read at tap time from the captured review.
                    intent.putExtra("info_for_mid", playerReview.getBasicMember().getMid());
                    context.startActivity(intent);
                }
            });
        } else {
            // With no reviewer, every reviewer field is reset and the tap listener removed,
            // because a recycled row may still carry the previous row's values.
            textViewName.setText(null);
            textViewJob.setText(null);
            Glide.clear(imageviewHeadPortrait);
            imageviewHeadPortrait.setImageDrawable(null);
            imageviewHeadPortrait.setOnClickListener(null);
        }
        return convertView;
    }
}
