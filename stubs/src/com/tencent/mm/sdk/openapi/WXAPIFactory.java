// Stand-in for the WeChat SDK's WXAPIFactory: a plain WeChat that is always there. As the real
// app-to-app flow does, it answers a request by starting the app's <package>.wxapi.WXEntryActivity
// (on the main looper), whose handleIntent gives the answer to its handler: a sign-in answers with
// a code that stands for the account of the system property sports.signin.weixin ("openid,nickname"):
// "wxcode." and its openid, which the API server replacement exchanges on the WeChat open-API paths;
// or as cancelled (ERR_USER_CANCEL) when it is unset; a share answers ERR_OK.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class WXAPIFactory {
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInApi(context.getApplicationContext());
    }

    private static class StandInApi implements IWXAPI {
        private static final String TYPE = "_wxapi_command_type", ERR = "_wxapi_baseresp_errcode",
                TRANSACTION = "_wxapi_baseresp_transaction", TOKEN = "_wxapi_sendauth_resp_token",
                STATE = "_wxapi_sendauth_resp_state";
        private final Context context;

        StandInApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            return true;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            final Intent answer = new Intent().setClassName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(TYPE, req.getType()).putExtra(TRANSACTION, req.transaction).putExtra(ERR, BaseResp.ErrCode.ERR_OK);
            if (req instanceof SendAuth.Req) {
                String account = System.getProperty("sports.signin.weixin");
                if (account == null || account.trim().length() == 0) {
                    answer.putExtra(ERR, BaseResp.ErrCode.ERR_USER_CANCEL);
                } else {
                    answer.putExtra(TOKEN, "wxcode." + account.split(",", 2)[0].trim());
                }
                answer.putExtra(STATE, ((SendAuth.Req) req).state);
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    context.startActivity(answer);
                }
            });
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(TYPE)) return false;
            BaseResp resp;
            if (intent.getIntExtra(TYPE, 0) == 1) {
                SendAuth.Resp auth = new SendAuth.Resp();
                auth.token = intent.getStringExtra(TOKEN);
                auth.state = intent.getStringExtra(STATE);
                resp = auth;
            } else {
                resp = new SendMessageToWX.Resp();
            }
            resp.errCode = intent.getIntExtra(ERR, BaseResp.ErrCode.ERR_COMM);
            resp.transaction = intent.getStringExtra(TRANSACTION);
            handler.onResp(resp);
            return true;
        }
    }
}
