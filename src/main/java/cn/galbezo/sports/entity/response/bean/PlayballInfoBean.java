/*
 * Response carrying one PlayballInfo with the inherited Result; the field is spelled playBallInfo,
 * so its accessors are getPlayBallInfo and setPlayBallInfo.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.PlayballInfo;

/**
 * 球局详情
 */
public class PlayballInfoBean extends BaseResultBean {

    private static final long serialVersionUID = 6714353280083056198L;
    private PlayballInfo playBallInfo;

    public PlayballInfo getPlayBallInfo() {
        return playBallInfo;
    }

    public void setPlayBallInfo(PlayballInfo playBallInfo) {
        this.playBallInfo = playBallInfo;
    }

}
