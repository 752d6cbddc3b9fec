/*
 * Adds the SportType entries to the paging fields inherited from BaseListBean; sportTypes stays
 * null until set, so a caller has to check for null before reading it.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseListBean;
import cn.galbezo.sports.entity.response.domain.SportType;

import java.util.List;

/**
 * The entries of one dictionary category (sport types, education levels ...).
 */
public class SportTypeListBean extends BaseListBean {

    private static final long serialVersionUID = 3390845512096612374L;
    private List<SportType> sportTypes;

    public List<SportType> getSportTypes() {
        return sportTypes;
    }

    public void setSportTypes(List<SportType> sportTypes) {
        this.sportTypes = sportTypes;
    }
}
