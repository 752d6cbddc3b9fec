/*
 * Declares a single no-argument callback that implementers run to refresh their page.
 */
package cn.galbezo.sports.activity;

public interface RefreshPageCallBack {
	// 刷新页面
	public void refreshPage();
}
