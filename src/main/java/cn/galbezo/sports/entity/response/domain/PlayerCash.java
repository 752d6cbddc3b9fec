/*
 * Holds one cash record: an order code, an int status, int income and withdrawal amounts, two time
 * strings and the related BasicMember. It holds values only and converts nothing.
 */
package cn.galbezo.sports.entity.response.domain;

public class PlayerCash {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    private String orderCode;
    /**
     * An int code stored as given; its meanings are not defined in this class.
     */
    private int cashStatus;
    private int inCome;

    /**
     * The accessors are named getCreatOrderTime/setCreatOrderTime, but the field is
     * createOrderTime. Field-based JSON mapping such as Gson uses the key createOrderTime, while
     * bean-style tools see the property creatOrderTime.
     */
    private String createOrderTime;
    private String withdrawTime;
    /**
     * Amounts are plain ints with no unit conversion or range check.
     */
    private int withdrawCash;

    public BasicMember getBasicMember() {
        return basicMember;
    }

    public void setBasicMember(BasicMember basicMember) {
        this.basicMember = basicMember;
    }

    private BasicMember basicMember;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public int getCashStatus() {
        return cashStatus;
    }

    public void setCashStatus(int cashStatus) {
        this.cashStatus = cashStatus;
    }

    public int getInCome() {
        return inCome;
    }

    public void setInCome(int inCome) {
        this.inCome = inCome;
    }

    public String getCreatOrderTime() {
        return createOrderTime;
    }

    public void setCreatOrderTime(String creatOrderTime) {
        this.createOrderTime = creatOrderTime;
    }

    public int getWithdrawCash() {
        return withdrawCash;
    }

    public void setWithdrawCash(int withdrawCash) {
        this.withdrawCash = withdrawCash;
    }

    public String getWithdrawTime() {
        return withdrawTime;
    }

    public void setWithdrawTime(String withdrawTime) {
        this.withdrawTime = withdrawTime;
    }


}
