/*
 * Screen where a reason is picked or typed for one order and sent to the server as a refund
 * request, a player cancellation or a player refusal. onCreate reads the order code and the action
 * type from the launching intent, titles the page by that type, then calls initEvent. initEvent
 * links the radio group to the free-text box and makes the send button pick the request by type. A
 * successful reply ends the screen with RESULT_OK, while a failed one shows the server's error
 * message and leaves the screen open.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;

/**
 * 退款页面
 */
public class DrawBackActivity extends SportsBaseActivity {

	public static final String ORDER_CODE = "order_code";
	/**
	 * Intent keys and the three action values read in onCreate; a caller passes ORDER_CODE and one
	 * of the ACTION_ values under ACTION_TYPE.
	 */
	public static final String ACTION_TYPE = "type";
	public static final int ACTION_USER_DRAWBACK = 0;//用户申请退款
	public static final int ACTION_PLAYER_CANCEL = 1;//队员取消预约
	public static final int ACTION_PLAYER_REFUSED = 2;//队员拒绝预约

	private String orderCode = "";
	private int type = 0;

	@InjectView(R.id.radioButton1)
	RadioButton radioButton1;
	@InjectView(R.id.radioButton2)
	RadioButton radioButton2;
	@InjectView(R.id.radioButton3)
	RadioButton radioButton3;
	@InjectView(R.id.radioButton_other)
	RadioButton radioButtonOther;
	@InjectView(R.id.editText_other_reason)
	EditText editTextOtherReason;
	@InjectView(R.id.radioGroup)
	RadioGroup radioGroup;
	@InjectView(R.id.textView_send)
	TextView textViewSend;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

			super.onCreate(savedInstanceState);
			setTitleContentView(R.layout.activity_draw_back);
		setTitleName("退款");
		// Keeps the soft keyboard hidden when the screen opens, since the text box only matters
		// once the other option is chosen.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
		orderCode = getIntentStringValue(ORDER_CODE);
		// A missing type falls back to ACTION_USER_DRAWBACK; a value other than 0, 1 or 2 keeps
		// the title set above and later sends no request at all.
		type = getIntent().getIntExtra(ACTION_TYPE,ACTION_USER_DRAWBACK);
		if(type == ACTION_USER_DRAWBACK){
			setTitleName("退款");
		}else if(type == ACTION_PLAYER_CANCEL){
			setTitleName("取消预约");
		}else if(type == ACTION_PLAYER_REFUSED){
			setTitleName("拒绝预约");
		}
		initEvent();
	}



	public void initEvent(){
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Hides the box first so that moving away from the other option hides it again;
                // only the other option shows it.
                editTextOtherReason.setVisibility(View.GONE);
                if(checkedId == R.id.radioButton_other){
                    editTextOtherReason.setVisibility(View.VISIBLE);
                }
			}

		});

		textViewSend.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				RadioButton radioButton=(RadioButton)mContext.findViewById(radioGroup.getCheckedRadioButtonId());
				String reason="";
				// For the other option the reason is the typed text, otherwise it is the label of
				// the checked button.
				if(radioGroup.getCheckedRadioButtonId()==R.id.radioButton_other) {
					reason = editTextOtherReason.getText().toString();
				}else{
					reason=radioButton.getText().toString();
				}
				if(!TextUtils.isEmpty(reason)){
						if(type == ACTION_USER_DRAWBACK){
							RequestCentre.getInstance().applyRefund(orderCode, reason, new SportCallback<BaseResultBean>() {
								@Override
								public void getCallbackData(BaseResultBean baseResultBean) {
									if(baseResultBean.getResult().isSuccess()){
										Intent intent = new Intent();
										setResult(RESULT_OK,intent);
										finish();
									}else{
										showShortToastMessage(baseResultBean.getResult().getErrorMsg());
									}
								}
							});
						}else if(type == ACTION_PLAYER_CANCEL){
							RequestCentre.getInstance().playerCancelOrder(orderCode,reason,new SportCallback<BaseResultBean>(){


								@Override
								public void getCallbackData(BaseResultBean baseResultBean) {
									if(baseResultBean.getResult().isSuccess()){
										Intent intent = new Intent();
										setResult(RESULT_OK,intent);
										finish();
									}else{
										showShortToastMessage(baseResultBean.getResult().getErrorMsg());
									}
								}
							});
						}else if(type == ACTION_PLAYER_REFUSED){
							// A refusal goes through the confirm call, with the extra argument "1"
							// passed alongside the reason.
							RequestCentre.getInstance().playerConfirmOrder(orderCode, "1", reason, new SportCallback<BaseResultBean>(){


								@Override
								public void getCallbackData(BaseResultBean baseResultBean) {
									if (baseResultBean.getResult().isSuccess()) {
										Intent intent = new Intent();
										setResult(RESULT_OK, intent);
										finish();
									} else {
										showShortToastMessage(baseResultBean.getResult().getErrorMsg());
									}
								}
							});
						}

				} else{
					showShortToastMessage("请填写原因");
				}
			}
		});
	}
}
