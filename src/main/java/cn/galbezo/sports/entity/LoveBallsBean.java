package cn.galbezo.sports.entity;

/**
 * A ball type: its tag as the server knows it (e.g. "BASK"), its name, its icon and the name of the
 * drawable the preference screen shows for it.
 */
public class LoveBallsBean {

    private String tag;
    private String name;
    private int resId;
    private String prefResId;

    public LoveBallsBean(String tag, String name, int resId, String prefResId) {
        this.tag = tag;
        this.name = name;
        this.resId = resId;
        this.prefResId = prefResId;
    }

    public String getTag() {
        return tag;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    public String getPrefResId() {
        return prefResId;
    }
}
