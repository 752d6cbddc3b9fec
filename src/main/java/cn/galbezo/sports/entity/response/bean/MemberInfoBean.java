/*
 * Response bundling member profile, player data, push account and member token, each in its own
 * field beside the inherited Result. The fields are independent: setting one leaves the others
 * untouched, and any of them may be null.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.JuQiuToken;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.entity.response.domain.PushAccount;

public class MemberInfoBean extends BaseResultBean {

    /**
     * Explicit serialVersionUID; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4931649965093809091L;
    private MemberInfo memberInfo;
    private MemberPlayer memberPlayer;
    private PushAccount pushAccount;
    /**
     * Same JuQiuToken type and field name as the memberToken in BasicMemberBean and TokenBean.
     */
    private JuQiuToken memberToken;

    public MemberPlayer getMemberPlayer() {
        return memberPlayer;
    }

    public void setMemberPlayer(MemberPlayer memberPlayer) {
        this.memberPlayer = memberPlayer;
    }

    public MemberInfo getMemberInfo() {
        return memberInfo;
    }

    public void setMemberInfo(MemberInfo memberInfo) {
        this.memberInfo = memberInfo;
    }

    public JuQiuToken getMemberToken() {
        return memberToken;
    }

    public void setMemberToken(JuQiuToken memberToken) {
        this.memberToken = memberToken;
    }

    public PushAccount getPushAccount() {
        return pushAccount;
    }

    public void setPushAccount(PushAccount pushAccount) {
        this.pushAccount = pushAccount;
    }


}
