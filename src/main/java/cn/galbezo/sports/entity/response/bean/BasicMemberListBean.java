/*
 * Adds the member list to the paging fields of BaseListBean; members stays null until set, so an
 * answer without it gives null rather than an empty list.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseListBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;

import java.util.List;

/**
 * Member cards asked for by their mids.
 */
public class BasicMemberListBean extends BaseListBean {

    private static final long serialVersionUID = -2119873405120941718L;
    private List<BasicMember> members;

    public List<BasicMember> getMembers() {
        return members;
    }

    public void setMembers(List<BasicMember> members) {
        this.members = members;
    }
}
