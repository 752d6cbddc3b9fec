/*
 * A dialog that runs as an activity: the static show launches it through an Intent, and it
 * displays the login_overdue_again message with two buttons. Cancel starts MainActivity, reusing
 * this activity's own intent, and confirm hands off to UserLoginController; both then finish.
 * onCreate builds the title, message and buttons in code inside containers that BaseDialog
 * provides, and stores itself in a static field so that dissmis can close it from elsewhere.
 */
package cn.galbezo.sports.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.login_register.UserLoginController;
import cn.galbezo.sportslibrary.util.DensityUtil;

import com.emojicon.emoji.EmojiconTextView;

import java.util.LinkedHashSet;
import java.util.Set;

public class ReloginDialog extends BaseDialog {

	/**
	 * Holds the most recently created instance; onDestroy clears it, and the static dissmis uses
	 * it.
	 */
	private static ReloginDialog reloginDialog;

	/**
	 * Buttons appear in insertion order. ButtonItem keeps identity
	 * equality, so every added item is kept.
	 */
	private Set<ButtonItem> buttons = new LinkedHashSet<ReloginDialog.ButtonItem>();


	/**
	 * backgroundResId stays 0 unless it is set, and setBackgroundResource treats 0 as no
	 * background.
	 */
	class ButtonItem {
		String textLable;
		View.OnClickListener onClickListener;
		int backgroundResId ;
	}

	private EmojiconTextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleView();
		setMessageView();
		
		ButtonItem  cancelButtonItem = new ButtonItem();
		cancelButtonItem.textLable ="取消";
		cancelButtonItem.onClickListener =new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the target of this activity's own intent changes; its flags and extras are
				// kept.
				Intent intent = getIntent();
				intent.setClass(mActivity, MainActivity.class);
				startActivity(intent);
				finish();
			}
		};
		addButtonItem(cancelButtonItem);

		ButtonItem confirmButtonItem = new ButtonItem();
		confirmButtonItem.textLable ="确定";
		confirmButtonItem.onClickListener =new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UserLoginController.getInstance().gotoLoginAcyivities(mActivity);
				finish();
			}
		};
		addButtonItem(confirmButtonItem);
		createButton();
		reloginDialog =this;
	}

	@Override
	protected void onDestroy() {
		// Clears the field only if a newer instance has not already replaced it.
		if (reloginDialog == this) {
			reloginDialog = null;
		}
		super.onDestroy();
	}

	void setTitleView() {
		titleView = new EmojiconTextView(mActivity);
		// The title view is created without any text here.
		ViewGroup.LayoutParams 	layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mActivity, 30));
		titleView.setGravity(Gravity.CENTER);
		titleView.setLayoutParams(layoutParams);
		linearlayoutTitle.addView(titleView);
	}

	void addButtonItem(ButtonItem buttonItem){
		buttons.add(buttonItem);
	}
	
	public void createButton() {
		// Removes buttons built earlier so that calling this again does not show duplicates; the
		// set still keeps every item ever added.
		clearButton();
		// Zero width with weight 1 splits the row equally among the buttons, each 30dp tall; all
		// of them share this one LayoutParams object.
		LinearLayout.LayoutParams   buttonLayoutParams = new LinearLayout.LayoutParams(0,DensityUtil.dip2px(mActivity, 30),1);
		for (ButtonItem  buttonItem:buttons){
			TextView  textView  = new TextView(mActivity);
			textView.setGravity(Gravity.CENTER);
			textView.setLayoutParams(buttonLayoutParams);
			linearLayoutButton.addView(textView);
			textView.setText(buttonItem.textLable);
			textView.setBackgroundResource(buttonItem.backgroundResId);
			textView.setOnClickListener(buttonItem.onClickListener);
		}
	}
	
	public void setMessageView() {
	  ViewGroup.LayoutParams messageLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(mActivity, 30));
		EmojiconTextView  textView = new EmojiconTextView(mActivity);
		textView.setLayoutParams(messageLayoutParams);
		textView.setText(mActivity.getString(R.string.login_overdue_again));
		textView.setGravity(Gravity.CENTER);
		relativelayoutContent.addView(textView);
	}

	public void clearButton() {
		linearLayoutButton.removeAllViews();
	}
	
	//启动对话框
	public static void show(Context context) {
		Intent intent =new Intent();
		intent.setClass(context, ReloginDialog.class);
		// NEW_TASK allows launching from a non-activity context, and CLEAR_TOP removes any
		// activities above an existing instance in its task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
		context.startActivity(intent);
	}
	
	
	//消失对话框
		public static void dissmis() {
			// Has no effect unless an instance is live between its onCreate and onDestroy.
			if (reloginDialog != null) {
				reloginDialog.dismiss();
			}
		}
}
