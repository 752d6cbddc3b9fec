/*
 * List response holding PlayballInfo entries on BaseListBean; its field is playballInfos, while
 * PlayballInfoBean uses playBallInfo.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseListBean;
import cn.galbezo.sports.entity.response.domain.PlayballInfo;

import java.util.List;

public class PlayballInfoListBean extends BaseListBean {

    private static final long serialVersionUID = 4310988515649183868L;
    private List<PlayballInfo> playballInfos;

    public List<PlayballInfo> getPlayballInfos() {
        return playballInfos;
    }

    /**
     * Stored by reference; null is accepted.
     */
    public void setPlayballInfos(List<PlayballInfo> playballInfos) {
        this.playballInfos = playballInfos;
    }

}
