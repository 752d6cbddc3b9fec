/*
 * Holds the intent extra keys shared by the login and registration screens, plus the SMS type
 * values "1", "2" and "3". ForgetPasswordActivity compares SMS types against these values with
 * equals.
 */
package cn.galbezo.sports.activity.login_register;

public class LoginConfig
{
    public final static String USER_NAME = "user_name";
    public final static String USER_PASSWORD = "user_password";
    public final static String SMS_CODE = "user_code";
    public final static String ORTHER_PLATFORM = "3";
    public final static String REGISTER_USER = "1";
    public final static String FORGET_PASSWORD = "2";
    public final static String SMS_TYPE = "sms_type";
    public final static String PLATFORM_TYPE = "platform_type";
    public final static String OPEN_ID = "open_id";
    public final static String THIRD_USER_INFO = "third_user_info";
}
