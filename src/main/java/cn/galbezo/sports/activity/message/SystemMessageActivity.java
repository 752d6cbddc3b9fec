/*
 * Shows the signed-in member's system notifications in a pull-to-refresh list, read from the local
 * database. onCreate builds one query (this member, notifyType 1 to 99, sorted on creatDate), and
 * getLocalData reruns it at start, after each pull and from the mark-as-read menu item. Each
 * non-empty load replaces the adapter's rows and sends the unread message ids to the server.
 * Tapping a row opens a screen chosen by its notifyType, and the clear menu item deletes the rows
 * that match the same condition. Leaving by the back key or the left title button goes through
 * finish, which also starts MainActivity.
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
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.home.IdeaDetailNewActivity;
import cn.galbezo.sports.activity.join_compete.CompeteDetailActivity;
import cn.galbezo.sports.activity.login_register.WebViewActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.adapter.BaseListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.ListButtomDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.entity.response.domain.NotifyMessage;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.CircleImageView;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.WhereBuilder;

import com.bumptech.glide.Glide;
import com.emojicon.emoji.EmojiconTextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/** 系统消息
 */
public class SystemMessageActivity extends SportsBaseActivity {
    @InjectView(R.id.list_view)
    PullToRefreshListView listview;

    private SystemMessageListAdapter systemMessageListAdapter;

    private DbHelper dbHelper;
    /**
     * Built once per activity; onCreate adds the where clause and ordering, and getLocalData
     * reuses this same query on every reload.
     */
    private Selector selector = Selector.from(NotifyMessage.class);
    /**
     * Kept as a field because the clear action deletes with this exact condition, so only the
     * current member's notifications of types 1 to 99 are removed.
     */
    private WhereBuilder whereBuilder;
    /**
     * Placeholder shown as a list header while the adapter is empty; it is inflated without a
     * parent so it can be added and removed repeatedly.
     */
    private View nothingView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_pull_list);
        setTitleName("系统消息");
        listview.setDividerHeight(DensityUtil.dip2px(mContext, 0.5f));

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

        dbHelper = DbHelper.getInstance(mContext);
        // system notifications: notifyType in [1, 100)
        whereBuilder = WhereBuilder.b("mid", "=", SportApplication.getInstance().getUserMid());
        whereBuilder.and("notifyType", "<", 100);
        whereBuilder.and("notifyType", ">=", 1);
        selector.where(whereBuilder);
        selector.orderBy("creatDate", true);
        nothingView = LayoutInflater.from(mContext).inflate(R.layout.view_default_background, null);
        // initView must run before getLocalData, which reads systemMessageListAdapter, and
        // dbHelper and the query must be ready before that first load.
        initView();
        getLocalData();
        initEvent();
    }

    public void initEvent() {
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Created inside onRefresh, so it is bound to the looper of the thread that
                // delivers the pull callback, and getLocalData runs there rather than on the
                // worker thread below.
                final Handler handler = new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        if (msg.what == 0) {
                            getLocalData();
                        }
                    }
                };

                // Waits one second before reloading, so the refresh indicator stays up at least
                // that long before the database is read again.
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
    }

    private void initView() {
        // The adapter starts empty; rows arrive from the getLocalData call that onCreate makes
        // right after this.
        systemMessageListAdapter = new SystemMessageListAdapter(mContext);
        listview.setAdapter(systemMessageListAdapter);
        if (listview != null) {
            // Puts the list into its refreshing state; the first getLocalData call ends it with
            // onRefreshComplete.
            listview.onRefreshing(true);
        }

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the list's header rows; the AdapterView takes them off.
                NotifyMessage notifyMessage = (NotifyMessage) parent.getItemAtPosition(position);
                // A header row, such as the empty placeholder, carries no NotifyMessage and yields
                // null here.
                if (notifyMessage == null) {
                    return;
                }
                // A fresh intent for each click, carrying only this message's extra.
                final Intent intent = new Intent();
                // notifyType picks the target screen and the extra key, and targetId always goes
                // in as that extra; for example type 3 opens CompeteDetailActivity with ab_id set
                // to targetId. Only types 1 to 4 are handled; any other type returns without
                // starting anything.
                switch (notifyMessage.getNotifyType()) {
                    case 2:
                        intent.setClass(mContext, IdeaDetailNewActivity.class);
                        intent.putExtra("play_ball_id", notifyMessage.getTargetId());
                        break;
                    case 3:
                        intent.setClass(mContext, CompeteDetailActivity.class);
                        intent.putExtra("ab_id", notifyMessage.getTargetId());
                        break;
                    case 4:
                        intent.setClass(mContext, MyInfoNewActivity.class);
                        intent.putExtra("info_for_mid", notifyMessage.getTargetId());
                        break;
                    case 1:
                        intent.setClass(mContext, WebViewActivity.class);
                        intent.putExtra("url_path", notifyMessage.getTargetId());
                        break;
                    default:
                        return;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Runs the shared query, refreshes the rows and the empty placeholder, and ends any refresh in
     * progress.
     */
    private void getLocalData() {
        if (dbHelper != null) {
            List<NotifyMessage> dbList = dbHelper.findAll(selector);

            List<String> msgIdList = new ArrayList<>();
            // On a null or empty result the adapter is left as it was, so rows loaded earlier stay
            // on screen; only a non-empty result replaces them.
            if (dbList != null && dbList.size() > 0) {
                for (NotifyMessage notifyMessage : dbList) {
                    // Only unread rows are reported; read rows are shown but not sent.
                    if (!notifyMessage.isRead()) {
                        msgIdList.add(notifyMessage.getMsgId());
                    }
                }

                systemMessageListAdapter.clearAllData();
                systemMessageListAdapter.setAllData(dbList);
                // Sent after the adapter is refilled; when every row is already read this sends an
                // empty array. The local rows' read flags are not changed here.
                updateReadStatus(msgIdList.toArray(new String[0]));
            }

            if (listview != null) {
                listview.onRefreshComplete();
            }
            listview.setState(PullToRefreshBase.State.RESET, true);

            // With rows present the placeholder is removed; with none it is removed and then
            // added, so it never appears twice. Example: a load with a count of 0 leaves exactly
            // one placeholder header.
            if (systemMessageListAdapter.getCount() != 0 || systemMessageListAdapter.getCount() > 0) {
                listview.removeHeaderView(nothingView);
            } else {
                listview.removeHeaderView(nothingView);
                listview.addHeaderView(nothingView);
            }

        }
    }

    /**
     * 创建更多操作
     */
    void createrMoreActionWindow() {
        // Item positions follow this list order: 0 is mark as read, 1 is clear messages.
        List<String> list = new ArrayList<>();
        list.add("设为已读");
        list.add("清空消息");
        final ListButtomDialog dialog = new ListButtomDialog(mContext, list);
        dialog.show();
        ListView listView = dialog.getListView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Mark as read just reloads, which sends the currently unread ids to the server
                // through updateReadStatus.
                if (position == 0) {
                    getLocalData();
                } else if (position == 1) {
                    SimpleDialog dialog1 = new SimpleDialog(mContext);
                    dialog1.setTitle("你要清空所有数据吗？");
                    dialog1.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(int clickTag) {
                            // Only clickTag 2 deletes; any other tag leaves the data as it is.
                            if (clickTag == 2) {
                                // Deletes with the shared whereBuilder, then empties the adapter
                                // and shows the placeholder directly without a reload; removing
                                // before adding keeps a single placeholder header.
                                dbHelper.delete(NotifyMessage.class, whereBuilder);
                                systemMessageListAdapter.clearAllData();
                                listview.removeHeaderView(nothingView);
                                listview.addHeaderView(nothingView);
                            }
                        }
                    });
                    dialog1.show();
                }
                // Runs for every item, including position 1, whose confirm dialog is a separate
                // dialog shown before this one is dismissed.
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the ids to the server to be marked read; the callback ignores the response, so nothing
     * on screen depends on whether the request succeeded.
     */
    private void updateReadStatus(String[] msgIds) {
        RequestCentre.getInstance(mContext).updateNotifyMessageStatus(msgIds, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {

            }
        });
    }

    //    重写回退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean consumed = true;

        // The back key goes through the overridden finish, which opens MainActivity, and then
        // returns false instead of consuming the event; other keys keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            consumed = false;
        } else {
            consumed = super.onKeyDown(keyCode, event);
        }
        return consumed;
    }

    @Override
    public void finish() {
        // Every finish, from the left title button or the back key, first starts MainActivity;
        // FLAG_ACTIVITY_SINGLE_TOP reuses an existing MainActivity only when it is at the top of
        // the task, otherwise a new one is created.
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
        super.finish();
    }

    /**
     * Adapter over NotifyMessage rows; getLocalData replaces its rows through clearAllData and
     * setAllData from BaseListAdapter.
     */
    class SystemMessageListAdapter extends BaseListAdapter<NotifyMessage> {

        LayoutInflater layoutInflater;

        public SystemMessageListAdapter(Activity context) {
            super(context);
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Holder recycling: a new row inflates the layout and stores its ViewHolder as the
            // tag, and a recycled row reuses that tag.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_system_message, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            NotifyMessage notifyMessage = getItem(position);
            BasicMember basicMember = notifyMessage.getReferMember();
            // Name and avatar are shown only when the referred member and its photo both exist; a
            // member without a photo also gets a blank name.
            if (basicMember != null && basicMember.getUserPhoto() != null) {
                viewHolder.textviewUserName.setText(basicMember.getNickName());
                GlideHelper.loadCircleImage(SystemMessageActivity.this.mContext, URLHelper.getPicUrl(basicMember.getUserPhoto().getImgSmall()), viewHolder.imageviewHeadPortrait);
            } else {
                viewHolder.textviewUserName.setText("");
                // Clearing matters on recycled rows: without it a pending or earlier avatar load
                // for another message could show on this row.
                Glide.clear(viewHolder.imageviewHeadPortrait);
                viewHolder.imageviewHeadPortrait.setImageDrawable(null);
            }

            // The badge marks unread rows; both branches set visibility, so a recycled row never
            // keeps the previous row's state.
            if (!notifyMessage.isRead()) {
                viewHolder.textviewBadge.setVisibility(View.VISIBLE);
            } else {
                viewHolder.textviewBadge.setVisibility(View.GONE);
            }

            viewHolder.textviewContent.setText(notifyMessage.getNotifyContent());
            viewHolder.textviewMessageData.setText(notifyMessage.getCreatDate());
            return convertView;
        }

        /**
         * Holds one row's widgets; ButterKnife.inject fills the five fields from the row view, so
         * item_system_message must contain all five ids.
         */
        class ViewHolder {
            @InjectView(R.id.imageview_head_portrait)
            CircleImageView imageviewHeadPortrait;
            @InjectView(R.id.textview_badge)
            TextView textviewBadge;
            @InjectView(R.id.textview_user_name)
            EmojiconTextView textviewUserName;
            @InjectView(R.id.textview_content)
            EmojiconTextView textviewContent;
            @InjectView(R.id.textview_message_data)
            TextView textviewMessageData;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
}
