/*
 * Collects a new password for the forgotten-password flow and submits it with the user name and
 * SMS code passed in from the previous screen. A text watcher enables the confirm button once six
 * or more characters are typed. signIn sends the processed password. On success it opens the login
 * screen with the user name and asks UserLoginController to close the forgot-password screens; a
 * server error is shown as a toast.
 */
package cn.galbezo.sports.activity.login_register;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sportslibrary.util.CharsetUtils;

@Deprecated
public class NewPasswordActivity extends BaseSignActivity {
	@InjectView(R.id.relativelayout_background) RelativeLayout relativelayoutBackground;
	@InjectView(R.id.edittext_password) EditText edittextPassword;
	@InjectView(R.id.imageview_password) ImageView imageviewPassword;
	@InjectView(R.id.textview_next_btn) TextView textviewNextBtn;

	/**
	 * smsCode and userName come from the "user_code" and "user_name" extras and go unchanged to
	 * findBackPassword.
	 */
	String smsCode;
	String userName;


	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleContentView(R.layout.activity_other_platform_password);
		// Injection has to follow setTitleContentView because the views are looked up in the
		// layout it installs; every view field stays null until this line runs.
		ButterKnife.inject(this);
		setRigthButtonEnable(false);
		setTitleName("请输入新密码");
		textviewNextBtn.setText("确定");
		smsCode = getIntentStringValue("user_code");
		userName = getIntentStringValue("user_name");
		setEditTextListener(edittextPassword);
	}

	@OnClick(R.id.textview_next_btn)
	void signIn() {
		// The button is disabled before the request so a second submit cannot start; each callback
		// path that keeps this screen open turns it back on.
		textviewNextBtn.setEnabled(false);
		// The typed text goes through CharsetUtils.getStringBy32vBitMD5, and only that result is
		// sent.
		String passwordString = CharsetUtils.getStringBy32vBitMD5(edittextPassword.getText().toString());
		RequestCentre.getInstance(this).findBackPassword(userName,smsCode,passwordString,new SportCallback<BaseResultBean>(){
			public void getCallbackData(BaseResultBean result){
				// A missing or failed result brings the button back so the user can retry; on
				// success it stays disabled while the login screen opens.
				if(result.getResult() == null || !result.getResult().isSuccess()){
					textviewNextBtn.setEnabled(true);
				}
				if(result.getResult() != null){
					if(result.getResult().isSuccess()){
						Intent intent = new Intent();
						intent.setClass(NewPasswordActivity.this, LoginActivity.class);
						intent.putExtra("user_name",userName);
						startActivity(intent);
						UserLoginController.getInstance().closeForgetAcyivities();
					}else{
						ToastUtil.getInstance().showShort(result.getResult().getErrorMsg());
					}
				}
			}
			public void onFailure(){
				textviewNextBtn.setEnabled(true);
			}
		});


	}

	public void setEditTextListener(EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String smsCode = edittextPassword.getText().toString();
				// The length alone decides: "abcde" (5 characters) keeps the button off with the
				// grey background, and "abcdef" (6) turns it on with the selectable background.
				if (smsCode != null && !smsCode.equals("")&&smsCode.length()>=6) {
					textviewNextBtn.setEnabled(true);
					textviewNextBtn.setBackgroundResource(R.drawable.select_org_gray_bg);
				} else {
					textviewNextBtn.setEnabled(false);
					textviewNextBtn.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
				}
			}
		});
	}

	/**
	 * Tells the login flow that this screen belongs to the forget action.
	 */
	@Override
	public UserLoginController.LOGIN_ACTION_STATIC setActionStatic() {
		return UserLoginController.LOGIN_ACTION_STATIC.forget;
	}
	
}
