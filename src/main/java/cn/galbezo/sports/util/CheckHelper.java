/*
 * Checks login state from values stored in SharedPreferences through a Context. getToken reads a
 * JuQiuToken under one of two known keys, and checkLoginIsExpired treats a missing token as
 * expired and otherwise lets DateHelper judge its expiry time. checkUserLoginStatus combines that
 * user-token check with the stored MemberInfo and can open the login screen when either check
 * fails.
 */
package cn.galbezo.sports.util;

import android.content.Context;

import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sports.entity.response.domain.JuQiuToken;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

/**
 * 验证辅助类
 */
public class CheckHelper {
	/**
	 * 验证用户TOKEN  <br/>
	 * 返回ture 已过期 ,false验证正常
	 * 
	 * @param context
	 * @return true 已过去验证  false 正常
	 */
	public static boolean checkLoginIsExpired(Context context, String tokenString){
		JuQiuToken juQiuToken = getToken(context, tokenString);
		
		// A null token counts as expired, so a user with no saved token is treated as logged out.
		return juQiuToken == null || "".equals( juQiuToken )
				? true : DateHelper.checkDataExpired(juQiuToken.getExpiryTime() );
	}
	
	public static JuQiuToken getToken( Context context, String tokenString ){
		SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils
				.getInstance(context);
		
		JuQiuToken juQiuToken = null;
		// Any key other than these two literals leaves the token null, which checkLoginIsExpired
		// reads as expired.
		if( "use_token".equals(tokenString) ){
			juQiuToken = sharedPreferencesUtils.readObjectToSharedPreferences(
					"use_token", JuQiuToken.class);
		}else if( "device_token".equals(tokenString) ){
			juQiuToken = sharedPreferencesUtils.readObjectToSharedPreferences(
					"device_token", JuQiuToken.class); 
		}
		
		return juQiuToken;
	} 
	
	/**
	 * 验证用户登录， 重载<br/>
	 * 1. 用户是否登录 null-未登录， 非null-登录<br/>
	 * 2. 用户登录是否过期 true-过期。 false-正常<br/>
	 * 
	 * @param context
	 * @return MemberInfo null-未登录 or 登录过期， 非null 登录未过期
	 */
	public static MemberInfo checkUserLoginStatus(Context context,
			boolean isShowLoginMainActivity) {
		SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils
				.getInstance(context);
		
		MemberInfo memberInfo = sharedPreferencesUtils.readObjectToSharedPreferences(MemberInfo.class);
		// Both checks must pass: a saved MemberInfo without a live user token still yields null,
		// and so does a live token without a MemberInfo.
		if( checkLoginIsExpired(context, "use_token") || memberInfo == null ){
			if( isShowLoginMainActivity )
				UserLoginController.getInstance().gotoLoginAcyivities(context);
			
			// Cleared so callers get null for every failed check, even when member data was on
			// disk.
			memberInfo = null;
		}
 
		return memberInfo;
	}
	
	/**
	 * 验证用户登录
	 * 
	 * @param context
	 * @return MemberInfo null-未登录 or 登录过期， 非null 登录未过期
	 */
	public static MemberInfo checkUserLoginStatus(Context context){
		// Quiet variant: never opens the login screen.
		return checkUserLoginStatus(context, false);
	}
}
