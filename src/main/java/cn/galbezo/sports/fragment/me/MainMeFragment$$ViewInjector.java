/*
 * Binds the fragment's view fields to the views in a layout, and sends taps on its clickable rows
 * to one click handler. inject looks up each id in source through the finder, casts the found view
 * to the field's declared type and stores it on target. For the nine clickable rows, the same
 * found view also gets a debouncing listener that passes the tapped view to
 * target.gotoInfoActivity. reset nulls the same 23 fields that inject assigns, so the fragment's
 * null checks on its views can tell when the layout is gone. Each lookup is required, so a layout
 * that lacks any of these ids makes inject fail with the field's description.
 */
package cn.galbezo.sports.fragment.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

/**
 * The type bound lets this injector serve MainMeFragment or any subclass of it; target receives
 * the fields, and source is whatever the finder searches for the ids.
 */
public class MainMeFragment$$ViewInjector<T extends cn.galbezo.sports.fragment.me.MainMeFragment> implements ButterKnife.Injector<T> {

    /**
     * One local view is reused for every lookup, so each listener is attached to the view that was
     * just cast and stored, and the field and its click handler always refer to the same object.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
        target.imageviewHeadPortrait = finder.castView(view, R.id.imageview_head_portrait, "field 'imageviewHeadPortrait'");
        view = finder.findRequiredView(source, R.id.textview_nickname, "field 'textviewNickname'");
        target.textviewNickname = finder.castView(view, R.id.textview_nickname, "field 'textviewNickname'");
        view = finder.findRequiredView(source, R.id.textview_galbezo_id, "field 'textviewGalbezoId'");
        target.textviewGalbezoId = finder.castView(view, R.id.textview_galbezo_id, "field 'textviewGalbezoId'");
        // The description names both the field and the handler, so an error for a missing id
        // mentions both; the cast on the next line must match the field's declared type in the
        // fragment, or castView fails.
        view = finder.findRequiredView(source, R.id.relativelayout_my_info, "field 'relativelayoutUserInfo' and method 'gotoInfoActivity'");
        target.relativelayoutUserInfo = finder.castView(view, R.id.relativelayout_my_info, "field 'relativelayoutUserInfo'");
        // A debouncing listener drops a repeat tap that comes before the previous click has been
        // released, so a quick double tap starts the target screen once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override public void doClick(
                                            android.view.View p0
                                                                 ) {
                                        target.gotoInfoActivity(p0);
                                    }
                                });
        // Every row forwards the tapped view itself, not its id, and gotoInfoActivity switches on
        // that view's id to choose the screen; all nine rows share the one handler.
        view = finder.findRequiredView(source, R.id.relativelayout_my_collect, "field 'relativelayoutMyCollect' and method 'gotoInfoActivity'");
        target.relativelayoutMyCollect = finder.castView(view, R.id.relativelayout_my_collect, "field 'relativelayoutMyCollect'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override public void doClick(
                                            android.view.View p0
                                                                 ) {
                                        target.gotoInfoActivity(p0);
                                    }
                                });
        view = finder.findRequiredView(source, R.id.relativelayout_my_appreciate, "field 'relativelayoutMyAppreciate' and method 'gotoInfoActivity'");
        target.relativelayoutMyAppreciate = finder.castView(view, R.id.relativelayout_my_appreciate, "field 'relativelayoutMyAppreciate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override public void doClick(
                                            android.view.View p0
                                                                 ) {
                                        target.gotoInfoActivity(p0);
                                    }
                                });
        view = finder.findRequiredView(source, R.id.relativelayout_coach, "field 'relativelayoutCoach' and method 'gotoInfoActivity'");
        target.relativelayoutCoach = finder.castView(view, R.id.relativelayout_coach, "field 'relativelayoutCoach'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override public void doClick(
                                            android.view.View p0
                                                                 ) {
                                        target.gotoInfoActivity(p0);
                                    }
                                });
        // The count text views get no listener; the fragment's refresh code writes numbers into
        // them, and the ids are used as they stand.
        view = finder.findRequiredView(source, R.id.textView_collect_count, "field 'textViewCollect_count'");
        target.textViewCollect_count = finder.castView(view, R.id.textView_collect_count, "field 'textViewCollect_count'");
        view = finder.findRequiredView(source, R.id.textVie_praise_count, "field 'textViewPraiseCount'");
        target.textViewPraiseCount = finder.castView(view, R.id.textVie_praise_count, "field 'textViewPraiseCount'");
        view = finder.findRequiredView(source, R.id.textVie_join_count, "field 'textVieJoinCount'");
        target.textVieJoinCount = finder.castView(view, R.id.textVie_join_count, "field 'textVieJoinCount'");
        view = finder.findRequiredView(source, R.id.relativelayout_my_join, "field 'relativelayoutMyJoin' and method 'gotoInfoActivity'");
        target.relativelayoutMyJoin = finder.castView(view, R.id.relativelayout_my_join, "field 'relativelayoutMyJoin'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override public void doClick(
                                            android.view.View p0
                                                                 ) {
                                        target.gotoInfoActivity(p0);
                                    }
                                });
        view = finder.findRequiredView(source, R.id.textView_coach, "field 'textViewCoach'");
        target.textViewCoach = finder.castView(view, R.id.textView_coach, "field 'textViewCoach'");
        view = finder.findRequiredView(source, R.id.textVie_attention_idea_count, "field 'textVieAttentionIdeaCount'");
        target.textVieAttentionIdeaCount = finder.castView(view, R.id.textVie_attention_idea_count, "field 'textVieAttentionIdeaCount'");
        view = finder.findRequiredView(source, R.id.relativelayout_my_attention_idea, "field 'relativelayoutMyAttentionIdea' and method 'gotoInfoActivity'");
        target.relativelayoutMyAttentionIdea = finder.castView(view, R.id.relativelayout_my_attention_idea, "field 'relativelayoutMyAttentionIdea'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override public void doClick(
                                            android.view.View p0
                                                                 ) {
                                        target.gotoInfoActivity(p0);
                                    }
                                });
        view = finder.findRequiredView(source, R.id.textVie_attention_compete_count, "field 'textVieAttentionCompeteCount'");
        target.textVieAttentionCompeteCount = finder.castView(view, R.id.textVie_attention_compete_count, "field 'textVieAttentionCompeteCount'");
        view = finder.findRequiredView(source, R.id.relativelayout_my_attention_compete, "field 'relativelayoutMyAttentionCompete' and method 'gotoInfoActivity'");
        target.relativelayoutMyAttentionCompete = finder.castView(view, R.id.relativelayout_my_attention_compete, "field 'relativelayoutMyAttentionCompete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override public void doClick(
                                            android.view.View p0
                                                                 ) {
                                        target.gotoInfoActivity(p0);
                                    }
                                });
        // The order count and the order alert that follows are two separate text views; the
        // fragment shows one of them and hides the other, depending on whether any order counts
        // are pending.
        view = finder.findRequiredView(source, R.id.textView_order_count, "field 'textViewOrderCount'");
        target.textViewOrderCount = finder.castView(view, R.id.textView_order_count, "field 'textViewOrderCount'");
        view = finder.findRequiredView(source, R.id.relativelayout_my_order, "field 'relativelayoutMyOrder' and method 'gotoInfoActivity'");
        target.relativelayoutMyOrder = finder.castView(view, R.id.relativelayout_my_order, "field 'relativelayoutMyOrder'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override public void doClick(
                                            android.view.View p0
                                                                 ) {
                                        target.gotoInfoActivity(p0);
                                    }
                                });
        view = finder.findRequiredView(source, R.id.textView_order_count_alert, "field 'textViewOrderCountAlert'");
        target.textViewOrderCountAlert = finder.castView(view, R.id.textView_order_count_alert, "field 'textViewOrderCountAlert'");
        // The withdraw row is clickable like the other rows, but the fragment may hide it,
        // together with withrawLine1 and withrawLine2, and a hidden row gets no taps.
        view = finder.findRequiredView(source, R.id.relativelayout_withdraw, "field 'relativeLayoutWithdraw' and method 'gotoInfoActivity'");
        target.relativeLayoutWithdraw = finder.castView(view, R.id.relativelayout_withdraw, "field 'relativeLayoutWithdraw'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override public void doClick(
                                            android.view.View p0
                                                                 ) {
                                        target.gotoInfoActivity(p0);
                                    }
                                });
        // The coach image and the two withraw lines are display only; the fragment changes the
        // image and toggles the lines' visibility together with the withdraw row.
        view = finder.findRequiredView(source, R.id.imageview_coach, "field 'imageViewCoach'");
        target.imageViewCoach = finder.castView(view, R.id.imageview_coach, "field 'imageViewCoach'");
        view = finder.findRequiredView(source, R.id.withdraw_lin1, "field 'withrawLine1'");
        target.withrawLine1 = finder.castView(view, R.id.withdraw_lin1, "field 'withrawLine1'");
        view = finder.findRequiredView(source, R.id.withdraw_lin2, "field 'withrawLine2'");
        target.withrawLine2 = finder.castView(view, R.id.withdraw_lin2, "field 'withrawLine2'");
    }

    /**
     * Nulling every bound field is what makes a late network callback see textVieJoinCount as null
     * and skip its writes, and what makes setUserVisibleHint skip the refresh while
     * textviewNickname is null.
     */
    @Override public void reset(T target) {
        target.imageviewHeadPortrait = null;
        target.textviewNickname = null;
        target.textviewGalbezoId = null;
        target.relativelayoutUserInfo = null;
        target.relativelayoutMyCollect = null;
        target.relativelayoutMyAppreciate = null;
        target.relativelayoutCoach = null;
        target.textViewCollect_count = null;
        target.textViewPraiseCount = null;
        target.textVieJoinCount = null;
        target.relativelayoutMyJoin = null;
        target.textViewCoach = null;
        target.textVieAttentionIdeaCount = null;
        target.relativelayoutMyAttentionIdea = null;
        target.textVieAttentionCompeteCount = null;
        target.relativelayoutMyAttentionCompete = null;
        target.textViewOrderCount = null;
        target.relativelayoutMyOrder = null;
        target.textViewOrderCountAlert = null;
        target.relativeLayoutWithdraw = null;
        target.imageViewCoach = null;
        target.withrawLine1 = null;
        target.withrawLine2 = null;
    }
}
