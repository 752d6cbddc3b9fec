/*
 * Joins the QQ and Weibo listener interfaces into one type.
 */
package cn.galbezo.sports.util;

import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.tencent.tauth.IUiListener;

public interface ShareListener extends IUiListener, WeiboAuthListener {

}
