/*
 * Response pairing a BasicMember with a JuQiuToken, plus the inherited Result; the two fields are
 * independent and either may stay null.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.entity.response.domain.JuQiuToken;

public class BasicMemberBean extends BaseResultBean {

    /**
     * Explicit serialVersionUID; changing it breaks deserialization of instances written earlier.
     */
    private static final long serialVersionUID = 1584232659497000182L;
    private BasicMember member;
    private JuQiuToken memberToken;

    public BasicMember getMember() {
        return member;
    }

    public void setMember(BasicMember member) {
        this.member = member;
    }

    public JuQiuToken getMemberToken() {
        return memberToken;
    }

    public void setMemberToken(JuQiuToken memberToken) {
        this.memberToken = memberToken;
    }

}
