/*
 * Screen for editing one block of experience text and handing it back to the caller. onCreate
 * loads the text passed under CONTENT, shows a character counter against a limit of 500, and
 * routes both the title bar's save button and the confirm view to doSave. doSave hides the
 * keyboard, puts the current text under CONTENT and finishes with result code 2.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;

public class EditExperienceActivity extends SportsBaseActivity {
	public static final String CONTENT = "content";

	@InjectView(R.id.editText_content)
	EditText editTextContent;

	@InjectView(R.id.textView_control)
	TextView textViewControl;

	@InjectView(R.id.textView_confirm)
	TextView textViewConfirm;

	@InjectView(R.id.linearlayout_comment_content)
	LinearLayout linearlayoutCommentContent;

	String content = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleContentView(R.layout.activity_edit_experience);
		setTitleName("经历");
		setRightButtonLable("保存");
		setRightButtnListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doSave();
			}
		});
		content = getIntent().getStringExtra(CONTENT);
		editTextContent.setText(content);
		editTextContent.setHint("编辑经历");
		linearlayoutCommentContent.setVisibility(View.VISIBLE);
		// The counter starts from the passed text, so 120 characters shows "120/500".
		textViewControl.setText(content.length()+"/500");
		editTextContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				int len = s.length();
				// At 500 characters or fewer the counter follows the text; past 500, for example
				// at 501, the counter keeps its last value and only a toast appears, and the text
				// itself is not cut.
				if (len <= 500){
					textViewControl.setText(len+"/500");
				}else {
					showShortToastMessage("最多输入500个字");
				}
			}
		});
		textViewConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doSave();
			}
		});

	}


	public void doSave(){
		closeKeyBroad();
		String contentString = editTextContent.getText().toString();
			Intent intent = new Intent();
			intent.putExtra(CONTENT, contentString);
			// Result code 2 is used rather than RESULT_OK, so callers must check for 2; the text
			// is returned without any length check.
			setResult(2, intent);
			finish();
	}

	/**
	 * 关闭键盘
	 */
	public void closeKeyBroad(){
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editTextContent.getWindowToken(), 0);
		editTextContent.clearFocus();
	}


}
