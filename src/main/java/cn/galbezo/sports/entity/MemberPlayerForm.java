/*
 * Holds one partner application draft as text fields, one per form input, with plain getters and
 * setters that store and return values as given, with no check or conversion. A field never set
 * stays null, so a reader has to tell null apart from an empty string. Values that are numbers
 * elsewhere, such as height, weight, play years, unit price and the coordinates, stay text here,
 * so any numeric use must parse them first, and a blank or non-numeric entry fails to parse.
 */
package cn.galbezo.sports.entity;

/**
 * A partner application being filled in, kept in the local database so that it survives leaving the
 * screen. Every value is text as the form holds it; the pictures are local file paths
 * (lifePhotoJson a JSON array of them).
 */
public class MemberPlayerForm {

    /**
     * Row key in the local database.
     */
    private int id;
    /**
     * The member the draft belongs to.
     */
    private String mId;
    /**
     * Text here, while MemberInfo holds grade as an int (0 member, 1 partner, 2 coach), so a value
     * moved between the two must be converted, e.g. "1" to 1.
     */
    private String grade;
    private String realName;
    /**
     * No format is enforced; MemberInfo's birthday uses "yyyy-MM-dd", so text in another shape
     * will not match it.
     */
    private String birthday;
    /**
     * Text, though MemberInfo keeps height in cm and weight in kg as ints; parse before using
     * either as a number, e.g. "180" to 180.
     */
    private String height;
    private String weight;
    private String profession;
    /**
     * A flag held as text rather than a boolean, so its meaning depends on the exact string the
     * form writes.
     */
    private String isStudent;
    private String idNumber;
    private String school;
    private String educational;
    /**
     * Free text as the form holds it; nothing here splits it or checks it against the
     * LoveBallsConfig tags.
     */
    private String playBallKinds;
    private String playYears;
    private String level;
    private String mobileNum;
    private String qqNum;
    private String weixinNum;
    private String urgentMobileNum;
    private String playPlace;
    /**
     * Latitude and longitude of playPlace, each as text and set through its own setter, so a draft
     * can hold one without the other.
     */
    private String placeLatitude;
    private String placeLongitude;
    private String profile;
    /**
     * Null until set; a list of paths has to be serialised into a JSON array before it is stored
     * here, and parsed again when read.
     */
    private String lifePhotoJson;
    /**
     * Each of these four holds a single local file path, unlike lifePhotoJson, which holds
     * several.
     */
    private String identityCardFrontImg;
    private String identityCardBackImg;
    private String credentialsImg;
    private String studentCardImg;
    /**
     * Text as typed; parse it before any arithmetic on the price.
     */
    private String unitPrice;
    private String shortIntro;

    /**
     * Stores the owning member as given; null or an empty string is kept as is.
     */
    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getIsStudent() {
        return isStudent;
    }

    public void setIsStudent(String isStudent) {
        this.isStudent = isStudent;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getEducational() {
        return educational;
    }

    public void setEducational(String educational) {
        this.educational = educational;
    }

    public String getPlayBallKinds() {
        return playBallKinds;
    }

    public void setPlayBallKinds(String playBallKinds) {
        this.playBallKinds = playBallKinds;
    }

    public String getPlayYears() {
        return playYears;
    }

    public void setPlayYears(String playYears) {
        this.playYears = playYears;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getMobileNum() {
        return mobileNum;
    }

    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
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

    public String getPlayPlace() {
        return playPlace;
    }

    public void setPlayPlace(String playPlace) {
        this.playPlace = playPlace;
    }

    public String getPlaceLatitude() {
        return placeLatitude;
    }

    public void setPlaceLatitude(String placeLatitude) {
        this.placeLatitude = placeLatitude;
    }

    public String getPlaceLongitude() {
        return placeLongitude;
    }

    public void setPlaceLongitude(String placeLongitude) {
        this.placeLongitude = placeLongitude;
    }

    public String getProfile() {
        return profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }

    public String getLifePhotoJson() {
        return lifePhotoJson;
    }

    public void setLifePhotoJson(String lifePhotoJson) {
        this.lifePhotoJson = lifePhotoJson;
    }

    public String getIdentityCardFrontImg() {
        return identityCardFrontImg;
    }

    public void setIdentityCardFrontImg(String identityCardFrontImg) {
        this.identityCardFrontImg = identityCardFrontImg;
    }

    public String getIdentityCardBackImg() {
        return identityCardBackImg;
    }

    public void setIdentityCardBackImg(String identityCardBackImg) {
        this.identityCardBackImg = identityCardBackImg;
    }

    public String getCredentialsImg() {
        return credentialsImg;
    }

    public void setCredentialsImg(String credentialsImg) {
        this.credentialsImg = credentialsImg;
    }

    public String getStudentCardImg() {
        return studentCardImg;
    }

    public void setStudentCardImg(String studentCardImg) {
        this.studentCardImg = studentCardImg;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getShortIntro() {
        return shortIntro;
    }

    public void setShortIntro(String shortIntro) {
        this.shortIntro = shortIntro;
    }
}
