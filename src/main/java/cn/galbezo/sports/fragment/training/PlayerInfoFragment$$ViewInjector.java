/*
 * Binds the views of a PlayerInfoFragment layout to the fragment's fields and attaches three click
 * handlers, in the generated ButterKnife injector form. inject looks up each view in source by
 * resource id, casts it to the field's type and stores it on target. reset nulls the same set of
 * fields. The fragment calls ButterKnife.inject in onCreateView and ButterKnife.reset in
 * onDestroyView, so the fields are non-null only between those two calls.
 */
package cn.galbezo.sports.fragment.training;

import android.view.View;
import android.widget.EditText;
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
import com.pulltorefresh.lib.PullableRecyclerView;

/**
 * ButterKnife finds this class from the fragment's class name plus the $$ViewInjector suffix. The
 * bound type T can be PlayerInfoFragment or a subclass. The fields are written directly, so they
 * must not be private in the fragment.
 */
public class PlayerInfoFragment$$ViewInjector<T extends PlayerInfoFragment> implements ButterKnife.Injector<T> {
  /**
   * Every lookup is required: findRequiredView throws if the id is not in source, and castView
   * throws if the view is not of the field's type. The quoted description names the field in that
   * error. The lookups run in a fixed order and stop at the first failure, so fields bound earlier
   * stay set and later ones keep their old values. target is final so the anonymous listeners
   * below can capture it.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The three click bindings depend on it still holding
    // the view just found when setOnClickListener runs.
    View view;
    view = finder.findRequiredView(source, R.id.textView_id, "field 'textViewId'");
    target.textViewId = finder.castView(view, R.id.textView_id, "field 'textViewId'");
    view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.relativeLayout_name, "field 'relativeLayoutName'");
    target.relativeLayoutName = finder.castView(view, R.id.relativeLayout_name, "field 'relativeLayoutName'");
    view = finder.findRequiredView(source, R.id.textView_sex, "field 'textViewSex'");
    target.textViewSex = finder.castView(view, R.id.textView_sex, "field 'textViewSex'");
    view = finder.findRequiredView(source, R.id.relativeLayout_sex, "field 'relativeLayoutSex'");
    target.relativeLayoutSex = finder.castView(view, R.id.relativeLayout_sex, "field 'relativeLayoutSex'");
    view = finder.findRequiredView(source, R.id.textView_age, "field 'textViewAge'");
    target.textViewAge = finder.castView(view, R.id.textView_age, "field 'textViewAge'");
    view = finder.findRequiredView(source, R.id.linearlayout_content, "field 'linearlayoutContent'");
    target.linearlayoutContent = finder.castView(view, R.id.linearlayout_content, "field 'linearlayoutContent'");
    view = finder.findRequiredView(source, R.id.textView_location, "field 'textViewLocation'");
    target.textViewLocation = finder.castView(view, R.id.textView_location, "field 'textViewLocation'");
    view = finder.findRequiredView(source, R.id.relativeLayout_location, "field 'relativeLayoutLocation'");
    target.relativeLayoutLocation = finder.castView(view, R.id.relativeLayout_location, "field 'relativeLayoutLocation'");
    view = finder.findRequiredView(source, R.id.linearlayout_loveball, "field 'linearLayoutLoveball'");
    target.linearLayoutLoveball = finder.castView(view, R.id.linearlayout_loveball, "field 'linearLayoutLoveball'");
    view = finder.findRequiredView(source, R.id.listView_comm, "field 'listViewComm'");
    target.listViewComm = finder.castView(view, R.id.listView_comm, "field 'listViewComm'");
    view = finder.findRequiredView(source, R.id.relativelayout_station, "field 'relativelayoutStation'");
    target.relativelayoutStation = finder.castView(view, R.id.relativelayout_station, "field 'relativelayoutStation'");
    // The description names both the field and the doClick method, so a failed lookup reports that
    // the click binding is missing as well.
    view = finder.findRequiredView(source, R.id.linearlayout_station, "field 'linearlayoutStation' and method 'doClick'");
    target.linearlayoutStation = finder.castView(view, R.id.linearlayout_station, "field 'linearlayoutStation'");
    // The listener goes on the same view that was just cast into the field.
    // DebouncingOnClickListener ignores a click while the re-enable posted by an earlier click has
    // not yet run, and that flag is shared by every such listener.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // The fragment's doClick branches on the view's id, which is how the station row and the
          // player address row can share one handler.
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.relativelayout_player_address, "field 'relativelayoutPlayerAddress'");
    target.relativelayoutPlayerAddress = finder.castView(view, R.id.relativelayout_player_address, "field 'relativelayoutPlayerAddress'");
    // The handler is the same doClick as the station row's, and the fragment tells the two apart
    // only by p0's id.
    view = finder.findRequiredView(source, R.id.linearlayout_player_address, "field 'linearlayoutPlayerAddress' and method 'doClick'");
    target.linearlayoutPlayerAddress = finder.castView(view, R.id.linearlayout_player_address, "field 'linearlayoutPlayerAddress'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.doClick(p0);
        }
      });
    // This binding pairs textViewEditInfo with the fragment's editInfo method rather than doClick.
    view = finder.findRequiredView(source, R.id.textView_edit_info, "field 'textViewEditInfo' and method 'editInfo'");
    target.textViewEditInfo = finder.castView(view, R.id.textView_edit_info, "field 'textViewEditInfo'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          // editInfo takes no argument, so the clicked view p0 is dropped here.
          target.editInfo();
        }
      });
    // The fragment registers itself as this scroll view's scroll and scroll-bottom listener right
    // after injection, so the listeners follow the view bound here.
    view = finder.findRequiredView(source, R.id.scrollview_content, "field 'scrollviewContent'");
    target.scrollviewContent = finder.castView(view, R.id.scrollview_content, "field 'scrollviewContent'");
    view = finder.findRequiredView(source, R.id.pullableRecylerView, "field 'pullableRecylerView'");
    target.pullableRecylerView = finder.castView(view, R.id.pullableRecylerView, "field 'pullableRecylerView'");
    view = finder.findRequiredView(source, R.id.textView_edit_experience, "field 'textViewEditExperience'");
    target.textViewEditExperience = finder.castView(view, R.id.textView_edit_experience, "field 'textViewEditExperience'");
    view = finder.findRequiredView(source, R.id.textView_teach_years, "field 'textViewTeachYears'");
    target.textViewTeachYears = finder.castView(view, R.id.textView_teach_years, "field 'textViewTeachYears'");
    view = finder.findRequiredView(source, R.id.relativeLayout_teach_years, "field 'relativeLayoutTeachYears'");
    target.relativeLayoutTeachYears = finder.castView(view, R.id.relativeLayout_teach_years, "field 'relativeLayoutTeachYears'");
    view = finder.findRequiredView(source, R.id.textView_teach_level, "field 'textViewTeachLevel'");
    target.textViewTeachLevel = finder.castView(view, R.id.textView_teach_level, "field 'textViewTeachLevel'");
    view = finder.findRequiredView(source, R.id.relativeLayout_teach_level, "field 'relativeLayoutTeachLevel'");
    target.relativeLayoutTeachLevel = finder.castView(view, R.id.relativeLayout_teach_level, "field 'relativeLayoutTeachLevel'");
    view = finder.findRequiredView(source, R.id.textView_height_weight, "field 'textViewHeightWeight'");
    target.textViewHeightWeight = finder.castView(view, R.id.textView_height_weight, "field 'textViewHeightWeight'");
    view = finder.findRequiredView(source, R.id.relativeLayout_height_weight, "field 'relativeLayoutHeightWeight'");
    target.relativeLayoutHeightWeight = finder.castView(view, R.id.relativeLayout_height_weight, "field 'relativeLayoutHeightWeight'");
    // The fragment binds this as an EditText but disables it after filling it with the profile
    // text.
    view = finder.findRequiredView(source, R.id.editText_experience, "field 'editTextExperience'");
    target.editTextExperience = finder.castView(view, R.id.editText_experience, "field 'editTextExperience'");
    view = finder.findRequiredView(source, R.id.textView_control, "field 'textViewControl'");
    target.textViewControl = finder.castView(view, R.id.textView_control, "field 'textViewControl'");
    view = finder.findRequiredView(source, R.id.textView_comment_count, "field 'textViewCommentCount'");
    target.textViewCommentCount = finder.castView(view, R.id.textView_comment_count, "field 'textViewCommentCount'");
    view = finder.findRequiredView(source, R.id.relativelayout_comment, "field 'relativelayoutComment'");
    target.relativelayoutComment = finder.castView(view, R.id.relativelayout_comment, "field 'relativelayoutComment'");
    view = finder.findRequiredView(source, R.id.textView_station, "field 'textViewStation'");
    target.textViewStation = finder.castView(view, R.id.textView_station, "field 'textViewStation'");
    view = finder.findRequiredView(source, R.id.textView_date, "field 'textViewDate'");
    target.textViewDate = finder.castView(view, R.id.textView_date, "field 'textViewDate'");
    view = finder.findRequiredView(source, R.id.imageView_private_equipment, "field 'imageViewPrivateEquipment'");
    target.imageViewPrivateEquipment = finder.castView(view, R.id.imageView_private_equipment, "field 'imageViewPrivateEquipment'");
    // The id imageView_provide_place goes to the field imageViewprivatePlace. The pairing comes
    // from the id in the field's @InjectView annotation, not from matching names.
    view = finder.findRequiredView(source, R.id.imageView_provide_place, "field 'imageViewprivatePlace'");
    target.imageViewprivatePlace = finder.castView(view, R.id.imageView_provide_place, "field 'imageViewprivatePlace'");
    view = finder.findRequiredView(source, R.id.textView_ball_title, "field 'textViewBallTitle'");
    target.textViewBallTitle = finder.castView(view, R.id.textView_ball_title, "field 'textViewBallTitle'");
    view = finder.findRequiredView(source, R.id.textView_playarea, "field 'textViewPlayarea'");
    target.textViewPlayarea = finder.castView(view, R.id.textView_playarea, "field 'textViewPlayarea'");
    view = finder.findRequiredView(source, R.id.imageView_get_place, "field 'imageViewGetPlace'");
    target.imageViewGetPlace = finder.castView(view, R.id.imageView_get_place, "field 'imageViewGetPlace'");
    view = finder.findRequiredView(source, R.id.imageView_equipment, "field 'imageViewEquipment'");
    target.imageViewEquipment = finder.castView(view, R.id.imageView_equipment, "field 'imageViewEquipment'");
    // The id textView51 binds to textViewCommentTitle, again by annotation rather than by name.
    // The fragment writes the no-comments text here when a review response carries no list.
    view = finder.findRequiredView(source, R.id.textView51, "field 'textViewCommentTitle'");
    target.textViewCommentTitle = finder.castView(view, R.id.textView51, "field 'textViewCommentTitle'");
  }

  /**
   * Nulls each field that inject set, in the same order. The fragment can then test textViewId, or
   * relativelayoutComment in its comment callback, to learn whether views are bound. Click
   * listeners are not removed: they stay on the views, which the fragment keeps in rootView, and
   * they still point at target.
   */
  @Override public void reset(T target) {
    target.textViewId = null;
    target.textViewName = null;
    target.relativeLayoutName = null;
    target.textViewSex = null;
    target.relativeLayoutSex = null;
    target.textViewAge = null;
    target.linearlayoutContent = null;
    target.textViewLocation = null;
    target.relativeLayoutLocation = null;
    target.linearLayoutLoveball = null;
    target.listViewComm = null;
    target.relativelayoutStation = null;
    target.linearlayoutStation = null;
    target.relativelayoutPlayerAddress = null;
    target.linearlayoutPlayerAddress = null;
    target.textViewEditInfo = null;
    target.scrollviewContent = null;
    target.pullableRecylerView = null;
    target.textViewEditExperience = null;
    target.textViewTeachYears = null;
    target.relativeLayoutTeachYears = null;
    target.textViewTeachLevel = null;
    target.relativeLayoutTeachLevel = null;
    target.textViewHeightWeight = null;
    target.relativeLayoutHeightWeight = null;
    target.editTextExperience = null;
    target.textViewControl = null;
    target.textViewCommentCount = null;
    target.relativelayoutComment = null;
    target.textViewStation = null;
    target.textViewDate = null;
    target.imageViewPrivateEquipment = null;
    target.imageViewprivatePlace = null;
    target.textViewBallTitle = null;
    target.textViewPlayarea = null;
    target.imageViewGetPlace = null;
    target.imageViewEquipment = null;
    target.textViewCommentTitle = null;
  }
}
