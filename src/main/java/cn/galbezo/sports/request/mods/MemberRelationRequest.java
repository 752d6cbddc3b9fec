/*
 * Declares Retrofit GET endpoints under memberRelation for the full friend list, following and
 * blacklisting, paged following, follower and blacklist lists, and member search or matching.
 * Every call sends its values as URL query parameters, including mid and memberToken. Lists come
 * back as RelationMemberListBean and state changes as the generic BaseResultBean. The interfaces
 * share only moduleName, so they can be created and called in any order.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.RelationMemberListBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public class MemberRelationRequest {

    /**
     * Prefix for every path in this class, giving for example "memberRelation/addFollow.json".
     */
    static final String moduleName = "memberRelation";

    /**
     * 获得全部好友列表
     */
    public interface GetFriendListOfAllInterface {
        String method = moduleName + "/getFriendListOfAll.json";

        @GET(method)
        Call<RelationMemberListBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken
        );
    }
    /**
     * 新增关注
     */
    public interface AddFollowInterface {
        String method = moduleName + "/addFollow.json";

        /**
         * toMid names the other member; the token travels in the URL query string because this is
         * a GET.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("toMid") String toMid
        );
    }

    /**
     * 取消关注
     */
    public interface CancelFollowInterface {
        String method = moduleName + "/cancelFollow.json";

        /**
         * Same three parameters as the follow call; only the path differs.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("toMid") String toMid
        );
    }
    /**
     * 新增黑名单
     */
    public interface AddBlacklistInterface {
        String method = moduleName + "/addBlacklist.json";

        /**
         * Shares its parameter shape with the follow calls, so callers can reuse the same mid,
         * token and toMid values.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("toMid") String toMid
        );
    }
    /**
     * 解除黑名单
     */
    public interface CancelBlacklistInterface {
        String method = moduleName + "/cancelBlacklist.json";

        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("toMid") String toMid
        );
    }
    /**
     * 获得我关注的人的列表
     */
    public interface GetFollowingListOfPageInterface {
        String method = moduleName + "/getFollowingListOfPage.json";

        /**
         * pageIndex and pageSize are primitive ints, so they are always sent, whereas a null
         * String query value is left out of the URL.
         */
        @GET(method)
        Call<RelationMemberListBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("pageIndex") int pageIndex,
                @Query("pageSize") int pageSize
        );
    }
    /**
     * 获得关注我的人的列表
     */
    public interface GetFollowerListOfPageInterface {
        String method = moduleName + "/getFollowerListOfPage.json";

        /**
         * Same paging parameters as the following list; only the path changes the direction of the
         * relation.
         */
        @GET(method)
        Call<RelationMemberListBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("pageIndex") int pageIndex,
                @Query("pageSize") int pageSize
        );
    }
    /**
     * 获得黑名单列表
     */
    public interface GetBlackListOfPageInterface {
        String method = moduleName + "/getBlackListOfPage.json";

        @GET(method)
        Call<RelationMemberListBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("pageIndex") int pageIndex,
                @Query("pageSize") int pageSize
        );
    }
    /**
     * 按关键字搜索用户
     */
    public interface SearchMemberInferface {
        String method = moduleName + "/searchMember.json";

        /**
         * keyWord is URL-encoded by Retrofit as a query value, so spaces or non-ASCII text need no
         * manual escaping.
         */
        @GET(method)
        Call<RelationMemberListBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("keyWord") String keyWord,
                @Query("pageIndex") int pageIndex,
                @Query("pageSize") int pageSize
        );
    }
    /**
     * 查找符合条件的用户
     */
    public interface MatchMemberInterface {
        String method = moduleName + "/matchMember.json";

        /**
         * values is an array, so Retrofit repeats the key once per element: type 2 with values
         * {"a","b"} yields type=2&values=a&values=b, and an empty array adds no values parameter
         * at all.
         */
        @GET(method)
        Call<RelationMemberListBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("type") int type,
                @Query("values") String[] values
        );
    }

}
