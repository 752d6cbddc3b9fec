/*
 * Contract for an object that creates a Weibo SDK SsoHandler on request.
 */
package cn.galbezo.sports.activity.home;

import com.sina.weibo.sdk.auth.sso.SsoHandler;

public interface OnShareSinaListener {
    SsoHandler createrSinaSsoHandler();
}
