/*
 * Describes one item in a share popup: an icon resource, label text, an item type and the click
 * listener to run. The three-argument constructor gives the item type 0 (OTHER_ITEM), so a share
 * item needs SHARE_ITEM (1) passed explicitly.
 */
package cn.galbezo.sports.entity;

import android.view.View;

import java.io.Serializable;

public class SharePopupWindowEntity implements Serializable {

    private int iconRes;
    private String lableString;
    private int itemType;//0：other item 1：share item;
    /**
     * Held as given and handed out by getOnClickListener to whatever view displays this item.
     */
    private View.OnClickListener onClickListener;

    /**
     * These codes match the note on itemType; the three-argument constructor passes the literal 0,
     * which equals OTHER_ITEM.
     */
    public static int SHARE_ITEM = 1;
    public static int OTHER_ITEM = 0;

    public SharePopupWindowEntity() {

    }

    public SharePopupWindowEntity(int iconRes, String lableString, int itemType, View.OnClickListener onClickListener) {
        this.iconRes = iconRes;
        this.lableString = lableString;
        this.itemType = itemType;
        this.onClickListener = onClickListener;
    }

    public SharePopupWindowEntity(int iconRes, String lableString, View.OnClickListener onClickListener) {
        this(iconRes, lableString, 0, onClickListener);
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public String getLableString() {
        return lableString;
    }

    public void setLableString(String lableString) {
        this.lableString = lableString;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
