/*
 * Holds a member's profile fields and keeps the avatar and the background image each in two forms:
 * a UserPhoto object marked @Transient, and its JSON string. Every photo accessor converts between
 * the two with the Gson instance from SportApplication.getInstance(). Setting an object writes
 * both forms at once, and reading fills whichever form is missing from the other.
 */
package cn.galbezo.sports.entity.response.domain;

import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sportslibrary.util.xutilsdb.db.annotation.Transient;

import com.google.gson.Gson;

import java.io.Serializable;

public class BasicMember implements Serializable {

    private int id;
    private String mid;
    private String juqiuID;
    private String nickName;
    private String city;
    private String loveBalls;
    private String points;
    private String profession;
    private String sex;
    /**
     * JSON form of userPhoto, written by setUserPhoto, by setUserPhotoString, or lazily by
     * getUserPhotoString.
     */
    private String userPhotoString;

    @Transient
    private UserPhoto userPhoto;

    private String userBgString;
    @Transient
    private UserPhoto userBg;


    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getJuqiuID() {
        return juqiuID;
    }

    public void setJuqiuID(String juqiuID) {
        this.juqiuID = juqiuID;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLoveBalls() {
        return loveBalls;
    }

    public void setLoveBalls(String loveBalls) {
        this.loveBalls = loveBalls;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public UserPhoto getUserPhoto() {
        // Parses only while the cached object is null. A null string makes Gson return null, so
        // the parse is tried again on the next call. A later setUserPhotoString does not replace
        // an object that is already cached.
        if(userPhoto == null){
            Gson gson = SportApplication.getInstance().getGson();
            userPhoto = gson.fromJson(userPhotoString,UserPhoto.class);
        }
        return userPhoto;
    }

    public String getUserPhotoString() {
        // A null or empty string is rebuilt from the object. If the object is also null, Gson
        // writes the text "null", which is then kept and later parses back to null.
        if(userPhotoString == null || "".equals(userPhotoString)){
            Gson gson = SportApplication.getInstance().getGson();
            userPhotoString = gson.toJson(userPhoto);
        }
        return userPhotoString;
    }

    public void setUserPhotoString(String userPhotoString) {
        this.userPhotoString = userPhotoString;
    }

    public void setUserPhoto(UserPhoto userPhoto) {
        this.userPhoto = userPhoto;
        // Writing the string here keeps both forms in step, so a later getUserPhotoString returns
        // this photo rather than an older one.
        Gson gson = SportApplication.getInstance().getGson();
        setUserPhotoString(gson.toJson(userPhoto));
    }

    public UserPhoto getBgPhoto() {
        if(userBg == null){
            Gson gson = SportApplication.getInstance().getGson();
            userBg = gson.fromJson(userBgString,UserPhoto.class);
        }
        return userBg;
    }

    public String getUserBgString() {
        if(userBgString == null || "".equals(userBgString)){
            Gson gson = SportApplication.getInstance().getGson();
            userBgString = gson.toJson(userBg);
        }
        return userBgString;
    }

    public void setUserBgString(String userBgString) {
        this.userBgString = userBgString;
    }

    /**
     * The background accessors are named getBgPhoto and setBgPhoto but work on userBg and
     * userBgString exactly as the avatar pair does.
     */
    public void setBgPhoto(UserPhoto bgPhoto) {
        this.userBg = bgPhoto;
        Gson gson = SportApplication.getInstance().getGson();
        setUserBgString(gson.toJson(userBg));
    }
}
