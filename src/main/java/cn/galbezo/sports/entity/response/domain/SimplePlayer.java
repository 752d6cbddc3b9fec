/*
 * Extends the BasicMember card with the fields a partner or coach list needs, held behind bean
 * accessors with no parsing or validation. Apart from unitPrice, every added field is a String. So
 * years, review points, the student flag and the coordinates all reach callers as text, and
 * callers parse them themselves.
 */
package cn.galbezo.sports.entity.response.domain;

/**
 * A partner or coach as the lists and orders show them: the member card plus the player's
 * business card. Position and "student" travel as text.
 */
public class SimplePlayer extends BasicMember {

    /**
     * Fixes the serialized form's version for the fields this subclass adds.
     */
    private static final long serialVersionUID = 4401938201552364871L;
    private String realName;
    /**
     * LoveBallsConfig tags joined by "|".
     */
    private String playBallKinds;
    /**
     * Years of coaching, e.g. "3".
     */
    private String playerYear;
    private String level;
    private String shortIntro;
    /**
     * Average review, e.g. "4.5".
     */
    private String reviewsPoint;
    /**
     * The only numeric field this class adds, 0 until it is set. No unit or currency is recorded
     * with it.
     */
    private int unitPrice;
    /**
     * "true" or "false".
     */
    private String student;
    /**
     * Latitude and longitude are kept as unparsed strings beside the free-text address. Nothing
     * here keeps the three consistent.
     */
    private String latitude;
    private String longitude;
    private String address;

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getPlayBallKinds() {
        return playBallKinds;
    }

    public void setPlayBallKinds(String playBallKinds) {
        this.playBallKinds = playBallKinds;
    }

    public String getPlayerYear() {
        return playerYear;
    }

    public void setPlayerYear(String playerYear) {
        this.playerYear = playerYear;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }

    public String getReviewsPoint() {
        return reviewsPoint;
    }

    public void setReviewsPoint(String reviewsPoint) {
        this.reviewsPoint = reviewsPoint;
    }

    public int getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(int unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getStudent() {
        return student;
    }

    /**
     * Accepts any string, so the "true"/"false" form is not enforced here, and text comparisons by
     * callers can meet other values.
     */
    public void setStudent(String student) {
        this.student = student;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
