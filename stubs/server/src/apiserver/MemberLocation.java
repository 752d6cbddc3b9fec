/*
 * Part of the replacement for the app's API server: module "memberLocation" (a member's last
 * position, used where a player has no venue of their own).
 */
package apiserver;

public class MemberLocation {

    public static Object add(Req r) {
        Store.Member m = r.member();
        m.lat = r.need("latitude");
        m.lng = r.need("longitude");
        m.locCity = r.str("city");
        m.address = r.str("address");
        return null;
    }
}
