/*
 * Shows a paged, pull-to-refresh list of the member's orders for one filter type. Pages of ten
 * come from RequestCentre, and the loaded list is mirrored into a local database cache that is
 * read back when a request fails. onCreate inflates and binds the view once, wires the refresh,
 * load-more, item-click and swipe-delete handlers, and starts the first load. getOrderList then
 * replaces or appends rows in valuelist, which backs both the adapter and the click positions. The
 * pageIndex, hasRefresh and hasLoading fields carry paging state between the pull callbacks and
 * the response handlers.
 */
package cn.galbezo.sports.fragment.training;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.partner.MyAppointmentActivity;
import cn.galbezo.sports.activity.partner.PlayerOrderActivity;
import cn.galbezo.sports.adapter.OrderListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.AlertDialog;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberOrderListBean;
import cn.galbezo.sports.entity.response.domain.BasicMemberOrder;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.receiver.ReceiverHelper;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;

import com.pulltorefresh.lib.PullToRefreshLayout;
import com.swipemenulistview.SwipeMenu;
import com.swipemenulistview.SwipeMenuCreator;
import com.swipemenulistview.SwipeMenuItem;
import com.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends Fragment {

    public static final int ORDER_ALL = 0;
    public static final int ORDER_PLAYER_UNCONFIRM = 1;
    public static final int ORDER_PLAYER_UNPLAY = 2;
    public static final int ORDER_PLAYER_WITHDRAW = 3;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    @InjectView(R.id.listview_content)
    SwipeMenuListView listviewContent;
    private View view;
    private OrderListAdapter adapter;
    /**
     * Rows accumulated across all loaded pages; this is the list handed to the adapter and the
     * list that click positions index into.
     */
    private List<BasicMemberOrder> valuelist = new ArrayList<>();
    /**
     * Holds the last page returned by the server, or the cached rows after a failed request.
     */
    private List<BasicMemberOrder> orderList = new ArrayList<>();
    private MemberInfo memberInfo;
    /**
     * Next page to request, counted from 1; a refresh resets it to 1 and a failed load-more steps
     * it back.
     */
    private int pageIndex = 1;
    /**
     * Filter sent with each request and stored as siftType on cached rows; it stays 0 unless
     * setMemberOrderType is called.
     */
    private int type;
    private int userType = -1;
    /**
     * True while a pull-down refresh is in flight, so the response replaces the list instead of
     * appending and ends the refresh rather than the load-more.
     */
    private boolean hasRefresh = false;
    /**
     * Gates load-more; when false, the pull is finished at once without sending a request.
     */
    private boolean hasLoading = true;
    private MemberPlayer memberPlayer;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated in onCreate, so this binds and returns that same instance and
        // ignores the inflater and container.
        ButterKnife.inject(this, view);
        return view;
    }


    /**
     * Does nothing while the layout is unbound, as after onDestroyView has reset the injected
     * fields.
     */
    public void autoRefresh() {
        if (refreshView != null)
            refreshView.autoRefresh();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and kept for the fragment's lifetime, so onCreateView can hand
        // back the same view if it is created again.
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order_list, null);
        ButterKnife.inject(this, view);
        memberInfo = SportApplication.getInstance().getUserInfo();
        memberPlayer = SportApplication.getInstance().getMemberPlayer();
        adapter = new OrderListAdapter(getActivity());
        listviewContent.setAdapter(adapter);

        // A member player with a nonzero status is passed to the adapter as user type 0; everyone
        // else is passed their member grade.
        if (memberPlayer != null && memberPlayer.getStatus() != 0) {
            userType = 0;
        } else {
            userType = memberInfo.getGrade();
        }


        refreshView.autoRefresh();
        refreshView.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                if (MyAppointmentActivity.instance != null) MyAppointmentActivity.instance.getOrderCount();
                // A refresh always restarts from page 1 and marks the coming response to replace
                // the list.
                pageIndex = 1;
                hasRefresh = true;
                getOrderList(pullToRefreshLayout);

            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                if (hasLoading) {
                    // The page is advanced before the request and stepped back if it fails: a
                    // failed request for page 3 leaves pageIndex at 2, so the next load-more asks
                    // for page 3 again.
                    pageIndex++;
                    getOrderList(pullToRefreshLayout);
                } else {
                    pullToRefreshLayout.loadmoreFinish(0);
                }
            }
        });


        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getActivity());
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xF9,
                        0x3F, 0x25)));
                deleteItem.setWidth(DensityUtil.dip2px(getActivity(), 90));
                deleteItem.setIcon(R.mipmap.icon_item_delete);
                deleteItem.setTitle("删除");
                menu.addMenuItem(deleteItem);
            }
        };

        // Only grade-0 members get the swipe-delete menu, so the menu click handler below fires
        // only for them.
        if (memberInfo.getGrade() == 0)
            listviewContent.setMenuCreator(creator);


        listviewContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                Intent intent = new Intent(getActivity(), PlayerOrderActivity.class);

                // position indexes valuelist directly because the adapter is filled from that same
                // list.
                intent.putExtra("order_code", valuelist.get(position).getOrderCode());
                startActivity(intent);


            }
        });


        listviewContent.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                final BasicMemberOrder basicMemberOrder = valuelist.get(position);

                // A status-2 order that checkOrderOverDue reports as not yet past asks for
                // confirmation and returns early, deleting only when the dialog reports click tag
                // 2. A status-2 order already past falls through to the checks below.
                if (basicMemberOrder.getOrderStatus() == 2) {
                    if (!OrderListAdapter.checkOrderOverDue(basicMemberOrder.getPlayerDatetime(), 0)) {
                        SimpleDialog simpleDialog = new SimpleDialog(getActivity());
                        simpleDialog.setTitle("您的预约还没有开始，你要取消预约吗？");
                        simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(int clickTag) {

                                if (clickTag == 2) {
                                    dleteOrder(basicMemberOrder.getOrderCode());
                                }
                            }
                        });
                        simpleDialog.show();

                        return false;
                    }
                }


                // A status-5 order is never deleted from here and only gets an alert; any other
                // status is deleted without confirmation.
                if (basicMemberOrder.getOrderStatus() == 5) {
                    AlertDialog alertDialog = new AlertDialog(getActivity());
                    alertDialog.setTitle("申请退款的订单不能删除");
                    alertDialog.show();
                } else {
                    dleteOrder(basicMemberOrder.getOrderCode());
                }
                return false;
            }
        });


        // After a successful operation inside a row, the appointment counts are reloaded and
        // MainActivity's refresh receiver is notified.
        adapter.setOnOrderOperateCountListener(new OrderListAdapter.OnOrderOperateCountListener() {
            @Override
            public void orderSuccess(boolean operateSuccess) {
                if (operateSuccess) {
                    if (MyAppointmentActivity.instance != null) MyAppointmentActivity.instance.getOrderCount();
                    ReceiverHelper.sendBroadcast(MainActivity.RefeshReceiver.class, null);
                }
            }
        });


    }


    /**
     * Shows the loading dialog and asks the server to delete the order by its code. On success the
     * list reloads through autoRefresh; otherwise the server's error message is shown as a toast.
     */
    public void dleteOrder(String orderCode) {
        LoadingDialog.show("");

        RequestCentre.getInstance().deleteOrder(orderCode, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean bean) {
                if (bean.getResult().isSuccess()) {
                    LoadingDialog.dissmis(true);
                    OrderListFragment.this.autoRefresh();
                } else {
                    LoadingDialog.dissmis(false);
                    ToastUtil.getInstance().showShort(bean.getResult().getErrorMsg());
                }
            }
        });
    }


    private void getOrderList(final PullToRefreshLayout pullToRefreshLayout) {
        // Requests page pageIndex with 10 rows for the current type; both handlers must leave
        // pageIndex, hasRefresh and the pull layout ready for the next call.
        RequestCentre.getInstance().getMemberOrdersOfPage(pageIndex, 10, type, new SportCallback<MemberOrderListBean>() {
            @Override
            public void getCallbackData(MemberOrderListBean bean) {


                if (bean.getResult().isSuccess()) {
                    orderList = bean.getBasicMemberOrders();
                    // A refresh clears the accumulated rows before the new first page is added, so
                    // pages added by load-more do not survive a pull-down.
                    if (hasRefresh) {
                        valuelist.clear();
                    }
                    if (orderList != null && orderList.size() > 0) {
                        valuelist.addAll(orderList);
                    }

                    // The whole accumulated list goes to the adapter, not only the new page.
                    adapter.addAllDate(valuelist, userType);


                    // Replace the cached orders of this user and filter type with the current list
                    Selector select = Selector.from(BasicMemberOrder.class);
                    select.where("mId", "=", SportApplication.getInstance().getUserMid()).and("siftType", "=", type);
                    List<BasicMemberOrder> result = SportApplication.getInstance().getDbHelper().findAll(select);
                    if (result != null && result.size() > 0) {
                        for (int i = 0; i < result.size(); i++) {
                            SportApplication.getInstance().getDbHelper().deleteData(result.get(i));
                        }
                    }
                    // Every accumulated row is saved, so after pages 1 and 2 the cache holds up to
                    // 20 rows. Each row gets init() and is tagged with the type and the user mid,
                    // so the lookup above can find it.
                    for (BasicMemberOrder basicMemberOrder : valuelist) {
                        basicMemberOrder.init();
                        basicMemberOrder.setSiftType(type);
                        basicMemberOrder.setmId(SportApplication.getInstance().getUserMid());
                        SportApplication.getInstance().getDbHelper().save(basicMemberOrder);
                    }


                } else {
                    // An error response on load-more steps back so the same page is requested
                    // again; a refresh keeps page 1.
                    if (!hasRefresh) pageIndex--;

                    ToastUtil.getInstance().showShort(bean.getResult().getErrorMsg());
                }
                // The empty-state background is shown only while the adapter has no rows.
                if (adapter.getCount() == 0 && listviewContent != null) {
                    listviewContent.setBackgroundResource(R.drawable.background_no_data);
                } else if (listviewContent != null) {
                    listviewContent.setBackgroundResource(0);
                }
                // Ends whichever pull started this load and reopens load-more.
                if (pullToRefreshLayout != null) {
                    if (hasRefresh) {
                        hasRefresh = false;
                        pullToRefreshLayout.refreshFinish(0);
                    } else {
                        pullToRefreshLayout.loadmoreFinish(0);
                        hasLoading = true;
                    }
                }

            }

            @Override
            public void onFailure() {
                super.onFailure();
                // Same page rollback as for an error response.
                if (!hasRefresh) pageIndex--;

                // Fall back to the cached orders
                Selector selector = Selector.from(BasicMemberOrder.class);
                selector.where(" mId", "=", memberInfo.getMid()).and("siftType", "=", type);
                orderList = DbHelper.getInstance(getActivity()).findAll(selector);

                if (type == 0 && orderList != null) {
                }


                // Cached rows replace the list only when some exist; otherwise the rows already
                // shown stay.
                if (orderList != null && orderList.size() > 0) {
                    valuelist.clear();
                    valuelist.addAll(orderList);
                    adapter.addAllDate(valuelist, userType);
                }
                // Same empty-state background and pull-finish handling as the success path.
                if (adapter.getCount() == 0 && listviewContent != null) {
                    listviewContent.setBackgroundResource(R.drawable.background_no_data);
                } else if (listviewContent != null) {
                    listviewContent.setBackgroundResource(0);
                }
                if (pullToRefreshLayout != null) {
                    if (hasRefresh) {
                        hasRefresh = false;
                        pullToRefreshLayout.refreshFinish(0);
                    } else {
                        pullToRefreshLayout.loadmoreFinish(0);
                        hasLoading = true;
                    }
                }


            }
        });
    }


    /**
     * Sets the filter for later requests and cache lookups; it takes effect for the first load
     * only if set before onCreate, since onCreate starts that first refresh.
     */
    public void setMemberOrderType(int type) {
        this.type = type;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the injected view fields; onCreateView binds the kept view again if the
        // fragment's view is recreated.
        ButterKnife.reset(this);
    }
}
