/*
 * Holds one review: the reviewer as a BasicMember, a date string, an int rid, the text and an int
 * star count. It implements Serializable without a declared serialVersionUID, so the JVM derives
 * one from the class shape.
 */
package cn.galbezo.sports.entity.response.domain;

import java.io.Serializable;

public class PlayerReview implements Serializable {

    private int id;
    private BasicMember basicMember;
    private String creatDate;
    private int rid;
    /**
     * The accessors keep the lowercase c: getcContent and setcContent.
     */
    private String cContent;
    /**
     * Stored as given, with no range check on the star count.
     */
    private int stars;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BasicMember getBasicMember() {
        return basicMember;
    }

    public void setBasicMember(BasicMember basicMember) {
        this.basicMember = basicMember;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public String getcContent() {
        return cContent;
    }

    public void setcContent(String cContent) {
        this.cContent = cContent;
    }

    public int getStars() {
        return stars;
    }

    public void setStars(int stars) {
        this.stars = stars;
    }
}
