/*
 * Holds one pick-up game as a plain record with getters and setters and no logic. The organiser is
 * a nested BasicMember and the pictures are JuQiuPicture values, so serializing a game serializes
 * them too, and each nested type must be Serializable as well or writing it fails. Primitive
 * fields fall back to 0 when never set, which for joinStatus reads as not joined.
 */
package cn.galbezo.sports.entity.response.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A pick-up game: what, when, where, who organises it and how many may join. joinStatus is the
 * viewer's part in it: 0 not joined, 1 member, 2 invited, 3 waiting for approval.
 */
public class AppointballInfo implements Serializable {

    private static final long serialVersionUID = -7284361005826794402L;
    private String abId;
    private String title;
    /**
     * A LoveBallsConfig tag, e.g. "BASK".
     */
    private String ballType;
    /**
     * The game's background picture; null when never set.
     */
    private JuQiuPicture appointBg;
    /**
     * The organiser.
     */
    private BasicMember basicMember;
    /**
     * "yyyy-MM-dd HH:mm:ss", as are endTime.
     */
    private String beginTime;
    /**
     * Both times are zero-padded, fixed-width text, so two values in that format sort in time
     * order as plain strings; anything else, such as a duration, needs parsing first.
     */
    private String endTime;
    private String placeName;
    private String address;
    /**
     * Doubles default to 0.0, so a game without coordinates reads as the point 0,0 rather than as
     * missing.
     */
    private double latitude;
    private double longitude;
    private String consumeType;
    /**
     * Ints that default to 0 when the answer leaves them out.
     */
    private int peopleCount;
    private int maleCount;
    private int femaleCount;
    private String describe;
    /**
     * Null, not an empty list, when never set; check before iterating.
     */
    private List<JuQiuPicture> placeImgs;
    /**
     * Id of the game's chat group.
     */
    private String gid;
    private int joinStatus;

    public String getAbId() {
        return abId;
    }

    public void setAbId(String abId) {
        this.abId = abId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Resolve the tag with LoveBallsConfig.getLoveBallName and getLoveBallResId; an unknown tag
     * gives "" and 0 there, not an error.
     */
    public String getBallType() {
        return ballType;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public JuQiuPicture getAppointBg() {
        return appointBg;
    }

    public void setAppointBg(JuQiuPicture appointBg) {
        this.appointBg = appointBg;
    }

    public BasicMember getBasicMember() {
        return basicMember;
    }

    public void setBasicMember(BasicMember basicMember) {
        this.basicMember = basicMember;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getConsumeType() {
        return consumeType;
    }

    public void setConsumeType(String consumeType) {
        this.consumeType = consumeType;
    }

    public int getPeopleCount() {
        return peopleCount;
    }

    public void setPeopleCount(int peopleCount) {
        this.peopleCount = peopleCount;
    }

    public int getMaleCount() {
        return maleCount;
    }

    public void setMaleCount(int maleCount) {
        this.maleCount = maleCount;
    }

    public int getFemaleCount() {
        return femaleCount;
    }

    public void setFemaleCount(int femaleCount) {
        this.femaleCount = femaleCount;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<JuQiuPicture> getPlaceImgs() {
        return placeImgs;
    }

    public void setPlaceImgs(List<JuQiuPicture> placeImgs) {
        this.placeImgs = placeImgs;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public int getJoinStatus() {
        return joinStatus;
    }

    /**
     * Takes any int; only 0 to 3 carry the meanings listed on the class.
     */
    public void setJoinStatus(int joinStatus) {
        this.joinStatus = joinStatus;
    }
}
