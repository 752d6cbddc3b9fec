/*
 * Part of the replacement for the app's API server: module "appointballParticipant" (invite
 * members to a game, ask to join, the invited member or the organiser agreeing or refusing), with
 * the notices: 202 invitation, 203 request to join, 204 request agreed.
 */
package apiserver;

public class AppointballParticipant {

    static void checkRoom(Store.Game g) {
        if (g.peopleCount > 0 && Appointball.members(g).size() >= g.peopleCount) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "球局人数已满");
        }
    }

    /** Marks the member's notice of this type about this game as answered. */
    static void answered(String mid, int type, String abId, String referMid, boolean agree) {
        for (Store.Notice n : Store.notices.values()) {
            if (n.mid.equals(mid) && n.type == type && abId.equals(n.targetId)
                    && (referMid == null || referMid.equals(n.referMid))) {
                n.action = true;
                n.agree = agree;
                n.read = true;
            }
        }
    }

    public static Object add(Req r) {
        Store.Member m = r.member();
        Store.Game g = Store.game(r.need("abId"));
        if (Appointball.joinStatus(g, m.mid) != 1) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "加入球局后才能邀请好友");
        }
        for (String mids : r.all("inviteMids")) {
            for (String mid : mids.split(",")) {
                Store.Member to = Store.members.get(mid.trim());
                if (to != null && Appointball.joinStatus(g, to.mid) != 1) {
                    g.status.put(to.mid, 2);
                    Store.notice(to.mid, 202, "球局邀请", g.title, g.abId, m, g.bg);
                }
            }
        }
        return null;
    }

    public static Object applyJoin(Req r) {
        Store.Member m = r.member();
        Store.Game g = Store.game(r.need("abId"));
        if (Appointball.joinStatus(g, m.mid) == 1) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "你已加入该球局");
        }
        checkRoom(g);
        g.status.put(m.mid, 3);
        Store.notice(g.mid, 203, "申请加入", r.given("reason") == null ? g.title : r.str("reason"), g.abId, m, g.bg);
        return null;
    }

    /** flag 0 agrees, 1 refuses. */
    public static Object invitedAgreeOrRefuse(Req r) {
        Store.Member m = r.member();
        Store.Game g = Store.game(r.need("abId"));
        if (Appointball.joinStatus(g, m.mid) != 2) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "没有该球局的邀请");
        }
        boolean agree = r.integer("flag", 1) == 0;
        if (agree) {
            checkRoom(g);
            g.status.put(m.mid, 1);
        } else {
            g.status.remove(m.mid);
        }
        answered(m.mid, 202, g.abId, null, agree);
        return null;
    }

    public static Object agreeOrRefuseJoin(Req r) {
        Store.Member m = r.member();
        Store.Game g = Store.game(r.need("abId"));
        String applyMid = r.need("applyMid");
        if (!g.mid.equals(m.mid)) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "只有发起人可以处理申请");
        }
        if (Appointball.joinStatus(g, applyMid) != 3) {
            throw new ApiServer.Fail(ApiServer.REFUSED, "该申请已处理");
        }
        boolean agree = r.integer("flag", 1) == 0;
        if (agree) {
            checkRoom(g);
            g.status.put(applyMid, 1);
            Store.notice(applyMid, 204, "申请通过", g.title, g.abId, m, g.bg);
        } else {
            g.status.remove(applyMid);
        }
        answered(m.mid, 203, g.abId, applyMid, agree);
        return null;
    }
}
