/*
 * Binds the three LinearLayout rows of the privacy screen and sends their clicks to the activity's
 * doClick. For each id, inject looks up the required view, casts it into the matching field, then
 * sets a click listener on that same view. reset only nulls the fields; the listeners stay on the
 * views.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

public class SafePrivacyActivtiy$$ViewInjector<T extends SafePrivacyActivtiy>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description names both the field and the method, so a missing view reports both.
        view = finder.findRequiredView(source, R.id.linearLayout_changePwd, "field 'linearLayoutChangePwd' and method 'doClick'");
        target.linearLayoutChangePwd = (LinearLayout) finder.castView(view, R.id.linearLayout_changePwd, "field 'linearLayoutChangePwd'");
        // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before forwarding the
        // view to doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                // target is final so that each anonymous listener can capture it.
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearLayout_bing_phone, "field 'linearLayoutBingPhone' and method 'doClick'");
        target.linearLayoutBingPhone = (LinearLayout) finder.castView(view, R.id.linearLayout_bing_phone, "field 'linearLayoutBingPhone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.doClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.linearLayout_black_people, "field 'linearLayoutBlackPeople' and method 'doClick'");
        target.linearLayoutBlackPeople = (LinearLayout) finder.castView(view, R.id.linearLayout_black_people, "field 'linearLayoutBlackPeople'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0) {
                target.doClick(p0);
            }
        });
    }

    @Override
    public void reset(T target) {
        target.linearLayoutChangePwd = null;
        target.linearLayoutBingPhone = null;
        target.linearLayoutBlackPeople = null;
    }
}
