/*
 * Binds the picture viewer's pager and its two page-count labels into the activity's fields, and
 * wires the download icon's click to downloadFile. The download icon is not stored in a field, so
 * reset clears only the three bound fields.
 */
package cn.galbezo.sports.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class PictureDisplayNewActivity$$ViewInjector<T extends PictureDisplayNewActivity> implements ButterKnife.Injector<T> {

    /**
     * Runs from ButterKnife.inject(this) in onCreate, after setContentView, so every id is looked
     * up in the activity's own layout.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageview_pager, "field 'imageviewPager'");
        target.imageviewPager = finder.castView(view, R.id.imageview_pager, "field 'imageviewPager'");
        view = finder.findRequiredView(source, R.id.textView_page_index, "field 'textViewPageIndex'");
        target.textViewPageIndex = finder.castView(view, R.id.textView_page_index, "field 'textViewPageIndex'");
        view = finder.findRequiredView(source, R.id.textView_page_size, "field 'textViewPageSize'");
        target.textViewPageSize = finder.castView(view, R.id.textView_page_size, "field 'textViewPageSize'");
        // The icon is still required: a missing id fails injection with this description.
        view = finder.findRequiredView(source, R.id.imageview_download_img, "method 'downloadFile'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.downloadFile();
            }
        });
    }

    @Override public void reset(T target) {
        target.imageviewPager = null;
        target.textViewPageIndex = null;
        target.textViewPageSize = null;
    }
}
