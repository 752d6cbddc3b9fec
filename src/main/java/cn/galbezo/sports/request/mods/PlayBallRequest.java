/*
 * Declares Retrofit endpoints under playball. A multipart POST creates a post with up to nine
 * images, and GET calls delete or fetch a post, list posts by city and ball type, page through a
 * member's own, following, praised and favorited posts, toggle favorite and praise, and list who
 * praised a post. Post listings return PlayballInfoListBean and member listings return
 * RelationMemberListBean.
 */
package cn.galbezo.sports.request.mods;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.PlayballInfoBean;
import cn.galbezo.sports.entity.response.bean.PlayballInfoListBean;
import cn.galbezo.sports.entity.response.bean.RelationMemberListBean;

import com.squareup.okhttp.RequestBody;

import retrofit.Call;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.Query;

public class PlayBallRequest {

    static final String moduleName = "playball";


    /**
     * 新增约球信息
     */
    public interface AddPlayballInfoInterface {
        String method = moduleName + "/add.json";

        /**
         * All nine image parts share the name "files" and differ only by the filename that
         * Retrofit writes into the Content-Disposition header; a null body omits that slot, so
         * fewer than nine images can be sent.
         */
        @POST(method)
        @Multipart
        Call<PlayballInfoBean> getStreams(
                @Part("mid") RequestBody mid,
                @Part("memberToken") RequestBody memberToken,
                @Part("latitude") RequestBody latitude,
                @Part("longitude") RequestBody longitude,
                @Part("address") RequestBody address,
                @Part("city") RequestBody city,
                @Part("describe") RequestBody describe,
                @Part("files\"; filename=\"image1.png ") RequestBody files1,
                @Part("files\"; filename=\"image2.png ") RequestBody files2,
                @Part("files\"; filename=\"image3.png ") RequestBody files3,
                @Part("files\"; filename=\"image4.png ") RequestBody files4,
                @Part("files\"; filename=\"image5.png ") RequestBody files5,
                @Part("files\"; filename=\"image6.png ") RequestBody files6,
                @Part("files\"; filename=\"image7.png ") RequestBody files7,
                @Part("files\"; filename=\"image8.png ") RequestBody files8,
                @Part("files\"; filename=\"image9.png ") RequestBody files9
        );
    }

    /**
     * 删除当前约球信息
     */
    public interface DeletePlayballInfoByMidInterface {
        String method = moduleName + "/deletePlayballInfoByMid.json";

        /**
         * pbId names the post, sent with the member's mid and token.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("pbId") String pbId
        );
    }

    /**
     * 约球信息列表
     */
    public interface GetPlayballInfoListInterface {
        String method = moduleName + "/getPlayballInfoListOfPage.json";

        /**
         * Sends mid without a token; city and ballType filter the list, and a null filter is left
         * out of the URL.
         */
        @GET(method)
        Call<PlayballInfoListBean> getStreams(
                @Query("mid") String mid,
                @Query("pageIndex") int pageIndex,
                @Query("pageSize") int pageSize,
                @Query("city") String city,
                @Query("ballType") String ballType
        );
    }
    /**
     * 查询单条约球信息
     */
    public interface GetPlayballInfoByPbIdInterface {
        String method = moduleName + "/getPlayballInfoByPbId.json";

        /**
         * Needs no token, only the viewer's mid and the post id.
         */
        @GET(method)
        Call<PlayballInfoBean> getStreams(
                @Query("mid") String mid,
                @Query("pbId") String pbId
        );
    }

    /**
     * 查询用户的约球消息列表
     */
    public interface GetPlayballInfoListByMidOfPage {
        String method = moduleName + "/getPlayballInfoListByMidOfPage.json";

        /**
         * toMid sits between mid and memberToken here, unlike the sibling paged calls; all three
         * are Strings, so swapping them still compiles.
         */
        @GET(method)
        Call<PlayballInfoListBean> getStreams(
                @Query("mid") String mid,
                @Query("toMid") String toMid,
                @Query("memberToken") String memberToken,
                @Query("pageIndex") int pageIndex,
                @Query("pageSize") int pageSize
        );
    }
    /**
     * 查询用户的所关注的约球信息
     */
    public interface GetFollowingPlayballInfoListOfPage {
        String method = moduleName + "/getFollowingPlayballInfoListOfPage.json";

        @GET(method)
        Call<PlayballInfoListBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("pageIndex") int pageIndex,
                @Query("pageSize") int pageSize
        );
    }
    /**
     * 添加或取消用户收藏的信息
     */
    public interface AddOrCancelMemberFavorite {
        String method = moduleName + "/addOrCancelMemberFavorite.json";

        /**
         * flag selects between adding and cancelling in one endpoint; flag and type are passed
         * through as Strings without checks here.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("pbId") String pbId,
                @Query("flag") String flag,
                @Query("type") String type
        );
    }
    /**
     * 点赞或取消点赞
     */
    public interface AddOrCancelPlayballPraise {
        String method = moduleName + "/addOrCancelPlayballPraise.json";

        /**
         * Same toggle pattern as the favorite call but without a type parameter.
         */
        @GET(method)
        Call<BaseResultBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("pbId") String pbId,
                @Query("flag") String flag
        );
    }
    /**
     * 用户点赞的约球列表
     */
    public interface GetMemberPariseListOfPageInterface {
        String method = moduleName + "/getMemberPariseListOfPage.json";

        /**
         * The path spelling "getMemberPariseListOfPage" must match the endpoint exactly; the
         * result parses as the same PlayballInfoListBean as the other post lists.
         */
        @GET(method)
        Call<PlayballInfoListBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("pageIndex") int pageIndex,
                @Query("pageSize") int pageSize
        );
    }
    /**
     * 我收藏的约球列表
     */
    public interface GetMemberFavoriteListOfPageInterface {
        String method = moduleName + "/getMemberFavoriteListOfPage.json";

        /**
         * Same paging parameters as the praised list; only the path differs.
         */
        @GET(method)
        Call<PlayballInfoListBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("pageIndex") int pageIndex,
                @Query("pageSize") int pageSize
        );
    }
    /**
     * 为约球帖子点赞的人
     */
    public interface GetPlayballPariseListOfPageInterface {
        String method = moduleName + "/getPlayballPariseListOfPage.json";

        /**
         * Returns members rather than posts, parsed with the same RelationMemberListBean as the
         * relation module's lists.
         */
        @GET(method)
        Call<RelationMemberListBean> getStreams(
                @Query("mid") String mid,
                @Query("memberToken") String memberToken,
                @Query("pbId") String pbId,
                @Query("pageIndex") int pageIndex,
                @Query("pageSize") int pageSize
        );
    }
}
