/*
 * Response carrying a single MemberPushSetting beside the Result inherited from BaseResultBean.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.MemberPushSetting;

public class MemberPushSettingBean extends BaseResultBean {

    private static final long serialVersionUID = -9055214780533707226L;
    /** 用户设置 */
    private MemberPushSetting memberPushSetting;

    public MemberPushSetting getMemberPushSetting() {
        return memberPushSetting;
    }

    /**
     * Replaces the held reference; passing null clears it, and no copy is made.
     */
    public void setMemberPushSetting(MemberPushSetting memberPushSetting) {
        this.memberPushSetting = memberPushSetting;
    }

}
