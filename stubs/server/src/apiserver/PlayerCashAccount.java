/*
 * Part of the replacement for the app's API server: module "playerCashAccount" (the accounts a
 * partner withdraws to, one per accountType, "1" Alipay: get, bind, unbind).
 */
package apiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayerCashAccount {

    public static Object getPlayerCashAccounts(Req r) {
        Store.Member m = r.member();
        // The app reads a successful answer as "an account is bound" and shows its first entry.
        if (m.cashAccounts.isEmpty()) {
            throw new ApiServer.Fail(ApiServer.NOT_FOUND, "未绑定提现账户");
        }
        List<Object> list = new ArrayList<Object>();
        for (Map.Entry<String, String[]> e : m.cashAccounts.entrySet()) {
            list.add(Store.map("accountName", e.getValue()[0], "accountNumber", e.getValue()[1], "accountType", e.getKey()));
        }
        return Store.map("playerCashAccount", list, "total", list.size());
    }

    public static Object bindCashAccount(Req r) {
        Store.Member m = r.member();
        m.cashAccounts.put(r.need("accountType"), new String[]{r.need("accountName"), r.need("accountNumber")});
        return null;
    }

    public static Object unBindCashAccount(Req r) {
        Store.Member m = r.member();
        if (m.cashAccounts.remove(r.need("accountType")) == null) {
            throw new ApiServer.Fail(ApiServer.NOT_FOUND, "未绑定该账户");
        }
        return null;
    }
}
