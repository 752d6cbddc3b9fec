/*
 * Declares Retrofit endpoint interfaces for the playerDatetime module, each holding its relative
 * path as a constant built from the shared module name and used in its HTTP annotation. One
 * interface posts a multipart form to add or cancel a time slot. The other two fetch the list by
 * query, one with only the member id and one that also sends the member token. All three return a
 * call whose body is parsed into the same map bean.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.bean.PlayerDatetimeMapBean;

import com.squareup.okhttp.RequestBody;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;

public class PlayerDatetimeRequest {
    /**
     * Package-private prefix that every path constant below starts with, followed by a slash, so
     * changing it moves all three endpoints at once.
     */
    static final String moduleName = "playerDatetime";

    public interface AddOrCancelInterface{
        public static final String method = moduleName+"/addOrCancel.json";

        /**
         * Each argument goes as its own named multipart part, so callers must wrap even short text
         * values such as the date and the three period parts in RequestBody.
         */
        @Multipart
        @POST(method)
        Call<PlayerDatetimeMapBean> getStreams(@Part("mid") RequestBody userMid,
                                            @Part("memberToken") RequestBody memberToken,
                                            @Part("appointDate") RequestBody appointDate,
                                            @Part("beginTime") RequestBody beginTime,
                                            @Part("morning") RequestBody morning,
                                            @Part("afternoon") RequestBody afternoon,
                                            @Part("night") RequestBody night,
                                            @Part("flag") RequestBody flag);
    }
    public interface GetPlayerDatetimeListInterface{
        public static final String method = moduleName+"/getPlayerDatetimeList.json";

        @GET(method)
        Call<PlayerDatetimeMapBean> getStreams(
                @Query("mid") String mid);
    }
    public interface GetPlayerDatetimeListByMidInterface{
        public static final String method = moduleName+"/getPlayerDatetimeListByMid.json";

        @GET(method)
        Call<PlayerDatetimeMapBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken);
    }
}
