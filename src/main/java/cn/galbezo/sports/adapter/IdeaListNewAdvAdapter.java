/*
 * Feeds a RecyclerView with a mixed list of posts, recommendation cards, appointment cards and an
 * optional preference header, and also handles pull-to-refresh for it. Refresh and load-more fetch
 * pages of posts into ideaList, and getAdv fetches cards into advList. Each of these callbacks
 * calls initData, which rebuilds dataList from both lists. getItemViewType maps each item to a
 * view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it.
 * Shared listener instances read each row's data, open screens or send praise, favourite and
 * follow requests, then redraw.
 */
package cn.galbezo.sports.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.PictureDisplayNewActivity;
import cn.galbezo.sports.activity.home.IdeaDetailNewActivity;
import cn.galbezo.sports.activity.home.OnShareSinaListener;
import cn.galbezo.sports.activity.join_compete.CompeteDetailActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.activity.me.PreferenceSettingActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.dialog.ReportDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.SharePopupWindowEntity;
import cn.galbezo.sports.entity.entity_interface.OnClickListener;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.PlayballInfoListBean;
import cn.galbezo.sports.entity.response.bean.RecommendMemberListBean;
import cn.galbezo.sports.entity.response.domain.AppointballInfo;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.entity.response.domain.JuQiuPicture;
import cn.galbezo.sports.entity.response.domain.PlayballInfo;
import cn.galbezo.sports.entity.response.domain.RecommendMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.CheckHelper;
import cn.galbezo.sports.util.CheckLoginUtil;
import cn.galbezo.sports.util.GlideCircleTransform;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.ListenerHelper;
import cn.galbezo.sports.util.StringUtils;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.TableView;
import cn.galbezo.sports.window.MoreActionWindow;
import cn.galbezo.sports.window.ShareWindow;
import cn.galbezo.sportslibrary.entity.ShareEntity;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.LocationHelper;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.emojicon.emoji.EmojiconTextView;
import com.pulltorefresh.lib.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * The kind of each row is decided from the runtime class of its object in dataList. Any new object
 * type added to the list must therefore also be handled in getItemViewType, or it falls back to an
 * empty row.
 */
public class IdeaListNewAdvAdapter extends RecyclerView.Adapter<IdeaListNewAdvAdapter.BaseItemHolder> implements PullToRefreshLayout.OnPullListener {
    /**
     * The host activity. It is used for inflating, image loading, starting screens and
     * startActivityForResult from the header row, so the adapter only works inside MainActivity.
     */
    private MainActivity context;
    //  Adapter Data
    protected List<Object> dataList = new ArrayList<>();
    // LisetViewType
    private int TYPE_SINGLE = 1;
    private int TYPE_MANY = 2;
    private int TYPE_HEARDER = 3;

    /**
     * A placeholder item whose presence in dataList produces the preference header row.
     * getItemViewType treats any String item as the header.
     */
    final private String HEADER_VALUE = "header_view";
    /**
     * View type codes for the four recommendation card kinds (type strings "1" to "4") and for
     * appointment cards.
     */
    private int TYPE_ADV_SYSTEM = 111;
    private int TYPE_ADV_FRIEND = 112;
    private int TYPE_ADV_SAME_CITY = 113;
    private int TYPE_ADV_SAME_JOB = 114;
    private int TYPE_ADV_FRIEND_COMPETE = 115;
    /**
     * Prefix of the SharedPreferences key that marks a card as hidden. RecommendMember cards
     * append their type and AppointballInfo cards append their appointment id. Hiding one
     * recommendation therefore hides every card of that type, while hiding an appointment hides
     * only that appointment.
     */
    final private String TYPE_KEY = "type_key";

    // 删除点击
    public static final int DELET_CLICK = 10;
    // 举报单击
    public static final int REPORT_CLICK = 12;
    //  Listener

    private DisplayPictrueListener displayPictrueListener;
    /**
     * One shared instance per listener, created in the constructor and initClickListener. Each
     * reads the data object that ListenerHelper attached to the clicked view, so one instance
     * serves every row.
     */
    private PraiseClickListener praiseClickListener;
    private DetailClickListener detailClickListener;
    private MoreClickListener moreClickListener;
    private CommentClickListener commentClickListener;
    private FollowListener followListener;
    private CollectClickListener collectClickListener;
    private ShowFriendInfoListener showFriendInfoListener;
    private OnShareSinaListener onShareSinaListener;

    /**
     * The last post page loaded. A successful refresh resets it to 1, load-more increments it
     * before its request, and a failed load-more steps it back.
     */
    private int numPage = 1;
    /**
     * Filters sent with each page request. They are set through setChooseCity and setBallType and
     * are only picked up by the next request.
     */
    private String chooseCity = "";
    private String ballType = "";

    private HashMap<String, Object> advMap = new HashMap<>();
    /**
     * Cards from the last recommendation response, members first and then appointments, in the
     * order they are spread into dataList.
     */
    private List<Object> advList = new ArrayList<>();
    /**
     * Posts collected across refresh and load-more pages; initData copies from this list.
     */
    private List<PlayballInfo> ideaList = new ArrayList<>();

    /**
     * Screen width, read once at construction. The single-picture sizes are fractions of it.
     */
    private float displayWidth;

    //  Construction Method
    public IdeaListNewAdvAdapter(MainActivity context) {
        // Every listener must exist before any row is bound, because binding hands them to each
        // row.
        this.context = context;
        showFriendInfoListener = new ShowFriendInfoListener(context);
        displayWidth = DensityUtil.getDisplayWidth(context);
        initClickListener();
    }

    //    数据操作
    public void addAllData(List<PlayballInfo> allData) {
        // Changes dataList without notifying the view, so the caller must call a notify method.
        // initData replaces anything added here on its next rebuild.
        dataList.addAll(allData);
    }

    public void addData(int postion, Object data) {
        // Inserts at postion. Throws IndexOutOfBoundsException if postion is outside 0 to size.
        dataList.add(postion, data);
    }

    public void removeData(Object data) {
        // Removes the first item that equals data.
        dataList.remove(data);
    }

    public void clearData() {
        dataList.clear();
    }

    // 初期化请注意
    void initClickListener() {
        displayPictrueListener = new DisplayPictrueListener();
        praiseClickListener = new PraiseClickListener();
        detailClickListener = new DetailClickListener();
        collectClickListener = new CollectClickListener();
        moreClickListener = new MoreClickListener();
        commentClickListener = new CommentClickListener();
        followListener = new FollowListener();
    }

    @Override
    public BaseItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Gets an empty row when viewType matches none of the branches, for example -1 for an
        // unknown recommendation type.
        BaseItemHolder holder = null;
        // Both post layouts must contain all the BaseIdeaViewHolder views plus their own picture
        // view, because the holder constructors look them up as required.
        if (viewType == TYPE_SINGLE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idea_list_single, parent, false);
            holder = new SingleViewHolder(v);
        } else if (viewType == TYPE_MANY) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idea_list_many, parent, false);
            holder = new ManyViewHolder(v);
        } else if (viewType == TYPE_ADV_SYSTEM) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idea_list_adv_system, parent, false);
            holder = new SystemAdvViewHolder(v);
        } else if (viewType == TYPE_ADV_FRIEND) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idea_list_adv_friend, parent, false);
            holder = new SystemAdvViewHolder(v);
        } else if (viewType == TYPE_ADV_SAME_CITY) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idea_list_adv_location, parent, false);
            holder = new SystemAdvViewHolder(v);
        } else if (viewType == TYPE_ADV_SAME_JOB) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idea_list_adv_job, parent, false);
            holder = new SystemAdvViewHolder(v);
        } else if (viewType == TYPE_HEARDER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idea_list_preference_setting, parent, false);
            holder = new HearderViewHolder(v);
        } else if (viewType == TYPE_ADV_FRIEND_COMPETE) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idea_list_adv_compete, parent, false);
            holder = new SystemAdvViewHolder(v);
        } else {
            holder = new BaseItemHolder(new View(parent.getContext()));
        }
        return holder;
    }

    /**
     * Branches on the view type chosen for this position. Each branch casts the holder and the
     * item again, so the holder classes and item classes must match the mappings in
     * onCreateViewHolder and getItemViewType.
     */
    @Override
    public void onBindViewHolder(BaseItemHolder holder, final int position) {
        // Rows of an unknown view type match no branch below, so nothing is bound for them.
        if (holder != null) {
            if (holder.getItemViewType() == TYPE_SINGLE) {
                SingleViewHolder singleItemHolder = (SingleViewHolder) holder;
                // initIdeaView binds the shared post fields (author, text, counters, actions) and
                // returns the pictures for the type-specific part.
                List<JuQiuPicture> ballPictureList = initIdeaView(singleItemHolder, position);
                // A post with no picture has nothing more to lay out, as in IdeaListNewAdapter.
                if (ballPictureList == null || ballPictureList.size() == 0) {
                    singleItemHolder.imageviewPic.setVisibility(View.GONE);
                    return;
                }
                // Sizes the picture from its stored dimensions. A landscape picture gets a third
                // of the display width as height, and a portrait one gets two thirds. Width is
                // capped for aspect ratios above 2 and otherwise follows the ratio. With display
                // width 1080: 800x600 gives height 360 and width 360*800/600 = 480; 600x900 gives
                // height 720 and width 480; 3000x1000 gives height 360 and width 720.
                ViewGroup.LayoutParams params = singleItemHolder.imageviewPic.getLayoutParams();
                if (ballPictureList.get(0).getImgHeight() != 0 && ballPictureList.get(0).getImgWidth() != 0) {
                    float imageViewW;
                    float imageViewH;
                    if (ballPictureList.get(0).getImgWidth() > ballPictureList.get(0).getImgHeight()) {
                        imageViewH = displayWidth / 3;
                    } else {
                        imageViewH = displayWidth / 3 * 2;
                    }

                    if (ballPictureList.get(0).getImgWidth() / ballPictureList.get(0).getImgHeight() > 2) {
                        imageViewW = displayWidth / 3 * 2;
                    } else if (ballPictureList.get(0).getImgHeight() / ballPictureList.get(0).getImgWidth() > 2) {
                        imageViewW = displayWidth / 3;
                    } else {
                        imageViewW = imageViewH * (float) ballPictureList.get(0).getImgWidth() / (float) ballPictureList.get(0).getImgHeight();
                    }
                    params.height = (int) imageViewH;
                    params.width = (int) imageViewW;
                } else {
                    // Without stored dimensions, the picture is shown as a square as wide as the
                    // display.
                    params.height = (int) displayWidth;
                    params.width = (int) displayWidth;
                }
                // The layout params were changed in place, so requestLayout is needed for the new
                // size to take effect. The same size is passed to Glide as its override size.
                singleItemHolder.imageviewPic.requestLayout();
                singleItemHolder.imageviewPic.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(URLHelper.getPicUrl(ballPictureList.get(0).getImgSmall()))
                        .centerCrop()
                        .placeholder(R.mipmap.icon_loading_img_idea_s)
                        .crossFade()
                        .override(params.width, params.height)
                        .into(singleItemHolder.imageviewPic);
                // The full picture list is kept on the view, so the picture viewer can page
                // through every picture and not only the one clicked.
                singleItemHolder.imageviewPic.setTag(R.id.tag_first, ballPictureList);
                ListenerHelper.setClickListener(singleItemHolder.imageviewPic, ballPictureList.get(0), displayPictrueListener);
            } else if (holder.getItemViewType() == TYPE_MANY) {
                ManyViewHolder manyItemHolder = (ManyViewHolder) holder;
                List<JuQiuPicture> ballPictureList = initIdeaView(manyItemHolder, position);
                // getItemViewType only chooses this type for more than one picture, so the list
                // here holds at least two entries.
                manyItemHolder.tableviewPics.setVisibility(View.VISIBLE);
                // A recycled row keeps its TableViewAdapter. The adapter is created only the first
                // time, then cleared and refilled on each later bind.
                TableViewAdapter tableViewAdapter = (TableViewAdapter) manyItemHolder.tableviewPics.getAdapter();
                if (tableViewAdapter == null) {
                    tableViewAdapter = new TableViewAdapter(context);
                }
                tableViewAdapter.clearAllData();
                tableViewAdapter.setAllData(ballPictureList);
                manyItemHolder.tableviewPics.setAdapter(tableViewAdapter);
            } else if (holder.getItemViewType() == TYPE_ADV_SYSTEM) {
                final SystemAdvViewHolder systemAdvViewHolder = (SystemAdvViewHolder) holder;
                // The item is a RecommendMember here, because getItemViewType only returns this
                // type for that class with type "1".
                final RecommendMember recommendModel = (RecommendMember) getItem(position);
                // The hide key for this card, built the same way as in initData so the saved value
                // matches on the next rebuild.
                final String typeString = TYPE_KEY + recommendModel.getType();

                bindDataToAdvView(systemAdvViewHolder, recommendModel, typeString);

                systemAdvViewHolder.textviewAdvType.setText("为你推荐好友");
                // Rows are recycled, so the member views of the previous card are removed first.
                // Then one view is inflated for each recommended member.
                systemAdvViewHolder.linearlayoutAdvContent.removeAllViews();

                if (recommendModel.getBasicMembers() != null) {
                    for (RecommendMember.MemberChoose memberChoose : recommendModel.getBasicMembers()) {
                        View memberView = View.inflate(context, R.layout.item_adv_system, null);
                        ImageView imageviewDisplayPic = (ImageView) memberView.findViewById(R.id.imageview_display_pic);
                        EmojiconTextView textviewNickname = (EmojiconTextView) memberView.findViewById(R.id.textview_nickname);
                        TextView textviewJob = (TextView) memberView.findViewById(R.id.textview_job);
                        ImageView imageviewSex = (ImageView) memberView.findViewById(R.id.imageview_sex);
                        LinearLayout linearlayoutLoveball = (LinearLayout) memberView.findViewById(R.id.linearlayout_loveball);
                        ImageView imageviewFollow = (ImageView) memberView.findViewById(R.id.imageview_follow);
                        if (memberChoose.getUserPhoto() == null) {
                            imageviewDisplayPic.setImageResource(R.mipmap.icon_loading_img_user);
                        } else {
                            //加载图片
                            Glide.with(context)
                                    .load(URLHelper.getPicUrl(memberChoose.getUserPhoto().getImgSmall()))
                                    .centerCrop()
                                    .placeholder(R.mipmap.icon_loading_img_user)
                                    .transform(new GlideCircleTransform(context))
                                    .into(imageviewDisplayPic);
                        }
                        // The follow icon and label reflect isChoose. FollowListener only sends a
                        // request for members not yet chosen, so tapping a followed member does
                        // nothing.
                        if (memberChoose.isChoose()) {
                            imageviewFollow.setImageResource(R.mipmap.icon_relation_attentioned);
                        } else {
                            imageviewFollow.setImageResource(R.mipmap.icon_relation_add);
                        }
                        ((TextView) memberView.findViewById(R.id.textview_follow)).setText(memberChoose.isChoose() ? "已关注" : "关注");
                        ListenerHelper.setClickListener(imageviewDisplayPic, memberChoose, showFriendInfoListener);
                        ListenerHelper.setClickListener(imageviewFollow, memberChoose, followListener);
                        if (memberChoose != null) {
                            //设置信息
                            textviewNickname.setText(memberChoose.getNickName());
                            textviewJob.setText(memberChoose.getProfession());
                            if (memberChoose.getSex().equals("1")) {
                                imageviewSex.setImageResource(R.mipmap.icon_sex_man);
                            } else {
                                imageviewSex.setImageResource(R.mipmap.icon_sex_women);
                            }
                            setLoveBalls(linearlayoutLoveball, memberChoose.getLoveBalls());
                        }
                        systemAdvViewHolder.linearlayoutAdvContent.addView(memberView);
                    }
                }
            } else if (holder.getItemViewType() == TYPE_ADV_FRIEND) {
                final SystemAdvViewHolder systemAdvViewHolder = (SystemAdvViewHolder) holder;
                RecommendMember recommendModel = (RecommendMember) getItem(position);
                final String typeString = TYPE_KEY + recommendModel.getType();
                bindDataToAdvView(systemAdvViewHolder, recommendModel, typeString);
                systemAdvViewHolder.textviewAdvType.setText(recommendModel.getKey());

                systemAdvViewHolder.linearlayoutAdvContent.removeAllViews();
                List<RecommendMember.MemberChoose> friendModelList = recommendModel.getBasicMembers();
                // A friend card needs two members: the first is the friend the viewer knows, and
                // the second is the person recommended through them. With fewer than two, the
                // content area stays empty and the title is just the key.
                if (friendModelList != null && friendModelList.size() > 1) {
                    StringBuffer textBuffer = new StringBuffer();
                    // The title is the first nickname, the card key, a fixed phrase and the second
                    // nickname. It replaces the key set just above.
                    textBuffer.append(friendModelList.get(0).getNickName());
                    textBuffer.append(recommendModel.getKey());
                    textBuffer.append("认识了新朋友");
                    textBuffer.append(friendModelList.get(1).getNickName());
                    systemAdvViewHolder.textviewAdvType.setText(textBuffer.toString());
                    View memberView = View.inflate(context, R.layout.item_adv_friend, null);
                    ImageView imageviewDisplayPicFriend = (ImageView) memberView.findViewById(R.id.imageview_display_pic_friend);
                    ImageView imageviewDisplayPic = (ImageView) memberView.findViewById(R.id.imageview_display_pic);
                    EmojiconTextView textviewNickname = (EmojiconTextView) memberView.findViewById(R.id.textview_nickname);
                    TextView textviewJob = (TextView) memberView.findViewById(R.id.textview_job);
                    ImageView imageviewSex = (ImageView) memberView.findViewById(R.id.imageview_sex);
                    LinearLayout linearlayoutLoveball = (LinearLayout) memberView.findViewById(R.id.linearlayout_loveball);
                    ImageView imageviewFollow = (ImageView) memberView.findViewById(R.id.imageview_follow);

                    if (friendModelList.get(0).getUserPhoto() == null) {
                        imageviewDisplayPicFriend.setImageResource(R.mipmap.icon_loading_img_user);
                    } else {
                        //加载图片
                        Glide.with(context)
                                .load(URLHelper.getPicUrl(friendModelList.get(0).getUserPhoto().getImgSmall()))
                                .centerCrop()
                                .placeholder(R.mipmap.icon_loading_img_user)
                                .transform(new GlideCircleTransform(context))
                                .into(imageviewDisplayPicFriend);
                    }

                    ListenerHelper.setClickListener(imageviewDisplayPicFriend, friendModelList.get(0), showFriendInfoListener);

                    if (friendModelList.get(1).getUserPhoto() == null) {
                        imageviewDisplayPic.setImageResource(R.mipmap.icon_loading_img_user);
                    } else {
                        //加载图片
                        Glide.with(context)
                                .load(URLHelper.getPicUrl(friendModelList.get(1).getUserPhoto().getImgSmall()))
                                .centerCrop()
                                .placeholder(R.mipmap.icon_loading_img_user)
                                .transform(new GlideCircleTransform(context))
                                .into(imageviewDisplayPic);
                    }

                    // Only the second member gets a follow state and follow button. The first
                    // member's avatar just opens their profile.
                    if (friendModelList.get(1).isChoose()) {
                        imageviewFollow.setImageResource(R.mipmap.icon_relation_attentioned);
                    } else {
                        imageviewFollow.setImageResource(R.mipmap.icon_relation_add);
                    }
                    ((TextView) memberView.findViewById(R.id.textview_follow)).setText(friendModelList.get(1).isChoose() ? "已关注" : "关注");
                    ListenerHelper.setClickListener(imageviewDisplayPic, friendModelList.get(1), showFriendInfoListener);
                    ListenerHelper.setClickListener(imageviewFollow, friendModelList.get(1), followListener);
                    if (friendModelList.get(1) != null) {
                        textviewNickname.setText(friendModelList.get(1).getNickName());
                        textviewJob.setText(friendModelList.get(1).getProfession());
                        if (friendModelList.get(1).getSex().equals("1")) {
                            imageviewSex.setImageResource(R.mipmap.icon_sex_man);
                        } else {
                            imageviewSex.setImageResource(R.mipmap.icon_sex_women);
                        }
                        setLoveBalls(linearlayoutLoveball, friendModelList.get(1).getLoveBalls());
                    }
                    systemAdvViewHolder.linearlayoutAdvContent.addView(memberView);
                }
            } else if (holder.getItemViewType() == TYPE_ADV_SAME_CITY) {
                final SystemAdvViewHolder systemAdvViewHolder = (SystemAdvViewHolder) holder;
                final RecommendMember recommendModel = (RecommendMember) getItem(position);
                final String typeString = TYPE_KEY + recommendModel.getType();
                bindDataToAdvView(systemAdvViewHolder, recommendModel, typeString);
                systemAdvViewHolder.textviewAdvType.setText(recommendModel.getKey());
                systemAdvViewHolder.linearlayoutAdvContent.removeAllViews();
                if (recommendModel.getBasicMembers() != null) {
                    for (RecommendMember.MemberChoose memberChoose : recommendModel.getBasicMembers()) {
                        View memberView = View.inflate(context, R.layout.item_adv_location, null);
                        ImageView imageviewDisplayPic = (ImageView) memberView.findViewById(R.id.imageview_display_pic);
                        ImageView imageviewFollow = (ImageView) memberView.findViewById(R.id.imageview_follow);
                        // Same-city cards show only an avatar and a follow button per member. A
                        // member without a photo keeps the image defined by the freshly inflated
                        // layout.
                        if (memberChoose.getUserPhoto() != null) {
                            //加载图片
                            Glide.with(context)
                                    .load(URLHelper.getPicUrl(memberChoose.getUserPhoto().getImgSmall()))
                                    .centerCrop()
                                    .placeholder(R.mipmap.icon_loading_img_user)
                                    .transform(new GlideCircleTransform(context))
                                    .into(imageviewDisplayPic);
                        }
                        if (memberChoose.isChoose()) {
                            imageviewFollow.setImageResource(R.mipmap.icon_relation_attentioned);
                        } else {
                            imageviewFollow.setImageResource(R.mipmap.icon_relation_add);
                        }
                        ((TextView) memberView.findViewById(R.id.textview_follow)).setText(memberChoose.isChoose() ? "已关注" : "关注");
                        ListenerHelper.setClickListener(imageviewDisplayPic, memberChoose, showFriendInfoListener);
                        ListenerHelper.setClickListener(imageviewFollow, memberChoose, followListener);
                        systemAdvViewHolder.linearlayoutAdvContent.addView(memberView);
                    }
                }
            } else if (holder.getItemViewType() == TYPE_ADV_SAME_JOB) {
                final SystemAdvViewHolder systemAdvViewHolder = (SystemAdvViewHolder) holder;
                final RecommendMember recommendModel = (RecommendMember) getItem(position);
                final String typeString = TYPE_KEY + recommendModel.getType();
                bindDataToAdvView(systemAdvViewHolder, recommendModel, typeString);
                systemAdvViewHolder.textviewAdvType.setText(recommendModel.getKey());
                systemAdvViewHolder.linearlayoutAdvContent.removeAllViews();
                if (recommendModel.getBasicMembers() != null) {
                    for (RecommendMember.MemberChoose memberChoose : recommendModel.getBasicMembers()) {
                        // Same-job cards are laid out like same-city cards, but with their own
                        // member layout.
                        View memberView = View.inflate(context, R.layout.item_adv_job, null);
                        ImageView imageviewDisplayPic = (ImageView) memberView.findViewById(R.id.imageview_display_pic);
                        ImageView imageviewFollow = (ImageView) memberView.findViewById(R.id.imageview_follow);
                        if (memberChoose.getUserPhoto() != null) {
                            //加载图片
                            Glide.with(context)
                                    .load(URLHelper.getPicUrl(memberChoose.getUserPhoto().getImgSmall()))
                                    .centerCrop()
                                    .placeholder(R.mipmap.icon_loading_img_user)
                                    .transform(new GlideCircleTransform(context))
                                    .into(imageviewDisplayPic);
                        }
                        if (memberChoose.isChoose()) {
                            imageviewFollow.setImageResource(R.mipmap.icon_relation_attentioned);
                        } else {
                            imageviewFollow.setImageResource(R.mipmap.icon_relation_add);
                        }
                        ((TextView) memberView.findViewById(R.id.textview_follow)).setText(memberChoose.isChoose() ? "已关注" : "关注");
                        ListenerHelper.setClickListener(imageviewDisplayPic, memberChoose, showFriendInfoListener);
                        ListenerHelper.setClickListener(imageviewFollow, memberChoose, followListener);
                        systemAdvViewHolder.linearlayoutAdvContent.addView(memberView);
                    }
                }
            } else if (holder.getItemViewType() == TYPE_HEARDER) {
                HearderViewHolder harderViewHolder = (HearderViewHolder) holder;
                // The location text and the click handler are only set while a user is logged in.
                // The login check runs again at click time.
                if (SportApplication.getInstance().getUserInfo() != null) {
                    harderViewHolder.textviewLocation.setText(SportApplication.getInstance().getUserInfo().getCity());
                    harderViewHolder.view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (SportApplication.getInstance().getUserInfo() != null) {
                                // Reuses the activity's current Intent, extras included,
                                // retargeted at PreferenceSettingActivity. The result comes back
                                // to MainActivity under request code 111.
                                Intent intent = ((Activity) context).getIntent();
                                intent.setClass(context, PreferenceSettingActivity.class);
                                context.startActivityForResult(intent, 111);
                            }
                        }
                    });
                }
            } else if (holder.getItemViewType() == TYPE_ADV_FRIEND_COMPETE) {
                final SystemAdvViewHolder systemAdvViewHolder = (SystemAdvViewHolder) holder;
                systemAdvViewHolder.linearlayoutAdvContent.removeAllViews();

                final AppointballInfo appointballInfo = (AppointballInfo) getItem(position);
                // Appointment cards are keyed by appointment id, so hiding one leaves other
                // appointments visible.
                final String typeString = TYPE_KEY + appointballInfo.getAbId();
                bindDataToAdvView(systemAdvViewHolder, appointballInfo, typeString);
                // The title shows the organiser's nickname, so getBasicMember must be non-null for
                // these items.
                systemAdvViewHolder.textviewAdvType.setText(appointballInfo.getBasicMember().getNickName());
                View competeView = View.inflate(context, R.layout.item_adv_compete, null);

                ImageView imageviewDisplayPicFriend = (ImageView) competeView.findViewById(R.id.imageview_display_pic_friend);
                TextView textviewTitle = (TextView) competeView.findViewById(R.id.textview_compete_title);
                TextView textviewAddress = (TextView) competeView.findViewById(R.id.textview_compete_address);
                TextView textviewTime = (TextView) competeView.findViewById(R.id.textview_compete_time);
                //查看详情
                TextView textviewDetail = (TextView) competeView.findViewById(R.id.textview_detail);

                if (appointballInfo.getBasicMember().getUserPhoto() == null) {
                    imageviewDisplayPicFriend.setImageResource(R.mipmap.icon_loading_img_user);
                } else {
                    GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(appointballInfo.getBasicMember().getUserPhoto().getImgSmall()), imageviewDisplayPicFriend);
                }
                textviewTitle.setText(appointballInfo.getTitle());
                textviewAddress.setText(appointballInfo.getAddress());
                textviewTime.setText(appointballInfo.getBeginTime());

                systemAdvViewHolder.linearlayoutAdvContent.addView(competeView);

                // Opening the detail screen requires login. It opens only when
                // checkUserLoginStatus, called with true, returns a member.
                textviewDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BasicMember basicMember = CheckLoginUtil.checkUserLoginStatus(true, context);
                        if (basicMember != null) {
                            Intent intent = new Intent();
                            intent.setClass(context, CompeteDetailActivity.class);
                            intent.putExtra("ab_id", appointballInfo.getAbId());
                            context.startActivity(intent);
                        }
                    }
                });
            }
        }
    }

    /**
     * Attaches the hide menu to a card's close icon. Its single action removes this exact item
     * from dataList, redraws, and stores typeString under the key typeString. initData later
     * compares the stored value with the key and skips the card, so the hide lasts across
     * refreshes and restarts.
     */
    void bindDataToAdvView(final SystemAdvViewHolder systemAdvViewHolder, final Object recommendModel, final String typeString) {
        systemAdvViewHolder.imageviewOffRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MoreActionWindow moreActionWindow = new MoreActionWindow(context);
                moreActionWindow.addActionItem(new MoreActionWindow.ActionItem("屏蔽", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dataList.remove(recommendModel);
                        notifyDataSetChanged();
                        SharedPreferencesUtils.getInstance(context).saveSharedPreferences(typeString, typeString);
                        moreActionWindow.dismiss();
                    }
                }));
                moreActionWindow.show();
            }
        });
    }


    /**
     * Only called for post rows, so the item is always a PlayballInfo. A click anywhere on the row
     * opens the post detail.
     */
    private List<JuQiuPicture> initIdeaView(BaseIdeaViewHolder baseItemHolder, int position) {
        PlayballInfo ballInfo = (PlayballInfo) getItem(position);
        List<JuQiuPicture> ballPictureList = ballInfo.getJuqiuPictures();
        ListenerHelper.setClickListener(baseItemHolder.view, ballInfo, detailClickListener);
        initBasicMemberActionView(baseItemHolder, ballInfo);
        initBasicMemberView(baseItemHolder, ballInfo.getBasicMember());
        return ballPictureList;
    }

    //    Basic
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public Object getItem(int postion) {
        return dataList.get(postion);
    }

    /**
     * Posts with more than one picture get TYPE_MANY; posts with zero or one picture, or a null
     * list, get TYPE_SINGLE. Recommendations map by their type string "1" to "4", appointments get
     * TYPE_ADV_FRIEND_COMPETE, and any String gets the header type. Anything else, including a
     * recommendation with another type string, returns -1.
     */
    @Override
    public int getItemViewType(int position) {
        int type = -1;
        Object data = getItem(position);
        if (data instanceof PlayballInfo) {
            List<JuQiuPicture> ballPictureList = ((PlayballInfo) data).getJuqiuPictures();
            if (ballPictureList != null && ballPictureList.size() > 1) {
                type = TYPE_MANY;
            } else {
                type = TYPE_SINGLE;
            }
        } else if (data instanceof RecommendMember) {
            RecommendMember recommendModel = (RecommendMember) data;
            final String typeString = recommendModel.getType();
            if ("1".equals(typeString)) {
                type = TYPE_ADV_SYSTEM;
            } else if ("2".equals(typeString)) {
                type = TYPE_ADV_FRIEND;
            } else if ("3".equals(typeString)) {
                type = TYPE_ADV_SAME_CITY;
            } else if ("4".equals(typeString)) {
                type = TYPE_ADV_SAME_JOB;
            }
        } else if (data instanceof AppointballInfo) {
            type = TYPE_ADV_FRIEND_COMPETE;
        } else if (data instanceof String) {
            type = TYPE_HEARDER;
        }
        return type;
    }

    public void setOnShareSinaListener(OnShareSinaListener onShareSinaListener) {
        this.onShareSinaListener = onShareSinaListener;
    }

    /**
     * Asks for confirmation and only deletes when the dialog reports button tag 2. On a successful
     * reply, the post is removed from dataList and the list is redrawn. A failed reply shows the
     * server's error message, and a reply without a result object does nothing.
     */
    public void deleteMyIdea(final PlayballInfo ballInfo) {
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.setTitle("你要删除该动态吗？");
        dialog.show();
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onClick(int clickTag_dialog) {
                if (clickTag_dialog == 2) {
                    RequestCentre.getInstance(context).deletePlayballInfoByMid(ballInfo.getPbId(), new SportCallback<BaseResultBean>() {
                        @Override
                        public void getCallbackData(BaseResultBean data) {
                            if (data.getResult() != null) {
                                if (!data.getResult().isSuccess()) {
                                    Toast.makeText(context, data.getResult().getErrorMsg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show();
                                    dataList.remove(ballInfo);
                                    notifyDataSetChanged();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Reports the post's author, not a post id: the dialog gets the author's mid and the constant
     * "2".
     */
    public void doReport(final PlayballInfo ballInfo){
        ReportDialog reportDialog = new ReportDialog(context, ballInfo.getBasicMember().getMid(), "2");
        reportDialog.show();
    }


    /**
     * BasicMember Action Initialize
     *
     * @param playballInfo
     */
    private void initBasicMemberActionView(BaseIdeaViewHolder baseViewHolder, PlayballInfo playballInfo) {
        // Max lines is set to 2 here and raised to 3 below for non-empty text, so any visible text
        // ends up with 3.
        baseViewHolder.textviewContent.setMaxLines(2);
        baseViewHolder.textviewContent.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        // The creation date is parsed with the pattern yyyy-MM-dd HH:mm:ss and shown as a relative
        // time by DateHelper.
        Date date = DateHelper.getDateForString(playballInfo.getCreatDate(), "yyyy-MM-dd HH:mm:ss");
        baseViewHolder.textviewCreatedate.setText(DateHelper.refreshUpdatedAtValue(date.getTime()));
        baseViewHolder.textviewContent.setText(playballInfo.getDescribe());
        if (playballInfo.getDescribe() == null || "".equals(playballInfo.getDescribe())) {
            baseViewHolder.textviewContent.setVisibility(View.GONE);
        } else {
            baseViewHolder.textviewContent.setVisibility(View.VISIBLE);
            baseViewHolder.textviewContent.setMaxLines(3);
        }
        baseViewHolder.textviewPraise.setText(String.valueOf(playballInfo.getPraiseCount()));
        baseViewHolder.textviewComment.setText(String.valueOf(playballInfo.getCommentCount()));
        baseViewHolder.textviewCollect.setText(String.valueOf(playballInfo.getFavoriteCount()));
        // Praise and favourite state each set both the icon and the counter colour, and both
        // branches set them explicitly so recycled rows lose their old state.
        if (playballInfo.isPraise()) {
            baseViewHolder.imageviewPraise.setImageResource(R.mipmap.icon_click_praise);
            baseViewHolder.textviewPraise.setTextColor(context.getResources().getColor(R.color.color_org_ff));
        } else {
            baseViewHolder.imageviewPraise.setImageResource(R.mipmap.icon_normal_praise);
            baseViewHolder.textviewPraise.setTextColor(context.getResources().getColor(R.color.color_gray_c9));
        }
        if (playballInfo.isFavorite()) {
            baseViewHolder.imageviewCollect.setImageResource(R.mipmap.icon_click_collect);
            baseViewHolder.textviewCollect.setTextColor(context.getResources().getColor(R.color.color_org_ff));
        } else {
            baseViewHolder.imageviewCollect.setImageResource(R.mipmap.icon_normal_collect);
            baseViewHolder.textviewCollect.setTextColor(context.getResources().getColor(R.color.color_gray_c9));
        }
        // The holder is tagged on the more button so MoreClickListener can reach the row's picture
        // views and favourite counter.
        baseViewHolder.imageviewMore.setTag(R.id.tag_first, baseViewHolder);
        ListenerHelper.setClickListener(baseViewHolder.imageviewMore, playballInfo, moreClickListener);
        ListenerHelper.setClickListener(baseViewHolder.linearLayoutCollect, playballInfo, collectClickListener);
        ListenerHelper.setClickListener(baseViewHolder.linearLayoutComment, playballInfo, commentClickListener);
        ListenerHelper.setClickListener(baseViewHolder.linearlayoutPraise, playballInfo, praiseClickListener);

    }

    /**
     * 加载用户信息，如：头像，昵称，职业，性别，爱好球类
     */
    private void initBasicMemberView(BaseIdeaViewHolder baseItemHolder, BasicMember basicMember) {
        //加载图片
        if (basicMember.getUserPhoto() != null) {
            //加载图片
            Glide.with(context)
                    .load(URLHelper.getPicUrl(basicMember.getUserPhoto().getImgSmall()))
                    .centerCrop()
                    .placeholder(R.mipmap.icon_loading_img_user)
                    .crossFade()
                    .transform(new GlideCircleTransform(context))
                    .into(baseItemHolder.imageviewDisplayPic);
        }
        // The avatar opens the member's profile through the shared listener, which requires login.
        ListenerHelper.setClickListener(baseItemHolder.imageviewDisplayPic, basicMember, showFriendInfoListener);
        if (basicMember != null) {
            //设置信息
            baseItemHolder.textviewNickname.setText(basicMember.getNickName());
            baseItemHolder.textviewJob.setText(basicMember.getProfession());
            // Sex "1" shows the male icon; every other value shows the female icon.
            if (basicMember.getSex().equals("1")) {
                baseItemHolder.imageviewSex.setImageResource(R.mipmap.icon_sex_man);
            } else {
                baseItemHolder.imageviewSex.setImageResource(R.mipmap.icon_sex_women);
            }
            setLoveBalls(baseItemHolder.linearlayoutLoveball, basicMember.getLoveBalls());
        }
    }

    /**
     * 设置爱好球类
     */
    private void setLoveBalls(ViewGroup linearlayout, String lovreBallString) {
        // Removes the previous binding's icons first, since rows are recycled. The string is split
        // on '|' and each token is looked up in LoveBallsConfig. Only tokens with an entry produce
        // a 14dp icon with a 5dp right margin, so "a|b" with only "a" configured adds one icon.
        linearlayout.removeAllViews();
        String[] loveBallArray = lovreBallString.split("\\|");
        int size = loveBallArray.length;
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (LoveBallsConfig.getData().get(loveBallArray[i]) != null) {
                    ImageView imageView = new ImageView(context);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            DensityUtil.dip2px(context, 14), DensityUtil.dip2px(context, 14));
                    lp.rightMargin = DensityUtil.dip2px(context, 5);
                    Glide.with(context)
                            .load(LoveBallsConfig.getData().get(loveBallArray[i]))
                            .into(imageView);
                    imageView.setLayoutParams(lp);
                    linearlayout.addView(imageView);
                }
            }
        }
    }

    /**
     * Holder for every row. ButterKnife binds the holder's annotated fields here, and this is the
     * only binding that HearderViewHolder and SystemAdvViewHolder get. Unknown view types use this
     * class directly, wrapping a plain empty View.
     */
    class BaseItemHolder extends RecyclerView.ViewHolder {
        View view;

        BaseItemHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            this.view = itemView;
        }
    }

    /**
     * Views common to both post layouts. Each layout must contain all of them, because the
     * injector looks each one up as required.
     */
    class BaseIdeaViewHolder extends BaseItemHolder {
        BaseIdeaViewHolder(View itemView) {
            super(itemView);
        }

        @InjectView(R.id.imageview_display_pic)
        ImageView imageviewDisplayPic;
        @InjectView(R.id.textview_nickname)
        EmojiconTextView textviewNickname;
        @InjectView(R.id.imageview_sex)
        ImageView imageviewSex;
        @InjectView(R.id.textview_job)
        TextView textviewJob;
        @InjectView(R.id.textview_createdate)
        TextView textviewCreatedate;
        @InjectView(R.id.textview_content)
        EmojiconTextView textviewContent;
        @InjectView(R.id.imageview_praise)
        ImageView imageviewPraise;
        @InjectView(R.id.textview_praise)
        TextView textviewPraise;
        @InjectView(R.id.imageview_comment)
        ImageView imageviewComment;
        @InjectView(R.id.textview_comment)
        TextView textviewComment;
        @InjectView(R.id.imageview_collect)
        ImageView imageviewCollect;
        @InjectView(R.id.textview_collect)
        TextView textviewCollect;
        @InjectView(R.id.linearlayout_loveball)
        LinearLayout linearlayoutLoveball;
        @InjectView(R.id.linearlayout_praise)
        LinearLayout linearlayoutPraise;
        @InjectView(R.id.linearLayout_comment)
        LinearLayout linearLayoutComment;
        @InjectView(R.id.linearLayout_collect)
        LinearLayout linearLayoutCollect;
        /**
         * Bound as a LinearLayout, so imageview_more in the post layouts must be a LinearLayout or
         * the cast fails.
         */
        @InjectView(R.id.imageview_more)
        LinearLayout imageviewMore;
    }

    class HearderViewHolder extends BaseItemHolder {
        HearderViewHolder(View itemView) {
            super(itemView);

        }

        @InjectView(R.id.textview_location)
        TextView textviewLocation;

    }

    class ManyViewHolder extends BaseIdeaViewHolder {
        ManyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @InjectView(R.id.tableview_pics)
        TableView tableviewPics;
    }

    class SingleViewHolder extends BaseIdeaViewHolder {
        SingleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }

        @InjectView(R.id.imageview_pic)
        ImageView imageviewPic;
    }

    /**
     * Shared by all five card kinds. onBindViewHolder fills the content area with member or
     * appointment views.
     */
    class SystemAdvViewHolder extends BaseItemHolder {

        SystemAdvViewHolder(View itemView) {
            super(itemView);
        }

        @InjectView(R.id.textview_adv_type)
        TextView textviewAdvType;
        @InjectView(R.id.imageview_off_recommend)
        ImageView imageviewOffRecommend;

        @InjectView(R.id.linearlayout_adv_content)
        LinearLayout linearlayoutAdvContent;

    }


    // Custom Listener
    class DisplayPictrueListener extends OnClickListener<JuQiuPicture> {

        /**
         * Builds the large-image URLs from the list tagged on the clicked view and passes them
         * with the clicked picture's URL, so the viewer can open at that picture. Nothing happens
         * if the tag or the data is missing.
         */
        @Override
        public void onClick(View v, JuQiuPicture data) {

            @SuppressWarnings("unchecked")
            List<JuQiuPicture> dataList = (List<JuQiuPicture>) v.getTag(R.id.tag_first);
            if (data != null && dataList != null) {
                String[] pictureArray = new String[dataList.size()];
                for (int i = 0; i < dataList.size(); i++) {
                    pictureArray[i] = URLHelper.getPicUrl(dataList.get(i).getImgLarge());
                }
                Intent intent = new Intent(context, PictureDisplayNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("picture_array", pictureArray);
                bundle.putSerializable("picture_check", URLHelper.getPicUrl(data.getImgLarge()));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Grid adapter for multi-picture posts. It shows small images and, like the single picture,
     * opens the viewer with the whole picture list on click.
     */
    class TableViewAdapter extends BaseListAdapter<JuQiuPicture> {

        private LayoutInflater itemlayoutInflater;

        public TableViewAdapter(Activity context) {
            super(context);
            itemlayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder ItemViewHolder;
            // The holder is stored as the view's tag when the view is first inflated, and read
            // back when the view is reused.
            if (convertView == null) {
                convertView = itemlayoutInflater.inflate(R.layout.item_send_idea,
                        null);
                ItemViewHolder = new ItemViewHolder(convertView);
                convertView.setTag(ItemViewHolder);
            } else {
                ItemViewHolder = (ItemViewHolder) convertView.getTag();
            }
            // The delete badge of item_send_idea is always hidden in this grid.
            ItemViewHolder.imageviewDeletePic.setVisibility(View.GONE);
            Glide.with(context)
                    .load(URLHelper.getPicUrl(getItem(position).getImgSmall()))
                    .centerCrop()
                    .placeholder(R.mipmap.icon_loading_img_idea_s)
                    .crossFade()
                    .into(ItemViewHolder.imageviewPic);
            // Each tile carries the whole picture list, so the viewer can page through all
            // pictures from any tile.
            ItemViewHolder.imageviewPic.setTag(R.id.tag_first, this.getAllData());
            ListenerHelper.setClickListener(ItemViewHolder.imageviewPic,
                    getItem(position), displayPictrueListener);
            return convertView;
        }

        class ItemViewHolder {

            ItemViewHolder(View v) {
                ButterKnife.inject(this, v);
            }

            @InjectView(R.id.imageview_delete_pic)
            ImageView imageviewDeletePic;
            @InjectView(R.id.imageview_pic)
            ImageView imageviewPic;

        }
    }

    class PraiseClickListener extends OnClickListener<PlayballInfo> {

        @Override
        public void onClick(View v, PlayballInfo data) {
            // Updates the post locally before the request: the flag is flipped and the count moves
            // by one. For example, count 5 and not praised becomes praised with 6 and sends "1".
            // The reply only shows a toast on failure; the local state stays as set here.
            if (data != null && CheckLoginUtil.checkUserLoginStatus(true, context) != null) {
                long index = data.getPraiseCount();
                data.setPraise(!data.isPraise());
                if (data.isPraise()) {
                    data.setPraiseCount(index + 1);
                    praiseData(data.getPbId(), "1");
                } else {
                    data.setPraiseCount(index - 1);
                    praiseData(data.getPbId(), "0");
                }
                notifyDataSetChanged();
            }
        }
    }

    class DetailClickListener extends OnClickListener<PlayballInfo> {

        @Override
        public void onClick(View v, PlayballInfo data) {
            // Needs a logged-in user. checkUserLoginStatus(true, ...) returns null otherwise, and
            // nothing opens.
            if (data != null && CheckLoginUtil.checkUserLoginStatus(true, context) != null) {
                Intent intent = new Intent();
                intent.setClass(context, IdeaDetailNewActivity.class);
                intent.putExtra("play_ball_id", data.getPbId());
                context.startActivity(intent);
            }
        }
    }

    class MoreClickListener extends OnClickListener<PlayballInfo> {

        @Override
        public void onClick(View v, final PlayballInfo data) {

            // initBasicMemberActionView tagged the holder on this view. It gives access to the
            // row's picture and favourite counter.
            final BaseIdeaViewHolder viewHolder = (BaseIdeaViewHolder) v.getTag(R.id.tag_first);
            if (data != null && viewHolder != null && CheckLoginUtil.checkUserLoginStatus(true, context) != null) {
                //分享的数据实体类
                ShareEntity shareEntity = new ShareEntity();

                //设置应用名称
                shareEntity.setAppName("聚球");

                //设置分享标题
                shareEntity.setShareTitle(data.getBasicMember().getNickName() + " 在聚球的新动态");

                //设置分享内容
                shareEntity.setShareDesc(data.getDescribe());

                //设置分享链接
                shareEntity.setShareUrl("http://www.sharehost.example/playball/share/" + data.getPbId());

                // The share thumbnail comes from the drawing cache of the single picture or of the
                // first grid tile. Any other holder uses a bundled default image.
                Bitmap bitmap;
                if (viewHolder instanceof SingleViewHolder) {
                    SingleViewHolder holder = (SingleViewHolder) viewHolder;
                    holder.imageviewPic.setDrawingCacheEnabled(true);
                    bitmap = holder.imageviewPic.getDrawingCache();
                } else if (viewHolder instanceof ManyViewHolder) {
                    ManyViewHolder holder = (ManyViewHolder) viewHolder;
                    View view = holder.tableviewPics.getChildAt(0);
                    ImageView cacheImageView = (ImageView) view.findViewById(R.id.imageview_pic);
                    cacheImageView.setDrawingCacheEnabled(true);
                    bitmap = cacheImageView.getDrawingCache();
                } else {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_share_default);
                }

                // 图片数据
                if (data.getJuqiuPictures() != null && data.getJuqiuPictures().size() > 0) {
                    shareEntity.setShareImageUrl(URLHelper.getPicUrl(data.getJuqiuPictures().get(0).getImgOriginal()));
                    shareEntity.setShareImageBitmap(bitmap);
                } else {
                    shareEntity.setShareImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_share_default));
                }

                // 分享窗口
                final ShareWindow shareWindow = new ShareWindow(context, shareEntity);
                // The Weibo option is only offered after setOnShareSinaListener has supplied a
                // listener.
                if (onShareSinaListener != null) {
                    shareWindow.addWeiBoShare(onShareSinaListener.createrSinaSsoHandler(), shareEntity);
                }

                // Only one of the two favourite entries is shown, chosen by the current favourite
                // state. Each click switches the entry, sends the request, sets the count from the
                // number the row shows plus or minus one, and redraws.
                final SharePopupWindowEntity entity1 = new SharePopupWindowEntity();
                entity1.setIconRes(R.mipmap.icon_normal_follow);
                entity1.setLableString("收藏");
                View.OnClickListener onClickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Takes the count from the number the row currently displays, not from the
                        // data object.
                        int ballCount = Integer.parseInt(viewHolder.textviewCollect.getText().toString());
                        entity1.setIconRes(R.mipmap.icon_normal_unfollow);
                        entity1.setLableString("取消收藏");
                        shareWindow.RefreshAdapter();
                        favoriteData(data.getPbId(), "1");
                        data.setFavoriteCount(ballCount + 1);
                        data.setFavorite(true);
                        notifyDataSetChanged();
                        shareWindow.dismiss();
                    }
                };
                entity1.setOnClickListener(onClickListener);

                final SharePopupWindowEntity entity2 = new SharePopupWindowEntity();
                entity2.setIconRes(R.mipmap.icon_normal_unfollow);
                entity2.setLableString("取消收藏");
                onClickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        int ballCount = Integer.parseInt(viewHolder.textviewCollect.getText().toString());
                        entity2.setIconRes(R.mipmap.icon_normal_follow);
                        entity2.setLableString("收藏");
                        shareWindow.RefreshAdapter();
                        favoriteData(data.getPbId(), "0");
                        data.setFavorite(false);
                        data.setFavoriteCount(ballCount - 1);
                        notifyDataSetChanged();
                        shareWindow.dismiss();
                    }
                };
                entity2.setOnClickListener(onClickListener);

                if (!data.isFavorite()) {
                    shareWindow.addOtherItem(entity1);
                } else {
                    shareWindow.addOtherItem(entity2);
                }

                SharePopupWindowEntity entity = new SharePopupWindowEntity(R.mipmap.icon_normal_prosecute, "举报", REPORT_CLICK, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        doReport(data);
                        shareWindow.dismiss();
                    }
                });
                // The report entry is added for every post, whoever the author is.
                shareWindow.addOtherItem(entity);
                // The delete entry appears only when the logged-in user's mid equals the author's
                // mid.
                if (SportApplication.getInstance().getUserMid().equals(data.getBasicMember().getMid())) {
                    SharePopupWindowEntity entity3 = new SharePopupWindowEntity(R.mipmap.icon_delete, "删除", DELET_CLICK, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteMyIdea(data);
                            shareWindow.dismiss();
                        }
                    });
                    shareWindow.addOtherItem(entity3);
                }
                shareWindow.show();
            }
        }
    }

    class CommentClickListener extends OnClickListener<PlayballInfo> {

        @Override
        public void onClick(View v, PlayballInfo data) {
            // Opens the same detail screen as a row tap, but with hasComment set to true.
            if (data != null && CheckLoginUtil.checkUserLoginStatus(true, context) != null) {
                Intent intent = new Intent();
                intent.setClass(context, IdeaDetailNewActivity.class);
                intent.putExtra("play_ball_id", data.getPbId());
                intent.putExtra("hasComment", true);
                context.startActivity(intent);
            }
        }
    }

    class CollectClickListener extends OnClickListener<PlayballInfo> {

        @Override
        public void onClick(View v, PlayballInfo data) {
            // Same local-first toggle as praise. For example, count 3 and not favourited becomes
            // favourited with 4 and sends "1"; removing a favourite sends "0".
            if (data != null && CheckLoginUtil.checkUserLoginStatus(true, context) != null) {
                long index = data.getFavoriteCount();
                data.setFavorite(!data.isFavorite());
                if (data.isFavorite()) {
                    data.setFavoriteCount(index + 1);
                    // add favorite
                    favoriteData(data.getPbId(), "1");
                } else {
                    data.setFavoriteCount(index - 1);
                    // delete favorite
                    favoriteData(data.getPbId(), "0");
                }
                notifyDataSetChanged();
            }
        }
    }

    //    收藏 取消收藏
    private void favoriteData(String pbId, final String operation) {
        // Operation "1" adds and "0" removes the favourite. A failed result shows the login_alert
        // string, a null reply is ignored, and the local state the caller set is left as it is.
        RequestCentre.getInstance(context).addOrCancelMemberFavorite(pbId, operation, new SportCallback<BaseResultBean>() {

            @Override
            public void getCallbackData(BaseResultBean data) {
                if (data != null) {
                    if (!data.getResult().isSuccess()) {
                        Toast.makeText(context, context.getString(R.string.login_alert), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    private void praiseData(String pbId, final String operation) {
        // Same pattern for praise, showing the login_alert2 string on failure.
        RequestCentre.getInstance(context).addOrCancelPlayballPraise(pbId, operation, new SportCallback<BaseResultBean>() {

            @Override
            public void getCallbackData(BaseResultBean data) {
                if (data != null) {
                    if (!data.getResult().isSuccess()) {
                        Toast.makeText(context, context.getString(R.string.login_alert2), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Has its own context field, set from the constructor argument, which hides the adapter's
     * field inside this class. It opens the clicked member's profile with info_for_mid, for
     * logged-in users only.
     */
    class ShowFriendInfoListener extends OnClickListener<BasicMember> {
        MainActivity context;

        ShowFriendInfoListener(MainActivity context) {
            this.context = context;
        }

        @Override
        public void onClick(View v, BasicMember data) {
            BasicMember basicMember = CheckLoginUtil.checkUserLoginStatus(true, context);
            if (basicMember != null && data != null) {
                Intent intent = new Intent();
                intent.setClass(context, MyInfoNewActivity.class);
                intent.putExtra("info_for_mid", data.getMid());
                context.startActivity(intent);
            }
        }
    }

    class FollowListener extends OnClickListener<RecommendMember.MemberChoose> {

        @Override
        public void onClick(View v, final RecommendMember.MemberChoose data) {
            // Uses CheckHelper, not CheckLoginUtil, for the login check. The request is only sent
            // for members not yet followed and when the clicked view is an ImageView. isChoose
            // then takes the reply's success flag, and the redraw switches the icon and label.
            BasicMember basicMember = CheckHelper.checkUserLoginStatus(context, true) ;
            if (basicMember != null && data != null && !data.isChoose() && v instanceof ImageView) {
                RequestCentre.getInstance(context).addFollow(data.getMid(), new SportCallback<BaseResultBean>() {
                    @Override
                    public void getCallbackData(BaseResultBean baseResultBean) {
                        if (baseResultBean.getResult() != null) {
                            data.setIsChoose(baseResultBean.getResult().isSuccess());
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Requests recommendations and the first page without waiting for either. Both callbacks
        // run initData, so whichever answers second rebuilds dataList again with both lists.
        getAdv();
        getPlayballInfoList(1, new SportCallback<PlayballInfoListBean>() {
            @Override
            public void getCallbackData(PlayballInfoListBean playballInfoListBean) {
                // A successful page-one reply replaces all loaded posts and resets the page
                // counter. A null list shows the no-data background and leaves ideaList empty.
                numPage = 1;
                ideaList.clear();
                if (playballInfoListBean.getPlayballInfos() != null) {
                    ideaList.addAll(playballInfoListBean.getPlayballInfos());
                    pullToRefreshLayout.getPullableView().setBackgroundDrawable(null);

                } else {
                    pullToRefreshLayout.getPullableView().setBackgroundResource(R.drawable.background_no_data);
                }

                initData();
                // 刷新完毕
                pullToRefreshLayout.refreshFinish(0);
            }

            @Override
            public void onFailure() {
                super.onFailure();
                // On failure the spinner still stops, and ideaList and the page counter stay as
                // they were.
                pullToRefreshLayout.refreshFinish(0);
            }
        });
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // The page counter advances before the request. For example, from 1 it asks for page 2,
        // and on failure it steps back to 1 so the next pull asks for page 2 again.
        getPlayballInfoList(++numPage, new SportCallback<PlayballInfoListBean>() {
            @Override
            public void getCallbackData(PlayballInfoListBean playballInfoListBean) {
                // An empty or null page adds nothing, but the list is still rebuilt and the
                // loading indicator still stops.
                if (playballInfoListBean.getPlayballInfos() != null && playballInfoListBean.getPlayballInfos().size() > 0) {
                    ideaList.addAll(playballInfoListBean.getPlayballInfos());
                }

                initData();

                // 加载完毕
                pullToRefreshLayout.loadmoreFinish(0);
            }

            @Override
            public void onFailure() {
                super.onFailure();
                numPage--;
                pullToRefreshLayout.loadmoreFinish(0);
            }
        });
    }

    public void getPlayballInfoList(int numPage, SportCallback callback) {
        // Pages hold 10 posts and use the current city and ball type filters.
        RequestCentre.getInstance(context).getPlayballInfoList(numPage, 10, chooseCity, ballType, callback);
    }

    public void setChooseCity(String chooseCity) {
        this.chooseCity = chooseCity;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    public void getAdv() {
        BDLocation bdLocation = LocationHelper.getInstance(SportApplication.getInstance()).getBDLocation();
        // Without a known location, both coordinates are sent as empty strings; otherwise
        // String.valueOf converts the numbers.
        RequestCentre.getInstance(context).getRecommendByMember(String.valueOf(bdLocation != null ? bdLocation.getLongitude() : ""), String.valueOf(bdLocation != null ? bdLocation.getLatitude() : ""), new SportCallback<RecommendMemberListBean>() {
            @Override
            public void getCallbackData(RecommendMemberListBean data) {
                // Replaces the previous cards, members first and then appointments, which fixes
                // their order in the rebuilt list.
                advList.clear();
                advList.addAll(data.getRecommendMembers());
                advList.addAll(data.getRecomendAppointballs());
                initData();
            }
        });
    }


    /**
     * Rebuilds dataList from the optional header, all loaded posts, then the cards in advList.
     * Card i goes to index (i + 1) * 3 of the list as it stands after earlier insertions, and only
     * while that index is below the current size. With a header and 10 posts (11 items), cards
     * land at 3, 6, 9 and 12; a fifth card is dropped because 15 is not below 15. A hidden card is
     * skipped, but its slot number is still used up.
     */
    synchronized void initData() {
        if (ideaList != null) {
            dataList.clear();
            checkHeader();
            dataList.addAll(ideaList);
            if (advList.size() > 0) {
                SharedPreferencesUtils sharedPreferencesUtils = SharedPreferencesUtils.getInstance(context);
                for (int i = 0; i < advList.size(); i++) {
                    int append_index = (i + 1) * 3;
                    String typeString = TYPE_KEY;
                    if (advList.get(i) instanceof RecommendMember) {
                        RecommendMember recommendModel = (RecommendMember) advList.get(i);
                        typeString = typeString + recommendModel.getType();
                    } else if (advList.get(i) instanceof AppointballInfo) {
                        AppointballInfo appointballInfo = (AppointballInfo) advList.get(i);
                        typeString = typeString + appointballInfo.getAbId();
                    }
                    String hasHidden = sharedPreferencesUtils.readSharedPreferences(typeString);
                    if (append_index < dataList.size() && (!hasHidden.equals(typeString))) {
                        dataList.add(append_index, advList.get(i));
                    }
                }
            }
        }
        // Redraws even when nothing changed, so every caller can rely on the view being refreshed.
        notifyDataSetChanged();
    }

    /**
     * Runs only for a logged-in user. It puts the header string at index 0 when
     * StringUtils.stringCheckNull reports the saved ball type or job type, and removes it
     * otherwise. Without user info, the list is left unchanged.
     */
    void checkHeader() {
        if (SportApplication.getInstance().getUserInfo() != null) {
            String ballType = PreferenceSettingActivity.getBallType();
            String jobType = PreferenceSettingActivity.getJobType();
            if (StringUtils.stringCheckNull(ballType) || StringUtils.stringCheckNull(jobType)) {
                dataList.add(0, HEADER_VALUE);
            } else {
                dataList.remove(HEADER_VALUE);
            }
        }
    }


}
