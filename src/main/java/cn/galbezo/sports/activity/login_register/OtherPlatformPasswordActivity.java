/*
 * Lets a third-party user choose a password and forwards it, with the values from the previous
 * screen, to EditMaterialActivity. onCreate copies the user name, SMS code, SMS type, open id,
 * platform type and third-party user info from the intent. A watcher enables the next button once
 * the password has six or more characters. getSmsCode processes the password and starts the next
 * screen without any network call.
 */
package cn.galbezo.sports.activity.login_register;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sportslibrary.util.CharsetUtils;

@Deprecated
public class OtherPlatformPasswordActivity extends BaseSignActivity {
	@InjectView(R.id.edittext_password) EditText edittextPassword;
	@InjectView(R.id.textview_next_btn) TextView textviewNextBtn;
	@InjectView(R.id.relativelayout_background) RelativeLayout relativelayoutBackground;

	private String smsType;
	private String userName;
	private String smsCode;
	private String openId;
	private String platformType;
	private ShareUserEntity thirdUserInfo;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		userName = getIntentStringValue("user_name");
		smsCode = getIntentStringValue("user_code");
		smsType = getIntentStringValue("sms_type");
		openId = getIntentStringValue("open_id");
		platformType = getIntentStringValue("platform_type");
		thirdUserInfo = (ShareUserEntity) getIntent().getSerializableExtra("third_user_info");
		super.onCreate(savedInstanceState);
		setTitleContentView(R.layout.activity_other_platform_password);
		ButterKnife.inject(this);
		setTitleName("设置密码");
		setRigthButtonEnable(false);
		setEditTextListener(edittextPassword);
	}

	@Override
	public UserLoginController.LOGIN_ACTION_STATIC setActionStatic() {
		return UserLoginController.LOGIN_ACTION_STATIC.other;
	}

	@OnClick(R.id.textview_next_btn)
	void getSmsCode() {
		// The button is disabled and re-enabled within the same call because startActivity returns
		// at once; this screen stays open behind the new one.
		textviewNextBtn.setEnabled(false);
		Intent intent = new Intent();
		intent.setClass(this, EditMaterialActivity.class);
		// Only the result of CharsetUtils.getStringBy32vBitMD5 on the typed text is forwarded,
		// under "user_password".
		String passwordString = CharsetUtils.getStringBy32vBitMD5(edittextPassword.getText().toString());
		intent.putExtra("user_password", passwordString);
		intent.putExtra("open_id", openId);
		intent.putExtra("platform_type", platformType);
		intent.putExtra("user_name", userName);
		intent.putExtra("user_code", smsCode);
		// ShareUserEntity travels as a Serializable extra, the same way onCreate reads it back
		// with getSerializableExtra.
		intent.putExtra("third_user_info", thirdUserInfo);
		startActivity(intent);
		textviewNextBtn.setEnabled(true);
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
				String username = edittextPassword.getText().toString();
				// length() > 5 sets a six-character minimum: "12345" keeps the button off, and
				// "123456" turns it on.
				if (username != null && !username.equals("") && username.length() > 5) {
					textviewNextBtn.setEnabled(true);
					textviewNextBtn.setBackgroundResource(R.drawable.select_org_gray_bg);
				} else {
					textviewNextBtn.setEnabled(false);
					textviewNextBtn.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
				}
			}
		});
	}

}
