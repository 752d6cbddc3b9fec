/*
 * Declares Retrofit GET endpoints under playballComment to add a comment to a play-ball post, page
 * through a post's comments and delete a comment. Posts are identified by the String pbId, while
 * comment-level ids are longs.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.PlayballCommentBean;
import cn.galbezo.sports.entity.response.bean.PlayballCommentListBean;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Query;

public class PlayBallCommentRequest {

    static final String moduleName = "playballComment";


    /**
     * 添加约球信息评论
     */
    public interface AddPlayballCommentInterface {
        String method = moduleName + "/add.json";

        /**
         * pid is a primitive long, so it is always sent, even when zero.
         */
        @GET(method)
        Call<PlayballCommentBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("pbId") String pbId,
                @Query("content") String content,
                @Query("pid") long pid
        );
    }
    /**
     * 获取约球信息评论列表
     */
    public interface GetPlayballCommentListInterface {
        String method = moduleName + "/getPlayballCommentListOfPage.json";

        /**
         * Sends no mid or token, and pageIndex and pageSize come before pbId, unlike the other
         * paged calls.
         */
        @GET(method)
        Call<PlayballCommentListBean> getStreams(
                @Query("pageIndex") int pageIndex,
                @Query("pageSize") int pageSize,
                @Query("pbId") String pbId
        );
    }
    /**
     * 删除约球信息评论
     */
    public interface DeleteInterface {
        String method = moduleName + "/delete.json";

        /**
         * id picks the entry to delete within the post given by pbId; the call needs the member's
         * mid and token.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("pbId") String pbId,
                @Query("id") long id
        );
    }

}
