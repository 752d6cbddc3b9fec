/*
 * Connects ModifyInfoActivity to its inflated layout. inject looks up each view by resource id
 * through the ButterKnife Finder, casts it to the type of the matching activity field and stores
 * it there. For the eleven row containers named in the activity's @OnClick annotation, it also
 * installs a click listener that forwards to the activity's doClick. The activity can read its
 * view fields only after inject has run, so inject must run once the layout is in place and before
 * initView touches them. reset sets the same fields back to null so the activity stops holding the
 * views.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;

import cn.galbezo.sports.R;

public class ModifyInfoActivity$$ViewInjector<T extends cn.galbezo.sports.activity.partner.ModifyInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * source is the object the Finder searches and target is the activity that receives the views.
   * target is final so each anonymous listener below can call back into it. The steps reuse one
   * view variable, so each setOnClickListener must come right after the lookup it belongs to and
   * before view is reassigned; moving it would attach the listener to the wrong view.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout. A row removed from the layout therefore breaks injection instead of leaving a null
    // field; the quoted text exists only for that message.
    view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    // castView casts to the declared field type, here TextView. If the layout holds a view of
    // another type under this id, the cast fails with the same descriptive message.
    target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
    // The description mentions doClick because this row is both stored and made clickable; in the
    // activity, tapping it opens the name edit dialog pre-filled with the current name.
    view = finder.findRequiredView(source, R.id.relativelayout_name, "field 'relativelayoutName' and method 'doClick'");
    target.relativelayoutName = finder.castView(view, R.id.relativelayout_name, "field 'relativelayoutName'");
    // DebouncingOnClickListener drops further clicks until the earlier one has been handled, so a
    // quick double tap opens a row's dialog or child screen once rather than twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        // Called by the debouncing listener only for a click that passes the debounce, with the
        // clicked view as p0.
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is forwarded unchanged so the activity's single doClick can switch on
          // its id; every click-bound row below shares this one handler.
          target.doClick(p0);
        }
      });
    // Shows the sex text that the activity derives from the member's sex code.
    view = finder.findRequiredView(source, R.id.textView_sex, "field 'textViewSex'");
    target.textViewSex = finder.castView(view, R.id.textView_sex, "field 'textViewSex'");
    // The sex row is stored but gets no listener, so tapping it does nothing on this screen.
    view = finder.findRequiredView(source, R.id.relativelayout_sex, "field 'relativelayoutSex'");
    target.relativelayoutSex = finder.castView(view, R.id.relativelayout_sex, "field 'relativelayoutSex'");
    // Holds the value the activity computes from the birthday; the age row below opens the date
    // dialog that changes it.
    view = finder.findRequiredView(source, R.id.textView_age, "field 'textViewAge'");
    target.textViewAge = finder.castView(view, R.id.textView_age, "field 'textViewAge'");
    // Tapping the age row opens the date dialog; a picked date updates textViewAge and the value
    // the save sends.
    view = finder.findRequiredView(source, R.id.relativeLayout_age, "field 'relativeLayoutAge' and method 'doClick'");
    target.relativeLayoutAge = finder.castView(view, R.id.relativeLayout_age, "field 'relativeLayoutAge'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    // The city text is replaced by the display text chosen in the city window opened by the row
    // below.
    view = finder.findRequiredView(source, R.id.textView_city, "field 'textViewCity'");
    target.textViewCity = finder.castView(view, R.id.textView_city, "field 'textViewCity'");
    view = finder.findRequiredView(source, R.id.relativeLayout_city, "field 'relativeLayoutCity' and method 'doClick'");
    target.relativeLayoutCity = finder.castView(view, R.id.relativeLayout_city, "field 'relativeLayoutCity'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    // The teaching-years text and its row are shown only for members of grade 2; the row opens the
    // year wheel.
    view = finder.findRequiredView(source, R.id.textView_teach_years, "field 'textViewTeachYears'");
    target.textViewTeachYears = finder.castView(view, R.id.textView_teach_years, "field 'textViewTeachYears'");
    view = finder.findRequiredView(source, R.id.relativeLayout_teach_years, "field 'relativeLayoutTeachYears' and method 'doClick'");
    target.relativeLayoutTeachYears = finder.castView(view, R.id.relativeLayout_teach_years, "field 'relativeLayoutTeachYears'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    // The level text is filled from the player record for grade 2 members.
    view = finder.findRequiredView(source, R.id.textView_teach_level, "field 'textViewTeachLevel'");
    target.textViewTeachLevel = finder.castView(view, R.id.textView_teach_level, "field 'textViewTeachLevel'");
    // The level and teach-way rows are stored without listeners; the activity only changes their
    // visibility.
    view = finder.findRequiredView(source, R.id.relativeLayout_teach_level, "field 'relativeLayoutTeachLevel'");
    target.relativeLayoutTeachLevel = finder.castView(view, R.id.relativeLayout_teach_level, "field 'relativeLayoutTeachLevel'");
    view = finder.findRequiredView(source, R.id.textView_teach_way, "field 'textViewTeachWay'");
    target.textViewTeachWay = finder.castView(view, R.id.textView_teach_way, "field 'textViewTeachWay'");
    view = finder.findRequiredView(source, R.id.relativeLayout_teach_way, "field 'relativeLayoutTeachWay'");
    target.relativeLayoutTeachWay = finder.castView(view, R.id.relativeLayout_teach_way, "field 'relativeLayoutTeachWay'");
    // Shows the height with its cm unit; the row below opens the height wheel.
    view = finder.findRequiredView(source, R.id.textView_height, "field 'textViewHeight'");
    target.textViewHeight = finder.castView(view, R.id.textView_height, "field 'textViewHeight'");
    view = finder.findRequiredView(source, R.id.relativeLayout_height, "field 'relativeLayoutHeight' and method 'doClick'");
    target.relativeLayoutHeight = finder.castView(view, R.id.relativeLayout_height, "field 'relativeLayoutHeight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    // Shows the weight with its kg unit; the row below opens the weight wheel.
    view = finder.findRequiredView(source, R.id.textView_weight, "field 'textViewWeight'");
    target.textViewWeight = finder.castView(view, R.id.textView_weight, "field 'textViewWeight'");
    view = finder.findRequiredView(source, R.id.relativeLayout_weight, "field 'relativeLayoutWeight' and method 'doClick'");
    target.relativeLayoutWeight = finder.castView(view, R.id.relativeLayout_weight, "field 'relativeLayoutWeight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    // The container that the activity empties and refills with one icon per selected ball kind.
    view = finder.findRequiredView(source, R.id.linearlayout_loveball, "field 'linearlayoutLoveball'");
    target.linearlayoutLoveball = finder.castView(view, R.id.linearlayout_loveball, "field 'linearlayoutLoveball'");
    // Opens the ball-kind picker, which allows one kind for grade 2 members and up to three for
    // others.
    view = finder.findRequiredView(source, R.id.relativeLayout_loveBalls, "field 'relativeLayoutLoveBalls' and method 'doClick'");
    target.relativeLayoutLoveBalls = finder.castView(view, R.id.relativeLayout_loveBalls, "field 'relativeLayoutLoveBalls'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    // Opens the station screen with request code 1; its reply arrives in onActivityResult under
    // result code 4.
    view = finder.findRequiredView(source, R.id.relativelayout_station, "field 'relativelayoutStation' and method 'doClick'");
    target.relativelayoutStation = finder.castView(view, R.id.relativelayout_station, "field 'relativelayoutStation'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    // Opens the player-address screen with request code 1; its reply arrives under result code 5.
    view = finder.findRequiredView(source, R.id.relativelayout_player_address, "field 'relativeLayoutPlayerAddress' and method 'doClick'");
    target.relativeLayoutPlayerAddress = finder.castView(view, R.id.relativelayout_player_address, "field 'relativeLayoutPlayerAddress'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    // Opens the experience editor; the returned text fills editTextExperience.
    view = finder.findRequiredView(source, R.id.relativelayout_experience, "field 'relativeLayoutExperience' and method 'doClick'");
    target.relativeLayoutExperience = finder.castView(view, R.id.relativelayout_experience, "field 'relativeLayoutExperience'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    // Receives the photo adapter only when the member has life photos.
    view = finder.findRequiredView(source, R.id.tableview_pic_content, "field 'tableviewPicContent'");
    target.tableviewPicContent = finder.castView(view, R.id.tableview_pic_content, "field 'tableviewPicContent'");
    // The activity shows the station section for grade 2 members and the player address section
    // for every other grade.
    view = finder.findRequiredView(source, R.id.linearlayout_station, "field 'linearlayoutStation'");
    target.linearlayoutStation = finder.castView(view, R.id.linearlayout_station, "field 'linearlayoutStation'");
    view = finder.findRequiredView(source, R.id.linearlayout_player_address, "field 'linearlayoutPlayerAddress'");
    target.linearlayoutPlayerAddress = finder.castView(view, R.id.linearlayout_player_address, "field 'linearlayoutPlayerAddress'");
    // The activity disables this field; its text changes only through the experience editor's
    // reply.
    view = finder.findRequiredView(source, R.id.editText_experience, "field 'editTextExperience'");
    target.editTextExperience = finder.castView(view, R.id.editText_experience, "field 'editTextExperience'");
    // The activity hides this view once the member data is shown.
    view = finder.findRequiredView(source, R.id.textView_control, "field 'textViewControl'");
    target.textViewControl = finder.castView(view, R.id.textView_control, "field 'textViewControl'");
    // Shows the player areas, space separated, or a placeholder text when there are none.
    view = finder.findRequiredView(source, R.id.textView_playarea, "field 'textViewPlayerArea'");
    target.textViewPlayerArea = finder.castView(view, R.id.textView_playarea, "field 'textViewPlayerArea'");
    view = finder.findRequiredView(source, R.id.textView_station, "field 'textViewStation'");
    target.textViewStation = finder.castView(view, R.id.textView_station, "field 'textViewStation'");
    // These three ImageViews are made visible together with the teaching rows for grade 2 members.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.line3, "field 'line3'");
    target.line3 = finder.castView(view, R.id.line3, "field 'line3'");
    // Opens the signature editor, whose reply arrives under result code 3.
    view = finder.findRequiredView(source, R.id.relativelayout_sign, "field 'relativeLayoutSign' and method 'doClick'");
    target.relativeLayoutSign = finder.castView(view, R.id.relativelayout_sign, "field 'relativeLayoutSign'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_sign, "field 'textViewSign'");
    target.textViewSign = finder.castView(view, R.id.textView_sign, "field 'textViewSign'");
    // These four icons switch between the yes and wrong images according to the provide-place and
    // provide-device flags.
    view = finder.findRequiredView(source, R.id.imageView_private_equipment, "field 'imageViewPrivateEquipment'");
    target.imageViewPrivateEquipment = finder.castView(view, R.id.imageView_private_equipment, "field 'imageViewPrivateEquipment'");
    view = finder.findRequiredView(source, R.id.imageView_provide_place, "field 'imageViewProvidePlace'");
    target.imageViewProvidePlace = finder.castView(view, R.id.imageView_provide_place, "field 'imageViewProvidePlace'");
    view = finder.findRequiredView(source, R.id.imageView_get_place, "field 'imageViewGetPlace'");
    target.imageViewGetPlace = finder.castView(view, R.id.imageView_get_place, "field 'imageViewGetPlace'");
    view = finder.findRequiredView(source, R.id.imageView_equipment, "field 'imageViewEquipment'");
    target.imageViewEquipment = finder.castView(view, R.id.imageView_equipment, "field 'imageViewEquipment'");
  }

  /**
   * Sets every reference that inject stored back to null, in the same order, so the activity no
   * longer holds the views. Listeners already attached to the views are left in place.
   */
  @Override public void reset(T target) {
    target.textViewName = null;
    target.relativelayoutName = null;
    target.textViewSex = null;
    target.relativelayoutSex = null;
    target.textViewAge = null;
    target.relativeLayoutAge = null;
    target.textViewCity = null;
    target.relativeLayoutCity = null;
    target.textViewTeachYears = null;
    target.relativeLayoutTeachYears = null;
    target.textViewTeachLevel = null;
    target.relativeLayoutTeachLevel = null;
    target.textViewTeachWay = null;
    target.relativeLayoutTeachWay = null;
    target.textViewHeight = null;
    target.relativeLayoutHeight = null;
    target.textViewWeight = null;
    target.relativeLayoutWeight = null;
    target.linearlayoutLoveball = null;
    target.relativeLayoutLoveBalls = null;
    target.relativelayoutStation = null;
    target.relativeLayoutPlayerAddress = null;
    target.relativeLayoutExperience = null;
    target.tableviewPicContent = null;
    target.linearlayoutStation = null;
    target.linearlayoutPlayerAddress = null;
    target.editTextExperience = null;
    target.textViewControl = null;
    target.textViewPlayerArea = null;
    target.textViewStation = null;
    target.line1 = null;
    target.line2 = null;
    target.line3 = null;
    target.relativeLayoutSign = null;
    target.textViewSign = null;
    target.imageViewPrivateEquipment = null;
    target.imageViewProvidePlace = null;
    target.imageViewGetPlace = null;
    target.imageViewEquipment = null;
  }
}
