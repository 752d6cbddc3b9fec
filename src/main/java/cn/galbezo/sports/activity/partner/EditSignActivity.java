/*
 * Lets the user edit a short text and hands it back to the calling screen. The starting text
 * arrives in the intent extra under CONTENT, a watcher shows a running count against a limit of 20
 * characters, and both the right title button and the confirm text call doSave. doSave hides the
 * keyboard, puts the current text in a result intent under the same key with result code 3, and
 * closes the screen.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;

public class EditSignActivity extends SportsBaseActivity {

    @InjectView(R.id.editText_content)
    EditText editTextContent;
    @InjectView(R.id.textView_control)
    TextView textViewControl;
    @InjectView(R.id.textView_confirm)
    TextView textViewConfirm;
    /**
     * One key serves both directions: it reads the starting text from the incoming intent and
     * carries the edited text back in the result.
     */
    public static final String CONTENT = "content";

    /**
     * Replaced in onCreate by the intent extra, which is null when the caller sent none; the
     * isEmpty check below covers both null and "".
     */
    String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_edit_sign);
        setTitleName("经历");
        setRightButtonLable("保存");
        setRightButtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSave();
            }
        });

        content = getIntent().getStringExtra(CONTENT);
        if (!TextUtils.isEmpty(content)) {
            editTextContent.setText(content);
        }

        // Added after the starting text is set, so that text does not fire this watcher.
        editTextContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Example: typing the 15th character shows "15/20". At 21 characters a toast
                // appears, the counter keeps its last value and the text is not trimmed.
                if(length <= 20){
                    textViewControl.setText(length + "/20");
                }else{
                    showShortToastMessage("最多输入20个字");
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

    /**
     * A caller must test for result code 3 to read the text; a check for RESULT_OK (-1) will not
     * match.
     */
    public void doSave() {
        closeKeyBroad();
        String contentString = editTextContent.getText().toString();
        Intent intent = new Intent();
        intent.putExtra(CONTENT, contentString);
        setResult(3, intent);
        finish();
    }

    public void closeKeyBroad() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the edit field's window token, so the field must still be attached when this runs,
        // as it is before finish.
        imm.hideSoftInputFromWindow(editTextContent.getWindowToken(),0);
        editTextContent.clearFocus();
    }
}
