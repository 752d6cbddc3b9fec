/*
 * Collects an account holder's name and an account, checks them locally and asks the server to
 * bind the account for cash. confirmInfo first rejects any empty field. It then validates the
 * account as an e-mail when it contains '@' and as a mobile number otherwise, and only then calls
 * RequestCentre.bindCashAccount. On success the caller gets RESULT_CODE and the screen finishes;
 * on failure the server's error message is shown and the screen stays open.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sportslibrary.util.CharsetUtils;

public class BindAliPayActivity extends SportsBaseActivity {

    /**
     * Result code passed to setResult after a successful bind, so the caller can tell this
     * screen's result apart.
     */
    public static final int RESULT_CODE = 2;

    @InjectView(R.id.editText_name)
    EditText editTextName;
    @InjectView(R.id.editText_account)
    EditText editTextAccount;
    @InjectView(R.id.textView_confirm)
    TextView textViewConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_bind_alipay);
        setTitleName("绑定支付宝");
    }

    @OnClick(R.id.textView_confirm)
    void confirmInfo() {
        String name = editTextName.getText().toString();
        String account = editTextAccount.getText().toString();
        Log.e("", "confirmInfo ----------->" + account.indexOf("@"));
        Log.e("", "confirmInfo ----------->" + account.indexOf("@"));
        // The completeness check comes first, so a blank account shows the fill-in message rather
        // than the format message.
        if (TextUtils.isEmpty(name)||TextUtils.isEmpty(account)) {
            showShortToastMessage("请将账号信息填写完整");
            return;
        }
        // An account containing '@' is checked as an e-mail, otherwise as a mobile number
        if (account.indexOf("@")>=0) {
            if (!CharsetUtils.isEmailNO(account)) {
                showShortToastMessage("账号格式不正确");
                return ;
            }
        }else if (!CharsetUtils.isMobileNO(account)) {
                showShortToastMessage("账号格式不正确");
                return;

        }
        RequestCentre.getInstance().bindCashAccount(name, account, "1", new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                // The server's result decides the outcome: success closes the screen, and any
                // other result keeps it open with the returned error text.
                if (baseResultBean.getResult().isSuccess()) {
                    Intent mintent = new Intent();
                    setResult(RESULT_CODE, mintent);
                    finish();
                }else {
                    showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                }
            }
        });

    }
}
