/*
 * Plain holder for share content: each field is set and read as is, with no checks, and every
 * field starts as null.
 */
package cn.galbezo.sportslibrary.entity;

import android.graphics.Bitmap;

/**
 * What one share carries: title, description, link, picture (url and bitmap) and the app name.
 */
public class ShareEntity {
    private String shareTitle;
    private String shareDesc;
    private String shareUrl;
    /**
     * A picture can be given as a URL here or as a bitmap below; both may be set, and nothing here
     * prefers one over the other.
     */
    private String shareImageUrl;
    private Bitmap shareImageBitmap;
    private String appName;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareDesc() {
        return shareDesc;
    }

    public void setShareDesc(String shareDesc) {
        this.shareDesc = shareDesc;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    public Bitmap getShareImageBitmap() {
        return shareImageBitmap;
    }

    public void setShareImageBitmap(Bitmap shareImageBitmap) {
        this.shareImageBitmap = shareImageBitmap;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }
}
