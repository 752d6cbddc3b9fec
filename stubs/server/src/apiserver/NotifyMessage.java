/*
 * Part of the replacement for the app's API server: module "notifyMessage" (a member's notices,
 * one notice, marking notices read). Notices are made by the other modules (Store.notice).
 */
package apiserver;

import java.util.ArrayList;
import java.util.List;

public class NotifyMessage {

    public static Object getNotifyMessageList(Req r) {
        Store.Member m = r.member();
        List<Object> list = new ArrayList<Object>();
        for (Store.Notice n : MemberRelation.newestFirst(Store.notices.values())) {
            if (n.mid.equals(m.mid)) {
                list.add(Store.notice(n));
            }
        }
        return Store.map("notifyMessages", list);
    }

    public static Object updateNotifyMessageStatus(Req r) {
        Store.Member m = r.member();
        for (String ids : r.all("msgIds")) {
            for (String id : ids.split(",")) {
                Store.Notice n = Store.notices.get(id.trim());
                if (n != null && n.mid.equals(m.mid)) {
                    n.read = true;
                }
            }
        }
        return null;
    }

    public static Object getNotifyMessageByMsgId(Req r) {
        Store.Member m = r.member();
        Store.Notice n = Store.notices.get(r.need("msgId"));
        if (n == null || !n.mid.equals(m.mid)) {
            throw new ApiServer.Fail(ApiServer.NOT_FOUND, "消息不存在");
        }
        return Store.map("notifyMessage", Store.notice(n));
    }
}
