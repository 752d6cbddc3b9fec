/*
 * Reorders items by their key's first character. Items whose key starts with an uppercase ASCII
 * letter are sorted by full key, and all other items keep their input order and come first,
 * followed by the sorted letter items.
 */
package cn.galbezo.sports.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ListOrderHelper {

    public static <T extends OrderInterface> List<T> orderList(List<T> list) {
        List<T> charList = new ArrayList<T>();
        List<T> numberList = new ArrayList<T>();
        for (T l : list) {
            // An empty key makes substring throw; a key like "b2" or "3x" counts as non-letter.
            if (l.getOrderByKey().substring(0,1).matches("[A-Z]")) {
                charList.add(l);
            } else {
                numberList.add(l);
            }
        }
        Collections.sort(charList, new Comparator<T>() {
            @Override
            public int compare(T o1, T o2) {
                return o1.getOrderByKey().compareTo(o2.getOrderByKey());
            }
        });
        // numberList becomes the result, so the non-letter items lead.
        numberList.addAll(charList);
        return numberList;
    }

    public interface OrderInterface {
        String getOrderByKey();
    }

}
