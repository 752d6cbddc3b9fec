/*
 * Response that groups AppointballInfo lists under String keys, with the Result inherited from
 * BaseResultBean.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.AppointballInfo;

import java.util.List;
import java.util.Map;

public class AppointballInfoMapBean extends BaseResultBean {

    private static final long serialVersionUID = 2634401668737741560L;
    /**
     * Null until set, so the getter then returns null rather than an empty map; the map and its
     * lists are held by reference, not copied.
     */
    private Map<String, List<AppointballInfo>> appointballInfoMap;

    public Map<String, List<AppointballInfo>> getAppointballInfoMap() {
        return appointballInfoMap;
    }

    public void setAppointballInfoMap(
            Map<String, List<AppointballInfo>> appointballInfoMap) {
        this.appointballInfoMap = appointballInfoMap;
    }

}
