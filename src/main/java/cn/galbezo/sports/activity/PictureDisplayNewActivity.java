/*
 * A full-screen, swipeable viewer for image URLs passed as a string-array extra, opening at the
 * entry that matches a second extra. ImagePagerAdapter inflates one page per image, loads it with
 * Glide while a spinner shows, and records the page on screen through setPrimaryItem. downloadFile
 * reads that page back and hands its image view to SaveImgRunnable. The runnable renders the view
 * to a bitmap on a worker thread, saves it and posts a completion toast. Tapping an image closes
 * the screen.
 */
package cn.galbezo.sports.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
import cn.galbezo.sports.util.FileHelper;
import cn.galbezo.sports.util.PictureCompressHelper;
import cn.galbezo.sports.util.ToastUtil;
import cn.galbezo.sportslibrary.view.ProgressView;
import cn.galbezo.sportslibrary.view.pinchimage.PinchImageView;
import cn.galbezo.sportslibrary.view.pinchimage.PinchImageViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

import java.lang.ref.WeakReference;
import java.util.Date;

public class PictureDisplayNewActivity extends SportsBaseActivity {

    @InjectView(R.id.imageview_pager)
    PinchImageViewPager imageviewPager;
    @InjectView(R.id.textView_page_index)
    TextView textViewPageIndex;
    @InjectView(R.id.textView_page_size)
    TextView textViewPageSize;
    public static final String PICTURE_ARRAY = "picture_array";
    public static final String PICTURE_CHECK = "picture_check";
    private String[] mImages;
    private String imageCheck;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_display_new);
        // Must follow setContentView, since the views are looked up in the layout just set.
        ButterKnife.inject(this);
        mImages = getIntent().getStringArrayExtra(PICTURE_ARRAY);
        imageCheck = getIntentStringValue(PICTURE_CHECK);
        if (mImages != null) {
            //查找选中图片的位置，未找到时为第一张
            int i = mImages.length - 1;
            for (; i > 0; i--) {
                if (imageCheck.equalsIgnoreCase(mImages[i])) {
                    break;
                }
            }
            // The labels are 1-based, while pager positions are 0-based.
            textViewPageIndex.setText(String.valueOf(i + 1));
            textViewPageSize.setText(String.valueOf(mImages.length));
            ImagePagerAdapter pagerAdapter = new ImagePagerAdapter(this, mImages);
            imageviewPager.setAdapter(pagerAdapter);
            imageviewPager.setCurrentItem(i);
            imageviewPager.setOffscreenPageLimit(0);
            imageviewPager.setOnPageChangeListener(new PinchImageViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    textViewPageIndex.setText(String.valueOf(position + 1));
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
    }

    @OnClick(R.id.imageview_download_img)
    public void downloadFile() {
        // The adapter is null when the picture-array extra was missing, because onCreate then
        // never sets one.
        ImagePagerAdapter adapter = (ImagePagerAdapter) imageviewPager.getAdapter();
        if (adapter == null) {
            return;
        }
        // getPrimaryItem stays null until the pager first calls setPrimaryItem.
        View view = adapter.getPrimaryItem();
        if (view != null) {
            new Thread(new SaveImgRunnable((PinchImageView) view.findViewById(R.id.imageview_pic))).start();
        }
    }


    /**
     * Holds the view weakly, so a pending save does not keep a closed screen's view alive. If the
     * view is collected before run, nothing is saved and no toast appears.
     */
    static class SaveImgRunnable implements Runnable {
        WeakReference<PinchImageView> weakReference;

        /**
         * A no-argument Handler binds to the constructing thread's looper. That is the main thread
         * here, because downloadFile runs from a click, so the toast shows on the UI thread and
         * not the worker.
         */
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                ToastUtil.getInstance().showShort("保存完成");
            }
        };

        SaveImgRunnable(PinchImageView pinchImageView) {
            weakReference = new WeakReference<>(pinchImageView);
        }

        @Override
        public void run() {
            if (weakReference.get() != null) {
                // Builds a name of the form sportsapp_<current milliseconds>.jpg, which FileHelper
                // saves under the "sportsapp" directory name.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append("sportsapp");
                stringBuffer.append("_");
                stringBuffer.append(new Date().getTime());
                stringBuffer.append(".jpg");
                PinchImageView imageView = weakReference.get();
                // Captures the view at its current on-screen width and height.
                Bitmap drawingCache = PictureCompressHelper.convertViewToBitmap(imageView, imageView.getWidth(), imageView.getHeight());
                FileHelper.saveBitmap(drawingCache, "sportsapp", stringBuffer.toString());
                // The message's what value is not read; any message triggers the toast.
                handler.sendEmptyMessage(1);
            }
        }
    }


    /**
     * Keeps the activity only weakly; pages are built only while the activity can still be
     * reached.
     */
    static class ImagePagerAdapter extends PagerAdapter {
        private WeakReference<PictureDisplayNewActivity> activityWeakReference;
        private String[] mImages;
        private View currentView;


        public ImagePagerAdapter(PictureDisplayNewActivity activity, String[] mImages) {
            this.mImages = mImages;
            activityWeakReference = new WeakReference<>(activity);
        }

        @Override
        public int getCount() {
            return mImages.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Each page's key object is the page view itself, as returned by instantiateItem.
            return view == o;
        }

        /**
         * Inflates a page, starts its spinner and loads the URL at position through Glide. The
         * spinner is stopped and hidden once the drawable is ready, and the page is added to the
         * container before it is returned.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            if (activityWeakReference.get() != null) {
                view = View.inflate(activityWeakReference.get(), R.layout.item_picture_display_new, null);
                final ProgressView progressView = (ProgressView) view.findViewById(R.id.imageview_loading);
                PinchImageView imageView = (PinchImageView) view.findViewById(R.id.imageview_pic);
                progressView.start();
                progressView.setVisibility(View.VISIBLE);
                imageView.reset();
                Glide.with(activityWeakReference.get()).load(mImages[position]).crossFade().into(new GlideDrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                        super.onResourceReady(drawable, anim);
                        progressView.stop();
                        progressView.setVisibility(View.GONE);
                    }
                });

                container.addView(view);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activityWeakReference.get().finish();
                    }
                });
            }

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view when the pager no longer keeps that position.
            View view = (View) object;
            container.removeView(view);
        }

        /**
         * The pager calls this for the page currently shown. The page is recorded for
         * downloadFile, and its PinchImageView is handed to the pager as the view that receives
         * pinch gestures.
         */
        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            currentView = (View) object;
            PinchImageView piv = (PinchImageView) currentView.findViewById(R.id.imageview_pic);
            activityWeakReference.get().imageviewPager.setMainPinchImageView(piv);
        }

        public View getPrimaryItem() {
            return currentView;
        }
    }

    @Override
    public Toolbar setTitleBar() {
        return null;
    }
}
