/*
 * Binds the views of the competition detail screen to the fields of a CompeteDetailActivity, or a
 * subclass, and wires two click handlers, as ButterKnife expects of an Injector. inject does one
 * lookup and one cast per field against the given source, so every listed id must exist in the
 * inflated layout. reset later clears the same fields so the activity no longer holds the views.
 * Both click bindings go through DebouncingOnClickListener and call straight back into
 * package-private methods of the activity.
 */
package cn.galbezo.sports.activity.join_compete;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.MySelfListView;

import com.emojicon.emoji.EmojiconTextView;
import com.newsstand.MyScrollView;

/**
 * Generic over T so the same injector serves subclasses of the activity. It sits in the activity's
 * package because the fields it assigns are package-private there.
 */
public class CompeteDetailActivity$$ViewInjector<T extends CompeteDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * The finder hides where views are searched, whether in an activity, a view or a dialog. Each
     * quoted description string is used only in the error raised when a lookup or cast fails.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; each pair of lines overwrites it before use.
        View view;
        // findRequiredView throws an error naming the field instead of returning null. If a layout
        // change drops an id, inject fails here, and every field after the failing one is left
        // unassigned.
        view = finder.findRequiredView(source, R.id.imageview_compete_pic, "field 'imageviewCompetePic'");
        // castView casts to the declared field type, here ImageView. If the layout changes the
        // widget class under this id, the cast fails with an error that quotes the same
        // description.
        target.imageviewCompetePic = finder.castView(view, R.id.imageview_compete_pic, "field 'imageviewCompetePic'");
        view = finder.findRequiredView(source, R.id.textview_compete_title, "field 'textviewCompeteTitle'");
        target.textviewCompeteTitle = finder.castView(view, R.id.textview_compete_title, "field 'textviewCompeteTitle'");
        view = finder.findRequiredView(source, R.id.textview_compete_time, "field 'textviewCompeteTime'");
        target.textviewCompeteTime = finder.castView(view, R.id.textview_compete_time, "field 'textviewCompeteTime'");
        view = finder.findRequiredView(source, R.id.textview_member_man, "field 'textviewMemberMan'");
        target.textviewMemberMan = finder.castView(view, R.id.textview_member_man, "field 'textviewMemberMan'");
        view = finder.findRequiredView(source, R.id.textview_member_weman, "field 'textviewMemberWeman'");
        target.textviewMemberWeman = finder.castView(view, R.id.textview_member_weman, "field 'textviewMemberWeman'");
        view = finder.findRequiredView(source, R.id.textview_describe, "field 'textviewDescribe'");
        target.textviewDescribe = finder.castView(view, R.id.textview_describe, "field 'textviewDescribe'");
        // The description names both the field and the method because this view is stored and also
        // given a click listener.
        view = finder.findRequiredView(source, R.id.linearlayout_show_all_describe, "field 'linearlayoutShowAllDescribe' and method 'showAllDescribe'");
        target.linearlayoutShowAllDescribe = finder.castView(view, R.id.linearlayout_show_all_describe, "field 'linearlayoutShowAllDescribe'");
        // The debouncing listener drops a click that arrives before the main thread has handled
        // the previous debounced click. This keeps a fast double tap from toggling the description
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // target is final so the anonymous listener can call back into it. The clicked
                // view passed in is not used.
                target.showAllDescribe();
            }
        });
        view = finder.findRequiredView(source, R.id.textview_show_all_describe, "field 'textviewShowAllDescribe'");
        target.textviewShowAllDescribe = finder.castView(view, R.id.textview_show_all_describe, "field 'textviewShowAllDescribe'");
        view = finder.findRequiredView(source, R.id.imageview_show_all_describe, "field 'imageviewShowAllDescribe'");
        target.imageviewShowAllDescribe = finder.castView(view, R.id.imageview_show_all_describe, "field 'imageviewShowAllDescribe'");
        view = finder.findRequiredView(source, R.id.imageview_user_head, "field 'imageviewUserHead'");
        target.imageviewUserHead = finder.castView(view, R.id.imageview_user_head, "field 'imageviewUserHead'");
        view = finder.findRequiredView(source, R.id.textview_nickname, "field 'textviewNickname'");
        target.textviewNickname = finder.castView(view, R.id.textview_nickname, "field 'textviewNickname'");
        view = finder.findRequiredView(source, R.id.linearlayout_user_info, "field 'linearlayoutUserInfo'");
        target.linearlayoutUserInfo = finder.castView(view, R.id.linearlayout_user_info, "field 'linearlayoutUserInfo'");
        view = finder.findRequiredView(source, R.id.textview_people_num, "field 'textviewPeopleNum'");
        target.textviewPeopleNum = finder.castView(view, R.id.textview_people_num, "field 'textviewPeopleNum'");
        view = finder.findRequiredView(source, R.id.linearlayout_member_info, "field 'linearlayoutMemberInfo'");
        target.linearlayoutMemberInfo = finder.castView(view, R.id.linearlayout_member_info, "field 'linearlayoutMemberInfo'");
        // The lookup returns a plain View, and castView narrows it to the custom MySelfListView
        // that the activity's field declares.
        view = finder.findRequiredView(source, R.id.listView_member, "field 'listViewMember'");
        target.listViewMember = finder.castView(view, R.id.listView_member, "field 'listViewMember'");
        view = finder.findRequiredView(source, R.id.textview_add_compete, "field 'textviewAddCompete'");
        target.textviewAddCompete = finder.castView(view, R.id.textview_add_compete, "field 'textviewAddCompete'");
        view = finder.findRequiredView(source, R.id.imageView_status, "field 'imageViewStatus'");
        target.imageViewStatus = finder.castView(view, R.id.imageView_status, "field 'imageViewStatus'");
        // This is the second view that gets both a field and a listener. showAddress reads the
        // loaded appointment when it runs.
        view = finder.findRequiredView(source, R.id.linearlayout_address, "field 'linearlayoutAddress' and method 'showAddress'");
        target.linearlayoutAddress = finder.castView(view, R.id.linearlayout_address, "field 'linearlayoutAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // Same debounce as the description toggle. A double tap opens the map screen only
                // once.
                target.showAddress();
            }
        });
        view = finder.findRequiredView(source, R.id.textview_address, "field 'textviewAddress'");
        target.textviewAddress = finder.castView(view, R.id.textview_address, "field 'textviewAddress'");
        // Cast to MyScrollView. The activity scrolls it to the top right after the layout is set.
        view = finder.findRequiredView(source, R.id.scrollview_content, "field 'scrollviewContent'");
        target.scrollviewContent = finder.castView(view, R.id.scrollview_content, "field 'scrollviewContent'");
        view = finder.findRequiredView(source, R.id.imageView_center_line, "field 'imageViewCenterLine'");
        target.imageViewCenterLine = finder.castView(view, R.id.imageView_center_line, "field 'imageViewCenterLine'");
        view = finder.findRequiredView(source, R.id.imageView_apply, "field 'imageViewApply'");
        target.imageViewApply = finder.castView(view, R.id.imageView_apply, "field 'imageViewApply'");
        view = finder.findRequiredView(source, R.id.textview_people_total_num, "field 'textviewPeopleTotalNum'");
        target.textviewPeopleTotalNum = finder.castView(view, R.id.textview_people_total_num, "field 'textviewPeopleTotalNum'");
        view = finder.findRequiredView(source, R.id.textview_venue_name, "field 'textviewVenueName'");
        target.textviewVenueName = finder.castView(view, R.id.textview_venue_name, "field 'textviewVenueName'");
        view = finder.findRequiredView(source, R.id.textview_venue_cost, "field 'textviewVenueCost'");
        target.textviewVenueCost = finder.castView(view, R.id.textview_venue_cost, "field 'textviewVenueCost'");
        view = finder.findRequiredView(source, R.id.linearlayout_action_images, "field 'linearlayoutActionImages'");
        target.linearlayoutActionImages = finder.castView(view, R.id.linearlayout_action_images, "field 'linearlayoutActionImages'");
        view = finder.findRequiredView(source, R.id.imageview_compete_status, "field 'imageviewCompeteStatus'");
        target.imageviewCompeteStatus = finder.castView(view, R.id.imageview_compete_status, "field 'imageviewCompeteStatus'");
        view = finder.findRequiredView(source, R.id.relativelayout_left, "field 'relativelayoutLeft'");
        target.relativelayoutLeft = finder.castView(view, R.id.relativelayout_left, "field 'relativelayoutLeft'");
        view = finder.findRequiredView(source, R.id.relativelayout_right, "field 'relativelayoutRight'");
        target.relativelayoutRight = finder.castView(view, R.id.relativelayout_right, "field 'relativelayoutRight'");
        view = finder.findRequiredView(source, R.id.linearlayout_button_group, "field 'linearlayoutButtonGroup'");
        target.linearlayoutButtonGroup = finder.castView(view, R.id.linearlayout_button_group, "field 'linearlayoutButtonGroup'");
        view = finder.findRequiredView(source, R.id.imageview_left_icon, "field 'imageviewLeftIcon'");
        target.imageviewLeftIcon = finder.castView(view, R.id.imageview_left_icon, "field 'imageviewLeftIcon'");
        // Last binding. The fields are assigned in the order listed, so a missing id earlier in
        // the list leaves this one null as well.
        view = finder.findRequiredView(source, R.id.textview_left_lable, "field 'textviewLeftLable'");
        target.textviewLeftLable = finder.castView(view, R.id.textview_left_lable, "field 'textviewLeftLable'");
    }

    /**
     * Nulls exactly the 32 fields that inject assigns. The click listeners set in inject stay on
     * their views; only the activity's references are cleared.
     */
    @Override public void reset(T target) {
        target.imageviewCompetePic = null;
        target.textviewCompeteTitle = null;
        target.textviewCompeteTime = null;
        target.textviewMemberMan = null;
        target.textviewMemberWeman = null;
        target.textviewDescribe = null;
        target.linearlayoutShowAllDescribe = null;
        target.textviewShowAllDescribe = null;
        target.imageviewShowAllDescribe = null;
        target.imageviewUserHead = null;
        target.textviewNickname = null;
        target.linearlayoutUserInfo = null;
        target.textviewPeopleNum = null;
        target.linearlayoutMemberInfo = null;
        target.listViewMember = null;
        target.textviewAddCompete = null;
        target.imageViewStatus = null;
        target.linearlayoutAddress = null;
        target.textviewAddress = null;
        target.scrollviewContent = null;
        target.imageViewCenterLine = null;
        target.imageViewApply = null;
        target.textviewPeopleTotalNum = null;
        target.textviewVenueName = null;
        target.textviewVenueCost = null;
        target.linearlayoutActionImages = null;
        target.imageviewCompeteStatus = null;
        target.relativelayoutLeft = null;
        target.relativelayoutRight = null;
        target.linearlayoutButtonGroup = null;
        target.imageviewLeftIcon = null;
        target.textviewLeftLable = null;
    }
}
