/*
 * Part of the replacement for the app's API server: module "playerCash" (a partner's income from
 * played, paid orders less the commission, the balance, withdrawals to the bound account).
 */
package apiserver;

import java.util.ArrayList;
import java.util.List;

public class PlayerCash {

    /** The member's played, paid orders (reviewed or not), newest first. */
    static List<Store.Order> earned(Store.Member m) {
        List<Store.Order> list = new ArrayList<Store.Order>();
        for (Store.Order o : MemberRelation.newestFirst(Store.orders.values())) {
            if (o.playerMid.equals(m.mid) && (o.state == 2 || o.state == 4) && MemberOrder.finished(o)) {
                list.add(o);
            }
        }
        return list;
    }

    static int balance(Store.Member m) {
        int sum = 0;
        for (Store.Order o : earned(m)) {
            sum += o.withdrawn ? 0 : o.totalPrice - MemberOrder.commission(o);
        }
        return sum;
    }

    /** flag 0: income (cashStatus 0, 3 once withdrawn); flag 1: withdrawals (cashStatus 1 asked). */
    public static Object getPlayerCashOfPage(Req r) {
        Store.Member m = r.member();
        List<Object> list = new ArrayList<Object>();
        if (r.integer("flag", 0) == 1) {
            for (Store.Withdrawal w : MemberRelation.newestFirst(Store.withdrawals)) {
                if (w.mid.equals(m.mid)) {
                    list.add(Store.map("cashStatus", w.status, "inCome", w.amount, "withdrawCash", w.amount,
                            "withdrawTime", w.time));
                }
            }
        } else {
            for (Store.Order o : earned(m)) {
                list.add(Store.map("orderCode", o.code, "cashStatus", o.withdrawn ? 3 : 0,
                        "inCome", o.totalPrice - MemberOrder.commission(o), "createOrderTime", o.created,
                        "basicMember", Store.basic(Store.members.get(o.mid))));
            }
        }
        java.util.Map<String, Object> out = r.page(list, "playerCashList");
        out.put("balances", balance(m));
        return out;
    }

    public static Object applyWithdrawCash(Req r) {
        Store.Member m = r.member();
        if (m.cashAccounts.isEmpty()) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "请先绑定提现账户");
        }
        int amount = balance(m);
        if (amount <= 0) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "没有可提现的金额");
        }
        for (Store.Order o : earned(m)) {
            o.withdrawn = true;
        }
        Store.Withdrawal w = new Store.Withdrawal();
        w.mid = m.mid;
        w.amount = amount;
        w.time = Store.now();
        Store.withdrawals.add(w);
        return null;
    }
}
