/*
 * Binds the seven ShSwitchView fields of the notification settings screen to their layout ids when
 * ButterKnife injects, and sets all seven back to null on reset.
 */
package cn.galbezo.sports.activity.me;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.ShSwitchView;

public class InformActivity$$ViewInjector<T extends InformActivity>
		implements ButterKnife.Injector<T> {

	@Override
	public void reset(T target) {
		// Reset clears every injected switch, so the activity no longer holds references to the
		// views.
		target.switchShieldAll = null;

		target.switchFriendTrends = null;
		target.switchCommented = null;
		target.switchPrised = null;
		target.switchInvited = null;
		target.switchNewFans = null;
		target.switchNewInfo = null;

	}

	@Override
	public void inject(ButterKnife.Finder finder, T target, Object source) {
		// One local view is reused for every lookup: each step finds the required view by id in
		// the source, then casts it to ShSwitchView and passes the field name for use in error
		// messages.
		View view;

		view = (View) finder.findRequiredView(source, R.id.switch_shield_all,
				"field 'switchShieldAll'");
		target.switchShieldAll = (ShSwitchView) finder.castView(view,
				R.id.switch_shield_all, "field 'switchShieldAll'");

		view = (View) finder.findRequiredView(source,
				R.id.switch_friend_trends, "field 'switchFriendTrends'");
		target.switchFriendTrends = (ShSwitchView) finder.castView(view,
				R.id.switch_friend_trends, "field 'switchFriendTrends'");

		view = (View) finder.findRequiredView(source, R.id.switch_commented,
				"field 'switchCommented'");
		target.switchCommented = (ShSwitchView) finder.castView(view,
				R.id.switch_commented, "field 'switchCommented'");

		view = (View) finder.findRequiredView(source, R.id.switch_prised,
				"field 'switchPrised'");
		target.switchPrised = (ShSwitchView) finder.castView(view,
				R.id.switch_prised, "field 'switchPrised'");

		view = (View) finder.findRequiredView(source, R.id.switch_invited,
				"field 'switchInvited'");
		target.switchInvited = (ShSwitchView) finder.castView(view,
				R.id.switch_invited, "field 'switchInvited'");

		view = (View) finder.findRequiredView(source, R.id.switch_new_fans,
				"field 'switchNewFans'");
		target.switchNewFans = (ShSwitchView) finder.castView(view,
				R.id.switch_new_fans, "field 'switchNewFans'");

		view = (View) finder.findRequiredView(source, R.id.switch_new_info,
				"field 'switchNewInfo'");
		target.switchNewInfo = (ShSwitchView) finder.castView(view,
				R.id.switch_new_info, "field 'switchNewInfo'");

	}
}
