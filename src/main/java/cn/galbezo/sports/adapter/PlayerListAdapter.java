/*
 * Shows a RecyclerView list of SimplePlayer entries. Each row has an avatar, real name, unit
 * price, ball kinds, review score, sex and student marks, profession, and the distance from a
 * location read from shared preferences. onBindViewHolder fills the ItemHolder fields from the
 * entry at that position. If a click callback is set, it also attaches a row click that first
 * requires a logged-in user. The constructor and each bind share the BDLocation field; once a
 * location is found, every later row reuses it.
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
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.entity.response.domain.SimplePlayer;
import cn.galbezo.sports.util.CheckLoginUtil;
import cn.galbezo.sports.util.DistanceUtil;
import cn.galbezo.sports.util.GlideHelper;
import cn.galbezo.sports.util.URLHelper;

import com.baidu.location.BDLocation;
import com.emojicon.emoji.EmojiconTextView;

import java.util.ArrayList;

public class PlayerListAdapter extends RecyclerView.Adapter<PlayerListAdapter.ItemHolder> {
    /**
     * Replaced by the constructor's list, which is held by reference; getItem and getItemCount
     * read it directly.
     */
    private ArrayList<SimplePlayer> list = new ArrayList<>();
    private Activity context;
    /**
     * Null until setOnItemClickLitener is called, and rows bound while it is null get no click
     * handler.
     */
    private OnItemClickLitener onItemClickLitener;
    private BDLocation bdLocation;

    public PlayerListAdapter(Activity context, ArrayList<SimplePlayer> list) {
        this.context = context;
        // The stored location is read here (and at bind time while there is none). Every distance
        // this adapter shows is measured from it, even if the device moves later.
        bdLocation = SportApplication.getInstance().getSharedPreferencesUtils().readObjectToSharedPreferences(BDLocation.class);
        this.list = list;
    }

    /**
     * Returns the entry with no range check, so list.get throws for a position outside the list.
     */
    public SimplePlayer getItem(int position) {
        return list.get(position);
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params, with attachToRoot false, because RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_player, parent, false);
        ItemHolder holder = new ItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, final int position) {
        if (holder != null) {
            SimplePlayer simplePlayer = getItem(position);
            holder.textViewNikeName.setText(simplePlayer.getRealName());
            // A unit price of 100 shows as 100元/4小时.
            holder.textViewPrice.setText(simplePlayer.getUnitPrice() + "元/4小时");
            StringBuffer hobby = new StringBuffer();
            hobby.append("擅长");
            // Splits on a literal pipe, which must be escaped in the regex. For example, "3|7"
            // gives two codes, and each is mapped by LoveBallsConfig.getLoveBallName and followed
            // by a space after the 擅长 prefix. An empty string still yields one empty code.
            String[] balls = simplePlayer.getPlayBallKinds().split("\\|");
            for (int i = 0; i < balls.length; i++) {
                String ball = LoveBallsConfig.getLoveBallName(balls[i]);
                hobby.append(ball + " ");
            }
            holder.textViewHobby.setText(hobby);
            // The review score must parse as a float. A score of "4.5" sets the bar to 4.5 and the
            // label to 4.5分, while a non-numeric value throws NumberFormatException.
            holder.roomRatingbar.setRating(Float.parseFloat(simplePlayer.getReviewsPoint()));
            holder.textViewRating.setText(simplePlayer.getReviewsPoint() + "分");
            // Only "2" picks icon_sex_circle_girl; every other value, null included, gets
            // icon_sex_cricle_boy.
            if ("2".equals(simplePlayer.getSex())) {
                holder.imageViewSex.setImageResource(R.mipmap.icon_sex_circle_girl);
            } else {
                holder.imageViewSex.setImageResource(R.mipmap.icon_sex_cricle_boy);
            }
            // getStudent must not be null here. Only the exact string "true" shows the student
            // mark, and any other value hides it.
            if (simplePlayer.getStudent().equals("true")) {
                holder.imageViewStudent.setVisibility(View.VISIBLE);
            } else {
                holder.imageViewStudent.setVisibility(View.GONE);
            }
            // An empty or null profession is set to "", so a recycled row does not show the
            // previous player's job.
            if (!TextUtils.isEmpty(simplePlayer.getProfession())) {
                holder.textViewJob.setText(simplePlayer.getProfession());
            } else {
                holder.textViewJob.setText("");
            }

            // The avatar uses the large photo size.
            GlideHelper.loadCircleImage(context, URLHelper.getPicUrl(simplePlayer.getUserPhoto().getImgLarge()), holder.imageviewHeadPortrait);

            // The player's latitude and longitude must parse as doubles. Without a stored location
            // no distance is shown.
            if (bdLocation == null) {
                bdLocation = SportApplication.getInstance().getSharedPreferencesUtils().readObjectToSharedPreferences(BDLocation.class);
            }
            if (bdLocation != null) {
                // The player's coordinates go first, then the stored location's. The string from
                // DistanceUtil goes straight into the view.
                String distance = DistanceUtil.getDistance(Double.parseDouble(simplePlayer.getLatitude()), Double.parseDouble(simplePlayer.getLongitude()), bdLocation.getLatitude(), bdLocation.getLongitude());
                holder.textViewDistance.setText(distance);
            }
        }

        // The handler is attached at bind time, so a callback set later only reaches rows bound
        // after that.
        if (onItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // With no user info, the tap goes to CheckLoginUtil.checkUserLoginStatus and
                    // stops, so the callback runs only when user info is present.
                    if (SportApplication.getInstance().getUserInfo() == null) {
                        CheckLoginUtil.checkUserLoginStatus(true, context);
                        return;
                    }
                    // position is the value captured when the row was bound; it is not read again
                    // at click time.
                    onItemClickLitener.onItemClick(view, position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.imageview_head_portrait)
        ImageView imageviewHeadPortrait;
        @InjectView(R.id.textView_nikeName)
        EmojiconTextView textViewNikeName;
        @InjectView(R.id.imageView_sex)
        ImageView imageViewSex;
        @InjectView(R.id.imageView_student)
        ImageView imageViewStudent;
        @InjectView(R.id.textView_price)
        TextView textViewPrice;
        @InjectView(R.id.textView_hobby)
        TextView textViewHobby;
        @InjectView(R.id.room_ratingbar)
        RatingBar roomRatingbar;
        @InjectView(R.id.textView_rating)
        TextView textViewRating;
        @InjectView(R.id.textView_distance)
        TextView textViewDistance;
        @InjectView(R.id.textView_job)
        TextView textViewJob;

        ItemHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
        }
    }

    /*********************
     * item监听
     ********************/
    public interface OnItemClickLitener {
        /**
         * Receives the clicked row view and its position as bound, and getItem(position) returns
         * the matching player.
         */
        void onItemClick(View view, int position);
    }

    /**
     * Takes effect for rows bound after the call, and passing null leaves rows bound later without
     * a click handler.
     */
    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.onItemClickLitener = mOnItemClickLitener;
    }

}
