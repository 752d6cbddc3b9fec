/*
 * Shows a privacy and safety menu whose three rows each open another screen. The injector binds
 * the rows and routes their clicks to doClick; onCreate only sets the layout and title.
 */
package cn.galbezo.sports.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.message.MyAttentionActivity;

public class SafePrivacyActivtiy
        extends BaseMeInfoActivity {

    @InjectView(R.id.linearLayout_changePwd)
    LinearLayout linearLayoutChangePwd;
    @InjectView(R.id.linearLayout_bing_phone)
    LinearLayout linearLayoutBingPhone;
    @InjectView(R.id.linearLayout_black_people)
    LinearLayout linearLayoutBlackPeople;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activty_safe_privacy);
        setTitleName(getString(R.string.string_privacy_safe));
    }

    @OnClick({
            R.id.linearLayout_changePwd, R.id.linearLayout_bing_phone, R.id.linearLayout_black_people
    })
    void doClick(View v) {
        // One intent is reused, with its target class picked by the clicked row's id.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.linearLayout_changePwd:
                intent.setClass(mContext, ChangePasswordActicity.class);
                startActivity(intent);
                break;
            case R.id.linearLayout_bing_phone:
                intent.setClass(mContext, ChangePhoneActivity.class);
                startActivity(intent);
                break;
            case R.id.linearLayout_black_people:
                intent.setClass(mContext, MyAttentionActivity.class);
                // Only this row adds an extra: the key "action" with the value 3.
                intent.putExtra("action", 3);
                startActivity(intent);
                break;
            // Ids outside the three listed rows start nothing.
            default:
                break;
        }
    }
}
