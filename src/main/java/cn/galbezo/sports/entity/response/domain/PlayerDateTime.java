/*
 * Serializable bean for one slot of a time table. The date and times are kept as the strings given
 * and are never parsed or checked here. The booked order is held by reference, and all state is
 * set and read through plain accessors.
 */
package cn.galbezo.sports.entity.response.domain;

import java.io.Serializable;

/**
 * One slot of a player's time table: a day ("yyyy-MM-dd"), either a time span ("HH:mm") or
 * the parts of the day, and the order booked in it, if any.
 */
public class PlayerDateTime implements Serializable {

    private static final long serialVersionUID = -3301284470651829114L;
    private String beginDate;
    private String beginTime;
    private String endTime;
    /**
     * The three part-of-day flags are independent booleans, all false by default. Nothing here
     * stops several being set at once, or keeps them in line with beginTime and endTime.
     */
    private boolean morning;
    private boolean afternoon;
    private boolean night;
    /**
     * The setter stores the given BasicMemberOrder reference; a slot nobody booked keeps null.
     */
    private BasicMemberOrder basicMemberOrder;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isMorning() {
        return morning;
    }

    public void setMorning(boolean morning) {
        this.morning = morning;
    }

    public boolean isAfternoon() {
        return afternoon;
    }

    public void setAfternoon(boolean afternoon) {
        this.afternoon = afternoon;
    }

    public boolean isNight() {
        return night;
    }

    public void setNight(boolean night) {
        this.night = night;
    }

    public BasicMemberOrder getBasicMemberOrder() {
        return basicMemberOrder;
    }

    public void setBasicMemberOrder(BasicMemberOrder basicMemberOrder) {
        this.basicMemberOrder = basicMemberOrder;
    }
}
