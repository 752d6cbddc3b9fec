/*
 * Shows one picture, with circle or square cropping chosen by the action extra, and lets the user
 * replace it or keep a local copy. With the isme extra set, the change button opens a picture
 * chooser. Its result arrives in onActivityResult and is kept as an upload body, and the save
 * button uploads it and returns RESULT_OK. Otherwise the buttons read Save and Cancel: the first
 * writes what the image view shows to a file and asks the media scanner to index it, and the
 * second just closes. Tapping the image also closes.
 */
package cn.galbezo.sports.activity.me;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.response.bean.MemberInfoBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.FileHelper;
import cn.galbezo.sports.util.PictureCompressHelper;
import cn.galbezo.sports.util.URLHelper;
import cn.galbezo.sports.window.PictureChooseWindow;
import cn.galbezo.sportslibrary.util.DensityUtil;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;

import com.bumptech.glide.Glide;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.List;

/**
 * 更换头像页面，包括背景，头像
 */
public class ChangePhotoActivity extends BaseMeInfoActivity {
    @InjectView(R.id.button_change_photo)
    Button buttonChangePhoto;
    @InjectView(R.id.button_save)
    Button buttonSave;
    @InjectView(R.id.imageView_photo)
    ImageView imageViewPhoto;

    /**
     * Upload bodies filled in onActivityResult. actionFlag is set once, so only the field matching
     * it can be set, and savePhoto sends whichever is non-null.
     */
    RequestBody bgFile;
    RequestBody fileToSend;

    int actionFlag;//用来表示是否更换背景还是头像

    public static final int CHOOSE_BACKGROUND_PIC = 1;//更换背景
    public static final int CHOOSE_USE_DISPLAY_PIC = 2;//更换头像

    private PictureChooseWindow pictureChooseWindow;

    boolean isMe = false;

    private String imgPath;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_change_photo);
        pictureChooseWindow = new PictureChooseWindow(mContext);
        initData();
    }

    @Override
    public Toolbar setTitleBar() {
        return null;
    }

    //初始化按钮文字和图片
    private void initData() {
        Intent intent = getIntent();
        // A missing action extra means CHOOSE_BACKGROUND_PIC. The flag sets the crop shape here
        // and, later, which upload field a chosen picture fills.
        actionFlag = intent.getIntExtra("action", CHOOSE_BACKGROUND_PIC);
        isMe = intent.getBooleanExtra("isme", false);
        imgPath = intent.getStringExtra("imgPath");
        if (actionFlag == CHOOSE_USE_DISPLAY_PIC) {//头像使用圆形裁剪
            pictureChooseWindow.setCropStaus(PictureChooseWindow.PICTURE_CROP_TYPE.Crop_circle);
            if (isMe) {//根据类型设置按钮状态
                buttonChangePhoto.setText("更换头像");
            } else {
                buttonChangePhoto.setText("保存");
                buttonSave.setText("取消");
            }

        } else if (actionFlag == CHOOSE_BACKGROUND_PIC) {//背景使用方形裁剪
            pictureChooseWindow.setCropStaus(PictureChooseWindow.PICTURE_CROP_TYPE.Crop_square);
            if (isMe) {//根据类型设置按钮状态
                buttonChangePhoto.setText("更换背景");
            } else {
                buttonChangePhoto.setText("保存");
                buttonSave.setText("取消");
            }
        }

        //根据类型设置背景图片
        if (imgPath != null && imgPath.length() > 0) {
            //加载图片
            Glide.with(mContext).load(URLHelper.getPicUrl(imgPath)).centerCrop().crossFade().into(imageViewPhoto);
        } else {
            // With no image path, the bundled default header is shown instead of a remote picture.
            Glide.with(mContext).load(R.mipmap.background_header).centerCrop().crossFade().into(imageViewPhoto);
        }
    }

    /**
     * 自己的图片时选择照片，否则把图片保存到本地
     */
    @OnClick(R.id.button_change_photo)
    void setHeadPortrait(View view) {
        if (isMe) {
            pictureChooseWindow.show();
        } else {
            new PictureCompressHelper(mContext);
            PictureCompressHelper.convertViewToBitmap(imageViewPhoto);
            if (imgPath == null) {
                // With no known path, the file name is the current thread's CPU time in
                // milliseconds followed by img.png.
                imgPath = SystemClock.currentThreadTimeMillis() + "img.png";
            }
            // Slashes become underscores, so a path like a/b.jpg becomes the single file name
            // a_b.jpg; the changed imgPath is kept for later saves.
            imgPath = imgPath.replace("/", "_");
            File file = FileHelper.saveBitmap(PictureCompressHelper.convertViewToBitmap(imageViewPhoto),
                    "galbezo", imgPath);
            // The scan request and the toast happen only when a file comes back.
            if (file != null) {
                // 发送广播，通知刷新图库的显示
                this.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                showShortToastMessage("保存");
            }


        }
    }

    /**
     * 点击图片关闭页面
     */
    @OnClick(R.id.imageView_photo)
    void clickImage() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The chooser turns the returned intent into file paths. Only the first path is used; a
        // null or empty list leaves everything as it was.
        List<String> img_src_list = pictureChooseWindow.getFilePath(requestCode, resultCode, data);
        if (img_src_list != null && img_src_list.size() > 0) {
            File file = new File(img_src_list.get(0));
            if (actionFlag == CHOOSE_USE_DISPLAY_PIC) {
                fileToSend = RequestBody.create(MediaType.parse("image/*"), file);
            } else if (actionFlag == CHOOSE_BACKGROUND_PIC) {
                bgFile = RequestBody.create(MediaType.parse("image/*"), file);
            }
            // The preview is decoded with sampling against a 90 by 90 dp bound converted to
            // pixels, not at full size.
            Bitmap bitmap = FileHelper.decodeSampledBitmapFromFile(img_src_list.get(0), DensityUtil.dip2px(mContext, 90),
                    DensityUtil.dip2px(mContext, 90));
            imageViewPhoto.setImageBitmap(bitmap);
        }
    }

    /**
     * 保存图片
     */
    @OnClick(R.id.button_save)
    void savePhoto() {
        if (isMe) {
            // With nothing picked there is nothing to upload, so the screen just closes.
            if (fileToSend == null && bgFile == null) {
                finish();
            } else {
                //图片服务器保存
                RequestCentre.getInstance(mContext).edit(null, null, null, null, null, null, null, fileToSend, bgFile,
                        new SportCallback<MemberInfoBean>() {
                            @Override
                            public void getCallbackData(MemberInfoBean memberInfoBean) {
                                if (memberInfoBean.getResult().isSuccess()) {
                                    showShortToastMessage("修改成功");
                                    SharedPreferencesUtils.getInstance(mContext).saveObjectToSharedPreferences(memberInfoBean.getMemberInfo());
                                    setResultState(Activity.RESULT_OK);
                                } else {
                                    showShortToastMessage(memberInfoBean.getResult().getErrorMsg());
                                }
                            }
                        });
            }
        } else {
            finish();
        }
    }

    /**
     * 设置状态码并关闭页面
     *
     * @param stateFlag 返回给上一页面的结果码
     */
    public void setResultState(int stateFlag) {
        // The incoming intent goes back as the result data, so the caller receives its own extras.
        Intent intent = getIntent();
        setResult(stateFlag, intent);
        finish();
    }

}
