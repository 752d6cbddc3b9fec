package cn.galbezo.sports.entity;

/**
 * One cell of a time table grid: its time ("HH:mm", or a part of the day such as "上午") and
 * its state code.
 */
public class TimeTempEntity {

    private String time;
    private int type;

    public TimeTempEntity(String time, int type) {
        this.time = time;
        this.type = type;
    }

    public String getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
