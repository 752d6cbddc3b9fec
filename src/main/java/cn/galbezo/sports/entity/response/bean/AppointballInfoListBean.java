/*
 * List response for AppointballInfo entries built on BaseListBean; the list stays null until
 * setAppointballInfos is called.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseListBean;
import cn.galbezo.sports.entity.response.domain.AppointballInfo;

import java.util.List;

public class AppointballInfoListBean extends BaseListBean {

    private static final long serialVersionUID = -3755292949966976700L;

    private List<AppointballInfo> appointballInfos;


    public List<AppointballInfo> getAppointballInfos() {
        return appointballInfos;
    }

    /**
     * Keeps the given list by reference; null is stored as is.
     */
    public void setAppointballInfos(List<AppointballInfo> appointballInfos) {
        this.appointballInfos = appointballInfos;
    }

}
