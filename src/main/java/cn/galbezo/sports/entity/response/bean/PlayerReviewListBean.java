/*
 * List response holding PlayerReview entries on top of BaseListBean; the list is null until set.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseListBean;
import cn.galbezo.sports.entity.response.domain.PlayerReview;

import java.util.List;

public class PlayerReviewListBean extends BaseListBean {

    private List<PlayerReview> playerReviews;

    public List<PlayerReview> getPlayerReviews() {
        return playerReviews;
    }

    /**
     * Keeps the list reference, not a copy.
     */
    public void setPlayerReviews(List<PlayerReview> playerReviews) {
        this.playerReviews = playerReviews;
    }

}
