/*
 * List response carrying two independent lists, RecommendMember entries and AppointballInfo
 * entries, on top of BaseListBean. Either list stays null until its setter runs.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseListBean;
import cn.galbezo.sports.entity.response.domain.AppointballInfo;
import cn.galbezo.sports.entity.response.domain.RecommendMember;

import java.util.List;

public class RecommendMemberListBean extends BaseListBean {

    private static final long serialVersionUID = 4310181212649183868L;
    private List<RecommendMember> recommendMembers;
    /**
     * The field and accessors spell it recomendAppointballs; renaming them changes the bean's
     * property name.
     */
    private List<AppointballInfo> recomendAppointballs;

    public List<RecommendMember> getRecommendMembers() {
        return recommendMembers;
    }

    public void setRecommendMembers(List<RecommendMember> recommendMembers) {
        this.recommendMembers = recommendMembers;
    }

    public List<AppointballInfo> getRecomendAppointballs() {
        return recomendAppointballs;
    }

    /**
     * Stores the given reference without copying.
     */
    public void setRecomendAppointballs(
            List<AppointballInfo> recomendAppointballs) {
        this.recomendAppointballs = recomendAppointballs;
    }


}
