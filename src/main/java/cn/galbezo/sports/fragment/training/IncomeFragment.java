/*
 * Shows a paged list of the player's income or withdrawal records and reports the balance to a
 * listener. onCreate inflates the view once and attaches the adapter and the pull listener;
 * onCreateView rebinds the view and starts a refresh. A pull-down resets to page 1 and marks
 * hasRefresh, so the next successful reply replaces the list; a pull-up advances pageIndex and
 * appends. downData runs one request at a time, guarded by loading. On a successful reply the list
 * grows and is copied into the adapter; on failure the page number steps back.
 */
package cn.galbezo.sports.fragment.training;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.response.bean.PlayerCashListBean;
import cn.galbezo.sports.entity.response.domain.PlayerCash;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.request.demo.SportRefreshCallback;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;

import com.pulltorefresh.lib.PullToRefreshLayout;
import com.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class IncomeFragment extends Fragment {
    private View view;
    @InjectView(R.id.listview_content)
    SwipeMenuListView listviewContent;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    private IncomeAdapter incomeAdapter;
    /**
     * These are final with constant initialisers, so they can serve as case labels in getView's
     * switch on a record's cash status.
     */
    public final int CASH_STATUS_NOT = 0;//交易成功
    public final int CASH_STATUS_APPLYING = 1;//申请中
    public final int CASH_STATUS_AGREEN = 2;//申请同意
    public final int CASH_STATUS_SUCCESS = 3;//提现成功
    //type=0收入，type=1提现
    private int type = 0;
    private OnBalancesListener onBalancesListener;

    /**
     * A 1-based page number sent with each request; the page size is fixed at 10.
     */
    private int pageIndex = 1;
    /**
     * Set by a pull-down so the next successful reply clears the old rows before adding the new
     * page.
     */
    private boolean hasRefresh = false;
    /**
     * Holds all loaded pages together. The adapter keeps its own copy, which setDataList
     * refreshes.
     */
    private List<PlayerCash> list = new ArrayList<>();
    /**
     * Guards against overlapping requests; it is cleared when the request answers or fails.
     */
    private boolean loading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_order_list, null);
        ButterKnife.inject(this, view);
        incomeAdapter = new IncomeAdapter();
        listviewContent.setAdapter(incomeAdapter);
        refreshView.setOnPullListener(new PullToRefreshLayout.OnPullListener() {
            @Override
            public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
                hasRefresh = true;
                pageIndex = 1;
                downData(pullToRefreshLayout);
            }

            @Override
            public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
                // Checked before incrementing, so a pull-up during a request does not skip a page.
                if (loading) return;
                pageIndex++;
                downData(pullToRefreshLayout);
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButterKnife.inject(this, view);
        if (refreshView != null) {
            refreshView.autoRefresh();
        }
        return view;
    }

    public void updateData() {
        refreshView.autoRefresh();
    }

    /**
     * Takes effect from the next request. type also chooses each row's layout in getView.
     */
    public void setListType(int type) {
        this.type = type;
    }

    public void downData(final PullToRefreshLayout layout) {
        if(loading)return;
        loading = true;
        RequestCentre.getInstance().getPlayerCashOfPage(pageIndex, 10, type, new SportRefreshCallback<>(new SportCallback<PlayerCashListBean>() {
            @Override
            public void getCallbackData(PlayerCashListBean bean) {
                // The balance and rows are applied only on a successful result. Otherwise the list
                // is left as it was, but loading is still cleared below.
                if (bean.getResult().isSuccess()) {
                    if (onBalancesListener != null) {
                        onBalancesListener.setBalances(bean.getBalances());
                    }
                    if (hasRefresh) {
                        // Example: with pages 1 and 2 shown, a pull-down sets pageIndex to 1 and
                        // hasRefresh. This reply then drops those rows and keeps only the new
                        // first page.
                        list.clear();
                        hasRefresh = false;
                    }
                    list.addAll(bean.getPlayerCashList());
                    incomeAdapter.setDataList(list);
                }
                // The empty-state background follows the adapter's count, so it also appears when
                // an unsuccessful reply arrives and nothing has been loaded.
                if (incomeAdapter.getCount() == 0) {
                    listviewContent.setBackgroundResource(R.drawable.background_no_data);
                } else {
                    listviewContent.setBackgroundResource(0);
                }
                loading = false;
            }

            @Override
            public void onFailure() {
                // Undoes the pull-up's increment, so the next load asks for the same page again;
                // page 1 is never decremented.
                if (pageIndex > 1) pageIndex--;
                loading = false;
            }
        },layout));
    }

    public void SetOnBalancesListener(OnBalancesListener onBalancesListener) {
        this.onBalancesListener = onBalancesListener;
    }

    public interface OnBalancesListener {
        void setBalances(int money);
    }

    class IncomeAdapter extends BaseAdapter {

        /**
         * The adapter's own copy of the rows; setDataList replaces it as a whole and notifies the
         * list view.
         */
        private List<PlayerCash> mList = new ArrayList<>();


        public void setDataList(List<PlayerCash> list) {
            mList.clear();
            mList.addAll(list);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public PlayerCash getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder viewHolder;
            // Reuses a recycled row and its holder through the view tag, and inflates and binds
            // only when no row is passed in.
            if (view == null) {
                view = LayoutInflater.from(getActivity()).inflate(R.layout.item_withdraw, null);
                viewHolder = new ViewHolder(view);
                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            PlayerCash playerCash = getItem(i);
            // The status colour is set back to gray on every row, because a recycled row may still
            // carry the orange of an applying record.
            viewHolder.textViewOrderStatus.setTextColor(getResources().getColor(R.color.gray_ad));
            viewHolder.textViewPrice.setText(playerCash.getInCome() + "");
            String status = "";
            // Example: an income of 50 shows "+50" in red for status 0 and "-50" for status 3.
            // Statuses 1 and 2 keep the plain "50" set above and change only the colours.
            switch (playerCash.getCashStatus()) {
                case CASH_STATUS_NOT:
                    status = "交易成功";
                    viewHolder.textViewPrice.setText("+"+playerCash.getInCome());
                    viewHolder.textViewPrice.setTextColor(getResources().getColor(R.color.color_red));
                    break;
                case CASH_STATUS_APPLYING:
                    status = "申请中";
                    viewHolder.textViewPrice.setTextColor(getResources().getColor(R.color.color_blue_13));
                    viewHolder.textViewOrderStatus.setTextColor(getResources().getColor(R.color.orange_important));
                    break;
                case CASH_STATUS_AGREEN:
                    status = "申请同意";
                    viewHolder.textViewPrice.setTextColor(getResources().getColor(R.color.status_green_66));
                    break;
                case CASH_STATUS_SUCCESS:
                    status = "提现成功";
                    viewHolder.textViewPrice.setText("-"+playerCash.getInCome());
                    viewHolder.textViewPrice.setTextColor(getResources().getColor(R.color.status_green_66));
                    break;
            }
            viewHolder.textViewOrderStatus.setText(status);
            // The portrait is loaded only when the record carries a member.
            if(playerCash.getBasicMember()!=null) {
                GlideHelper.loadCircleImage(getActivity(), URLHelper.getPicUrl(playerCash.getBasicMember().getUserPhoto().getImgSmall()), viewHolder.imageviewHeadPortrait);
            }
            //type=0收入，type=1提现
            if(type==1){
                // Withdrawal rows hide the portrait and the order id, and replace the price text
                // set above with the withdrawn amount, so any sign added for income is dropped.
                viewHolder.imageviewHeadPortrait.setVisibility(View.GONE);
                viewHolder.textViewOrderId.setVisibility(View.GONE);
                viewHolder.textViewName.setText("提现");
                viewHolder.textViewPrice.setText(""+playerCash.getWithdrawCash());
                viewHolder.textViewTime.setText(playerCash.getWithdrawTime());
            }else {
                // Income rows show both views again, with the member's nickname, the order code
                // and the order time.
                viewHolder.imageviewHeadPortrait.setVisibility(View.VISIBLE);
                viewHolder.textViewOrderId.setVisibility(View.VISIBLE);
                viewHolder.textViewName.setText(playerCash.getBasicMember() != null ? playerCash.getBasicMember().getNickName() : "");
                viewHolder.textViewOrderId.setText(playerCash.getOrderCode());
                viewHolder.textViewTime.setText(playerCash.getCreatOrderTime());
            }
            return view;
        }

        class ViewHolder {
            @InjectView(R.id.imageview_head_portrait)
            ImageView imageviewHeadPortrait;
            @InjectView(R.id.textView_name)
            TextView textViewName;
            @InjectView(R.id.textView_order_id)
            TextView textViewOrderId;
            @InjectView(R.id.textView_time)
            TextView textViewTime;
            @InjectView(R.id.textView_price)
            TextView textViewPrice;
            @InjectView(R.id.textView_order_status)
            TextView textViewOrderStatus;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bindings; the view that is kept is rebound in onCreateView.
        ButterKnife.reset(this);
    }
}
