/*
 * Shows a dialog with a title, one text field and cancel and confirm buttons, and passes the
 * entered text to an OnConfirmListener. setTitle and setContent only store their strings, which
 * onCreate applies, so they must be called before the dialog is first shown. setCheckMessage turns
 * on a non-empty check: if the field is empty, confirm shows the message and keeps the dialog
 * open. The cancel button and a successful confirm both hide the soft keyboard before dismissing.
 */
package cn.galbezo.sports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.util.ToastUtil;

import com.emojicon.emoji.EmojiconEditText;

public class EditInfoDialog extends Dialog{

	private EmojiconEditText editTextName;
	private TextView textViewCancel ;
	private TextView textViewConfirm ;
	private TextView textViewTitle ;
	private String titleString ;
	private String contentString ;
	private String checkMessage ;
	private boolean checkStatus =false;
	private InputMethodManager  inputMethodManager ;
	private OnConfirmListener  onConfirmListener ;
	
	public EditInfoDialog(Context context, int theme) {
		super(context, theme);
	}

	protected EditInfoDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
	}

	public EditInfoDialog(Context context) {
		this(context, R.style.dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_editinfo);
		editTextName = (EmojiconEditText)this.findViewById(R.id.editName);
		textViewTitle = (TextView)this.findViewById(R.id.title);
		textViewCancel = (TextView)this.findViewById(R.id.textView_cancel);
		textViewConfirm = (TextView)this.findViewById(R.id.textView_confirm);
		
		if (titleString != null) {
			textViewTitle.setText(titleString);
		}
		if (contentString != null) {
			editTextName.setText(contentString);
		}
		
		// Selecting all the text on focus means typing replaces any prefilled content.
		editTextName.setSelectAllOnFocus(true);
		// Kept in a field for closeKeyBroad.
		inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		setListener();  
	}
	
	public void setListener() {
		textViewCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				closeKeyBroad();
				dismiss();
			}
		});
		
		textViewConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, confirm skips the check and just closes.
				if (onConfirmListener!=null) {
					String editString  = editTextName.getText().toString();
					// When no check is enabled, an empty string is passed on to the listener.
					if (checkStatus && (editString==null||editString.equals(""))){
						if(checkMessage != null){
							ToastUtil.getInstance().showShort(checkMessage);
						}
						return;
					}
					onConfirmListener.getEditContent(editTextName.getText().toString());
				}
				closeKeyBroad();
				dismiss();
			}
		});
	}
	
	/**
	 * 关闭软键盘
	 */
	public void closeKeyBroad() {
		// Hides the keyboard using the field's window token, then clears the field's focus.
		inputMethodManager.hideSoftInputFromWindow(editTextName.getWindowToken(), 0);
		editTextName.clearFocus();
	}

	/**
	 * A String argument resolves to this overload, which stores the text for onCreate instead of
	 * setting the window title.
	 */
	public void setTitle(String titleString) {
		this.titleString = titleString;
	}
	
	public void setContent(String contentString) {
		this.contentString = contentString;
	}
	
	public void setInputType(int inputType) {
		// Writes straight to the field, which exists only after onCreate, so this must be called
		// after the dialog has been shown.
		editTextName.setInputType(inputType);
	}
	
	public void setCheckMessage(String string) {
		this.checkMessage = string;
		// Setting any message, even null, turns on the empty check; with a null message, empty
		// input is blocked without a toast.
		checkStatus  =true;
	}
	
	public interface  OnConfirmListener {
		public void getEditContent(String editContent);
	}
	
	public void  setOnConfirmListener(OnConfirmListener  onConfirmListener) {
		this.onConfirmListener = onConfirmListener;
	}

}
