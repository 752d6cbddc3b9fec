/*
 * Shows an Activity styled as a dialog that inflates a shared base layout and binds its title,
 * content and button containers for subclasses.
 */
package cn.galbezo.sports.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;

public class BaseDialog extends Activity {

    @InjectView(R.id.linearlayout_title)
    LinearLayout linearlayoutTitle;
    @InjectView(R.id.relativelayout_content)
    RelativeLayout relativelayoutContent;
    @InjectView(R.id.linearLayout7)
    View linearLayout7;
    @InjectView(R.id.linearLayout_button)
    LinearLayout linearLayoutButton;
    protected Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView so the inflated views get the dialog style.
        setTheme(R.style.dialog);
        setContentView(R.layout.dialog_base_layout);
        ButterKnife.inject(this);
        mActivity = this;
    }


    /**
     * Mirrors Dialog's dismiss by finishing the Activity.
     */
    public void dismiss() {
        finish();
    }

}
