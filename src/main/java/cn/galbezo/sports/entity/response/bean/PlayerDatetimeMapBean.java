/*
 * Response grouping PlayerDateTime lists under String keys, beside the inherited Result.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.PlayerDateTime;

import java.util.List;
import java.util.Map;

public class PlayerDatetimeMapBean extends BaseResultBean {

    /**
     * Null until set; no serialVersionUID is declared, so serialization derives one from the class
     * structure.
     */
    private Map<String, List<PlayerDateTime>> playerDatetimeMap;


    public Map<String, List<PlayerDateTime>> getPlayerDatetimeMap() {
        return playerDatetimeMap;
    }

    public void setPlayerDatetimeMap(
            Map<String, List<PlayerDateTime>> playerDatetimeMap) {
        this.playerDatetimeMap = playerDatetimeMap;
    }


}
