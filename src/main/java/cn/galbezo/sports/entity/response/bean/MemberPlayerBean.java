/*
 * Response wrapping one MemberPlayer with the inherited Result.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;

public class MemberPlayerBean extends BaseResultBean {

    private static final long serialVersionUID = 4434590995703077567L;

    /**
     * The same MemberPlayer field appears in MemberInfoBean and PlayerInfoBean; here it is the
     * only payload.
     */
    private MemberPlayer memberPlayer;

    public MemberPlayer getMemberPlayer() {
        return memberPlayer;
    }

    public void setMemberPlayer(MemberPlayer memberPlayer) {
        this.memberPlayer = memberPlayer;
    }

}
