/*
 * Declares Retrofit GET endpoints under the playerReview module: one fetches a page of reviews for
 * a member id, and the other adds a review and returns it as a single review bean.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.bean.PlayerReviewBean;
import cn.galbezo.sports.entity.response.bean.PlayerReviewListBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public class PlayerReviewRequest {

    static final String moduleName = "playerReview";

    public interface GetPlayerReviewListOfPageInterface{
        public static final String method = moduleName+"/getPlayerReviewListOfPage.json";

        @GET(method)
        Call<PlayerReviewListBean> getStreams(
                @Query("pageIndex") int pageIndex,
                @Query("pageSize") int pageSize,
                @Query("mid") String mid);
    }
    /**
     * Calls addReview.json with GET, so the review text, rating and order code all travel
     * URL-encoded in the query string rather than in a request body.
     */
    public interface AddCommentInterface{
        public static final String method = moduleName+"/addReview.json";

        @GET(method)
        Call<PlayerReviewBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("bymid") String bymid,
                @Query("content") String content,
                @Query("starts") String starts,
                @Query("rid") String rid,
                @Query("orderCode") String orderCode);
    }
}
