/*
 * Shows a member's profile in a scroll view that sits under a header shared through
 * scrollTabHolder. onCreateView binds the views, pads the content below the header, fills it from
 * memberInfo and registers a receiver for "userinfo.edit.ok". setMemberInfo may run before or
 * after the view exists, and initData fills the views only when both are ready. Edit results and
 * the broadcast re-run initData on the current memberInfo. Scroll changes go to scrollTabHolder,
 * and adjustScroll applies the holder's offset back.
 */
package cn.galbezo.sports.fragment.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.me.EditInfoActivity;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;

import com.emojicon.emoji.EmojiconTextView;
import com.newsstand.MyScrollView;

/**
 * 用户信息展示
 */
public class MyInfoFragment extends BaseScrollFragment implements MyScrollView.OnScrollChangedListener{

    /**
     * Null until setMemberInfo runs; initData does nothing while it is null, and editInfo passes
     * it to EditInfoActivity.
     */
    MemberInfo memberInfo ;
    /**
     * Stays null until onCreateView, so setMemberInfo uses it to tell whether the views are bound
     * yet.
     */
    private View rootView;
    /**
     * When true, initData shows the edit label; otherwise the label is hidden.
     */
    private boolean editType = false;

    @InjectView(R.id.textView_id)
    TextView textViewId;                    //ID

    @InjectView(R.id.textView_name)
    EmojiconTextView textViewName;          //名称

    @InjectView(R.id.relativeLayout_name)
    RelativeLayout relativeLayoutName;      //名称的容器

    @InjectView(R.id.textView_sex)
    TextView textViewSex;                   //性别

    @InjectView(R.id.relativeLayout_sex)
    RelativeLayout relativeLayoutSex;       //性别容器

    @InjectView(R.id.textView_age)
    TextView textViewAge;                   //年龄

    @InjectView(R.id.linearlayout_content)
    LinearLayout linearlayoutContent;   //内容区

    @InjectView(R.id.textView_profession)
    TextView textViewProfession;       //职业

    @InjectView(R.id.relativeLayout_profession)
    RelativeLayout relativeLayoutProfession;       //职业容器

    @InjectView(R.id.textView_location)
    TextView textViewLocation;         //城市

    @InjectView(R.id.relativeLayout_location)
    RelativeLayout relativeLayoutLocation;       //城市容器

    @InjectView(R.id.linearlayout_loveball)
    LinearLayout linearLayoutLoveball;      //喜欢的球类

    @InjectView(R.id.textview_regist_time) //注册时间
    TextView textviewRegistTime;

    @InjectView(R.id.textView_edit_info)
    TextView textViewEditInfo;

    @InjectView(R.id.scrollview_content)
    MyScrollView scrollviewContent;

    public static Fragment newInstance(int position) {
        MyInfoFragment f = new MyInfoFragment();
        Bundle b = new Bundle();
        // The tab position is stored in the arguments under the key "position".
        b.putInt("position", position);
        f.setArguments(b);
        return f;
    }

    @Override
    public String setFragmentTag() {
        return MyInfoFragment.class.getSimpleName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with a null parent, so attributes that depend on the container's layout params
        // are not applied to the root.
        rootView = inflater.inflate(R.layout.fragment_my_info, null);
        // Must run before any line below that reads an injected field.
        ButterKnife.inject(this, rootView);

        // The header height is added to the layout's own top padding, so the content starts below
        // the header. For example, padding 8 plus header 200 gives 208. Left, right and bottom
        // padding are set to 0, and scrollTabHolder must already be set here.
        int top = linearlayoutContent.getPaddingTop()+ scrollTabHolder.getHeaderHigth();
        linearlayoutContent.setPadding(0,top,0,0);
        scrollviewContent.setOnScrollChangedListener(this);

        // Does nothing yet if setMemberInfo has not been called.
        initData();

        //注册广播
        receiver = new RefreshBroadcaseReceiver();
        IntentFilter filter = new IntentFilter() ;
        filter.addAction("userinfo.edit.ok") ;
        // Registered on the activity and unregistered in onDestroyView, so each view lifetime
        // holds exactly one registration.
        getActivity().registerReceiver(receiver,filter) ;

        return rootView;
    }

    public void setMemberInfo(MemberInfo memberInfo,boolean editType){
        this.memberInfo = memberInfo ;
        this.editType = editType ;
        // Before onCreateView there are no views to fill, and onCreateView calls initData itself.
        if(rootView!=null){
            initData();
        }
    }

    /**
     * 初始化数据
     */
    void initData(){
        if(memberInfo!=null){

            //判断编辑按钮是否显示
            if(editType){
                textViewEditInfo.setVisibility(View.VISIBLE);
            }else{
                textViewEditInfo.setVisibility(View.GONE);
            }

            initView() ;
        }
    }

    /**
     * 绑定数据
     */
    private void initView() {
        textViewId.setText(memberInfo.getJuqiuID());
        textViewName.setText(memberInfo.getNickName());
        // Only the string "2" selects string_weman; any other value, including null, shows
        // string_man.
        if("2".equals(memberInfo.getSex())){
            textViewSex.setText(getString(R.string.string_weman));
        }else{
            textViewSex.setText(getString(R.string.string_man));
        }
        // A null or empty birthday shows "1". Otherwise DateHelper compares the date, parsed as
        // yyyy-MM-dd, with today.
        if(memberInfo.getBirthday()!=null && memberInfo.getBirthday().length()>0){
            textViewAge.setText(""+ DateHelper.compareDateToToday(memberInfo.getBirthday(), "yyyy-MM-dd",2));
        }else{
            textViewAge.setText("1");
        }

        textViewProfession.setText(memberInfo.getProfession());
        textViewLocation.setText(memberInfo.getCity());

        // getLoveBalls must be non-null, since setLoveBalls calls split on it.
        setLoveBalls(getActivity(),linearLayoutLoveball,memberInfo.getLoveBalls());
        textviewRegistTime.setText(memberInfo.getRegisterDate());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        ButterKnife.reset(this);

        // This undoes the registerReceiver in onCreateView, using the same receiver instance.
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * 按"|"分隔的球类列表显示对应图标
     */
    private void setLoveBalls(Context context, ViewGroup viewGroup, String loveBallString) {
        // Clearing first keeps repeated initData calls from stacking duplicate icons.
        viewGroup.removeAllViews();

        // The pipe is escaped because split takes a regex. For "a|b|x", icons appear for a and b
        // if LoveBallsConfig maps them, and x is skipped when it has no entry.
        String[] ball = loveBallString.split("\\|") ;
        int length = ball.length ;
        if(length >0){
            for(int i=0 ;i<length ;i++){
                if(LoveBallsConfig.getData().get(ball[i])!= null) {
                    ImageView imageView = new ImageView(context) ;

                    // Each icon is 30dp square, and the right margin set below spaces the icons
                    // 10dp apart.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                            DensityUtil.dip2px(context,30f),
                            DensityUtil.dip2px(context,30f)
                    ) ;

                    //上left,top,right,bottom下
                    layoutParams.setMargins(0, 0, DensityUtil.dip2px(context,10f), 0);
                    imageView.setImageResource(LoveBallsConfig.getData().get(ball[i]));
                    imageView.setLayoutParams(layoutParams);

                    viewGroup.addView(imageView);
                }
            }
        }
    }

    /**
     * 编辑信息
     */
    @OnClick(R.id.textView_edit_info)
    void editInfo(){
        Intent intent = new Intent(getActivity(),EditInfoActivity.class) ;
        Bundle bundle = new Bundle() ;
        // EditInfoActivity receives the current memberInfo under the key "userinfo".
        bundle.putSerializable("userinfo",memberInfo);
        intent.putExtras(bundle);
        // Request code 1 is the value onActivityResult checks for.
        startActivityForResult(intent,1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request 1 with result code 1 refreshes. The views are redrawn from the memberInfo
        // field as it stands, and data is not read.
        if(requestCode == 1 && resultCode == 1){    //修改信息
            initData();
        }
    }

    @Override
    public void adjustScroll(int scrollHeight) {
        // Scrolls to the header height minus scrollHeight; for a header of 200 and scrollHeight
        // 50, that is y 150. When scrollHeight is 0, it moves only if the view is at or above the
        // top, so a pane already scrolled down keeps its position.
        if(scrollviewContent!=null && (scrollHeight != 0 || scrollviewContent.getScrollY() <= 0)) {
            scrollviewContent.scrollTo(scrollviewContent.getScrollX(), scrollTabHolder.getHeaderHigth() - scrollHeight);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {

        if(scrollTabHolder!=null){
            // Passes the scroll view and this tab's mPosition so the holder can move the shared
            // header to match.
            scrollTabHolder.onScroll(scrollviewContent,mPosition);
        }
    }

    private RefreshBroadcaseReceiver receiver ;
    //接收广播修改个人信息
    class RefreshBroadcaseReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }
}
