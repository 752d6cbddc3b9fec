/*
 * A bottom-anchored picker dialog that shows a string array on a scrolling wheel and reports the
 * chosen value and index. The constructor stores the array and an initial value. onCreate inflates
 * the layout, wires the listeners, moves the wheel to the initial value and docks the window
 * full-width at the bottom. The change listener keeps currenString in step with the wheel, and the
 * finish button passes it, with the wheel's index, to the registered OnChooseTypeLinstener before
 * dismissing.
 */
package cn.galbezo.sports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.widget.OnWheelChangedListener;
import cn.galbezo.sports.widget.OnWheelScrollListener;
import cn.galbezo.sports.widget.WheelView;
import cn.galbezo.sports.widget.adapters.ArrayWheelAdapter;

public class SingleWheelViewDialog extends Dialog {

    private OnChooseTypeLinstener onChooseTypeLinstener;
    private String[] arrays;
    TextView textviewCancel, textviewFinish;
    private WheelView wheelView;
    private ArrayWheelAdapter<String> adapter;
    /**
     * The selected text: it starts as the caller's value, is normalised in initView and is updated
     * on every wheel change.
     */
    private String currenString;

    public SingleWheelViewDialog(Context context, String[] arrays, String currentString) {
        super(context, R.style.dialog);
        this.arrays = arrays;
        this.currenString = currentString;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_partner_type);
        wheelView = (WheelView) findViewById(R.id.wheel_choose);
        textviewCancel = (TextView) findViewById(R.id.textview_cancel);
        textviewFinish = (TextView) findViewById(R.id.textview_finish);
        // initEvent runs before initView even though adapter is only created in initView; the
        // scroll listener reads adapter only when scrolling finishes, by which time it has been
        // set.
        initEvent();
        initView();
        setShowLocation();
    }

    public void initEvent() {
        wheelView.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // After scrolling stops, the wheel resizes its text around the centred item and
                // the adapter is told that index, so the highlight follows the wheel.
                String currentText = (String) adapter.getItemText(wheel.getCurrentItem());
                wheel.setTextviewSize(currentText, adapter);
                adapter.setCurrentIndex(wheel.getCurrentItem());
            }
        });
        wheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue indexes arrays directly, which holds because the adapter is built from
                // the same array.
                currenString = arrays[newValue];
            }
        });
        View.OnClickListener textViewListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only finish reports a choice, while both buttons dismiss; onChooseTypeLinstener
                // must be set before finish is tapped.
                if (v.getId() == R.id.textview_finish) {
                    Log.e("", "onClick -------------->" + wheelView.getCurrentItem());
                    onChooseTypeLinstener.onChooseType(SingleWheelViewDialog.this, currenString, wheelView.getCurrentItem());
                }
                dismiss();
            }
        };
        textviewCancel.setOnClickListener(textViewListener);
        textviewFinish.setOnClickListener(textViewListener);
    }

    public void initView() {
        // Stays 0, the first item, when currenString is null or not in the array; with duplicates
        // the loop does not stop, so the last match wins, e.g. arrays {"A","B","A"} with "A" gives
        // index 2.
        int currentIndex = 0;
        if (currenString != null) {
            for (int i = 0; i < arrays.length; i++) {
                if (currenString.equals(arrays[i])) currentIndex = i;
            }
        }
        // With an empty array currenString keeps the caller's value, since index 0 would be out of
        // range.
        if (arrays.length > 0) currenString = arrays[currentIndex];
        adapter = new ArrayWheelAdapter<String>(getContext(), arrays);
        adapter.setCurrentIndex(currentIndex);
        wheelView.setViewAdapter(adapter);
        // Seven rows are visible at a time regardless of the array's length.
        wheelView.setVisibleItems(7);
        wheelView.setCurrentItem(currentIndex);
    }


    public void setOnChooseTypeLinstener(OnChooseTypeLinstener onChooseTypeLinstener) {
        this.onChooseTypeLinstener = onChooseTypeLinstener;
    }

    public void setShowLocation() {
        Window window = getWindow();
        // Clearing the decor padding and using MATCH_PARENT width lets the dialog span the full
        // screen width at the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.style_share_popupwindow);
        // Tapping outside cancels the dialog without calling the choose listener.
        setCanceledOnTouchOutside(true);
    }

    public interface OnChooseTypeLinstener {
        void onChooseType(Dialog dialog, String value, int index);
    }
}
