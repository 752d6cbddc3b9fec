package cn.galbezo.sportslibrary.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * String checks for the forms (mobile, e-mail, ID card, QQ) and the MD5 the server expects for
 * passwords.
 */
public class CharsetUtils {

    /**
     * 32 位小写十六进制 MD5，例如 "123456" 得到 "e10adc3949ba59abbe56e057f20f883e"。
     */
    public static String getStringBy32vBitMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder builder = new StringBuilder();
            for (byte b : digest) {
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * 中国大陆手机号：1 开头的 11 位数字，第二位 3 到 9。
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean isEmailNO(String email) {
        return email != null && email.matches("[\\w.%+-]+@[\\w-]+(\\.[\\w-]+)*\\.[A-Za-z]{2,}");
    }

    /**
     * 15 位数字，或 17 位数字加一位数字或 X。
     */
    public static boolean isIdCard(String idCard) {
        return idCard != null && idCard.matches("\\d{15}|\\d{17}[\\dXx]");
    }

    /**
     * QQ 号：不以 0 开头的 5 到 11 位数字。
     */
    public static boolean isqqNum(String qq) {
        return qq != null && qq.matches("[1-9]\\d{4,10}");
    }
}
