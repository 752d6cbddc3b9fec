/*
 * Shows a player's profile in one page of a scroll-coordinated tab screen: personal details,
 * favourite-ball icons, a horizontal strip of life photos and a short review list. The view tree
 * is inflated once in onCreate, and ButterKnife rebinds it in every onCreateView. initData renders
 * it from memberInfo and memberPlayer, which setUserInfo supplies. Rendering runs again on each
 * setUserInfo call once views are bound, when the edit screen returns result 1, and on a
 * "userinfo.edit.ok" broadcast. Scroll changes go to the inherited scrollTabHolder, and
 * adjustScroll lets it align this page with the header.
 */
package cn.galbezo.sports.fragment.training;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.PictureDisplayNewActivity;
import cn.galbezo.sports.activity.me.EditInfoActivity;
import cn.galbezo.sports.activity.message.ShowPositionActivity;
import cn.galbezo.sports.activity.partner.PlayerCommentActivity;
import cn.galbezo.sports.adapter.PlayerCommentListAdapter;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.entity.response.bean.PlayerReviewListBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.entity.response.domain.PlayerReview;
import cn.galbezo.sports.entity.response.domain.UserPhoto;
import cn.galbezo.sports.fragment.me.BaseScrollFragment;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.MySelfListView;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;

import com.emojicon.emoji.EmojiconTextView;
import com.newsstand.MyScrollView;
import com.pulltorefresh.lib.PullableRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * scrollTabHolder and mPosition come from BaseScrollFragment. The fragment listens to its own
 * MyScrollView so that scrolling can be forwarded. onScrollbottom is implemented but empty.
 */
public class PlayerInfoFragment extends BaseScrollFragment implements MyScrollView.OnScrollChangedListener,MyScrollView.OnScrollBottomListener{
    /**
     * Inflated once in onCreate and returned from every onCreateView, so the child views and their
     * contents outlive a destroyed fragment view.
     */
    private View rootView;
    @InjectView(R.id.textView_id)
    TextView textViewId;

    @InjectView(R.id.textView_name)
     EmojiconTextView textViewName;

    @InjectView(R.id.relativeLayout_name)
    RelativeLayout relativeLayoutName;

    @InjectView(R.id.textView_sex)
    TextView textViewSex;

    @InjectView(R.id.relativeLayout_sex)
    RelativeLayout relativeLayoutSex;

    @InjectView(R.id.textView_age)
    TextView textViewAge;

    @InjectView(R.id.linearlayout_content)
    LinearLayout linearlayoutContent;

    @InjectView(R.id.textView_location)
    TextView textViewLocation;

    @InjectView(R.id.relativeLayout_location)
    RelativeLayout relativeLayoutLocation;


    @InjectView(R.id.linearlayout_loveball)
    LinearLayout linearLayoutLoveball;

    @InjectView(R.id.listView_comm)
    MySelfListView listViewComm;


    @InjectView(R.id.relativelayout_station)
    RelativeLayout relativelayoutStation;

    @InjectView(R.id.linearlayout_station)
    LinearLayout linearlayoutStation;

    @InjectView(R.id.relativelayout_player_address)
    RelativeLayout relativelayoutPlayerAddress;

    @InjectView(R.id.linearlayout_player_address)
    LinearLayout linearlayoutPlayerAddress;

    @InjectView(R.id.textView_edit_info)
    TextView textViewEditInfo;

    @InjectView(R.id.scrollview_content)
    MyScrollView scrollviewContent;

    @InjectView(R.id.pullableRecylerView)
    PullableRecyclerView pullableRecylerView;

    @InjectView(R.id.textView_edit_experience)
    TextView textViewEditExperience;

    @InjectView(R.id.textView_teach_years)
    TextView textViewTeachYears;

    @InjectView(R.id.relativeLayout_teach_years)
    RelativeLayout relativeLayoutTeachYears;

    @InjectView(R.id.textView_teach_level)
    TextView textViewTeachLevel;

    @InjectView(R.id.relativeLayout_teach_level)
    RelativeLayout relativeLayoutTeachLevel;

    @InjectView(R.id.textView_height_weight)
    TextView textViewHeightWeight;

    @InjectView(R.id.relativeLayout_height_weight)
    RelativeLayout relativeLayoutHeightWeight;

    @InjectView(R.id.editText_experience)
    EditText editTextExperience;

    @InjectView(R.id.textView_control)
    TextView textViewControl;


    @InjectView(R.id.textView_comment_count)
    TextView textViewCommentCount;

    @InjectView(R.id.relativelayout_comment)
    RelativeLayout relativelayoutComment;

    @InjectView(R.id.textView_station)
    TextView textViewStation;

    @InjectView(R.id.textView_date)
    TextView textViewDate;

    @InjectView(R.id.imageView_private_equipment)
    ImageView imageViewPrivateEquipment;

    @InjectView(R.id.imageView_provide_place)
    ImageView imageViewprivatePlace;


    @InjectView(R.id.textView_ball_title)
    TextView textViewBallTitle;

    @InjectView(R.id.textView_playarea)
    TextView textViewPlayarea;

    @InjectView(R.id.imageView_get_place)
    ImageView imageViewGetPlace;

    @InjectView(R.id.imageView_equipment)
    ImageView imageViewEquipment;

    @InjectView(R.id.textView51)
    TextView textViewCommentTitle;

    /**
     * Both are set only through setUserInfo. initView dereferences memberPlayer whenever
     * memberInfo is non-null, so the two must be supplied together.
     */
    MemberPlayer memberPlayer;
    MemberInfo memberInfo;
    private PicAdapter picAdapter;
    /**
     * Taken from memberPlayer on each render; PicAdapter keeps this same list reference.
     */
    private List<UserPhoto> lifePhotoList;
    private boolean editType=false;
    private int pageIndex=1;
    /**
     * One list instance for the fragment's whole life. Each new PlayerCommentListAdapter is built
     * on it, and initComment refills it in place.
     */
    private List<PlayerReview> list=new ArrayList<>();
    private PlayerCommentListAdapter adapter;
    private boolean hasRefresh=true;
    /**
     * Created and registered in each onCreateView and unregistered in onDestroyView, so each view
     * lifetime holds one registration.
     */
    private RefreshBroadcaseReceiver receiver;


    /**
     * Stores the position in the arguments under "position"; this class does not read it back
     * itself.
     */
    public static Fragment newInstance(int position) {
        PlayerInfoFragment f = new PlayerInfoFragment();
        Bundle b = new Bundle();
        b.putInt("position", position);
        f.setArguments(b);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A null parent means inflation applies no parent LayoutParams to the layout root.
        // Inflating here, rather than in onCreateView, is what lets the same tree be returned each
        // time.
        rootView= LayoutInflater.from(getActivity()).inflate(R.layout.fragment_player_info,null);

    }

    /**
     * The simple class name serves as the tag, so every instance shares one tag.
     */
    @Override
    public String setFragmentTag() {
        return PlayerInfoFragment.class.getSimpleName();
    }

    /**
     * Fields are null until the inject call below and again after ButterKnife.reset in
     * onDestroyView.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ButterKnife.inject(this,rootView);

        // The top padding is the shared header's height, so the first row starts below the header.
        // rootView is reused, so the padding is set, not added to what an earlier call left.
        linearlayoutContent.setPadding(0, scrollTabHolder.getHeaderHigth(), 0, 0);

        // Scroll changes reach onScrollChanged, which hands them to scrollTabHolder.
        scrollviewContent.setOnScrollChangedListener(this);
        scrollviewContent.setOnScrollBottomListener(this);

        // Renders only if setUserInfo has already run; otherwise initData returns and a later
        // setUserInfo renders.
        initData();
        receiver=new RefreshBroadcaseReceiver();

        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("userinfo.edit.ok");

        // Any "userinfo.edit.ok" broadcast seen through this activity re-renders from the current
        // fields.
        getActivity().registerReceiver(receiver,intentFilter);

        // 隐藏编辑经验这个按钮
        textViewEditExperience.setVisibility(View.GONE);


        return rootView;
    }


    /**
     * While the views are not injected, the values are only stored, and onCreateView renders them
     * later. Otherwise, each call re-renders straight away.
     */
    public void setUserInfo(MemberInfo memberInfo, MemberPlayer memberPlayer,boolean editType){
        this.memberInfo=memberInfo;
        this.memberPlayer=memberPlayer;
        this.editType=editType;
        // textViewId stands in for all injected fields: it is null before inject and after reset.
        if (textViewId!=null){
            initData();
        }
    }

    /**
     * Called from the injector's debouncing listeners for both the station row and the player
     * address row. Only the station id has a case. It opens ShowPositionActivity with
     * memberPlayer's place coordinates, so memberPlayer must be set before that row is tapped. A
     * player address tap matches no case and returns.
     */
    @OnClick({R.id.linearlayout_station,R.id.linearlayout_player_address})
    void doClick(View view){
        switch (view.getId()){
            case R.id.linearlayout_station:
                Intent intent=new Intent();
                intent.setClass(getActivity(), ShowPositionActivity.class);
                intent.putExtra("result_lat",memberPlayer.getPlaceLatitude());
                intent.putExtra("result_lng",memberPlayer.getPlaceLongitude());
                startActivity(intent);

                break;

        }
    }



    /**
     * Does nothing while memberInfo is null, so the views keep their layout defaults until data
     * arrives.
     */
    void initData(){

        if (memberInfo!=null){
            if (editType){
                textViewEditInfo.setVisibility(View.VISIBLE);
            }else{
                textViewEditInfo.setVisibility(View.GONE);
            }

            initView();

        }
    }

    /**
     * Overwrites every profile view, then rebuilds the ball icons, the photo strip and the comment
     * adapter, and starts the comment request. Because each step replaces earlier content, it can
     * run repeatedly.
     */
    private void initView(){

        textViewId.setText(memberInfo.getJuqiuID());
        textViewName.setText(memberInfo.getRealName());
        // Sex is compared as the string "2"; any other value, null included, shows string_man.
        if ("2".equals(memberInfo.getSex())){
            textViewSex.setText(getString(R.string.string_weman));
        }else{
            textViewSex.setText(getString(R.string.string_man));
        }
        // DateHelper gets the birthday in yyyy-MM-dd form. A null or empty birthday skips the call
        // and shows "1".
        if (memberInfo.getBirthday()!=null&&memberInfo.getBirthday().length()>0){
            textViewAge.setText(""+DateHelper.compareDateToToday(memberInfo.getBirthday(),"yyyy-MM-dd",2));
        }else{
            textViewAge.setText("1");
        }
        textViewLocation.setText(memberInfo.getCity());

        // Grade 2 shows the teaching years, teaching level and station rows and uses the first
        // pair of flag icons. Any other grade shows the player address row and uses the second
        // pair.
        if (memberInfo.getGrade()==2){
            relativeLayoutTeachYears.setVisibility(View.VISIBLE);
            relativeLayoutTeachLevel.setVisibility(View.VISIBLE);
            linearlayoutStation.setVisibility(View.VISIBLE);

            textViewBallTitle.setText("球类");
            // Only a true flag sets the yes icon; a false flag leaves whatever image the view
            // already had.
            if (memberPlayer.getProvideDevice()){
                imageViewPrivateEquipment.setImageResource(R.mipmap.icon_cricel_yes);
            }
            if (memberPlayer.getProvidePlace()){
                imageViewprivatePlace.setImageResource(R.mipmap.icon_cricel_yes);
            }



        }else{
            textViewBallTitle.setText("擅长球类");
            linearlayoutPlayerAddress.setVisibility(View.VISIBLE);
            if (memberPlayer.getProvideDevice()){
                imageViewEquipment.setImageResource(R.mipmap.icon_cricel_yes);
            }
            if (memberPlayer.getProvidePlace()){
                imageViewGetPlace.setImageResource(R.mipmap.icon_cricel_yes);
            }

        }

        if (!TextUtils.isEmpty(memberPlayer.getPlayArea())){
            // The pipe is escaped because split takes a regex, and trailing empty parts are
            // dropped. Example: "north|east" becomes "north east " with a trailing space.
            String[] strings=memberPlayer.getPlayArea().split("\\|");
            StringBuffer stringBuffer=new StringBuffer();
            for (String str:strings
                 ) {
                stringBuffer.append(str+" ");
            }
            textViewPlayarea.setText(stringBuffer.toString());
        }else{
            textViewPlayarea.setText("暂无选择");
        }

        // Plain concatenation: height 180 and weight 70 give "180cm/70kg".
        textViewHeightWeight.setText(memberInfo.getHeight()+"cm/"+memberInfo.getWeight()+"kg");
        editTextExperience.setText(memberPlayer.getProfile());

        // textViewControl is always hidden. The comment row starts hidden and appears only when
        // initComment gets a successful response.
        textViewControl.setVisibility(View.GONE);

        relativelayoutComment.setVisibility(View.GONE);
        textViewStation.setText("驻地场馆："+ memberPlayer.getPlayPlace());


        //获得球龄
        textViewTeachYears.setText(memberPlayer.getPlayYears()+"年");
        textViewTeachLevel.setText(memberPlayer.getLevel());

        // The profile field is for display only; disabling it blocks typing.
        editTextExperience.setEnabled(false);

        setLoveBalls(getActivity(), linearLayoutLoveball, memberPlayer.getPlayBallKinds());
        initRecylerView();

        // A new adapter is built per render, but on the same list field, so reviews already loaded
        // show at once and the refill in initComment updates it.
        adapter=new PlayerCommentListAdapter(list);
        listViewComm.setAdapter(adapter);

        initComment();


    }

    /**
     * 获取他人评论的数量
     */
    public void initComment(){

        // The request is asynchronous, and the callback can arrive after onDestroyView. That is
        // why it checks relativelayoutComment for null, a field that ButterKnife.reset clears.
        RequestCentre.getInstance().getPlayerReviewListOfPage(1, 3, memberInfo.getMid(), new SportCallback<PlayerReviewListBean>() {
            @Override
            public void getCallbackData(PlayerReviewListBean playerReviewListBean) {
                // On a failed result the comment row stays hidden.
                if (playerReviewListBean.getResult().isSuccess()&&relativelayoutComment!=null){
                    relativelayoutComment.setVisibility(View.VISIBLE);
                    relativelayoutComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The row opens PlayerCommentActivity only when at least one review is
                            // loaded. It passes the member id and memberPlayer's review points.
                            if (adapter.getCount()>0){
                                Intent intent1=new Intent(getActivity(), PlayerCommentActivity.class);

                                intent1.putExtra("player_mid", memberInfo.getMid());
                                intent1.putExtra("starts",memberPlayer.getReviewsPoint());
                                startActivity(intent1);
                            }
                        }
                    });


                    // A successful result with a null review list leaves list and the count
                    // untouched and only changes the comment title text.
                    if (playerReviewListBean.getPlayerReviews()!=null) {

                        textViewCommentCount.setText(playerReviewListBean.getTotal()+"条评论");
                        // clear plus addAll keeps the list object the adapter holds, so
                        // notifyDataSetChanged shows the new rows.
                        list.clear();
                        list.addAll(playerReviewListBean.getPlayerReviews());
                        adapter.notifyDataSetChanged();

                    }else{

                        textViewCommentTitle.setText("暂无评论");
                    }

                }
            }
        });
    }


    public void initRecylerView(){
        lifePhotoList=memberPlayer.getLifePhotos();
        // A null or empty photo list hides the strip instead of building an adapter.
        if (lifePhotoList!=null&&lifePhotoList.size()>0){


            picAdapter=new PicAdapter(lifePhotoList);
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            pullableRecylerView.setLayoutManager(linearLayoutManager);
            pullableRecylerView.setAdapter(picAdapter);


            // Holds the large-image URLs, built once so a tap hands the full set to the viewer;
            // the strip itself loads the small images.
            final String[] pictureArray = new String[lifePhotoList.size()];
            for (int i = 0; i < lifePhotoList.size(); i++) {
                pictureArray[i] = URLHelper.getPicUrl(lifePhotoList.get(i).getImgLarge());
            }

            // PicAdapter reads its listener when a row is bound. RecyclerView binds rows on a
            // later layout pass, not inside setAdapter, so rows get this handler.
            picAdapter.setOnItemClickLitener(new PicAdapter.OnItemClickLitener() {
                @Override
                public void onItemClick(View view, int position) {



                    Intent intent = new Intent(getActivity(), PictureDisplayNewActivity.class);
                    Bundle bundle = new Bundle();

                    // position is the adapter index, which matches the array index because both
                    // follow lifePhotoList in order.
                    bundle.putSerializable("picture_array", pictureArray);

                    // 要展示的图片
                    bundle.putSerializable("picture_check", pictureArray[position]);

                    intent.putExtras(bundle);

                    startActivity(intent);

                }
            });

        }else{

            pullableRecylerView.setVisibility(View.GONE);


        }




    }




    /**
     * Shows one small photo per UserPhoto and reports taps, with the row's position, through
     * OnItemClickLitener.
     */
    static class PicAdapter extends RecyclerView.Adapter<PicAdapter.ViewHolder> {
        private List<UserPhoto> list=new ArrayList<>();
        private Context context;
        private OnItemClickLitener onItemClickLitener;

        /**
         * Replaces the empty default with the caller's list reference; getItemCount follows that
         * list.
         */
        public PicAdapter(List<UserPhoto> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The context is captured at creation and reused for Glide loads in onBindViewHolder,
            // which always follows creation for a holder.
            context=parent.getContext();
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player_info_pic, null);
            PicAdapter.ViewHolder viewHolder = new PicAdapter.ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(final PicAdapter.ViewHolder holder, final int position) {
            if (holder!=null){
                GlideHelper.loadImage(context,URLHelper.getPicUrl(list.get(position).getImgSmall()),holder.imageView37);
            }
            // The listener is checked at bind time. The click reports the position captured when
            // the row was bound.
            if (onItemClickLitener!=null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClickLitener.onItemClick(v, position);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @InjectView(R.id.imageView37)
            ImageView imageView37;

            ViewHolder(View itemView) {
                super(itemView);
                // Runs the generated ViewHolder injector, which binds imageView37 from this row
                // view.
                ButterKnife.inject(this,itemView);

            }
        }

        public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
            this.onItemClickLitener = mOnItemClickLitener;
        }

        public interface OnItemClickLitener {
            void onItemClick(View view, int position);

        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the injected fields so setUserInfo and the comment callback can tell the view is
        // gone; rootView itself is kept for the next onCreateView.
        ButterKnife.reset(this);
        // Pairs with the registration made in onCreateView.
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * Rebuilds the favourite-ball icons from pipe-separated keys and skips keys that have no entry
     * in LoveBallsConfig. Example: with "a|b" and only "a" configured, one icon is added.
     */
    private void setLoveBalls( Context context, ViewGroup viewGroup,String loveBallString) {

        // Clearing first stops icons from piling up when initView runs again.
        viewGroup.removeAllViews();
        String[] ball=loveBallString.split("\\|");
        int length= ball.length;

        if (length>0){
            for (int i = 0; i < length ; i++) {
                if (LoveBallsConfig.getData().get(ball[i])!=null){

                    ImageView imageView = new ImageView(context);
                    // Each icon is 30dp square with a 10dp right margin, converted to pixels for
                    // the screen density.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 30), DensityUtil.dip2px(context, 30));
                    layoutParams.setMargins(0, 0, DensityUtil.dip2px(context, 10), 0);
                    imageView.setImageResource(LoveBallsConfig.getData().get(ball[i]));
                    imageView.setLayoutParams(layoutParams);
                    viewGroup.addView(imageView);
                }
            }
        }
    }


    /**
     * Sends memberInfo to EditInfoActivity under "userinfo" with request code 1, which
     * onActivityResult checks.
     */
    @OnClick(R.id.textView_edit_info)
    void editInfo(){
        Intent intent=new Intent(getActivity(),EditInfoActivity.class);
        Bundle bundle=new Bundle();
        bundle.putSerializable("userinfo",memberInfo);
        intent.putExtras(bundle);
        startActivityForResult(intent, 1);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Re-renders only for request 1 with result code 1. The returned Intent is not read, so
        // rendering uses memberInfo and memberPlayer as they stand.
        if (requestCode==1&&resultCode==1){
            initData();
        }

    }

    /**
     * An inner class so that onReceive can call the fragment's initData; it ignores the Intent's
     * content.
     */
    class RefreshBroadcaseReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            initData();
        }
    }

    /**
     * Scrolls so that y equals the header height minus scrollHeight. Example: header 300 and
     * scrollHeight 120 give y 180. A zero scrollHeight applies only while the page is at the top,
     * so a page already scrolled keeps its position.
     */
    @Override
    public void adjustScroll(int scrollHeight) {

        if(scrollviewContent!=null&&(scrollHeight != 0 || scrollviewContent.getScrollY() <= 0)){
            scrollviewContent.scrollTo(scrollviewContent.getScrollX(),scrollTabHolder.getHeaderHigth()- scrollHeight);
        }
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // When scrollTabHolder is null the change is not forwarded; otherwise the scroll view and
        // mPosition are passed on.
        if(scrollTabHolder!=null){
            scrollTabHolder.onScroll(scrollviewContent,mPosition);
        }
    }

    /**
     * Required by OnScrollBottomListener; reaching the bottom triggers nothing.
     */
    @Override
    public void onScrollbottom() {

    }

}
