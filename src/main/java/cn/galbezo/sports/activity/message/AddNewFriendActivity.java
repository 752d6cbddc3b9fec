/*
 * Screen offering several ways to find or invite friends. onCreate builds one share payload from
 * the logged-in member, and clicks reach the activity through the generated injector. Each row
 * then does one of three things: it starts a friend-matching screen with a match_type extra,
 * starts the search screen, or opens a two-choice bottom dialog whose picks send that payload
 * through the share helper. shareEntity and shareHelper are built together, only when member info
 * exists, and the dialog handler reads both.
 */
package cn.galbezo.sports.activity.message;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.dialog.ListButtomDialog;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.util.PictureCompressHelper;
import cn.galbezo.sports.util.ShareHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sportslibrary.entity.ShareEntity;

import java.util.ArrayList;
import java.util.List;

public class AddNewFriendActivity extends SportsBaseActivity {

    /**
     * Sent as the match_type extra to AddFriendActivity: the first row sends 1 and the
     * address-book row sends 2. The view fields below are not private because the generated
     * injector assigns them from outside the class.
     */
    public static final int SINA_FRIEND = 1;

    public static final int ADDRESS_BOOK_FRIEND = 2;
    @InjectView(R.id.linearLayout_sina_friend)
    LinearLayout linearLayoutSinaFriend;
    @InjectView(R.id.linearLayout_weixin_friend)
    LinearLayout linearLayoutWeixinFriend;
    @InjectView(R.id.linearLayout_qq_friend)
    LinearLayout linearLayoutQqFriend;
    @InjectView(R.id.linearLayout_address_book_friend)
    LinearLayout linearLayoutAddressBookFriend;
    @InjectView(R.id.linearLayout_search)
    LinearLayout linearLayoutSearchFriend;

    public static final int QQ_FRIEND = 3;
    public static final int WEIXIN_FRIEND = 4;
    private ShareEntity shareEntity;
    private ShareHelper shareHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_add_new_friend);
        setTitleName("添加好友");

        // Every share field below comes from this member, so with no user info nothing is built
        // and shareEntity and shareHelper stay null.
        MemberInfo memberInfo = SportApplication.getInstance().getUserInfo();
        if(memberInfo!=null){
            shareEntity = new ShareEntity();
            shareEntity.setAppName("聚球");
            shareEntity.setShareDesc("你也快来加入吧，我们一起去约球！");
            shareEntity.setShareTitle(memberInfo.getNickName()+"已加入「聚球」");
            // The share link ends with the member id, so each member shares a link of their own.
            shareEntity.setShareUrl("http://www.share-site.example/member/share/"+memberInfo.getMid());
            if (memberInfo.getUserPhoto() != null) {
                shareEntity.setShareImageUrl(URLHelper.getPicUrl(memberInfo.getUserPhoto().getImgOriginal()));
            }
            // A bundled default icon is always attached as the share bitmap, alongside the photo
            // URL when the member has a photo.
            Bitmap bitmap=(new PictureCompressHelper(mContext)).readBitMap(R.mipmap.icon_share_default,10);
            shareEntity.setShareImageBitmap(bitmap);
            shareHelper = ShareHelper.getInstance(mContext);
        }
    }

    @OnClick({R.id.linearLayout_sina_friend, R.id.linearLayout_qq_friend, R.id.linearLayout_weixin_friend, R.id.linearLayout_address_book_friend})
    void addFriend(View view) {
        Intent intent = null;
        // The four rows share this handler, so the clicked view's id picks the action; the two
        // platform rows build parallel lists in which label i pairs with share type i.
        switch (view.getId()) {
            case R.id.linearLayout_sina_friend: {
                intent = new Intent(mContext, AddFriendActivity.class);
                intent.putExtra("match_type", SINA_FRIEND);
                startActivity(intent);
            }
            break;
            case R.id.linearLayout_weixin_friend:
            {
                List<String> list=new ArrayList<>();
                list.add("微信好友");
                list.add("微信朋友圈");
                ShareHelper.SHARE_TYPE[] type={ShareHelper.SHARE_TYPE.weixin, ShareHelper.SHARE_TYPE.weixinzone};
                getInviteDialog(list, type);
            }
                break;
            case R.id.linearLayout_qq_friend:
            {
                List<String> list=new ArrayList<>();
                list.add("QQ好友");
                list.add("QQ空间");
                ShareHelper.SHARE_TYPE[] type={ShareHelper.SHARE_TYPE.qq, ShareHelper.SHARE_TYPE.qzone};
                getInviteDialog(list, type);
            }
                break;
            case R.id.linearLayout_address_book_friend:
            {
                intent = new Intent(mContext, AddFriendActivity.class);
                intent.putExtra("match_type", ADDRESS_BOOK_FRIEND);
                startActivity(intent);
            }

            break;
        }

    }

    @OnClick(R.id.linearLayout_search)
    void dosearch(){
        Intent intent = new Intent(mContext, SearchFriendActivity.class);
        startActivity(intent);
    }
    /**
     * Shows a bottom list of the given labels and maps the tapped row index to the share type at
     * the same index. Only indexes 0 and 1 share, so list and type are expected to hold two
     * entries in matching order.
     */
    public void getInviteDialog( List<String> list, final ShareHelper.SHARE_TYPE[] type){
        final ListButtomDialog dialog = new ListButtomDialog(mContext,list);
        dialog.show();
        ListView lv=dialog.getListView();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(position==0){
                    shareHelper.shareMessage(type[0], shareEntity);
                }else if(position==1){
                    shareHelper.shareMessage(type[1], shareEntity);
                }
                // The dialog closes on any tapped row, including rows past index 1 that share
                // nothing.
                dialog.dismiss();
            }
        });
    }
}
