/*
 * Holds one picture's five size variants as path strings plus the original's dimensions, with no
 * logic, so a caller picks a size and joins it to the picture root itself.
 */
package cn.galbezo.sports.entity.response.domain;

import java.io.Serializable;

/**
 * One uploaded picture in its sizes (paths relative to the picture root), with the original's
 * width and height in pixels (0 when unknown).
 */
public class JuQiuPicture implements Serializable {

    private static final long serialVersionUID = 8412675092714419851L;
    /**
     * Any size may be null when never set; nothing here falls back to another size.
     */
    private String imgOriginal;
    private String imgLarge;
    private String imgMedium;
    private String imgSmall;
    private String imgThumb;
    /**
     * To keep the aspect ratio, divide as doubles, e.g. height 800 over width 1200 gives about
     * 0.667; since both can be 0, guard the division.
     */
    private long imgWidth;
    private long imgHeight;

    public String getImgOriginal() {
        return imgOriginal;
    }

    public void setImgOriginal(String imgOriginal) {
        this.imgOriginal = imgOriginal;
    }

    public String getImgLarge() {
        return imgLarge;
    }

    public void setImgLarge(String imgLarge) {
        this.imgLarge = imgLarge;
    }

    public String getImgMedium() {
        return imgMedium;
    }

    public void setImgMedium(String imgMedium) {
        this.imgMedium = imgMedium;
    }

    public String getImgSmall() {
        return imgSmall;
    }

    public void setImgSmall(String imgSmall) {
        this.imgSmall = imgSmall;
    }

    public String getImgThumb() {
        return imgThumb;
    }

    public void setImgThumb(String imgThumb) {
        this.imgThumb = imgThumb;
    }

    public long getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(long imgWidth) {
        this.imgWidth = imgWidth;
    }

    public long getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(long imgHeight) {
        this.imgHeight = imgHeight;
    }
}
