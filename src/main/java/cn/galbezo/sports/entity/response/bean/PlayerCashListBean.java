/*
 * List response pairing an int balances value with a list of PlayerCash entries, on top of
 * BaseListBean.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseListBean;
import cn.galbezo.sports.entity.response.domain.PlayerCash;

import java.util.List;

/**
 * 球员收入明细列表。
 */
public class PlayerCashListBean extends BaseListBean {

    /**
     * A primitive int, so it reads 0 when never set and cannot signal that no balance was given.
     */
    private int balances;
    private List<PlayerCash> playerCashList;

    public int getBalances() {
        return balances;
    }

    public void setBalances(int cashBalances) {
        this.balances = cashBalances;
    }

    public List<PlayerCash> getPlayerCashList() {
        return playerCashList;
    }

    public void setPlayerCashList(List<PlayerCash> playerCashList) {
        this.playerCashList = playerCashList;
    }

}
