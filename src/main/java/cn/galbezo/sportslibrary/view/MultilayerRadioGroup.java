/*
 * RadioButtons are found by walking each child passed to addView, and each gets one shared
 * listener. When a button turns on, that listener calls check, which records its id, finds the
 * previously checked button with findViewById, turns it off, and reports the change. checkedId is
 * the only shared state, and getCheckedRadioButtonId returns it.
 */
package cn.galbezo.sportslibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * A LinearLayout that acts as one radio group for every RadioButton below it, however deeply
 * nested in inner layouts: checking one unchecks the others and reports the checked id.
 */
public class MultilayerRadioGroup extends LinearLayout {
    private int checkedId = View.NO_ID;
    private OnCheckedChangeListener onCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                check(buttonView.getId());
            }
        }
    };

    public MultilayerRadioGroup(Context context) {
        super(context);
    }

    public MultilayerRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        hookRadioButtons(child);
    }

    private void hookRadioButtons(View view) {
        if (view instanceof RadioButton) {
            if (((RadioButton) view).isChecked()) {
                // A button already checked in the layout sets the starting id without notifying
                // the listener; if several are checked, the last one found wins.
                checkedId = view.getId();
            }
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hookRadioButtons(group.getChildAt(i));
            }
        }
    }

    /**
     * Checks the button with this id, unchecks the one checked before and tells the listener.
     */
    public void check(int id) {
        if (id == checkedId) {
            return;
        }
        View previous = checkedId == View.NO_ID ? null : findViewById(checkedId);
        // checkedId is set before the buttons are toggled, because setChecked(true) below fires
        // childListener, which calls check with the same id and returns at once instead of
        // repeating the work.
        checkedId = id;
        if (previous instanceof RadioButton) {
            ((RadioButton) previous).setChecked(false);
        }
        View current = findViewById(id);
        if (current instanceof RadioButton) {
            ((RadioButton) current).setChecked(true);
        }
        // The listener hears every change, whether it comes from a tap or from a direct call to
        // check.
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, id);
        }
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.onCheckedChangeListener = listener;
    }

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MultilayerRadioGroup group, int checkedId);
    }
}
