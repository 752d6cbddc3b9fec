/*
 * Declares one Retrofit GET endpoint under the playerInfo module that returns one page of players
 * as a list bean, filtered by location, city, grade, ball type, student status and sex.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.bean.PlayerInfoListBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public class PlayerInfoRequest {
    static final String moduleName = "playerInfo";

    public interface GetPlayerInfoListOfPageInterface{
        public static final String method = moduleName+"/getPlayerInfoListOfPage.json";

        /**
         * The page index and page size are ints, so they are always sent; Retrofit leaves out a
         * String query whose value is null, which lets callers skip any filter by passing null.
         */
        @GET(method)
        Call<PlayerInfoListBean> getStreams(@Query("pageIndex") int pageIndex,
                                            @Query("pageSize") int pageSize,
                                            @Query("latitude") String latitude,
                                            @Query("longitude") String longitude,
                                            @Query("city") String city,
                                            @Query("grade") String grade,
                                            @Query("flag") String flag,
                                            @Query("ballType") String ballType,
                                            @Query("isStudent") String isStudent,
                                            @Query("sex") String sex);
    }
}
