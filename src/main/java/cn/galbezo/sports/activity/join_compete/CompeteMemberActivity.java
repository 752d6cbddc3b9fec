/*
 * Shows every member of a game and opens a member's profile on tap. The members come from the
 * caller's list when one is passed; otherwise they are fetched by the game id. Both paths end in
 * showMembers, which fills the adapter and puts the count in the title.
 */
package cn.galbezo.sports.activity.join_compete;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.adapter.CompeletMemberAdapter;
import cn.galbezo.sports.entity.response.bean.AppointballInfoBean;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;

import java.util.List;

/**
 * 全部参赛人员，可关注。
 * Extras: "list_data" (a List of RelationMember) and "ab_id"; without a list the members are
 * fetched by the game id.
 */
public class CompeteMemberActivity extends SportsBaseActivity {

    public static final String LIST_DATA = "list_data";

    ListView listViewMember;
    private CompeletMemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_compete_member);
        setTitleName("全部成员");
        listViewMember = (ListView) findViewById(R.id.listView_compete_member);
        adapter = new CompeletMemberAdapter(mContext, CompeletMemberAdapter.SHOW_ALL);
        listViewMember.setAdapter(adapter);
        listViewMember.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mContext, MyInfoNewActivity.class);
                // MyInfoNewActivity receives the tapped member's mid under "info_for_mid".
                intent.putExtra("info_for_mid", adapter.getItem(position).getMid());
                startActivity(intent);
            }
        });
        // The cast is unchecked; when no list is passed, the code falls through to the request.
        List<RelationMember> members = (List<RelationMember>) getIntent().getSerializableExtra(LIST_DATA);
        if (members != null) {
            showMembers(members);
        } else {
            RequestCentre.getInstance().getAppointballInfoByAbid(getIntentStringValue(CompeteDetailActivity.AB_ID),
                    new SportCallback<AppointballInfoBean>() {
                        @Override
                        public void getCallbackData(AppointballInfoBean appointballInfoBean) {
                            // Otherwise the result's error text is shown and the list stays empty,
                            // including when a successful reply carries no member list.
                            if (appointballInfoBean.getResult().isSuccess() && appointballInfoBean.getRelationMembers() != null) {
                                showMembers(appointballInfoBean.getRelationMembers());
                            } else {
                                showShortToastMessage(appointballInfoBean.getResult().getErrorMsg());
                            }
                        }
                    });
        }
    }

    void showMembers(List<RelationMember> members) {
        // The title gains the count, for example "全部成员(12)" for twelve members.
        setTitleName("全部成员(" + members.size() + ")");
        // Cleared first so a second call replaces the list rather than adding to it.
        adapter.clearAllData();
        adapter.setAllData(members);
    }
}
