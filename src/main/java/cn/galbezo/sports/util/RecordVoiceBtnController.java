package cn.galbezo.sports.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import cn.galbezo.sports.adapter.MsgListAdapter;
import cn.galbezo.sports.entity.localdata.SportMessage;
import cn.galbezo.sports.entity.localdata.SportMessageConversation;
import cn.jpush.im.android.api.content.VoiceContent;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Hold-to-talk button of the chat. Pressing starts a recording into the "voice" folder; letting
 * go sends it as a voice message into the conversation given by initConv and lists it in the
 * chat. Sliding the finger well above the button before letting go cancels and deletes the
 * recording; a recording under a second is dropped by RecordVoiceHelper with its toast.
 */
public class RecordVoiceBtnController extends Button {
    /**
     * True while the button is held; the chat clears it when it is left.
     */
    public static boolean mIsPressed = false;
    private SportMessageConversation conversation;
    private MsgListAdapter adapter;
    private File recordFile;
    private CharSequence idleText;
    private boolean cancel;

    public RecordVoiceBtnController(Context context) {
        super(context);
    }

    public RecordVoiceBtnController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initConv(SportMessageConversation conversation, MsgListAdapter adapter) {
        this.conversation = conversation;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsPressed = true;
                cancel = false;
                idleText = getText();
                setPressed(true);
                setText("松开 结束");
                recordFile = new File(FileHelper.createFileDoc("voice"), System.currentTimeMillis() + ".amr");
                RecordVoiceHelper.getInstance().startRecording(recordFile);
                break;
            case MotionEvent.ACTION_MOVE:
                cancel = event.getY() < -50 * getResources().getDisplayMetrics().density;
                setText(cancel ? "松开手指，取消发送" : "松开 结束");
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                setText(idleText);
                if (!mIsPressed || cancel || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    RecordVoiceHelper.getInstance().cancelRecord();
                    RecordVoiceHelper.getInstance().deleteFile();
                } else {
                    sendVoice(RecordVoiceHelper.getInstance().finishRecord());
                }
                mIsPressed = false;
                break;
        }
        return true;
    }

    /**
     * Sends the recording of the given length in seconds; 0 means it was dropped.
     */
    private void sendVoice(int duration) {
        if (duration <= 0 || conversation == null) {
            return;
        }
        try {
            SportMessage sportMessage = conversation.createSendMessage(new VoiceContent(recordFile, duration));
            if (sportMessage != null) {
                adapter.addMsgToList(sportMessage);
                conversation.send(sportMessage);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
