/*
 * Provides view helpers for lists and forms. One stores a clicked item in a view's tag next to a
 * click listener. The other checks whether a form view has been filled in, and on failure shows
 * the view's plain tag as a short toast.
 */
package cn.galbezo.sports.util;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.entity_interface.OnClickListener;

public class ListenerHelper {


    public static <T, V extends OnClickListener> void setClickListener(View itemView, T t, V onClickListener) {
        // Uses the keyed tag R.id.tag_click, so the plain tag that showTag reads stays free for a
        // message.
        itemView.setTag(R.id.tag_click, t);
        itemView.setOnClickListener(onClickListener);
    }


    /**
     * 校验View的输入是否正确
     */
    public static boolean checkViewValue(View view) {
        // A null view fails without a toast, as showTag would need the view.
        if (view == null) {
            return false;
        } else if (view instanceof CheckBox) {
            // CheckBox extends TextView, so it has to be checked first
            if (((CheckBox) view).isChecked()) {
                return true;
            }
        } else if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString();
            if (!StringUtils.stringCheckNull(text)) {
                return true;
            }
        } else if (view instanceof RadioGroup) {
            // -1 means no radio button is checked.
            if (((RadioGroup) view).getCheckedRadioButtonId() != -1) {
                return true;
            }
        }
        // Reached on every failed check, including views of any other type, which always fail.
        showTag(view);
        return false;
    }

    public static void showTag(View view) {
        // The plain tag serves as the error text; with no tag the check fails silently.
        Object tag = view.getTag();
        if (tag != null) {
            ToastUtil.getInstance().showShort(tag.toString());
        }
    }

}
