/*
 * Describes one sport type: a string id, a name, an English name, an icon string and an int orders
 * value. It declares a fixed serialVersionUID for Java serialization.
 */
package cn.galbezo.sports.entity.response.domain;

import cn.galbezo.sports.entity.response.base.BaseDoMain;

public class SportType extends BaseDoMain {

    private static final long serialVersionUID = 2501953806372972073L;

    private String sportTypeID;
    private String sportTypeName;
    /**
     * Stored as given; no ordering is applied in this class.
     */
    private int orders;
    /**
     * The field name is spelled sportTypeyEnName, and the accessors match it, so field-based JSON
     * uses that exact key.
     */
    private String sportTypeyEnName;
    private String sportTypeIcon;

    public String getSportTypeID() {
        return sportTypeID;
    }

    public void setSportTypeID(String sportTypeID) {
        this.sportTypeID = sportTypeID;
    }

    public String getSportTypeName() {
        return sportTypeName;
    }

    public void setSportTypeName(String sportTypeName) {
        this.sportTypeName = sportTypeName;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public String getSportTypeyEnName() {
        return sportTypeyEnName;
    }

    public void setSportTypeyEnName(String sportTypeyEnName) {
        this.sportTypeyEnName = sportTypeyEnName;
    }

    public String getSportTypeIcon() {
        return sportTypeIcon;
    }

    public void setSportTypeIcon(String sportTypeIcon) {
        this.sportTypeIcon = sportTypeIcon;
    }
}
