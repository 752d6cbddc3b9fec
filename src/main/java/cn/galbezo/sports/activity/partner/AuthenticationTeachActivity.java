/*
 * Lets the user supply, view or remove a single photo for teacher or student authentication, then
 * hands the photo path back to the calling screen. The "type" extra chooses the teach or student
 * texts and example image, and "show_way" chooses what tapping the photo area does and whether the
 * photo may be removed. The current path lives in file: it is seeded from the "teach_photo" extra,
 * replaced by a picked image in onActivityResult and then by its copy in saveFile on a background
 * thread, and emptied by deleteImg. doBack returns whatever file holds, whether reached from the
 * left title button or from the back key.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SimpleShowPicActivity;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.util.FileHelper;
import cn.galbezo.sports.window.PictureChooseWindow;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

public class AuthenticationTeachActivity extends SportsBaseActivity {

    /**
     * Values of the "type" extra; any other value, including the default 0, takes the student
     * branch in initView and the "student_photo" key in doBack.
     */
    public static final int teach = 1;
    public static final int student = 2;
    public static final String TYPE = "type";

    @InjectView(R.id.imageView_add_1)
    ImageView imageViewAdd1;
    @InjectView(R.id.imageView_front)
    ImageView imageViewFront;
    @InjectView(R.id.textView_explain)
    TextView textViewExplain;
    @InjectView(R.id.textView_1)
    TextView textView1;
    @InjectView(R.id.textView36)
    TextView textView36;
    @InjectView(R.id.imageView_example)
    ImageView imageViewExample;
    @InjectView(R.id.linearlayout_front)
    FrameLayout linearlayoutFront;
    @InjectView(R.id.imageView_close)
    ImageView imageViewClose;
    @InjectView(R.id.textView_add_1)
    TextView textViewAdd1;
    @InjectView(R.id.textView_close)
    TextView textViewClose;

    /**
     * Created in onCreate and later asked by onActivityResult to turn the returned intent into
     * file paths, so it must exist before any result arrives.
     */
    PictureChooseWindow dialog;

    private Bitmap oldBitmap;
    /**
     * Path of the current photo; null or empty means no photo. It is written by onActivityResult,
     * deleteImg and the thread started in saveFile.
     */
    String file;
    int type;
    /**
     * Value of the "show_way" extra: 1 opens the picture chooser, 2 opens the viewer and keeps the
     * delete controls hidden, and anything else (default 0) makes a tap do nothing.
     */
    private int way;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_authentication_teach);
        setTitleName(getString(R.string.string_titile_authenticationActivity));
        dialog = new PictureChooseWindow(mContext);
        setRightButtonLable("帮助");
        // The help button on the right only shows a toast.
        setRightButtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShortToastMessage("帮助");
            }
        });
        // Ends through doBack, just like the back key, so the caller receives the path whichever
        // way the screen is left.
        setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doBack();
            }
        });
        initView();
    }

    public void initView() {
        type = getIntent().getIntExtra(TYPE, 0);
        if (type == teach) {
            textViewExplain.setText(getString(R.string.string_supply_teach));
            textView36.setText(getString(R.string.string_explain_teach));
            imageViewExample.setImageResource(R.mipmap.example_teach);
        } else {
            textViewExplain.setText(getString(R.string.string_supply_student));
            // Only the student branch relabels textView1; for teach it keeps the layout's text.
            textView1.setText(getString(R.string.string_front));
            textView36.setText(getString(R.string.string_explain_student));
            imageViewExample.setImageResource(R.mipmap.example_student);
        }

        way = getIntent().getIntExtra("show_way", 0);
        // The initial photo is read from the "teach_photo" extra for either type.
        file = getIntentStringValue("teach_photo");
        // When a photo is present, the add prompt hides and the delete controls appear; otherwise
        // the delete controls are hidden.
        if (!TextUtils.isEmpty(file)) {
            imageViewFront.setVisibility(View.VISIBLE);
            imageViewAdd1.setVisibility(View.GONE);
            textViewAdd1.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(file)
                    .centerCrop()
                    .crossFade()
                    .into(imageViewFront);
            imageViewClose.setVisibility(View.VISIBLE);
            textViewClose.setVisibility(View.VISIBLE);
        } else {
            imageViewClose.setVisibility(View.GONE);
            textViewClose.setVisibility(View.GONE);
        }
        // Show-only mode: the photo cannot be removed
        if (way == 2) {
            imageViewClose.setVisibility(View.GONE);
            textViewClose.setVisibility(View.GONE);
        }

    }

    @OnClick(R.id.linearlayout_front)
    void addPhoto() {
        // Photo-area tap: show_way 1 picks a new image, and 2 shows the current one full screen.
        if (way == 1) {
            dialog.show();
        } else if (way == 2) {
            Intent mintent = new Intent(mContext, SimpleShowPicActivity.class);
            mintent.putExtra("file_path", file);
            startActivity(mintent);
        }

    }

    @OnClick(R.id.imageView_close)
    void deleteImg() {
        // imageViewFront stays visible but blank. Setting file to "" makes doBack return an empty
        // string rather than the old path.
        imageViewFront.setImageBitmap(null);
        imageViewAdd1.setVisibility(View.VISIBLE);
        textViewAdd1.setVisibility(View.VISIBLE);
        file = "";
        imageViewClose.setVisibility(View.GONE);
        textViewClose.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a non-empty list counts as a pick, and just its first path is used; any other
        // result leaves the current photo untouched.
        List<String> filePaths = dialog.getFilePath(requestCode, resultCode, data);
        if (filePaths != null && filePaths.size() > 0) {
            String filePath = filePaths.get(0);
            file = filePath;
            imageViewFront.setVisibility(View.VISIBLE);
            imageViewAdd1.setVisibility(View.GONE);
            textViewAdd1.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(filePath)
                    .crossFade()
                    .centerCrop()
                    .into(imageViewFront);
            imageViewClose.setVisibility(View.VISIBLE);
            textViewClose.setVisibility(View.VISIBLE);
            //将图片保持到指定文件
            saveFile(file);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // doBack finishes the activity, and the key is still passed to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The result key follows type: "teach_photo" for teach, "student_photo" otherwise. It is
     * always sent with result code EditPartnerInfoActivity.ADD_TEACH_PHOTO, even when nothing
     * changed.
     */
    public void doBack() {
        Intent mintent = new Intent();
        if (type == teach) {
            mintent.putExtra("teach_photo", file);
        } else {
            mintent.putExtra("student_photo", file);
        }
        setResult(EditPartnerInfoActivity.ADD_TEACH_PHOTO, mintent);
        finish();
    }

    /**
     * Copies the picked image into the "Image_player" folder on a new thread, then points file at
     * the copy. The copy is named after the original up to its first dot, so "a.b.jpg" becomes
     * "a"; a name without a dot is kept whole.
     */
    public void saveFile(final String filePath) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                File oldfile = new File(filePath);
                String oldName = oldfile.getName();
                int dot = oldName.indexOf(".");
                // Since the name is cut at the first dot, the copy carries no extension:
                // "photo.jpg" is saved as "photo".
                File newFile = new File(FileHelper.createFileDoc("Image_player"), dot < 0 ? oldName : oldName.substring(0, dot));
                // file is pointed at the copy before fileChannelCopy starts.
                file = newFile.getAbsolutePath();
                cn.galbezo.sportslibrary.util.FileHelper.fileChannelCopy(oldfile, newFile);
            }
        };
        new Thread(runnable).start();
    }
}
