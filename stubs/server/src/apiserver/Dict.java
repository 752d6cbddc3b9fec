/*
 * Part of the replacement for the app's API server: module "dict" (areas and hot cities from
 * data.json with their data version, an area's sub-areas, typed dictionaries such as type "c",
 * the education levels).
 */
package apiserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class Dict {

    /** All areas (provinces, cities, the municipalities' districts); none when the app has this version. */
    public static Object getAreaList(Req r) {
        String version = Store.data.get("dataVersion").getAsString();
        List<Object> areas = new ArrayList<Object>(), hot = new ArrayList<Object>();
        if (!version.equals(r.str("version"))) {
            for (JsonElement e : Store.dataArray("areas")) {
                areas.add(e);
            }
            for (JsonElement id : Store.dataArray("hotCities")) {
                for (JsonElement e : Store.dataArray("areas")) {
                    if (e.getAsJsonObject().get("id").getAsLong() == id.getAsLong()) {
                        hot.add(e);
                    }
                }
            }
        }
        return Store.map("areas", areas, "hotCities", hot, "dataVersion", version);
    }

    /** The areas one level below the given one (a city's districts). */
    public static Object getAreaListById(Req r) {
        long id = (long) r.number("id", -1);
        List<Object> areas = new ArrayList<Object>();
        for (String key : new String[]{"areas", "districts"}) {
            for (JsonElement e : Store.dataArray(key)) {
                JsonElement parent = e.getAsJsonObject().get("parent");
                if (parent != null && parent.getAsLong() == id) {
                    areas.add(e);
                }
            }
        }
        return Store.map("areas", areas);
    }

    public static Object sportTypeList(Req r) {
        JsonElement list = Store.data.getAsJsonObject("sportTypes").get(r.str("type"));
        if (list == null) {
            throw new ApiServer.Fail(ApiServer.NOT_FOUND, "没有该类型");
        }
        return Store.map("sportTypes", list);
    }
}
