/*
 * Shows one playball post with its paged comment list, and lets the user comment, reply, copy or
 * delete comments, and share, favorite, report or delete the post. onCreate builds the list
 * footer, the adapter, the emoji fragment and the IdeaInfoView header before downloadData fetches
 * the post. Its callback adds the header once, enables the share menu and starts getComments at
 * page one. The paging state lives in pageIndex, refresh, footRequestStart and loadingFinish: the
 * pull-to-refresh and last-item listeners set these, and the comment callbacks reset them. The
 * comment bar switches between the soft keyboard and the emoji panel through the emotion checkbox,
 * and mpId carries the id of the comment being replied to into sendCommentData.
 */
package cn.galbezo.sports.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.message.EmotionMainFragment;
import cn.galbezo.sports.adapter.CommentListAdapter;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.dialog.ReportDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.SharePopupWindowEntity;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.PlayballCommentBean;
import cn.galbezo.sports.entity.response.bean.PlayballCommentListBean;
import cn.galbezo.sports.entity.response.bean.PlayballInfoBean;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.PlayballComment;
import cn.galbezo.sports.entity.response.domain.PlayballInfo;
import cn.galbezo.sports.receiver.ReceiverHelper;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.IdeaInfoView;
import cn.galbezo.sports.window.ShareWindow;
import cn.galbezo.sportslibrary.entity.ShareEntity;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;
import cn.galbezo.sportslibrary.view.ProgressView;

import com.emojicon.emoji.EmojiconEditText;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.util.ArrayList;
import java.util.List;

/***
 * 作用：聚球的正文页面， 用户查看聚球详情， 以及发表评论。 主体：详情view(IdeaInfoView);listview声明;
 */
public class IdeaDetailActivity extends SportsBaseActivity {
    @InjectView(R.id.edittext_comment)
    EmojiconEditText edittextComment;
    @InjectView(R.id.checkbox_emotion)
    CheckBox checkboxEmotion;
    @InjectView(R.id.linerlayout_emoji)
    LinearLayout linerlayoutEmoji;
    @InjectView(R.id.textview_send_comment)
    TextView textviewSendComment;
    @InjectView(R.id.listView_comm)
    PullToRefreshListView listViewComm;
    @InjectView(R.id.linearLayout_comm)
    LinearLayout linearLayoutComm;

    /**
     * Intent extra keys: onCreate reads the post id from PLAY_BALL_ID and a flag from HASCOMMENT,
     * which defaults to false.
     */
    public static final String HASCOMMENT = "hasComment";
    public static final String PLAY_BALL_ID = "play_ball_id";
    private String pbId;
    /**
     * Comment page to request next. It starts at 1, is raised by the last-item listener, is reset
     * to 1 when the post loads, and is lowered again when a page fails.
     */
    private int pageIndex = 1;
    private IdeaInfoView ideaInfoView;
    /**
     * Id of the comment being replied to, passed as the parent id when sending. It is set by
     * tapping a comment and set to -1 after a successful send; until then it holds the long
     * default of 0.
     */
    private long mpId;
    private String reportResult = "";
    private TextView footTextView;
    private ProgressView footProgress;
    /**
     * True while a load-more request is in flight, so repeated last-item events do not stack
     * requests; both the success and failure paths of getComments clear it.
     */
    private boolean footRequestStart = false;
    private TitleViewHolder titleViewHolder;
    /**
     * True for a pull-to-refresh. It stops downloadData from adding the header a second time and
     * makes getComments drop the old rows; load-more sets it back to false.
     */
    private boolean refresh = false;
    private CommentListAdapter commentListAdapter;
    /**
     * Null until downloadData succeeds; the share button stays disabled until then because its
     * handler dereferences this.
     */
    private PlayballInfo playBallInfo;
    private InputMethodManager inputMethodManager;
    private String hintString;
    boolean hasComment;
    /**
     * Set when a page returns fewer than 10 comments, which stops further load-more requests until
     * a pull-to-refresh clears it.
     */
    boolean loadingFinish = false;


    private AuthInfo mAuthInfo;
    /**
     * Created each time the share menu opens and handed the activity result in onActivityResult;
     * null before the menu is first opened.
     */
    private SsoHandler mSsoHandler;
    /**
     * The most recent page of comments received, used to judge whether another page may exist.
     */
    private List<PlayballComment> playballComments;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injected views such as listViewComm are dereferenced in the lines below, so they
        // must already be bound when this call returns.
        setTitleContentView(R.layout.activity_idea_detail);
        pbId = getIntentStringValue(PLAY_BALL_ID);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        hasComment = getIntent().getBooleanExtra(HASCOMMENT, false);
        // Builds the auth configuration that each share-menu opening later hands to a new
        // SsoHandler.
        mAuthInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");
        showProgressView();
        // createFootView also stores footTextView and footProgress, so it must run before the next
        // two lines, which start the footer blank and without a spinner.
        listViewComm.addFootView(createFootView());
        footTextView.setText("");
        footProgress.setVisibility(View.GONE);
        // Comment rows are drawn with zero-height dividers.
        listViewComm.setDividerHeight(DensityUtil.dip2px(mContext, 0));
        // initView creates the adapter and the IdeaInfoView before downloadData, whose callback
        // uses both.
        initView();
        downloadData(pbId);
        initEvent();
    }


    /**
     * Wires all the list, comment-bar and paging listeners; onCreate calls this once.
     */
    public void initEvent() {
        listViewComm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The parent's adapter includes the list's extra rows, so position counts them;
                // rows without an item, such as the header added in downloadData, yield null,
                // which the check below skips.
                PlayballComment playballComment = (PlayballComment) parent.getAdapter().getItem(position);
                if (playballComment != null) {
                    upKeyBroad();
                    // Switches the input into reply mode: the hint names the comment's author, and
                    // mpId takes the tapped comment's id, which the send button then passes on.
                    hintString = "回复 " + playballComment.getBasicMember().getNickName() + ":";
                    edittextComment.setHint(hintString);
                    mpId = ((PlayballComment) parent.getAdapter().getItem(position)).getId();
                }

            }
        });
        checkboxEmotion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked means emoji mode, which shows the panel and hides the keyboard;
                // checked means keyboard mode. In both cases the caret moves to the end of the
                // text.
                if (!isChecked) {
                    linerlayoutEmoji.setVisibility(View.VISIBLE);
                    closeKeyBroad();
                    edittextComment.setSelection(edittextComment.getText().toString().length());

                } else {
                    linerlayoutEmoji.setVisibility(View.GONE);
                    edittextComment.setSelection(edittextComment.getText().toString().length());
                    upKeyBroad();
                }
            }
        });
        textviewSendComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String commentString = edittextComment.getText().toString();
                // Blank input, including whitespace only, is rejected with a toast and nothing is
                // sent.
                if (commentString == null || commentString.equals("") || commentString.trim().length() == 0) {
                    showShortToastMessage("评论内容不能为空");
                } else {
                    // Disabled so a second tap cannot send the comment twice; the callbacks of
                    // sendCommentData enable it again.
                    textviewSendComment.setEnabled(false);
                    sendCommentData(pbId, commentString, mpId);
                }
            }
        });
        edittextComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus checks the emotion box, which switches the bar to keyboard mode
                // and hides the emoji panel.
                if (hasFocus) {
                    checkboxEmotion.setChecked(true);
                }
            }
        });
        // Returning true marks a hardware Enter as handled, so the editor takes no default action
        // on it.
        edittextComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // soft keyboard actions deliver no key event
                return (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            }
        });
        edittextComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button's background shows whether the text has any non-whitespace
                // character, which matches the check made when sending.
                if (s.toString() != null && s.toString().trim().length() > 0) {
                    textviewSendComment.setBackgroundResource(R.drawable.select_org_gray_bg);
                } else {
                    textviewSendComment.setBackgroundResource(R.drawable.background_chat_voice_button_select);
                }
            }
        });

        listViewComm.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Returning true consumes the long press, so the item-click reply handler does not
                // also run.
                doMoreAboutComment((PlayballComment) parent.getAdapter().getItem(position));
                return true;
            }
        });
        listViewComm.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Marks a full reload: downloadData fetches the post again and resets pageIndex to
                // 1, and with refresh set, getComments replaces the rows instead of keeping them.
                refresh = true;
                loadingFinish = false;
                downloadData(pbId);
            }
        });
        listViewComm.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Loads the next page only when no request is pending and the last page has not
                // been reached. refresh is cleared so the existing rows are not cleared.
                if (!footRequestStart && !loadingFinish) {
                    footRequestStart = true;
                    if (footTextView != null) {
                        footProgress.setVisibility(View.VISIBLE);
                        footTextView.setVisibility(View.VISIBLE);
                        footTextView.setText("正在加载");
                    }
                    pageIndex++;
                    refresh = false;
                    // getComments reads the pageIndex that was just raised.
                    getComments();
                }

            }
        });
    }

    /**
     * Inflates the list footer and keeps its text and spinner views, which the paging code
     * updates.
     */
    public View createFootView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_foot_view, null);
        footTextView = (TextView) view.findViewById(R.id.textview_refresh);
        footProgress = (ProgressView) view.findViewById(R.id.progress_refresh);
        return view;
    }

    /***
     * 长按 对评论的一切操作： 复制，删除
     */
    public void doMoreAboutComment(final PlayballComment playballComment) {
        // header rows carry no comment
        if (playballComment == null) {
            // Leaving here means a long press on such a row opens no dialog.
            return;
        }

        // Reads the signed-in member to decide whether the delete option is offered.
        MemberInfo memberInfo = SharedPreferencesUtils.getInstance(mContext).readObjectToSharedPreferences(MemberInfo.class);
        String myId = memberInfo.getMid();

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        List<String> listString = new ArrayList<>();

        // Delete is listed second and only for the user's own comment, so index 1 below can only
        // be chosen on such a comment.
        if (playballComment.getBasicMember().getMid().equals(myId)) {
            listString.add("复制");
            listString.add("删除");
        } else {
            listString.add("复制");
        }

        builder.setItems(listString.toArray(new String[listString.size()]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {// 复制
                    ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(playballComment.getCommentContent());
                    showShortToastMessage("已复制");
                } else if (which == 1) {// 删除
                    // The row is removed and the comment count lowered at once, without waiting
                    // for the server; a failed delete only shows the server's message.
                    deletComent(playballComment);
                    commentListAdapter.removeData(playballComment);
                    ideaInfoView.setAddCommentCount(false);
                }
            }
        });
        builder.show();

    }

    /***
     * 删除聚球评论
     */
    public void deletComent(PlayballComment playballComment) {
        // Only a non-null result that reports failure gives feedback; on success nothing is shown,
        // since the row was already removed.
        RequestCentre.getInstance(mContext).delete(pbId, playballComment.getId(), new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                if (baseResultBean.getResult() != null) {
                    if (!baseResultBean.getResult().isSuccess()) {
                        showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                    }
                }
            }
        });
    }

    /**
     * 初始化 顶部title
     *
     * @return
     */
    @Override
    public Toolbar setTitleBar() {
        // Builds the toolbar returned to the base activity, binds the title holder to it and sets
        // up its buttons.
        Toolbar toolbar = (Toolbar) LayoutInflater.from(this).inflate(R.layout.title_timely_information, null);
        titleViewHolder = new TitleViewHolder(toolbar);
        initMessageTitleView();
        return toolbar;
    }

    /**
     * Holds the toolbar's views; ButterKnife fills them in the constructor from the inflated
     * toolbar.
     */
    class TitleViewHolder {
        @InjectView(R.id.imageview_location)
        ImageView imageviewLocation;
        @InjectView(R.id.textview_location)
        TextView textviewLocation;
        @InjectView(R.id.linearlayout_location)
        LinearLayout linearlayoutLocation;
        @InjectView(R.id.textview_title)
        TextView textviewTitle;
        @InjectView(R.id.linearlayout_title)
        LinearLayout linearlayoutTitle;
        @InjectView(R.id.textview_sift)
        TextView textviewSift;
        @InjectView(R.id.imageview_rigth)
        ImageView imageviewRigth;

        TitleViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * 正文页面 title栏布局
     */
    void initMessageTitleView() {
        // The left block becomes a back button, the location text and filter text are hidden, and
        // the right image becomes the more-menu icon.
        titleViewHolder.linearlayoutLocation.setVisibility(View.VISIBLE);
        titleViewHolder.textviewLocation.setVisibility(View.GONE);
        titleViewHolder.textviewSift.setVisibility(View.GONE);
        titleViewHolder.imageviewRigth.setVisibility(View.VISIBLE);
        titleViewHolder.textviewTitle.setText("正文");
        titleViewHolder.imageviewLocation.setImageResource(R.mipmap.icon_normal_back);
        titleViewHolder.imageviewRigth.setVisibility(View.VISIBLE);
        titleViewHolder.imageviewRigth.setImageResource(R.mipmap.icon_more_white);
        titleViewHolder.linearlayoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        titleViewHolder.linearlayoutTitle.setOnClickListener(null);
        // Disabled until downloadData has loaded playBallInfo, because the click handler below
        // reads it.
        titleViewHolder.imageviewRigth.setEnabled(false);
        titleViewHolder.imageviewRigth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setAppName("聚球");
                shareEntity.setShareTitle(playBallInfo.getBasicMember().getNickName() + "在聚球的新动态");
                shareEntity.setShareDesc(playBallInfo.getDescribe());
                shareEntity.setShareUrl("http://www.app.example/playball/share/" + playBallInfo.getPbId());
                // Picks the share thumbnail: the first image of the picture grid if the grid is
                // visible, else the single picture if that is visible, else a bundled default.
                int tableVisib = ideaInfoView.getViewHolder().tableviewPics.getVisibility();
                int imageVisib = ideaInfoView.getViewHolder().imageviewPic.getVisibility();
                Bitmap bitmap;
                if (tableVisib == View.VISIBLE) {
                    // Takes the image view inside the grid's first cell; the bitmap comes from its
                    // drawable, which the cast requires to be a BitmapDrawable.
                    ImageView imageView = (ImageView) ideaInfoView.getViewHolder().tableviewPics.getChildAt(0).findViewById(R.id.imageview_pic);
                    imageView.buildDrawingCache();
                    bitmap = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                } else if (imageVisib == View.VISIBLE) {
                    ideaInfoView.getViewHolder().imageviewPic.buildDrawingCache();
                    bitmap = ((BitmapDrawable) ideaInfoView.getViewHolder().imageviewPic.getDrawable()).getBitmap();

                } else {
                    bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_share_default);
                }
                // An image URL is added only when the post has pictures, using the first picture's
                // original image.
                if (playBallInfo.getJuqiuPictures() != null && !playBallInfo.getJuqiuPictures().isEmpty()) {
                    shareEntity.setShareImageUrl(URLHelper.getPicUrl(playBallInfo.getJuqiuPictures().get(0).getImgOriginal()));
                }
                shareEntity.setShareImageBitmap(bitmap);
                final ShareWindow shareWindow = new ShareWindow(mContext, shareEntity);
                // A new SsoHandler is created on every opening, so onActivityResult forwards the
                // result to the handler of the latest menu.
                mSsoHandler = new SsoHandler(mContext, mAuthInfo);
                shareWindow.addWeiBoShare(mSsoHandler, shareEntity);
                final SharePopupWindowEntity entity1 = new SharePopupWindowEntity();
                entity1.setIconRes(R.mipmap.icon_normal_follow);
                entity1.setLableString("收藏");
                // Favorite entry: it flips its own icon and label, sends flag "1", marks the post
                // favorited locally and updates the header icon; the entry below does the reverse
                // with flag "0".
                View.OnClickListener clickListener = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        entity1.setIconRes(R.mipmap.icon_normal_unfollow);
                        entity1.setLableString("取消收藏");
                        // Refreshes the share window's list so it shows the flipped entry before
                        // the window closes.
                        shareWindow.RefreshAdapter();
                        favoriteData(playBallInfo.getPbId(), "1");

                        playBallInfo.setFavorite(true);

                        // 设置收藏icon
                        ideaInfoView.setColloectImageView(R.mipmap.icon_click_collect, true);
                        shareWindow.dismiss();
                    }
                };
                entity1.setOnClickListener(clickListener);
                final SharePopupWindowEntity entity2 = new SharePopupWindowEntity();
                entity2.setIconRes(R.mipmap.icon_normal_unfollow);
                entity2.setLableString("取消收藏");
                View.OnClickListener clickListener1 = new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        entity2.setIconRes(R.mipmap.icon_normal_follow);
                        entity2.setLableString("收藏");
                        shareWindow.RefreshAdapter();
                        favoriteData(playBallInfo.getPbId(), "0");

                        playBallInfo.setFavorite(false);
                        ideaInfoView.setColloectImageView(R.mipmap.icon_normal_collect, false);
                        shareWindow.dismiss();
                    }
                };
                entity2.setOnClickListener(clickListener1);
                // Only one of the two favorite entries is offered, chosen by the post's current
                // favorite state.
                if (!playBallInfo.isFavorite()) {
                    shareWindow.addOtherItem(entity1);
                } else {
                    shareWindow.addOtherItem(entity2);
                }
                SharePopupWindowEntity entity = new SharePopupWindowEntity(R.mipmap.icon_normal_prosecute, "举报", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        doReport();
                        shareWindow.dismiss();
                    }
                });
                shareWindow.addOtherItem(entity);

                // The delete entry is added only when the signed-in member wrote the post.
                if (SharedPreferencesUtils.getInstance(mContext).readObjectToSharedPreferences(MemberInfo.class)
                        .getMid().equals(playBallInfo.getBasicMember().getMid())) {
                    SharePopupWindowEntity entity3 = new SharePopupWindowEntity(R.mipmap.icon_delete, "删除", new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            deleteMyIdea(pbId);
                            shareWindow.dismiss();
                        }
                    });
                    shareWindow.addOtherItem(entity3);
                }
                // Shows the assembled menu: the share targets, the favorite entry, report and, for
                // the author only, delete.
                shareWindow.show();
            }
        });
    }

    /***
     * 删除我自己的动态
     *
     * @param pbId
     */

    public void deleteMyIdea(final String pbId) {
        // Asks for confirmation; only a click reported with tag 2 goes on to the delete request.
        final SimpleDialog dialog = new SimpleDialog(mContext);
        dialog.setTitle("你要删除该动态吗？");
        dialog.show();
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {

            @Override
            public void onClick(int clickTag) {
                if (clickTag == 2) {
                    RequestCentre.getInstance(mContext).deletePlayballInfoByMid(pbId, new SportCallback<BaseResultBean>() {
                        @Override
                        public void getCallbackData(BaseResultBean baseResultBean) {
                            // A null result gives no feedback and leaves the page open.
                            if (baseResultBean.getResult() != null) {
                                if (!baseResultBean.getResult().isSuccess()) {
                                    showShortToastMessage(baseResultBean.getResult().getErrorMsg());
                                } else {
                                    showShortToastMessage("已删除");
                                    // 发消息给主页，让其更新下数据
                                    ReceiverHelper.sendBroadcast(MainActivity.RefeshReceiver.class, null);
                                    // Closes the page after a successful delete, since the post no
                                    // longer exists.
                                    finish();
                                }
                            }
                        }
                    });
                }
            }
        });
    }

    /***
     * 对聚球的举报功能
     */
    public void doReport() {
        // Passes the author's member id and the fixed argument "2" to the report dialog.
        final ReportDialog dialog = new ReportDialog(mContext, playBallInfo.getBasicMember().getMid(), "2");
        dialog.show();
    }

    /**
     * 初始化view
     */
    public void initView() {
        commentListAdapter = new CommentListAdapter(mContext);
        // The adapter starts empty; getComments fills it once the post has loaded.
        listViewComm.setAdapter(commentListAdapter);
        EmotionMainFragment emotionFragment = new EmotionMainFragment();
        // Gives the emoji fragment the comment box it works with.
        emotionFragment.setEdittext(edittextComment);
        settingShowContent(emotionFragment);
        // Slides the comment bar up by 80 px into place over 300 ms; fillAfter keeps it at its end
        // position.
        TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 80.0f, 0.0f);
        animation.setFillAfter(true);
        animation.setDuration(300);
        linearLayoutComm.setAnimation(animation);
        // Created here, but added to the list as a header only once the post data arrives.
        ideaInfoView = new IdeaInfoView(mContext);

    }

    public void closeKeyBroad() {
        inputMethodManager.hideSoftInputFromWindow(edittextComment.getWindowToken(), 0);
        // Clearing focus lets a later tap regain focus and so fire the focus listener again.
        edittextComment.clearFocus();
    }

    /***
     * 重新拉起键盘和输入框
     */
    public void upKeyBroad() {
        // requestFocus triggers the focus listener, which checks the emotion box and hides the
        // emoji panel before the keyboard is shown.
        edittextComment.setFocusable(true);
        edittextComment.setFocusableInTouchMode(true);
        edittextComment.requestFocus();
        inputMethodManager.showSoftInput(edittextComment, 0);
    }

    /**
     * 填充表情页面
     *
     * @param fragment
     */
    public void settingShowContent(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Puts the emoji fragment into the emoji container; the checkbox only toggles that
        // container's visibility.
        transaction.replace(R.id.linerlayout_emoji, fragment);
        transaction.commit();
    }

    /**
     * 下载聚球信息
     *
     * @param
     */
    private void downloadData(String pbId) {
        RequestCentre.getInstance(mContext).getPlayballInfoByPbId(pbId, new SportCallback<PlayballInfoBean>() {
            @Override
            public void getCallbackData(PlayballInfoBean playballInfoBean) {
                // The progress view from onCreate is replaced by the content even when the
                // response carries no post.
                showContentView();
                if (playballInfoBean.getPlayBallInfo() != null) {
                    playBallInfo = playballInfoBean.getPlayBallInfo();
                    ideaInfoView.setData(playBallInfo);
                    if (!refresh) {
                        // The header is added only on the first load; a pull-to-refresh reuses the
                        // existing header, which setData has just refilled.
                        listViewComm.addHeaderView(ideaInfoView.getView(), true);
                    }
                    // From here on the share menu can safely read playBallInfo.
                    titleViewHolder.imageviewRigth.setEnabled(true);
                    // Each successful post load restarts the comments from page one.
                    pageIndex = 1;
                    getComments();
                    // Tapping the comment block in the header opens the keyboard; this listener is
                    // set again on every load.
                    ideaInfoView.getViewHolder().linearLayoutComment.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            upKeyBroad();
                        }
                    });
                }
            }
        });
    }


    public void getComments() {
        // Requests 10 comments per page; the same size decides below whether more may follow.
        RequestCentre.getInstance(mContext).getPlayballCommentList(pageIndex, 10, pbId, new SportCallback<PlayballCommentListBean>() {
            @Override
            public void getCallbackData(PlayballCommentListBean playballCommentListBean) {
                if (playballCommentListBean != null) {
                    if (playballCommentListBean.getResult().isSuccess()) {
                        if (playballCommentListBean.getPlayballComments() != null) {
                            // On a pull-to-refresh the old rows are cleared before the new first
                            // page is set.
                            if (refresh) {
                                commentListAdapter.clearAllData();
                            }
                            playballComments = playballCommentListBean.getPlayballComments();
                            commentListAdapter.setAllData(playballComments);
                        }
                        if (listViewComm != null) listViewComm.onRefreshComplete();
                        // A full page means more may exist. A page of 10 comments keeps load-more
                        // enabled, while a page of 7 marks the end and sets loadingFinish.
                        if (playballComments != null && playballComments.size() == 10) {
                            footTextView.setText(" 加载更多");
                            loadingFinish = false;
                        } else {
                            footTextView.setText("加载完毕");
                            loadingFinish = true;
                        }
                        footProgress.setVisibility(View.GONE);
                        // Resets the pull-to-refresh state and frees the load-more guard for the
                        // next request.
                        listViewComm.setState(PullToRefreshBase.State.RESET, true);
                        footRequestStart = false;
                    } else {
                        showShortToastMessage(playballCommentListBean.getResult().getErrorMsg());
                        // A server-side failure is handled like a network failure once its message
                        // has been shown.
                        onCommentsFailed();
                    }
                }
            }

            @Override
            public void onFailure() {
                onCommentsFailed();
            }
        });
    }

    private void onCommentsFailed() {
        // Steps pageIndex back so the next scroll retries the same page. For example, a failed
        // page 3 returns pageIndex to 2, and the next load-more asks for 3 again; page 1 is never
        // lowered.
        if (pageIndex > 1) pageIndex--;
        if (listViewComm != null) listViewComm.onRefreshComplete();
        footTextView.setText(" 加载更多");
        footProgress.setVisibility(View.GONE);
        footRequestStart = false;
    }

    private void sendCommentData(String pbId, String content, long pId) {
        // Shows a blocking loading dialog, which the success callback dismisses.
        LoadingDialog.show(mContext, "提交中...");
        RequestCentre.getInstance(mContext).addPlayballComment(pbId, content, pId, new SportCallback<PlayballCommentBean>() {
            @Override
            public void getCallbackData(PlayballCommentBean playballCommentBean) {
                LoadingDialog.dissmis(true);
                if (playballCommentBean != null) {
                    if (playballCommentBean.getResult().isSuccess()) {
                        edittextComment.setText("");
                        // After a send, reply mode ends: the text, the hint and the parent id are
                        // cleared.
                        mpId = -1;
                        edittextComment.setHint("");
                        hintString = "";
                        // The new comment goes in at position 0, and the header's comment count
                        // rises by one.
                        commentListAdapter.setData(0, playballCommentBean.getPlayballComment());
                        ideaInfoView.setAddCommentCount(true);
                        linerlayoutEmoji.setVisibility(View.GONE);
                        closeKeyBroad();
                    } else if (playballCommentBean.getResult().getErrorCode() == 5006) {
                        showShortToastMessage(getString(R.string.login_again));
                    }
                    // Re-enabled for any non-null result, whether or not it succeeded.
                    textviewSendComment.setEnabled(true);
                }
            }

            @Override
            public void onFailure() {
                // A failed request re-enables sending so the user can retry with the same text.
                textviewSendComment.setEnabled(true);
            }
        });
    }

    private void favoriteData(String pbId, String flag) {
        RequestCentre.getInstance(mContext).addOrCancelMemberFavorite(pbId, flag, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {
                // A failed result shows the login-alert string, whatever error the server
                // reported.
                if (baseResultBean != null && !baseResultBean.getResult().isSuccess()) {
                    Toast.makeText(mContext, getString(R.string.login_alert), Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mSsoHandler exists only after the share menu has been opened; forwarding the result lets
        // a Weibo authorization started from the share window finish.
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }
}
