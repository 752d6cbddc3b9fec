/*
 * Searches contacts stored in the local database by nickname or spelled name as the user types,
 * and shows the hits in a list whose rows open a member's profile. Each text change starts a
 * thread that waits 200 ms and then posts the text to a handler. The handler runs the query on the
 * UI thread only if the field still holds that text. An IME send or Enter runs the query at once.
 * getSearchFriend appends to the shared list behind the adapter, so each caller clears the list
 * first.
 */
package cn.galbezo.sports.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.adapter.SearchFriendAdapter;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.view.EditTextWithCloseImage;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressBookActivity extends SportsBaseActivity {


    @InjectView(R.id.edittext_search_friend)
    EditTextWithCloseImage edittextSearchFriend;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.linearLayout_no_search)
    RelativeLayout linearLayoutNoSearch;
    @InjectView(R.id.textView_cancel)
    TextView textViewCancel;
    SearchFriendAdapter adapter;
    /**
     * Backs the adapter and is changed only on the UI thread, followed by notifyDataSetChanged.
     */
    List<RelationMember> list = new ArrayList<RelationMember>();
    String searchString;
    int pageIndex = 1;

    /**
     * Created on the UI thread, so results posted from the delay threads are applied there. Every
     * message that still matches the field's text empties the list before querying, so the list
     * holds only the hits for the last delivered text.
     */
    private Handler handle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            String search = (String) msg.obj;
            // Drops stale posts: typing "a" then "ab" within 200 ms sends both, but when "a"
            // arrives the field reads "ab", so only the "ab" post queries. An emptied field also
            // discards any pending post.
            if (!search.equals(edittextSearchFriend.getText().toString())) {
                return;
            }
            list.clear();
            adapter.notifyDataSetChanged();
            getSearchFriend(search);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_search_friend);
        // listView is used right after setTitleContentView, so the views must be bound by then.
        // The adapter is built over the list field, and later list changes show after a notify.
        adapter = new SearchFriendAdapter(mContext, list);
        listView.setAdapter(adapter);
        initEvent();
    }

    @Override
    public Toolbar setTitleBar() {
        return null;
    }

    public void initEvent() {
       edittextSearchFriend.addTextChangedListener(new TextWatcher() {
           @Override
           public void beforeTextChanged(CharSequence s, int start, int count, int after) {

           }

           @Override
           public void onTextChanged(CharSequence s, int start, int before, int count) {

           }

           @Override
           public void afterTextChanged(final Editable s) {
               if (s.length() > 0) {
                   textViewCancel.setVisibility(View.VISIBLE);
                   // The text is copied now because the Editable keeps changing while the thread
                   // sleeps.
                   final String text = s.toString();
                   // Search shortly after the text changes, back on the UI thread
                   new Thread(new Runnable() {
                       @Override
                       public void run() {
                           try {
                               // The delay gives further keystrokes time to change the field, so
                               // the handler's text check can skip superseded searches.
                               Thread.sleep(200);
                               Message message = new Message();
                               message.what = 1;
                               message.obj = text;
                               handle.sendMessage(message);
                           } catch (InterruptedException e) {
                               e.printStackTrace();
                           }
                       }
                   }).start();
               } else {
                   // Emptying the field clears the results directly without a query and resets
                   // pageIndex.
                   textViewCancel.setVisibility(View.GONE);
                   list.clear();
                   adapter.notifyDataSetChanged();
                   pageIndex = 1;
               }
           }
       });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent myInfoIntent = new Intent(mContext, MyInfoNewActivity.class);
                // position is used as an index into the list field, and that member's mid goes to
                // the profile screen under "info_for_mid".
                myInfoIntent.putExtra("info_for_mid", list.get(position).getMid());
                startActivity(myInfoIntent);
            }
        });

        edittextSearchFriend.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fires for the keyboard's send action or an Enter key event. event can be null
                // for IME actions, hence the null check, and returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    list.clear();
                    getSearchFriend(edittextSearchFriend.getText().toString());
                    return true;
                }
                return false;
            }

        });
    }

    public void getSearchFriend(String keyString) {
        Selector selector = Selector.from(RelationMember.class);
        // Matches rows whose nickName or spellName contains the key anywhere: key "an" finds both
        // nickname "Dan" and spell name "zhangsan".
        selector.where("nickName", "LIKE", "%" + keyString + "%").or("spellName", "LIKE", "%" + keyString + "%");
        List<RelationMember> temp = DbHelper.getInstance(mContext).findAll(selector);
        // A null or empty result adds nothing and leaves whatever the list already held.
        if (temp != null && temp.size() > 0) {
            list.addAll(temp);
        }
        adapter.notifyDataSetChanged();
        // The choice between the list and the no-result layout follows the adapter's count after
        // the new rows are added.
        if (adapter.getCount() == 0) {
            listView.setVisibility(View.GONE);
            linearLayoutNoSearch.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            linearLayoutNoSearch.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.textView_cancel)
    void doCancel() {
        SearchAddressBookActivity.this.finish();
    }
}
