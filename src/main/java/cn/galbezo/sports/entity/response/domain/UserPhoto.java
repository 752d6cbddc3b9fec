/*
 * Holds the image strings for one user photo, one per size variant: original, medium, large,
 * small, square and thumb. It is Serializable without a declared version id.
 */
package cn.galbezo.sports.entity.response.domain;

import java.io.Serializable;

public class UserPhoto implements Serializable {
    /**
     * id has no getter or setter, so it is read and written only through field-based mapping or
     * serialization.
     */
    private int id;
    private String imgMedium;
    private String imgOriginal;
    private String imgLarge;
    private String imgSmall;
    private String imgSquare;
    private String imgThumb;

    public String getImgOriginal() {
        return imgOriginal;
    }

    public void setImgOriginal(String imgOriginal) {
        this.imgOriginal = imgOriginal;
    }

    public String getImgMedium() {
        return imgMedium;
    }

    public void setImgMedium(String imgMedium) {
        this.imgMedium = imgMedium;
    }

    public String getImgLarge() {
        return imgLarge;
    }

    public void setImgLarge(String imgLarge) {
        this.imgLarge = imgLarge;
    }

    public String getImgSmall() {
        return imgSmall;
    }

    public void setImgSmall(String imgSmall) {
        this.imgSmall = imgSmall;
    }

    public String getImgSquare() {
        return imgSquare;
    }

    public void setImgSquare(String imgSquare) {
        this.imgSquare = imgSquare;
    }

    public String getImgThumb() {
        return imgThumb;
    }

    public void setImgThumb(String imgThumb) {
        this.imgThumb = imgThumb;
    }
}
