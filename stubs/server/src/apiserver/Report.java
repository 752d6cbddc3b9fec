/*
 * Part of the replacement for the app's API server: module "report" (reports of posts, games and
 * members, kept in memory).
 */
package apiserver;

public class Report {

    public static Object add(Req r) {
        Store.Member m = r.member();
        Store.reports.add(Store.map("mid", m.mid, "targetId", r.need("targetId"), "reportReason",
                r.str("reportReason"), "reportType", r.str("reportType"), "time", Store.now()));
        return null;
    }
}
