/*
 * Bottom sheet dialog that lists text actions, each wired to its own click listener, with a
 * divider under every row except the last and a cancel text that dismisses. Actions are collected
 * in actionList through addActionItem or setActionList, and onCreate turns them into inflated
 * rows. Rows are built only there, so actions must be in the list before the dialog is first
 * created.
 */
package cn.galbezo.sports.window;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.galbezo.sports.R;

import java.util.ArrayList;
import java.util.List;

public class MoreActionWindow extends Dialog {
    /**
     * Actions in display order; setActionView reads it from first to last.
     */
    private List<ActionItem> actionList =new ArrayList<ActionItem>();
    LinearLayout linearlayoutMoreAction;
    TextView textviewCancel;
    public MoreActionWindow(Context context) {
        super(context, R.style.dialog);
    }

    public MoreActionWindow(Context context, int theme) {
        super(context, theme);
    }

    protected MoreActionWindow(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_more_action);
        linearlayoutMoreAction = (LinearLayout) findViewById(R.id.linearlayout_more_action);
        textviewCancel = (TextView)findViewById(R.id.textview_cancel);
        // initView turns cancel-on-outside-touch off, but setShowLocation, run after it, turns it
        // back on, so after onCreate a touch outside cancels.
        initView();
        setListener();
        setActionView();
        setShowLocation();
    }
    public  void setShowLocation(){
        Window win = this.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setWindowAnimations(R.style.style_share_popupwindow);
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
    }


    void initView(){
        this.setCanceledOnTouchOutside(false);
    }
    void setListener(){
        textviewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    private void setActionView(){
        // Clears old rows first, so a repeat call does not stack duplicates.
        linearlayoutMoreAction.removeAllViews();
        for(int i=0;i<actionList.size();i++){
                ActionItem actionItem = actionList.get(i);
                // Only the last row hides its divider. For three actions, rows 0 and 1 show it and
                // row 2 gets INVISIBLE, which keeps the row height while hiding the line.
                if(i== actionList.size()-1){

                    createrActionView(actionItem,true);
                }
                else {
                    createrActionView(actionItem, false);
                }
        }
        // With no actions the container gets an empty ColorDrawable instead of the shape
        // background, so no empty box is drawn.
        if(linearlayoutMoreAction.getChildCount()>0) {
            linearlayoutMoreAction.setBackgroundResource(R.drawable.shape_backgroud_edittext);
        }
        else {
            linearlayoutMoreAction.setBackgroundDrawable(new ColorDrawable());
        }
    }
    void createrActionView(ActionItem actionItem,boolean hiddenStatus){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_more_action, null);
        TextView textView = (TextView)view.findViewById(R.id.textview_action_item);
        ImageView imageViewLine = (ImageView) view.findViewById(R.id.imageview_line);
        if(hiddenStatus) {
            imageViewLine.setVisibility(View.INVISIBLE);
        }
        else {
            imageViewLine.setVisibility(View.VISIBLE);
        }
        textView.setText(actionItem.getItemName());
        // Only the label text receives the click listener, not the whole inflated row; a null
        // listener leaves the text without a handler.
        textView.setOnClickListener(actionItem.getItemListener());
        linearlayoutMoreAction.addView(view);
    }
    public void addActionItem(ActionItem actionItem){
        actionList.add(actionItem);
    }

    public void clearActionItem(ActionItem actionItem){
        // Removes every action; the rows on screen change only when setActionView runs again.
        actionList.clear();
    }


    /**
     * Plain holder for a label and the listener its row's text runs on click; the setters change
     * only the holder, not a row already built from it.
     */
    public static class ActionItem {
        private String itemName;
        private View.OnClickListener itemListener;
        public ActionItem(String itemName, View.OnClickListener itemListener){
            this.itemListener = itemListener;
            this.itemName = itemName;
        }
        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public View.OnClickListener getItemListener() {
            return itemListener;
        }

        public void setItemListener(View.OnClickListener itemListener) {
            this.itemListener = itemListener;
        }
    }
    public void setActionList(List<ActionItem> listData) {
        // Appends to the current actions instead of replacing them.
        actionList.addAll(listData);
    }

}
