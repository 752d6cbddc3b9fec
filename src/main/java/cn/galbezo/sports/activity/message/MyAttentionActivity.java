/*
 * Shows one page at a time of related members, with the title and request chosen by the int extra
 * ACTION: 1 requests the following list, 2 the followers, 3 the blacklist and 4 the following list
 * under a student title. Each time scrolling stops, getListData asks for the page in pageNum. That
 * counter advances only when the awaited page comes back with members. Tapping a row opens that
 * member's profile by mid.
 */
package cn.galbezo.sports.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.adapter.MyAttentionAdapter;
import cn.galbezo.sports.entity.response.bean.RelationMemberListBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sportslibrary.util.DensityUtil;

public class MyAttentionActivity extends SportsBaseActivity {
	public static final String ACTION = "action";
	@InjectView(R.id.list_view)
	ListView listView;
	MyAttentionAdapter adapter;
	/**
	 * The next page to request, starting at 1. It is read both when a request is sent and when its
	 * reply arrives, so a reply for any other page is ignored.
	 */
	int pageNum = 1;
	/**
	 * Set from the ACTION extra in onCreate. With 0, the default, or any value outside 1 to 4, no
	 * title is set and getListData sends no request.
	 */
	int actionFlag =0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleContentView(R.layout.activity_nomal_list);
		// The divider height is given as 0.5 dip and converted to pixels for this screen's
		// density.
		listView.setDividerHeight(DensityUtil.dip2px(mContext,0.5f));
		actionFlag = getIntent().getIntExtra(ACTION,0);
		if(actionFlag == 2){
			setTitleName(getString(R.string.string_title_my_fans));
		} else if(actionFlag == 1){
			setTitleName(getString(R.string.string_title_my_attention));
		} else if(actionFlag == 3){
			setTitleName("黑名单");
		} else if(actionFlag == 4){
			setTitleName(getString(R.string.string_my_student));
		}
		getListData(pageNum);
		adapter = new MyAttentionAdapter(mContext,actionFlag);
		listView.setAdapter(adapter);
		// Each idle state requests pageNum again, so a page that came back empty is simply
		// retried. Example: after page 1 returned 20 members, pageNum is 2 and the next idle state
		// asks for page 2; an empty reply leaves pageNum at 2.
		AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				switch (scrollState) {
					case SCROLL_STATE_IDLE:
						getListData(pageNum);
						break;
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
								 int totalItemCount) {
			}
		};
		listView.setOnScrollListener(onScrollListener);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(mContext,MyInfoNewActivity.class);
				// The tapped row's member mid is passed under info_for_mid to MyInfoNewActivity.
				intent.putExtra("info_for_mid",adapter.getItem(position).getMid());
				startActivity(intent);
			}
		});
	}
	/**
	 * Requests one page of 20 members for the list chosen by actionFlag. The response is passed to
	 * the adapter only when it is still the page awaited and holds at least one member.
	 */
	public void getListData(final int pageIndex){
		if(actionFlag == 1){
			//关注
			RequestCentre.getInstance(mContext).getFollowingListOfPage(pageIndex,20,new SportCallback<RelationMemberListBean>() {
				@Override
				public void getCallbackData(RelationMemberListBean relationMemberListBean) {
					// pageIndex is the page this request was sent for. If two idle scrolls both
					// request page 2, the first reply moves pageNum to 3, and the second reply
					// then fails this check and is dropped.
					if (pageIndex == pageNum && relationMemberListBean != null && relationMemberListBean.getRelationMembers() != null
							&& relationMemberListBean.getRelationMembers().size()>0) {
						adapter.setAllData(relationMemberListBean.getRelationMembers());
						pageNum++;
					}
				}
			});
		} else if(actionFlag == 2) {
			//粉丝
			RequestCentre.getInstance(mContext).getFollowerListOfPage(pageIndex,20,new SportCallback<RelationMemberListBean>() {
				@Override
				public void getCallbackData(RelationMemberListBean relationMemberListBean) {
					if (pageIndex == pageNum && relationMemberListBean != null && relationMemberListBean.getRelationMembers() != null
							&& relationMemberListBean.getRelationMembers().size()>0) {
						adapter.setAllData(relationMemberListBean.getRelationMembers());
						pageNum++;
					}
				}
			});
		} else if(actionFlag == 3) {
			//黑名单
			RequestCentre.getInstance(mContext).getBlackListOfPage(pageIndex,20,new SportCallback<RelationMemberListBean>() {
				@Override
				public void getCallbackData(RelationMemberListBean relationMemberListBean) {
					if (pageIndex == pageNum && relationMemberListBean != null && relationMemberListBean.getRelationMembers() != null
							&& relationMemberListBean.getRelationMembers().size()>0) {
						adapter.setAllData(relationMemberListBean.getRelationMembers());
						pageNum++;
					}
				}
			});
		}
		else if(actionFlag == 4) {
			//学生
			RequestCentre.getInstance(mContext).getFollowingListOfPage(pageIndex,20,new SportCallback<RelationMemberListBean>() {
				@Override
				public void getCallbackData(RelationMemberListBean relationMemberListBean) {
					if (pageIndex == pageNum && relationMemberListBean != null && relationMemberListBean.getRelationMembers() != null
							&& relationMemberListBean.getRelationMembers().size()>0) {
						adapter.setAllData(relationMemberListBean.getRelationMembers());
						pageNum++;
					}
				}
			});
		}
	}
}
