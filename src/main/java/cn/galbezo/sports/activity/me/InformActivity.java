/*
 * Loads the member's push notification settings, shows them on seven switches and sends every
 * change back. onCreate calls initData, whose callback copies each true setting into a 0/1 int
 * flag and turns on its switch. That callback then calls initEvent, which attaches one listener
 * per switch. Each listener writes its flag and calls setInfo, which sends the full set of flags
 * together, so the int fields are the state shared by loading, the listeners and saving.
 */
package cn.galbezo.sports.activity.me;

import android.os.Bundle;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.response.bean.MemberPushSettingBean;
import cn.galbezo.sports.entity.response.domain.MemberPushSetting;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.view.ShSwitchView;

public class InformActivity extends BaseMeInfoActivity {

    @InjectView(R.id.switch_shield_all)
    ShSwitchView switchShieldAll;
    @InjectView(R.id.switch_friend_trends)
    ShSwitchView switchFriendTrends;
    @InjectView(R.id.switch_commented)
    ShSwitchView switchCommented;
    @InjectView(R.id.switch_prised)
    ShSwitchView switchPrised;
    @InjectView(R.id.switch_invited)
    ShSwitchView switchInvited;
    @InjectView(R.id.switch_new_fans)
    ShSwitchView switchNewFans;
    @InjectView(R.id.switch_new_info)
    ShSwitchView switchNewInfo;
    /**
     * Flag for the shield-all switch, 1 while that switch is on; while it is 1 the six other
     * switches are disabled.
     */
    int isAllowPush = 0;
    //  "playballSwitch":是否允许好友动态通知,
    int playballSwitch = 0;
    //  "commentSwitch":是否允许评论通知,
    int commentSwitch = 0;
    //  "praiseSwitch":是否允许被赞通知,
    int praiseSwitch = 0;
    //  "inviteSwitch":是否允许被邀请通知,
    int inviteSwitch = 0;
    //  "newChatSwitch":是否允许私信通知,
    int  newChatSwitch = 0;
    //  "newFollowerSwitch":是否允许有新的粉丝通知,
    int  newFollowerSwitch = 0;
    /**
     * Last settings object loaded from the server; it is only read inside the load callback.
     */
    MemberPushSetting memberPushSetting = null;
    /**
     * Counts successful load replies; initEvent is called only after this counter has been raised.
     */
    int  requestCount = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_info);
        setTitleName(getString(R.string.string_title_info_remind));
        initData();
    }

    void  initData(){
        // A null result does nothing, and a failed result only shows its error message; in both
        // cases initEvent is never reached, so toggling a switch sends nothing.
        RequestCentre.getInstance().getMemberPushSetting(new SportCallback<MemberPushSettingBean>() {
            @Override
            public void getCallbackData(MemberPushSettingBean memberPushSettingBean) {
                if(memberPushSettingBean.getResult()!=null){
                    if(memberPushSettingBean.getResult().isSuccess()){
                        requestCount++;
                        memberPushSetting = memberPushSettingBean.getMemberPushSetting();
                        // Flags start at 0 and only true settings change them, so a false setting
                        // leaves its flag at 0 and its switch untouched.
                        if(memberPushSetting!=null){
                            if(memberPushSetting.getIsAllowPush()) {
                                isAllowPush = 1;
                                switchShieldAll.setOn(true);
                                // A true isAllowPush disables the six other switches, matching
                                // what the shield-all listener does when that switch is turned on.
                                setOtherSwitch(false);
                            }
                            if(memberPushSetting.getCommentSwitch()){
                                commentSwitch = 1;
                                switchCommented.setOn(true);
                            }
                            if(memberPushSetting.getInviteSwitch()){
                                inviteSwitch = 1;
                                switchInvited.setOn(true);
                            }

                            if(memberPushSetting.getNewChatSwitch()){
                                newChatSwitch = 1;
                                switchNewInfo.setOn(true);
                            }
                            if(memberPushSetting.getNewFollowerSwitch()){
                                newFollowerSwitch = 1;
                                switchNewFans.setOn(true);
                            }
                            if(memberPushSetting.getPraiseSwitch()){
                                praiseSwitch = 1;
                                switchPrised.setOn(true);
                            }
                            if(memberPushSetting.getPlayballSwitch()){
                                playballSwitch = 1;
                                switchFriendTrends.setOn(true);
                            }
                        }
                        // Listeners are attached only after the switches have been set from the
                        // loaded values, so those first setOn calls cannot trigger setInfo.
                        if(requestCount>0){
                            initEvent();
                        }
                    }else{
                        showShortToastMessage(memberPushSettingBean.getResult().getErrorMsg());
                    }
                }
            }
        });

    }
    /**
     * Only enables or disables the six sub-switches; their on state and int flags stay as they
     * are, so setInfo still sends them while the switches are disabled.
     */
    void  setOtherSwitch(boolean flag){
         switchFriendTrends.setEnabled(flag);
         switchNewInfo.setEnabled(flag);
         switchPrised.setEnabled(flag);
         switchNewFans.setEnabled(flag);
         switchInvited.setEnabled(flag);
         switchCommented.setEnabled(flag);
    }

    /**
     * Every listener follows the same pattern: isOn true gives 1 and false gives 0, then setInfo
     * sends all flags, so one toggle is one request.
     */
    void  initEvent() {
        switchShieldAll.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    isAllowPush = 1;
                } else {
                    isAllowPush = 0;
                }
                // Example: turning shield-all on sets isAllowPush to 1, disables the other six
                // switches and sends; turning it off sets 0 and enables them again.
                setOtherSwitch(isOn?false:true);
                setInfo();
            }
        });
        switchFriendTrends.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    playballSwitch = 1;
                } else {
                    playballSwitch = 0;
                }
                setInfo();
            }
        });

        switchPrised.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    praiseSwitch = 1;
                } else {
                    praiseSwitch = 0;
                }
                setInfo();
            }
        });
        switchInvited.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    inviteSwitch = 1;
                } else {
                    inviteSwitch = 0;
                }
                setInfo();
            }
        });
        switchNewFans.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    newFollowerSwitch = 1;
                } else {
                    newFollowerSwitch = 0;
                }
                setInfo();
            }
        });
        switchNewInfo.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    newChatSwitch = 1;
                } else {
                    newChatSwitch = 0;
                }
                setInfo();
            }
        });
        switchCommented.setOnSwitchStateChangeListener(new ShSwitchView.OnSwitchStateChangeListener() {
            @Override
            public void onSwitchStateChange(boolean isOn) {
                if (isOn) {
                    commentSwitch = 1;
                } else {
                    commentSwitch = 0;
                }
                setInfo();
            }
        });



    }


    /**
     * Sends all seven flags in one call; the second and ninth arguments are fixed at 1, and no
     * field feeds them.
     */
    public void setInfo(){
        RequestCentre.getInstance(mContext).setMemberPushSetting(isAllowPush, 1, commentSwitch, inviteSwitch, newChatSwitch, newFollowerSwitch,
                playballSwitch, praiseSwitch, 1, new SportCallback<MemberPushSettingBean>() {
            @Override
            public void getCallbackData(MemberPushSettingBean memberPushSettingBean) {
                // On failure only the error message is shown; the switch and its flag keep the new
                // value and are not reverted.
                if (!memberPushSettingBean.getResult().isSuccess()) {
                    showShortToastMessage(memberPushSettingBean.getResult().getErrorMsg());
                }

            }
        });
    }

}
