/*
 * Shows one full-screen zoomable image taken from a JMessage chat message. The conversation is
 * chosen from extras: when the group flag is set, the PIC_URL extra is parsed as a group id;
 * otherwise it is used as a single-chat user name. The PIC_NET extra picks the message, and the
 * message's original image is downloaded and loaded into the view. Tapping the image closes the
 * screen.
 */
package cn.galbezo.sports.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cn.galbezo.sports.R;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.DownloadCompletionCallback;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.bumptech.glide.Glide;
import com.polites.android.GestureImageView;

import java.io.File;

public class PictureSingleActivity extends SportsBaseActivity {


    private boolean groupFlag;
    private String imgUrl;
    private int netMark;
    public final static String GROUP_FLAG = "group_flag";
    public final static String PIC_NET = "pic_net";
    public final static String PIC_URL = "pic_url";

    Dialog alertDialog;
    GestureImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        imageView = new GestureImageView(mContext);

        setTitleContentView(imageView);

        // Setting both dimensions to MATCH_PARENT and requesting layout makes the image fill the
        // content area it was placed in.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        imageView.requestLayout();
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_progress_pic, null);

        alertDialog = new Dialog(mContext, R.style.MyDialogStyle);
        alertDialog.setContentView(view);

        getData();

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 读取参数并加载会话中的图片
     */
    public void getData() {
        imgUrl = getIntentStringValue(PIC_URL);
        // The default of -1 means no message is selected, and then nothing is loaded.
        netMark = getIntent().getIntExtra(PIC_NET, -1);
        groupFlag = getIntent().getBooleanExtra(GROUP_FLAG, false);
        Conversation conversation;
        if (groupFlag) {
            // In group mode PIC_URL must hold a numeric id, or Long.parseLong throws
            // NumberFormatException.
            conversation = JMessageClient.getGroupConversation(Long.parseLong(imgUrl));
        } else {
            conversation = JMessageClient.getSingleConversation(imgUrl);
        }
        if (netMark > -1) {  //网络图片
            final Message msg = conversation.getMessage(netMark);
            // Only image messages are loaded; any other content type leaves the view empty.
            if (msg.getContentType().equals(ContentType.image)) {
                ImageContent imageContent = (ImageContent) msg.getContent();
                imageContent.downloadOriginImage(msg, new DownloadCompletionCallback() {
                    @Override
                    public void onComplete(int i, String s, File file) {
                        // A code of 0 means the download succeeded, and the file is shown cropped
                        // to fill the view. Any other code shows the returned text as a toast.
                        if (i == 0) {
                            Glide.with(mContext).load(file).centerCrop().crossFade().into(imageView);
                        } else {
                            Toast.makeText(mContext, s, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }
    }

    @Override
    public Toolbar setTitleBar() {
        return null;
    }
}
