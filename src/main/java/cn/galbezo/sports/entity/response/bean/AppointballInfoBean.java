/*
 * Response carrying one AppointballInfo plus its RelationMember list, on top of the Result
 * inherited from BaseResultBean.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.AppointballInfo;
import cn.galbezo.sports.entity.response.domain.RelationMember;

import java.util.List;

public class AppointballInfoBean extends BaseResultBean {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across compatible class edits;
     * changing it makes older streams fail to deserialize.
     */
    private static final long serialVersionUID = 5347692675626028054L;
    private AppointballInfo appointballInfo;
    private List<RelationMember> relationMembers;

    public AppointballInfo getAppointballInfo() {
        return appointballInfo;
    }

    public void setAppointballInfo(AppointballInfo appointballInfo) {
        this.appointballInfo = appointballInfo;
    }

    public List<RelationMember> getRelationMembers() {
        return relationMembers;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through
     * getRelationMembers.
     */
    public void setRelationMembers(List<RelationMember> basicMembers) {
        this.relationMembers = basicMembers;
    }

}
