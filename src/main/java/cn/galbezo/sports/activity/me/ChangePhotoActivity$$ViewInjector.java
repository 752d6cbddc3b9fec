/*
 * Binds the photo screen's two buttons and its image view to the target's fields and routes each
 * one's clicks through a debouncing listener. The change-photo button calls setHeadPortrait, the
 * save button calls savePhoto and the image calls clickImage. Each view is looked up by id with
 * findRequiredView and cast to its field's type before the listener is attached. reset sets the
 * three fields back to null.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class ChangePhotoActivity$$ViewInjector<T extends cn.galbezo.sports.activity.me.ChangePhotoActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button_change_photo, "field 'buttonChangePhoto' and method 'setHeadPortrait'");
    target.buttonChangePhoto = finder.castView(view, R.id.button_change_photo, "field 'buttonChangePhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Only this handler receives the clicked view; the other two take no arguments.
          target.setHeadPortrait(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'savePhoto'");
    target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.savePhoto();
        }
      });
    view = finder.findRequiredView(source, R.id.imageView_photo, "field 'imageViewPhoto' and method 'clickImage'");
    target.imageViewPhoto = finder.castView(view, R.id.imageView_photo, "field 'imageViewPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.clickImage();
        }
      });
  }

  @Override public void reset(T target) {
    target.buttonChangePhoto = null;
    target.buttonSave = null;
    target.imageViewPhoto = null;
  }
}
