/*
 * Runs a single chat conversation screen. onCreate binds the layout, reads the conversation id,
 * type and optional draft text from the launching intent, sets up the emoji fragment, and
 * registers for the messaging client's events and for a local refresh broadcast. Each onStart and
 * each refresh broadcast goes through refreshTitleView, which loads the SportMessageConversation,
 * sets the title and right button, and rebuilds the adapter that sending, clearing and incoming
 * messages update. The input bar moves between keyboard, emoji panel, more menu and voice
 * recording through three checkboxes: checked is the keyboard-side state, and unchecked opens the
 * emoji panel, the more menu or voice mode.
 */
package cn.galbezo.sports.activity.message;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.join_compete.MapPositionActivity;
import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.activity.message.receiver.RefreshMessageDataReceiver;
import cn.galbezo.sports.adapter.MsgListAdapter;
import cn.galbezo.sports.dialog.ListButtomDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.localdata.ConversationHelper;
import cn.galbezo.sports.entity.localdata.SportGroupInfo;
import cn.galbezo.sports.entity.localdata.SportMessage;
import cn.galbezo.sports.entity.localdata.SportMessageConversation;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.MemberInfoPond;
import cn.galbezo.sports.util.RecordVoiceBtnController;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sports.window.PictureChooseWindow;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.ImageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ConversationType;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.UserLogoutEvent;
import cn.jpush.im.api.BasicCallback;

import com.emojicon.emoji.EmojiconEditText;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/**
 * 类名：	ChatActivity
 * 描述：	聊天
 */
public class ChatActivity extends SportsBaseActivity {

    /**
     * Intent extra keys read in initData. The type value must be a ConversationType constant name,
     * because refreshTitleView passes it to valueOf.
     */
    public static final String CONVERSATION_ID = "conversation_id";
    public static final String CONVERSATION_TYPE = "conversation_type";
    public static final String CONVERSATION_SEND_CONTENT = "conversation_send_content";

    @InjectView(R.id.listview_chat_message) ListView listviewChatMessage;
    @InjectView(R.id.framelayout_chat_background) FrameLayout framelayoutChatBackground;
    @InjectView(R.id.checkbox_voice_text_choose) CheckBox checkboxVoiceTextChoose;
    @InjectView(R.id.edittext_message_text) EmojiconEditText edittextMessageText;
    @InjectView(R.id.expression_btn) ImageButton expressionBtn;
    @InjectView(R.id.textview_record_voice) RecordVoiceBtnController textviewRecordVoice;
    @InjectView(R.id.textview_send_msg) TextView textviewSendMsg;
    @InjectView(R.id.tablelayout_more_menu) TableLayout tablelayoutMoreMenu;
    @InjectView(R.id.linearlayout_send_msg) LinearLayout linearlayoutSendMsg;
    @InjectView(R.id.imageview_pic) ImageView imageviewPic;
    @InjectView(R.id.checkbox_add_file) CheckBox checkboxAddFile;
    @InjectView(R.id.checkbox_smile) CheckBox checkboxSmile;
    @InjectView(R.id.linerlayout_emoji)
    LinearLayout linerlayoutEmoji;
    //头部
    private TitleViewHolder titleViewHolder;
    //表情面板
    EmotionMainFragment emotionFragment;
    /**
     * Replaced by a new adapter on every refreshTitleView, so a reference kept to an older adapter
     * no longer drives the list.
     */
    public MsgListAdapter mChatAdapter;


    private String conversationId;
    private String conversationType;

    private SportMessageConversation sportMessageConversation;

    //系统键盘
    InputMethodManager inputMethodManager;
    /**
     * Draft text from the intent, which createrView puts into the input field when it is not null.
     */
    private String sendMessageContent;

    /**
     * Static handle to the live chat screen. It is set at the end of onCreate and cleared in
     * onDestroy only while it still points at this activity, so destroying an older screen does
     * not clear a newer one.
     */
    public static ChatActivity instance;
    private RefreshMessageDataReceiver refreshMessageDataReceiver;
    /**
     * Called by the refresh broadcast receiver. It reloads the conversation and rebuilds the
     * adapter the same way onStart does.
     */
    private RefreshMessageDataReceiver.RefreshMessageListener refreshMessageListener =
            new RefreshMessageDataReceiver.RefreshMessageListener() {
        @Override
        public void refreshAction() {
            refreshTitleView();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unRegisterEventReceiver in onDestroy; the two onEvent overloads below
        // receive the client's events.
        JMessageClient.registerEventReceiver(this);

        setTitleContentView(R.layout.activity_chat);
        setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Injection must come after setTitleContentView so the ids exist, and before initData,
        // which hands the injected edit text to the emoji fragment. createrView runs after
        // initData because it reads the draft that initData loaded.
        ButterKnife.inject(this);

        initData();
        createrView();

        // The receiver listens only for the FLAG action and is unregistered in onDestroy.
        refreshMessageDataReceiver = new RefreshMessageDataReceiver(refreshMessageListener);
        IntentFilter filter = new IntentFilter();
        filter.addAction(RefreshMessageDataReceiver.FLAG);
        registerReceiver(refreshMessageDataReceiver, filter);
        instance = this;
    }
    /**
     * The watcher swaps the add-file checkbox and the send button. Empty text shows add-file; any
     * text shows send and moves the cursor to the end. For example, typing "hi" shows send, and
     * clearing the field after a send brings add-file back. The draft is set after the watcher is
     * added, so a non-empty draft already shows send.
     */
    public void createrView(){
        edittextMessageText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable editable) {
                if ("".equals(edittextMessageText.getText().toString())) {
                    checkboxAddFile.setVisibility(View.VISIBLE);
                    textviewSendMsg.setVisibility(View.GONE);
                }else {
                    edittextMessageText.setSelection(edittextMessageText.getText().toString().length());
                    checkboxAddFile.setVisibility(View.GONE);
                    textviewSendMsg.setVisibility(View.VISIBLE);
                }
            }
        });

        if (sendMessageContent != null) {
            edittextMessageText.setText(sendMessageContent);
        }
    }

    /**
     * Whenever the window regains focus the list jumps to its last row, so returning to the screen
     * shows the newest message.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       if (hasFocus) {
            listviewChatMessage.setSelection(listviewChatMessage.getCount() - 1);
       }
    }

    class TitleViewHolder {
        @InjectView(R.id.imageview_location) ImageView imageviewLocation;
        @InjectView(R.id.textview_location) TextView textviewLocation;
        @InjectView(R.id.linearlayout_location) LinearLayout linearlayoutLocation;
        @InjectView(R.id.textview_title) TextView textviewTitle;
        @InjectView(R.id.linearlayout_title) LinearLayout linearlayoutTitle;
        @InjectView(R.id.textview_sift) TextView textviewSift;
        @InjectView(R.id.imageview_rigth) ImageView imageviewRigth;
        @InjectView(R.id.textview_badge) ImageView textviewBadge;

        TitleViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Reads the three intent extras, then puts a new EmotionMainFragment, bound to the message
     * input field, into the emoji container.
     */
    public void initData() {
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        conversationId = getIntentStringValue(CONVERSATION_ID);
        conversationType = getIntentStringValue(CONVERSATION_TYPE);
        sendMessageContent = getIntentStringValue(CONVERSATION_SEND_CONTENT);

       emotionFragment = new EmotionMainFragment();
        //绑定当前的输入框
        emotionFragment.setEdittext(edittextMessageText);
        settingShowContent(emotionFragment);
    }

    @Override
    protected void onStart() {
        // The conversation is loaded before super.onStart, so each return to the foreground
        // refetches it. The listener in refreshTitleView then re-enters the conversation that
        // onPause exited.
        refreshTitleView();
        super.onStart();
    }

    /**
     * Skipped when the id equals the empty string. The helper returns the conversation directly,
     * and that value drives the adapter and the voice button below. It also passes a conversation
     * to the listener, which sets the title and right button. A group shows its name plus member
     * count (a group of 5 members shows "name(5)") and opens group info. A single chat shows the
     * nickname and opens the more dialog. A null return is handled as an expired login: toast, log
     * out and finish.
     */
    public void refreshTitleView(){
        if (!"".equals(conversationId)) {
            sportMessageConversation = ConversationHelper.getInstance().getSportMessageConversation(ConversationType.valueOf(conversationType),conversationId,new ConversationHelper.GetSporsageConversationListener() {
                @Override
                public void getSporsageConversation(SportMessageConversation sportMessageConversation) {
                if (ConversationType.group.toString().equals(sportMessageConversation.getConversationType())) {
                    final SportGroupInfo sportGroupInfo = (SportGroupInfo)sportMessageConversation.getTarget();
                    if (sportGroupInfo != null) {
                        setRightButtonImage(R.mipmap.icon_group_chat, "详情");
                        if (sportGroupInfo.getGroupMemberInfoList() != null && sportGroupInfo.getGroupMemberInfoList().size() > 0) {
                            setTitleName(sportGroupInfo.getGroupName() + "(" + sportGroupInfo.getGroupMemberInfoList().size() + ")");
                        }else{
                            setTitleName(sportGroupInfo.getGroupName());
                        }
                        // Group conversation ids must be numeric here, because parseLong throws
                        // NumberFormatException otherwise.
                        JMessageClient.enterGroupConversation(Long.parseLong(conversationId));
                        setRightButtnListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reuses the launching intent, so the group info screen receives
                                // this screen's conversation extras as well as group_id.
                                Intent intent = getIntent();
                                intent.setClass(mContext,GroupChatInfoActivity.class);
                                intent.putExtra("group_id",sportGroupInfo.getGroupID());
                                startActivity(intent);
                            }
                        });
                    }
                }else{
                    final MemberInfo memberInfo = (MemberInfo)sportMessageConversation.getTarget();
                    if (memberInfo != null) {
                        setRightButtonImage(R.mipmap.icon_more_white, "更多");
                        setTitleName(memberInfo.getNickName());
                        JMessageClient.enterSingleConversaion(conversationId);
                        setRightButtnListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showMoreDialog(memberInfo.getMid());
                            }
                        });
                    }
                }
                }
            });
            if (sportMessageConversation != null) {
                // The unread count is reset every time the conversation loads, so showing the
                // screen marks the conversation read.
                sportMessageConversation.resetUnreadCount();
                mChatAdapter = new MsgListAdapter(mContext, sportMessageConversation);
                listviewChatMessage.setAdapter(mChatAdapter);
                textviewRecordVoice.initConv(sportMessageConversation, mChatAdapter);
            }else{
                ToastUtil.getInstance().showShort("登录失效,请重新登录");
                UserLoginController.getInstance().loginOut();
                finish();
            }
        }
    }
    /**
     * 显示右按钮菜单列表
     */
    public void showMoreDialog(final String mid){
        List<String> list = new ArrayList<>();
        list.add("清空消息");
        list.add("拉黑");
        final ListButtomDialog dialog = new ListButtomDialog(mContext,list);
        dialog.show();
        ListView listView = dialog.getListView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the list built above: 0 clears the messages and 1 blacklists
                // the user. The dialog closes after any choice.
                switch (position) {
                    case 0:
                        clearMessage();
                        break;
                    case 1:
                        addBlackList(mid);
                        break;
                    default:
                        break;
                }
                dialog.dismiss();
            }
        });
    }
    /**
     * 描述：清空聊天信息
     */
    public void clearMessage(){
        SimpleDialog simpleDialog = new SimpleDialog(mContext);
        simpleDialog.setTitle("你要清空聊天纪录吗？");
        simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onClick(int clickTag) {
                // Only clickTag 2 clears. It empties both the stored conversation and the adapter,
                // then redraws the list.
                if (clickTag == 2) {
                    sportMessageConversation.clearMessage();
                    mChatAdapter.clearAllData();
                    mChatAdapter.notifyDataSetChanged();
                }
            }
        });
        simpleDialog.show();
    }

    /**
     * 描述：添加黑名单
     * 功能点：
     *       添加黑名单
     * @param mid 用户id
     */
    public void addBlackList(String mid){
        RequestCentre.getInstance(mContext).addBlacklist(mid, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean result) {
                // Shows the server's error text on failure and a confirmation toast on success.
                // The conversation itself is not changed.
                if (!result.getResult().isSuccess()) {
                    showShortToastMessage(result.getResult().getErrorMsg());
                } else {
                    showShortToastMessage("已拉黑");
                }
            }
        });
    }

    /**
     * Replaces whatever is in the emoji container with the given fragment. commit is asynchronous,
     * so the swap takes effect on a later pass of the main thread.
     */
    public void settingShowContent(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.linerlayout_emoji, fragment);
        transaction.commit();
    }

    @OnFocusChange(R.id.edittext_message_text)
    void setInputType(boolean state){
        // Only gaining focus acts. It hides both panels and sets all three checkboxes back to
        // checked, the keyboard-side state, so the next tap on smile or add-file opens its panel.
        if(state){
            tablelayoutMoreMenu.setVisibility(View.GONE);
            checkboxAddFile.setChecked(true);
            edittextMessageText.setVisibility(View.VISIBLE);
            linerlayoutEmoji.setVisibility(View.GONE);
            checkboxAddFile.setChecked(true);
            checkboxSmile.setChecked(true);
            checkboxVoiceTextChoose.setChecked(true);
        }
    }

    @OnClick({R.id.checkbox_smile,R.id.checkbox_add_file,R.id.textview_send_msg})
    void clicListenerForActivity(View v) {
        switch (v.getId()) {
            case R.id.checkbox_smile:
                // The checkbox has already toggled when this runs. Checked means the emoji panel
                // is being closed in favour of the keyboard. Unchecked opens the panel, hides the
                // more menu and resets the other two checkboxes.
                if (checkboxSmile.isChecked()){
                    tablelayoutMoreMenu.setVisibility(View.GONE);
                    linerlayoutEmoji.setVisibility(View.GONE);
                    upKeyBroad();
                }else{
                    linerlayoutEmoji.setVisibility(View.VISIBLE);
                    tablelayoutMoreMenu.setVisibility(View.GONE);
                    checkboxAddFile.setChecked(true);
                    checkboxVoiceTextChoose.setChecked(true);
                    closeKeyBroad();
                }
                break;
            case R.id.checkbox_add_file:
                // Same pattern: checked brings the keyboard back, and unchecked hides the keyboard
                // and the emoji panel and shows the more menu.
                if (checkboxAddFile.isChecked()) {
                    upKeyBroad();
                }else {
                    closeKeyBroad();
                    linerlayoutEmoji.setVisibility(View.GONE);
                    tablelayoutMoreMenu.setVisibility(View.VISIBLE);
                    checkboxSmile.setChecked(true);
                    checkboxVoiceTextChoose.setChecked(true);
                }
                break;
            case R.id.textview_send_msg:
                String msgContent = edittextMessageText.getText().toString();
                // Empty text sends nothing. Clearing the field before sending also makes the
                // watcher switch back to the add-file checkbox.
                if (!msgContent.equals("")) {
                    edittextMessageText.setText("");
                    listviewChatMessage.setSelection(listviewChatMessage.getCount() - 1);
                    TextContent textContent = new TextContent(msgContent);
                    // A null message is handled as a lost login. The message is added to the list
                    // before sending, and the send callback only logs the status and description,
                    // so the list is not updated on failure.
                    SportMessage sportMessage = sportMessageConversation.createSendMessage(textContent);
                    if (sportMessage != null) {
                        mChatAdapter.addMsgToList(sportMessage);
                        sportMessageConversation.send(sportMessage, new BasicCallback() {
                            @Override
                            public void gotResult(int status, String desc) {
                                Log.i("ChatController", "send callback " + status + " desc " + desc);
                            }
                        });
                    }else{
                        ToastUtil.getInstance().showShort("登录失效，请重新登录");
                        UserLoginController.getInstance().loginOut();
                        finish();
                    }
                }
                    break;
        }
    }
    /**
     * 描述：
     *          隐藏系统键盘
     */
    public void closeKeyBroad()  {
        // Clearing focus after hiding the keyboard means the next time the field gains focus,
        // setInputType fires again.
        inputMethodManager.hideSoftInputFromWindow(edittextMessageText.getWindowToken(), 0);
        edittextMessageText.clearFocus();
    }
    /**
     * 描述：
     *          弹出系统键盘
     */
    public void upKeyBroad(){
        // Focusability is restored before requestFocus so the field can take focus; showSoftInput
        // then opens the keyboard for it.
        edittextMessageText.setFocusable(true);
        edittextMessageText.setFocusableInTouchMode(true);
        edittextMessageText.requestFocus();
        inputMethodManager.showSoftInput(edittextMessageText, 0);
    }
    @OnClick(R.id.imageview_pic)
    void getPictrue(View view){
        // Both image buttons open the same kind of window. The field keeps the most recent window
        // so onActivityResult can ask it for the chosen file.
        pictureChooseWindow = new PictureChooseWindow(mContext);
        pictureChooseWindow.show();
    }
    private PictureChooseWindow pictureChooseWindow;
    @OnClick(R.id.imageview_photo_album)
    void getPhotoAlbun(View view){
        pictureChooseWindow = new PictureChooseWindow(mContext);
        pictureChooseWindow.show();
    }
    @OnClick(R.id.imageview_position)
    void getPosition(){
        // Opens the map position screen; no result is requested from it.
        Intent intent = new Intent(mContext, MapPositionActivity.class);
        startActivity(intent);
    }
    @OnCheckedChanged(R.id.checkbox_voice_text_choose)
    void checkListenerForActivity(boolean checkstate) {
        // Unchecked switches to voice input, and checked switches back to text.
        if (!checkstate) {
            voiceMessageState();
        } else {
            textMessageState();
        }
    }

    /**
     * 描述：
     *          切换成文本消息
     */
    void textMessageState(){
        edittextMessageText.setVisibility(View.VISIBLE);
        textviewRecordVoice.setVisibility(View.GONE);
        checkboxSmile.setVisibility(View.VISIBLE);
        upKeyBroad();
    }
    /**
     * 描述：
     *          切换成语音消息
     */
    void voiceMessageState(){
        // Voice mode hides the text field and the smile box, closes the keyboard, and sets the
        // smile and add-file boxes to checked so that no panel stays marked open.
        edittextMessageText.setVisibility(View.GONE);
        textviewRecordVoice.setVisibility(View.VISIBLE);
        checkboxSmile.setVisibility(View.GONE);
        closeKeyBroad();
        checkboxSmile.setChecked(true);
        checkboxAddFile.setChecked(true);
    }

    /**
     * The only message code the handler accepts; messages with any other what value are ignored.
     */
    private int GETED_USER_INFO = 0x1;
    /**
     * Built during activity construction, so it delivers messages on the thread that created the
     * activity. refreshreList therefore updates the adapter there, whatever thread the member-info
     * callback runs on.
     */
    private Handler refreshreListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == GETED_USER_INFO) {
                if (msg.obj instanceof SportMessage) {
                    if (msg.obj != null) {
                        mChatAdapter.addMsgToList((SportMessage) msg.obj);
                    }
                    listviewChatMessage.setSelection(listviewChatMessage.getCount() - 1);
                }
            }
        }
    };
    @Override
    protected void onDestroy() {
        JMessageClient.unRegisterEventReceiver(this);
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
        if (refreshMessageDataReceiver != null) {
            unregisterReceiver(refreshMessageDataReceiver);
        }
    }

    @Override
    protected void onPause() {
        // Resets the record button's static pressed flag and exits the conversation entered in
        // refreshTitleView; onStart enters it again.
        RecordVoiceBtnController.mIsPressed = false;
        JMessageClient.exitConversaion();
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results that arrive without a picture window, e.g. after the activity was recreated,
        // are ignored.
        if (pictureChooseWindow == null) {
            return;
        }
        // Only the first returned path is sent, and a null or empty list does nothing. A
        // FileNotFoundException from building the image content is only printed. Unlike text, the
        // image is sent before it is added to the list, and no callback is passed.
        List<String> pic = pictureChooseWindow.getFilePath(requestCode, resultCode, data);
        if (pic != null){
            try {
                if (pic.size()>0) {
                    File filePath = new File(pic.get(0));
                    ImageContent imageContent = new ImageContent(filePath);
                    SportMessage sportMessage = sportMessageConversation.createSendMessage(imageContent);
                    if (sportMessage != null) {
                        sportMessageConversation.send(sportMessage);
                        mChatAdapter.addMsgToList(sportMessage);
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Ignores messages for other conversations by comparing the target type name and id with the
     * open conversation. For a match, it looks up the sender's member info, builds a SportMessage,
     * and resets the unread counts on both the wrapper and the underlying conversation. It then
     * stores the message as the latest one, broadcasts a refresh and posts the message to the list
     * through the handler.
     */
    public void onEvent(MessageEvent event) {
        final cn.jpush.im.android.api.model.Message msg = event.getMessage();
        //获取消息的targetId和targetType
        String targetID = msg.getTargetID();
        ConversationType targetType = msg.getTargetType();
        if (targetType.toString().equals(sportMessageConversation.getConversationType()) && targetID.equals(sportMessageConversation.getTargetId())) {
            ConversationHelper.getInstance().getSportMessageConversation(targetType,targetID);
            MemberInfoPond.getMemberInfo(msg.getFromUser().getUserName(), new MemberInfoPond.GetMemberInfoListenter() {
                @Override
                public void getMemberInfo(BasicMember basicMember) {
                    SportMessage sportMessage = SportMessage.fromMessage(msg,basicMember);
                    sportMessageConversation.resetUnreadCount();
                    sportMessageConversation.getConversation().resetUnreadCount();
                    sportMessageConversation.setMessage(sportMessage);
                    RefreshMessageDataReceiver.sendReceiver(mContext);
                    refreshreList(sportMessage);
                }
            });
        }
    }
    /**
     * Any logout event reported by the client closes the screen.
     */
    public void onEvent(UserLogoutEvent event) {
        if (event != null) {
            finish();
        }
    }
    /**
     * Queues the message on refreshreListHandler, which appends it to the adapter and scrolls to
     * the bottom.
     */
    public void refreshreList(SportMessage sportMessage) {
        Message msg = refreshreListHandler.obtainMessage();
        msg.what = GETED_USER_INFO;
        msg.obj = sportMessage;
        refreshreListHandler.sendMessage(msg);
    }
}
