/*
 * Renders comments as list rows on top of BaseListAdapter, which holds the data and handles
 * redraws. Each row loads the author's avatar as a circular image, shows the nickname and the
 * comment text, and formats the creation time by how recent it is. A reply gets a prefix that
 * names the replied-to user in the highlight colour. Tapping the avatar opens MyInfoNewActivity
 * for the author's member id.
 */
package cn.galbezo.sports.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.entity.response.domain.PlayballComment;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sportslibrary.util.DateHelper;

import com.emojicon.emoji.EmojiconTextView;

import java.util.Date;

public class CommentListAdapter extends BaseListAdapter<PlayballComment> {
    public CommentListAdapter(Activity context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A recycled row keeps its holder in the tag, so every view below is set again on each
            // call.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PlayballComment playballComment = getItem(position);
        // Expects the comment to carry a basic member with a photo; if any of these is null, this
        // line throws.
        GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(playballComment.getBasicMember().getUserPhoto().getImgSmall()), holder.imageviewCommentFace);
        // A null reply member id marks a top-level comment, which is shown as plain text.
        if (playballComment.getReplyUserMid() == null) {
            holder.textviewCommentContent.setText(playballComment.getCommentContent());
        } else {
            String content = "回复  " + playballComment.getReplyUserName() + " : " + playballComment.getCommentContent();
            SpannableString comContent = new SpannableString(content);
            // The colour span runs from offset 3 up to the first " :". For a name "ab" the text is
            // the two-character prefix, two spaces, "ab : " and the comment, so " :" is found at 6
            // and offsets 3 to 6 (the second space and the name) are coloured.
            comContent.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.orange_important)), 3, content.indexOf(" :"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.textviewCommentContent.setText(comContent);
        }

        holder.textviewCommentName.setText(playballComment.getBasicMember().getNickName());

        // In the current year on the current calendar day it shows hour and minute; in the current
        // year on another day it uses the "MM:dd" pattern; in any other year it shows the full
        // date and time.
        Date date = DateHelper.getDateForString(playballComment.getCreatDate(), null);
        Date nowDate = new Date();
        if (DateHelper.getYearForDate(date) == DateHelper.getYearForDate(nowDate)) {
            if (DateHelper.getMonthForDate(date) == DateHelper.getMonthForDate(nowDate) && DateHelper.getDayForDate(date) == DateHelper.getDayForDate(nowDate)) {
                holder.textviewCommentTime.setText(DateHelper.getDateString(date, "HH:mm"));
            } else {
                holder.textviewCommentTime.setText(DateHelper.getDateString(date, "MM:dd"));
            }
        } else {
            holder.textviewCommentTime.setText(DateHelper.getDateString(date, "yyyy-MM-dd HH:mm"));
        }

        // Each bind sets a new listener that replaces the one a recycled view had, so a tap always
        // opens the member whose comment is shown now.
        holder.imageviewCommentFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyInfoNewActivity.class);
                intent.putExtra("info_for_mid", playballComment.getBasicMember().getMid());
                context.startActivity(intent);
            }
        });


        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.imageview_comment_face)
        ImageView imageviewCommentFace;
        @InjectView(R.id.textview_comment_name)
        EmojiconTextView textviewCommentName;
        @InjectView(R.id.textview_comment_content)
        EmojiconTextView textviewCommentContent;
        @InjectView(R.id.textview_comment_time)
        TextView textviewCommentTime;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Span that colours its text and, on click, opens MyInfoNewActivity with the member id given
     * at construction, under the same info_for_mid extra that the avatar tap uses.
     */
    public class ShuoMClickableSpan extends ClickableSpan {
        String string;
        Context context;
        String mId;

        public ShuoMClickableSpan(String text, Context context, String mId) {
            this.string = text;
            this.context = context;
            this.mId = mId;
        }

        /**
         * Sets only the colour; because the superclass method is not called, the default link
         * underline and link colour are not applied.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            // 设置显示颜色
            ds.setColor(context.getResources().getColor(R.color.orange_important));
        }

        @Override
        public void onClick(View widget) { // 为超链接设置跳转目标

            Intent intent = new Intent(context, MyInfoNewActivity.class);
            intent.putExtra("info_for_mid", mId);
            context.startActivity(intent);

        }
    }

}
