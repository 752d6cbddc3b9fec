/*
 * Holds one post with its author, pictures, counts and the viewer's own praise and favourite
 * flags, as plain fields with no logic. Counts and flags are separate, so nothing here keeps them
 * in step: a screen that toggles praise must change both, e.g. praise false with 12 praises
 * becomes true with 13.
 */
package cn.galbezo.sports.entity.response.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A post ("idea"): its text and pictures, its author, and the viewer's praise and favourite.
 */
public class PlayballInfo implements Serializable {

    private static final long serialVersionUID = 2948512673093456120L;
    private String pbId;
    /**
     * The author.
     */
    private BasicMember basicMember;
    private String describe;
    /**
     * Null, not an empty list, when never set; each entry's paths are relative to the picture
     * root.
     */
    private List<JuQiuPicture> juqiuPictures;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    private String creatDate;
    /**
     * Longs that read 0 when never set.
     */
    private long praiseCount;
    private long favoriteCount;
    private long commentCount;
    /**
     * Whether the viewer praised it.
     */
    private boolean praise;
    /**
     * Whether the viewer keeps it as a favourite.
     */
    private boolean favorite;

    public String getPbId() {
        return pbId;
    }

    public void setPbId(String pbId) {
        this.pbId = pbId;
    }

    public BasicMember getBasicMember() {
        return basicMember;
    }

    /**
     * Null when the answer carries no author card.
     */
    public void setBasicMember(BasicMember basicMember) {
        this.basicMember = basicMember;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public List<JuQiuPicture> getJuqiuPictures() {
        return juqiuPictures;
    }

    public void setJuqiuPictures(List<JuQiuPicture> juqiuPictures) {
        this.juqiuPictures = juqiuPictures;
    }

    public String getCreatDate() {
        return creatDate;
    }

    public void setCreatDate(String creatDate) {
        this.creatDate = creatDate;
    }

    public long getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(long praiseCount) {
        this.praiseCount = praiseCount;
    }

    public long getFavoriteCount() {
        return favoriteCount;
    }

    public void setFavoriteCount(long favoriteCount) {
        this.favoriteCount = favoriteCount;
    }

    public long getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(long commentCount) {
        this.commentCount = commentCount;
    }

    public boolean isPraise() {
        return praise;
    }

    /**
     * Changes the flag only; praiseCount stays as it was, and setFavorite likewise leaves
     * favoriteCount alone.
     */
    public void setPraise(boolean praise) {
        this.praise = praise;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
