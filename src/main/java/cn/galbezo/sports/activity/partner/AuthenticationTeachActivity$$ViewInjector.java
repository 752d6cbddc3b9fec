/*
 * Binds the views of the authentication layout to the fields of AuthenticationTeachActivity and
 * wires two of them to click methods, following ButterKnife's Injector contract. inject finds each
 * view by id through the Finder, casts it to the field's type and stores it on the target. The
 * photo area and the close icon also get listeners that call addPhoto and deleteImg. reset later
 * nulls the same ten fields.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class AuthenticationTeachActivity$$ViewInjector<T extends AuthenticationTeachActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
		View view;
		// findRequiredView fails when the id is absent from the source, and the quoted text names
		// the field, plus the method where one is bound, in ButterKnife's error.
		view = finder.findRequiredView(source, R.id.imageView_add_1,
				"field 'imageViewAdd1'");
		// castView checks that the found view fits the field's type, reusing the same description
		// for its error, before the plain cast below.
		view = finder.castView(view, R.id.imageView_add_1, "field 'imageViewAdd1'");
		target.imageViewAdd1 = (ImageView) view;

		view = finder.findRequiredView(source, R.id.imageView_front,
				"field 'imageViewFront'");
		view = finder.castView(view, R.id.imageView_front,
				"field 'imageViewFront'");
		target.imageViewFront = (ImageView) view;

		view = finder.findRequiredView(source, R.id.textView_explain,
				"field 'textViewExplain'");
		view = finder.castView(view, R.id.textView_explain, "field 'textViewExplain'");
		target.textViewExplain = (TextView) view;

		view = finder.findRequiredView(source, R.id.textView_1, "field 'textView1'");
		view = finder.castView(view, R.id.textView_1, "field 'textView1'");
		target.textView1 = (TextView) view;

		view = finder.findRequiredView(source, R.id.textView36, "field 'textView36'");
		view = finder.castView(view, R.id.textView36, "field 'textView36'");
		target.textView36 = (TextView) view;

		view = finder.findRequiredView(source, R.id.imageView_example,
				"field 'imageViewExample'");
		view = finder.castView(view, R.id.imageView_example, "field 'imageViewExample'");
		target.imageViewExample = (ImageView) view;

		view = finder.findRequiredView(source, R.id.linearlayout_front,
				"field 'linearlayoutFront' and method 'addPhoto'");
		view = finder.castView(view, R.id.linearlayout_front,
				"field 'linearlayoutFront'");
		target.linearlayoutFront = (FrameLayout) view;
		// DebouncingOnClickListener is ButterKnife's wrapper that drops a click arriving while an
		// earlier one is still being handled, so a double tap opens the picker or viewer only
		// once.
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.addPhoto();
			}
		});

		view = finder.findRequiredView(source, R.id.imageView_close,
				"field 'imageViewClose' and method 'deleteImg'");
		view = finder.castView(view, R.id.imageView_close, "field 'imageViewClose'");
		target.imageViewClose = (ImageView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.deleteImg();
			}
		});

		view = finder.findRequiredView(source, R.id.textView_add_1, "field 'textViewAdd1'");
		view = finder.castView(view, R.id.textView_add_1, "field 'textViewAdd1'");
		target.textViewAdd1 = (TextView) view;

		view = finder.findRequiredView(source, R.id.textView_close, "field 'textViewClose'");
		view = finder.castView(view, R.id.textView_close, "field 'textViewClose'");
		target.textViewClose = (TextView) view;
	}

	@Override
	public void reset(final T target) {
		target.imageViewAdd1 = null;
		target.imageViewFront = null;
		target.textViewExplain = null;
		target.textView1 = null;
		target.textView36 = null;
		target.imageViewExample = null;
		target.linearlayoutFront = null;
		target.imageViewClose = null;
		target.textViewAdd1 = null;
		target.textViewClose = null;

	}
}
