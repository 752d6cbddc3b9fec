/*
 * Lets the user crop a picture to a square. onCreate decodes the picture at the given path through
 * PictureCompressHelper, and CropView fits it to the screen so a finger can slide a fixed-size
 * frame over it. The confirm button runs crop, which asks CropView for the frame in picture
 * pixels, cuts that square and shrinks it if needed, saves it as a JPEG and returns the file's
 * path. The activity and CropView share the same bitmap, so getCropRect's coordinates are in the
 * pixels crop cuts from.
 */
package cn.galbezo.sports.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import cn.galbezo.sports.R;
import cn.galbezo.sports.util.PictureCompressHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片裁剪：在图片上拖动方形（或圆形）取景框，确定后按 1:1 裁出，最长边不超过 MAX_SIZE，
 * 写入文件并以 EXTRA_IMAGE_PATH 返回路径。A circle shape only changes the frame drawn; the file is
 * the same square, which the app shows round.
 */
public class ImageCropperActivity extends SportsBaseActivity {

    /**
     * The same key is used both ways: the caller passes the source picture's path under it, and
     * the result intent carries the saved crop's path under it.
     */
    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    /**
     * -1 or 1 square, 2 circle, as PictureChooseWindow passes them.
     */
    public static final String EXTRA_IMAGE_CROP_SHAPE = "EXTRA_IMAGE_CROP_SHAPE";
    public static final int SHAPE_CIRCLE = 2;
    /**
     * Caps the saved crop's side: a 1000-pixel crop is scaled to 640 by 640, and a 500-pixel one
     * is saved as it is.
     */
    public static final int MAX_SIZE = 640;
    /**
     * Pictures are decoded no larger than this on their long side before cropping.
     */

    private Bitmap bitmap;
    /**
     * Created only after the bitmap has decoded, so crop can count on both fields being set.
     */
    private CropView cropView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_image_cropper);
        setTitleName("裁剪图片");
        String path = getIntentStringValue(EXTRA_IMAGE_PATH);
        // An empty path skips decoding and takes the same exit as a picture that fails to decode.
        bitmap = path.length() == 0 ? null : new PictureCompressHelper(this).compressPic(path);
        if (bitmap == null) {
            showShortToastMessage("图片无法打开");
            finish();
            // finish only schedules the close, so the return stops onCreate from building a
            // CropView around a null bitmap.
            return;
        }
        // Any shape value other than SHAPE_CIRCLE, including the -1 default when the extra is
        // missing, gives a square frame.
        cropView = new CropView(mContext, bitmap, getIntent().getIntExtra(EXTRA_IMAGE_CROP_SHAPE, -1) == SHAPE_CIRCLE);
        ((FrameLayout) findViewById(R.id.framelayout_image_cropper)).addView(cropView,
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        setRightButtonLable("确定");
        setRightButtnListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                crop();
            }
        });
    }

    /**
     * getCropRect already keeps the rect inside the bitmap, so createBitmap gets valid bounds.
     * Checking only the width is enough because the rect is square. If writing fails, a toast is
     * shown and the activity stays open so the user can confirm again.
     */
    void crop() {
        Rect rect = cropView.getCropRect();
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        if (cropped.getWidth() > MAX_SIZE) {
            cropped = Bitmap.createScaledBitmap(cropped, MAX_SIZE, MAX_SIZE, true);
        }
        // The app's external pictures folder can be null when shared storage is not available, and
        // then the internal files folder is used.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = getFilesDir();
        }
        dir.mkdirs();
        // The millisecond timestamp gives each crop its own file name.
        File file = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
        try {
            FileOutputStream out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            showShortToastMessage("图片保存失败");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_IMAGE_PATH, file.getAbsolutePath());
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Shows the picture fitted in the view and a square frame, 80% of its short side, that a
     * finger drags over it.
     */
    static class CropView extends View {
        private final Bitmap bitmap;
        private final boolean circle;
        /**
         * Where the bitmap is drawn, in view coordinates. It stays empty until the first layout,
         * which is how getCropRect tells that no layout has happened yet.
         */
        private final RectF imageRect = new RectF();
        /**
         * The crop frame in view coordinates. onSizeChanged fixes its size, and dragging only
         * changes its position.
         */
        private final RectF frame = new RectF();
        private final Paint dimPaint = new Paint();
        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * The last touch point, so each move shifts the frame by the distance since the previous
         * event.
         */
        private float lastX, lastY;

        CropView(Context context, Bitmap bitmap, boolean circle) {
            super(context);
            this.bitmap = bitmap;
            this.circle = circle;
            dimPaint.setColor(0x99000000);
            linePaint.setColor(Color.WHITE);
            linePaint.setStyle(Paint.Style.STROKE);
            linePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // Fits the whole picture with its ratio kept and centres it. Example: a 1080 by 1920
            // view and a 640 by 480 bitmap give scale min(1.6875, 4) = 1.6875, imageRect (0, 555,
            // 1080, 1365), a 648-pixel side and frame (216, 636, 864, 1284).
            float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
            float iw = bitmap.getWidth() * scale, ih = bitmap.getHeight() * scale;
            imageRect.set((w - iw) / 2, (h - ih) / 2, (w + iw) / 2, (h + ih) / 2);
            float side = Math.min(iw, ih) * 0.8f;
            frame.set(imageRect.centerX() - side / 2, imageRect.centerY() - side / 2,
                    imageRect.centerX() + side / 2, imageRect.centerY() + side / 2);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawBitmap(bitmap, null, imageRect, null);
            // With the even-odd fill, the area inside the frame is covered twice and becomes a
            // hole, so only the picture outside the frame is darkened.
            Path outside = new Path();
            outside.setFillType(Path.FillType.EVEN_ODD);
            outside.addRect(imageRect, Path.Direction.CW);
            if (circle) {
                outside.addOval(frame, Path.Direction.CW);
            } else {
                outside.addRect(frame, Path.Direction.CW);
            }
            canvas.drawPath(outside, dimPaint);
            if (circle) {
                canvas.drawOval(frame, linePaint);
            } else {
                canvas.drawRect(frame, linePaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getAction()) {
                // Returning true on the down event is what makes the view receive the move events
                // that follow.
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getX() - lastX, dy = event.getY() - lastY;
                    // Keeps the frame inside the picture.
                    dx = Math.max(imageRect.left - frame.left, Math.min(imageRect.right - frame.right, dx));
                    // Each delta is clamped to the room left on either side. Example: with
                    // frame.left at 216 and imageRect.left at 0, a drag of -300 becomes -216, so
                    // the frame stops at the picture's edge.
                    dy = Math.max(imageRect.top - frame.top, Math.min(imageRect.bottom - frame.bottom, dy));
                    frame.offset(dx, dy);
                    lastX = event.getX();
                    lastY = event.getY();
                    invalidate();
                    return true;
            }
            return super.onTouchEvent(event);
        }

        /**
         * The frame in picture pixels; before layout, the centred square of the same 80%.
         */
        Rect getCropRect() {
            int bw = bitmap.getWidth(), bh = bitmap.getHeight();
            if (imageRect.width() <= 0) {
                // Before layout, a 640 by 480 bitmap gives side 384 and Rect(128, 48, 512, 432),
                // the same as the untouched frame after layout. Math.max keeps a tiny picture's
                // side at one pixel or more.
                int side = Math.max(1, (int) (Math.min(bw, bh) * 0.8f));
                return new Rect((bw - side) / 2, (bh - side) / 2, (bw - side) / 2 + side, (bh - side) / 2 + side);
            }
            // One factor converts view pixels to picture pixels on both axes, since the picture
            // keeps its ratio. With the example layout the factor is 640/1080; side is round(648 ×
            // 0.5926) = 384, left is round(216 × 0.5926) = 128 and top is round(81 × 0.5926) = 48,
            // giving Rect(128, 48, 512, 432).
            float scale = bw / imageRect.width();
            int side = Math.max(1, Math.min(Math.min(bw, bh), Math.round(frame.width() * scale)));
            int left = Math.max(0, Math.min(bw - side, Math.round((frame.left - imageRect.left) * scale)));
            // Clamping side to the short edge, and left and top to the bitmap size minus side,
            // stops rounding from pushing the rect past the bitmap.
            int top = Math.max(0, Math.min(bh - side, Math.round((frame.top - imageRect.top) * scale)));
            return new Rect(left, top, left + side, top + side);
        }
    }
}
