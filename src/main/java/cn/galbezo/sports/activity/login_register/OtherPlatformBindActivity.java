/*
 * Verifies a phone number by SMS code and binds it to a third-party platform account. onCreate
 * reads the user name, SMS type, open id, platform type and third-party user info from the intent.
 * It then requests a code at once by clicking the code view. startGetCode disables that view,
 * starts a 60-second countdown thread that posts each remaining second to the handler, and asks
 * the server for a code. Once a code is typed, the next button sends the bind request, and a
 * returned member is saved through UserLoginController.
 */
package cn.galbezo.sports.activity.login_register;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.ShareUserEntity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.view.EditTextWithCloseImage;

@Deprecated
public class OtherPlatformBindActivity extends BaseSignActivity {
	@InjectView(R.id.relativelayout_background) RelativeLayout relativelayoutBackground;
	@InjectView(R.id.textview_user_name) TextView textviewUserName;
	@InjectView(R.id.textview_sms_code) TextView textviewSmsCode;
	@InjectView(R.id.textview_next_btn) TextView textviewNextBtn;
	@InjectView(R.id.edittext_sms_code) EditTextWithCloseImage edittextSmsCode;
	/**
	 * Holds the "sms_type" extra; getSmsType maps "3" to "1" before it is sent.
	 */
	private String smsType;
	private String userName;
	private String openId;
	private String platformType;
	private ShareUserEntity thirdUserInfo;
	/**
	 * Holds the latest countdown thread so onDestroy can interrupt it.
	 */
	private Thread timerThread;

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		smsType = getIntentStringValue("sms_type");
		userName = getIntentStringValue("user_name");
		openId = getIntentStringValue("open_id");
		platformType = getIntentStringValue("platform_type");
		thirdUserInfo = (ShareUserEntity) getIntent().getSerializableExtra("third_user_info");
		super.onCreate(savedInstanceState);
		setTitleContentView(R.layout.activity_sms_code);
		ButterKnife.inject(this);
		setTitleName("输入验证码");
		setRigthButtonEnable(false);
		setEditTextListener(edittextSmsCode);
		textviewUserName.setText(userName);
		// Simulates a tap so the first code is requested and the countdown starts as soon as the
		// screen opens; it must come after ButterKnife.inject, which attaches the click listener.
		textviewSmsCode.performClick();
		textviewNextBtn.setText("完成");
		Log.e("","setDateToView -------------------1->");
	}

	@Override
	public UserLoginController.LOGIN_ACTION_STATIC setActionStatic() {
		return UserLoginController.LOGIN_ACTION_STATIC.other;
	}

	@OnClick(R.id.textview_sms_code)
	void startGetCode() {
		textviewSmsCode.setEnabled(false);
		textviewSmsCode.setBackgroundResource(R.drawable.shape_gray_d3_backgroud);
		startTimer();
		RequestCentre.getInstance(this).getSmsCode(userName, getSmsType(), new SportCallback<BaseResultBean>() {
			@Override
			public void getCallbackData(BaseResultBean result) {
				if ((result.getResult() != null) && (!result.getResult().isSuccess())) {
					showShortToastMessage(result.getResult().getErrorMsg());
				}

			}
		});

	}

	private String getSmsType() {
		// Worked cases: "3" becomes "1", while "1", "2" or null come back unchanged.
		return "3".equals(smsType) ? "1" : smsType;
	}


	/**
	 * Created with the looper of the thread building the activity, so label updates run there and
	 * not on the timer thread. msg.what carries the seconds left: 59 shows the countdown label
	 * with 59 in grey, and 0 re-enables the view with its selectable background. Updates are
	 * skipped while textviewSmsCode is null.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (textviewSmsCode != null) {
				if (msg.what > 0) {
					StringBuffer sb = new StringBuffer();
					sb.append("重新发送(");
					sb.append(msg.what);
					sb.append("S)");
					textviewSmsCode.setText(sb.toString());
					textviewSmsCode.setTextColor(getResources().getColor(R.color.gray_8b));
				} else {
					textviewSmsCode.setEnabled(true);
					textviewSmsCode.setText("重新发送验证码");
					textviewSmsCode.setTextColor(getResources().getColor(R.color.color_white));
					textviewSmsCode.setBackgroundResource(R.drawable.select_org_gray_bg);
				}
			}

		}
	};


	/**
	 * Counts from 60 toward 0 with one-second sleeps and sends the new value after each decrement,
	 * so the handler sees 59, 58 and so on down to 0, about 60 seconds after the start. An
	 * interrupt during sleep ends the run without sending more messages.
	 */
	private void startTimer() {
		timerThread = new Thread() {
			int seconds = 60;

			public void run() {
				while (seconds != 0) {
					try {
						sleep(1000);
					} catch (InterruptedException e) {
						e.printStackTrace();
						return;
					}
					seconds--;
					Message message = handler.obtainMessage();
					message.what = seconds;
					handler.sendMessage(message);
				}
			}
		};
		timerThread.start();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Interrupts the timer thread so it stops.
		if (timerThread != null) {
			timerThread.interrupt();
		}
	}


	@OnClick(R.id.textview_next_btn)
	void clickSmsCodeNext(View view) {
		LoadingDialog.show(mContext, "登录中...");
		// Disabling the button blocks a second bind while the request runs; both callbacks turn it
		// back on.
		textviewNextBtn.setEnabled(false);
		RequestCentre.getInstance(this).
				bindThirdPartyWitMobile(userName, platformType,
						openId, "", thirdUserInfo.getUserNickName(), edittextSmsCode.getText().toString(), new SportCallback<MemberInfoBean>() {
					@Override
					public void getCallbackData(MemberInfoBean result) {
						// Success needs both a result and member info. Push login happens only
						// when a push account is also present, using the member id and push
						// password, and then saveUseInfo stores the whole response.
						if (result.getResult() != null && result.getMemberInfo() != null) {
							Log.e("","setDateToView -------------------3->");
							if (result.getPushAccount() != null) {
								loginJpushIM(result.getMemberInfo().getMid(),result.getPushAccount().getPushPassWord());
							}
							LoadingDialog.dissmis(true);
							UserLoginController.getInstance().saveUseInfo(result);
						} else {
							LoadingDialog.dissmis(true);
							showShortToastMessage("绑定账号失败");
						}
						textviewNextBtn.setEnabled(true);
					}

					@Override
					public void onFailure() {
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
				String smsCode = edittextSmsCode.getText().toString();
				// Any non-empty code enables the next button; no minimum length is applied here.
				if (smsCode != null && !smsCode.equals("")) {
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
