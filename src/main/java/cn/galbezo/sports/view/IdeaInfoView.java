/*
 * Builds and fills a detail card for one play-ball post: the author header, the text, the
 * pictures, the praise, comment and collect counters, and a row of avatars of members who praised
 * it. The constructor inflates the layout and binds IdeaInfoViewHolder. setData then stores the
 * post id in pbId and runs initDetailView and initBaseInfoView, which fill the widgets, attach
 * listeners and request the first page of praising members. Praise and collect taps change the
 * shown counter at once and send the change to the server. getPraiseView finds or creates the
 * avatar views that setPraiseUser and the praise tap add or remove.
 */
package cn.galbezo.sports.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.PictureDisplayNewActivity;
import cn.galbezo.sports.activity.PraiseListActivity;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.activity.me.MyInfoNewActivity;
import cn.galbezo.sports.adapter.BaseListAdapter;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.entity.response.base.BaseResultBean;
import cn.galbezo.sports.entity.response.bean.RelationMemberListBean;
import cn.galbezo.sports.entity.response.domain.BasicMember;
import cn.galbezo.sports.entity.response.domain.JuQiuPicture;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.PlayballInfo;
import cn.galbezo.sports.entity.response.domain.RelationMember;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.CheckHelper;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;

import java.util.Date;
import java.util.List;

public class IdeaInfoView {
    private IdeaInfoViewHolder ideaInfoViewHolder;
    public static final String INDEXPIC = "indexPic";
    private View view;

    /**
     * Id of the post last given to setData. getPraise and the praise-list listeners read it, so it
     * stays null until setData runs with a non-null post.
     */
    private String pbId;
    private InputMethodManager inputMethodManager;
    private ToastUtil toastUtil = ToastUtil.getInstance();
    /**
     * Page 1 with 8 members per page is what initBasicMemberView requests for the avatar row.
     * These fields are never changed here.
     */
    private int pageIndex = 1;
    private int pageSize = 8;

    private SportsBaseActivity context;
    /**
     * Reference size for single pictures: three fifths of the display width, for example 648 px on
     * a screen 1080 px wide.
     */
    private float imageViewHeigh;
    /**
     * Pictures of the post last shown. The single-picture listener and the grid adapter both
     * receive this same list.
     */
    private List<JuQiuPicture> pictureList;

    public IdeaInfoView(SportsBaseActivity context) {
        this.context = context;
        // Must be computed before any data is shown, because initBaseInfoView sizes a single
        // picture from it.
        imageViewHeigh = DensityUtil.getDisplayWidth(context) * 3 / 5;
        initView(context);
    }

    private void initView(SportsBaseActivity context) {
        // Inflated with no parent, so the card is detached. The caller takes it from getView and
        // adds it to its own container.
        view = LayoutInflater.from(context).inflate(R.layout.item_idea_list, null);
        ideaInfoViewHolder = new IdeaInfoViewHolder(view);
    }

    public View getView() {
        return view;
    }

    public IdeaInfoViewHolder getViewHolder() {
        return ideaInfoViewHolder;
    }

    public void setData(final PlayballInfo playballInfo) {
        // A null post is ignored, and the views keep their earlier content.
        if (ideaInfoViewHolder != null && playballInfo != null) {
            // pbId is stored before initDetailView runs because getPraise, called further down
            // that chain, reads it.
            pbId = playballInfo.getPbId();

            initDetailView(ideaInfoViewHolder, playballInfo);
        }
    }

    private void initBasicMemberView(final IdeaInfoViewHolder ideaInfoViewHolder, final BasicMember basicMember) {
        String imgUrl = "";
        // The small photo's url is used when the member has a photo. Otherwise loadCircleImage is
        // still called, with the initial url.
        if (basicMember != null && basicMember.getUserPhoto() != null) {
            imgUrl = URLHelper.getPicUrl(basicMember.getUserPhoto().getImgSmall());
        }
        GlideHelper.loadCircleImage(context, imgUrl, ideaInfoViewHolder.imageviewDisplayPic);
        if (basicMember != null) {
            ideaInfoViewHolder.textviewNickname.setText(basicMember.getNickName());
            ideaInfoViewHolder.textviewJob.setText(basicMember.getProfession());
            // The code "1" shows the male icon, and every other value shows the female icon.
            if (basicMember.getSex().equals("1")) {
                ideaInfoViewHolder.imageviewSex.setImageResource(R.mipmap.icon_sex_man);
            } else {
                ideaInfoViewHolder.imageviewSex.setImageResource(R.mipmap.icon_sex_women);
            }
            setLoveBalls(ideaInfoViewHolder.linearlayoutLoveball, basicMember.getLoveBalls());

            // Praising members are fetched only when the post has a member, using pbId and the
            // fixed first page.
            getPraise(pageIndex, pageSize);
        }
    }

    /**
     * Rebuilds the icon row from a bar-separated list of keys. For "2|5", the keys "2" and "5" are
     * each looked up in LoveBallsConfig's map. Each key found there becomes a 15 dp square icon
     * with a 5 dp gap on its right, and keys with no entry are skipped.
     */
    private void setLoveBalls(ViewGroup viewGroup, String loveBallString) {
        // Old icons are removed first, so showing another post does not add icons to the previous
        // ones.
        viewGroup.removeAllViews();
        // split takes a regular expression, so the bar is escaped. An unescaped "|" would split
        // the text into single characters.
        String[] ball = loveBallString.split("\\|");
        int length = ball.length;

        if (length > 0) {
            for (int i = 0; i < length; i++) {
                if (LoveBallsConfig.getData().get(ball[i]) != null) {
                    ImageView imageView = new ImageView(context);
                    final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 15), DensityUtil.dip2px(context, 15));
                    layoutParams.setMargins(0, 0, DensityUtil.dip2px(context, 5), 0);
                    imageView.setImageResource(LoveBallsConfig.getData().get(ball[i]));
                    imageView.setLayoutParams(layoutParams);
                    viewGroup.addView(imageView);
                }
            }
        }
    }

    /**
     * Fills every widget of the card from the post and attaches its listeners. The listeners
     * capture playballInfo, so later taps flip that same object's praise and favorite flags.
     */
    private void initBaseInfoView(final IdeaInfoViewHolder ideaInfoViewHolder, final PlayballInfo playballInfo, int showType) {
        initBasicMemberView(ideaInfoViewHolder, playballInfo.getBasicMember());

        // The creation time string is parsed with this pattern, and its millisecond value is
        // passed to DateHelper for the shown text.
        final Date date = DateHelper.getDateForString(playballInfo.getCreatDate(), "yyyy-MM-dd HH:mm:ss");
        ideaInfoViewHolder.textviewCreatedate.setText(DateHelper.refreshUpdatedAtValue(date.getTime()));
        // Lifts any line limit on the content view so the whole description shows, and the "more"
        // control stays hidden.
        ideaInfoViewHolder.textviewContent.setMaxLines(Integer.MAX_VALUE);
        ideaInfoViewHolder.textviewContent.setText(playballInfo.getDescribe());
        ideaInfoViewHolder.imageviewMore.setVisibility(View.GONE);

        pictureList = playballInfo.getJuqiuPictures();

        // With no pictures, neither picture view's visibility is touched here, so both keep the
        // state from the layout or from an earlier post.
        if (pictureList != null && pictureList.size() > 0) {
            if (pictureList.size() == 1) {
                ideaInfoViewHolder.tableviewPics.setVisibility(View.GONE);
                // A placeholder is set first, so it shows until Glide delivers the picture.
                ideaInfoViewHolder.imageviewPic.setImageResource(R.mipmap.icon_normal_pic);
                ViewGroup.LayoutParams layoutParams = ideaInfoViewHolder.imageviewPic.getLayoutParams();
                // When the size is known, the height is a fraction of imageViewHeigh and the width
                // keeps the picture's aspect ratio. With imageViewHeigh 648, a 1200x800 picture
                // gets height 648/3 = 216 and width 1200*216/800 = 324. A 600x900 picture gets
                // height 216*2 = 432 and width 600*432/900 = 288.
                if (pictureList.get(0).getImgHeight() != 0l && pictureList.get(0).getImgWidth() != 0l) {
                    float imageH;
                    if (pictureList.get(0).getImgWidth() > pictureList.get(0).getImgHeight()) {
                        imageH = (int) imageViewHeigh / 3;
                    } else {
                        imageH = (int) imageViewHeigh / 3 * 2;
                    }
                    layoutParams.height = (int) imageH;
                    layoutParams.width = (int) (pictureList.get(0).getImgWidth() * imageH / pictureList.get(0).getImgHeight());
                } else {
                    // If either dimension is zero, the view becomes a square with the side
                    // imageViewHeigh.
                    layoutParams.height = (int) imageViewHeigh;
                    layoutParams.width = (int) imageViewHeigh;
                }
                // Needed so the changed layout params take effect on the next layout pass.
                ideaInfoViewHolder.imageviewPic.requestLayout();
                ideaInfoViewHolder.imageviewPic.setVisibility(View.VISIBLE);
                GlideHelper.loadImage(context, URLHelper.getPicUrl(pictureList.get(0).getImgMedium()), ideaInfoViewHolder.imageviewPic);
                DisplayPictrueListener displayPictrueListener = new DisplayPictrueListener(pictureList, pictureList.get(0));
                ideaInfoViewHolder.imageviewPic.setOnClickListener(displayPictrueListener);
            } else {
                // Two or more pictures go to the grid. Each call builds a new adapter holding this
                // post's list.
                ideaInfoViewHolder.imageviewPic.setVisibility(View.GONE);
                ideaInfoViewHolder.tableviewPics.setVisibility(View.VISIBLE);
                TableViewAdapter tableViewAdapter = new TableViewAdapter(context);
                tableViewAdapter.setAllData(pictureList);
                ideaInfoViewHolder.tableviewPics.setAdapter(tableViewAdapter);
            }
        }
        // The content view is hidden when the description is null or empty.
        if (playballInfo.getDescribe() != null && !"".equals(playballInfo.getDescribe())) {
            ideaInfoViewHolder.textviewContent.setVisibility(View.VISIBLE);
        } else {
            ideaInfoViewHolder.textviewContent.setVisibility(View.GONE);
        }

        // The tap handlers and the public counter setters parse these texts back with
        // Integer.parseInt, so the texts must stay plain integers.
        ideaInfoViewHolder.textviewPraise.setText(String.valueOf(playballInfo.getPraiseCount()));
        ideaInfoViewHolder.textviewComment.setText(String.valueOf(playballInfo.getCommentCount()));
        ideaInfoViewHolder.textviewCollect.setText(String.valueOf(playballInfo.getFavoriteCount()));

        if (playballInfo.isFavorite()) {
            ideaInfoViewHolder.imageviewCollect.setImageResource(R.mipmap.icon_click_collect_detail);
        } else {
            ideaInfoViewHolder.imageviewCollect.setImageResource(R.mipmap.icon_normal_collect_detail);
        }

        if (playballInfo.isPraise()) {
            ideaInfoViewHolder.imageviewPraise.setImageResource(R.mipmap.icon_click_praise_detail);
        } else {
            ideaInfoViewHolder.imageviewPraise.setImageResource(R.mipmap.icon_normal_praise_detail);
        }

        ideaInfoViewHolder.linearLayoutCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens unless the login check returns a member.
                MemberInfo memberInfo = CheckHelper.checkUserLoginStatus(context, true);
                if (memberInfo != null) {
                    int i = Integer.parseInt(ideaInfoViewHolder.textviewCollect.getText().toString());
                    // The flag is flipped first, and its new value picks the branch. A count of 4
                    // becomes 5 when the post turns into a favorite, and "1" is sent. Tapping
                    // again shows 4 and sends "0". The request's callback leaves the display as it
                    // is.
                    playballInfo.setFavorite(!playballInfo.isFavorite());
                    if (playballInfo.isFavorite()) {
                        ideaInfoViewHolder.textviewCollect.setText((i + 1) + "");
                        ideaInfoViewHolder.imageviewCollect.setImageResource(R.mipmap.icon_click_collect_detail);
                        favoriteData(context, playballInfo.getPbId(), "1");
                    } else {
                        ideaInfoViewHolder.textviewCollect.setText((i - 1) + "");
                        ideaInfoViewHolder.imageviewCollect.setImageResource(R.mipmap.icon_normal_collect_detail);
                        favoriteData(context, playballInfo.getPbId(), "0");
                    }
                }
            }
        });

        ideaInfoViewHolder.linearLayoutComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ideaInfoViewHolder.linearlayoutPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberInfo memberInfo = CheckHelper.checkUserLoginStatus(context, true);
                if (memberInfo != null) {
                    // The flag is flipped before branching, as in the collect tap.
                    playballInfo.setPraise(!playballInfo.isPraise());
                    int i = Integer.parseInt(ideaInfoViewHolder.textviewPraise.getText().toString());
                    String url = memberInfo.getUserPhoto() != null ? URLHelper.getPicUrl(memberInfo.getUserPhoto().getImgSmall()) : "";
                    if (playballInfo.isPraise()) {
                        ideaInfoViewHolder.imageviewPraise.setImageResource(R.mipmap.icon_click_praise_detail);
                        ideaInfoViewHolder.textviewPraise.setText(String.valueOf(i + 1));
                        praiseData(context, playballInfo.getPbId(), "1");
                        // The user's avatar goes to the front of the row. getPraiseView returns an
                        // avatar that is already present for this url, instead of a new one.
                        ideaInfoViewHolder.linearlayoutPrise.addView(getPraiseView(url, memberInfo.getMid()),0);
                        if (ideaInfoViewHolder.linearlayoutPrise.getChildCount() > 0) {
                            ideaInfoViewHolder.lineatlayoutPraiseMain.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ideaInfoViewHolder.imageviewPraise.setImageResource(R.mipmap.icon_normal_praise_detail);
                        ideaInfoViewHolder.textviewPraise.setText(String.valueOf(i - 1));
                        praiseData(context, playballInfo.getPbId(), "0");

                        // getPraiseView finds the user's existing avatar by url, or by mid when
                        // the url is empty, so removeView gets the view that is actually in the
                        // row. A view that is not a child is not removed.
                        ideaInfoViewHolder.linearlayoutPrise.removeView(getPraiseView(url,memberInfo.getMid()));
                        // The avatar container is hidden once its last avatar is removed.
                        if (ideaInfoViewHolder.linearlayoutPrise.getChildCount() <= 0) {
                            ideaInfoViewHolder.lineatlayoutPraiseMain.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });
        // The arrow and the avatar container both open PraiseListActivity, passing pbId under
        // "pbid".
        ideaInfoViewHolder.imageviewNextPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PraiseListActivity.class);
                intent.putExtra("pbid", pbId);
                context.startActivity(intent);
            }
        });

        ideaInfoViewHolder.lineatlayoutPraiseMain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PraiseListActivity.class);
                intent.putExtra("pbid", pbId);
                context.startActivity(intent);
            }
        });

        ideaInfoViewHolder.imageviewDisplayPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the author's avatar opens the member page with the author's mid under
                // "info_for_mid".
                Intent intent = new Intent(context, MyInfoNewActivity.class);
                intent.putExtra("info_for_mid",playballInfo.getBasicMember().getMid());
                context.startActivity(intent);
            }
        });
        view.invalidate();
    }

    /**
     * Requests one page of praising members for pbId. The callback ignores a null list and a
     * finishing activity, so a closing screen's views are not touched.
     */
    public void getPraise(int pageIndex, int pageSize) {
        RequestCentre.getInstance().getPlayballPariseListOfPage(pbId, pageIndex, pageSize, new SportCallback<RelationMemberListBean>() {

            @Override
            public void getCallbackData(RelationMemberListBean data) {
                if (data.getRelationMembers() != null && !context.isFinishing()) {
                    setPraiseUser(data.getRelationMembers());
                }
            }
        });
    }

    /**
     * A non-empty list replaces the avatar row with one view per member, in list order, and shows
     * the container. An empty list hides the container and leaves the old avatars in it. Calls are
     * serialized on this instance.
     */
    public synchronized void setPraiseUser(List<RelationMember> relationMemberList) {
        if (relationMemberList.size() > 0) {
            // The row is cleared first, so the lookup in getPraiseView only sees avatars already
            // added from this same list.
            ideaInfoViewHolder.linearlayoutPrise.removeAllViews();
            for (RelationMember relationMember : relationMemberList) {
                // A member with no photo gets an empty url, and getPraiseView then tells such
                // members apart by mid.
                String url = relationMember.getUserPhoto() != null ? URLHelper.getPicUrl(relationMember.getUserPhoto().getImgSmall()) : "";
                String mid = relationMember.getMid();
                ideaInfoViewHolder.linearlayoutPrise.addView(getPraiseView(url, mid));
            }
            ideaInfoViewHolder.lineatlayoutPraiseMain.setVisibility(View.VISIBLE);
        } else {
            ideaInfoViewHolder.lineatlayoutPraiseMain.setVisibility(View.GONE);
        }
    }

    /**
     * Returns the avatar view already shown for this url, or creates a new one.
     */
    public View getPraiseView(final String url, final String mid) {
        ImageView childview;
        // Matching uses the url stored under tag_first. An empty url, for a member with no photo,
        // must also match the mid kept under tag_click. Every child of the row must
        // be an ImageView with that tag set.
        for (int i = 0; i < ideaInfoViewHolder.linearlayoutPrise.getChildCount(); i++) {
            childview = (ImageView) ideaInfoViewHolder.linearlayoutPrise.getChildAt(i);
            if (childview.getTag(R.id.tag_first).equals(url) && (!"".equals(url) || (mid != null && mid.equals(childview.getTag(R.id.tag_click))))) {
                return childview;
            }
        }
        // A new avatar is a 30 dp square with a 10 dp gap on its right, centered vertically in the
        // row.
        childview = new ImageView(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(context, 30), DensityUtil.dip2px(context, 30));
        lp.setMargins(0, 0, DensityUtil.dip2px(context, 10), 0);
        lp.gravity = Gravity.CENTER_VERTICAL;
        childview.setLayoutParams(lp);
        GlideHelper.loadCircleImage(context, url, childview);
        // Tapping an avatar opens the member page for that member's mid.
        childview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MyInfoNewActivity.class);
                intent.putExtra("info_for_mid", mid);
                context.startActivity(intent);
            }
        });
        // The tags have to be set for later lookups to find this view.
        childview.setTag(R.id.tag_first, url);
        childview.setTag(R.id.tag_click, mid);
        return childview;
    }

    private void initDetailView(final IdeaInfoViewHolder ideaInfoViewHolder, final PlayballInfo playballInfo) {
        initBaseInfoView(ideaInfoViewHolder, playballInfo, 1);
    }

    /**
     * For changes to the favorite state made elsewhere, this sets the collect icon and moves the
     * shown count by one, for example "7" to "8" when isAdd is true. It neither changes the post's
     * flag nor sends a request.
     */
    public void setColloectImageView(int resId, boolean isAdd) {
        int i = Integer.parseInt(ideaInfoViewHolder.textviewCollect.getText().toString());
        ideaInfoViewHolder.imageviewCollect.setImageResource(resId);
        if (isAdd) {
            ideaInfoViewHolder.textviewCollect.setText((i + 1) + "");
        } else {
            ideaInfoViewHolder.textviewCollect.setText((i - 1) + "");
        }
    }

    /**
     * Moves the shown comment count by one, for example "3" to "2" when add is false. The post
     * object is not changed.
     */
    public void setAddCommentCount(boolean add) {
        int i = Integer.parseInt(ideaInfoViewHolder.textviewComment.getText().toString());
        if (add) {
            ideaInfoViewHolder.textviewComment.setText((i + 1) + "");
        } else {
            ideaInfoViewHolder.textviewComment.setText((i - 1) + "");
        }
    }

    /**
     * Sends the favorite change for the post, with "1" for a new favorite and "0" otherwise, as
     * chosen by the collect tap. The response is not used.
     */
    private void favoriteData(Context context, String playballId, String isCollect) {
        RequestCentre.getInstance().addOrCancelMemberFavorite(playballId, isCollect, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {

            }
        });
    }

    /**
     * Sends the praise change for the post, with "1" or "0" as chosen by the praise tap. The
     * response is not used.
     */
    private void praiseData(Context context, String playballId, String isPraise) {
        RequestCentre.getInstance().addOrCancelPlayballPraise(playballId, isPraise, new SportCallback<BaseResultBean>() {
            @Override
            public void getCallbackData(BaseResultBean baseResultBean) {

            }
        });
    }


    /**
     * Grid adapter for posts with two or more pictures. Its items come from setAllData, and each
     * cell opens the picture viewer.
     */
    class TableViewAdapter extends BaseListAdapter<JuQiuPicture> {
        private LayoutInflater itemlayoutInflater;

        public TableViewAdapter(Activity context) {
            super(context);
            itemlayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder itemViewHolder;
            // A recycled cell reuses the holder stored in its tag, and only a new cell is inflated
            // and bound.
            if (convertView == null) {
                convertView = itemlayoutInflater.inflate(R.layout.item_send_idea, null);
                itemViewHolder = new ItemViewHolder(convertView);
                convertView.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) convertView.getTag();
            }
            // The placeholder is set again because a recycled cell still shows its previous
            // picture until Glide finishes.
            itemViewHolder.imageviewPic.setImageResource(R.mipmap.icon_normal_pic);
            // The delete badge in the cell layout is always hidden in this grid.
            itemViewHolder.imageviewDeletePic.setVisibility(View.GONE);
            GlideHelper.loadImage(IdeaInfoView.this.context, URLHelper.getPicUrl(getItem(position).getImgMedium()), itemViewHolder.imageviewPic);
            // The listener gets the whole list and the tapped item, so the viewer can open at that
            // picture.
            DisplayPictrueListener displayPictrueListener = new DisplayPictrueListener(getAllData(), getItem(position));
            itemViewHolder.imageviewPic.setOnClickListener(displayPictrueListener);
            return convertView;
        }

        class ItemViewHolder {
            @InjectView(R.id.imageview_pic)
            ImageView imageviewPic;
            @InjectView(R.id.imageview_delete_pic)
            ImageView imageviewDeletePic;

            ItemViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }

    /**
     * Click handler that opens PictureDisplayNewActivity with every picture's medium-size url and
     * the url of the chosen picture.
     */
    class DisplayPictrueListener implements View.OnClickListener {

        private JuQiuPicture pictureChoose;
        private List<JuQiuPicture> pictureList;

        public DisplayPictrueListener(List<JuQiuPicture> pictureList, JuQiuPicture pictureChoose) {
            this.pictureChoose = pictureChoose;
            this.pictureList = pictureList;
        }

        @Override
        public void onClick(View v) {

            // Does nothing when either the chosen picture or the list is null.
            if (pictureChoose == null || pictureList == null) {
                return;
            }
            // The urls keep the list order, so their index matches the grid position.
            String[] pictureArray = new String[pictureList.size()];

            for (int i = 0; i < pictureList.size(); i++) {
                pictureArray[i] = URLHelper.getPicUrl(pictureList.get(i).getImgMedium());
            }
            Intent intent = new Intent(context, PictureDisplayNewActivity.class);
            Bundle bundle = new Bundle();
            // The whole set goes under "picture_array" and the tapped picture's url under
            // "picture_check". A String array and a String are both Serializable.
            bundle.putSerializable("picture_array", pictureArray);
            bundle.putSerializable("picture_check", URLHelper.getPicUrl(pictureChoose.getImgMedium()));
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    /**
     * Views of the card, bound in the constructor through ButterKnife.inject. The fields are
     * non-private so the injector can assign them directly.
     */
    public class IdeaInfoViewHolder {
        @InjectView(R.id.imageview_display_pic)
        CircleImageView imageviewDisplayPic;
        @InjectView(R.id.textview_nickname)
        TextView textviewNickname;
        @InjectView(R.id.imageview_sex)
        ImageView imageviewSex;
        @InjectView(R.id.textview_job)
        TextView textviewJob;
        @InjectView(R.id.textview_createdate)
        TextView textviewCreatedate;
        @InjectView(R.id.textview_content)
        TextView textviewContent;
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
        @InjectView(R.id.imageview_more)
        LinearLayout imageviewMore;
        @InjectView(R.id.linearlayout_loveball)
        LinearLayout linearlayoutLoveball;
        @InjectView(R.id.imageview_next_page)
        ImageView imageviewNextPage;
        /**
         * Row of praising members' avatars, which is separate from the praise button area bound to
         * linearlayoutPraise.
         */
        @InjectView(R.id.lineatlayout_praise)
        LinearLayout linearlayoutPrise;

        @InjectView(R.id.lineatlayout_praise_main)
        RelativeLayout lineatlayoutPraiseMain;
        @InjectView(R.id.linearlayout_praise)
        LinearLayout linearlayoutPraise;
        @InjectView(R.id.linearLayout_collect)
        LinearLayout linearLayoutCollect;
        @InjectView(R.id.linearLayout_comment)
        public LinearLayout linearLayoutComment;
        @InjectView(R.id.tableview_pics)
        public TableView tableviewPics;
        @InjectView(R.id.imageview_pic)
        public ImageView imageviewPic;


        IdeaInfoViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
