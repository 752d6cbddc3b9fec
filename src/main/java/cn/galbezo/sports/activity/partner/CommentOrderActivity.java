/*
 * Shows a summary of a booked session from the launching Intent's extras and sends a star rating
 * with a text review for its player. onCreate binds the views and fills in the name, head image,
 * price and address. The send button calls sendComment, which checks both inputs, locks the button
 * and posts the review through RequestCentre. The server's answer then either closes the screen
 * with RESULT_OK or unlocks the form for another try.
 */
package cn.galbezo.sports.activity.partner;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.response.bean.PlayerReviewBean;
import cn.galbezo.sports.entity.response.domain.SimplePlayer;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;

/**
 * 评价订单：星级和文字评价，成功后返回 RESULT_OK。
 * Extras: "simplePlayer" (SimplePlayer), "totalPrice" (int), "order_code" and "address".
 */
public class CommentOrderActivity extends BaseOrderActivity {

    public static final String SIMPLE_PLAYER = "simplePlayer";
    public static final String TOTAL_PRICE = "totalPrice";
    public static final String ORDER_CODE = "order_code";
    public static final String ADDRESS = "address";

    ImageView imageviewHeadPortrait;
    TextView textViewName;
    TextView textViewPrice;
    TextView textViewAddress;
    RatingBar roomRatingbar;
    EditText editTextContent;
    TextView textViewSend;

    /**
     * Set once in onCreate from the extras; sendComment reads its mid to say which player the
     * review is for.
     */
    private SimplePlayer simplePlayer;
    private String orderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_comment_order);
        setTitleName("评价");
        imageviewHeadPortrait = (ImageView) findViewById(R.id.imageview_head_portrait);
        textViewName = (TextView) findViewById(R.id.textView_name);
        textViewPrice = (TextView) findViewById(R.id.textView_price);
        textViewAddress = (TextView) findViewById(R.id.textView_address);
        roomRatingbar = (RatingBar) findViewById(R.id.room_ratingbar);
        editTextContent = (EditText) findViewById(R.id.editText_content);
        textViewSend = (TextView) findViewById(R.id.textView_send);

        Bundle bundle = getIntent().getExtras();
        simplePlayer = (SimplePlayer) bundle.getSerializable(SIMPLE_PLAYER);
        orderCode = bundle.getString(ORDER_CODE);
        // The price arrives as an int and is shown with no decimals, e.g. 150 becomes ¥150; a
        // missing extra shows ¥0 because Bundle.getInt defaults to 0.
        textViewPrice.setText("¥" + bundle.getInt(TOTAL_PRICE));
        textViewAddress.setText(bundle.getString(ADDRESS));
        if (simplePlayer != null) {
            textViewName.setText(simplePlayer.getRealName());
            // The head image is loaded only when a photo record exists; otherwise the layout's own
            // image stays.
            if (simplePlayer.getUserPhoto() != null) {
                GlideHelper.loadCircleImage(mContext, URLHelper.getPicUrl(simplePlayer.getUserPhoto().getImgSmall()), imageviewHeadPortrait);
            }
        }
        textViewSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendComment();
            }
        });
    }

    void sendComment() {
        // The rating is cut down to whole stars, so 3.5 sends 3, and a rating under 1 becomes 0
        // and is rejected by the next check.
        int stars = (int) roomRatingbar.getRating();
        // Trimmed so that a review made only of spaces counts as empty.
        String content = editTextContent.getText().toString().trim();
        if (stars <= 0) {
            showShortToastMessage("请给陪练打分");
            return;
        }
        if (TextUtils.isEmpty(content)) {
            showShortToastMessage("请填写评价内容");
            return;
        }
        // Locked before the request so repeated taps cannot post the review twice; only the
        // failure branch unlocks it, because success finishes the activity.
        textViewSend.setEnabled(false);
        LoadingDialog.show(mContext, "提交中");
        // rid "0": the review answers no earlier review.
        RequestCentre.getInstance().addPlayerComment(simplePlayer.getMid(), content, String.valueOf(stars), "0", orderCode,
                new SportCallback<PlayerReviewBean>() {
                    @Override
                    public void getCallbackData(PlayerReviewBean playerReviewBean) {
                        LoadingDialog.dissmis();
                        // On success the caller receives RESULT_OK; on failure the server's
                        // message is shown and the typed review stays for a retry.
                        if (playerReviewBean.getResult().isSuccess()) {
                            showShortToastMessage("评价成功");
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            textViewSend.setEnabled(true);
                            showShortToastMessage(playerReviewBean.getResult().getErrorMsg());
                        }
                    }
                });
    }
}
