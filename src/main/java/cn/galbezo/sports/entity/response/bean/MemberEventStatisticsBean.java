/*
 * Response wrapping one MemberEventStatistics object alongside the Result inherited from
 * BaseResultBean.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.MemberEventStatistics;

public class MemberEventStatisticsBean extends BaseResultBean {

    /**
     * Kept fixed so compatible edits, such as added fields, leave earlier serialized instances
     * readable.
     */
    private static final long serialVersionUID = 2995258912285121096L;

    private MemberEventStatistics memberEventStatistics;


    public MemberEventStatistics getMemberEventStatistics() {
        return memberEventStatistics;
    }


    public void setMemberEventStatistics(MemberEventStatistics memberEventStatistics) {
        this.memberEventStatistics = memberEventStatistics;
    }

}
