package cn.galbezo.sports.config;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.LoveBallsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The ball types the app knows. A member's balls travel as their tags joined by "|", e.g.
 * "BASK|TENN". Each type has one LoveBallsBean, so the same tag always gives the same bean.
 */
public class LoveBallsConfig {

    private static final List<LoveBallsBean> DATA_LIST = new ArrayList<LoveBallsBean>();
    /**
     * Tag to icon resource.
     */
    private static final Map<String, Integer> DATA = new HashMap<String, Integer>();

    static {
        add("BASK", "篮球", R.mipmap.icon_ball_bask);
        add("FOOT", "足球", R.mipmap.icon_ball_foot);
        add("VOLL", "排球", R.mipmap.icon_ball_voll);
        add("TENN", "网球", R.mipmap.icon_ball_tenn);
        add("BILL", "桌球", R.mipmap.icon_ball_bill);
        add("PING", "乒乓球", R.mipmap.icon_ball_ping);
        add("BADM", "羽毛球", R.mipmap.icon_ball_badm);
        add("GOLF", "高尔夫", R.mipmap.icon_ball_golf);
    }

    /**
     * The preference screen finds the drawable by name, like its job icons
     * (check_style_job_type_N): check_style_ball_type_ and the tag in lower case.
     */
    private static void add(String tag, String name, int resId) {
        DATA_LIST.add(new LoveBallsBean(tag, name, resId, "check_style_ball_type_" + tag.toLowerCase()));
        DATA.put(tag, resId);
    }

    /**
     * All types in display order; a new list each call, holding the shared beans.
     */
    public static List<LoveBallsBean> getDataList() {
        return new ArrayList<LoveBallsBean>(DATA_LIST);
    }

    /**
     * Tag to icon resource; an unknown tag maps to null.
     */
    public static Map<String, Integer> getData() {
        return DATA;
    }

    /**
     * The bean of a tag, or null for an unknown tag.
     */
    public static LoveBallsBean getLoveBallBean(String tag) {
        for (LoveBallsBean bean : DATA_LIST) {
            if (bean.getTag().equals(tag)) {
                return bean;
            }
        }
        return null;
    }

    /**
     * The name of a tag, or "" for an unknown tag.
     */
    public static String getLoveBallName(String tag) {
        LoveBallsBean bean = getLoveBallBean(tag);
        return bean == null ? "" : bean.getName();
    }

    /**
     * The icon of a tag, or 0 (no image) for an unknown tag.
     */
    public static int getLoveBallResId(String tag) {
        LoveBallsBean bean = getLoveBallBean(tag);
        return bean == null ? 0 : bean.getResId();
    }

    /**
     * The tag of a name, or "" when no type has that name (e.g. "不限", any).
     */
    public static String getLoveBallTag(String name) {
        for (LoveBallsBean bean : DATA_LIST) {
            if (bean.getName().equals(name)) {
                return bean.getTag();
            }
        }
        return "";
    }
}
