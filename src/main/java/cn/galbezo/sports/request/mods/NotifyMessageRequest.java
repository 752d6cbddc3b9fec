/*
 * Declares Retrofit GET endpoints under notifyMessage for listing a member's notifications,
 * updating the status of several messages at once and fetching one message by id. Each call
 * authenticates with mid and memberToken in the query string.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.NotifyMessageBean;
import cn.galbezo.sports.entity.response.bean.NotifyMessageListBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public class NotifyMessageRequest {

    static final String moduleName = "notifyMessage";


    /**
     * 获取用户的通知消息列表
     */
    public interface GetNotifyMessageListInterface {
        String method = moduleName + "/getNotifyMessageList.json";

        @GET(method)
        Call<NotifyMessageListBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken
        );
    }
    /**
     * 更新消息状态(多个)
     */
    public interface UpdateNotifyMessageStatusInterface {
        String method = moduleName + "/updateNotifyMessageStatus.json";

        /**
         * msgIds expands to one msgIds query parameter per id, so a single request updates several
         * messages; a long array makes the URL longer in step.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("msgIds") String[] msgIds
        );
    }
    /**
     * 取得消息内容
     */
    public interface GetNotifyMessageByMsgIdInterface {
        String method = moduleName + "/getNotifyMessageByMsgId.json";

        /**
         * msgId selects the single message whose content is returned as NotifyMessageBean.
         */
        @GET(method)
        Call<NotifyMessageBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("msgId") String msgId
        );
    }
}
