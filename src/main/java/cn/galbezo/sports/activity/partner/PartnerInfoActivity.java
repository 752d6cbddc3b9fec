/*
 * Shows a member's profile from a MemberInfo and a MemberPlayer passed as Serializable extras, and
 * opens full views of the member's certificate, student card, identity card and life photos.
 * onCreate sets the layout and title, then initData unpacks the extras and initView fills the
 * rows. initView also shows the student and coach sections by flag and looks for images already
 * stored under the Image_player folder. Tapping one of four rows either posts straight to handler
 * when the needed paths are known, or starts a thread that enqueues downloads whose callbacks
 * record the paths and then post. handler runs on the main thread, closes the loading dialog and
 * starts the matching screen.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.entity.response.domain.MemberInfo;
import cn.galbezo.sports.entity.response.domain.MemberPlayer;
import cn.galbezo.sports.entity.response.domain.UserPhoto;
import cn.galbezo.sports.request.ApiClient;
import cn.galbezo.sports.util.FileHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sportslibrary.util.DateHelper;
import cn.galbezo.sportslibrary.util.DensityUtil;

import com.coreprogress.helper.ProgressHelper;
import com.coreprogress.listener.DownLoadCompListener;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 陪练员（教练）信息
 */


public class PartnerInfoActivity extends SportsBaseActivity {


    /**
     * These are the extra keys under which the caller must put the two objects. initData reads
     * them back under these names and casts them without checks.
     */
    public static final String MEMBERINFO = "memberInfo";
    public static final String MEMBERPLAYER = "memberPlayer";
    @InjectView(R.id.textView_name)
    TextView textViewName;
    @InjectView(R.id.relativelayout_name)
    RelativeLayout relativelayoutName;
    @InjectView(R.id.textView_sex)
    TextView textViewSex;
    @InjectView(R.id.relativelayout_sex)
    RelativeLayout relativelayoutSex;
    @InjectView(R.id.textView_age)
    TextView textViewAge;
    @InjectView(R.id.relativeLayout_age)
    RelativeLayout relativeLayoutAge;
    @InjectView(R.id.textView_height)
    TextView textViewHeight;
    @InjectView(R.id.relativeLayout_height)
    RelativeLayout relativeLayoutHeight;
    @InjectView(R.id.textView_weight)
    TextView textViewWeight;
    @InjectView(R.id.relativeLayout_weight)
    RelativeLayout relativeLayoutWeight;
    @InjectView(R.id.textView_city)
    TextView textViewCity;
    @InjectView(R.id.relativeLayout_city)
    RelativeLayout relativeLayoutCity;
    @InjectView(R.id.textView_job)
    TextView textViewJob;
    @InjectView(R.id.relativeLayout_job)
    RelativeLayout relativeLayoutJob;
    @InjectView(R.id.textView_education)
    TextView textViewEducation;
    @InjectView(R.id.relativeLayout_education)
    RelativeLayout relativeLayoutEducation;
    @InjectView(R.id.line2)
    ImageView line2;
    @InjectView(R.id.textView30)
    TextView textView30;
    @InjectView(R.id.imageView26)
    ImageView imageView26;
    @InjectView(R.id.textView_school)
    TextView textViewSchool;
    @InjectView(R.id.relativeLayout_school)
    RelativeLayout relativeLayoutSchool;
    @InjectView(R.id.line1)
    ImageView line1;
    @InjectView(R.id.textView_student_card_photo)
    TextView textViewStudentCardPhoto;
    @InjectView(R.id.relativeLayout_student_card)
    RelativeLayout relativeLayoutStudentCard;
    /**
     * The id names an edit text, but the field is a TextView; this screen only calls setText on
     * it.
     */
    @InjectView(R.id.edittext_id_card_number)
    TextView edittextIdCardNumber;
    @InjectView(R.id.relativelayout_id_card_number)
    RelativeLayout relativelayoutIdCardNumber;
    @InjectView(R.id.textView_id_card_photo)
    TextView textViewIdCardPhoto;
    @InjectView(R.id.relativeLayout_id_card_photo)
    RelativeLayout relativeLayoutIdCardPhoto;
    @InjectView(R.id.linearlayout_ball_type)
    LinearLayout linearlayoutBallType;
    @InjectView(R.id.relativelayout_ball_type)
    RelativeLayout relativelayoutBallType;
    @InjectView(R.id.line4)
    ImageView line4;
    @InjectView(R.id.textview_sport_time_title)
    TextView textviewSportTimeTitle;
    @InjectView(R.id.textview_sport_time)
    TextView textviewSportTime;
    @InjectView(R.id.relativelayout_sport_time)
    RelativeLayout relativelayoutSportTime;
    @InjectView(R.id.lin3)
    ImageView lin3;
    @InjectView(R.id.textview_coach_certificate)
    TextView textviewCoachCertificate;
    @InjectView(R.id.relativelayout_coach_certificate)
    RelativeLayout relativelayoutCoachCertificate;
    @InjectView(R.id.line5)
    ImageView line5;
    @InjectView(R.id.edittext_level)
    TextView edittextLevel;
    @InjectView(R.id.relativelayout_level)
    RelativeLayout relativelayoutLevel;
    @InjectView(R.id.edittext_phone)
    TextView edittextPhone;
    @InjectView(R.id.relativelayout_phone)
    RelativeLayout relativelayoutPhone;
    @InjectView(R.id.textView_qq)
    TextView textViewQq;
    @InjectView(R.id.relativelayout_qq)
    RelativeLayout relativelayoutQq;
    @InjectView(R.id.textView_weixin)
    TextView textViewWeixin;
    @InjectView(R.id.relativelayout_weixin)
    RelativeLayout relativelayoutWeixin;
    @InjectView(R.id.edittext_emergency_contact)
    TextView edittextEmergencyContact;
    @InjectView(R.id.relativelayout_emergency_contact)
    RelativeLayout relativelayoutEmergencyContact;
    @InjectView(R.id.textView_stadiums)
    TextView textViewStadiums;
    @InjectView(R.id.linearlayout_stadiums)
    LinearLayout linearlayoutStadiums;
    @InjectView(R.id.textview_photo)
    TextView textviewPhoto;
    @InjectView(R.id.relativelayout_photo)
    RelativeLayout relativelayoutPhoto;
    @InjectView(R.id.textView_describe)
    TextView textViewDescribe;
    /**
     * memberInfo and memberPlayer are set once in initData. They are then read by initView,
     * doClick and the download threads, and must be non-null before initView runs.
     */
    private MemberInfo memberInfo;
    private MemberPlayer memberPlayer;
    /**
     * These hold absolute paths of stored images. They stay null until initView finds a stored
     * file or a download callback sets them. Callbacks write them from network threads, while
     * doClick and the goto methods read them on the main thread.
     */
    private String teachPath;
    private String studentPath;
    private String frontPaht;
    private String backPath;
    /**
     * list holds paths of stored or downloaded life photos, in the order they were found or
     * finished. doClick compares its size with the photo count to decide whether to download, and
     * gotoLife hands it to ShowLifePicActivity. While downloads run, it is guarded by its own
     * monitor.
     */
    private List<String> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView writes to the bound view fields, so the layout must be set before initData
        // runs.
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_partner_info);
        setTitleName("个人信息");
        initData();
    }

    public void initData() {
        // getExtras returns null when the intent has no extras, in which case the next line
        // throws. Both objects are required.
        Bundle bundle = getIntent().getExtras();
        memberInfo = (MemberInfo) bundle.getSerializable(MEMBERINFO);
        memberPlayer = (MemberPlayer) bundle.getSerializable(MEMBERPLAYER);
        initView();
    }

    public void initView() {
        textViewName.setText(memberInfo.getRealName());
        String sex;
        // A sex code of "1" shows the first label; any other value, including an empty string,
        // shows the second. A null sex throws here.
        if (memberInfo.getSex().equals("1"))
            sex = "男";
        else
            sex = "女";
        textViewSex.setText(sex);

        // Age is filled only when a birthday exists, otherwise the layout's text stays.
        // Concatenating with "" produces a String, so setText shows the value as text; a bare int
        // would be looked up as a resource id.
        if (!TextUtils.isEmpty(memberInfo.getBirthday()))
            textViewAge.setText(DateHelper.compareDateToToday(memberInfo.getBirthday(), "yyyy-MM-dd", 2) + "");
        // The units are appended to whatever the getters return, with no check for missing values.
        textViewHeight.setText(memberInfo.getHeight() + "cm");
        textViewWeight.setText(memberInfo.getWeight() + "kg");
        textViewCity.setText(memberInfo.getCity());
        textViewJob.setText(memberInfo.getProfession());
        // Codes 000A to 000F map to six labels from below high school up to above master's. An
        // unrecognized non-empty code leaves education empty and blanks the row, while an empty
        // code leaves the row untouched.
        String education = "";
        if (!TextUtils.isEmpty(memberPlayer.getEducational())) {
            switch (memberPlayer.getEducational()) {
                case "000A":
                    education = "高中以下";
                    break;
                case "000B":
                    education = "高中/中专";
                    break;
                case "000C":
                    education = "大专";
                    break;
                case "000D":
                    education = "本科";
                    break;
                case "000E":
                    education = "硕士";
                    break;
                case "000F":
                    education = "硕士以上";
                    break;

            }
            textViewEducation.setText(education);
        }
        // The school rows and line1/line2 are only ever made visible here, never hidden, so for
        // non-students their visibility is whatever the layout sets.
        if (memberPlayer.isStudent()) {
            textViewSchool.setText(memberPlayer.getSchool());
            relativeLayoutSchool.setVisibility(View.VISIBLE);
            relativeLayoutStudentCard.setVisibility(View.VISIBLE);
            line1.setVisibility(View.VISIBLE);
            line2.setVisibility(View.VISIBLE);
        }
        edittextIdCardNumber.setText(memberPlayer.getIdNumber());
        // getPlayBallKinds must be non-null, because setLoveBalls splits it without a check.
        setLoveBalls(linearlayoutBallType, memberPlayer.getPlayBallKinds());

        // For other grades, the coach rows, their texts and lin3/line4/line5 keep the layout's
        // visibility and text. playYears gets a 年 suffix.
        if (memberInfo.getGrade() == 2) {  //如果是教练
            textviewSportTime.setText(memberPlayer.getPlayYears() + "年");
            edittextLevel.setText(memberPlayer.getLevel());
            textViewStadiums.setText(memberPlayer.getPlayPlace());
            lin3.setVisibility(View.VISIBLE);
            line4.setVisibility(View.VISIBLE);
            line5.setVisibility(View.VISIBLE);
            relativelayoutCoachCertificate.setVisibility(View.VISIBLE);
            relativelayoutSportTime.setVisibility(View.VISIBLE);
            linearlayoutStadiums.setVisibility(View.VISIBLE);
            relativelayoutLevel.setVisibility(View.VISIBLE);
        }
        edittextPhone.setText(memberPlayer.getMobileNum());
        // QQ, WeChat and the emergency number are written only when non-empty, so otherwise the
        // layout's text remains. Phone and profile are written unconditionally.
        if (!TextUtils.isEmpty(memberPlayer.getQqNum())) {
            textViewQq.setText(memberPlayer.getQqNum());
        }
        if (!TextUtils.isEmpty(memberPlayer.getWeixinNum()))
            textViewWeixin.setText(memberPlayer.getWeixinNum());
        if (!TextUtils.isEmpty(memberPlayer.getUrgentMobileNum()))
            edittextEmergencyContact.setText(memberPlayer.getUrgentMobileNum());

        textViewDescribe.setText(memberPlayer.getProfile());

        // To look up a stored image, every / in the large-image path becomes _ and the name is cut
        // at the first dot to give a file name in the Image_player folder. For example,
        // "upload/2/a.jpg" becomes "upload_2_a". A path without a dot makes indexOf return -1, and
        // substring throws. The download threads derive their file name the same way, which lets a
        // later visit find the file.
        if (memberPlayer.getCredentialsImg() != null) {
            // Only the first credential image is used, so a non-null list must have at least one
            // entry.
            String imgPath = memberPlayer.getCredentialsImg().get(0).getImgLarge().replace("/", "_");
            imgPath = imgPath.substring(0, imgPath.indexOf("."));

            File f = new File(FileHelper.createFileDoc("Image_player"), imgPath);
            if (f.exists())
                teachPath = f.getAbsolutePath();
        }
        if (memberPlayer.getStudentCardImg() != null) {
            String imgPath = memberPlayer.getStudentCardImg().get(0).getImgLarge().replace("/", "_");
            imgPath = imgPath.substring(0, imgPath.indexOf("."));

            File f = new File(FileHelper.createFileDoc("Image_player"), imgPath);
            if (f.exists())
                studentPath = f.getAbsolutePath();
        }
        // Identity card images are read without a null check and must have at least two entries:
        // index 0 fills the front path and index 1 the back path.
        for (int i = 0; i < 2; i++) {
            String imgPath = memberPlayer.getIdentityCardImg().get(i).getImgLarge().replace("/", "_");
            imgPath = imgPath.substring(0, imgPath.indexOf("."));

            File f = new File(FileHelper.createFileDoc("Image_player"), imgPath);
            if (f.exists()) {
                if (i == 0)
                    frontPaht = f.getAbsolutePath();
                else if (i == 1)
                    backPath = f.getAbsolutePath();

            }
        }
        // Photos not found on disk are skipped, so list can end up shorter than getLifePhotos.
        // That mismatch makes doClick download the whole set.
        if (memberPlayer.getLifePhotos() != null) {
            for (int i = 0; i < memberPlayer.getLifePhotos().size(); i++) {
                String imgPath = memberPlayer.getLifePhotos().get(i).getImgLarge().replace("/", "_");
                imgPath = imgPath.substring(0, imgPath.indexOf("."));

                File f = new File(FileHelper.createFileDoc("Image_player"), imgPath);
                if (f.exists())
                    list.add(f.getAbsolutePath());
            }
        }


    }

    /**
     * Builds a request for url, which defaults to GET, and enqueues it on the
     * ApiClient.getPostClient(true) client after ProgressHelper wraps it with a null progress
     * listener. The method returns at once. OkHttp runs the callback later on one of its own
     * threads, so callbacks must not touch views directly.
     */
    public void downloadFile(String url, Callback callback) {
        //创建一个Request
        final Request request = new Request.Builder()
                .url(url)
                .build();

        ProgressHelper.addProgressResponseListener(ApiClient.getPostClient(true),null)
                .newCall(request)
                .enqueue(callback);

    }

    /**
     * Replaces the children of whereToAdd with one 20×20 dp icon per known ball code, each with a
     * 5 dp right margin. The pipe is escaped because split takes a regex, and a bare | would split
     * between every character. For example, "1|4|x" gives three codes, and any code missing from
     * LoveBallsConfig.getData() adds no icon.
     */
    private void setLoveBalls(ViewGroup whereToAdd, String player_play_ball) {
        // Clearing first keeps repeated calls from stacking duplicate icons.
        whereToAdd.removeAllViews();
        String[] ball = player_play_ball.split("\\|");

        int length = ball.length;

        if (length > 0) {
            for (int i = 0; i < length; i++) {
                if (LoveBallsConfig.getData().get(ball[i]) != null) {
                    ImageView imageView = new ImageView(mContext);
                    LinearLayout.LayoutParams paramsLe = new LinearLayout.LayoutParams(DensityUtil.dip2px(mContext, 20), DensityUtil.dip2px(mContext, 20));
                    paramsLe.setMargins(0, 0, DensityUtil.dip2px(mContext, 5), 0);
                    imageView.setImageResource(LoveBallsConfig.getData().get(ball[i]));
                    imageView.setLayoutParams(paramsLe);
                    whereToAdd.addView(imageView);
                }
            }
        }
    }

    /**
     * This method is bound to 22 rows through the injector, but only four ids have cases; taps on
     * the other rows fall out of the switch. Each handled case either posts its display code to
     * handler when the paths are already known, or shows the loading dialog and starts a thread
     * whose download callbacks post the code later.
     */
    @OnClick({R.id.relativelayout_name, R.id.relativelayout_sex, R.id.relativeLayout_age, R.id.relativeLayout_height,
            R.id.relativeLayout_weight, R.id.relativeLayout_city, R.id.relativeLayout_job, R.id.relativeLayout_education,
            R.id.relativeLayout_school, R.id.relativeLayout_student_card, R.id.relativelayout_id_card_number,
            R.id.relativeLayout_id_card_photo, R.id.relativelayout_ball_type, R.id.relativelayout_sport_time,
            R.id.relativelayout_coach_certificate, R.id.relativelayout_level, R.id.relativelayout_phone,
            R.id.relativelayout_qq, R.id.relativelayout_weixin, R.id.relativelayout_emergency_contact,
            R.id.linearlayout_stadiums, R.id.relativelayout_photo})
    void doClick(View v) {
        switch (v.getId()) {
            case R.id.relativeLayout_student_card:
                if (!TextUtils.isEmpty(studentPath))
                    handler.sendEmptyMessage(1);
                else {
                    // The thread only enqueues the download and then ends. The dialog stays up
                    // until handler receives a message.
                    new StudentThread().start();
                    LoadingDialog.show(mContext, "数据准备中...");
                }

                break;
            case R.id.relativeLayout_id_card_photo:

                // If either side is missing, both sides are downloaded again. IdCardCallback posts
                // 3 once both paths are set.
                if (TextUtils.isEmpty(frontPaht) || TextUtils.isEmpty(backPath)) {
                    LoadingDialog.show(mContext, "数据准备中...");
                    new IdThread().start();
                } else
                    handler.sendEmptyMessage(3);
                break;
            case R.id.relativelayout_coach_certificate:
                if (!TextUtils.isEmpty(teachPath))
                    handler.sendEmptyMessage(2);
                else {
                    new TeachThread().start();
                    LoadingDialog.show(mContext, "数据准备中...");
                }

                break;
            case R.id.relativelayout_photo:
                // When the count differs, list is rebuilt from scratch. Clearing it first stops
                // paths found by initView from being counted again when LiftThread adds the
                // downloaded ones. getLifePhotos must be non-null here.
                if (list == null || list.size() != memberPlayer.getLifePhotos().size()) {
                    list.clear();
                    new LiftThread().start();
                    LoadingDialog.show(mContext, "数据准备中...");
                } else
                    handler.sendEmptyMessage(4);
                break;
        }
    }

    /**
     * The handler is created during activity construction with the default constructor, so it runs
     * on the main looper. Download callbacks post here instead of starting screens from network
     * threads. Each message dismisses the loading dialog first. Codes 1 to 4 open the student
     * card, certificate, identity card and life photo screens, and code 0 only dismisses the
     * dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            LoadingDialog.dissmis(true);
            if (msg.what == 1) {
                gotoStudent();
            } else if (msg.what == 2) {
                gotoTeach();
            } else if (msg.what == 3) {
                gotoId();
            } else if (msg.what == 4)
                gotoLife();
        }
    };

    public void gotoLife() {
        Intent intent = new Intent(mContext, ShowLifePicActivity.class);
        Bundle bundle = new Bundle();
        // list is an ArrayList, which is Serializable, so the cast holds. The viewer receives the
        // paths under pic_url.
        bundle.putSerializable("pic_url", (Serializable) list);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * type teach opens AuthenticationTeachActivity for the coach certificate. gotoStudent reuses
     * the same screen and the "teach_photo" key with type student.
     */
    public void gotoTeach() {
        Intent intent = new Intent(mContext, AuthenticationTeachActivity.class);
        intent.putExtra("type", AuthenticationTeachActivity.teach);
        intent.putExtra("teach_photo", teachPath);
        intent.putExtra("show_way", 2);
        startActivity(intent);

    }

    public void gotoStudent() {
        Intent intent = new Intent(mContext, AuthenticationTeachActivity.class);
        intent.putExtra("type", AuthenticationTeachActivity.student);
        intent.putExtra("teach_photo", studentPath);
        intent.putExtra("show_way", 2);
        startActivity(intent);
    }

    public void gotoId() {
        Intent intent = new Intent(mContext, AuthenticationIDActivity.class);
        // Both paths are set by the time this runs, because message 3 is posted only after both
        // are non-empty.
        intent.putExtra("front_photo", frontPaht);
        intent.putExtra("back_photo", backPath);
        intent.putExtra("show_way", AuthenticationIDActivity.NET);
        startActivity(intent);
    }

    /**
     * StudentThread, IdThread, LiftThread and TeachThread leave the main thread only to enqueue
     * downloads. The files arrive later through their callbacks on OkHttp's threads.
     */
    class StudentThread extends Thread {
        @Override
        public void run() {
            super.run();
            if (memberPlayer.getStudentCardImg() != null) {

                String imgPath = memberPlayer.getStudentCardImg().get(0).getImgLarge().replace("/", "_");
                imgPath = imgPath.substring(0, imgPath.indexOf("."));
                // Each listener is given the folder from FileHelper.getFilePath and the derived
                // name. Its getFile receives the File whose path is then recorded.
                downloadFile(URLHelper.getPicUrl(memberPlayer.getStudentCardImg()
                        .get(0).getImgLarge()), new DownLoadCompListener(FileHelper
                        .getFilePath("Image_player"), imgPath) {
                    @Override
                    public void getFile(File file) {
                        // studentPath is set before message 1 is posted, so gotoStudent finds it
                        // when handler runs.
                        studentPath = file.getAbsolutePath();

                        handler.sendEmptyMessage(1);
                    }
                });

            }
        }
    }

    class IdThread extends Thread {
        @Override
        public void run() {
            super.run();
            if (memberPlayer.getIdentityCardImg() != null) {
                // The two sides download in parallel. Each callback carries its index so it knows
                // which path field to fill.
                for (int i = 0; i < 2; i++) {
                    String imgPath = memberPlayer.getIdentityCardImg().get(i).getImgLarge().replace("/", "_");
                    imgPath = imgPath.substring(0, imgPath.indexOf("."));
                    downloadFile(URLHelper.getPicUrl((memberPlayer.getIdentityCardImg().get(i).getImgLarge())),
                            new IdCardCallback(imgPath, i));
                }
            }
        }

        class IdCardCallback extends DownLoadCompListener {
            /**
             * type is 0 for the front and 1 for the back, matching the list index passed in.
             */
            int type;

            public IdCardCallback(String fileName, int type) {
                super(FileHelper.getFilePath("Image_player"), fileName);
                this.type = type;
            }

            @Override
            public void getFile(File file) {
                if (file != null) {
                    // Locking the activity makes setting one side and testing both sides a single
                    // step. Without it, two callbacks finishing together could each see the other
                    // side still empty, and neither would post 3.
                    synchronized (PartnerInfoActivity.this) {
                        if (type == 0)
                            frontPaht = file.getAbsolutePath();
                        else if (type == 1)
                            backPath = file.getAbsolutePath();

                        if (!TextUtils.isEmpty(frontPaht) && !TextUtils.isEmpty(backPath)) {
                            handler.sendEmptyMessage(3);
                        }
                    }
                }
            }
        }
    }

    class LiftThread extends Thread {
        /**
         * length is the number of photos to fetch. The callbacks compare list's size against it,
         * so it is set before any download is enqueued.
         */
        int length;

        @Override
        public void run() {
            super.run();
            List<UserPhoto> lifePic = memberPlayer.getLifePhotos();
            if (lifePic != null) {
                length = lifePic.size();
                // At most nine life photos are downloaded; any beyond index 8 are ignored.
                if (length > 9)
                    length = 9;
                for (int i = 0; i < length; i++) {
                    String imgPath = memberPlayer.getLifePhotos().get(i).getImgLarge().replace("/", "_");
                    imgPath = imgPath.substring(0, imgPath.indexOf("."));
                    downloadFile(URLHelper.getPicUrl(memberPlayer.getLifePhotos().get(i).getImgLarge()),
                            new DownLoadCompListener(FileHelper.getFilePath("Image_player"), imgPath) {
                                @Override
                                public void getFile(File file) {
                                    // Callbacks can run at the same time on different threads.
                                    // Locking list keeps adds from being lost and means only the
                                    // add that brings the size to length posts 4. Paths land in
                                    // completion order, not photo order.
                                    synchronized (list) {
                                        list.add(file.getAbsolutePath());
                                        if (list.size() == length) {
                                            handler.sendEmptyMessage(4);
                                        }
                                    }
                                }
                            });
                }
            }
        }

    }

    class TeachThread extends Thread {

        @Override
        public void run() {
            super.run();
            // Without certificate images, the thread posts 0, so handler closes the loading dialog
            // without opening a screen.
            if (memberPlayer.getCredentialsImg() != null) {
                String imgPath = memberPlayer.getCredentialsImg().get(0).getImgLarge().replace("/", "_");
                imgPath = imgPath.substring(0, imgPath.indexOf("."));
                downloadFile(URLHelper.getPicUrl(memberPlayer.getCredentialsImg().get(0).getImgLarge()),
                        new DownLoadCompListener(FileHelper.getFilePath("Image_player"), imgPath) {
                            @Override
                            public void getFile(File file) {
                                // teachPath is set before posting 2 so that gotoTeach passes the
                                // downloaded file.
                                teachPath = file.getAbsolutePath();

                                handler.sendEmptyMessage(2);
                            }
                        });
            } else
                handler.sendEmptyMessage(0);
        }
    }
}
