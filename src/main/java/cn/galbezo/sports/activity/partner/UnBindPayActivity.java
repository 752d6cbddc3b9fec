/*
 * Shows the player's bound cash account and lets them unbind it. onCreate shows a progress view
 * and requests the cash accounts. On success it puts the first account's number in the account
 * text; otherwise it swaps the background to the no-data image and hides the info row. Tapping
 * unbind opens a confirm dialog. After a confirmed, successful unbind the screen returns result
 * code 2 and closes, and WithDrawActivity takes that as the signal to reload its account state.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.PlayerCashAccountBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;

public class UnBindPayActivity extends SportsBaseActivity {


    public static final String ACCOUNTS = "accounts";

    @InjectView(R.id.textView_unBind)
    TextView textViewUnBind;
    @InjectView(R.id.textView_account)
    TextView textViewAccount;
    @InjectView(R.id.relativelayout_info)
    RelativeLayout relativelayoutInfo;
    @InjectView(R.id.linearLayout_bg)
    LinearLayout linearLayoutBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_unbind_pay);
        setTitleName("解除绑定");

        showProgressView();

        RequestCentre.getInstance().getPlayerCashAccounts(new SportCallback<PlayerCashAccountBean>() {
            @Override
            public void getCallbackData(PlayerCashAccountBean playerCashAccountBean) {
                // The progress view is replaced by the content whether or not the request
                // succeeded.
                showContentView();
                if (playerCashAccountBean.getResult().isSuccess()){
                    textViewAccount.setText(playerCashAccountBean.getPlayerCashAccount().get(0).getAccountNumber());
                }else{
                    linearLayoutBg.setBackgroundResource(R.drawable.background_no_data);
                    relativelayoutInfo.setVisibility(View.GONE);
                }

            }
        });
    }

    @OnClick({R.id.textView_unBind,R.id.relativelayout_info})
    void doClick(View view ){
        // The info row is also routed here but has no case, so tapping it does nothing.
        switch (view.getId()){
            case R.id.textView_unBind:
                doUnbindPlay();
                break;
        }
    }

    public void doUnbindPlay(){
        SimpleDialog dialog = new SimpleDialog(mContext);
        dialog.setTitle("是否确认解除该账户");
        dialog.show();
        // The listener is attached after show(); it only has to be in place before the user taps a
        // button.
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onClick(int clickTag) {
                // Only the confirm button (tag 2) sends the request; cancel unbinds nothing.
                if (clickTag != 2) {
                    return;
                }
                RequestCentre.getInstance().unBindCashAccount("1", new SportCallback<BaseResultBean>() {
                    @Override
                    public void getCallbackData(BaseResultBean baseResultBean) {
                        // A failed unbind leaves the screen and dialog state unchanged and shows
                        // no message.
                        if (baseResultBean.getResult().isSuccess()){
                            linearLayoutBg.setBackgroundResource(R.drawable.background_no_data);
                            relativelayoutInfo.setVisibility(View.GONE);
                            showShortToastMessage("解绑成功");
                            Intent intent1 = new Intent();
                            // Result code 2 with an empty intent is what WithDrawActivity's
                            // onActivityResult checks before running initView again.
                            setResult(2, intent1);
                            finish();
                        }
                    }
                });
            }
        });

    }

}
