/*
 * Searches members through a remote request as the user types and shows pages of results in a
 * pull-to-refresh recycler list whose rows open a profile. Text changes, the keyboard send action,
 * pull-down refresh and handler messages all request page 1 with hasRefresh set, so the first
 * successful response replaces the list. Load-more requests the next page and appends to it. Every
 * request takes a new serial number, and its callback applies data only if no later request has
 * started.
 */
package cn.galbezo.sports.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.adapter.SearchFriendRecyclerAdapter;
import cn.galbezo.sports.entity.response.bean.RelationMemberListBean;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.request.demo.SportRefreshCallback;
import cn.galbezo.sports.view.EditTextWithCloseImage;

import com.pulltorefresh.lib.PullToRefreshLayout;
import com.pulltorefresh.lib.PullableRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SearchFriendActivity extends SportsBaseActivity {


    @InjectView(R.id.edittext_search_friend)
    EditTextWithCloseImage edittextSearchFriend;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @InjectView(R.id.linearLayout_no_search)
    RelativeLayout linearLayoutNoSearch;
    @InjectView(R.id.textView_cancel)
    TextView textViewCancel;
    private SearchFriendRecyclerAdapter adapter;
    private List<RelationMember> list = new ArrayList<RelationMember>();
    private PullableRecyclerView pullableRecyclerView;
    private String searchString;
    /**
     * Page of the last applied response. Load-more asks for one past it, and a successful reply
     * overwrites it with the server's page number.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private long total = 0;
    /**
     * Set before every page-1 request. The first successful response clears the list, adds its
     * rows and resets the flag.
     */
    private boolean hasRefresh = false;
    /**
     * Incremented by each getSearchFriend call, and responses compare against it to tell whether
     * they are stale.
     */
    private int searchSerial = 0;

    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Any message posted here runs a fresh page-1 search for the string in msg.obj, which
            // must be a String.
            hasRefresh = true;
            pageIndex = 1;
            String search = (String) msg.obj;
            getSearchFriend(search,null);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_search_friend);
        pullableRecyclerView = (PullableRecyclerView) refreshView.getPullableView();
        pullableRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SearchFriendRecyclerAdapter(list);
        pullableRecyclerView.setAdapter(adapter);

        refreshView.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                hasRefresh = true;
                pageIndex = 1;
                getSearchFriend(searchString,pullToRefreshLayout);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // The page number is passed by value when the request is built, so the request
                // asks for the next page while the field is restored right after. Example: with
                // the field at 1, the request asks for page 2 and the field returns to 1. A
                // successful reply then sets it to 2, while a failed one leaves it at 1.
                pageIndex++;
                getSearchFriend(searchString,pullToRefreshLayout);
                pageIndex--;
            }
        });
        initEvent();
    }

    @Override
    public Toolbar setTitleBar() {
        return null;
    }

    private void initEvent() {
       edittextSearchFriend.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(final Editable s) {
               // Stored for pull-to-refresh, load-more and the send action, which all search this
               // last typed text.
               searchString = s.toString();
               if (searchString.length() > 0) {
                   textViewCancel.setVisibility(View.VISIBLE);
                   hasRefresh = true;
                   pageIndex = 1;
                   // Every change queries at once with no delay, and the serial check keeps only
                   // the newest reply.
                   getSearchFriend(searchString,null);
               } else {
                   // An emptied field clears the rows locally without a request and resets the
                   // page.
                   list.clear();
                   adapter.notifyDataSetChanged();
                   pageIndex = 1;
               }
           }
       });

        adapter.setOnItemClickLitener(new SearchFriendRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent myInfoIntent = new Intent(mContext, MyInfoNewActivity.class);
                myInfoIntent.putExtra("info_for_mid", list.get(position).getMid());
                startActivity(myInfoIntent);
            }
        });

        edittextSearchFriend.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // event may be null for IME actions, so the Enter check guards it. handled tells
                // the framework whether the action was consumed.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    hasRefresh = true;
                    pageIndex = 1;
                    getSearchFriend(searchString,null);
                    handled = true;
                }
                return handled;
            }

        });
    }

    public void getSearchFriend(String keyString, final PullToRefreshLayout pullToRefreshLayout) {
        // Example: typing "a" then "ab" gives serials 1 and 2. If the reply for 1 arrives last, 1
        // != 2 and that reply is ignored.
        final int serial = ++searchSerial;
        RequestCentre.getInstance().searchMember(
                keyString,
                pageIndex,
                pageSize,
                new SportRefreshCallback<RelationMemberListBean>(new SportCallback<RelationMemberListBean>() {
            @Override
            public void getCallbackData(RelationMemberListBean relationMemberListBean) {
                if (serial != searchSerial) {
                    return;
                }
                // A null bean or an unsuccessful result changes nothing, including the list and
                // hasRefresh.
                if (relationMemberListBean != null && relationMemberListBean.getResult().isSuccess()) {
                    if (hasRefresh) {
                        list.clear();
                        hasRefresh = false;
                    }
                    // Only a non-null member list updates the rows, total, page index and page
                    // size and hides the empty layout.
                    if (relationMemberListBean.getRelationMembers() != null) {
                        list.addAll(relationMemberListBean.getRelationMembers());
                        total = relationMemberListBean.getTotal();
                        pageIndex = relationMemberListBean.getPageIndex();
                        pageSize = relationMemberListBean.getPageSize();
                        linearLayoutNoSearch.setVisibility(View.GONE);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        },pullToRefreshLayout));
    }

    @OnClick(R.id.textView_cancel)
    void doCancel() {
        SearchFriendActivity.this.finish();
    }
}
