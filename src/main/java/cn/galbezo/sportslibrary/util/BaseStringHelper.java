/*
 * Treats a string as blank when it is null, only whitespace, or exactly the text "null".
 */
package cn.galbezo.sportslibrary.util;

public class BaseStringHelper {

    public static boolean isBlank(String charSequence) {
        if (charSequence==null||charSequence.trim().length()==0||"null".equals(charSequence)) {
            return true;
        }
        return false;
    }
}
