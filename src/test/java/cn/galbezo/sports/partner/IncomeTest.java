/*
 * Drives the partner income and withdrawal screens under Robolectric against the ApiServer test
 * server. partnerWithIncome builds the data the first test depends on: a partner with auto
 * ordering on, one order of 98 from a second member, marked paid and moved into the past, and then
 * the partner logged in again. incomeWithdrawBindUnbind walks from the me tab through binding an
 * Alipay account, withdrawing, reading the records and unbinding, checking the refusals along the
 * way. incomeLoadsAgainAfterFailure opens the withdraw screen while the server does not answer,
 * then checks that a pull on the income list loads the balance once it answers again.
 */
package cn.galbezo.sports.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.pulltorefresh.lib.PullToRefreshLayout;

import apiserver.ApiServer;
import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.partner.BindAliPayActivity;
import cn.galbezo.sports.activity.partner.UnBindPayActivity;
import cn.galbezo.sports.activity.partner.WithDrawActivity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberOrderBean;
import cn.galbezo.sports.entity.response.bean.PlayerCashAccountBean;
import cn.galbezo.sports.entity.response.bean.PlayerInfoBean;
import cn.galbezo.sports.request.RequestCentre;

public class IncomeTest extends PartnerApplyTestBase {

    /** A partner with one played, paid order of 98, booked by another member through the app's requests. */
    static void partnerWithIncome(String mobile, String booker) throws Exception {
        // The mid is read while the partner is the logged-in member; the booker's sign-up follows,
        // and logIn at the end makes the partner the member again.
        String partnerMid = partner(mobile, "1").getMemberInfo().getMid();
        // The auto-order setting is switched on and checked before any order exists; the order
        // below is never confirmed by a request.
        PlayerInfoBean auto = answer(cb -> RequestCentre.getInstance().editPlayerInfoForIsAutoOrder("true", cb));
        assertTrue(auto.getResult().isSuccess());
        signUp(booker, "顾客");
        // 86,400,000 ms is 24 hours, so this is tomorrow's date in the yyyy-MM-dd form the order
        // request takes.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        MemberOrderBean order = answer(cb -> RequestCentre.getInstance().createOrder(partnerMid, booker, "", "BASK",
                "98", "98", "中关村体育场", tomorrow, "116.317", "39.984", "中关村", "北京", "", "", true, false, false, cb));
        String code = order.getMemberOrder().getOrderCode();
        ApiServer.markPaid(code); // the payment service's notice
        // Moving the booked date into the past makes the paid order a played one, which is what
        // the income list and the withdrawable balance count.
        ApiServer.setOrderDate(code, "2020-01-01"); // played since
        logIn(mobile);
    }

    static void waitShown(View root, String text) throws Exception {
        // Polls through waitFor until withText finds a view under root showing exactly this text.
        waitFor(() -> withText(root, text) != null);
    }

    /** From the me tab's withdraw row: income lists, an Alipay account is bound, a withdrawal is asked for, the account is unbound;
     * a wrong account, a second withdrawal with nothing left and a cancelled unbind change nothing. */
    @Test
    public void incomeWithdrawBindUnbind() throws Exception {
        // Each test uses its own mobile numbers, so the accounts it creates on the server do not
        // meet those of other tests.
        partnerWithIncome("13700000731", "13700000732");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.textview_tab_me).performClick();
        // An always-true condition only lets queued work run once, so the me tab's rows are in
        // place before one is clicked.
        waitFor(() -> true);
        main.findViewById(R.id.relativelayout_withdraw).performClick();
        WithDrawActivity withdraw = next(main);
        View root = withdraw.getWindow().getDecorView();
        // The bind row is what the screen shows while no cash account is bound.
        waitFor(() -> withdraw.findViewById(R.id.linearlayout_bind).isShown());

        withdraw.findViewById(R.id.linearlayout_bind).performClick();
        BindAliPayActivity bind = next(withdraw);
        ((EditText) bind.findViewById(R.id.editText_name)).setText("王五");
        EditText account = (EditText) bind.findViewById(R.id.editText_account);
        account.setText("wang@example");
        bind.findViewById(R.id.textView_confirm).performClick();
        // An address without a top-level domain is rejected by a toast on the same screen, so the
        // bind screen stays open for the corrected text.
        assertEquals("账号格式不正确", ShadowToast.getTextOfLatestToast());
        account.setText("wang@example.com");
        waitFor(() -> true);
        bind.findViewById(R.id.textView_confirm).performClick();
        returnTo(bind, withdraw);
        waitShown(root, "交易成功");
        String balance = ((TextView) withdraw.findViewById(R.id.textView_spare_cash)).getText().toString();
        // The balance text carries a two-character prefix, as in "¥ 0", so substring(2) leaves
        // just the amount: "¥ 0" gives "0".
        String income = balance.substring(2);
        // The income list must hold a "+" entry of exactly that amount, and the amount must not be
        // zero, or the withdrawal below would prove nothing.
        assertTrue(withText(root, "+" + income) != null && !"0".equals(income));

        withdraw.findViewById(R.id.textView_withdraw).performClick();
        waitFor(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        waitShown(root, "提现成功");
        // The first withdrawal took the whole balance, so the second is refused with a toast and
        // no record is added.
        withdraw.findViewById(R.id.textView_withdraw).performClick(); // nothing left to withdraw
        waitFor(() -> "没有可提现的金额".equals(ShadowToast.getTextOfLatestToast()));
        // The records tab is the fragment at index 1; it loaded before the withdrawal, so only a
        // refresh brings in the new record.
        withdraw.findViewById(R.id.textView_withdraw_record).performClick();
        // the records page was loaded before; the member pulls it to refresh
        ((PullToRefreshLayout) withdraw.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.refresh_view)).autoRefresh();
        waitShown(root, "申请中");
        // The pending record shows the same amount that was read from the balance before
        // withdrawing.
        assertTrue(withText(root, income) != null);

        // The top-right control opens the unbind screen, which lists the bound account.
        withdraw.findViewById(R.id.layout_rigth).performClick();
        UnBindPayActivity unbind = next(withdraw);
        waitShown(unbind.getWindow().getDecorView(), "wang@example.com");
        unbind.findViewById(R.id.textView_unBind).performClick();
        clickInDialog("取消");
        // After the cancelled unbind, the cash-account request is still answered with success.
        PlayerCashAccountBean accounts = answer(cb -> RequestCentre.getInstance().getPlayerCashAccounts(cb));
        assertTrue(accounts.getResult().isSuccess());
        unbind.findViewById(R.id.textView_unBind).performClick();
        clickInDialog("确定");
        returnTo(unbind, withdraw);
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
        // Once unbound, the screen falls back to showing the bind row.
        waitFor(() -> withdraw.findViewById(R.id.linearlayout_bind).isShown());
    }
    /** After a list request fails, pulling the income list loads it again. */
    @Test
    public void incomeLoadsAgainAfterFailure() throws Exception {
        // This partner has no orders, so whatever loads must show a zero balance.
        partner("13700000733", "1");
        // The account is bound by a request, so no bind screen is needed before the withdraw
        // screen opens.
        BaseResultBean bound = answer(cb -> RequestCentre.getInstance().bindCashAccount("王五", "13700000733", "1", cb));
        assertTrue(bound.getResult().isSuccess());
        // The screen is built while the server does not answer; settle lets those first requests
        // fail before the block returns the activity.
        WithDrawActivity withdraw = withoutServer(() -> {
            WithDrawActivity opened = Robolectric.buildActivity(WithDrawActivity.class).setup().get();
            settle(); // its requests have failed
            return opened;
        });
        TextView balance = (TextView) withdraw.findViewById(R.id.textView_spare_cash);
        // The income list is the fragment at index 0; its pull-to-refresh view is driven directly.
        PullToRefreshLayout income = (PullToRefreshLayout) withdraw.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.refresh_view);
        income.autoRefresh();
        // With the server answering again, the refresh fills in the balance; "¥ 0" is what this
        // partner without income should see.
        waitFor(() -> "¥ 0".equals(balance.getText().toString()));
    }
}
