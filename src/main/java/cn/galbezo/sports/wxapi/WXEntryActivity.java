/*
 * Receives WeChat SDK callbacks for this app: onCreate builds an IWXAPI and hands it the launching
 * intent, and the SDK then calls back onReq or onResp on this activity. For an authorization
 * response, checkResult forwards either the returned token or a fixed code string to
 * ShareWeixinHelper, and the activity closes itself once any response has been handled.
 */
package cn.galbezo.sports.wxapi;

import android.app.Activity;
import android.os.Bundle;

import cn.galbezo.sports.util.ShareWeixinHelper;
import cn.galbezo.sports.util.ToastUtil;

import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
	private IWXAPI api;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	    api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
	    // handleIntent must run after api is created, since it dispatches the intent's request or
	    // response back to this object's onReq or onResp.
	    api.handleIntent(getIntent(), this);
		
	}

	@Override
	public void onReq(BaseReq req) {
		ToastUtil.getInstance().showShort(req.toString());
	}

	@Override
	public void onResp(BaseResp resp) {
		switch (resp.getType()) {
		case 1: // SendAuth response
			checkResult(resp);
		}
		// Runs for every response type, not only auth responses, so the activity never stays on
		// screen after a reply.
		finish(); 
	}
	
	/**
	 * Each branch makes exactly one getWeixinToken call, so the helper hears one outcome per
	 * response; the return value is true only for ERR_OK.
	 */
	public boolean checkResult(BaseResp resp) {
		boolean succeeded = false;
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			ShareWeixinHelper.getInstance(this).getWeixinToken("1");//"发送被拒绝";
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			ShareWeixinHelper.getInstance(this).getWeixinToken("2");//"发送取消";
			break;
		case BaseResp.ErrCode.ERR_OK:

			// The cast relies on the response being an auth response, which onResp ensures by
			// calling this only for type 1.
			SendAuth.Resp newResp = ((SendAuth.Resp) resp);
			ShareWeixinHelper.getInstance(this).getWeixinToken(newResp.token);

			succeeded = true;
			break;
		default:
			ShareWeixinHelper.getInstance(this).getWeixinToken("0");//"发送返回";
			break;
		}

		return succeeded;
	}

}
