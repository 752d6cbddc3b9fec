/*
 * Holds a player's profile, service flags, location, pricing, verification status and contact
 * details, with photo sets kept as lists of UserPhoto. The accessors are plain reads and writes
 * with no checks or derived values. Because the class is Serializable, Java serialization writes
 * the lists and their UserPhoto elements along with it, so those must be serializable when
 * present.
 */
package cn.galbezo.sports.entity.response.domain;

import java.io.Serializable;
import java.util.List;

public class MemberPlayer implements Serializable{


    /**
     * Read with isAutoOrder but written with setIsAutoOrder, so tools that look for a setter named
     * setAutoOrder will not find one.
     */
    private boolean autoOrder;
    private String playArea;
    /**
     * The review score is kept as text, so callers must parse it.
     */
    private String reviewsPoint;
    /**
     * These three flags use getX accessor names, while autoOrder and student use isX.
     */
    private boolean providePlace;
    private boolean provideDevice;
    private boolean vacation;


    /**
     * The list getters and setters hand over the list object itself, not a copy, so a caller that
     * changes a returned list changes this player too.
     */
    private List<UserPhoto> lifePhotos;
    private String playPlace;
    private String playBallKinds;
    private String level;
    private String educational;
    private String school;
    private String profile;
    private String shortIntro;
    private String mobileNum;
    /**
     * student is a plain flag; studentCardImg further down is neither required nor checked against
     * it.
     */
    private boolean student;
    /**
     * The place coordinates default to 0.0 until set.
     */
    private double placeLatitude;
    private double placeLongitude;
    /**
     * playYears and unitPrice are ints that default to 0, with no range check on either setter.
     */
    private int playYears;
    private int unitPrice;
    /**
     * reason and status are set independently; no code here ties a status value to a reason.
     */
    private String reason;
    private int status;
    /**
     * The identity details and their photo lists sit in the same object as the profile fields, so
     * anything that serializes this object carries them too.
     */
    private String idNumber;
    private List<UserPhoto> identityCardImg;
    private List<UserPhoto> credentialsImg;
    private List<UserPhoto> studentCardImg;
    /**
     * Contact handles and an extra phone number, all plain strings left null until set.
     */
    private String qqNum;
    private String weixinNum;
    private String urgentMobileNum;


    public boolean isAutoOrder() {
        return autoOrder;
    }

    public void setIsAutoOrder(boolean isAutoOrder) {
        this.autoOrder = isAutoOrder;
    }

    public String getPlayArea() {
        return playArea;
    }

    public void setPlayArea(String playArea) {
        this.playArea = playArea;
    }

    public String getReviewsPoint() {
        return reviewsPoint;
    }

    public void setReviewsPoint(String reviewsPoint) {
        this.reviewsPoint = reviewsPoint;
    }

    public boolean getProvidePlace() {
        return providePlace;
    }

    public void setProvidePlace(boolean providePlace) {
        this.providePlace = providePlace;
    }

    public boolean getProvideDevice() {
        return provideDevice;
    }

    public void setProvideDevice(boolean provideDevice) {
        this.provideDevice = provideDevice;
    }

    public boolean getVacation() {
        return vacation;
    }

    public void setVacation(boolean vacation) {
        this.vacation = vacation;
    }

    public List<UserPhoto> getLifePhotos() {
        return lifePhotos;
    }

    public void setLifePhotos(List<UserPhoto> lifePhotos) {
        this.lifePhotos = lifePhotos;
    }

    public String getPlayPlace() {
        return playPlace;
    }

    public void setPlayPlace(String playPlace) {
        this.playPlace = playPlace;
    }

    public String getPlayBallKinds() {
        return playBallKinds;
    }

    public void setPlayBallKinds(String playBallKinds) {
        this.playBallKinds = playBallKinds;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getEducational() {
        return educational;
    }

    public void setEducational(String educational) {
        this.educational = educational;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    public boolean isStudent() {
        return student;
    }

    public void setStudent(boolean student) {
        this.student = student;
    }

    public double getPlaceLatitude() {
        return placeLatitude;
    }

    public void setPlaceLatitude(double placeLatitude) {
        this.placeLatitude = placeLatitude;
    }

    public double getPlaceLongitude() {
        return placeLongitude;
    }

    public void setPlaceLongitude(double placeLongitude) {
        this.placeLongitude = placeLongitude;
    }

    public int getPlayYears() {
        return playYears;
    }

    public void setPlayYears(int playYears) {
        this.playYears = playYears;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public List<UserPhoto> getIdentityCardImg() {
        return identityCardImg;
    }

    public void setIdentityCardImg(List<UserPhoto> identityCardImg) {
        this.identityCardImg = identityCardImg;
    }

    public List<UserPhoto> getCredentialsImg() {
        return credentialsImg;
    }

    public void setCredentialsImg(List<UserPhoto> credentialsImg) {
        this.credentialsImg = credentialsImg;
    }

    public List<UserPhoto> getStudentCardImg() {
        return studentCardImg;
    }

    public void setStudentCardImg(List<UserPhoto> studentCardImg) {
        this.studentCardImg = studentCardImg;
    }

    public String getQqNum() {
        return qqNum;
    }

    public void setQqNum(String qqNum) {
        this.qqNum = qqNum;
    }

    public String getWeixinNum() {
        return weixinNum;
    }

    public void setWeixinNum(String weixinNum) {
        this.weixinNum = weixinNum;
    }

    public String getUrgentMobileNum() {
        return urgentMobileNum;
    }

    public void setUrgentMobileNum(String urgentMobileNum) {
        this.urgentMobileNum = urgentMobileNum;
    }


}
