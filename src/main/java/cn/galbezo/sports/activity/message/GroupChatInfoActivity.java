/*
 * Shows and edits one chat group: onCreate reads the group id from the intent and finds the local
 * conversation, then getGroupInfo loads the stored group record, which initView puts into the
 * title, the name label and a member grid. A server check may then add an extra add cell to that
 * grid, which opens CreateGroupActivity with the current members. The click handlers leave the
 * group, clear its stored messages, rename it or show a report toast; leaving and renaming go
 * through JMessageClient and change local data only after a zero result. This screen and
 * ChatActivity each expose a static instance that the handlers use to reach the other.
 */
package cn.galbezo.sports.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.adapter.BaseListAdapter;
import cn.galbezo.sports.dialog.EditInfoDialog;
import cn.galbezo.sports.entity.localdata.ConversationHelper;
import cn.galbezo.sports.entity.localdata.SportGroupInfo;
import cn.galbezo.sports.entity.localdata.SportMessageConversation;
import cn.galbezo.sports.entity.response.bean.GroupIsExistBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.entity.response.domain.UserPhoto;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.CircleImageView;
import cn.galbezo.sports.view.TableView;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.WhereBuilder;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;

import com.emojicon.emoji.EmojiconTextView;

import java.io.Serializable;
import java.util.List;

public class GroupChatInfoActivity extends SportsBaseActivity {

    /**
     * Intent extra key for the group id; AddUserListener writes the same literal when it starts
     * CreateGroupActivity.
     */
    public static final String GROUP_ID = "group_id";
    /**
     * Set in onCreate so other screens can reach the open instance. Cleared in onDestroy.
     */
    public static GroupChatInfoActivity instance;

    @InjectView(R.id.gridview_head_portrait)
    TableView gridviewHeadPortrait;

    @InjectView(R.id.textview_group_name)
    EmojiconTextView textviewGroupName;

    @InjectView(R.id.textview_group_name_lable)
    TextView textviewGroupNameLable;
    private TableViewAdapter tableViewAdapter;

    /**
     * -1 means the intent carried no group id; nothing is then loaded and exitGroup sends no
     * request.
     */
    long groupId;

    /**
     * Local conversation wrapper for this group; stays null when ConversationHelper has none, and
     * clearing messages then does nothing.
     */
    private SportMessageConversation sportConversation;
    private Conversation conversation;
    /**
     * Stored group record loaded by getGroupInfo; a successful rename writes the new name back
     * into it.
     */
    private SportGroupInfo sportGroupInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        setTitleContentView(R.layout.activity_group_chat);
        setTitleName(getString(R.string.string_title_group_chat));
        // The adapter's constructor reads the grid's padding, so it is created after the content
        // view is set and before the grid is given it.
        tableViewAdapter = new TableViewAdapter(mContext);
        gridviewHeadPortrait.setAdapter(tableViewAdapter);
        groupId = getIntent().getLongExtra(GROUP_ID, -1);
        if (groupId != -1) {
            // Conversations are looked up by the group id as a string.
            sportConversation = ConversationHelper.getInstance().getSportMessageConversation
                    (String.valueOf(groupId));
            if (sportConversation != null) {
                conversation = sportConversation.getConversation();
            }
            getGroupInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // An older instance being destroyed after a newer one has started must not clear the newer
        // one's reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * 退出群组
     *
     * @param view
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.button_exit_group)
    void exitGroup(final View view) {
        // Disabled until the server answers so the request is not sent twice; the callback turns
        // it back on whatever the result.
        view.setEnabled(false);
        if (groupId != -1) {
            JMessageClient.exitGroup(groupId, new GetGroupInfoCallback() {
                @Override
                public void gotResult(int i, String s, GroupInfo groupInfo) {
                    // On a successful reply, this removes the stored conversation row for this
                    // group and closes both the chat screen and this one.
                    view.setEnabled(true);
                    // A non-zero status means the exit failed: the screen stays open and the local
                    // data is kept.
                    if (i != 0) {
                        return;
                    }
                    DbHelper.getInstance(mContext)
                            .delete(SportMessageConversation.class, WhereBuilder.b
                                    ("targetID", "=", groupId));
                    // The chat screen is closed as well, so no chat for the left group remains
                    // open.
                    if (ChatActivity.instance != null) {
                        ChatActivity.instance.finish();
                    }
                    finish();
                }
            });
        }
    }

    /**
     * 清空所有消息
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.relativeLayout_clear_all_message)
    void clearAllMessage() {
        // Clears the locally stored messages the chat shows, and the list of an open chat screen.
        if (sportConversation != null) {
            sportConversation.clearMessage();
            if (ChatActivity.instance != null) {
                ChatActivity.instance.mChatAdapter.clearAllData();
            }
        }
    }

    /**
     * 举报群组
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.relativeLayout8)
    void reportGroup() {
        // Only shows a fixed toast; no request is made and nothing is stored.
        ToastUtil.getInstance().showShort("举报成功");
    }

    /**
     * 编辑群组名称
     */
    @SuppressWarnings("unused")
    @OnClick(R.id.relativelayout_group_name)
    void editGroupName() {
        final EditInfoDialog editInfoDialog = new EditInfoDialog(mContext);
        // The dialog is prefilled with the label as its title and the current name as content; the
        // confirmed text is sent to the server as the new name.
        editInfoDialog.setTitle(textviewGroupNameLable.getText().toString());
        editInfoDialog.setContent(textviewGroupName.getText().toString());
        editInfoDialog.setCheckMessage("群组名称不能为空");
        editInfoDialog.setOnConfirmListener(new EditInfoDialog.OnConfirmListener() {
            @Override
            public void getEditContent(final String content) {
                JMessageClient.updateGroupName(groupId, content, new GetGroupInfoCallback() {

                    @Override
                    public void gotResult(int i, String s, GroupInfo groupInfo) {
                        // Title, label and the local group record are all updated only after a
                        // successful server reply.
                        if (i != 0) {
                            return;
                        }
                        setTitleName(content);
                        textviewGroupName.setText(content);
                        if (sportGroupInfo != null) {
                            sportGroupInfo.setGroupName(content);
                            DbHelper.getInstance(mContext).updateData(sportGroupInfo);
                        }
                    }
                });
            }
        });
        editInfoDialog.show();
    }

    public void getGroupInfo() {
        // Finds the first stored SportGroupInfo whose groupID matches; with no stored row,
        // initView gets null and the screen stays unfilled.
        Selector selector = Selector.from(SportGroupInfo.class);
        selector.where("groupID", "=", groupId);
        sportGroupInfo = DbHelper.getInstance(mContext).findFirst(selector);
        initView(sportGroupInfo);
    }

    public void initView(SportGroupInfo sportGroupInfo) {
        if (sportGroupInfo != null) {
            String groupName = sportGroupInfo.getGroupName();
            setTitleName(groupName);
            textviewGroupName.setText(groupName);
            // Clear, set and notify, in that order, so the grid redraws from the stored member
            // list.
            tableViewAdapter.clearAllData();
            tableViewAdapter.setAllData(sportGroupInfo.getGroupMemberInfoList());
            tableViewAdapter.notifyDataSetChanged();
            // The server check runs only once a stored record exists, since its reply places a
            // cell after that record's members.
            isExistGidOfAppointball(groupId);
        }
    }

    public void isExistGidOfAppointball(long gid) {
        RequestCentre.getInstance(mContext).isExistGidOfAppointball(gid,
                new SportCallback<GroupIsExistBean>() {
                    @Override
                    public void getCallbackData(GroupIsExistBean groupIsExistBean) {
                        // When the server reports the group as not existing, an extra member with
                        // the id "add" is set at the index just past the last stored member, and
                        // getView draws that entry as the add button instead of a person. With 5
                        // stored members it goes at index 5.
                        if (!groupIsExistBean.isExist()) {
                            BasicMember addMember = new BasicMember();
                            addMember.setJuqiuID("add");
                            tableViewAdapter.setData(sportGroupInfo.getGroupMemberInfoList()
                                    .size(), addMember);
                        }
                    }
                });
    }

    class TableViewAdapter extends BaseListAdapter<BasicMember> {
        int imagewh;
        LayoutInflater layoutInflater;
        private AddUserListener addUserListener;

        public TableViewAdapter(Activity context) {
            super(context);
            layoutInflater = LayoutInflater.from(context);
            // Cell image side: the screen width less the grid's side padding, split four ways,
            // less 13dp. On a 1080-pixel screen with no padding and 13dp coming to 39 pixels, that
            // is 1080 / 4 - 39 = 231 pixels.
            imagewh = (DensityUtil.getDisplayWidth(context) - gridviewHeadPortrait
                    .getPaddingLeft() - gridviewHeadPortrait.getPaddingRight()) / 4 -
                    DensityUtil.dip2px(context, 13);
            // One listener instance serves every add cell.
            addUserListener = new AddUserListener();
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // View recycling: a new cell is inflated and its holder stored as the tag, while a
            // recycled cell brings its holder back.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_icon_text_wrap, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            ViewGroup.LayoutParams params = viewHolder.imageviewIcon.getLayoutParams();
            params.width = imagewh;
            params.height = imagewh;
            // The default picture is set first because a recycled cell may still show another
            // member's photo, and members without a photo keep this default.
            viewHolder.imageviewIcon.setImageResource(R.mipmap.icon_normal_pic);
            viewHolder.imageviewIcon.setLayoutParams(params);
            final BasicMember basicMember = getItem(i);
            // The "add" placeholder shows the add icon and word and hides the name. Every branch
            // sets the word, the name visibility and the click listener, since a recycled cell may
            // come from the other kind.
            if ("add".equals(basicMember.getJuqiuID())) {
                GlideHelper.loadCircleImage(GroupChatInfoActivity.this.mContext, R.mipmap.icon_normal_pic_add,
                        viewHolder.imageviewIcon);
                viewHolder.textviewIconWord.setText("添加");
                viewHolder.textviewName.setVisibility(View.GONE);
                viewHolder.imageviewIcon.setOnClickListener(addUserListener);
            } else {
                viewHolder.textviewIconWord.setText("");
                viewHolder.imageviewIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(GroupChatInfoActivity.this.mContext, MyInfoNewActivity.class);
                        // The profile screen is opened with the member's mid.
                        intent.putExtra("info_for_mid", basicMember.getMid());
                        startActivity(intent);
                    }
                });
                UserPhoto userPhoto = basicMember.getUserPhoto();
                if (userPhoto != null) {
                    String headUrl = URLHelper.getPicUrl(userPhoto.getImgMedium());
                    GlideHelper.loadCircleImage(GroupChatInfoActivity.this.mContext, headUrl, viewHolder.imageviewIcon);
                }
                viewHolder.textviewName.setVisibility(View.VISIBLE);
                viewHolder.textviewName.setText(basicMember.getNickName());
            }
            return view;
        }

        class AddUserListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                // Reuses this activity's own intent, switching its target to CreateGroupActivity,
                // and passes the group id and the adapter's whole current member list; the cast
                // needs the list returned by getAllData to be Serializable.
                List<BasicMember> userIds = TableViewAdapter.this.getAllData();
                Intent intent = TableViewAdapter.this.getContext().getIntent();
                intent.setClass(TableViewAdapter.this.getContext(), CreateGroupActivity.class);
                intent.putExtra("group_id", groupId);
                intent.putExtra("check_member", (Serializable) userIds);
                startActivity(intent);
            }
        }

        class ViewHolder {
            @InjectView(R.id.imageview_icon)
            CircleImageView imageviewIcon;

            @InjectView(R.id.textview_name)
            EmojiconTextView textviewName;

            @InjectView(R.id.textview_icon_word)
            TextView textviewIconWord;

            /**
             * Binding runs in the constructor, so a holder is ready as soon as getView creates it.
             */
            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
}
