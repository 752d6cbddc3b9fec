/*
 * Response carrying one OrderPayment with the inherited Result.
 */
package cn.galbezo.sports.entity.response.bean;

import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.domain.OrderPayment;

public class OrderPaymentBean extends BaseResultBean {

    /**
     * No serialVersionUID is declared, so serialization derives one from the class structure.
     */
    private OrderPayment orderPayment;

    public OrderPayment getOrderPayment() {
        return orderPayment;
    }


    public void setOrderPayment(OrderPayment orderPayment) {
        this.orderPayment = orderPayment;
    }


}
