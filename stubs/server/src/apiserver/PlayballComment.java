/*
 * Part of the replacement for the app's API server: module "playballComment" (a post's comments
 * by page, newest first; add, as a reply when pid names a comment; delete by its writer or the
 * post's author). Comments and replies notify the post's author and the replied member.
 */
package apiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayballComment {

    static Map<String, Object> view(Store.Comment c) {
        Store.Member reply = c.replyMid == null ? null : Store.members.get(c.replyMid);
        return Store.map("id", c.id, "commentContent", c.content, "pid", c.pid, "replyUserMid", c.replyMid,
                "replyUserName", reply == null ? null : reply.nickName, "basicMember", Store.basic(Store.members.get(c.mid)),
                "pbId", c.pbId, "creatDate", c.created);
    }

    public static Object add(Req r) {
        Store.Member m = r.member();
        Store.Post p = Store.post(r.need("pbId"));
        Store.Comment c = new Store.Comment();
        c.id = Store.next();
        c.pbId = p.pbId;
        c.mid = m.mid;
        c.content = r.need("content");
        c.pid = (long) r.number("pid", 0);
        for (Store.Comment o : p.comments) {
            if (o.id == c.pid) {
                c.replyMid = o.mid;
            }
        }
        c.created = Store.now();
        p.comments.add(c);
        Store.Pic image = p.pics.isEmpty() ? null : p.pics.get(0);
        Store.notice(p.mid, 101, "评论", c.content, p.pbId, m, image);
        if (c.replyMid != null && !c.replyMid.equals(p.mid)) {
            Store.notice(c.replyMid, 102, "回复", c.content, p.pbId, m, image);
        }
        return Store.map("playballComment", view(c));
    }

    public static Object getPlayballCommentListOfPage(Req r) {
        List<Object> list = new ArrayList<Object>();
        for (Store.Comment c : MemberRelation.newestFirst(Store.post(r.need("pbId")).comments)) {
            list.add(view(c));
        }
        return r.page(list, "playballComments");
    }

    public static Object delete(Req r) {
        Store.Member m = r.member();
        Store.Post p = Store.post(r.need("pbId"));
        long id = (long) r.number("id", -1);
        for (Store.Comment c : p.comments) {
            if (c.id == id) {
                if (!c.mid.equals(m.mid) && !p.mid.equals(m.mid)) {
                    throw new ApiServer.Fail(ApiServer.REFUSED, "不能删除别人的评论");
                }
                p.comments.remove(c);
                return null;
            }
        }
        throw new ApiServer.Fail(ApiServer.NOT_FOUND, "评论不存在");
    }
}
