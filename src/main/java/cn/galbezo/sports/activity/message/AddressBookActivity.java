package cn.galbezo.sports.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.adapter.RelationMenberListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.bean.RelationMemberListBean;
import cn.galbezo.sports.entity.response.domain.NotifyMessage;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.view.SideBar;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 通讯录
 */
public class AddressBookActivity extends SportsBaseActivity {

    @InjectView(R.id.list_view)
    ListView mListView;

    @InjectView(R.id.linearLayout_search)
    LinearLayout linearLayoutSearch;

    /**
     * 索引提示信息，例如点击“A”,显示提示信息“A”
     */
    @InjectView(R.id.toast_text)
    TextView toastText;

    /**
     * 右侧各个索引
     */
    @InjectView(R.id.sidebar_index)
    SideBar sidebarIndex;

    /**
     * Index letters shown on the side bar. "#" stands first and collects every member whose spell
     * name does not start with A-Z. The labels must match the section labels built in
     * initialDataRunnable, or a touched letter finds no position.
     */
    public String[] textArray = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W",
            "X", "Y", "Z"};

    RelationMenberListAdapter mAdaptor;
    private View headerViewMyFollow;
    private View headerViewMyFans;
    private View headerViewNewFriend;
    private DbHelper dbHelper;
    private String mid;
    private TitleViewHolder titleViewHolder;

    /**
     * Rebuilds the list from the local database only, so the screen always shows what is stored,
     * not the raw network reply.
     */
    public void getLocalData() {
        initialDataRunnable();
    }

    /**
     * Fetches the friend list, replaces the stored RelationMember rows with it, then redraws from
     * the database.
     */
    public void getNetData() {
        RequestCentre.getInstance(SportApplication.getInstance()).getFriendListOfPage(new SportCallback<RelationMemberListBean>() {
            @Override
            public void getCallbackData(RelationMemberListBean relationMemberListBean) {
                if (relationMemberListBean.getRelationMembers() != null) {
                    List<RelationMember> list = relationMemberListBean.getRelationMembers();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            RelationMember relationMember = list.get(i);
                            // Each member is tagged with the current user's mid because
                            // initialDataRunnable selects rows by mymid. Untagged rows would be
                            // saved but never shown.
                            relationMember.setMymid(mid);
                        }
                        // Old rows are deleted only when some exist. The fresh list is then saved
                        // in their place.
                        List<RelationMember> localList = dbHelper.findAll(RelationMember.class);
                        if (localList != null && localList.size() > 0) {
                            dbHelper.deleteAll(RelationMember.class);
                        }
                        dbHelper.saveAll(list);
                        getLocalData();
                    }
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dbHelper and mid must be set before getLocalData and getNetData run at the end of
        // onCreate.
        dbHelper = DbHelper.getInstance(mContext);
        mid = SportApplication.getInstance().getUserMid();
        setTitleContentView(R.layout.activity_address_book);
        // The header is added before the adapter is set, since older ListView versions refuse
        // addHeaderView after setAdapter.
        createrHeaderView();
        setListAdaptor();
        linearLayoutSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, SearchAddressBookActivity.class);
                startActivity(intent);
            }
        });
        sidebarIndex.setTextView(toastText);
        // 获取索引界面的内容
        sidebarIndex.setTextArray(textArray);
        sidebarIndex.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                // The adapter returns -1 when no section exists for the letter, and the touch is
                // then ignored.
                final int index = mAdaptor.getPositionByStringIndex(letter);
                if (index != -1) {
                    // Adapter positions do not count header views. With the single header from
                    // createrHeaderView, adapter index 5 becomes list position 6.
                    int position = index + mListView.getHeaderViewsCount();
                    mListView.setSelection(position);
                }
            }
        });
        // Stored data is shown at once, and the network reply later replaces it through
        // getLocalData.
        getLocalData();
        getNetData();
    }

    @Override
    public Toolbar setTitleBar() {
        // Inflates the toolbar and binds its holder before initMessageTitleView reads
        // titleViewHolder.
        Toolbar toolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.title_timely_information, null);
        titleViewHolder = new TitleViewHolder(toolbar);
        initMessageTitleView();
        return toolbar;
    }

    void initMessageTitleView() {
        titleViewHolder.linearlayoutLocation.setVisibility(View.VISIBLE);
        titleViewHolder.textviewLocation.setVisibility(View.GONE);
        titleViewHolder.textviewSift.setVisibility(View.GONE);
        titleViewHolder.imageviewRigth.setVisibility(View.VISIBLE);
        titleViewHolder.textviewTitle.setText("通讯录");
        titleViewHolder.imageviewLocation.setImageResource(R.mipmap.icon_normal_back);
        titleViewHolder.imageviewRigth.setVisibility(View.VISIBLE);
        titleViewHolder.imageviewRigth.setImageResource(R.mipmap.icon_normal_add1);
        ((TextView) ((View) titleViewHolder.imageviewRigth.getParent()).findViewById(R.id.textview_rigth_word)).setText(R.string.message_add);

        titleViewHolder.linearlayoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Clears any click listener on the title area.
        titleViewHolder.linearlayoutTitle.setOnClickListener(null);
        titleViewHolder.imageviewRigth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddNewFriendActivity.class);
                startActivity(intent);
            }
        });
    }

    private void setListAdaptor() {
        mAdaptor = new RelationMenberListAdapter(this);
        mListView.setAdapter(mAdaptor);
    }

    private void createrHeaderView() {
        // The three rows sit inside one LinearLayout, so getHeaderViewsCount is 1, not 3.
        LinearLayout headerView = new LinearLayout(mContext);
        headerView.setOrientation(LinearLayout.VERTICAL);
        headerView.setPadding(0, DensityUtil.dip2px(mContext, 10), 0, 0);
        headerViewMyFollow = createrHeaderViewItem(getString(R.string.string_my_follow), R.mipmap.icon_my_follow, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyAttentionActivity.class);
                // "action" is 1 for the follow row and 2 for the fans row, and both open
                // MyAttentionActivity.
                intent.putExtra("action", 1);
                startActivity(intent);
            }
        });
        headerViewMyFans = createrHeaderViewItem(getString(R.string.string_my_fans), R.mipmap.icon_my_fans, true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyAttentionActivity.class);
                intent.putExtra("action", 2);
                startActivity(intent);
            }
        });
        headerViewNewFriend = createrHeaderViewItem(getString(R.string.string_new_friend), R.mipmap.icon_new_friend, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext,NewFriendActivity.class);
                startActivity(intent);
            }
        });
        headerView.addView(headerViewMyFollow);
        headerView.addView(headerViewMyFans);
        headerView.addView(headerViewNewFriend);
        mListView.addHeaderView(headerView);
    }

    class TitleViewHolder {
        @InjectView(R.id.imageview_location)
        ImageView imageviewLocation;
        @InjectView(R.id.textview_location)
        TextView textviewLocation;
        @InjectView(R.id.linearlayout_location)
        LinearLayout linearlayoutLocation;
        @InjectView(R.id.textview_title)
        TextView textviewTitle;
        @InjectView(R.id.linearlayout_title)
        LinearLayout linearlayoutTitle;
        @InjectView(R.id.textview_sift)
        TextView textviewSift;
        @InjectView(R.id.imageview_rigth)
        ImageView imageviewRigth;

        TitleViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so the new friend badge is refreshed after visiting
        // NewFriendActivity.
        if (headerViewNewFriend != null) {
            setCountToHeader(headerViewNewFriend);
        }
    }

    /**
     * The badge is hidden first and shown only for a positive count. For example, 7 shows "7" and
     * 150 shows "99+". A view without a HeaderViewHolder tag is left unchanged.
     */
    void setCountToHeader(View view) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) view.getTag();
        if (headerViewHolder != null) {
            headerViewHolder.textviewBadge.setVisibility(View.GONE);
            int count = getMessageCount();
            if (count > 0) {
                if (count > 99) {
                    headerViewHolder.textviewBadge.setText("99+");
                } else {
                    headerViewHolder.textviewBadge.setText(String.valueOf(count));
                }
                headerViewHolder.textviewBadge.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Counts unread messages of the current user whose notifyType is at least 300 and below 400.
     * All matching rows are loaded to count them, and a null result counts as 0.
     */
    int getMessageCount() {
        Selector selector = Selector.from(NotifyMessage.class);
        selector.where("mid", "=", SportApplication.getInstance().getUserMid())
                .and("isRead", "IS", false)
                .and("notifyType", "<", 400)
                .and("notifyType", ">=", 300);
        List<NotifyMessage> list = DbHelper.getInstance(mContext).findAll(selector);
        return list != null ? list.size() : 0;
    }

    /**
     * Builds one header row. The holder is stored as the view tag so setCountToHeader can reach
     * the badge later. lineShow chooses whether the divider is visible.
     */
    private View createrHeaderViewItem(String lableString, int iconId, boolean lineShow, View.OnClickListener onClickListener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_member, null);
        HeaderViewHolder headerViewHolder = new HeaderViewHolder(view);
        view.setTag(headerViewHolder);
        headerViewHolder.relativelayoutMessageItem.setOnClickListener(onClickListener);
        headerViewHolder.textviewMessageLable.setText(lableString);
        GlideHelper.loadCircleImage(mContext, iconId, headerViewHolder.imageviewMessageIcon);
        if (lineShow) {
            headerViewHolder.imageviewLine.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.imageviewLine.setVisibility(View.GONE);
        }
        return view;
    }

    class HeaderViewHolder {
        @InjectView(R.id.imageview_message_icon)
        ImageView imageviewMessageIcon;
        @InjectView(R.id.textview_message_lable)
        TextView textviewMessageLable;
        @InjectView(R.id.relativelayout_message_item)
        RelativeLayout relativelayoutMessageItem;
        @InjectView(R.id.imageview_line)
        ImageView imageviewLine;
        @InjectView(R.id.textview_badge)
        TextView textviewBadge;

        HeaderViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Builds a flat list with a section row before the first member of each letter. This relies on
     * the orderBy on spellName to keep equal first letters adjacent. Example: "9x", "abc", "amy",
     * "bob" become "#", 9x, "A", abc, amy, "B", bob.
     */
    private void initialDataRunnable() {
        final List<RelationMember> mListItems = new ArrayList<>();
        Selector selector = Selector.from(RelationMember.class);
        selector.where("mymid", "=", mid).orderBy(
                "spellName");
        List<RelationMember> temp = DbHelper.getInstance(mContext).findAll(selector);
        // When the query returns nothing, the adapter is cleared so no stale members remain.
        if (temp != null && temp.size() > 0) {
            // Starts as "" so the first member always gets a section row.
            String prev_section = "";
            for (int i = 0; i < temp.size(); i++) {
                String current_section = temp.get(i).getSpellName().toString()
                        .substring(0, 1).toUpperCase(Locale.getDefault());
                // Digits and any other character outside A-Z fall into the "#" section.
                if (!current_section.matches("[A-Z]")) {
                    current_section = "#";
                }
                if (!prev_section.equals(current_section)) {
                    // A section row carries its letter in nickName and "1" as spellName.
                    RelationMember sectionItem = new RelationMember();
                    sectionItem.setNickName(current_section);
                    sectionItem.setSpellName("1");
                    mListItems.add(sectionItem);
                    mListItems.add(temp.get(i));
                    prev_section = current_section;
                } else {
                    mListItems.add(temp.get(i));
                }
            }
            // Clearing first makes the new list replace the old one rather than append to it.
            mAdaptor.clearAllData();
            mAdaptor.setAllData(mListItems);
        } else {
            mAdaptor.clearAllData();
        }
    }
}
