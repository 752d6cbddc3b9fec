/*
 * Shows a list of SimplePlayer coaches in a RecyclerView. Each row is inflated from item_teach and
 * filled in onBindViewHolder with name, intro, sport label, rating and sex icon, and its photo is
 * loaded through GlideHelper. The list passed to the constructor becomes the backing list that
 * getItem and getItemCount read. A listener set with setOnItemClickLitener receives a row click
 * only when SportApplication holds user info; otherwise CheckLoginUtil is asked to check the
 * login.
 */
package cn.galbezo.sports.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.response.domain.SimplePlayer;
import cn.galbezo.sports.util.CheckLoginUtil;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;

import java.util.ArrayList;

/**
 * 教练列表 teach_list
 */
public class TeachListAdapter extends RecyclerView.Adapter<TeachListAdapter.ViewHolder> {

    /**
     * The empty list is only a starting value; the constructor replaces it with the caller's list.
     */
    private ArrayList<SimplePlayer> list = new ArrayList<>();
    private Activity context;
    private TeachListAdapter.OnItemClickLitener onItemClickLitener;

    public TeachListAdapter(Activity context, ArrayList<SimplePlayer> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Reads the backing list directly, so a position outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public SimplePlayer getItem(int potion) {
        return list.get(potion);
    }

    @Override
    public TeachListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_teach, parent, false);
        TeachListAdapter.ViewHolder viewHolder = new TeachListAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(TeachListAdapter.ViewHolder holder, final int position) {

        if (holder != null) {
            SimplePlayer simplePlayer = getItem(position);
            holder.textViewName.setText(simplePlayer.getRealName());
            // TextUtils.isEmpty treats both null and "" as empty, so a coach without an intro
            // shows the fixed slogan instead.
            if (!TextUtils.isEmpty(simplePlayer.getShortIntro())) {
                holder.textViewAbout.setText(simplePlayer.getShortIntro());
            } else {
                holder.textViewAbout.setText("聚球生活，如此简单");
            }
            // The label stays empty for WHOL and for any code not listed. getPlayBallKinds must
            // not return null, because a switch on a null String throws NullPointerException.
            String ball = "";
            // 运动种类（WHOL全部;BADM羽毛球;TENN网球;BASK篮球;VOLL(排球;BILL台球;GOLF高尔夫
            // ;FOOT足球;PING乒乓球）
            switch (simplePlayer.getPlayBallKinds()) {
                case "BADM":
                    ball = "羽毛球";
                    break;
                case "TENN":
                    ball = "网球";
                    break;
                case "BASK":
                    ball = "篮球";
                    break;
                case "VOLL":
                    ball = "排球";
                    break;
                case "BILL":
                    ball = "桌球";
                    break;
                case "GOLF":
                    ball = "高尔夫";
                    break;
                case "FOOT":
                    ball = "足球";
                    break;
                case "PING":
                    ball = "乒乓球";
                    break;
            }
            holder.textviewBallType.setText(ball);
            // reviewsPoint must be a numeric string. For example, "4.5" sets the bar to 4.5 and
            // the text to "4.5分", while a non-numeric value makes parseFloat throw.
            holder.roomRatingbar.setRating(Float.parseFloat(simplePlayer.getReviewsPoint()));
            holder.textViewRating.setText(simplePlayer.getReviewsPoint() + "分");
            // 性别
            if ("2".equals(simplePlayer.getSex())) {
                // 女
                holder.imageViewSex.setImageResource(R.mipmap.icon_sex_circle_girl);
            } else {
                // Any sex other than "2", including null, gets the boy icon.
                holder.imageViewSex.setImageResource(R.mipmap.icon_sex_cricle_boy);
            }
            // 加载图片
            GlideHelper.loadImage(context, URLHelper.getPicUrl(simplePlayer.getUserPhoto().getImgSmall()), holder.imageViewPhoto);
        }
        // The click listener is attached only while one is set. Rows bound before
        // setOnItemClickLitener keep no listener until they are bound again.
        if (onItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without logged-in user info, the click is not forwarded; CheckLoginUtil
                    // handles it instead.
                    if (SportApplication.getInstance().getUserInfo() == null) {
                        CheckLoginUtil.checkUserLoginStatus(true, context);
                    } else {
                        onItemClickLitener.onItemClick(v, position);
                    }
                }
            });
        }
    }

    /**
     * 实现本类的ItemClick监听器
     */
    public static interface OnItemClickLitener {
        /**
         * position is the adapter position captured when the row was bound, not the one read at
         * click time.
         */
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickLitener(TeachListAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.onItemClickLitener = mOnItemClickLitener;
    }

    @Override
    public int getItemCount() {

        return list.size();
    }

    /**
     * The fields are filled by ButterKnife.inject in the constructor through the view injector
     * above, so each field name must match the one that injector assigns.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.textView_name)
        TextView textViewName;
        @InjectView(R.id.imageView_sex)
        ImageView imageViewSex;
        @InjectView(R.id.imageView_photo)
        ImageView imageViewPhoto;
        @InjectView(R.id.textview_ball_type)
        TextView textviewBallType;
        @InjectView(R.id.room_ratingbar)
        RatingBar roomRatingbar;
        @InjectView(R.id.textView_about)
        TextView textViewAbout;
        @InjectView(R.id.textView_rating)
        TextView textViewRating;

        ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }
}
