/*
 * Response holding two JuQiuToken values, a member token and a device token, beside the inherited
 * Result; each is set separately and may be null.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.JuQiuToken;

public class TokenBean extends BaseResultBean {

    /**
     * An explicit serial id keeps earlier serialized instances readable.
     */
    private static final long serialVersionUID = -7665332715563300776L;
    private JuQiuToken memberToken;
    private JuQiuToken deviceToken;

    public JuQiuToken getMemberToken() {
        return memberToken;
    }

    public void setMemberToken(JuQiuToken memberToken) {
        this.memberToken = memberToken;
    }

    public JuQiuToken getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(JuQiuToken deviceToken) {
        this.deviceToken = deviceToken;
    }

}
