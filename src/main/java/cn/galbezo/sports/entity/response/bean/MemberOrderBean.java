/*
 * Response carrying one MemberOrder next to the inherited Result.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.MemberOrder;

public class MemberOrderBean extends BaseResultBean {

    /**
     * No serialVersionUID is declared, so serialization derives one from the class shape.
     */
    private MemberOrder memberOrder;


    public MemberOrder getMemberOrder() {
        return memberOrder;
    }


    public void setMemberOrder(MemberOrder memberOrder) {
        this.memberOrder = memberOrder;
    }

}
