/*
 * Shows one post with its comments and lets the user reply to, copy or delete comments, and share,
 * favorite, report or delete the post. onCreate builds the list and the emoji panel, wires the
 * input events and starts a pull-to-refresh. The adapter's onRefresh loads the post into a header
 * view and then page one of the comments; onLoadMore appends later pages. pageIndex, mpId and
 * playBallInfo are shared between the list callbacks, the comment box and the share menu. The
 * share button stays disabled until the post has loaded, because the share menu reads
 * playBallInfo.
 */
package cn.galbezo.sports.activity.home;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.ClipboardManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.MainActivity;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.activity.message.EmotionMainFragment;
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
import cn.galbezo.sports.request.demo.SportRefreshCallback;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.view.IdeaInfoView;
import cn.galbezo.sports.window.ShareWindow;
import cn.galbezo.sportslibrary.entity.ShareEntity;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.emojicon.emoji.EmojiconEditText;
import com.emojicon.emoji.EmojiconTextView;
import com.pulltorefresh.lib.PullToRefreshLayout;
import com.pulltorefresh.lib.PullableRecyclerView;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.sso.SsoHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*
 *正文页面 
 */
public class IdeaDetailNewActivity extends SportsBaseActivity{

	// edittext 输入
	@InjectView(R.id.edittext_comment)
	EmojiconEditText edittextComment;
	@InjectView(R.id.linearLayout_comm)
	LinearLayout linearLayoutComm;
	@InjectView(R.id.checkbox_emotion)
	CheckBox checkboxEmotion;
	@InjectView(R.id.linerlayout_emoji)
	LinearLayout linerlayoutEmoji;
	// 评论提交按钮
	@InjectView(R.id.textview_send_comment)
	TextView textviewSendComment;

	/**
	 * Assigned only when a share window opens. onActivityResult forwards results to it only when
	 * it is set, which lets a Weibo login started from the share window complete.
	 */
	private SsoHandler mSsoHandler;

	@InjectView(R.id.refresh_view)
	PullToRefreshLayout refreshView;
	/**
	 * The recycler view held inside refreshView; its adapter's list holds the post header at index
	 * 0, followed by the comments.
	 */
	private PullableRecyclerView pullableRecyclerView;
	private ListAdapter listAdapter;
	private IdeaInfoView ideaInfoView;
	/**
	 * The loaded post, which is null until the first successful refresh; the share, favorite,
	 * report and delete actions read it.
	 */
	private PlayballInfo playBallInfo;

	public static final String PLAY_BALL_ID = "play_ball_id";
	public static final String HAS_COMMENT = "hasComment";// 页面打开以后是否直接弹起评论
	/**
	 * Post id from the launching intent, used by every request on this screen.
	 */
	private String pbId;

	private TitleViewHolder titleViewHolder;// 标题头

	/**
	 * Id of the comment being replied to, sent with the next comment. It starts at 0, is set when
	 * a row is tapped, and becomes -1 after a successful send, when the hint is also cleared.
	 */
	private long mpId;// 评论针对人
	/**
	 * Next comment page to fetch, at ten comments per page. A refresh fetches page 1 and leaves
	 * this at 2; each successful load-more fetches the current page and adds one, so after one
	 * load-more it is 3.
	 */
	private int pageIndex=1;

	/**
	 * Together with showInput, makes the keyboard rise after the first loaded post only, not on
	 * later refreshes.
	 */
	private boolean firstLoad = true;
	private boolean showInput = false;// 是否弹出键盘，如果是明确点击评论动作，就弹起输入框

	private InputMethodManager inputMethodManager;

	private AuthInfo mAuthInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleContentView(R.layout.activity_idea_detail);
		pbId = getIntentStringValue(PLAY_BALL_ID);
		showInput = getIntent().getBooleanExtra(HAS_COMMENT, false);

		inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

		// 创建微博实例
		mAuthInfo = new AuthInfo(mContext, "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html",
				"email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

		// initView creates the adapter and registers it as refreshView's pull listener before
		// autoRefresh starts the first load.
		initView();
		initEvent();
		refreshView.autoRefresh();
	}

	public void initView() {

		listAdapter = new ListAdapter(mContext);
		ideaInfoView = new IdeaInfoView(mContext);
		// The adapter is also the pull listener, so its onRefresh and onLoadMore drive all loading
		// on this screen.
		refreshView.setOnPullListener(listAdapter);
		pullableRecyclerView = (PullableRecyclerView) refreshView.getPullableView();
		pullableRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
		pullableRecyclerView.setAdapter(listAdapter);
		// The emoji fragment is handed the comment box and then placed inside the emoji panel by
		// settingShowContent.
		EmotionMainFragment emotionMainFragment = new EmotionMainFragment();
		emotionMainFragment.setEdittext(edittextComment);

		settingShowContent(emotionMainFragment);
	}

	public void initEvent() {
		checkboxEmotion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The check box works inverted: unchecked shows the emoji panel and hides the
				// keyboard, while checked hides the panel and raises the keyboard. In both cases
				// the cursor moves to the end of the text.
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
				String content = edittextComment.getText().toString();
				// Empty text and text made only of whitespace are rejected. Disabling the button
				// until the request answers keeps a second tap from sending the same comment
				// twice.
				if (content != null && !content.equals("") && content.trim().length() != 0) {// 如果发送的不是空，才发送出去
					textviewSendComment.setEnabled(false);
					// mpId decides whether this comment goes out as a reply to a tapped comment.
					sendCommentData(pbId, content, mpId);
				} else {
					showShortToastMessage("评论内容不能为空");
				}
			}
		});

		edittextComment.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Focusing the box checks the emotion box, whose listener then hides the emoji
				// panel and raises the keyboard; if the box is already checked, no listener fires.
				if (hasFocus) {
					checkboxEmotion.setChecked(true);
				}
			}
		});

		edittextComment.setOnEditorActionListener(new TextView.OnEditorActionListener() {

			// Only an Enter key event is reported as handled; any other action keeps the editor's
			// default handling.
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// IME action buttons deliver no key event
				return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
			}
		});

		edittextComment.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The send button's background follows whether the text holds anything besides
				// whitespace.
				if (s.toString() != null && s.toString().trim().length() > 0) {
					textviewSendComment.setBackgroundResource(R.drawable.select_org_gray_bg);
				} else {
					textviewSendComment
							.setBackgroundResource(R.drawable.background_chat_voice_button_select);
				}
			}
		});
	}

	public void closeKeyBroad() {
		inputMethodManager.hideSoftInputFromWindow(edittextComment.getWindowToken(), 0);
		// Clearing focus means the next tap on the box fires the focus listener again.
		edittextComment.clearFocus();
	}

	public void upKeyBroad() {
		// Focusability is restored before requestFocus, so the box can take focus before the
		// keyboard is forced up.
		edittextComment.setFocusable(true);
		edittextComment.setFocusableInTouchMode(true);
		edittextComment.requestFocus();
		inputMethodManager.showSoftInput(edittextComment, InputMethodManager.SHOW_FORCED);
	}

	/**
	 * 切换
	 * 
	 * @param baseContent
	 */
	public void settingShowContent(Fragment baseContent) {
		// replace puts the fragment into the emoji panel layout and drops any fragment that was
		// already there.
		FragmentManager mFragManager = getSupportFragmentManager();
		FragmentTransaction fragmentTransaction = mFragManager.beginTransaction();
		fragmentTransaction.replace(R.id.linerlayout_emoji, baseContent);
		fragmentTransaction.commit();
	}

	/**
	 * 对于评论可以执行的更多操作
	 * 
	 * @param playballComment
	 * @param position
	 */
	public void doMoreAboutComment(final PlayballComment playballComment, int position) {
		closeKeyBroad();
		// Reads the logged-in member from shared preferences; its id decides whether the delete
		// entry is offered.
		MemberInfo memberInfo = SharedPreferencesUtils.getInstance(mContext).readObjectToSharedPreferences(MemberInfo.class);
		String myId = memberInfo.getMid();
		AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
		List<String> listString = new ArrayList<String>();
		// Copy is always item 0, and delete, when present, is item 1, which is how onClick below
		// tells them apart.
		if (playballComment.getBasicMember().getMid().equals(myId)) {
			listString.add("复制");
			listString.add("删除");
		} else {
			listString.add("复制");
		}
		builder.setItems(listString.toArray(new String[listString.size()]),
				new DialogInterface.OnClickListener() {

					@SuppressWarnings({ "deprecation", "static-access" })
					@Override
					public void onClick(DialogInterface dialog, int which) {
						if (which == 0) {
							ClipboardManager cmb = (ClipboardManager) getSystemService(mContext.CLIPBOARD_SERVICE);
							cmb.setText(playballComment.getCommentContent());
							showShortToastMessage("已复制");

						} else if (which == 1) {
							// The deletion is sent to the server, and the row is removed and the
							// post's comment count lowered at once, without waiting for the
							// answer; a failure only shows the server's message.
							deletComent(playballComment);

							listAdapter.removeData(playballComment);
							ideaInfoView.setAddCommentCount(false);
						}
					}
				});
		builder.show();
	}

	public void deletComent(PlayballComment playballComment) {
		RequestCentre.getInstance().delete(pbId, playballComment.getId(),
				new SportCallback<BaseResultBean>() {

					@Override
					public void getCallbackData(BaseResultBean baseResultBean) {
						// An answer without a result object is ignored silently.
						if (null != baseResultBean.getResult()) {
							if (!baseResultBean.getResult().isSuccess()) {
								showShortToastMessage(baseResultBean.getResult().getErrorMsg());
							}
						}
					}
				});
	}

	private void sendCommentData(String pbId, String commentContent, long pId) {
		// The loading dialog is dismissed once the server answers.
		LoadingDialog.show(mContext, "提交中...");
		RequestCentre.getInstance().addPlayballComment(pbId, commentContent, pId,
				new SportCallback<PlayballCommentBean>() {

					@Override
					public void getCallbackData(PlayballCommentBean playballCommentBean) {
						// On success the box is cleared, the reply target is reset, and the new
						// comment is inserted as the first comment, just below the header. The
						// post's comment count rises, and the emoji panel and keyboard close.
						if (null != playballCommentBean) {
							if (playballCommentBean.getResult().isSuccess()) {
								edittextComment.setText("");
								mpId = -1;
								edittextComment.setHint("");
								listAdapter.setData(0, playballCommentBean.getPlayballComment());
								listAdapter.notifyDataSetChanged();
								ideaInfoView.setAddCommentCount(true);
								linerlayoutEmoji.setVisibility(View.GONE);
								closeKeyBroad();
							} else {
								// Error code 5006 gets a log-in-again message; other failures show
								// nothing.
								if (playballCommentBean.getResult().getErrorCode() == 5006) {
									showShortToastMessage(getString(R.string.login_again));
								}
							}
						}
						// Runs for every answer, including a null bean, so the button is usable
						// again either way.
						LoadingDialog.dissmis(true);
						textviewSendComment.setEnabled(true);
					}

					@Override
					public void onFailure() {
						// Only the button is re-enabled here.
						textviewSendComment.setEnabled(true);
					}

				});
	}

	/** 设置标题头 **/
	@Override
	public Toolbar setTitleBar() {
		Toolbar toolbar = (Toolbar) LayoutInflater.from(this).inflate(
				R.layout.title_timely_information, null);
		// The toolbar is inflated here, and its views are bound through TitleViewHolder before
		// initMessageTitleView sets them up.
		titleViewHolder = new TitleViewHolder(toolbar);
		initMessageTitleView(titleViewHolder);
		return toolbar;
	}

	void initMessageTitleView(TitleViewHolder titleViewHolder) {
		// The left area acts as back and the right image as the menu button; the location text and
		// the filter text are hidden.
		titleViewHolder.linearlayoutLocation.setVisibility(View.VISIBLE);
		titleViewHolder.textviewLocation.setVisibility(View.GONE);
		titleViewHolder.textviewSift.setVisibility(View.GONE);
		titleViewHolder.imageviewRigth.setVisibility(View.VISIBLE);
		titleViewHolder.textviewTitle.setText("正文");

		titleViewHolder.imageviewLocation.setImageResource(R.mipmap.icon_normal_back);
		titleViewHolder.imageviewRigth.setVisibility(View.VISIBLE);
		titleViewHolder.imageviewRigth.setImageResource(R.mipmap.icon_more);
		titleViewHolder.linearlayoutLocation.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		titleViewHolder.linearlayoutTitle.setOnClickListener(null);
		// Disabled until onRefresh has loaded the post, so the menu cannot open before
		// playBallInfo exists.
		titleViewHolder.imageviewRigth.setEnabled(false);
		titleViewHolder.imageviewRigth.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) { // 分享一、获得文本数据:标题+描述 二、获得图片数据
				if (null != playBallInfo) {
					LoadingDialog.show("准备数据中");
					// The share image is the post's first picture, so the post must have at least
					// one. The bitmap is decoded at 100x100, and the share window opens only once
					// it is ready, with the default share icon if it fails to load.
					Glide.with(mContext)
							.load(URLHelper.getPicUrl(playBallInfo.getJuqiuPictures().get(0).getImgOriginal()))
							.asBitmap()
							.fitCenter()
							.into(new SimpleTarget<Bitmap>(100, 100) {
								@Override
								public void onResourceReady(Bitmap resource,
										GlideAnimation glideAnimation) {
									// The loading dialog closes before the window is built. After
									// onLoadFailed, resource is the default icon, so it is null
									// only if decoding that icon also returned null.
									LoadingDialog.dissmis();
									if (null != resource) {
										final ShareEntity shareEntity = new ShareEntity();
										shareEntity.setAppName("聚球");
										shareEntity.setShareTitle(playBallInfo.getBasicMember()
												.getNickName()
												+ "在聚球的新动态");
										shareEntity.setShareDesc(playBallInfo.getDescribe());
										shareEntity
												.setShareUrl("http://www.sportsapp.example/playball/share/"
														+playBallInfo.getPbId());
										shareEntity.setShareImageUrl(URLHelper.getPicUrl(playBallInfo
												.getJuqiuPictures().get(0).getImgOriginal()));
										shareEntity.setShareImageBitmap(resource);
										final ShareWindow shareWindow = new ShareWindow(mContext,
												shareEntity);
										// A new SsoHandler is made for each window and kept in
										// mSsoHandler, so onActivityResult can hand it the Weibo
										// login result.
										mSsoHandler = new SsoHandler(mContext, mAuthInfo);
										shareWindow.addWeiBoShare(mSsoHandler, shareEntity);

										final SharePopupWindowEntity favoriteEntity = new SharePopupWindowEntity();
										favoriteEntity.setIconRes(R.mipmap.icon_normal_follow);
										favoriteEntity.setLableString("收藏");
										View.OnClickListener favoriteClickListener = new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												// Tapping the entry turns it into its opposite in
												// place and refreshes the window's list. It then
												// sends "1" to the server, updates the local flag
												// and the header's favorite icon, and closes the
												// window.
												favoriteEntity
														.setIconRes(R.mipmap.icon_normal_unfollow);
												favoriteEntity.setLableString("取消收藏");
												shareWindow.RefreshAdapter();

												favoriteData(playBallInfo.getPbId(), "1");
												playBallInfo.setFavorite(true);
												ideaInfoView
														.setColloectImageView(
																R.mipmap.icon_click_collect, true);
												shareWindow.dismiss();
											}
										};
										favoriteEntity.setOnClickListener(favoriteClickListener);

										final SharePopupWindowEntity unfavoriteEntity = new SharePopupWindowEntity();
										unfavoriteEntity.setIconRes(R.mipmap.icon_normal_unfollow);
										unfavoriteEntity.setLableString("取消收藏");
										View.OnClickListener cancelFavoriteClickListener = new View.OnClickListener() {

											@Override
											public void onClick(View v) {
												unfavoriteEntity
														.setIconRes(R.mipmap.icon_normal_follow);
												unfavoriteEntity.setLableString("收藏");
												shareWindow.RefreshAdapter();

												// "0" cancels the favorite on the server; the local
												// flag and icon change without waiting for the
												// answer.
												favoriteData(playBallInfo.getPbId(), "0");
												playBallInfo.setFavorite(false);
												ideaInfoView
														.setColloectImageView(
																R.mipmap.icon_normal_collect, false);
												shareWindow.dismiss();
											}
										};
										unfavoriteEntity
												.setOnClickListener(cancelFavoriteClickListener);
										// Only one of the two entries is shown, chosen from the
										// post's current favorite flag.
										if (!playBallInfo.isFavorite()) {
											shareWindow.addOtherItem(favoriteEntity);
										} else {
											shareWindow.addOtherItem(unfavoriteEntity);
										}

										SharePopupWindowEntity reportEntity = new SharePopupWindowEntity(
												R.mipmap.icon_normal_prosecute, "举报",
												new View.OnClickListener() { // 举报

													@Override
													public void onClick(View v) {
														doReport();
														shareWindow.dismiss();
													}
												});

										shareWindow.addOtherItem(reportEntity);

										// 删除
										MemberInfo memberInfo = SharedPreferencesUtils.getInstance(
												mContext).readObjectToSharedPreferences(
												MemberInfo.class);
										// The delete entry is added only when the logged-in member
										// wrote the post.
										if (memberInfo.getMid().equals(
												playBallInfo.getBasicMember().getMid())) {
											SharePopupWindowEntity deleteEntity = new SharePopupWindowEntity(
													R.mipmap.icon_delete, "删除",
													new View.OnClickListener() {

														@Override
														public void onClick(View v) {
															deleteMyIdea(pbId);
															shareWindow.dismiss();
														}
													});
											shareWindow.addOtherItem(deleteEntity);
										}
										shareWindow.show();
									}
								}

								@Override
								public void onLoadFailed(Exception e, Drawable errorDrawable) {
									onResourceReady(BitmapFactory.decodeResource(getResources(),
											R.mipmap.icon_share_default), null);
								}
							});

				}
			}
		});
	}

	// 收藏或者取消收藏发布到接口
	private void favoriteData(String pbId, String isFavorite) {
		// Sends pbId with "1" or "0"; any unsuccessful result shows the login alert text.
		RequestCentre.getInstance(mContext).addOrCancelMemberFavorite(pbId, isFavorite,
				new SportCallback<BaseResultBean>() {
					@Override
					public void getCallbackData(BaseResultBean baseResultBean) {
						if (null != baseResultBean) {
							if (!baseResultBean.getResult().isSuccess()) {
								Toast.makeText(mContext, getString(R.string.login_alert),
										Toast.LENGTH_LONG).show();
							}

						}
					};
				});

	}

	/** 举报 **/
	public void doReport() {
		ReportDialog reportDialog = new ReportDialog(mContext, playBallInfo.getBasicMember()
				.getMid(), "2");
		reportDialog.show();
	}

	/** 删除自己对应号的动态 **/
	public void deleteMyIdea(String pbId) {
		SimpleDialog simpleDialog = new SimpleDialog(mContext);
		simpleDialog.setTitle("你要删除该动态吗？");
		simpleDialog.show();
		simpleDialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {

			@Override
			public void onClick(int clickTag) {
				// Only clickTag 2 sends the delete request; any other tag does nothing.
				if (clickTag == 2) {
					RequestCentre.getInstance(mContext).deletePlayballInfoByMid(pbId,
							new SportCallback<BaseResultBean>() {

								@Override
								public void getCallbackData(BaseResultBean baseResultBean) {
									if (baseResultBean.getResult() != null) {
										if (!baseResultBean.getResult().isSuccess()) {
											showShortToastMessage(baseResultBean.getResult()
													.getErrorMsg());
										} else {
											showShortToastMessage("已删除");
											// On success a broadcast tells MainActivity's refresh
											// receiver to reload, then this screen closes.
											ReceiverHelper.sendBroadcast(MainActivity.RefeshReceiver.class, null);
											finish();
										}
									}
								}
							});
				}
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// mSsoHandler stays null until a share window has been opened.
		if (mSsoHandler != null) {
			mSsoHandler.authorizeCallBack(requestCode, resultCode, data);
		}
	}

	@Override
	public void finish() {
		// The keyboard is hidden on every path that calls finish, including back, post deletion
		// and other calls.
		closeKeyBroad();
		super.finish();
	}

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

		/**
		 * Fills the fields above from the inflated toolbar through ButterKnife.
		 */
		TitleViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}

	/**
	 * **********************评论列表********************************
	 */
	class ListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
			PullToRefreshLayout.OnPullListener {

		/**
		 * View types: a View object in itemList is the header, and anything else is a comment.
		 */
		private final int HEADER = 101;
		private final int ITEM = 102;
		/**
		 * Mixed list: header views come first, then PlayballComment objects in display order.
		 * onBindViewHolder, getItemViewType and onCreateViewHolder all index it directly.
		 */
		public List<Object> itemList = new ArrayList<Object>();
		/**
		 * Holds at most one view, because setHeaderView clears it before adding.
		 */
		private List<View> headerView = new ArrayList<View>();
		private SportsBaseActivity mContext;

		ListAdapter(SportsBaseActivity context) {
			this.mContext = context;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// Header rows are not bound here; only comment rows are.
			if (holder instanceof ItemHolder) {

				final PlayballComment playballComment = (PlayballComment) getItem(position);
				ItemHolder itemHolder = (ItemHolder) holder;

				// A null reply-user id marks a plain comment; otherwise the text gets a reply
				// prefix.
				if (playballComment.getReplyUserMid() == null) {
					itemHolder.textviewCommentContent.setText(playballComment.getCommentContent());
				} else {
					String content = "回复" + "  " + playballComment.getReplyUserName() + " : "
							+ playballComment.getCommentContent();
					SpannableString commentContent = new SpannableString(content);
					// Example: with the name "Ann" the text is "回复  Ann : hi", and indexOf(" :")
					// is 7, so characters 3 to 6 (the second space and "Ann") turn orange.
					commentContent.setSpan(
							new ForegroundColorSpan(getResources().getColor(
									R.color.orange_important)), 3, content.indexOf(" :"),
							Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					itemHolder.textviewCommentContent.setText(commentContent);
				}

				itemHolder.textviewCommentName.setText(playballComment.getBasicMember()
						.getNickName());
				try {
					Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
							.parse(playballComment.getCreatDate());
					// Example: "2015-03-08 14:05:00" becomes "2015-03-08-14-05" and splits into
					// year, month, day, hour and minute. On the same day as the device it shows
					// "14:05", on another day of the same year "03-08", and in another year
					// "2015-03-08 14:05".
					String dates = new SimpleDateFormat("yyyy-MM-dd-HH-mm").format(date);
					String[] newDates = dates.split("-");

					String todays = new SimpleDateFormat("yyyy-MM-dd").format(new Date());// 当前机器系统时间
					String[] todays_date = todays.split("-");

					if (todays_date[0].equals(newDates[0])) {// 同年
						if (todays_date[1].equals(newDates[1]) && newDates[2].equals(todays_date[2])) {// 同日
							itemHolder.textviewCommentTime.setText(newDates[3] + ":" + newDates[4]);
						} else {
							itemHolder.textviewCommentTime.setText(newDates[1] + "-" + newDates[2]);
						}
					} else {
						itemHolder.textviewCommentTime.setText(newDates[0] + "-" + newDates[1]
								+ "-" + newDates[2] + " " + newDates[3] + ":" + newDates[4]);
					}

				} catch (ParseException e) {
					// An unparsable date leaves the time view holding whatever text the recycled
					// holder last had.
					e.printStackTrace();
				}

				// 头像
				GlideHelper.loadCircleImage(
						mContext,
						URLHelper.getPicUrl(playballComment.getBasicMember().getUserPhoto()
								.getImgSmall()), itemHolder.imageviewCommentFace);
				// Tapping the avatar opens that member's profile, with the member id under
				// "info_for_mid".
				itemHolder.imageviewCommentFace.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(mContext, MyInfoNewActivity.class);
						intent.putExtra("info_for_mid", playballComment
								.getBasicMember().getMid());
						mContext.startActivity(intent);
					}
				});

				((ItemHolder) holder).view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Tapping a row makes the next sent comment a reply to it: the keyboard
						// rises, the hint names the author, and mpId takes the comment id.
						if (playballComment != null) {
							upKeyBroad();
							String hint = "回复" + " " + playballComment.getBasicMember().getNickName()
									+ ":";
							edittextComment.setHint(hint);
							mpId = playballComment.getId();
						}
					}
				});
				((ItemHolder) holder).view.setOnLongClickListener(new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View v) {
						// A long press opens the copy or delete menu; returning true consumes the
						// press, so the row's click handler does not also run.
						doMoreAboutComment(playballComment, position);
						return true;
					}
				});
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

			// The header view is taken from index 0, where setHeaderView always places it; comment
			// rows inflate item_comment.
			return (i == HEADER) ? new HeaderHolder((View) getItem(0)) : new ItemHolder(
					View.inflate(mContext, R.layout.item_comment, null));
		}

		@Override
		public int getItemCount() {
			return itemList.size();
		}

		class HeaderHolder extends RecyclerView.ViewHolder {

			View view;

			public HeaderHolder(View itemView) {
				super(itemView);
				view = itemView;
			}
		}

		class ItemHolder extends RecyclerView.ViewHolder {

			@InjectView(R.id.imageview_comment_face)
			ImageView imageviewCommentFace;
			@InjectView(R.id.textview_comment_name)
			EmojiconTextView textviewCommentName;
			@InjectView(R.id.textview_comment_content)
			EmojiconTextView textviewCommentContent;
			@InjectView(R.id.textview_comment_time)
			TextView textviewCommentTime;

			View view;

			public ItemHolder(View itemView) {
				super(itemView);
				ButterKnife.inject(this, itemView);
				view = itemView;
			}
		}

		public void clearAllData() {
			itemList.clear();
			// The comments are dropped but any header is put back, so the list still begins with
			// it.
			if (null != headerView) {
				itemList.addAll(headerView);
			}
		}

		public void setAllData(List<PlayballComment> list) {
			// Appends at the end, after the headers and any existing comments.
			itemList.addAll(list);
		}

		public void setData(int postion, PlayballComment comment) {
			// The position counts from the first comment: 0 with one header inserts at index 1.
			itemList.add(headerView.size() + postion, comment);
		}

		// 增加头部
		public void setHeaderView(View view) {
			// Removes the old header wherever it sits in itemList and puts the new one at index 0,
			// so repeated refreshes never stack headers.
			itemList.removeAll(headerView);
			headerView.clear();
			headerView.add(view);
			itemList.addAll(0, headerView);
		}

		public void removeData(Object object) {
			if (null != object) {
				// Removal matches the object through its equals method, and notifyDataSetChanged
				// redraws the whole list.
				itemList.remove(object);
				listAdapter.notifyDataSetChanged();
			}
		}

		public Object getItem(int position) {
			return itemList.get(position);
		}

		@Override
		public void onRefresh(final PullToRefreshLayout refreshLayout) {
			// Loads the post first, and requests comment page 1 only after it arrives, so the
			// header is in place before any comments are added.
			RequestCentre
					.getInstance()
					.getPlayballInfoByPbId(
							pbId,
							new SportRefreshCallback<PlayballInfoBean>(
									new SportCallback<PlayballInfoBean>() {
										@Override
										public void getCallbackData(PlayballInfoBean playballInfoBean) {
											// If the bean carries no post, neither the header nor
											// the comments are touched, and refreshFinish is not
											// called from here.
											if (null != playballInfoBean.getPlayBallInfo()) {
												playBallInfo = playballInfoBean.getPlayBallInfo();// 得到动态内容
												ideaInfoView.setData(playBallInfo);
												listAdapter.setHeaderView(ideaInfoView.getView());
												// From here on the share menu can be opened.
												titleViewHolder.imageviewRigth.setEnabled(true);

												pullableRecyclerView.setBackgroundDrawable(null);
												listAdapter.notifyDataSetChanged();
												// A refresh always restarts paging at page 1.
												pageIndex=1;
												RequestCentre.getInstance().getPlayballCommentList(pageIndex,10,
																pbId,
																new SportCallback<PlayballCommentListBean>() {
																	@Override
																	public void getCallbackData(
																			PlayballCommentListBean playballCommentListBean) {
																		if (null != playballCommentListBean
																				&& playballCommentListBean
																						.getResult().isSuccess()
																				&& playballCommentListBean
																						.getPlayballComments() != null) {
																			// The old comments are cleared only once the new
																			// page has arrived, so a failed reload keeps what
																			// was shown.
																			listAdapter.clearAllData();
																			pageIndex += 1;
																			listAdapter.setAllData(playballCommentListBean
																					.getPlayballComments());
																			listAdapter.notifyDataSetChanged();
																		}
																		// Ends the refresh animation whether or not the page
																		// loaded.
																		refreshLayout.refreshFinish(0);
																	}
																});
												// firstLoad becomes false here, so the keyboard
												// rises only after the first loaded post, and only
												// when the screen was opened with HAS_COMMENT true.
												if (firstLoad && showInput) {
													firstLoad = firstLoad ? false : true;
													upKeyBroad();
												}
											}
										}
									}, refreshLayout));

				}

		@Override
		public void onLoadMore(final PullToRefreshLayout loadMoreLayout) {
			RequestCentre
					.getInstance()
					.getPlayballCommentList(pageIndex,10, pbId,
							new SportCallback<PlayballCommentListBean>() {
								@Override
								public void getCallbackData(
										PlayballCommentListBean playballCommentListBean) {
									if (null != playballCommentListBean
											&& playballCommentListBean.getResult().isSuccess()
											&& playballCommentListBean.getPlayballComments() != null) {
										// pageIndex advances only on success, so a failed
										// load-more asks for the same page next time.
										pageIndex += 1;
										listAdapter.setAllData(playballCommentListBean
												.getPlayballComments());
										listAdapter.notifyDataSetChanged();
									}
									// Called on every answer, so the load-more indicator always
									// stops.
									loadMoreLayout.loadmoreFinish(0);
								}
							});

		}

		@Override
		public int getItemViewType(int position) {
			// The type comes from the object's class, not from its position.
			Object object = getItem(position);
			if (object instanceof View) {
				return HEADER;
			} else {
				return ITEM;
			}
		}
	}
}
