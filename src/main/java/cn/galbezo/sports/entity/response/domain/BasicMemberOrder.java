/*
 * Holds an order and three nested objects (time slot, player and member), each paired with a JSON
 * string copy. init() serialises every non-null object into its string. The nested getters parse
 * from the string whenever it is non-empty, so the string wins over the object. The setters touch
 * only the object, so after setting one, call init() before reading it back, or the getter returns
 * the older string's value.
 */
package cn.galbezo.sports.entity.response.domain;

import android.text.TextUtils;
import android.util.Log;

import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sportslibrary.util.xutilsdb.db.annotation.Transient;

import com.google.gson.Gson;

public class BasicMemberOrder {

    private int id;
    /**
     * Starts at -1 rather than 0 until a status is set.
     */
    private int orderStatus = -1;
    private String address;
    private String mId;
    private int siftType;
    private String orderCode;
    private String place;
    private int totalPrice;
    private String createOrderTime;
    //嵌套对象
    @Transient
    private PlayerDateTime playerDatetime;
    private String playerDatetimeString;

    @Transient
    private SimplePlayer simplePlayer;
    private String simplePlayerString;


    @Transient
    private BasicMember basicMember;
    private String basicMemberString;


    public void init() {
        Gson gson = SportApplication.getInstance().getGson();
        // Null objects are skipped, so their existing strings are left as they were.
        if(playerDatetime != null){
            playerDatetimeString = gson.toJson(playerDatetime);
        }
        if(simplePlayer != null){
            simplePlayerString = gson.toJson(simplePlayer);
        }
        if(basicMember != null){
            basicMemberString = gson.toJson(basicMember);
        }
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public int getSiftType() {
        return siftType;
    }

    public void setSiftType(int siftType) {
        this.siftType = siftType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BasicMember getBasicMember() {
        // Parses on every call, so each call returns a fresh instance and edits made to an earlier
        // one are not seen here. The object field is returned as it is only when the string is
        // null or empty.
        if(!TextUtils.isEmpty(basicMemberString)){
            Gson gson = SportApplication.getInstance().getGson();
            basicMember = gson.fromJson(basicMemberString,BasicMember.class);
            return  basicMember;
        }
        return basicMember;
    }

    /**
     * Leaves basicMemberString unchanged; init() is what copies the new object into it.
     */
    public void setBasicMember(BasicMember basicMember) {
        this.basicMember = basicMember;
    }

    public SimplePlayer getSimplePlayer() {
        // Logs the raw string at error level, with an empty tag, on every call.
        Log.e("","getSimplePlayer ------------------>"+simplePlayerString);
        if(!TextUtils.isEmpty(simplePlayerString)){
            Gson gson = SportApplication.getInstance().getGson();
            simplePlayer = gson.fromJson(simplePlayerString,SimplePlayer.class);
            return simplePlayer;
        }
        return simplePlayer;
    }

    public void setSimplePlayer(SimplePlayer simplePlayer) {
        this.simplePlayer = simplePlayer;
    }

    public PlayerDateTime getPlayerDatetime() {
        if(!TextUtils.isEmpty(playerDatetimeString)){
            Gson gson = SportApplication.getInstance().getGson();
            playerDatetime = gson.fromJson(playerDatetimeString,PlayerDateTime.class);
            return  playerDatetime;
        }
        return playerDatetime;
    }

    /**
     * Like the other two nested setters, this leaves playerDatetimeString unchanged.
     */
    public void setPlayerDatetime(PlayerDateTime playerDatetime) {
        this.playerDatetime = playerDatetime;
    }


    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(int totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getCreateOrderTime() {
        return createOrderTime;
    }

    public void setCreateOrderTime(String createOrderTime) {
        this.createOrderTime = createOrderTime;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
