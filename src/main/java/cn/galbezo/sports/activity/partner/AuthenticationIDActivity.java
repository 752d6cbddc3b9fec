/*
 * Takes photo paths from the "front_photo" and "back_photo" extras and a mode from SHOW_WAY.
 * initView shows each given photo with its close controls, then hides those controls in NET mode.
 * In LOCAT mode, a tap on a frame records the side in type and opens a PictureChooseWindow.
 * onActivityResult then takes the first chosen path for that side, shows it with Glide and starts
 * saveFile. In any other mode, a tap opens PictureDisplayNewActivity on both paths instead. Close
 * icons return a side to its add prompt and empty its path.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.PictureDisplayNewActivity;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.util.FileHelper;
import cn.galbezo.sports.window.PictureChooseWindow;
import cn.galbezo.sportslibrary.util.DensityUtil;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

/**
 * Shows the front and back ID photos. In LOCAT mode they can be replaced or removed; otherwise
 * they are only viewed. The paths go back with result code EditPartnerInfoActivity.ADD_ID_PHOTO.
 */
public class AuthenticationIDActivity extends SportsBaseActivity {
    @InjectView(R.id.imageView_add_1)
    ImageView imageViewAdd1;
    @InjectView(R.id.imageView_front)

    ImageView imageViewFront;
    @InjectView(R.id.linearlayout_front)
    FrameLayout linearlayoutFront;
    @InjectView(R.id.imageView_add_2)
    ImageView imageViewAdd2;
    @InjectView(R.id.imageView_back)
    ImageView imageViewBack;
    @InjectView(R.id.linearlayout_back)
    FrameLayout linearlayoutBack;
    @InjectView(R.id.imageView_close1)
    ImageView imageViewClose1;
    @InjectView(R.id.imageView_close2)
    ImageView imageViewClose2;
    @InjectView(R.id.textView_add_1)
    TextView textViewAdd1;
    @InjectView(R.id.textView_add_2)
    TextView textViewAdd2;
    @InjectView(R.id.textView_close1)
    TextView textViewClose1;
    @InjectView(R.id.textView_close2)
    TextView textViewClose2;


    /**
     * Paths returned to the caller. An empty string means the side was removed, and null means it
     * was never supplied.
     */
    private String frontFile;
    private String backFile;

    /**
     * Set only for the previews decoded in initView; photos picked later are shown through Glide
     * instead.
     */
    private Bitmap frontBitmap;
    private Bitmap backBitmap;

    /**
     * Read from SHOW_WAY with a default of 0. Mode 0 opens the viewer on tap like NET, but keeps
     * the close controls visible like LOCAT.
     */
    private int way;
    public static final int LOCAT = 1;
    public static final int NET = 2;
    public static final String SHOW_WAY = "show_way";


    PictureChooseWindow dialog;

    /**
     * Side waiting for a picked photo: 1 is front, 2 is back, and 0 means no tap yet, in which
     * case onActivityResult ignores the pick.
     */
    int type = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_authentication);

        setTitleName(getString(R.string.string_titile_authenticationActivity));

        setRightButtonLable("帮助");
        setRightButtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShortToastMessage("帮助");
            }
        });
        setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });

        dialog = new PictureChooseWindow(mContext);


        initView();
    }

    /**
     * Created on the UI thread, so the Runnable that saveFile posts here runs there; handleMessage
     * adds nothing of its own.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };


    public void initView() {
        // Missing extras give null paths and a way of 0.
        frontFile = getIntent().getStringExtra("front_photo");
        backFile = getIntent().getStringExtra("back_photo");
        way = getIntent().getIntExtra(SHOW_WAY, 0);

        if (!TextUtils.isEmpty(frontFile)) {
            imageViewFront.setVisibility(View.VISIBLE);
            imageViewAdd1.setVisibility(View.GONE);
            textViewAdd1.setVisibility(View.GONE);

            // The decode is requested at 90dp by 90dp, converted to pixels for this screen.
            frontBitmap = FileHelper.decodeSampledBitmapFromFile(frontFile, DensityUtil.dip2px(mContext, 90), DensityUtil.dip2px(mContext, 90));
            imageViewFront.setImageBitmap(frontBitmap);

            imageViewClose1.setVisibility(View.VISIBLE);
            textViewClose1.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(backFile)) {
            imageViewBack.setVisibility(View.VISIBLE);
            imageViewAdd2.setVisibility(View.GONE);
            textViewAdd2.setVisibility(View.GONE);

            backBitmap = FileHelper.decodeSampledBitmapFromFile(backFile, DensityUtil.dip2px(mContext, 90), DensityUtil.dip2px(mContext, 90));
            imageViewBack.setImageBitmap(backBitmap);

            imageViewClose2.setVisibility(View.VISIBLE);
            textViewClose2.setVisibility(View.VISIBLE);
        }

        // Runs after both side blocks, so NET mode hides the close controls those blocks have just
        // shown.
        if (way == NET) {
            imageViewClose1.setVisibility(View.GONE);
            textViewClose1.setVisibility(View.GONE);
            imageViewClose2.setVisibility(View.GONE);
            textViewClose2.setVisibility(View.GONE);
        }

    }

    @OnClick({R.id.linearlayout_front, R.id.linearlayout_back})
    void addPhoto(View view) {
        // Any other mode opens the viewer instead of the picker.
        if (way == LOCAT) {
            if (view.getId() == R.id.linearlayout_front) {
                type = 1;
            } else {
                type = 2;
            }
            dialog.show();
        } else {
            // Both paths go to the viewer, with the tapped one as "picture_check". A removed or
            // absent side appears in the array as an empty string or null.
            String[] stringList = {frontFile, backFile};
            Intent intent = new Intent(mContext, PictureDisplayNewActivity.class);
            intent.putExtra("picture_array", stringList);
            if (view.getId() == R.id.linearlayout_front) {
                type = 1;
                intent.putExtra("picture_check", frontFile);
            } else {
                type = 2;
                intent.putExtra("picture_check", backFile);
            }
            startActivity(intent);

        }
    }

    @OnClick({R.id.imageView_close1, R.id.imageView_close2})
    void deletImg(View view) {
        // Any view other than the first close icon is treated as the second one.
        if (view.getId() == R.id.imageView_close1) {
            imageViewClose1.setVisibility(View.GONE);
            textViewClose1.setVisibility(View.GONE);
            imageViewAdd1.setVisibility(View.VISIBLE);
            textViewAdd1.setVisibility(View.VISIBLE);
            imageViewFront.setVisibility(View.GONE);
            frontFile = "";

        } else {
            imageViewClose2.setVisibility(View.GONE);
            textViewClose2.setVisibility(View.GONE);
            imageViewAdd2.setVisibility(View.VISIBLE);
            textViewAdd2.setVisibility(View.VISIBLE);
            imageViewBack.setVisibility(View.GONE);
            backFile = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The window turns the activity result into chosen paths; a null or empty list leaves
        // everything as it was.
        List<String> filePaths = dialog.getFilePath(requestCode, resultCode, data);

        if (filePaths == null || filePaths.size() <= 0)
            return;
        // Only the first chosen path is used.
        String filePath = filePaths.get(0);
        if (type == 1) {
            frontFile = filePath;
            imageViewFront.setVisibility(View.VISIBLE);
            imageViewAdd1.setVisibility(View.GONE);
            textViewAdd1.setVisibility(View.GONE);
            Glide.with(mContext).load(frontFile).centerCrop().crossFade().into(imageViewFront);
            // saveFile starts after frontFile is set, because its later update matches on this
            // path. If the user picks again before the copy ends, the old copy's path no longer
            // matches and is dropped.
            saveFile(frontFile);
            imageViewClose1.setVisibility(View.VISIBLE);
            textViewClose1.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            backFile = filePath;
            imageViewBack.setVisibility(View.VISIBLE);
            imageViewAdd2.setVisibility(View.GONE);
            textViewAdd2.setVisibility(View.GONE);
            Glide.with(mContext).load(backFile).centerCrop().crossFade().into(imageViewBack);
            saveFile(backFile);
            imageViewClose2.setVisibility(View.VISIBLE);
            textViewClose2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            doBack();
        }
        // doBack has already set the result and called finish before the default back handling
        // runs.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The result carries the current paths. These can still be the picked originals if a copy has
     * not finished yet.
     */
    void doBack() {
        Intent intent = new Intent();
        intent.putExtra("front_photo", frontFile);
        intent.putExtra("back_photo", backFile);
        setResult(EditPartnerInfoActivity.ADD_ID_PHOTO, intent);
        finish();
    }

    /**
     * Copies the file into the Image_player directory on a new thread. The copy's name is the old
     * name up to its first dot, e.g. "a.b.jpg" becomes "a". A name with no dot is kept whole.
     */
    public void saveFile(String filePath) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                File oldfile = new File(filePath);

                String oldName = oldfile.getName();
                int dot = oldName.indexOf(".");
                final File newFile = new File(FileHelper.createFileDoc("Image_player"), dot < 0 ? oldName : oldName.substring(0, dot));

                cn.galbezo.sportslibrary.util.FileHelper.fileChannelCopy(oldfile, newFile);
                // The field is switched to the copy's path on the UI thread after the copy runs.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (filePath.equals(frontFile)) {
                            frontFile = newFile.getAbsolutePath();
                        } else if (filePath.equals(backFile)) {
                            backFile = newFile.getAbsolutePath();
                        }
                    }
                });
            }
        };
        // Each call starts its own thread, so two quick picks can copy at the same time.
        new Thread(runnable).start();
    }

}
