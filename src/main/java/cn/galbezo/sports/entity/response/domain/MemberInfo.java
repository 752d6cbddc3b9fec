/*
 * Adds the full profile to the basic member card as plain fields with no logic. Numeric fields are
 * ints that read 0 when never set, so an unset height can't be told from 0, and an unset grade
 * reads as a plain member.
 */
package cn.galbezo.sports.entity.response.domain;

/**
 * A member's full profile: the basic card plus personal details, partner grade, counts, and how
 * the viewer relates to the member.
 */
public class MemberInfo extends BasicMember {

    private static final long serialVersionUID = -1825064926331920877L;
    private String realName;
    /**
     * "yyyy-MM-dd".
     */
    private String birthday;
    /**
     * In cm.
     */
    private int height;
    /**
     * In kg.
     */
    private int weight;
    private String mobile;
    /**
     * 0 a member, 1 a partner (player), 2 a coach.
     */
    private int grade;
    /**
     * Kept as text with no format fixed here, unlike birthday.
     */
    private String registerDate;
    /**
     * The viewer's relation: 0 self, 1 friend, 2 following, 3 blacklisted, 4 not following.
     */
    private int relationType;
    /**
     * Both counts default to 0 when the answer leaves them out.
     */
    private int followingCount;
    private int followerCount;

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

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * MemberPlayerForm holds grade as text, so a value moved between the two needs
     * Integer.parseInt or String.valueOf.
     */
    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public void setRegisterDate(String registerDate) {
        this.registerDate = registerDate;
    }

    /**
     * A value of 0 means the viewer is this member, so a screen can tell an own profile from this
     * field alone.
     */
    public int getRelationType() {
        return relationType;
    }

    public void setRelationType(int relationType) {
        this.relationType = relationType;
    }

    public int getFollowingCount() {
        return followingCount;
    }

    public void setFollowingCount(int followingCount) {
        this.followingCount = followingCount;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }
}
