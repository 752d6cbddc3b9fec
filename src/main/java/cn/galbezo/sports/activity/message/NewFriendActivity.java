/*
 * Shows the current user's stored notification messages whose type is at least 301 and below 400,
 * read from the local database through DbHelper with a single Selector built in onCreate.
 * getLocalData fills NewFriendListAdapter, records the unread messages in msgs and sends their ids
 * to the server. getView then shows a badge for each id found in msgs. Pull-to-refresh reloads
 * after one second, the more button offers a reload or a delete of the matching rows, and tapping
 * a row opens the profile of the member it refers to.
 */
package cn.galbezo.sports.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.adapter.BaseListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.ListButtomDialog;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.entity.response.domain.NotifyMessage;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.CircleImageView;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.WhereBuilder;

import com.bumptech.glide.Glide;
import com.emojicon.emoji.EmojiconTextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewFriendActivity extends SportsBaseActivity {

    @InjectView(R.id.list_view)
    PullToRefreshListView listview;
    private NewFriendListAdapter newFriendListAdapter;
    private DbHelper dbHelper;

    /**
     * The filter is kept as a field because the clear action deletes by the same condition the
     * list reads with.
     */
    private WhereBuilder whereBuilder;
    private Selector selector = Selector.from(NotifyMessage.class);
    private View nothingView;
    /**
     * Holds the unread messages from the last getLocalData, keyed by msgId. It is cleared and
     * refilled on each load, and getView reads it to decide whether a row shows its badge.
     */
    private HashMap<String, NotifyMessage> msgs = new HashMap<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_pull_list);
        setTitleName("新的朋友");
        setRightButtonImage(R.mipmap.icon_more_white, "更多");
        setRightButtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createrMoreActionWindow();
            }
        });
        dbHelper = DbHelper.getInstance(mContext);
        whereBuilder = WhereBuilder.b("mid", "=", SportApplication.getInstance().getUserMid())
                .and("notifyType", "<", 400).and("notifyType", ">=",301);
        selector.where(whereBuilder);
        selector.orderBy("creatDate", true);

        // Inflated without a parent so that it can be added to and removed from the list as a
        // header that marks the empty state.
        nothingView = LayoutInflater.from(mContext).inflate(R.layout.view_default_background, null);

        // initView must run before getLocalData, because getLocalData writes into
        // newFriendListAdapter.
        initView();
        getLocalData();
        initEvent();
    }
    //    事件
    public void initEvent(){
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // The handler belongs to the thread that runs onRefresh, so the message sent after
                // the one-second sleep brings getLocalData back to that thread. If the sleep is
                // interrupted, no message is sent and no reload happens.
                Handler handler = new Handler() {
                    public void handleMessage(Message msg) {
                        if (msg.what == 0) {
                            getLocalData();
                        }
                    }
                };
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
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts one header row ahead of the adapter's items, so one is
                // subtracted to get the adapter index.
                NotifyMessage notifyMessage = newFriendListAdapter.getItem(position - 1);
                // A message with no refer member has no profile to open, so the tap is ignored.
                if (notifyMessage.getReferMember() == null) {
                    return;
                }
                Intent intent = new Intent(mContext, MyInfoNewActivity.class);
                intent.putExtra("info_for_mid", notifyMessage.getReferMember().getMid());
                startActivity(intent);
            }
        });
    }
    private void initView() {
        newFriendListAdapter = new NewFriendListAdapter(mContext);
        listview.setAdapter(newFriendListAdapter);
    }
    //消息数据From数据库
    private void getLocalData() {
        // Without a DbHelper nothing loads. Otherwise the unread rows go into msgIdList and msgs,
        // and their ids are sent to the server. When every row is already read, an empty array is
        // sent.
        if(dbHelper != null) {
            List<NotifyMessage> dbList = dbHelper.findAll(selector);
            List<String> msgIdList = new ArrayList<>();
            msgs.clear();
            if (dbList != null&&dbList.size()>0) {
                for (NotifyMessage notifyMessage: dbList){
                    if(!notifyMessage.isRead()){
                        msgIdList.add(notifyMessage.getMsgId());
                        msgs.put(notifyMessage.getMsgId(), notifyMessage);
                    }
                }
                // The adapter is cleared before setAllData so that it holds exactly the rows just
                // read.
                newFriendListAdapter.clearAllData();
                newFriendListAdapter.setAllData(dbList);
                updateReadStatus(msgIdList.toArray(new String[0]));
            }
            if (listview != null) {
                listview.onRefreshComplete();
            }
            listview.setState(PullToRefreshBase.State.RESET, true);
            // The empty header is removed before it is added, so it never appears twice; when
            // there are rows it is only removed.
            if ((newFriendListAdapter.getCount() == 0) && (newFriendListAdapter.getCount() <= 0) ) {
                listview.removeHeaderView(nothingView);
                listview.addHeaderView(nothingView);
            } else {
                listview.removeHeaderView(nothingView);
            }
        }

    }
    /**
     * Offers two choices in a bottom dialog. Position 0, mark as read, reloads through
     * getLocalData and so reports the unread ids again. Position 1, clear messages, deletes every
     * row matching whereBuilder and shows the empty header. The dialog closes after either choice.
     */
    void createrMoreActionWindow(){
        List<String> list = new ArrayList<>();
        list.add("设为已读");
        list.add("清空消息");
        final ListButtomDialog dialog = new ListButtomDialog(mContext, list);
        dialog.show();
        ListView listView = dialog.getListView();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                    getLocalData();
                } else if (position == 1) {
                    dbHelper.delete(NotifyMessage.class, whereBuilder);
                    newFriendListAdapter.clearAllData();
                    listview.removeHeaderView(nothingView);
                    listview.addHeaderView(nothingView);
                }
                dialog.dismiss();
            }
        });
    }
    private void updateReadStatus(String[] msgIds) {
        // Sends the given ids to the server; the callback does nothing with the reply.
        RequestCentre.getInstance(mContext).updateNotifyMessageStatus(msgIds, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
            }
        });
    }

    /**
     * Rows come from item_new_friend. Each inflated row keeps its ViewHolder as its tag, so a
     * recycled row skips the id lookups.
     */
    class NewFriendListAdapter extends BaseListAdapter<NotifyMessage> {
        LayoutInflater layoutInflater;

        public NewFriendListAdapter(Activity context) {
            super(context);
            layoutInflater = LayoutInflater.from(context);
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView == null){
                convertView = layoutInflater.inflate(R.layout.item_new_friend, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            NotifyMessage notifyMessage = this.getItem(position);
            BasicMember basicMember = notifyMessage.getReferMember();
            // With no refer member, name, photo, content and date are cleared, so a recycled view
            // does not keep its earlier values.
            if (basicMember!= null) {
                holder.textviewUserName.setText(basicMember.getNickName());
                GlideHelper.loadCircleImage(NewFriendActivity.this.mContext, URLHelper.getPicUrl(basicMember.getUserPhoto().getImgThumb()), holder.imageviewHeadPortrait);
                // The content line is the nickname followed by a fixed text meaning "followed
                // you".
                holder.textviewContent.setText(basicMember.getNickName() + "关注了你");
                holder.textviewMessageData.setText(notifyMessage.getCreatDate());
            } else {
                holder.textviewUserName.setText("");
                Glide.clear(holder.imageviewHeadPortrait);
                holder.imageviewHeadPortrait.setImageDrawable(null);
                holder.textviewContent.setText("");
                holder.textviewMessageData.setText("");
            }
            // The badge shows only when this message's id is in msgs, meaning it was unread at the
            // last getLocalData.
            NotifyMessage check = msgs.get(notifyMessage.getMsgId());
            if(check == null){
                holder.imageview_badge.setVisibility(View.GONE);
            } else {
                holder.imageview_badge.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
        class ViewHolder{
            public ViewHolder(View convertView) {
                // Fills the annotated fields below from the row view through the generated
                // injector.
                ButterKnife.inject(this, convertView);
            }
            @InjectView(R.id.imageview_head_portrait)
            CircleImageView imageviewHeadPortrait;
            @InjectView(R.id.textview_user_name)
            EmojiconTextView textviewUserName;
            @InjectView(R.id.textview_content)
            EmojiconTextView textviewContent;
            @InjectView(R.id.textview_message_data)
            TextView textviewMessageData;
            @InjectView(R.id.imageview_badge)
            ImageView imageview_badge;
        }
    }
}
