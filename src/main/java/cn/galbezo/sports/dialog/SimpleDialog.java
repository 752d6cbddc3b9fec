/*
 * A two-button confirmation dialog whose title and button labels are set through setters before it
 * is shown and applied in onCreate. A tap on either button passes CLICK_LEFT or CLICK_RIGHT to the
 * registered listener and dismisses the dialog. After setForbidKeyCodeBack, the back key does
 * nothing.
 */
package cn.galbezo.sports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.galbezo.sports.R;

public class SimpleDialog extends Dialog {
    private TextView textViewTitle, textViewLeft, textViewRight;
    /**
     * These texts are only stored until onCreate reads them; setters called after the dialog has
     * been created do not update the views.
     */
    private String title, leftText, rightText;
    private boolean forbidReturn = false;
    private OnDialogClickListener onDialogClickListener;
    public static final int CLICK_LEFT = 1;
    public static final int CLICK_RIGHT = 2;
    /**
     * Holds the last button clicked; the switch leaves it unchanged for any other view id, though
     * only the two buttons get this listener.
     */
    private int clickTag;

    public SimpleDialog(Context context) {
        super(context, R.style.dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_return);
        textViewTitle = (TextView) findViewById(R.id.title);
        textViewLeft = (TextView) findViewById(R.id.textView_left);
        textViewRight = (TextView) findViewById(R.id.textView_right);
        // Null or empty text keeps whatever the layout already shows.
        if (title != null && title.length() > 0) {
            textViewTitle.setText(title);
        }
        if (leftText != null && leftText.length() > 0) {
            textViewLeft.setText(leftText);
        }
        if (rightText != null && rightText.length() > 0) {
            textViewRight.setText(rightText);
        }
        setListener();
    }

    public void setListener() {
        View.OnClickListener textViewOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.textView_left:
                        clickTag = CLICK_LEFT;
                        break;
                    case R.id.textView_right:
                        clickTag = CLICK_RIGHT;
                        break;
                }
                // onDialogClickListener must be set before a button is tapped, since it is called
                // here without a null check.
                onDialogClickListener.onClick(clickTag);
                dismiss();
            }
        };
        textViewLeft.setOnClickListener(textViewOnClickListener);
        textViewRight.setOnClickListener(textViewOnClickListener);
    }

    public void setForbidKeyCodeBack() {
        forbidReturn = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (forbidReturn) {
            // Returning false for back skips super, so the dialog is not cancelled; all other keys
            // still get the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK) return  false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This overload takes a String, so it only stores the text for onCreate and does not set the
     * window title through Dialog.
     */
    public void setTitle(String title) {
        this.title = title;
    }

    public void setLeftButtonText(String leftText) {
        this.leftText = leftText;
    }

    public void setRightText(String rightText) {
        this.rightText = rightText;
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public interface OnDialogClickListener {
        public void onClick(int clickTag);
    }

}
