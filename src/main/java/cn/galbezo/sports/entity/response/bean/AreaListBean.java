/*
 * List response holding Area entries, HotCitiy entries and a dataVersion string, each set
 * independently and null until set.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseListBean;
import cn.galbezo.sports.entity.response.domain.Area;
import cn.galbezo.sports.entity.response.domain.HotCitiy;

import java.util.List;

public class AreaListBean extends BaseListBean {

    private static final long serialVersionUID = 1023151918505058938L;
    private List<Area> areas;
    private List<HotCitiy> hotCities;
    /**
     * A plain string carried with the lists; nothing here compares or checks it.
     */
    private String dataVersion;

    public List<Area> getAreas() {
        return areas;
    }

    public void setAreas(List<Area> areas) {
        this.areas = areas;
    }

    public List<HotCitiy> getHotCities() {
        return hotCities;
    }

    /**
     * The list reference is stored directly, so the caller and this bean share one list.
     */
    public void setHotCities(List<HotCitiy> hotCities) {
        this.hotCities = hotCities;
    }

    public String getDataVersion() {
        return dataVersion;
    }

    public void setDataVersion(String dataVersion) {
        this.dataVersion = dataVersion;
    }

}
