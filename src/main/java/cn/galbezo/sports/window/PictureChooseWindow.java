/*
 * Offers a two-item menu, album or camera, that launches a picture source for a result and later
 * turns the returned Intent into file paths. The click listeners start the camera, the system
 * picker or ImageSelectorActivity with this window's request codes. The host activity must then
 * pass its onActivityResult arguments to getFilePath, which reads the state saved at launch
 * (outPutFileUri, selectMode). When a crop shape is set, getFilePath instead starts
 * ImageCropperActivity with request code 2 and returns an empty list, and the path arrives on the
 * next result under that code.
 */
package cn.galbezo.sports.window;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import cn.galbezo.sports.activity.ImageCropperActivity;
import cn.galbezo.sports.activity.ImageSelectorActivity;
import cn.galbezo.sports.util.FileHelper;

import java.util.ArrayList;
import java.util.List;

public class PictureChooseWindow extends MoreActionWindow{
    /**
     * Intent 打开系统相机的 requestCode
     */
    public static int CAMERA_PICTURE_REQUEST_CODE = 111;
    /**
     * Intent 打开系统相册的 requestCode
     */
    public static int ALBUM_PICTURE_REQUEST_CODE = 112;



    /**
     * Target Uri of the camera capture, set in the camera click and read back by getFilePath, so
     * the same window instance must receive the camera result.
     */
    private Uri outPutFileUri;
    private Activity mActivity;
    /**
     * Crop shape sent to the cropper: -1 until setCropStaus is called, 1 for square, 2 for circle.
     */
    private int cropStaus = -1;
    /**
     * 1 picks one image, 2 picks several through ImageSelectorActivity, 3 picks one and crops it.
     * setCropStaus and setSelectNumber each overwrite it, so the later call wins:
     * setCropStaus(Crop_circle) followed by setSelectNumber(1) leaves mode 1 and no crop.
     */
    private int selectMode = 1;
    private int selectNumber = 9;
    /**
     * Copied from the static defaults when the instance is built, so the setters below change only
     * this window.
     */
    private int cameraPictureRequestCode = CAMERA_PICTURE_REQUEST_CODE;
    private int albumPictureRequestCode = ALBUM_PICTURE_REQUEST_CODE;
    public PictureChooseWindow(Activity context) {
        super(context);
        this.mActivity = context;
        // init must follow the mActivity assignment because both listeners capture mActivity when
        // they are created.
        init();
    }

    public PictureChooseWindow(Activity context, int theme) {
        super(context,theme);
        this.mActivity = context;
        init();
    }

   protected PictureChooseWindow(Activity context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
       this.mActivity = context;
       init();
    }

    /**
     * 拍照intent 启动 requestCode
     * @param cameraPictureRequestCode
     */
    public void setCameraPictureRequestCode(int cameraPictureRequestCode) {
        this.cameraPictureRequestCode = cameraPictureRequestCode;
    }

    /**
     * 相册intent 启动 requestCode
     * @param albumPictureRequestCode
     */
    public void setAlbumPictureRequestCode(int albumPictureRequestCode) {
        this.albumPictureRequestCode = albumPictureRequestCode;
    }

    /**
     * 初始化 此 window
     */
    void init(){
        // Each item gets its own listener bound to one source; the listeners read this window's
        // fields when clicked, not when created.
        this.addActionItem(new ActionItem("相册",new ChooseOnClickListener(mActivity,PICTURE_CHOOSE_TYPE.Album)));
        this.addActionItem(new ActionItem("拍照",new ChooseOnClickListener(mActivity,PICTURE_CHOOSE_TYPE.Camera)));
    }

    /**
     * 从相册或拍照获取图片后，进行剪切的类型
     * @param cropStatus 剪切类型，Crop_square：剪切成方 ； Crop_circle：剪切成圆
     */
    public void setCropStaus(PICTURE_CROP_TYPE cropStatus) {
        // Both enum values force mode 3, so any later album or camera result is routed to the
        // cropper.
        switch (cropStatus){
            case Crop_square:
                selectMode = 3;
                this.cropStaus = 1;
                break;
            case Crop_circle:
                selectMode = 3;
                this.cropStaus = 2;
                break;
        }
    }

    /**
     *设置选择图片数量
     * @param selectNumber   传入 1 则表示选择一张图片；如传入 大于 1 的数字。则表示选择多张图片
     */
    public void setSelectNumber(int selectNumber) {
        this.selectNumber = selectNumber;
        // Zero or negative counts also fall into single mode.
        if (selectNumber>1){
            selectMode = 2;
        }else selectMode=1;
    }

    /**
     * 检查请求码能否支持此window
     * @param requestCode 请求码
     * @return 返回结果
     */
    public boolean checkRequestCode(int requestCode){
        // 2 is the request code gotoCrop uses for the cropper, so its result is claimed here too.
        if (requestCode == cameraPictureRequestCode || requestCode==albumPictureRequestCode
                ||requestCode==2) return true;
        else return false;
    }

    /**
     * 获取文件地址
     * @param requestCode 请求码
     * @param resultCode 结果码
     * @param data 返回数据
     * @return 文件地址列表，无结果时为空列表
     * 在activity回调方法 onActivityResult 调用此方法
     */
    public List<String> getFilePath(int requestCode , int resultCode, Intent data){
        ArrayList<String> images = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK) {

            // The camera returns no data, so the file is the Uri chosen before launch.
            if (requestCode == cameraPictureRequestCode) {
                if (selectMode == 3) {
                    gotoCrop(outPutFileUri);
                }else {
                    images.add(checkCropStaus(outPutFileUri));
                }
            } else if (requestCode == albumPictureRequestCode) {
                if (selectMode == 3) {
                    // In crop mode the album is the system picker, because the selector opens only
                    // in mode 2, so the Uri is in getData.
                    gotoCrop(data.getData());
                } else if (data.hasExtra("RESULT_IMAGE_PATH")) {
                    // The RESULT_IMAGE_PATH extra is read as one string outside mode 2 and as a
                    // string list in mode 2.
                    if (selectMode!=2) {
                        images.add(data.getStringExtra("RESULT_IMAGE_PATH"));
                    }else {
                        images.addAll(data.getStringArrayListExtra("RESULT_IMAGE_PATH"));
                    }
                } else {
                    images.add(checkCropStaus(data.getData()));
                }
            }else if (requestCode == 2){
                if (data.hasExtra("EXTRA_IMAGE_PATH")){
                    images.add(data.getStringExtra("EXTRA_IMAGE_PATH"));
                }
            }
        }
        // A result that is not OK, or whose code matches no branch, yields an empty list; crop
        // mode also returns empty here and delivers the path later under code 2.
        return images;
    }

    /**
     * Resolves the Uri to a file path and hands it, with the crop shape, to the cropper; the
     * result returns to mActivity under request code 2, which getFilePath and checkRequestCode
     * expect.
     */
    public void gotoCrop(Uri uri){
        Intent intent = new Intent(mActivity, ImageCropperActivity.class);
        intent.putExtra("EXTRA_IMAGE_PATH", checkCropStaus(uri));
        intent.putExtra("EXTRA_IMAGE_CROP_SHAPE", cropStaus);
        mActivity.startActivityForResult(intent, 2);
    }
    /**
     * 根据 Uri 获取图片的文件地址
     * @param selectedImage 原始文件数据
     * @return 返回结果
     */
    public String checkCropStaus(Uri selectedImage){
     // Only resolves the Uri to a file path through FileHelper; cropStaus is not read here.
     return FileHelper.getFilePathFromUri(mActivity, selectedImage);
    }

    /**
     * 根据剪切方式对图片剪切
     */
    public enum PICTURE_CROP_TYPE{
        Crop_square,Crop_circle
    }

    /**
     * 图片获取的方式
     */
    public enum PICTURE_CHOOSE_TYPE{
        /**
         * 拍照
         */
        Camera,
        /**
         * 相册
         */
        Album
    }


    /**
     * 打开拍照、相册的点击事件
     */
    class ChooseOnClickListener  implements View.OnClickListener{
        Activity context;
        PICTURE_CHOOSE_TYPE pictureChooseType;
        ChooseOnClickListener(Activity context,PICTURE_CHOOSE_TYPE pictureChooseType){
            this.context = context;
            this.pictureChooseType = pictureChooseType;
        }

        @Override
        public void onClick(View v) {
            Intent intent;
            switch (pictureChooseType){
                case Camera:
                    intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The Uri is saved on the window before launch because the camera result
                    // carries none.
                    outPutFileUri = FileHelper.getPhotoTargetUri();
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutFileUri);
                    context.startActivityForResult(intent,cameraPictureRequestCode);
                    break;
                case Album:
                    // selectMode is read at click time, so setSelectNumber must be called before
                    // the user taps.
                    if (selectMode==2) {
                        intent = new Intent(context, ImageSelectorActivity.class);
                        intent.putExtra("EXTRA_IMAGE_SELECT_MODE",
                                selectMode);
                        intent.putExtra("EXTRA_IMAGE_SELECT_SHOW_CAMERA", true);
                        intent.putExtra("EXTRA_IMAGE_SELECT_COUNT", selectNumber);
                        intent.putExtra("EXTRA_IMAGE_SELECTOR",cropStaus);
                    } else {
                        intent = new Intent(
                                Intent.ACTION_PICK,
                                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    }
                    // Both album paths use the album request code, so getFilePath tells them apart
                    // by selectMode and by the RESULT_IMAGE_PATH extra.
                    context.startActivityForResult(intent, albumPictureRequestCode);

                    break;
            }
            // The menu closes after either choice; the result goes to the activity, not to this
            // window.
            dismiss();
        }
    }

}
