/*
 * Holds a member's activity counters and the names of linked Weixin, QQ and Weibo accounts as
 * plain fields with getters and setters. No value is computed or checked here, and the fields
 * carry no rules between them, so whatever is set is returned as it is.
 */
package cn.galbezo.sports.entity.response.domain;

public class MemberEventStatistics {

    private int id;
    private String mId;
    /**
     * orderTotal is stored on its own, not summed from the three numbered counts below, so nothing
     * here keeps them consistent.
     */
    private int orderTotal;
    /**
     * The numbered counts are declared 3, 2, 1 but their accessors appear in the order 1, 2, 3.
     * Field order has no effect on which accessor reads which field.
     */
    private int orderCount3;
    private int orderCount2;
    private int orderCount1;

    /**
     * These two counts are strings while every other count is an int, so callers must parse them
     * and handle null.
     */
    private String followingPlayballCount;
    private String followingAppointballCount;

    /**
     * The int counts default to 0, so an unset count reads the same as a real zero.
     */
    private int playballCount;
    private int appointballCount;
    private int favoriteCount;
    private int followingCount;
    private int followerCount;
    private int commentCount;
    private int praiseCount;

    /**
     * These names stay null until set.
     */
    private String weixinName;
    private String qqName;
    private String weiboName;


    /**
     * The accessor names getmId and setmId follow the field name mId as written.
     */
    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public int getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(int orderTotal) {
        this.orderTotal = orderTotal;
    }

    public int getOrderCount1() {
        return orderCount1;
    }

    public void setOrderCount1(int orderCount1) {
        this.orderCount1 = orderCount1;
    }

    public int getOrderCount2() {
        return orderCount2;
    }

    public void setOrderCount2(int orderCount2) {
        this.orderCount2 = orderCount2;
    }

    public int getOrderCount3() {
        return orderCount3;
    }

    public void setOrderCount3(int orderCount3) {
        this.orderCount3 = orderCount3;
    }

    public String getFollowingPlayballCount() {
        return followingPlayballCount;
    }

    public void setFollowingPlayballCount(String followingPlayballCount) {
        this.followingPlayballCount = followingPlayballCount;
    }

    public String getFollowingAppointballCount() {
        return followingAppointballCount;
    }

    public void setFollowingAppointballCount(String followingAppointballCount) {
        this.followingAppointballCount = followingAppointballCount;
    }

    public int getPlayballCount() {
        return playballCount;
    }

    public void setPlayballCount(int playballCount) {
        this.playballCount = playballCount;
    }

    public int getAppointballCount() {
        return appointballCount;
    }

    public void setAppointballCount(int appointballCount) {
        this.appointballCount = appointballCount;
    }

    public int getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(int favoriteCount) {
        this.favoriteCount = favoriteCount;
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

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getQqName() {
        return qqName;
    }

    public void setQqName(String qqName) {
        this.qqName = qqName;
    }

    public String getWeiboName() {
        return weiboName;
    }

    public void setWeiboName(String weiboName) {
        this.weiboName = weiboName;
    }
}
