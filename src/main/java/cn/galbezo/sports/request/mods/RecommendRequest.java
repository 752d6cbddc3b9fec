/*
 * Declares one Retrofit GET endpoint under the recommend module that fetches recommended members
 * for a member id and a position.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.bean.RecommendMemberListBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public class RecommendRequest {
    static final String moduleName = "recommend";
    public interface GetRecommendByMemberInterface{
        public static final String method = moduleName+"/getRecommendByMember.json";

        /**
         * Longitude comes before latitude here, the reverse of the player list request, so callers
         * must match this parameter order.
         */
        @GET(method)
        Call<RecommendMemberListBean> getStreams(
                @Query("mid") String mid,
                @Query("longitude") String longitude,
                @Query("latitude") String latitude);
    }
}
