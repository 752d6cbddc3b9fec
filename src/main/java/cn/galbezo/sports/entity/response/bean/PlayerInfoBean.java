/*
 * Response pairing a MemberInfo with a MemberPlayer beside the inherited Result; it holds the same
 * two types as MemberInfoBean but without the push account or token.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;

public class PlayerInfoBean extends BaseResultBean {

    private MemberInfo memberInfo;
    private MemberPlayer memberPlayer;

    public MemberPlayer getMemberPlayer() {
        return memberPlayer;
    }

    public void setMemberPlayer(MemberPlayer memberPlayer) {
        this.memberPlayer = memberPlayer;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    /**
     * Stored by reference with no null check.
     */
    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

}
