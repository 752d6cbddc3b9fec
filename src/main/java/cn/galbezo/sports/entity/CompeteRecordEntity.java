/*
 * A plain data holder for a match record with mid, abId and requestTime strings, each with a
 * getter and setter.
 */
package cn.galbezo.sports.entity;

public class CompeteRecordEntity {
    /**
     * id has no getter or setter in this class.
     */
    private int id;
    private String mid, abId, requestTime;

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public String getAbId() {
        return abId;
    }

    public void setAbId(String abId) {
        this.abId = abId;
    }

    public String getRequestTime() {
        return requestTime;
    }

    public void setRequestTime(String requestTime) {
        this.requestTime = requestTime;
    }
}
