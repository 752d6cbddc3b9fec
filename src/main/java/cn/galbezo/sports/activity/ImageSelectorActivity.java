/*
 * Lists the device's pictures in a grid and answers the caller with the chosen path or paths.
 * onCreate reads the mode, limit, crop shape and camera flag from the intent and loads paths from
 * MediaStore into ImageAdapter. Each tap goes either to openCamera or to choose. In single mode
 * choose returns at once, in crop mode it hands off to ImageCropperActivity, and in multi mode it
 * toggles the shared selected list. onActivityResult brings camera photos and crops back into the
 * same flow, and cameraUri links openCamera to it through the saved state.
 */
package cn.galbezo.sports.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.adapter.BaseListAdapter;
import cn.galbezo.sports.util.FileHelper;
import cn.galbezo.sports.util.GlideHelper;

import java.io.File;
import java.util.ArrayList;

/**
 * 相册选图：列出设备上的图片（MediaStore），可拍照，单选、多选（有上限）或单选后裁剪。
 * Single and crop modes answer one path as a String under RESULT_IMAGE_PATH, multi mode an
 * ArrayList of paths under the same key.
 */
public class ImageSelectorActivity extends SportsBaseActivity {

    public static final String EXTRA_IMAGE_SELECT_MODE = "EXTRA_IMAGE_SELECT_MODE";
    public static final String EXTRA_IMAGE_SELECT_SHOW_CAMERA = "EXTRA_IMAGE_SELECT_SHOW_CAMERA";
    public static final String EXTRA_IMAGE_SELECT_COUNT = "EXTRA_IMAGE_SELECT_COUNT";
    /**
     * The crop shape PictureChooseWindow keeps: -1 none, 1 square, 2 circle.
     */
    public static final String EXTRA_IMAGE_SELECTOR = "EXTRA_IMAGE_SELECTOR";
    public static final String RESULT_IMAGE_PATH = "RESULT_IMAGE_PATH";

    public static final int MODE_SINGLE = 1;
    public static final int MODE_MULTIPLE = 2;
    public static final int MODE_CROP = 3;
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_CROP = 2;
    private static final String STATE_CAMERA_URI = "STATE_CAMERA_URI";

    GridView gridView;
    TextView textViewEmpty;
    private int mode;
    private int maxCount;
    private int cropShape;
    private boolean showCamera;
    /**
     * Chosen paths in tap order. ImageAdapter reads it for the check marks, updateDoneButton for
     * the count, and finishSelect returns it as it is.
     */
    private ArrayList<String> selected = new ArrayList<>();
    /**
     * Where the camera app is asked to write its photo; set in openCamera and read back in
     * onActivityResult.
     */
    private Uri cameraUri;
    private ImageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Restored before anything else, so a camera result that arrives after the activity
            // was recreated can still find its photo.
            cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
        }
        setTitleContentView(R.layout.activity_image_selector);
        setTitleName("选择图片");
        gridView = (GridView) findViewById(R.id.gridView_image_selector);
        textViewEmpty = (TextView) findViewById(R.id.textView_image_selector_empty);
        mode = getIntent().getIntExtra(EXTRA_IMAGE_SELECT_MODE, MODE_SINGLE);
        // Defaults when extras are missing: single mode, at most nine pictures, no crop and no
        // camera cell.
        maxCount = getIntent().getIntExtra(EXTRA_IMAGE_SELECT_COUNT, 9);
        cropShape = getIntent().getIntExtra(EXTRA_IMAGE_SELECTOR, -1);
        showCamera = getIntent().getBooleanExtra(EXTRA_IMAGE_SELECT_SHOW_CAMERA, false);
        // A crop shape in single mode also crops.
        if (mode == MODE_SINGLE && cropShape > 0) {
            mode = MODE_CROP;
        }
        // Only multi mode gets the done button, because the other modes finish on a single tap.
        if (mode == MODE_MULTIPLE) {
            setRightButtnListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishSelect();
                }
            });
            updateDoneButton();
        }
        adapter = new ImageAdapter();
        gridView.setAdapter(adapter);
        adapter.setAllData(loadImages());
        // With the camera cell shown the grid is never empty, so the empty text appears only when
        // there are no pictures and no camera cell.
        textViewEmpty.setVisibility(adapter.getCount() == 0 && !showCamera ? View.VISIBLE : View.GONE);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the camera cell only while showCamera is set; getPath shifts the
                // other positions down by one.
                if (showCamera && position == 0) {
                    openCamera();
                } else {
                    choose(adapter.getPath(position));
                }
            }
        });
    }

    /**
     * The device's pictures, newest first.
     */
    ArrayList<String> loadImages() {
        ArrayList<String> images = new ArrayList<>();
        // Asks only for the DATA column, which holds the file path, sorted newest added first.
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor != null) {
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A missing column gives an empty list instead of reading with index -1, and rows with
            // a null path are skipped.
            while (column >= 0 && cursor.moveToNext()) {
                String path = cursor.getString(column);
                if (path != null) {
                    images.add(path);
                }
            }
            cursor.close();
        }
        return images;
    }

    void choose(String path) {
        if (mode == MODE_SINGLE) {
            returnSingle(path);
        } else if (mode == MODE_CROP) {
            openCropper(path);
        } else {
            // A selected path is always removed, even at the limit; only a new path is refused.
            // Example with maxCount 9 and nine chosen: tapping a chosen picture leaves eight,
            // while tapping another shows the toast and changes nothing.
            if (selected.contains(path)) {
                selected.remove(path);
            } else if (selected.size() >= maxCount) {
                showShortToastMessage("最多选择" + maxCount + "张图片");
                return;
            } else {
                selected.add(path);
            }
            // Redraws every cell so the check marks follow selected.
            adapter.notifyDataSetChanged();
            updateDoneButton();
        }
    }

    void updateDoneButton() {
        setRightButtonLable("完成(" + selected.size() + "/" + maxCount + ")");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the pending photo's Uri so it survives the activity being recreated while the
        // camera app is in front.
        outState.putParcelable(STATE_CAMERA_URI, cameraUri);
    }

    void openCamera() {
        // A fresh target Uri is taken for each shot and stored before the camera starts, so
        // onActivityResult knows where to look.
        cameraUri = FileHelper.getPhotoTargetUri();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            showShortToastMessage("没有可用的相机");
        }
    }

    void openCropper(String path) {
        Intent intent = new Intent(mContext, ImageCropperActivity.class);
        intent.putExtra(ImageCropperActivity.EXTRA_IMAGE_PATH, path);
        // The crop shape is passed straight through; ImageCropperActivity draws a circle only for
        // 2.
        intent.putExtra(ImageCropperActivity.EXTRA_IMAGE_CROP_SHAPE, cropShape);
        startActivityForResult(intent, REQUEST_CROP);
    }

    void returnSingle(String path) {
        Intent intent = new Intent();
        intent.putExtra(RESULT_IMAGE_PATH, path);
        setResult(RESULT_OK, intent);
        finish();
    }

    void finishSelect() {
        if (selected.isEmpty()) {
            showShortToastMessage("请选择图片");
            return;
        }
        Intent intent = new Intent();
        // The paths are sent as a string ArrayList, unlike the single String that returnSingle
        // puts under the same key.
        intent.putStringArrayListExtra(RESULT_IMAGE_PATH, selected);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled camera or crop leaves the selection screen open as it was.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CAMERA && cameraUri != null) {
            String path = FileHelper.getFilePathFromUri(mContext, cameraUri);
            // 通知图库收录新照片
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
            // In multi mode the new photo is added when there is room, and the whole selection is
            // returned at once; at the limit the photo is left out and the earlier selection is
            // returned. Other modes pass the photo to choose, which returns it or opens the
            // cropper.
            if (mode == MODE_MULTIPLE) {
                if (selected.size() < maxCount) {
                    selected.add(path);
                }
                finishSelect();
            } else {
                choose(path);
            }
        } else if (requestCode == REQUEST_CROP && data != null) {
            // The cropped file's path comes back under the cropper's EXTRA_IMAGE_PATH and is
            // returned as the single result.
            returnSingle(data.getStringExtra(ImageCropperActivity.EXTRA_IMAGE_PATH));
        }
    }

    /**
     * Grid of pictures, the camera entry first when shown.
     */
    class ImageAdapter extends BaseListAdapter<String> {

        ImageAdapter() {
            super(mContext);
        }

        String getPath(int position) {
            // Maps a grid position to a list index: with the camera cell at 0, position 3 reads
            // item 2.
            return getAllData().get(showCamera ? position - 1 : position);
        }

        @Override
        public int getCount() {
            // One extra cell for the camera entry.
            return super.getCount() + (showCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            // null marks the camera cell, and getView relies on it to show the camera label
            // instead of a picture.
            return showCamera && position == 0 ? null : getPath(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_image_selector, parent, false);
            }
            ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView_selector_picture);
            View camera = convertView.findViewById(R.id.textView_selector_camera);
            View check = convertView.findViewById(R.id.imageView_selector_check);
            String path = getItem(position);
            if (path == null) {
                camera.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                check.setVisibility(View.GONE);
            } else {
                camera.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                GlideHelper.loadImage(mContext, path, imageView);
                // A recycled cell may still carry another picture's mark, so the visibility is set
                // for every cell.
                check.setVisibility(selected.contains(path) ? View.VISIBLE : View.GONE);
            }
            // Gives the second check view the same visibility as the check image, so both show or
            // hide together.
            convertView.findViewById(R.id.textView_selector_check).setVisibility(check.getVisibility());
            return convertView;
        }
    }
}
