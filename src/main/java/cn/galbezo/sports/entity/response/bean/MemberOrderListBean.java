/*
 * List response holding BasicMemberOrder entries on top of BaseListBean; the list is null until
 * set.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseListBean;
import cn.galbezo.sports.entity.response.domain.BasicMemberOrder;

import java.util.List;

public class MemberOrderListBean extends BaseListBean {

    private List<BasicMemberOrder> basicMemberOrders;

    public List<BasicMemberOrder> getBasicMemberOrders() {
        return basicMemberOrders;
    }

    /**
     * Stores the reference given, so the caller's list and this bean's list are one object.
     */
    public void setBasicMemberOrders(
            List<BasicMemberOrder> basicMemberOrders) {
        this.basicMemberOrders = basicMemberOrders;
    }

}
