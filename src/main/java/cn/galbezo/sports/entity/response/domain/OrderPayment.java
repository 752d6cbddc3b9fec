/*
 * Holds one payment's order code, amount, way of paying and subject as plain values with no logic.
 */
package cn.galbezo.sports.entity.response.domain;

import java.io.Serializable;

/**
 * A payment recorded for an order.
 */
public class OrderPayment implements Serializable {

    private static final long serialVersionUID = -5240133390826166672L;
    private String orderCode;
    /**
     * A whole number, so the amount arrives in an integral unit; it reads 0 when never set.
     */
    private int payTotal;
    /**
     * Free text, not an enum, so callers compare strings.
     */
    private String payWay;
    private String subject;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getPayTotal() {
        return payTotal;
    }

    public void setPayTotal(int payTotal) {
        this.payTotal = payTotal;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }
}
