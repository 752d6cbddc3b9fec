/*
 * Holds one order as plain fields: place and contact details, coordinates, status codes, price
 * figures and a refund reason, with the related payment, review, member, player and time slot held
 * directly as objects. Unlike BasicMemberOrder, nothing is kept as a JSON string, and no accessor
 * converts or computes anything. Because the class implements Serializable, Java serialization
 * writes the nested objects along with the order.
 */
package cn.galbezo.sports.entity.response.domain;

import java.io.Serializable;

public class MemberOrder implements Serializable{

    /**
     * The id is a String here, while BasicMemberOrder uses an int id.
     */
    private String id;

    private String city;
    private String createOrderTime;
    private String place;
    private String address;
    /**
     * byMobileNum and mobileNum are two separate phone fields with no link between them in this
     * class.
     */
    private String byMobileNum;
    /**
     * count, like the other int fields, defaults to 0 until set.
     */
    private int count;
    private String equipment;
    private String mobileNum;
    private String orderCode;
    private String playBall;
    private int playerStatus;
    private int playerType;
    private String remarks;
    private String refundReason;
    /**
     * The coordinates default to 0.0, so an unset location cannot be told apart from one at zero.
     */
    private double longitude;
    private double latitude;

    /**
     * Defaults to 0, unlike BasicMemberOrder, where orderStatus starts at -1.
     */
    private int orderStatus;
    /**
     * The prices and commission are stored ints and commissionRate is a float. None is derived
     * from the others here, so, for example, a totalPrice of 200 and a rate of 0.1 do not by
     * themselves set commission to 20.
     */
    private int totalPrice;
    private int unitPrice;
    private int commission;
    private float commissionRate;

    /**
     * For Java serialization of an order to succeed, each of these objects, when non-null, must
     * itself be Serializable; BasicMember is.
     */
    private OrderPayment orderPayment;
    private PlayerReview playerReview;
    private BasicMember basicMember;
    private SimplePlayer simplePlayer;
    private PlayerDateTime playerDatetime;

    public SimplePlayer getSimplePlayer() {
        return simplePlayer;
    }

    public void setSimplePlayer(SimplePlayer simplePlayer) {
        this.simplePlayer = simplePlayer;
    }

    /**
     * The accessor spells the property playerDateTime while the field is playerDatetime, so
     * field-based mappers such as Gson use the lower-case t name.
     */
    public PlayerDateTime getPlayerDateTime() {
        return playerDatetime;
    }

    public void setPlayerDateTime(PlayerDateTime playerDateTime) {
        this.playerDatetime = playerDateTime;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCreateOrderTime() {
        return createOrderTime;
    }

    public void setCreateOrderTime(String createOrderTime) {
        this.createOrderTime = createOrderTime;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getByMobileNum() {
        return byMobileNum;
    }

    public void setByMobileNum(String byMobileNum) {
        this.byMobileNum = byMobileNum;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getEquipment() {
        return equipment;
    }

    public void setEquipment(String equipment) {
        this.equipment = equipment;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPlayBall() {
        return playBall;
    }

    public void setPlayBall(String playBall) {
        this.playBall = playBall;
    }

    public int getPlayerStatus() {
        return playerStatus;
    }

    public void setPlayerStatus(int playerStatus) {
        this.playerStatus = playerStatus;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public int getCommission() {
        return commission;
    }

    public void setCommission(int commission) {
        this.commission = commission;
    }

    public float getCommissionRate() {
        return commissionRate;
    }

    public void setCommissionRate(float commissionRate) {
        this.commissionRate = commissionRate;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public PlayerReview getPlayerReview() {
        return playerReview;
    }

    public void setPlayerReview(PlayerReview playerReview) {
        this.playerReview = playerReview;
    }

    public OrderPayment getOrderPayment() {
        return orderPayment;
    }

    public void setOrderPayment(OrderPayment orderPayment) {
        this.orderPayment = orderPayment;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public BasicMember getBasicMember() {
        return basicMember;
    }

    public void setBasicMember(BasicMember basicMember) {
        this.basicMember = basicMember;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
