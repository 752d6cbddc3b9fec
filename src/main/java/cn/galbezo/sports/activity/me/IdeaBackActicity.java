/*
 * Collects user feedback and sends it with RequestCentre.feedback. The content field is required;
 * phone, email and QQ are optional, but each one that is filled in must pass its check before
 * anything is sent. On a successful result the screen shows a toast and closes. Otherwise the
 * server's error message is shown and the form stays open for another try.
 */
package cn.galbezo.sports.activity.me;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.base.Result;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sportslibrary.util.CharsetUtils;

public class IdeaBackActicity extends BaseMeInfoActivity {
    @InjectView(R.id.editText_content)EditText editTextContent;
    @InjectView(R.id.edittext_phone)EditText edittextPhone;
    @InjectView(R.id.edittext_email)EditText edittextEmail;
    @InjectView(R.id.edittext_qq)EditText edittextQq;
    @InjectView(R.id.button_commit)Button buttonCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_idea_back);
        setTitleName(getString(R.string.string_feedback));
    }


    /**
     * An empty content field stops here, before the contact fields are checked.
     */
    @OnClick(R.id.button_commit) void commitIdea(){
        String content = editTextContent.getText().toString();
        if(content.length() == 0){
            showShortToastMessage("写点内容吧");
            return;
        }
        String phone = edittextPhone.getText().toString();
        // Each flag starts true, so an empty field counts as valid. A failed check does not
        // return, so later fields are still checked and several toasts can be queued from one tap.
        boolean phoneBoolean = true;
        if(phone.length()>0){
            if(!CharsetUtils.isMobileNO(phone)){
                showShortToastMessage("请输入正确的手机号");
                phoneBoolean = false;
            }
        }
        String email = edittextEmail.getText().toString();
        boolean emailBoolean = true;
        if(email.length()>0){
            if(!CharsetUtils.isEmailNO(email)){
                showShortToastMessage("请输入正确的邮箱号");
                emailBoolean = false;
            }
        }
        String qq = edittextQq.getText().toString();
        boolean qqBoolean = true;
        if(qq.length()>0){
            // The QQ check is length only: "1234" fails, "12345" passes, and the characters are
            // not inspected.
            if(qq.length()>=5){
            }else {
                qqBoolean = false;
                showShortToastMessage("请输入正确的QQ号码");
            }
        }
        // Sent only when all three flags hold; empty optional fields go to feedback as empty
        // strings.
        if(qqBoolean && emailBoolean && phoneBoolean){
            RequestCentre.getInstance(mContext).feedback(content, email, phone, qq, new SportCallback<BaseResultBean>() {
                @Override
                public void getCallbackData(BaseResultBean baseResultBean) {
                    Result result = baseResultBean.getResult();
                    if(result.isSuccess()){
                        showShortToastMessage("提交成功");
                        finish();
                    }else{
                        showShortToastMessage(result.getErrorMsg());
                    }
                }
            });
        }
    }
}
