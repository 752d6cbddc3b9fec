/*
 * Lets a member pick which kind of partner to apply as, after first checking any earlier
 * application. initData loads the member's info and player records. While an application is under
 * review, the screen hands over to PartnerInfoActivity and closes; after a refusal it shows the
 * reason. Tapping a type opens EditPartnerInfoActivity with that type and any earlier records, and
 * a sent application also closes this screen.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;

/**
 * 选择申请类型：学生陪练、社会陪练或私人教练。
 * An application under review opens PartnerInfoActivity instead; a refused one seeds the form.
 */
public class ChoosePartnerTypeActivity extends SportsBaseActivity {

    /**
     * MemberPlayer.status: 0 is passed (MainMeFragment then opens PartnerSetActivity), 1 under
     * review, 2 refused with a reason.
     */
    public static final int STATUS_PASSED = 0;
    public static final int STATUS_CHECKING = 1;
    public static final int STATUS_REFUSED = 2;
    /**
     * Request code for EditPartnerInfoActivity, matched in onActivityResult.
     */
    private static final int REQUEST_APPLY = 1;

    TextView textViewState;
    /**
     * Both stay null until initData succeeds with both parts present; choose then passes them on
     * to seed the form.
     */
    private MemberInfo memberInfo;
    private MemberPlayer memberPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_choose_partner_type);
        setTitleName(getString(R.string.string_apply_be_partner));
        textViewState = (TextView) findViewById(R.id.textView_partner_state);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.linearlayout_partner_student:
                        choose(EditPartnerInfoActivity.PARTNER_STUDENT);
                        break;
                    case R.id.linearlayout_partner_social:
                        choose(EditPartnerInfoActivity.PARTNER_SOCIAL);
                        break;
                    case R.id.linearlayout_partner_coach:
                        choose(EditPartnerInfoActivity.PRIVATE_TEACH);
                        break;
                }
            }
        };
        findViewById(R.id.linearlayout_partner_student).setOnClickListener(listener);
        findViewById(R.id.linearlayout_partner_social).setOnClickListener(listener);
        findViewById(R.id.linearlayout_partner_coach).setOnClickListener(listener);
        initData();
    }

    /**
     * Reads the member's earlier application, if any, from the server.
     */
    public void initData() {
        // The progress view covers the screen until the reply arrives. showContentView runs first
        // in the callback so the view is lifted on failure too.
        showProgressView();
        RequestCentre.getInstance().getMemberInfo(SportApplication.getInstance().getUserMid(), new SportCallback<MemberInfoBean>() {
            @Override
            public void getCallbackData(MemberInfoBean memberInfoBean) {
                showContentView();
                if (!memberInfoBean.getResult().isSuccess()) {
                    showShortToastMessage(memberInfoBean.getResult().getErrorMsg());
                    return;
                }
                memberInfo = memberInfoBean.getMemberInfo();
                memberPlayer = memberInfoBean.getMemberPlayer();
                // Without both records there is nothing to show, and choose opens the form without
                // earlier data.
                if (memberInfo == null || memberPlayer == null) {
                    return;
                }
                // A passed application (status 0) changes nothing on this screen.
                if (memberPlayer.getStatus() == STATUS_CHECKING) {
                    // 审核中：查看已提交的申请
                    Intent intent = new Intent(mContext, PartnerInfoActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(PartnerInfoActivity.MEMBERINFO, memberInfo);
                    bundle.putSerializable(PartnerInfoActivity.MEMBERPLAYER, memberPlayer);
                    intent.putExtras(bundle);
                    startActivity(intent);
                    showShortToastMessage("申请正在审核中");
                    // Finishing here means going back from PartnerInfoActivity skips the type
                    // choice.
                    finish();
                } else if (memberPlayer.getStatus() == STATUS_REFUSED) {
                    textViewState.setVisibility(View.VISIBLE);
                    // An empty reason falls back to a general retry message.
                    textViewState.setText(TextUtils.isEmpty(memberPlayer.getReason())
                            ? "申请未通过，请重新申请" : "申请未通过：" + memberPlayer.getReason());
                }
            }
        });
    }

    void choose(int chooseType) {
        Intent intent = new Intent(mContext, EditPartnerInfoActivity.class);
        // EditPartnerInfoActivity reads the bundle without a null check, so one is always given.
        Bundle bundle = new Bundle();
        // Earlier records are added only when both were loaded, and the status travels as a String
        // under "stutas".
        if (memberInfo != null && memberPlayer != null) {
            bundle.putSerializable("memberInfo", memberInfo);
            bundle.putSerializable("memberPlayer", memberPlayer);
            bundle.putString("stutas", String.valueOf(memberPlayer.getStatus()));
        }
        // The chosen type travels in the same bundle under CHOOSE_TYPE.
        bundle.putInt(EditPartnerInfoActivity.CHOOSE_TYPE, chooseType);
        intent.putExtras(bundle);
        startActivityForResult(intent, REQUEST_APPLY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // EditPartnerInfoActivity answers PARTNER_SOCIAL once the application is sent.
        if (requestCode == REQUEST_APPLY && resultCode == EditPartnerInfoActivity.PARTNER_SOCIAL) {
            showShortToastMessage("申请已提交，请等待审核");
            finish();
        }
    }
}
