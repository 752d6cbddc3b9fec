/*
 * Binds the name field, the account field and the confirm button of BindAliPayActivity to its
 * fields, and sends confirm clicks through a DebouncingOnClickListener to confirmInfo. reset nulls
 * the three fields but leaves the listener on the button.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class BindAliPayActivity$$ViewInjector<T extends BindAliPayActivity> implements
		ButterKnife.Injector<T> {

	@Override
	public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
		View view;
		// If the id is absent from the source, lookup fails with the quoted description, which
		// names the field and, for the confirm button, the bound method too.
		view = finder.findRequiredView(source, R.id.editText_name,
				"field 'editTextName'");
		view = finder.castView(view, R.id.editText_name, "field 'editTextName'");
		target.editTextName = (EditText) view;

		view = finder.findRequiredView(source, R.id.editText_account,
				"field 'editTextAccount'");
		view = finder.castView(view, R.id.editText_account,
				"field 'editTextAccount'");
		target.editTextAccount = (EditText) view;

		view = finder.findRequiredView(source, R.id.textView_confirm,
				"field 'textViewConfirm' and method 'confirmInfo'");
		view = finder.castView(view, R.id.textView_confirm, "field 'textViewConfirm'");
		target.textViewConfirm = (TextView) view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View p0) {
				target.confirmInfo();
			}
		});
	}

	@Override
	public void reset(final T target) {
		target.editTextName = null;
		target.editTextAccount = null;
		target.textViewConfirm = null;

	}
}
