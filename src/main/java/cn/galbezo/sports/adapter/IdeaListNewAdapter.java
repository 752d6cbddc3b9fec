/*
 * Feeds a RecyclerView with posts fetched page by page, and handles each row's actions. onRefresh
 * and onLoadMore fetch pages of 10 posts, filtered by city and ball type, into dataList.
 * onBindViewHolder chooses a one-picture or many-picture layout and fills it from the post and its
 * member. One shared listener instance per action is bound to each row's views with that row's
 * data. Praise and collect clicks change the model and the shown count at once, then post the
 * change to the server. The more button opens a share window that also offers collect, report and,
 * for the user's own posts, delete.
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
import cn.galbezo.sports.activity.PictureDisplayNewActivity;
import cn.galbezo.sports.activity.home.IdeaDetailNewActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.dialog.ReportDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.SharePopupWindowEntity;
import cn.galbezo.sports.entity.entity_interface.OnClickListener;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.PlayballInfoListBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.entity.response.domain.JuQiuPicture;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.PlayballInfo;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.CheckLoginUtil;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.ListenerHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.TableView;
import cn.galbezo.sports.window.ShareWindow;
import cn.galbezo.sportslibrary.entity.ShareEntity;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;

import com.bumptech.glide.Glide;
import com.emojicon.emoji.EmojiconTextView;
import com.pulltorefresh.lib.PullToRefreshLayout;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Also serves as the pull listener of a PullToRefreshLayout, so refresh and load-more gestures
 * call straight into this adapter's paging.
 */
public class IdeaListNewAdapter extends RecyclerView.Adapter<IdeaListNewAdapter.BaseViewHolder> implements PullToRefreshLayout.OnPullListener {

    /**
     * An Activity, not a plain Context, because it is passed to the dialogs, the share window, the
     * auth handler and startActivity.
     */
    private Activity context;
    /**
     * View type for rows with zero or one picture. getItemViewType returns TYPE_MANY only when
     * there are two or more.
     */
    private int TYPE_SINGLE = 1;
    private int TYPE_MANY = 2;

    /**
     * DELET_CLICK and REPORT_CLICK are passed as the item ids of the delete and report entries
     * added to the share window.
     */
    public static final int DELET_CLICK = 10;
    public static final String REPORTTYPE_DYNAMIC = "2";
    public static final int REPORT_CLICK = 12;

    /**
     * The rows shown, in display order. Refresh replaces it, load-more appends to it, and a
     * successful delete removes from it.
     */
    protected List<PlayballInfo> dataList = new ArrayList<>();
    /**
     * The last page requested. onLoadMore increments it before asking and takes it back on
     * failure.
     */
    private int numPage = 1;
    /**
     * City and ball-type filters sent with every page request. They start empty, and setChooseCity
     * and setBallType affect only later requests.
     */
    private String chooseCity = "";
    private String ballType = "";

    /**
     * Base size in pixels for the single-picture view, set from DensityUtil.getDisplayWidth.
     * Pictures with unknown size use it for both sides; known sizes use a third or two thirds of
     * it.
     */
    private float imageViewHeigh;

    private ShowFriendInfoListener showFriendInfoListener;
    private DisplayPictrueListener displayPictrueListener;
    private PraiseClickListener praiseClickListener;
    private DetailClickListener detailClickListener;
    private CollectClickListener collectClickListener;
    private MoreClickListener moreClickListener;
    private CommentClickListener commentClickListener;

    /**
     * mAuthInfo is built once in the constructor. mSsoHandler stays null until the more button is
     * first clicked, and each click replaces it.
     */
    private AuthInfo mAuthInfo;
    private SsoHandler mSsoHandler;

    public IdeaListNewAdapter(Activity context) {
        this.context = context;
        showFriendInfoListener = new ShowFriendInfoListener(context);
        mAuthInfo = new AuthInfo(context, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

        // Measured once here, so the picture sizes don't follow later changes of screen width.
        imageViewHeigh = DensityUtil.getDisplayWidth(context);

        // The shared listeners must exist before any row is bound, because onBindViewHolder passes
        // them to ListenerHelper.
        initClickListener();
    }


    /**
     * Appends without notifying the RecyclerView. Callers must call notifyDataSetChanged, as
     * onRefresh and onLoadMore do.
     */
    public void addAllData(List<PlayballInfo> list) {
        dataList.addAll(list);
    }

    /**
     * Each listener is created once and shared by all rows. The post or picture it acts on is
     * bound per view through ListenerHelper.setClickListener.
     */
    void initClickListener() {
        displayPictrueListener = new DisplayPictrueListener();
        praiseClickListener = new PraiseClickListener();
        detailClickListener = new DetailClickListener();
        collectClickListener = new CollectClickListener();
        moreClickListener = new MoreClickListener();
        commentClickListener = new CommentClickListener();
    }

    /**
     * Returns the current user from the application. Every action here treats null as logged out
     * and sends the user to the login check.
     */
    public MemberInfo getMemberInfo() {
        return SportApplication.getInstance().getUserInfo();
    }

    /**
     * Returns the handler made by the last more-button click, or null if none has happened yet.
     */
    public SsoHandler getmSsoHandler() {
        return mSsoHandler;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        // The viewType comes from getItemViewType, so any value other than TYPE_SINGLE gets the
        // many-picture layout.
        if (viewType == TYPE_SINGLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idea_list_single, parent, false);
            viewHolder = new SingleViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_idea_list_many, parent, false);
            viewHolder = new ManyViewHolder(view);
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Any post or picture data that a listener gets was bound in this call, so a recycled row
        // never keeps the previous post's data.
        final PlayballInfo playballInfo = getItem(position);

        //内容
        ListenerHelper.setClickListener(holder.view, playballInfo, detailClickListener);
        // Action views are set up before member views. Both run for both holder types, since their
        // fields live in BaseViewHolder.
        initBasicMemberActionView(holder, playballInfo);
        initBasicMemberView(holder, playballInfo.getBasicMember());


        final List<JuQiuPicture> pictureList = playballInfo.getJuqiuPictures();
        if (pictureList != null && pictureList.size() > 0) {

            // Reached with at least one picture, so TYPE_SINGLE here means exactly one picture.
            if (getItemViewType(position) == TYPE_SINGLE) {

                SingleViewHolder singleViewHolder = (SingleViewHolder) holder;
                ViewGroup.LayoutParams para_imageview = singleViewHolder.imageviewPic.getLayoutParams();
                // If either stored dimension is zero, the aspect ratio is unknown, so a square of
                // the base size is used.
                if (pictureList.get(0).getImgHeight() == 0 || pictureList.get(0).getImgWidth() == 0) {
                    para_imageview.height = (int) imageViewHeigh;
                    para_imageview.width = (int) imageViewHeigh;
                } else {
                    float K;
                    // Landscape pictures get a third of the base height and others two thirds.
                    // Because of the int cast, the division is whole-number. With a base of 1080,
                    // an 800x600 picture gets K=360 and width 800*360/600=480. A 600x900 picture
                    // gets K=720 and width 600*720/900=480. Square pictures take the two-thirds
                    // branch.
                    if (pictureList.get(0).getImgWidth() > pictureList.get(0).getImgHeight()) {
                        K = (int) imageViewHeigh / 3;
                    } else {
                        K = (int) imageViewHeigh / 3 * 2;
                    }
                    para_imageview.height = (int) K;
                    para_imageview.width = (int) (pictureList.get(0).getImgWidth() * K / pictureList.get(0).getImgHeight());
                }

                // Asks for a new layout pass because the size was set on the existing LayoutParams
                // object.
                singleViewHolder.imageviewPic.requestLayout();
                singleViewHolder.imageviewPic.setVisibility(View.VISIBLE);
                // Glide loads the small version at exactly the computed size, so the decoded image
                // matches the view.
                Glide.with(context).load(URLHelper.getPicUrl(pictureList.get(0).getImgSmall())).centerCrop()
                        .placeholder(R.mipmap.icon_loading_img_idea_s).crossFade()
                        .override(para_imageview.width, para_imageview.height)
                        .into(singleViewHolder.imageviewPic);
                // DisplayPictrueListener reads the picture list from this tag to build the
                // gallery, and the bound picture becomes the one initially selected.
                singleViewHolder.imageviewPic.setTag(R.id.tag_first, pictureList);
                ListenerHelper.setClickListener(singleViewHolder.imageviewPic, pictureList.get(0), displayPictrueListener);
            } else {
                ManyViewHolder manyViewHolder = (ManyViewHolder) holder;

                manyViewHolder.tableviewPics.setVisibility(View.VISIBLE);

                // Reuses the adapter that the recycled table already has. It is cleared and
                // refilled so no pictures from the previous post stay.
                TableViewAdapter adapter = (TableViewAdapter) manyViewHolder.tableviewPics.getAdapter();
                if (adapter == null) {
                    adapter = new TableViewAdapter(context);
                }

                adapter.clearAllData();
                adapter.setAllData(pictureList);

                // Set again even when the adapter was reused, so the table picks up the new data.
                manyViewHolder.tableviewPics.setAdapter(adapter);
            }
        } else if (holder instanceof SingleViewHolder) {
            ((SingleViewHolder) holder).imageviewPic.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public PlayballInfo getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Zero or one picture gives TYPE_SINGLE and two or more give TYPE_MANY. onCreateViewHolder
        // and onBindViewHolder both rely on this split.
        List<JuQiuPicture> pictureList = getItem(position).getJuqiuPictures();
        return pictureList != null && pictureList.size() > 1 ? TYPE_MANY : TYPE_SINGLE;
    }


    //删除动态
    public void deleteMyIdea(final PlayballInfo playballInfo) {
        // The dialog is shown before its listener is set. The request runs only when the dialog
        // reports click tag 2.
        SimpleDialog dialog = new SimpleDialog(context);
        dialog.setTitle("你要删除该动态吗？");
        dialog.show();

        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onClick(int clickTag) {
                if (clickTag == 2) {
                    RequestCentre.getInstance(context).deletePlayballInfoByMid(playballInfo.getPbId(), new SportCallback<BaseResultBean>() {
                        @Override
                        public void getCallbackData(BaseResultBean baseResultBean) {
                            // A null result does nothing. A failed one only shows the server's
                            // error message, and the row stays.
                            if (baseResultBean.getResult() != null) {
                                if (baseResultBean.getResult().isSuccess()) {
                                    Toast.makeText(context, "已删除", Toast.LENGTH_SHORT).show();
                                    // Removes by object equality, then redraws the whole list
                                    // instead of one position.
                                    dataList.remove(playballInfo);
                                    notifyDataSetChanged();
                                } else {
                                    Toast.makeText(context, baseResultBean.getResult().getErrorMsg(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
                }
            }
        });
    }


    //举报动态
    public void doReport(final PlayballInfo playballInfo) {
        // Reports the post's author by member id, with REPORTTYPE_DYNAMIC as the report type.
        ReportDialog dialog = new ReportDialog(context, playballInfo.getBasicMember().getMid(), REPORTTYPE_DYNAMIC);
        dialog.show();
    }


    /**
     * Fills the post part of a row. The counts are written as plain integers because the praise,
     * collect and share-window handlers parse this text back with Integer.parseInt.
     */
    private void initBasicMemberActionView(final BaseViewHolder viewHolder, final PlayballInfo playballInfo) {
        viewHolder.textviewContent.setMaxLines(2);
        viewHolder.textviewContent.setEllipsize(TextUtils.TruncateAt.valueOf("END"));

        // The server date is parsed with the given pattern, and its milliseconds are passed to
        // DateHelper for display.
        Date creatDate = DateHelper.getDateForString(playballInfo.getCreatDate(), "yyyy-MM-dd HH:mm:ss");
        viewHolder.textviewCreatedate.setText(DateHelper.refreshUpdatedAtValue(creatDate.getTime()));
        viewHolder.textviewContent.setText(playballInfo.getDescribe());
        // Empty or null content hides the text view. Otherwise it shows at most three lines,
        // ending in an ellipsis.
        if (playballInfo.getDescribe() == null || "".equals(playballInfo.getDescribe())) {
            viewHolder.textviewContent.setVisibility(View.GONE);
        } else {
            viewHolder.textviewContent.setVisibility(View.VISIBLE);
            viewHolder.textviewContent.setMaxLines(3);
        }
        viewHolder.textviewPraise.setText("" + playballInfo.getPraiseCount());
        viewHolder.textviewComment.setText("" + playballInfo.getCommentCount());
        viewHolder.textviewCollect.setText("" + playballInfo.getFavoriteCount());
        // The icon and colour come from the model flags, so notifyDataSetChanged after the share
        // window's collect actions redraws this state.
        if (playballInfo.isFavorite()) {
            viewHolder.imageviewCollect.setImageResource(R.mipmap.icon_click_collect);
        } else {
            viewHolder.imageviewCollect.setImageResource(R.mipmap.icon_normal_collect);
        }
        if (playballInfo.isPraise()) {
            viewHolder.imageviewPraise.setImageResource(R.mipmap.icon_click_praise);
            viewHolder.textviewPraise.setTextColor(context.getResources().getColor(R.color.color_org_ff));
        } else {
            viewHolder.imageviewPraise.setImageResource(R.mipmap.icon_normal_praise);
            viewHolder.textviewPraise.setTextColor(context.getResources().getColor(R.color.color_gray_c9));
        }

        // MoreClickListener reads the holder from this tag to take a snapshot of the row's picture
        // for sharing.
        viewHolder.imageviewMore.setTag(R.id.tag_first, viewHolder);
        ListenerHelper.setClickListener(viewHolder.imageviewMore, playballInfo, moreClickListener);
        // The collect and praise listeners go on the containing layouts, and their handlers use
        // findViewById on the clicked layout to reach the icon and count inside.
        ListenerHelper.setClickListener(viewHolder.linearLayoutCollect, playballInfo, collectClickListener);
        ListenerHelper.setClickListener(viewHolder.linearLayoutComment, playballInfo, commentClickListener);
        ListenerHelper.setClickListener(viewHolder.linearlayoutPraise, playballInfo, praiseClickListener);
    }

    /**
     * Fills the member part of a row: avatar, name, job, sex icon and favourite-ball icons.
     */
    private void initBasicMemberView(final BaseViewHolder viewHolder, final BasicMember basicMember) {
        // With no photo object, a fixed placeholder image is shown. Otherwise the small photo is
        // loaded as a circle.
        if (basicMember.getUserPhoto() == null) {
            viewHolder.imageviewDisplayPic.setImageResource(R.mipmap.icon_loading_img_user);
        } else {
            GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(basicMember.getUserPhoto().getImgSmall()), viewHolder.imageviewDisplayPic);
        }
        ListenerHelper.setClickListener(viewHolder.imageviewDisplayPic, basicMember, showFriendInfoListener);

        if (basicMember != null) {

            viewHolder.textviewNickname.setText(basicMember.getNickName());
            viewHolder.textviewJob.setText(basicMember.getProfession());
            // Only "1" selects the man icon. Any other value selects the women icon.
            if (basicMember.getSex().equals("1")) {
                viewHolder.imageviewSex.setImageResource(R.mipmap.icon_sex_man);
            } else {
                viewHolder.imageviewSex.setImageResource(R.mipmap.icon_sex_women);
            }

            setLoveBalls(viewHolder.linearlayoutLoveball, basicMember.getLoveBalls());
        }

    }

    /**
     * Rebuilds the favourite-ball icons from a '|'-separated string of keys. Each key found in
     * LoveBallsConfig becomes an icon, and unknown keys are skipped.
     */
    private void setLoveBalls(ViewGroup viewGroup, String ballString) {

        // Clears icons left over from the row's previous post, since holders are recycled.
        viewGroup.removeAllViews();

        // The pipe is escaped because split takes a regular expression. For example, "a|b" gives
        // two keys, each looked up separately.
        String[] ball = ballString.split("\\|");
        int ID;
        int length = ball.length;

        if (length > 0) {
            for (int i = 0; i < length; i++) {

                if (LoveBallsConfig.getData().get(ball[i]) != null) {
                    ImageView imageView = new ImageView(context);
                    // Each icon is 14dp square with a 5dp right margin. dip2px converts these to
                    // pixels for this device.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.
                            dip2px(context, 14), DensityUtil.dip2px(context, 14));
                    params.rightMargin = DensityUtil.dip2px(context, 5);
                    ID = LoveBallsConfig.getData().get(ball[i]);
                    imageView.setImageResource(ID);
                    imageView.setLayoutParams(params);
                    viewGroup.addView(imageView);

                }

            }
        }

    }

    /**
     * Sends a collect change: "1" when collecting, "0" when removing. A null response does
     * nothing, and a failed result only shows the login alert.
     */
    private void favoriteData(String pbId, String type) {
        RequestCentre.getInstance(context).addOrCancelMemberFavorite(pbId, type, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResorceData) {

                if (baseResorceData != null) {
                    if (!baseResorceData.getResult().isSuccess()) {
                        Toast.makeText(context, context.getString(R.string.login_alert), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Sends a praise change with the same "1" and "0" convention. A null response does nothing,
     * and a failed result only shows the second login alert.
     */
    private void praiseData(String pbId, String type) {
        RequestCentre.getInstance(context).addOrCancelPlayballPraise(pbId, type, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResorceData) {
                if (baseResorceData != null) {
                    if (!baseResorceData.getResult().isSuccess()) {
                        Toast.makeText(context, context.getString(R.string.login_alert2), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Empties the list without notifying the RecyclerView.
     */
    public void clearData() {
        dataList.clear();
    }


    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // The old rows stay on screen until the first page arrives. Then the list is replaced and
        // the page counter is reset to 1.
        getPlayballInfoList(1, new SportCallback<PlayballInfoListBean>() {
            @Override
            public void getCallbackData(PlayballInfoListBean playballInfoListBean) {
                numPage = 1;
                dataList.clear();//清空之前数据
                if (playballInfoListBean.getPlayballInfos() != null) {
                    addAllData(playballInfoListBean.getPlayballInfos());
                }
                notifyDataSetChanged();
                // The refresh indicator is closed from the success callback.
                pullToRefreshLayout.refreshFinish(0);
            }
        });
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // Pre-increments the page, so after a refresh the first load-more asks for page 2.
        getPlayballInfoList(++numPage, new SportCallback<PlayballInfoListBean>() {
            @Override
            public void getCallbackData(PlayballInfoListBean playballInfoListBean) {
                // An empty or missing page adds nothing but still closes the load-more indicator.
                // numPage stays advanced in that case.
                if (playballInfoListBean.getPlayballInfos() != null && playballInfoListBean.getPlayballInfos().size() > 0) {
                    addAllData(playballInfoListBean.getPlayballInfos());
                    notifyDataSetChanged();
                }
                pullToRefreshLayout.loadmoreFinish(0);
            }

            @Override
            public void onFailure() {
                super.onFailure();
                // Takes back the increment, so the next load-more asks for the same page again.
                // For example, numPage 1 goes to 2 for the request and returns to 1 on failure.
                numPage--;
                pullToRefreshLayout.loadmoreFinish(0);
            }
        });
    }

    public void getPlayballInfoList(int pageIndex, SportCallback callback) {
        // Requests 10 posts per page with the current city and ball-type filters.
        RequestCentre.getInstance(context).getPlayballInfoList(pageIndex, 10, chooseCity, ballType, callback);
    }


    public void setChooseCity(String chooseCity) {
        this.chooseCity = chooseCity;
    }

    public void setBallType(String ballType) {
        this.ballType = ballType;
    }

    /**
     * Takes a snapshot of what the image view currently shows. The bitmap is created from the
     * drawing cache before the cache is turned off. If no cache could be drawn, the result is
     * null.
     */
    public <T extends ImageView> Bitmap getImageWithImageView(T imageView) {
        imageView.setDrawingCacheEnabled(true);
        Bitmap cache = imageView.getDrawingCache();
        Bitmap bmp = cache != null ? Bitmap.createBitmap(cache) : null;
        imageView.setDrawingCacheEnabled(false);

        return bmp;
    }

    /**
     * Opens MyInfoNewActivity for the clicked member's mid if a user is logged in. Otherwise it
     * runs the login check.
     */
    class ShowFriendInfoListener extends OnClickListener<BasicMember> {
        Activity context;

        ShowFriendInfoListener(Activity context) {
            this.context = context;
        }

        @Override
        public void onClick(View v, BasicMember data) {

            if (getMemberInfo() != null) {
                if (data != null) {
                    Intent intent = new Intent();
                    intent.setClass(context, MyInfoNewActivity.class);
                    intent.putExtra("info_for_mid", data.getMid());
                    context.startActivity(intent);
                }
            } else {
                CheckLoginUtil.checkUserLoginStatus(true, context);
            }


        }
    }


    /**
     * Toggles praise for the post bound to the clicked praise layout, and updates the icon, count,
     * colour and model before the server request is sent.
     */
    class PraiseClickListener extends OnClickListener<PlayballInfo> {

        @Override
        public void onClick(View v, PlayballInfo data) {
            if (data != null) {
                if (getMemberInfo() != null) {
                    ImageView praiseImageView = (ImageView) (v.findViewById(R.id.imageview_praise));
                    TextView praiseTextView = (TextView) (v.findViewById(R.id.textview_praise));
                    // The flag flips first, so the branch below reflects the new state. The count
                    // is taken from the shown text, and the new one is kept in praiseCount.
                    data.setPraise(!data.isPraise());
                    int praiseNumber = Integer.parseInt(praiseTextView.getText().toString());
                    if (data.isPraise()) {
                        praiseImageView.setImageResource(R.mipmap.icon_click_praise);
                        praiseTextView.setText("" + (praiseNumber + 1));
                        data.setPraiseCount(praiseNumber + 1);
                        praiseTextView.setTextColor(context.getResources().getColor(R.color.color_org_ff));
                        praiseData(data.getPbId(), "1");
                    } else {
                        praiseImageView.setImageResource(R.mipmap.icon_normal_praise);
                        praiseTextView.setText("" + (praiseNumber - 1));
                        data.setPraiseCount(praiseNumber - 1);
                        praiseTextView.setTextColor(context.getResources().getColor(R.color.color_gray_c9));
                        praiseData(data.getPbId(), "0");
                    }
                } else {
                    CheckLoginUtil.checkUserLoginStatus(true, context);
                }
            }
        }
    }

    /**
     * Opens the post's detail screen with hasComment set. It goes ahead only when the post is
     * bound and the login check returns a non-null value.
     */
    class CommentClickListener extends OnClickListener<PlayballInfo> {
        @Override
        public void onClick(View v, PlayballInfo data) {
            if (data != null && CheckLoginUtil.checkUserLoginStatus(true, context) != null) {
                Intent intent = new Intent();
                intent.setClass(context, IdeaDetailNewActivity.class);
                intent.putExtra("play_ball_id", data.getPbId());
                intent.putExtra("hasComment", true);
                context.startActivity(intent);
            }
        }
    }

    /**
     * Bound to the whole row. It opens the same detail screen as the comment button, without the
     * hasComment extra, under the same login condition.
     */
    class DetailClickListener extends OnClickListener<PlayballInfo> {
        @Override
        public void onClick(View v, PlayballInfo data) {
            if (data != null && CheckLoginUtil.checkUserLoginStatus(true, context) != null) {
                Intent intent = new Intent();
                intent.setClass(context, IdeaDetailNewActivity.class);
                intent.putExtra("play_ball_id", data.getPbId());
                context.startActivity(intent);
            }
        }
    }


    /**
     * Works like PraiseClickListener for the collect flag and favoriteCount, but it does not
     * change the text colour.
     */
    class CollectClickListener extends OnClickListener<PlayballInfo> {

        @Override
        public void onClick(View v, PlayballInfo data) {
            if (data != null) {
                if (getMemberInfo() != null) {
                    ImageView collectImageView = (ImageView) (v.findViewById(R.id.imageview_collect));
                    TextView collectTextView = (TextView) (v.findViewById(R.id.textview_collect));

                    // The count is read from the shown text before the flag flips. Going from 4 to
                    // collected gives 5, and going from 4 to not collected gives 3.
                    int collectNumber = Integer.parseInt(collectTextView.getText().toString());
                    data.setFavorite(!data.isFavorite());
                    if (data.isFavorite()) {
                        collectTextView.setText("" + (collectNumber + 1));
                        data.setFavoriteCount(collectNumber + 1);
                        collectImageView.setImageResource(R.mipmap.icon_click_collect);

                        favoriteData(data.getPbId(), "1");
                    } else {
                        collectImageView.setImageResource(R.mipmap.icon_normal_collect);
                        collectTextView.setText("" + (collectNumber - 1));
                        data.setFavoriteCount(collectNumber - 1);

                        favoriteData(data.getPbId(), "0");
                    }
                } else {
                    CheckLoginUtil.checkUserLoginStatus(true, context);
                }
            }

        }


    }


    /**
     * Builds and shows the share window for a post. The window holds share targets, one collect or
     * uncollect entry, a report entry, and a delete entry for the user's own posts.
     */
    class MoreClickListener extends OnClickListener<PlayballInfo> {

        @Override
        public void onClick(View v, final PlayballInfo data) {

            // The holder comes from the tag that initBasicMemberActionView set. Without it the
            // click does nothing.
            final BaseViewHolder viewHolder = (BaseViewHolder) v.getTag(R.id.tag_first);
            if (data != null && viewHolder != null) {
                MemberInfo memberInfo = getMemberInfo();
                if (memberInfo != null) {
                    final ShareEntity shareEntity = new ShareEntity();
                    shareEntity.setAppName("聚球");
                    shareEntity.setShareTitle(data.getBasicMember().getNickName() + " 在聚球的新动态");
                    shareEntity.setShareDesc(data.getDescribe());
                    shareEntity.setShareUrl("http://www.sports.example/playball/share/" + data.getPbId());


                    // The snapshot comes from the single picture, or from the first cell of the
                    // picture table. A holder of any other type gets the default share icon.
                    Bitmap shareBitmap = null;
                    if (viewHolder instanceof SingleViewHolder) {
                        SingleViewHolder singleViewHolder = (SingleViewHolder) viewHolder;
                        shareBitmap = getImageWithImageView(singleViewHolder.imageviewPic);
                    } else if (viewHolder instanceof ManyViewHolder) {
                        ManyViewHolder manyViewHolder = (ManyViewHolder) viewHolder;
                        View view = manyViewHolder.tableviewPics.getChildAt(0);
                        ImageView imageView = (ImageView) view.findViewById(R.id.imageview_pic);
                        shareBitmap = getImageWithImageView(imageView);
                    } else {

                        shareBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_share_default);
                    }


                    // 如果有图片判断有无图片url
                    if (data.getJuqiuPictures() != null && data.getJuqiuPictures().size() > 0) {
                        shareEntity.setShareImageUrl(URLHelper.getPicUrl(data.getJuqiuPictures().get(0).getImgOriginal()));
                        shareEntity.setShareImageBitmap(shareBitmap);
                    } else {
                        // 没有图片显示聚球图标
                        shareEntity.setShareImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.mipmap.icon_share_default));
                    }


                    final ShareWindow shareWindow = new ShareWindow(context, shareEntity);
                    // A new SsoHandler is stored for each click, so getmSsoHandler returns the one
                    // belonging to the window shown last.
                    mSsoHandler = new SsoHandler(context, mAuthInfo);
                    shareWindow.addWeiBoShare(mSsoHandler, shareEntity);
                    final SharePopupWindowEntity favoriteEntity = new SharePopupWindowEntity();
                    favoriteEntity.setIconRes(R.mipmap.icon_normal_follow);
                    favoriteEntity.setLableString("收藏");
                    View.OnClickListener favoriteClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The count is read from the holder captured when the window opened.
                            // The model is then updated and the list redrawn, so the row rebuilds
                            // its icon and count from the model.
                            int collectNumber = Integer.parseInt(viewHolder.textviewCollect.getText().toString());
                            // The entry's icon and label are changed and the window adapter
                            // refreshed before the window closes.
                            favoriteEntity.setIconRes(R.mipmap.icon_normal_unfollow);
                            favoriteEntity.setLableString("取消收藏");
                            shareWindow.RefreshAdapter();
                            favoriteData(data.getPbId(), "1");
                            data.setFavoriteCount(collectNumber + 1);//收藏数量
                            data.setFavorite(true);
                            notifyDataSetChanged();
                            shareWindow.dismiss();
                        }
                    };
                    favoriteEntity.setOnClickListener(favoriteClickListener);

                    final SharePopupWindowEntity unfavoriteEntity = new SharePopupWindowEntity();
                    unfavoriteEntity.setIconRes(R.mipmap.icon_normal_unfollow);
                    unfavoriteEntity.setLableString("取消收藏");
                    View.OnClickListener unfavoriteClickListener = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The mirror of the collect entry: it sends "0", clears the flag and
                            // stores the shown count minus one.
                            int collectNumber = Integer.parseInt(viewHolder.textviewCollect.getText().toString());
                            unfavoriteEntity.setIconRes(R.mipmap.icon_normal_follow);
                            unfavoriteEntity.setLableString("收藏");
                            shareWindow.RefreshAdapter();
                            favoriteData(data.getPbId(), "0");
                            data.setFavorite(false);
                            data.setFavoriteCount(collectNumber - 1);//收藏数量
                            notifyDataSetChanged();
                            shareWindow.dismiss();
                        }
                    };
                    unfavoriteEntity.setOnClickListener(unfavoriteClickListener);


                    // Only the entry matching the current flag is added, so a collected post
                    // offers only uncollect.
                    if (!data.isFavorite()) {
                        shareWindow.addOtherItem(favoriteEntity);
                    } else {
                        shareWindow.addOtherItem(unfavoriteEntity);
                    }


                    //举报动态
                    SharePopupWindowEntity reportEntity = new SharePopupWindowEntity(R.mipmap.icon_normal_prosecute, "举报", REPORT_CLICK,
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    doReport(data);
                                    shareWindow.dismiss();
                                }
                            });
                    shareWindow.addOtherItem(reportEntity);

                    // Delete is offered only when the logged-in member's mid equals the post
                    // author's mid.
                    if (memberInfo.getMid().equals(data.getBasicMember().getMid())) {
                        //删除动态
                        SharePopupWindowEntity deleteEntity = new SharePopupWindowEntity(R.mipmap.icon_delete, "删除", DELET_CLICK,
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        deleteMyIdea(data);
                                        shareWindow.dismiss();
                                    }
                                });
                        shareWindow.addOtherItem(deleteEntity);
                    }


                    shareWindow.show();


                } else {
                    CheckLoginUtil.checkUserLoginStatus(true, context);
                }

            }
        }
    }


    /**
     * Opens the picture viewer with the large URLs of all pictures, in list order, and the large
     * URL of the clicked picture as the one initially shown.
     */
    class DisplayPictrueListener extends OnClickListener<JuQiuPicture> {

        @Override
        public void onClick(View v, JuQiuPicture data) {
            // The list comes from the tag set by onBindViewHolder or TableViewAdapter.getView. A
            // view without it is ignored.
            List<JuQiuPicture> pictureList = (List<JuQiuPicture>) v.getTag(R.id.tag_first);

            if (data != null && pictureList != null) {
                String[] urlArray = new String[pictureList.size()];
                for (int i = 0; i < pictureList.size(); i++)
                    urlArray[i] = URLHelper.getPicUrl(pictureList.get(i).getImgLarge());

                Intent intent = new Intent(context, PictureDisplayNewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("picture_array", urlArray);
                bundle.putSerializable("picture_check", URLHelper.getPicUrl(data.getImgLarge()));
                intent.putExtras(bundle);
                context.startActivity(intent);
            }

        }
    }

    /**
     * Fills the picture table of a multi-picture row, one cell per picture. The data is managed
     * through BaseListAdapter's clearAllData and setAllData.
     */
    class TableViewAdapter extends BaseListAdapter<JuQiuPicture> {

        private LayoutInflater itemlayoutInflater;

        public TableViewAdapter(Activity context) {
            super(context);
            itemlayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ItemViewHolder item = null;
            // New cells are inflated without a parent and keep their ItemViewHolder in the view
            // tag. Recycled cells reuse that holder.
            if (convertView == null) {
                convertView = itemlayoutInflater.inflate(R.layout.item_send_idea, null);
                item = new ItemViewHolder(convertView);
                convertView.setTag(item);
            } else {
                item = (ItemViewHolder) convertView.getTag();
            }

            // The cell layout includes a delete icon, and it is always hidden in this list.
            item.imageviewDeletePic.setVisibility(View.GONE);
            Glide.with(context).load(URLHelper.getPicUrl(getItem(position).getImgSmall())).centerCrop().thumbnail(0.9f)
                    .placeholder(R.mipmap.icon_loading_img_idea_s).crossFade()
                    .into(item.imageviewPic);
            // Every cell carries the whole picture list, so the viewer can page through all
            // pictures and start at the clicked one.
            item.imageviewPic.setTag(R.id.tag_first, getAllData());
            ListenerHelper.setClickListener(item.imageviewPic, getItem(position), displayPictrueListener);
            return convertView;
        }

        class ItemViewHolder {
            @InjectView(R.id.imageview_pic)
            ImageView imageviewPic;
            @InjectView(R.id.imageview_delete_pic)
            ImageView imageviewDeletePic;

            /**
             * ButterKnife.inject fills both fields from the cell view. Both ids must be present.
             */
            ItemViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

    }

    /**
     * Holds the views shared by both row layouts. The row actions, counts and member info are set
     * on these fields only.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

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
        @InjectView(R.id.imageview_more)
        LinearLayout imageviewMore;

        /**
         * The whole row view, kept for the detail click listener bound in onBindViewHolder.
         */
        View view;

        BaseViewHolder(View view) {
            super(view);
            // ButterKnife picks the injector by the runtime class, so for a subclass this call
            // already runs that subclass's injector, including its own picture field.
            ButterKnife.inject(this, view);
            this.view = view;
        }
    }


    class SingleViewHolder extends BaseViewHolder {

        @InjectView(R.id.imageview_pic)
        ImageView imageviewPic;

        SingleViewHolder(View view) {
            super(view);
            // Runs the same subclass injector again. It repeats the lookups done by the base
            // constructor and leaves the same views bound.
            ButterKnife.inject(this, view);
        }
    }

    class ManyViewHolder extends BaseViewHolder {

        @InjectView(R.id.tableview_pics)
        TableView tableviewPics;

        /**
         * Built for rows with two or more pictures. The table's adapter is created on first bind
         * and reused afterwards.
         */
        ManyViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

}
