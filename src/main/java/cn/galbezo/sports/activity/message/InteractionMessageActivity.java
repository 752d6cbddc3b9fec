/*
 * Shows the current user's notifications from the local database in a pull-to-refresh list and
 * reports read status to the server. onCreate builds one query (the user's mid, notifyType 100 to
 * 199), and getLocalData, uploadAllData and the clear action all reuse it, so onCreate must run
 * before onStart. Each onStart reloads the rows and reattaches the listeners. A pull waits one
 * second on a worker thread and then reloads on the UI thread. Tapping a row marks it read and
 * opens its detail, and the title menu marks all rows read or deletes them.
 */
package cn.galbezo.sports.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.home.IdeaDetailNewActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.adapter.BaseListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.ListButtomDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.entity_interface.OnClickListener;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.entity.response.domain.JuQiuPicture;
import cn.galbezo.sports.entity.response.domain.NotifyMessage;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.ListenerHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.CircleImageView;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.WhereBuilder;

import com.bumptech.glide.Glide;
import com.emojicon.emoji.EmojiconTextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class InteractionMessageActivity extends SportsBaseActivity {
    private InteractionMessageAdapter interactionMessageAdapter;
    @InjectView(R.id.list_view)
    PullToRefreshListView listView;

    private DbHelper dbHelper;
    private Selector selector;
    /**
     * Kept as a field because the clear action deletes with the same condition the list is loaded
     * with, so it removes only rows this screen can show.
     */
    private WhereBuilder whereBuilder;
    /**
     * Placeholder shown as a list header while the adapter is empty. It is inflated once in
     * onCreate, then added or removed by getLocalData and the clear action.
     */
    private View nothingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_pull_list);
        // Must follow setTitleContentView so the list_view id exists; it fills listView through
        // the generated injector.
        ButterKnife.inject(this);
        setTitleName("互动消息");
        setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightButtonImage(R.mipmap.icon_more_white, "更多");
        setRightButtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                createrMoreActionWindow();
            }
        });
        interactionMessageAdapter = new InteractionMessageAdapter(mContext);
        listView.setAdapter(interactionMessageAdapter);
        nothingView = LayoutInflater.from(mContext).inflate(R.layout.view_default_background, null);

        dbHelper = DbHelper.getInstance(mContext);
        selector = Selector.from(NotifyMessage.class);
        // Keeps notifyType values in [100, 200): a type of 104 or 150 is shown, while 99 and 200
        // are not. The mid is read once here, so every later query uses the user current at
        // creation.
        whereBuilder = WhereBuilder.b("mid", "=", SportApplication.getInstance().getUserMid())
                .and("notifyType", "<", 200)
                .and("notifyType", ">=", 100);
        selector.where(whereBuilder);
        // Every query built on this selector returns rows sorted on creatDate.
        selector.orderBy("creatDate", true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so rows changed while it was hidden are reloaded.
        // initEvent then sets the listeners again, replacing the earlier ones instead of adding
        // more.
        getLocalData();
        initEvent();
    }

    public void initEvent() {
        listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Created inside onRefresh, which runs on the UI thread, so handleMessage and
                // therefore getLocalData run there too. Only what == 0 triggers a reload.
                final Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 0) {
                            getLocalData();
                        }
                    }
                };
                // Sleeps one second off the UI thread before signalling the handler. If the thread
                // is interrupted, no message is sent and no reload happens.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            handler.sendEmptyMessage(0);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // parent.getAdapter() is the header-wrapping adapter the list installs, so
                // position already counts header rows. A header row such as nothingView gives a
                // null item, which the check below skips.
                NotifyMessage notifyMessage = (NotifyMessage) parent.getAdapter().getItem(position);
                if (null != notifyMessage) {
                    // Sends only this message's id to the server as read before leaving.
                    updataLocalData(notifyMessage);
                    // Reuses the intent that started this screen, so its extras travel along with
                    // play_ball_id, which is set to the message's target id.
                    Intent intent = getIntent();
                    intent.setClass(mContext, IdeaDetailNewActivity.class);
                    intent.putExtra("play_ball_id", notifyMessage.getTargetId());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Replaces the adapter rows with the query result only when the result is non-empty; a null or
     * empty result leaves the current rows in place. It then stops the refresh indicator and shows
     * nothingView as a header exactly when the adapter has no rows.
     */
    public void getLocalData() {
        if (null != dbHelper) {
            List<NotifyMessage> localList = dbHelper.findAll(selector);
            if (localList != null && localList.size() > 0) {
                interactionMessageAdapter.clearAllData();
                interactionMessageAdapter.setAllData(localList);
            }
        }
        if (null != listView) {
            listView.onRefreshComplete();
        }
        if (interactionMessageAdapter.getCount() <= 0) {
            // Removing first keeps the placeholder from being added twice when several reloads in
            // a row find nothing.
            listView.removeHeaderView(nothingView);
            listView.addHeaderView(nothingView);
        } else {
            listView.removeHeaderView(nothingView);
        }
    }

    /**
     * Shows a two-entry bottom menu. Position 0 sends read status for every unread loaded message.
     * Position 1 asks for confirmation and then clears the messages.
     */
    void createrMoreActionWindow() {
        List<String> list = new ArrayList<>();
        list.add("设为已读");
        list.add("清空消息");
        final ListButtomDialog dialog = new ListButtomDialog(mContext, list);
        dialog.show();
        ListView listViewDialog = dialog.getListView();
        listViewDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (0 == position) {
                    uploadAllData();
                } else if (1 == position) {
                    SimpleDialog dialog = new SimpleDialog(mContext);
                    dialog.setTitle("你要清空所有数据吗？");
                    dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(int clickTag) {
                            // Only clickTag 2 deletes. It removes the rows matching the list's own
                            // condition from the database, empties the adapter and puts the
                            // placeholder back, with no server call.
                            if (2 == clickTag) {
                                dbHelper.delete(NotifyMessage.class, whereBuilder);
                                interactionMessageAdapter.clearAllData();
                                listView.removeHeaderView(nothingView);
                                listView.addHeaderView(nothingView);
                            }
                        }
                    });
                    dialog.show();
                }
                // Refers to the bottom menu, because the confirm dialog's variable ends with its
                // block, so the menu closes after any position.
                dialog.dismiss();
            }
        });
    }

    /**
     * Reloads the rows, collects the ids of those not yet read and sends them in one request. For
     * example, three rows with one already read send two ids. With no rows nothing is sent; with
     * every row read, an empty array is sent. The local rows are not modified here.
     */
    private void uploadAllData() {
        if (null != dbHelper) {
            List<NotifyMessage> dbList = dbHelper.findAll(selector);
            List<String> msgIdList = new ArrayList<>();
            if (dbList != null && dbList.size() > 0) {
                for (NotifyMessage notifyMessage : dbList) {
                    if (!notifyMessage.isRead()) {
                        msgIdList.add(notifyMessage.getMsgId());
                    }
                }
                interactionMessageAdapter.clearAllData();
                interactionMessageAdapter.setAllData(dbList);

                updateReadStatus(msgIdList.toArray(new String[0]));
            }
        }
    }

    /**
     * Sends this one message's id to the server; the database row and the adapter are not touched.
     */
    public void updataLocalData(NotifyMessage notifyMessage) {
        updateReadStatus(new String[]{notifyMessage.getMsgId()});
    }

    /**
     * 更新服务器 读取状态
     */
    private void updateReadStatus(String[] msgIds) {
        // The callback ignores the result, so this screen shows nothing for either success or
        // failure.
        RequestCentre.getInstance()
                .updateNotifyMessageStatus(msgIds, new SportCallback<BaseResultBean>() {
                    @Override
                    public void getCallbackData(BaseResultBean s) {
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key calls finish and then returns false, so the key is reported as unhandled;
        // other keys go to the base class.
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            result = false;
            finish();
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    @Override
    public void finish() {
        // Every finish, including those from the back key and the left title button, first
        // launches MainActivity, so leaving this screen lands there.
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
        super.finish();
    }

    /**
     * Renders NotifyMessage rows held by BaseListAdapter; the activity fills it through
     * clearAllData and setAllData.
     */
    class InteractionMessageAdapter extends BaseListAdapter<NotifyMessage> {
        LayoutInflater layoutInflater;
        ShowFriendInfoListener showFriendInfoListener;

        public InteractionMessageAdapter(Activity context) {
            super(context);
            layoutInflater = LayoutInflater.from(context);
            showFriendInfoListener = new ShowFriendInfoListener(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // Recycles rows: a new row is inflated and bound once, and later reuses take the
            // holder back from the view's tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_interaction_messag, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            NotifyMessage notifyMessage = getItem(position);

            BasicMember basicMember = notifyMessage.getReferMember();
            JuQiuPicture messagePic = notifyMessage.getNotifyImage();

            // notifyType 104 shows the image content slot and hides the text. Any other type in
            // the 100 to 199 range shows the text. No image is loaded into the content slot here.
            if (104 == notifyMessage.getNotifyType()) {
                viewHolder.imageviewMessageContent.setVisibility(View.VISIBLE);
                viewHolder.textviewMessageContent.setVisibility(View.GONE);
            } else {
                viewHolder.imageviewMessageContent.setVisibility(View.GONE);
                viewHolder.textviewMessageContent.setVisibility(View.VISIBLE);
                viewHolder.textviewMessageContent.setText(notifyMessage.getNotifyContent());
            }
            // Each branch either sets or clears every view, because a recycled row still holds the
            // previous message's name, portrait and picture. Glide.clear cancels a load still in
            // flight so it cannot land on the reused view.
            if (null != basicMember) {
                viewHolder.textviewUserName.setText(basicMember.getNickName());
                if (null != basicMember.getUserPhoto()) {
                    GlideHelper.loadCircleImage(InteractionMessageActivity.this.mContext, URLHelper.getPicUrl(basicMember.getUserPhoto().getImgSmall()), viewHolder.imageviewHeadPortrait);
                } else {
                    Glide.clear(viewHolder.imageviewHeadPortrait);
                    viewHolder.imageviewHeadPortrait.setImageDrawable(null);
                }
            } else {
                viewHolder.textviewUserName.setText("");
                Glide.clear(viewHolder.imageviewHeadPortrait);
                viewHolder.imageviewHeadPortrait.setImageDrawable(null);
            }
            if (messagePic != null) {
                GlideHelper.loadImage(InteractionMessageActivity.this.mContext, URLHelper.getPicUrl(messagePic.getImgSmall()), viewHolder.imageviewMessagePic);
            } else {
                Glide.clear(viewHolder.imageviewMessagePic);
                viewHolder.imageviewMessagePic.setImageDrawable(null);
            }
            if (notifyMessage.isRead()) {
                viewHolder.imageviewBadge.setVisibility(View.GONE);
            } else {
                viewHolder.imageviewBadge.setVisibility(View.VISIBLE);
            }
            // The date text is set on every bind, so recycled rows never keep an old date.
            viewHolder.textviewMessageData.setText(notifyMessage.getCreatDate());

            // One showFriendInfoListener serves all rows; this row's message is passed along with
            // it so the click knows whose profile to open.
            ListenerHelper.setClickListener(viewHolder.imageviewHeadPortrait, getItem(position), showFriendInfoListener);
            return convertView;
        }

        /**
         * Holds one row's views. The constructor fills all seven fields through ButterKnife and
         * fails if the row layout lacks any of their ids.
         */
        class ViewHolder {
            @InjectView(R.id.imageview_head_portrait)
            CircleImageView imageviewHeadPortrait;
            @InjectView(R.id.imageview_badge)
            ImageView imageviewBadge;
            @InjectView(R.id.textview_user_name)
            TextView textviewUserName;
            @InjectView(R.id.textview_message_data)
            TextView textviewMessageData;
            @InjectView(R.id.imageview_message_pic)
            ImageView imageviewMessagePic;
            @InjectView(R.id.textview_message_content)
            EmojiconTextView textviewMessageContent;
            @InjectView(R.id.imageview_message_content)
            ImageView imageviewMessageContent;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

        /**
         * Opens the profile screen for the message's refer member, passing its mid as
         * info_for_mid. It does nothing when the message or its member is null.
         */
        class ShowFriendInfoListener extends OnClickListener<NotifyMessage> {
            Activity context;

            ShowFriendInfoListener(Activity context) {
                this.context = context;
            }

            @Override
            public void onClick(View view, NotifyMessage notifyMessage) {
                if (null != notifyMessage && null != notifyMessage.getReferMember()) {
                    Intent intent = new Intent();
                    intent.setClass(context, MyInfoNewActivity.class);
                    intent.putExtra("info_for_mid", notifyMessage.getReferMember().getMid());
                    context.startActivity(intent);
                }
            }
        }
    }
}
