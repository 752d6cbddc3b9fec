/*
 * Wraps another SportCallback so that a pull-to-refresh layout stops its indicator after each
 * response, whether data arrived or the request failed. A failure also shows a
 * network-disconnected toast before it is passed to the wrapped callback.
 */
package cn.galbezo.sports.request.demo;

import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.ToastUtil;

import com.pulltorefresh.lib.PullToRefreshLayout;

/**
 * 网络请求回调类
 *
 */
public class SportRefreshCallback<T> extends SportCallback<T>{

	private SportCallback<T> sportCallback;
	private PullToRefreshLayout pullToRefreshLayout;
	
	public SportRefreshCallback(SportCallback<T> sportCallback, PullToRefreshLayout pullToRefreshLayout) {
		this.sportCallback = sportCallback;
		this.pullToRefreshLayout = pullToRefreshLayout;
	}
	
	@Override
	public void getCallbackData(T data) {
		sportCallback.getCallbackData(data);
		closePullToRefreshLayout();
	}
	
	@Override
	public void onFailure(){
		ToastUtil.getInstance().showShort("网络连接断开，请检查网络环境");
		sportCallback.onFailure();
		closePullToRefreshLayout();
	}
	
	/**
	 * Checks load-more before refresh, so at most one finish call is made per response, and a null
	 * layout makes this do nothing.
	 */
	public void closePullToRefreshLayout(){
		if(pullToRefreshLayout != null){
			if(pullToRefreshLayout.isLoading()){
				pullToRefreshLayout.loadmoreFinish(0);
			}else if(pullToRefreshLayout.isRefreshing()){
				pullToRefreshLayout.refreshFinish(0);
			}
		}
	}
	
}
