/*
 * List response holding RelationMember entries on top of BaseListBean; AppointballInfoBean carries
 * the same type alongside an AppointballInfo.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseListBean;
import cn.galbezo.sports.entity.response.domain.RelationMember;

import java.util.List;

public class RelationMemberListBean extends BaseListBean {

    private static final long serialVersionUID = -9052495652608959753L;
    private List<RelationMember> relationMembers;

    public List<RelationMember> getRelationMembers() {
        return relationMembers;
    }

    /**
     * Stores the list reference directly; null is accepted.
     */
    public void setRelationMembers(List<RelationMember> relationMembers) {
        this.relationMembers = relationMembers;
    }

}
