/*
 * Declares one Retrofit GET endpoint under the report module that files a report about a target id
 * with a reason and type and returns only the base result bean.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.base.BaseResultBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public class ReportRequest {

    static final String moduleName = "report";

    public interface AddInterface{
        public static final String method = moduleName+"/add.json";

        /**
         * Both reason and type are plain strings in the query, so any text in the reason is
         * URL-encoded into the request line.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("targetId") String targetId,
                @Query("reportReason") String reportReason,
                @Query("reportType") String reportType);
    }
}
