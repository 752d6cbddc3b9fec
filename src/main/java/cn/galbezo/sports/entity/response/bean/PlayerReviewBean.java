/*
 * Response carrying one PlayerReview with the inherited Result; PlayerReviewListBean carries lists
 * of the same type.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.PlayerReview;

public class PlayerReviewBean extends BaseResultBean {

    private PlayerReview playerReview;


    public PlayerReview getPlayerReview() {
        return playerReview;
    }


    /**
     * Null is accepted and stored as is.
     */
    public void setPlayerReview(PlayerReview playerReview) {
        this.playerReview = playerReview;
    }


}
