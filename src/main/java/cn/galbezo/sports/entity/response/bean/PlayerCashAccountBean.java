/*
 * Holds a list of PlayerCashAccount entries on top of BaseListBean, under the singular field name
 * playerCashAccount.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseListBean;
import cn.galbezo.sports.entity.response.domain.PlayerCashAccount;

import java.util.List;

public class PlayerCashAccountBean extends BaseListBean {

    private List<PlayerCashAccount> playerCashAccount;

    public List<PlayerCashAccount> getPlayerCashAccount() {
        return playerCashAccount;
    }

    /**
     * Keeps the caller's list reference without copying.
     */
    public void setPlayerCashAccount(List<PlayerCashAccount> playerCashAccount) {
        this.playerCashAccount = playerCashAccount;
    }

}
