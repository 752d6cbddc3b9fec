/*
 * Shows one posted idea with its comment thread. onCreate reads the post id, builds the list with
 * a footer, then fetches the post; on success the post view becomes the list header and the first
 * comment page is requested. Comment pages of 10 are loaded by getComments, driven both by
 * pull-to-refresh, which reloads the post and replaces the list, and by reaching the last item,
 * which advances pageIndex. The shared flags footRequestStart, loadingFinish and refresh keep at
 * most one footer load running and decide whether a page replaces or extends the adapter. A bottom
 * bar sends comments or replies and switches between the soft keyboard and an emoji panel. The
 * toolbar's right icon opens a share window with favorite, report and, for the author, delete
 * actions.
 */
package cn.galbezo.sports.activity;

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
import cn.galbezo.sports.entity.response.domain.JuQiuPicture;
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

/**
 * Builds on SportsBaseActivity, whose setTitleContentView, setTitleBar hook, progress/content
 * switching and mContext are used throughout.
 */
public class IdeaDetailActivity extends SportsBaseActivity {
	/**
	 * Intent extra key carrying the post id read in onCreate.
	 */
	public static final String PLAY_BALL_ID = "play_ball_id";
	/**
	 * Intent extra key for a boolean read into hasComment; it is false when the extra is absent.
	 */
	public static final String HASCOMMENT = "hasComment";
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

	private String pbId;
	private InputMethodManager inputMethodManager;// 输入法管理类
	boolean hasComment;// 判断是否点击了评论来的
	/**
	 * 1-based comment page number: advanced for each footer load, reset to 1 whenever the post is
	 * fetched, and stepped back when a page request fails.
	 */
	private int pageIndex = 1;
	private PlayballInfo playBallInfo;
	private CommentListAdapter commentListAdapter;
	private List<PlayballComment> playballComments;
	private ProgressView footProgress;
	private IdeaInfoView ideaInfoView;
	private TextView footTextView;
	private TitleViewHolder titleViewHolder;
	/**
	 * Parent comment id sent with each new comment; taken from a tapped list item and set to -1
	 * after a successful send.
	 */
	private long mpId;
	private String hintString;
	private AuthInfo mAuthInfo;
	private SsoHandler mSsoHandler;
	private String reportResult = "";
	/**
	 * True while a footer page request is in flight, so further last-item events are ignored until
	 * the request ends or fails.
	 */
	private boolean footRequestStart = false;
	/**
	 * When true, the next successful comment page clears the adapter first, and the post view is
	 * not added again as a header.
	 */
	private boolean refresh = false;
	/**
	 * Set once a page comes back with fewer than 10 comments; it stops last-item loads until a
	 * pull-to-refresh clears it.
	 */
	boolean loadingFinish = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleContentView(R.layout.activity_idea_detail);
		pbId = this.getIntentStringValue(PLAY_BALL_ID);
		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		hasComment = this.getIntent().getBooleanExtra(HASCOMMENT, false);
		// 初始化微博的分享数据包
		mAuthInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

		// The progress view stays until the post request answers; its callback calls
		// showContentView.
		showProgressView();

		// createFootView also stores the footer's text and progress views in fields, so it must
		// run before they are used on the next lines and in getComments.
		listViewComm.addFootView(createFootView());
		footTextView.setText("");
		footProgress.setVisibility(View.GONE);
		listViewComm.setDividerHeight(DensityUtil.dip2px(mContext, 0));
		// initView must run before downloadData because the post callback uses the ideaInfoView
		// and commentListAdapter created there.
		initView();
		downloadData(pbId);
		initEvent();
	}

	/**
	 * 快捷设置各种监听
	 * */
	public void initEvent() {
		listViewComm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// 回复
				PlayballComment playballComment = (PlayballComment) parent.getAdapter().getItem(
						position);
				// A null item, such as the post header row added without data, is ignored.
				if (playballComment != null) {
					upKeyBroad();
					hintString = "回复 " + playballComment.getBasicMember().getNickName() + ":";
					edittextComment.setHint(hintString);
					// The tapped comment's id becomes the parent id for the next send.
					mpId = ((PlayballComment) parent.getAdapter().getItem(position)).getId();
				}
			}

		});

		this.checkboxEmotion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// Unchecked shows the emoji panel and hides the keyboard; checked hides the panel
				// and raises the keyboard. Either way the cursor moves to the end of the text.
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

		this.textviewSendComment.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String commentString = edittextComment.getText().toString();
				// Whitespace-only input is rejected the same way as empty input.
				if (commentString == null || commentString.equals("")
						|| commentString.trim().length() == 0) {
					showShortToastMessage("评论内容不能为空");
				} else {
					// The button is disabled to block duplicate submits. It is enabled again when
					// the request ends.
					textviewSendComment.setEnabled(false);
					sendCommentData(pbId, commentString, mpId);
				}

			}
		});

		this.edittextComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Gaining focus checks the box; if it was unchecked, the listener above hides the
				// emoji panel and opens the keyboard.
				if (hasFocus) {
					checkboxEmotion.setChecked(true);
				}
			}
		});
		this.edittextComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// 拦截回车键
				if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
					// Consuming the Enter key event keeps the editor from handling it; every other
					// action falls through.
					return true;
				}
				return false;
			}
		});

		this.edittextComment.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Uses the active background only when the text has non-whitespace content, which
				// is the same test the send button applies.
				if (s.toString() != null && s.toString().trim().length() > 0) {
					textviewSendComment.setBackgroundResource(R.drawable.select_org_gray_bg);
				} else {
					textviewSendComment
							.setBackgroundResource(R.drawable.background_chat_voice_button_select);

				}
			}
		});

		listViewComm.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				PlayballComment comment = (PlayballComment) parent.getAdapter().getItem(position);
				if (comment != null) {
					doMoreAboutComment(comment);
				}
				// Consuming the long press keeps it from also firing the item click.
				return true;
			}
		});

		this.listViewComm.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// Pull-to-refresh reloads the post itself. Its callback resets pageIndex to 1 and
				// requests the first page, which replaces the list because refresh is true.
				refresh = true;
				loadingFinish = false;
				downloadData(pbId);
			}
		});

		listViewComm.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {

			@Override
			public void onLastItemVisible() {
				// Example: page 1 returns 10 items, so loadingFinish is false. Reaching the end
				// sets footRequestStart, bumps pageIndex to 2 and requests page 2. Later end
				// events are ignored until that request clears footRequestStart.
				if (!footRequestStart && !loadingFinish) {
					footRequestStart = true;
					if (footTextView != null) {
						footProgress.setVisibility(View.VISIBLE);
						footTextView.setVisibility(View.VISIBLE);
						footTextView.setText("正在加载");
					}
					pageIndex++;
					// Clearing refresh means the new page is not preceded by clearing the adapter.
					refresh = false;
					getComments();
				}
			}
		});

	}

	public View createFootView() {
		// Inflated without a parent; the caller adds the returned view to the list as its footer.
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_foot_view, null);
		this.footTextView = (TextView) view.findViewById(R.id.textview_refresh);
		this.footProgress = (ProgressView) view.findViewById(R.id.progress_refresh);
		return view;
	}

	/**
	 * 评论更多操作
	 * */
	public void doMoreAboutComment(final PlayballComment playballComment) {
		// Reads the signed-in member from shared preferences. The delete item is offered only when
		// that member wrote the comment.
		MemberInfo memberInfo = (MemberInfo) (SharedPreferencesUtils.getInstance(mContext)
				.readObjectToSharedPreferences(MemberInfo.class));
		final String mId = memberInfo.getMid();
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		final List<String> listString = new ArrayList<String>();
		if (playballComment.getBasicMember().getMid().equals(mId)) {
			listString.add("复制");
			listString.add("删除");
		} else {
			listString.add("复制");
		}
		builder.setItems(listString.toArray(new String[listString.size()]),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Index 0 is always copy; index 1 exists only for the member's own
						// comments and means delete.
						if (which == 0) {
							ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
							cmb.setText(playballComment.getCommentContent());
							showShortToastMessage("已复制");
						} else if (which == 1) {
							// The row and the post's comment count change at once, without waiting
							// for the server; a failed delete only shows the server's message.
							deletComent(playballComment);
							commentListAdapter.removeData(playballComment);
							ideaInfoView.setAddCommentCount(false);
						}
					}
				});
		builder.show();
	}

	/**
	 * 删除评论
	 * 
	 * @param pc
	 *            要删除的评论
	 * */
	public void deletComent(PlayballComment pc) {
		// Acts only on a failed result, by showing its error message. The list was already updated
		// by the caller.
		RequestCentre.getInstance(mContext).delete(pbId, pc.getId(),
				new SportCallback<BaseResultBean>() {

					@Override
					public void getCallbackData(BaseResultBean t) {
						if (t.getResult() != null) {
							if (!t.getResult().isSuccess()) {
								showShortToastMessage(t.getResult().getErrorMsg());
							}
						}
					}
				});
	}

	@Override
	public Toolbar setTitleBar() {
		// Inflates the toolbar and lets TitleViewHolder's constructor bind its views.
		// initMessageTitleView then configures them before the toolbar is returned to the base
		// class.
		Toolbar mToolbar = (Toolbar) LayoutInflater.from(this).inflate(
				R.layout.title_timely_information, null);
		titleViewHolder = new TitleViewHolder(mToolbar);
		initMessageTitleView();
		return mToolbar;
	}
	/**
	 * 初始化标题栏
	 * */
	void initMessageTitleView() {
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
			public void onClick(View v) {
				finish();
			}
		});
		titleViewHolder.linearlayoutTitle.setOnClickListener(null);
		// The right icon stays disabled until the post loads. downloadData enables it, because the
		// share handler reads playBallInfo.
		titleViewHolder.imageviewRigth.setEnabled(false);
		titleViewHolder.imageviewRigth
				.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ShareEntity shareEntity = new ShareEntity();
						shareEntity.setAppName("聚球");
						shareEntity.setShareTitle(playBallInfo.getBasicMember().getNickName()
								+ "在聚球的新动态");
						shareEntity.setShareDesc(playBallInfo.getDescribe());
						shareEntity.setShareUrl("http://www.sportsapp.example/playball/share/"
								+ playBallInfo.getPbId());
						Bitmap shareBitmap = null;

						// The share bitmap comes from the first image in the picture grid if the
						// grid is shown, else from the single picture view, else from a default
						// resource.
						int fImageVisible = ideaInfoView.getViewHolder().tableviewPics
								.getVisibility();
						int sImageVisible = ideaInfoView.getViewHolder().imageviewPic.getVisibility();
						if (fImageVisible == View.VISIBLE) {
							ImageView imageViewFirst = (ImageView) ideaInfoView.getViewHolder().tableviewPics
									.getChildAt(0).findViewById(R.id.imageview_pic);
							imageViewFirst.buildDrawingCache();
							shareBitmap = ((BitmapDrawable) imageViewFirst.getDrawable()).getBitmap();
						} else if (sImageVisible == View.VISIBLE) {
							ideaInfoView.getViewHolder().imageviewPic.buildDrawingCache();
							shareBitmap = ((BitmapDrawable) ideaInfoView.getViewHolder().imageviewPic
									.getDrawable()).getBitmap();
						} else {
							// 默认图片
							shareBitmap = BitmapFactory.decodeResource(getResources(),
									R.mipmap.icon_share_default);
						}
						// A remote image URL is also set from the first attached picture when the
						// post has any.
						if (playBallInfo.getJuqiuPictures() != null && playBallInfo.getJuqiuPictures().size() > 0) {
							shareEntity.setShareImageUrl(URLHelper.getPicUrl(((JuQiuPicture) playBallInfo.getJuqiuPictures().get(0)).getImgOriginal()));
						}
						shareEntity.setShareImageBitmap(shareBitmap);
						final ShareWindow shareWindow = new ShareWindow(mContext, shareEntity);
						// The new SsoHandler is kept in mSsoHandler so that onActivityResult can
						// pass the sign-in result back to it.
						mSsoHandler = new SsoHandler(mContext, mAuthInfo);
						shareWindow.addWeiBoShare(mSsoHandler, shareEntity);
						final SharePopupWindowEntity entity1 = new SharePopupWindowEntity();
						entity1.setIconRes(R.mipmap.icon_normal_follow);
						entity1.setLableString("收藏");
						View.OnClickListener clickListener = new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// Favoriting updates the menu entry, sends flag "1" to the server,
								// updates the cached post and the post view's icon, then closes
								// the window; entity2 mirrors this with flag "0".
								entity1.setIconRes(R.mipmap.icon_normal_unfollow);
								entity1.setLableString("取消收藏");
								shareWindow.RefreshAdapter();
								favoriteData(playBallInfo.getPbId(), "1");
								playBallInfo.setFavorite(true);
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
						// Only one of the two favorite entries is added, chosen by the post's
						// current favorite state.
						if (!playBallInfo.isFavorite()) {
							shareWindow.addOtherItem(entity1);
						} else {
							shareWindow.addOtherItem(entity2);
						}
						SharePopupWindowEntity entity = new SharePopupWindowEntity(
								R.mipmap.icon_normal_prosecute, "举报",
								new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										doReport();
										shareWindow.dismiss();
									}
								});
						shareWindow.addOtherItem(entity);

						MemberInfo memberInfo = (MemberInfo) SharedPreferencesUtils.getInstance(
								mContext).readObjectToSharedPreferences(MemberInfo.class);
						// Delete is offered only when the signed-in member is the post's author.
						if (memberInfo.getMid().equals(playBallInfo.getBasicMember().getMid())) {
							SharePopupWindowEntity entity3 = new SharePopupWindowEntity(
									R.mipmap.icon_delete, "删除", new View.OnClickListener() {

										@Override
										public void onClick(View v) {
											deleteMyIdea(pbId);
											shareWindow.dismiss();
										}
									});
							shareWindow.addOtherItem(entity3);
						}
						shareWindow.show();
					}
				});
	}

	public void deleteMyIdea(final String pbId) {
		final SimpleDialog dialog = new SimpleDialog(mContext);
		dialog.setTitle("你要删除该动态吗？");
		dialog.show();
		dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {

			@Override
			public void onClick(int clickTag) {
				// Only clickTag 2 sends the delete request; any other tag does nothing.
				if (clickTag == 2) {
					RequestCentre.getInstance(mContext).deletePlayballInfoByMid(pbId,
							new SportCallback<BaseResultBean>() {

								@Override
								public void getCallbackData(BaseResultBean t) {
									if (t.getResult() != null) {
										if (!t.getResult().isSuccess()) {
											showShortToastMessage(t.getResult().getErrorMsg());
										} else {
											showShortToastMessage("已删除");
											// On success a broadcast to
											// MainActivity.RefeshReceiver is sent before this
											// screen finishes.
											ReceiverHelper.sendBroadcast(MainActivity.RefeshReceiver.class,null);
											finish();
										}
									}
								}
							});
				}
			}
		});
	}

	public void doReport() {
		// The report targets the post's author rather than the post id.
		ReportDialog dialog = new ReportDialog(mContext, playBallInfo.getBasicMember().getMid(), "2");
		dialog.show();
	}

	public void initView() {
		this.commentListAdapter = new CommentListAdapter(mContext);
		this.listViewComm.setAdapter(commentListAdapter);
		EmotionMainFragment emotionFragment = new EmotionMainFragment();
		emotionFragment.setEdittext(edittextComment);
		settingShowContent(emotionFragment);
		// The comment bar starts 80 pixels below its place and slides up over one second;
		// setFillAfter keeps it at the end position.
		TranslateAnimation animation = new TranslateAnimation(0, 0, 80,
				0);
		animation.setFillAfter(true);
		animation.setDuration(1000);
		linearLayoutComm.setAnimation(animation);
		// The post view is created here but added as a list header only once the post has loaded.
		ideaInfoView = new IdeaInfoView(mContext);
	}

	/**
	 * 关闭键盘
	 * */
	public void closeKeyBroad() {
		inputMethodManager.hideSoftInputFromWindow(edittextComment.getWindowToken(), 0);
		// Clearing focus lets a later focus gain fire the focus listener again, which re-checks
		// the emotion box.
		edittextComment.clearFocus();
	}

	/**
	 * 打开键盘
	 * */
	public void upKeyBroad() {
		edittextComment.setFocusable(true);
		edittextComment.setFocusableInTouchMode(true);
		edittextComment.requestFocus();
		// Focus is requested first because the input method is shown for the focused view.
		inputMethodManager.showSoftInput(edittextComment, 0);
	}

	public void settingShowContent(Fragment fragment) {
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		// The emoji fragment fills the emoji panel container; replace drops any fragment already
		// there.
		transaction.replace(R.id.linerlayout_emoji, fragment);
		transaction.commit();
	}

	/**
	 * 服务器获取动态详情，随后加载评论列表
	 * 
	 * @param pbId
	 *            播球id
	 * */
	private void downloadData(String pbId) {
		RequestCentre.getInstance(mContext).getPlayballInfoByPbId(pbId,
				new SportCallback<PlayballInfoBean>() {

					@Override
					public void getCallbackData(PlayballInfoBean t) {
						// Content is shown on every reply, even one without a post.
						showContentView();
							if (t.getPlayBallInfo() != null) {
								playBallInfo = t.getPlayBallInfo();
								ideaInfoView.setData(playBallInfo);
								// After a refresh the header is already in the list, so it is
								// added only on the first load.
								if (!refresh) {
									listViewComm.addHeaderView(ideaInfoView.getView(), true);
								}
								titleViewHolder.imageviewRigth.setEnabled(true);
								// Resetting to page 1 before getComments makes every post load
								// restart the comment list from the top.
								pageIndex = 1;
								getComments();
								ideaInfoView.getViewHolder().linearLayoutComment
										.setOnClickListener(new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												upKeyBroad();
											}
										});
							}
					}
				});
	}

	/**
	 * 获取评论列表
	 * */
	public void getComments() {
		// Requests page pageIndex with a page size of 10. The same 10 is used below to tell a full
		// page from the last one.
		RequestCentre.getInstance(mContext).getPlayballCommentList(pageIndex, 10, pbId,
				new SportCallback<PlayballCommentListBean>() {

					@Override
					public void getCallbackData(PlayballCommentListBean t) {
						if (t != null) {
							if (t.getResult().isSuccess()) {
								if (t.getPlayballComments() != null) {
									// Only a refresh starts from an empty adapter; footer pages
									// are passed to setAllData without clearing.
									if (refresh) {
										commentListAdapter.clearAllData();
									}
									playballComments = t.getPlayballComments();
									commentListAdapter.setAllData(playballComments);
								}
								if (listViewComm != null) {
									listViewComm.onRefreshComplete();
								}
								// Example: a page of 10 comments keeps loading open and the footer
								// invites more, while a page of 7 marks the list finished. A reply
								// without a comment list is judged by the last stored page.
								if (playballComments != null && playballComments.size() == 10) {
									footTextView.setText(" 加载更多");
									loadingFinish = false;
								} else {
									footTextView.setText("加载完毕");
									loadingFinish = true;
								}
								footProgress.setVisibility(View.GONE);
								listViewComm.setState(PullToRefreshBase.State.RESET, true);
								// Clearing this lets the next last-item event load a page. It is
								// also cleared when the request fails.
								footRequestStart = false;
							} else {
								showShortToastMessage(t.getResult().getErrorMsg());
								onCommentsFailed();
							}
						} else {
							onCommentsFailed();
						}
					}

					@Override
					public void onFailure() {
						onCommentsFailed();
					}
				});
	}

	/**
	 * Undoes the increment made for a footer load so the same page is requested next time; page 1
	 * is never decreased. It also releases footRequestStart and ends the pull indicator.
	 */
	private void onCommentsFailed() {
		if (pageIndex > 1) {
			pageIndex--;
		}
		footRequestStart = false;
		footTextView.setText(" 加载更多");
		footProgress.setVisibility(View.GONE);
		listViewComm.onRefreshComplete();
	}

	/**
	 * 发送评论
	 * 
	 * @param pbId
	 *            播球id
	 * @param content
	 *            评论内容
	 * @param pId
	 *            :回复某个人评论时传递的评论ID
	 * */
	private void sendCommentData(String pbId, String content, long pId) {
		// The loading dialog is dismissed in getCallbackData, after the result has been handled.
		LoadingDialog.show(mContext, "提交中...");
		RequestCentre.getInstance(mContext).addPlayballComment(pbId, content, pId,
				new SportCallback<PlayballCommentBean>() {

					@Override
					public void getCallbackData(PlayballCommentBean t) {
						if (t != null) {
							if (t.getResult().isSuccess()) {
								edittextComment.setText("");
								// Resetting the parent id makes the next send a top-level comment
								// until another comment is tapped.
								mpId = -1;
								edittextComment.setHint("");
								hintString = "";
								// The server's returned comment is inserted at position 0, and the
								// post's comment count is raised locally.
								commentListAdapter.setData(0, t.getPlayballComment());

								ideaInfoView.setAddCommentCount(true);
								linerlayoutEmoji.setVisibility(View.GONE);
								closeKeyBroad();
							}else if(t.getResult().getErrorCode()==5006){showShortToastMessage(getString(R.string.login_again));
							} else {
								// Error code 5006 shows the re-login string resource; any other
								// failure shows the server's message.
								showShortToastMessage(t.getResult().getErrorMsg());
							}
						}
						LoadingDialog.dissmis(true);
						textviewSendComment.setEnabled(true);
					}

					@Override
					public void onFailure() {
						textviewSendComment.setEnabled(true);
					}
				});
	}

	/**
	 * 收藏和取消收藏
	 * */
	private void favoriteData(String pbId, String flag) {
		// Receives flag "1" to add and "0" to remove a favorite, as passed by the share window
		// entries. Any unsuccessful result shows the login alert string in a long toast.
		RequestCentre.getInstance(mContext).addOrCancelMemberFavorite(pbId, flag,
				new SportCallback<BaseResultBean>() {
					@Override
					public void getCallbackData(BaseResultBean t) {
						if (t != null) {
							if (!t.getResult().isSuccess()) {
								Toast.makeText(mContext,getString(R.string.login_alert),Toast.LENGTH_LONG).show();
							}
						}
					}
				});
	}

	/**
	 * Holds the toolbar views; the constructor binds them through ButterKnife.inject on the
	 * inflated toolbar.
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

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 回调
		if (mSsoHandler != null) {
			// Passes activity results to the Weibo single sign-on handler, but only after a share
			// window has created one.
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

}
