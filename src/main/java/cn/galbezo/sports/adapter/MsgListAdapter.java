/*
 * Shows a conversation's messages as list rows and plays voice messages. The constructor loads the
 * conversation's stored messages, and addMsgToList appends later ones. getItemViewType picks the
 * send or receive layout from each message's direction. getView fills in a row's time line, its
 * avatar and the one content view that matches the content type. All rows share one MediaPlayer
 * and playingPath, so only one voice plays at a time; stopVoice releases the player and is public.
 */
package cn.galbezo.sports.adapter;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.PictureSingleActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.entity.localdata.SportMessage;
import cn.galbezo.sports.entity.localdata.SportMessageConversation;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.enums.MessageDirect;

import com.emojicon.emoji.EmojiconTextView;

import java.io.IOException;
import java.util.Date;
import java.util.List;

/**
 * 聊天消息列表：文字（含表情）、图片、语音，发送的在右，收到的在左。
 * Starts with the conversation's stored messages; new ones come through addMsgToList. A picture
 * opens PictureSingleActivity, a voice plays (a second tap stops it).
 */
public class MsgListAdapter extends BaseListAdapter<SportMessage> {
    /**
     * These values must stay 0 and 1, because ListView needs getItemViewType to return values
     * below getViewTypeCount, which is 2.
     */
    private static final int TYPE_SEND = 0;
    private static final int TYPE_RECEIVE = 1;
    /**
     * A time line is shown above a message more than five minutes after the one before it.
     */
    private static final long TIME_GAP = 5 * DateHelper.ONE_MINUTE;

    /**
     * Used when a picture is tapped, to pass its target id and whether it is a group conversation.
     */
    private SportMessageConversation conversation;
    private MediaPlayer mediaPlayer;
    /**
     * Path of the voice now playing, or null; playVoice compares against it to tell a second tap
     * on the same message from a tap on another.
     */
    private String playingPath;

    public MsgListAdapter(Activity context, SportMessageConversation conversation) {
        super(context);
        this.conversation = conversation;
        List<SportMessage> messages = conversation.getMessageList();
        if (messages != null) {
            // A null stored list leaves the adapter empty until messages are added.
            list.addAll(messages);
        }
    }

    /**
     * Adds one message at the end, sent or received, and redraws the list.
     */
    public void addMsgToList(SportMessage sportMessage) {
        if (sportMessage != null) {
            setData(sportMessage);
        }
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only MessageDirect.send uses the send layout; every other direction uses the receive
        // layout.
        return getItem(position).getDirect() == MessageDirect.send ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // ListView hands back only views of the same type, so a recycled convertView already has
        // the right layout and its holder can be reused as it is.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(getItemViewType(position) == TYPE_SEND
                    ? R.layout.item_msg_send : R.layout.item_msg_receive, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SportMessage message = getItem(position);

        // 时间
        if (position == 0 || message.getCreateTime() - getItem(position - 1).getCreateTime() > TIME_GAP) {
            // Example: messages at 10:00 and 10:06 both show a time, because the gap is 6 minutes;
            // a third at 10:08 does not.
            holder.textViewTime.setVisibility(View.VISIBLE);
            holder.textViewTime.setText(DateHelper.getDateString(new Date(message.getCreateTime()), "MM-dd HH:mm"));
        } else {
            // Hidden on purpose because a recycled row may still show the previous message's time.
            holder.textViewTime.setVisibility(View.GONE);
        }

        // 头像
        final BasicMember fromUser = message.getFromUser();
        if (fromUser != null && fromUser.getUserPhoto() != null) {
            GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(fromUser.getUserPhoto().getImgSmall()), holder.imageViewAvatar);
        } else {
            // Replaces whatever image a recycled row last showed.
            holder.imageViewAvatar.setImageResource(R.mipmap.icon_default_head_portrait);
        }
        // The listener is set on every bind so a recycled avatar never opens the previous row's
        // member; a row with no sender does nothing when tapped.
        holder.imageViewAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fromUser != null) {
                    Intent intent = new Intent(context, MyInfoNewActivity.class);
                    intent.putExtra("info_for_mid", fromUser.getMid());
                    context.startActivity(intent);
                }
            }
        });

        // 内容
        holder.textViewText.setVisibility(View.GONE);
        // Every content view starts hidden and the switch shows the one for this type, so a
        // content type other than text, image or voice leaves the bubble empty.
        holder.imageViewPicture.setVisibility(View.GONE);
        holder.textViewVoice.setVisibility(View.GONE);
        MessageContent content = message.getMessageContent();
        switch (message.getContentType()) {
            case text:
                holder.textViewText.setVisibility(View.VISIBLE);
                holder.textViewText.setText(((TextContent) content).getText());
                break;
            case image:
                holder.imageViewPicture.setVisibility(View.VISIBLE);
                GlideHelper.loadImage(context, ((ImageContent) content).getLocalThumbnailPath(), holder.imageViewPicture);
                holder.imageViewPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The viewer finds the message again by conversation target and message id.
                        Intent intent = new Intent(context, PictureSingleActivity.class);
                        intent.putExtra(PictureSingleActivity.PIC_URL, conversation.getTargetId());
                        intent.putExtra(PictureSingleActivity.GROUP_FLAG,
                                ConversationType.group.toString().equals(conversation.getConversationType()));
                        intent.putExtra(PictureSingleActivity.PIC_NET, message.getMsgId());
                        context.startActivity(intent);
                    }
                });
                break;
            case voice:
                final VoiceContent voiceContent = (VoiceContent) content;
                holder.textViewVoice.setVisibility(View.VISIBLE);
                // The duration is followed by two single quotes, e.g. 7 becomes 7''.
                holder.textViewVoice.setText(voiceContent.getDuration() + "''");
                holder.textViewVoice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        playVoice(voiceContent.getLocalPath());
                    }
                });
                break;
        }
        return convertView;
    }

    /**
     * Plays a voice file; tapping the one playing stops it, tapping another switches to it.
     */
    void playVoice(String path) {
        // Worked out before stopVoice, which clears playingPath. A null path only stops the voice
        // that is playing.
        boolean samePlaying = path != null && path.equals(playingPath);
        stopVoice();
        if (samePlaying || path == null) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(path);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Releasing on completion also resets playingPath, so the next tap on the same
                    // message plays it again instead of counting as a stop.
                    stopVoice();
                }
            });
            mediaPlayer.prepare();
            mediaPlayer.start();
            // Set only after start succeeds, so a failed attempt never counts as playing.
            playingPath = path;
        } catch (IOException | RuntimeException e) {
            // Releases the partly set-up player so a failed attempt leaves no player behind.
            stopVoice();
            ToastUtil.getInstance().showShort("语音无法播放");
        }
    }

    public void stopVoice() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingPath = null;
    }

    static class ViewHolder {
        TextView textViewTime;
        ImageView imageViewAvatar;
        EmojiconTextView textViewText;
        ImageView imageViewPicture;
        TextView textViewVoice;

        ViewHolder(View view) {
            textViewTime = (TextView) view.findViewById(R.id.textView_msg_time);
            imageViewAvatar = (ImageView) view.findViewById(R.id.imageView_msg_avatar);
            textViewText = (EmojiconTextView) view.findViewById(R.id.textView_msg_text);
            imageViewPicture = (ImageView) view.findViewById(R.id.imageView_msg_picture);
            textViewVoice = (TextView) view.findViewById(R.id.textView_msg_voice);
        }
    }
}
