/*
 * Wraps the msg_alert_dialog layout in a wrap-content, focusable popup that a touch outside may
 * close; showPopupWindow toggles it, showing it under the anchor when hidden and dismissing it
 * when visible.
 */
package cn.galbezo.sports.window;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import cn.galbezo.sports.R;

public class ChatDialogWindow extends PopupWindow {
    private Context context;
    public ChatDialogWindow(Context context){
        this.context=context;
        initView();
    }
    void initView(){
        View conentView = LayoutInflater.from(context).inflate(
                R.layout.msg_alert_dialog, null);
        this.setContentView(conentView);
        this.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
    }
    /**
     * Calling this twice with the same anchor therefore opens and then closes the popup.
     */
    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }
}
