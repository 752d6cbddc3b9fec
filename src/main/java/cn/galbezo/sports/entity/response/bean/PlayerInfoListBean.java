/*
 * Adds one page of SimplePlayer items to the totals and page numbers inherited from BaseListBean;
 * simplePlayers stays null until set, so check it before iterating.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseListBean;
import cn.galbezo.sports.entity.response.domain.SimplePlayer;

import java.util.List;

/**
 * One page of partners or coaches.
 */
public class PlayerInfoListBean extends BaseListBean {

    private static final long serialVersionUID = 7120945618303847721L;
    private List<SimplePlayer> simplePlayers;

    public List<SimplePlayer> getSimplePlayers() {
        return simplePlayers;
    }

    public void setSimplePlayers(List<SimplePlayer> simplePlayers) {
        this.simplePlayers = simplePlayers;
    }
}
