/*
 * Performs the same login check as CheckHelper, but reads state from the SportApplication
 * singleton instead of a Context. Member info comes from the application object and tokens from
 * its shared SharedPreferencesUtils. checkUserLoginStatus returns null when the user token is
 * missing or expired or no member is held, and can redirect to the sign-in screen.
 */
package cn.galbezo.sports.util;

import android.app.Activity;

import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.domain.JuQiuToken;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

/**
 * 验证TOKEN辅助类
 */
public class CheckLoginUtil {

	/*--------------------------------------------------------------*/
	/**
	 * 验证用户登录是否存在
	 * 
	 * @param context
	 * @param isShowSignMain 登录失败，是否自动加载登录页面
	 * @return 回复用户信息 用户登录成功  null  登录失败
	 */
	public static MemberInfo checkUserLoginStatus(boolean isShowSignMain, final Activity context) {
		SportApplication apply = SportApplication.getInstance();
		MemberInfo memberInfo = apply.getUserInfo();
		
		// The token is checked first; a held MemberInfo alone is not enough to count as logged in.
		if( checkLoginIsExpired( "use_token" ) || memberInfo == null){

			if( isShowSignMain ){
				// The Activity is used only here, to start the sign-in screen, with an empty
				// string as the second argument.
				UserLoginController.getInstance().gotoSignMainAcyivities(context, "");
			}
			
			memberInfo = null;
		}
		
		return memberInfo;
	}
	
	public static boolean checkLoginIsExpired( String tokenKey ) {
		JuQiuToken token = getToken(tokenKey);
		// A missing token means expired; otherwise DateHelper decides from the expiry time.
		return token == null || "".equals(token) ? 
				true : DateHelper.checkDataExpired(token.getExpiryTime());
	}
	
	public static JuQiuToken getToken( String tokenString ){
		SportApplication spApplication = SportApplication.getInstance();
		SharedPreferencesUtils sharedPreferencesUtils = spApplication.getSharedPreferencesUtils();
		
		JuQiuToken juQiuToken = null;
		// Only "use_token" and "device_token" are read; any other key returns null.
		if( "use_token".equals(tokenString) ){
			juQiuToken = sharedPreferencesUtils.readObjectToSharedPreferences(
					"use_token", JuQiuToken.class);
		}else if( "device_token".equals(tokenString) ){
			juQiuToken = sharedPreferencesUtils.readObjectToSharedPreferences(
					"device_token", JuQiuToken.class); 
		}
		
		return juQiuToken;
	} 

}
