/*
 * Shows a full-screen loading overlay by adding an inflated view directly to the WindowManager
 * from the application context, so no Activity is needed. The static show, dissmis and
 * dismissByBackKeys methods drive one shared instance, held in alert and created on the first
 * static show. The view is inflated once and added again on each show, and isShowing stops it from
 * being added or removed twice. While the overlay is up, back-key events are consumed, and they
 * dismiss it unless dismissByBackKey(false) was called after showing.
 */
package cn.galbezo.sports.dialog;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sportslibrary.view.ProgressView;

public class LoadingDialog {

	private SportApplication sportApplication;
	private WindowManager mWindowManager;
	private WindowManager.LayoutParams params;
	private View mView;
	private TextView textviewLoading;
	private ProgressView imageviewLoadingIcon;
	private boolean isShowing = false;
	/**
	 * Set back to true on every show, so turning off back-key dismissal lasts for one showing
	 * only.
	 */
	private boolean backKeyDismiss = true;
	/**
	 * The shared instance is created on the first static show and is never cleared in this class.
	 */
	public static LoadingDialog alert;

	LoadingDialog() {
		init();
	}

	public void setTextLable(CharSequence titleLable) {
		textviewLoading.setText(titleLable);
	}

	void init() {
		sportApplication = SportApplication.getInstance();
		mWindowManager = (WindowManager) sportApplication.getSystemService(Context.WINDOW_SERVICE);
		params = new WindowManager.LayoutParams();
		// The toast window type lets the overlay be added using the application's WindowManager
		// rather than an activity's window.
		params.type = WindowManager.LayoutParams.TYPE_TOAST;
		int flags =WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM;
		params.flags = flags;
		params.format = PixelFormat.RGBA_8888;
		params.width = WindowManager.LayoutParams.MATCH_PARENT;
		params.height = WindowManager.LayoutParams.MATCH_PARENT;
		params.gravity = Gravity.CENTER;
		mView = LayoutInflater.from(sportApplication).inflate(R.layout.dialog_loading, null);
		textviewLoading = (TextView) mView.findViewById(R.id.textview_loading);
		imageviewLoadingIcon = (ProgressView) mView.findViewById(R.id.imageview_loading_icon);
	}

	/**
	 * The no-argument Handler constructor binds to the looper of the thread that builds the
	 * instance, so the first static show must run on a thread with a looper.
	 */
	private Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				dismiss();
				break;
			}
		}

	};

	public void show() {
		if (isShowing == false) {
			backKeyDismiss = true;
			imageviewLoadingIcon.start();
			// The view takes focus so that the key listener set below receives the back key.
			mView.setFocusable(true);
			mView.setFocusableInTouchMode(true);
			mView.requestFocus();
			
			//按下返回键的事件
			mView.setOnKeyListener(new View.OnKeyListener() {
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					boolean b = false;
					switch (keyCode){
					case KeyEvent.KEYCODE_BACK:
						if (backKeyDismiss) dismiss();
						b=true;
						break;
					}
					return b;
				}
			});
			mWindowManager.addView(mView, params);
			// This flips false to true, which is the same as setting it to true here.
			isShowing = isShowing ? false : true;
		}
	}

	/**
	 * 设置按返回键时关闭对话框
	 * @param flag 为true时设置返回键监听
	 */
	public void dismissByBackKey(boolean flag) {
		// Passing false keeps any existing back-key listener in place, but it no longer dismisses
		// until the next show.
		backKeyDismiss = flag;
		if (flag) {
			mView.setOnKeyListener(new View.OnKeyListener(){
				@Override
				public boolean onKey(View v, int keyCode, KeyEvent event) {
					boolean b = false;
					switch (keyCode){
					case KeyEvent.KEYCODE_BACK:
						if (backKeyDismiss) dismiss();
						b=true;
						break;
					} 
					return b;
				}
			});
		}
	}
	
	public void dismiss() {
		if (isShowing) {
			mWindowManager.removeView(mView);
			isShowing = isShowing ? false : true;
		}
	}

	public void dismiss(boolean result) {
		// The result argument is ignored; the overlay is removed one second later when message 0
		// is handled.
		handler.sendEmptyMessageDelayed(0, 1000);
	}

	@Deprecated
	public static void show(Context context, String textLable) {
		// The context argument is unused; init always uses the application instance.
		if (alert == null) {
			alert = new LoadingDialog();
		}
		// If the overlay is already showing, only its label changes, because show does nothing
		// while isShowing is true.
		alert.setTextLable(textLable);
		alert.show();
	}

	public static void show(String textLable) {
		if (alert == null) {
			alert = new LoadingDialog();
		}
		alert.setTextLable(textLable);
		alert.show();
	}

	public static void dissmis(boolean result) {
		// Does nothing until a static show has created the instance.
		if (alert != null) {
			alert.dismiss(result);
		}
	}
	
	//按下返回键的事件由子视图决定是否想取消
	public static void dismissByBackKeys(boolean tag) {
		if (alert != null) {
			alert.dismissByBackKey(tag);
		}
	}

	public static void dissmis() {
		if (alert != null) {
			alert.dismiss();
		}
	}

}
