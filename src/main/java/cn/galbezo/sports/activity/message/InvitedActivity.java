/*
 * Shows the current user's invitation notifications from the local database as a pull-to-refresh
 * list and lets the user answer each one. onCreate builds one query, and refruseData reuses it on
 * every load. Each loaded notification is paired with a remote lookup of its appointment, and rows
 * fill in as those replies call notifyDataSetChanged. Agree and deny taps go through
 * submitClickAction to one of two server requests chosen by notification type, and the row's new
 * state is written straight back to the database. A header view stands in for the list whenever
 * the adapter is empty, and every finish opens MainActivity.
 */
package cn.galbezo.sports.activity.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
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
import cn.galbezo.sports.activity.join_compete.CompeteDetailActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.adapter.BaseListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.ListButtomDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.AppointballInfoBean;
import cn.galbezo.sports.entity.response.domain.AppointballInfo;
import cn.galbezo.sports.entity.response.domain.NotifyMessage;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.CircleImageView;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.WhereBuilder;

import com.emojicon.emoji.EmojiconTextView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class InvitedActivity extends SportsBaseActivity {

    /**
     * Filled by the generated InvitedActivity$$ViewInjector, which requires the list_view id in
     * the layout.
     */
    @InjectView(R.id.list_view)
    PullToRefreshListView listview;
    private InvitedListAdapter invitedListAdapter;
    private DbHelper dbHelper;
    /**
     * Empty-state view added as a list header while the adapter has no rows; each add is preceded
     * by a remove, so it never appears twice.
     */
    private View nothingView;

    /**
     * One query object serves every load; onCreate attaches the filter and sort once, so
     * refruseData depends on onCreate having done that first.
     */
    private Selector selector = Selector.from(NotifyMessage.class);
    /**
     * Kept separately so the clear action deletes exactly the rows this query shows.
     */
    private WhereBuilder whereBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_pull_list);
        setTitleName(getString(R.string.string_invited));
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
        // invitation-related notifications (types 202..299) of the current user
        WhereBuilder where = WhereBuilder.b("mid", "=", SportApplication.getInstance().getUserMid()).and("notifyType", "<", 300).and("notifyType", ">=", 202);
        whereBuilder = where;
        selector.where(where);
        selector.orderBy("creatDate", true);
        invitedListAdapter = new InvitedListAdapter(mContext);
        listview.setAdapter(invitedListAdapter);


        // Inflated before the first refruseData call, which may add it as a header.
        nothingView = LayoutInflater.from(mContext).inflate(R.layout.view_default_background, null);

        // The first load passes true, so opening the screen reports every listed message id to the
        // server as read.
        refruseData(true);
        initRefresh();
    }

    /**
     * On each pull a new worker thread sleeps 1000 ms, then posts message 0 to a new Handler bound
     * to the thread that called onRefresh, which reloads with refruseData(true).
     */
    public void initRefresh() {
        listview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                Handler handler = new Handler() {
                    public void handleMessage(Message msg) {
                        // Only what 0 reloads, and it is the only message the worker sends.
                        if (msg.what == 0) {
                            refruseData(true);
                        }
                    }

                    ;
                };
                new Thread() {
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            handler.sendEmptyMessage(0);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    ;
                }.start();


            }
        });
    }

    /**
     * Bottom sheet with two entries: mark as read at position 0 and clear messages at position 1.
     */
    void createrMoreActionWindow() {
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
                    // Marking as read is a reload with uploadStatus true, which sends the ids of
                    // all listed messages to the server.
                    refruseData(true);
                } else if (position == 1) {
                    // Clearing waits for confirmation; only clickTag 2 from the dialog deletes
                    // anything.
                    SimpleDialog dialog1 = new SimpleDialog(mContext);
                    dialog1.setTitle("你要清空所有数据吗？");
                    dialog1.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(int clickTag) {
                            if (clickTag == 2) {
                                // Deletes with the saved whereBuilder, so only this user's types
                                // 202 to 299 go. The adapter is then emptied and the empty-state
                                // header is shown directly.
                                dbHelper.delete(NotifyMessage.class, whereBuilder);
                                invitedListAdapter.clearAllData();
                                listview.removeHeaderView(nothingView);
                                listview.addHeaderView(nothingView);
                            }
                        }
                    });
                    dialog1.show();
                }
                // Runs after either entry without sending read status; for the clear entry it runs
                // as soon as the confirmation dialog opens, before the user answers.
                refruseData(false);
                dialog.dismiss();
            }
        });
    }

    /**
     * Reloads the list from the database, giving each matching notification a holder, starting its
     * detail lookup and collecting its msgId, then replaces the adapter data in one setAllData
     * call. A row shows blank detail text until its callback fills appointballInfo. If the query
     * returns null or nothing, the adapter is neither cleared nor refilled, and with uploadStatus
     * true an empty id array is sent.
     */
    private void refruseData(boolean uploadStatus) {
        listview.isRefreshing();
        List<NotifyMessage> list = dbHelper.findAll(selector);
        List<String> msgIdList = new ArrayList<>();
        if (list != null && list.size() > 0) {
            invitedListAdapter.clearAllData();
            List<AppointballinfoOfMessage> listDetial = new ArrayList<>();
            for (NotifyMessage notifyMessage : list) {
                AppointballinfoOfMessage appointballinfoOfMessage = new AppointballinfoOfMessage();
                appointballinfoOfMessage.notifyMessage = notifyMessage;
                getAppointballInfo(appointballinfoOfMessage);
                listDetial.add(appointballinfoOfMessage);
                msgIdList.add(notifyMessage.getMsgId());
            }
            invitedListAdapter.setAllData(listDetial);
        }
        if (uploadStatus) {
            // Ids follow the query's creatDate order; the server reply is ignored.
            updateReadStatus(msgIdList.toArray(new String[0]));
        }
        if (listview != null) {
            listview.onRefreshComplete();
        }
        // The header follows the adapter count after loading, so an earlier empty-state header
        // goes away once rows exist.
        if (invitedListAdapter.getCount() == 0 && invitedListAdapter.getCount() <= 0) {
            listview.removeHeaderView(nothingView);
            listview.addHeaderView(nothingView);
        } else {
            listview.removeHeaderView(nothingView);
        }
    }

    /**
     * Looks up the appointment by the notification's target id and stores it on the holder. On a
     * missing or failed result the field stays null, so that row keeps blank details and no click
     * handlers. Each success redraws the whole list.
     */
    public void getAppointballInfo(final AppointballinfoOfMessage appointballinfoOfMessage) {
        if (appointballinfoOfMessage != null && appointballinfoOfMessage.notifyMessage != null) {
            RequestCentre.getInstance(mContext).getAppointballInfoByAbid(appointballinfoOfMessage.notifyMessage.getTargetId(), new SportCallback<AppointballInfoBean>() {
                @Override
                public void getCallbackData(AppointballInfoBean appointballInfoBean) {
                    if (appointballInfoBean.getResult() != null && appointballInfoBean.getResult().isSuccess()) {
                        appointballinfoOfMessage.appointballInfo = appointballInfoBean.getAppointballInfo();
                        invitedListAdapter.notifyDataSetChanged();
                    }
                }
            });
        }
    }

    /**
     * Draws each message-and-appointment pair as a row: sender avatar, a title of nickname plus an
     * action phrase, and agree and deny buttons whose look follows the stored answer.
     */
    class InvitedListAdapter extends BaseListAdapter<AppointballinfoOfMessage> {
        LayoutInflater layoutInflater;

        public InvitedListAdapter(Activity context) {
            super(context);
            layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder = null;
            // Recycled views reuse the holder in their tag, so every setting below must be written
            // for each row, or it stays as the view's previous row left it.
            if (view == null) {
                view = layoutInflater.inflate(R.layout.item_invited, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            final AppointballinfoOfMessage notifyMessage = getItem(position);
            GlideHelper.loadCircleImage(InvitedActivity.this.mContext, URLHelper.getPicUrl(notifyMessage.notifyMessage.getReferMember().getUserPhoto().getImgSmall()), viewHolder.imageviewUserHead);
            String title = "";
            // 202 reads "invited you to join" and 203 "applied to join", both with buttons; 204
            // "agreed to let you join" hides them. Other types get an empty title and keep the
            // recycled view's button visibility.
            if (notifyMessage.notifyMessage.getNotifyType() == 202) {
                title = "邀请你加入";
                viewHolder.buttonAgree.setVisibility(View.VISIBLE);
                viewHolder.buttonDeny.setVisibility(View.VISIBLE);
            } else if (notifyMessage.notifyMessage.getNotifyType() == 203) {
                title = "申请加入";
                viewHolder.buttonAgree.setVisibility(View.VISIBLE);
                viewHolder.buttonDeny.setVisibility(View.VISIBLE);
            } else if (notifyMessage.notifyMessage.getNotifyType() == 204) {
                title = "同意你加入";
                viewHolder.buttonAgree.setVisibility(View.GONE);
                viewHolder.buttonDeny.setVisibility(View.GONE);
            }
            // Answered rows get grey disabled buttons marking the choice: "agreed" with "refuse",
            // or "agree" with "refused".
            if (notifyMessage.notifyMessage.isAction()) {
                viewHolder.buttonAgree.setEnabled(false);
                viewHolder.buttonDeny.setEnabled(false);
                viewHolder.buttonDeny.setTextColor(Color.WHITE);
                viewHolder.buttonAgree.setTextColor(Color.WHITE);
                viewHolder.buttonAgree.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
                viewHolder.buttonDeny.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
                if (notifyMessage.notifyMessage.isAgree()) {
                    viewHolder.buttonAgree.setText("已同意");
                    viewHolder.buttonDeny.setText("拒绝");
                } else {
                    viewHolder.buttonAgree.setText("同意");
                    viewHolder.buttonDeny.setText("已拒绝");
                }
            } else {
                // Unanswered rows reset enabled state, background and labels, undoing an answered
                // look left on a recycled view.
                viewHolder.buttonAgree.setEnabled(true);
                viewHolder.buttonDeny.setEnabled(true);
                viewHolder.buttonAgree.setBackgroundResource(R.drawable.shape_orange_backgroud);
                viewHolder.buttonDeny.setBackgroundResource(R.drawable.shape_orange_backgroud);
                viewHolder.buttonAgree.setText("同意");
                viewHolder.buttonDeny.setText("拒绝");
            }
            viewHolder.textviewMessageTitle.setText(notifyMessage.notifyMessage.getReferMember().getNickName() + title);
            viewHolder.textViewCurrentDay.setText(notifyMessage.notifyMessage.getCreatDate());
            // Detail text and all click handlers are attached only after the lookup has filled
            // appointballInfo.
            if (notifyMessage.appointballInfo != null) {
                viewHolder.textviewMessageContent.setText(notifyMessage.appointballInfo.getTitle());
                viewHolder.textviewCompeteTime.setText(notifyMessage.appointballInfo.getBeginTime());
                viewHolder.textviewCompeteLocation.setText(notifyMessage.appointballInfo.getAddress());
                final ViewHolder holder = viewHolder;
                viewHolder.buttonAgree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // State 0 means agree here and 1 in the deny handler. The request's
                        // outcome only shows a toast, so the local state below is set whether or
                        // not the server accepts.
                        submitClickAction(notifyMessage.appointballInfo.getAbId(), notifyMessage.notifyMessage.getReferMember().getMid(), notifyMessage.notifyMessage.getNotifyType(), 0);
                        holder.buttonAgree.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
                        holder.buttonAgree.setText("已同意");
                        holder.buttonAgree.setEnabled(false);
                        holder.buttonDeny.setEnabled(false);
                        holder.buttonDeny.setTextColor(Color.WHITE);
                        holder.buttonAgree.setTextColor(Color.WHITE);
                        notifyMessage.notifyMessage.setIsAction(true);
                        notifyMessage.notifyMessage.setIsAgree(true);
                        // The row was marked read in the database when the list loaded.
                        notifyMessage.notifyMessage.setIsRead(true);
                        // Saving isAction and isAgree keeps the answer across reloads from the
                        // database; notifyDataSetChanged then redraws the row through the answered
                        // branch.
                        dbHelper.updateData(notifyMessage.notifyMessage);
                        notifyDataSetChanged();
                    }
                });
                viewHolder.buttonDeny.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        submitClickAction(notifyMessage.appointballInfo.getAbId(), notifyMessage.notifyMessage.getReferMember().getMid(), notifyMessage.notifyMessage.getNotifyType(), 1);
                        holder.buttonAgree.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
                        holder.buttonAgree.setEnabled(false);
                        holder.buttonDeny.setEnabled(false);
                        holder.buttonDeny.setTextColor(Color.WHITE);
                        holder.buttonAgree.setTextColor(Color.WHITE);
                        notifyMessage.notifyMessage.setIsAction(true);
                        holder.buttonDeny.setText("已拒绝");
                        notifyMessage.notifyMessage.setIsAgree(false);
                        notifyMessage.notifyMessage.setIsRead(true);
                        dbHelper.updateData(notifyMessage.notifyMessage);
                        notifyDataSetChanged();
                    }
                });
                viewHolder.imageviewUserHead.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(InvitedActivity.this.mContext, MyInfoNewActivity.class);
                        intent.putExtra("info_for_mid", notifyMessage.notifyMessage.getReferMember().getMid());
                        startActivity(intent);
                    }
                });
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(InvitedActivity.this.mContext, CompeteDetailActivity.class);
                        // Passes the notification's target id, the same id used for the lookup, as
                        // ab_id, with the mid of the fetched appointment's basic member.
                        intent.putExtra("ab_id", notifyMessage.notifyMessage.getTargetId());
                        intent.putExtra("mid", notifyMessage.appointballInfo.getBasicMember().getMid());
                        startActivity(intent);
                    }
                });
            } else {
                viewHolder.textviewMessageContent.setText("");
                viewHolder.textviewCompeteTime.setText("");
                viewHolder.textviewCompeteLocation.setText("");
                // A recycled view could still hold handlers bound to another row's data, so they
                // are removed.
                viewHolder.buttonAgree.setOnClickListener(null);
                viewHolder.buttonDeny.setOnClickListener(null);
                viewHolder.imageviewUserHead.setOnClickListener(null);
                view.setOnClickListener(null);
            }
            return view;
        }

        /**
         * Filled by the generated ViewHolder injector when constructed; the agree and deny buttons
         * are plain TextViews.
         */
        class ViewHolder {
            @InjectView(R.id.imageview_user_head)
            CircleImageView imageviewUserHead;
            @InjectView(R.id.textview_message_content)
            EmojiconTextView textviewMessageContent;
            @InjectView(R.id.textview_message_title)
            TextView textviewMessageTitle;
            @InjectView(R.id.textView_location)
            TextView textviewCompeteLocation;
            @InjectView(R.id.textView_time)
            TextView textviewCompeteTime;
            @InjectView(R.id.textView_current_day)
            TextView textViewCurrentDay;
            @InjectView(R.id.button_agree)
            TextView buttonAgree;
            @InjectView(R.id.button_deny)
            TextView buttonDeny;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Pairs a stored notification with its fetched appointment; appointballInfo stays null until
     * getAppointballInfo's callback sets it.
     */
    class AppointballinfoOfMessage {
        NotifyMessage notifyMessage;
        AppointballInfo appointballInfo;
    }

    /**
     * Reports the given ids as read to the server; the reply is ignored and nothing local changes.
     */
    private void updateReadStatus(String[] msgIds) {
        RequestCentre.getInstance(mContext).updateNotifyMessageStatus(msgIds, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
            }
        });

    }

    /**
     * 202 answers an invitation with the appointment id only, 203 answers a join request and adds
     * the applicant's mid, and any other type sends nothing.
     */
    public void submitClickAction(String abid, String mid, int clickType, int state) {
        switch (clickType) {
            case 202:
                invitedAgreeOrRefuse(abid, state);
                break;
            case 203:
                agreeOrRefuseJoin(abid, mid, state);
                break;

        }
    }

    /**
     * Toasts the server's error message on failure or "operation succeeded" on success; a reply
     * without a result object shows nothing.
     */
    public void invitedAgreeOrRefuse(final String abID, final int flag) {
        RequestCentre.getInstance(mContext).invitedAgreeOrRefuse(abID, flag, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if (baseResultBean.getResult() != null) {
                    if (!baseResultBean.getResult().isSuccess()) {
                        showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                    } else {
                        showShortToastMessage("操作成功");
                    }
                }
            }
        });
    }

    /**
     * Handles the reply the same way as invitedAgreeOrRefuse.
     */
    public void agreeOrRefuseJoin(final String abID, final String applyMid, int flag) {
        RequestCentre.getInstance(mContext).agreeOrRefuseJoin(abID, applyMid, flag, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if (baseResultBean.getResult() != null) {
                    if (!baseResultBean.getResult().isSuccess()) {
                        showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                    } else {
                        showShortToastMessage("操作成功");
                    }
                }
            }
        });
    }

    /**
     * Back runs finish(), which opens MainActivity, and returns false. Every other key is passed
     * to the parent.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            isConsumed = false;
        } else {
            isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }

    /**
     * The left title button and the back key both end here, so each starts MainActivity with the
     * single-top flag before this activity closes.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.setClass(mContext, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        mContext.startActivity(intent);
        super.finish();
    }
}
