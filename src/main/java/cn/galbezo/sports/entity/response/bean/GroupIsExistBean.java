package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;

/**
 * Whether a chat group still belongs to a pick-up game.
 */
public class GroupIsExistBean extends BaseResultBean {

    private static final long serialVersionUID = -8047712932560614583L;
    private boolean isExist;

    public boolean isExist() {
        return isExist;
    }

    public void setIsExist(boolean isExist) {
        this.isExist = isExist;
    }
}
