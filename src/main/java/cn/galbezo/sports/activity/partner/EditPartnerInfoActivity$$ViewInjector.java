/*
 * Binds the views of a partner-info editing screen onto fields of EditPartnerInfoActivity and
 * routes their taps into that activity. inject looks each view up by resource id inside source
 * through the ButterKnife Finder, casts it to the field's declared type and stores it on the
 * target. For rows that react to taps, it also attaches a DebouncingOnClickListener that forwards
 * the tapped view to target.editInfo. reset sets every field that inject assigned back to null, so
 * the expected order is inject once the layout exists and reset when the views are released; the
 * only state involved lives in the target's fields.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

/**
 * The bound T may be EditPartnerInfoActivity or any subclass, so a subclass reuses these bindings.
 * Because the fields are written directly from another class, they cannot be private in the
 * activity; renaming or hiding one breaks this class at compile time.
 */
public class EditPartnerInfoActivity$$ViewInjector<T extends EditPartnerInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * Runs top to bottom with one lookup per view. If findRequiredView cannot find an id in source,
   * or castView finds a view of the wrong type, ButterKnife throws and injection stops partway. In
   * that case, fields assigned earlier stay set and later ones stay null. The finder decides how
   * source is searched, for example as an activity or as a view, so the same code serves both.
   */
  public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup. Each listener below captures target, not view, so
    // reassigning view later does not change which view an earlier listener belongs to.
    View view;
    // The quoted description is used only to build the error message if the view is missing or
    // mistyped. It has no effect on which view is found.
    view = (View) finder.findRequiredView(source, R.id.edittext_name, "field 'edittextName'");
    target.edittextName = (EditText) finder.castView(view, R.id.edittext_name, "field 'edittextName'");
    // The description names both the field and editInfo because this one view is stored and also
    // made clickable. The row container is what takes the tap, not the EditText bound just above.
    view = (View) finder.findRequiredView(source, R.id.relativelayout_name, "field 'relativelayoutName' and method 'editInfo'");
    target.relativelayoutName = (RelativeLayout) finder.castView(view, R.id.relativelayout_name, "field 'relativelayoutName'");
    // ButterKnife's debouncing listener drops a click that arrives before the previous debounced
    // click has been reset. That gate is shared across these listeners, so two quick taps on
    // different rows deliver one editInfo call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        // Every clickable row funnels into this same editInfo. The View passed in is the only
        // thing that tells the activity which row was tapped, so it has to branch on that view,
        // for example by its id.
        target.editInfo(p0);
      }
    });
    // The sex value's TextView is stored here, but its row's click binding is attached only at the
    // very end of inject and keeps no field of its own.
    view = (View) finder.findRequiredView(source, R.id.textView_sex, "field 'textViewSex'");
    target.textViewSex = (TextView) finder.castView(view, R.id.textView_sex, "field 'textViewSex'");
    view = (View) finder.findRequiredView(source, R.id.textView_age, "field 'textViewAge'");
    target.textViewAge = (TextView) finder.castView(view, R.id.textView_age, "field 'textViewAge'");
    // Age, height, weight, city and the later rows repeat the same pairing: a display view stored
    // as a field, then its surrounding RelativeLayout stored and wired to editInfo.
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_age, "field 'relativeLayoutAge' and method 'editInfo'");
    target.relativeLayoutAge = (RelativeLayout) finder.castView(view, R.id.relativeLayout_age, "field 'relativeLayoutAge'");
    // This is a separate listener instance per row. Each one calls the same editInfo with its own
    // row view as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.textView_height, "field 'textViewHeight'");
    target.textViewHeight = (TextView) finder.castView(view, R.id.textView_height, "field 'textViewHeight'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_height, "field 'relativeLayoutHeight' and method 'editInfo'");
    target.relativeLayoutHeight = (RelativeLayout) finder.castView(view, R.id.relativeLayout_height, "field 'relativeLayoutHeight'");
    // Same forwarding as the other rows. Here p0 is the height row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.textView_weight, "field 'textViewWeight'");
    target.textViewWeight = (TextView) finder.castView(view, R.id.textView_weight, "field 'textViewWeight'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_weight, "field 'relativeLayoutWeight' and method 'editInfo'");
    target.relativeLayoutWeight = (RelativeLayout) finder.castView(view, R.id.relativeLayout_weight, "field 'relativeLayoutWeight'");
    // Same forwarding. Here p0 is the weight row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.textView_city, "field 'textViewCity'");
    target.textViewCity = (TextView) finder.castView(view, R.id.textView_city, "field 'textViewCity'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_city, "field 'relativeLayoutCity' and method 'editInfo'");
    target.relativeLayoutCity = (RelativeLayout) finder.castView(view, R.id.relativeLayout_city, "field 'relativeLayoutCity'");
    // Same forwarding. Here p0 is the city row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    // line1, and later line2, line4, lin3, line5 and lineUpJob, are bound as ImageViews with no
    // click handling. A view with one of these ids must exist and must be an ImageView or
    // subclass, or castView throws.
    view = (View) finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = (ImageView) finder.castView(view, R.id.line1, "field 'line1'");
    view = (View) finder.findRequiredView(source, R.id.textView_education, "field 'textViewEducation'");
    target.textViewEducation = (TextView) finder.castView(view, R.id.textView_education, "field 'textViewEducation'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_education, "field 'relativeLayoutEducation' and method 'editInfo'");
    target.relativeLayoutEducation = (RelativeLayout) finder.castView(view, R.id.relativeLayout_education, "field 'relativeLayoutEducation'");
    // Same forwarding. Here p0 is the education row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = (ImageView) finder.castView(view, R.id.line2, "field 'line2'");
    view = (View) finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = (ImageView) finder.castView(view, R.id.line4, "field 'line4'");
    view = (View) finder.findRequiredView(source, R.id.textView_school, "field 'textViewSchool'");
    // The id is spelled as a TextView, but the field is an EditText and castView enforces that.
    // The layout must therefore put an EditText, or a subclass of one, under textView_school.
    target.textViewSchool = (EditText) finder.castView(view, R.id.textView_school, "field 'textViewSchool'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_school, "field 'relativeLayoutSchool' and method 'editInfo'");
    target.relativeLayoutSchool = (RelativeLayout) finder.castView(view, R.id.relativeLayout_school, "field 'relativeLayoutSchool'");
    // Same forwarding. Here p0 is the school row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.textView_student_card_photo, "field 'textViewStudentCardPhoto'");
    target.textViewStudentCardPhoto = (TextView) finder.castView(view, R.id.textView_student_card_photo, "field 'textViewStudentCardPhoto'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_student_card, "field 'relativeLayoutStudentCard' and method 'editInfo'");
    target.relativeLayoutStudentCard = (RelativeLayout) finder.castView(view, R.id.relativeLayout_student_card, "field 'relativeLayoutStudentCard'");
    // Same forwarding. Here p0 is the student card row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    // The ID card number field is an EditText, while its photo entry below is a TextView inside a
    // clickable row.
    view = (View) finder.findRequiredView(source, R.id.edittext_id_card_number, "field 'edittextIdCardNumber'");
    target.edittextIdCardNumber = (EditText) finder.castView(view, R.id.edittext_id_card_number, "field 'edittextIdCardNumber'");
    view = (View) finder.findRequiredView(source, R.id.textView_id_card_photo, "field 'textViewIdCardPhoto'");
    target.textViewIdCardPhoto = (TextView) finder.castView(view, R.id.textView_id_card_photo, "field 'textViewIdCardPhoto'");
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_id_card_photo, "field 'relativeLayoutIdCardPhoto' and method 'editInfo'");
    target.relativeLayoutIdCardPhoto = (RelativeLayout) finder.castView(view, R.id.relativeLayout_id_card_photo, "field 'relativeLayoutIdCardPhoto'");
    // Same forwarding. Here p0 is the ID card photo row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    // The id uses lowercase relativelayout_id_card_number while the field is
    // relativeLayoutIdCardNumber. Ids and fields are paired only by this code, not by matching
    // spelling.
    view = (View) finder.findRequiredView(source, R.id.relativelayout_id_card_number, "field 'relativeLayoutIdCardNumber' and method 'editInfo'");
    target.relativeLayoutIdCardNumber = (RelativeLayout) finder.castView(view, R.id.relativelayout_id_card_number, "field 'relativeLayoutIdCardNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    // The ball type row container is stored and clickable. The separate linearlayoutBallType bound
    // further down has no click handling.
    view = (View) finder.findRequiredView(source, R.id.relativelayout_ball_type, "field 'relativelayoutBallType' and method 'editInfo'");
    target.relativelayoutBallType = (RelativeLayout) finder.castView(view, R.id.relativelayout_ball_type, "field 'relativelayoutBallType'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    // Sport time, coach certificate, phone, QQ, WeChat, emergency contact and photo rows below
    // follow the same field-then-clickable-row pairing.
    view = (View) finder.findRequiredView(source, R.id.textview_sport_time, "field 'textviewSportTime'");
    target.textviewSportTime = (TextView) finder.castView(view, R.id.textview_sport_time, "field 'textviewSportTime'");
    view = (View) finder.findRequiredView(source, R.id.relativelayout_sport_time, "field 'relativelayoutSportTime' and method 'editInfo'");
    target.relativelayoutSportTime = (RelativeLayout) finder.castView(view, R.id.relativelayout_sport_time, "field 'relativelayoutSportTime'");
    // Same forwarding. Here p0 is the sport time row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.lin3, "field 'lin3'");
    target.lin3 = (ImageView) finder.castView(view, R.id.lin3, "field 'lin3'");
    view = (View) finder.findRequiredView(source, R.id.textview_coach_certificate, "field 'textviewCoachCertificate'");
    target.textviewCoachCertificate = (TextView) finder.castView(view, R.id.textview_coach_certificate, "field 'textviewCoachCertificate'");
    view = (View) finder.findRequiredView(source, R.id.relativelayout_coach_certificate, "field 'relativelayoutCoachCertificate' and method 'editInfo'");
    target.relativelayoutCoachCertificate = (RelativeLayout) finder.castView(view, R.id.relativelayout_coach_certificate, "field 'relativelayoutCoachCertificate'");
    // Same forwarding. Here p0 is the coach certificate row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edittext_phone, "field 'edittextPhone'");
    target.edittextPhone = (EditText) finder.castView(view, R.id.edittext_phone, "field 'edittextPhone'");
    view = (View) finder.findRequiredView(source, R.id.relativelayout_phone, "field 'relativelayoutPhone' and method 'editInfo'");
    target.relativelayoutPhone = (RelativeLayout) finder.castView(view, R.id.relativelayout_phone, "field 'relativelayoutPhone'");
    // Same forwarding. Here p0 is the phone row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.textView_qq, "field 'textViewQq'");
    // Like textView_school, this id names a TextView but the field is an EditText. The cast
    // succeeds only if the layout holds an EditText there.
    target.textViewQq = (EditText) finder.castView(view, R.id.textView_qq, "field 'textViewQq'");
    view = (View) finder.findRequiredView(source, R.id.relativelayout_qq, "field 'relativelayoutQq' and method 'editInfo'");
    target.relativelayoutQq = (RelativeLayout) finder.castView(view, R.id.relativelayout_qq, "field 'relativelayoutQq'");
    // Same forwarding. Here p0 is the QQ row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.textView_weixin, "field 'textViewWeixin'");
    // Another textView-named id that must hold an EditText to pass castView.
    target.textViewWeixin = (EditText) finder.castView(view, R.id.textView_weixin, "field 'textViewWeixin'");
    view = (View) finder.findRequiredView(source, R.id.relativelayout_weixin, "field 'relativelayoutWeixin' and method 'editInfo'");
    target.relativelayoutWeixin = (RelativeLayout) finder.castView(view, R.id.relativelayout_weixin, "field 'relativelayoutWeixin'");
    // Same forwarding. Here p0 is the WeChat row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.edittext_emergency_contact, "field 'edittextEmergencyContact'");
    target.edittextEmergencyContact = (EditText) finder.castView(view, R.id.edittext_emergency_contact, "field 'edittextEmergencyContact'");
    view = (View) finder.findRequiredView(source, R.id.relativelayout_emergency_contact, "field 'relativelayoutEmergencyContact' and method 'editInfo'");
    target.relativelayoutEmergencyContact = (RelativeLayout) finder.castView(view, R.id.relativelayout_emergency_contact, "field 'relativelayoutEmergencyContact'");
    // Same forwarding. Here p0 is the emergency contact row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.textview_photo, "field 'textviewPhoto'");
    target.textviewPhoto = (TextView) finder.castView(view, R.id.textview_photo, "field 'textviewPhoto'");
    view = (View) finder.findRequiredView(source, R.id.relativelayout_photo, "field 'relativelayoutPhoto' and method 'editInfo'");
    target.relativelayoutPhoto = (RelativeLayout) finder.castView(view, R.id.relativelayout_photo, "field 'relativelayoutPhoto'");
    // Same forwarding. Here p0 is the photo row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    // The job row is bound before its text field, and its id uses relativeLayout_job while the
    // field is relativelayoutJob.
    view = (View) finder.findRequiredView(source, R.id.relativeLayout_job, "field 'relativelayoutJob' and method 'editInfo'");
    target.relativelayoutJob = (RelativeLayout) finder.castView(view, R.id.relativeLayout_job, "field 'relativelayoutJob'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    // The text under textView_job is cast to EditText and stored as editTextJob. The layout view
    // must be an EditText for the cast to succeed.
    view = (View) finder.findRequiredView(source, R.id.textView_job, "field 'editTextJob'");
    target.editTextJob = (EditText) finder.castView(view, R.id.textView_job, "field 'editTextJob'");
    // This view is the only one bound to two methods. Its description lists both, so an error
    // message would name editInfo and commitApply together.
    view = (View) finder.findRequiredView(source, R.id.textView_commit_apply, "field 'textViewCommitApply', method 'editInfo', and method 'commitApply'");
    target.textViewCommitApply = (TextView) finder.castView(view, R.id.textView_commit_apply, "field 'textViewCommitApply'");
    // Within one debounced click, editInfo runs with the button's view first, then commitApply
    // runs with no argument. Anything editInfo changes for this view is already in place when
    // commitApply starts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
        target.commitApply();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.relativelayout_agreement, "field 'relativelayoutAgreement' and method 'editInfo'");
    // Despite its name, the agreement field is a LinearLayout and castView requires one. A
    // RelativeLayout under this id would throw.
    target.relativelayoutAgreement = (LinearLayout) finder.castView(view, R.id.relativelayout_agreement, "field 'relativelayoutAgreement'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    // The ball type LinearLayout and the generic editText are stored only as fields. Neither
    // receives a click listener.
    view = (View) finder.findRequiredView(source, R.id.linearlayout_ball_type, "field 'linearlayoutBallType'");
    target.linearlayoutBallType = (LinearLayout) finder.castView(view, R.id.linearlayout_ball_type, "field 'linearlayoutBallType'");
    view = (View) finder.findRequiredView(source, R.id.editText, "field 'editText'");
    target.editText = (EditText) finder.castView(view, R.id.editText, "field 'editText'");
    // The stadiums row is a LinearLayout, unlike most rows, and is still wired to editInfo.
    view = (View) finder.findRequiredView(source, R.id.linearlayout_stadiums, "field 'linearlayoutStadiums' and method 'editInfo'");
    target.linearlayoutStadiums = (LinearLayout) finder.castView(view, R.id.linearlayout_stadiums, "field 'linearlayoutStadiums'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    // The stadiums EditText and TextView are both stored. Clicks on the stadiums row arrive
    // through the LinearLayout above, not through these views.
    view = (View) finder.findRequiredView(source, R.id.edittext_stadiums, "field 'edittextStadiums'");
    target.edittextStadiums = (EditText) finder.castView(view, R.id.edittext_stadiums, "field 'edittextStadiums'");
    view = (View) finder.findRequiredView(source, R.id.textView_stadiums, "field 'textViewStadiums'");
    target.textViewStadiums = (TextView) finder.castView(view, R.id.textView_stadiums, "field 'textViewStadiums'");
    view = (View) finder.findRequiredView(source, R.id.line5, "field 'line5'");
    target.line5 = (ImageView) finder.castView(view, R.id.line5, "field 'line5'");
    view = (View) finder.findRequiredView(source, R.id.edittext_level, "field 'edittextLevel'");
    target.edittextLevel = (EditText) finder.castView(view, R.id.edittext_level, "field 'edittextLevel'");
    // The level row follows the usual pattern: its EditText is bound just above, and its container
    // forwards taps to editInfo.
    view = (View) finder.findRequiredView(source, R.id.relativelayout_level, "field 'relativelayoutLevel' and method 'editInfo'");
    target.relativelayoutLevel = (RelativeLayout) finder.castView(view, R.id.relativelayout_level, "field 'relativelayoutLevel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
    // These numbered TextViews and imageView32 are bound only as fields, with no listeners. Each
    // id must still be present and of the cast type.
    view = (View) finder.findRequiredView(source, R.id.textView20, "field 'textView20'");
    target.textView20 = (TextView) finder.castView(view, R.id.textView20, "field 'textView20'");
    view = (View) finder.findRequiredView(source, R.id.textView28, "field 'textView28'");
    target.textView28 = (TextView) finder.castView(view, R.id.textView28, "field 'textView28'");
    view = (View) finder.findRequiredView(source, R.id.textView21, "field 'textView21'");
    target.textView21 = (TextView) finder.castView(view, R.id.textView21, "field 'textView21'");
    view = (View) finder.findRequiredView(source, R.id.textView29, "field 'textView29'");
    target.textView29 = (TextView) finder.castView(view, R.id.textView29, "field 'textView29'");
    view = (View) finder.findRequiredView(source, R.id.textView22, "field 'textView22'");
    target.textView22 = (TextView) finder.castView(view, R.id.textView22, "field 'textView22'");
    view = (View) finder.findRequiredView(source, R.id.textView37, "field 'textView37'");
    target.textView37 = (TextView) finder.castView(view, R.id.textView37, "field 'textView37'");
    view = (View) finder.findRequiredView(source, R.id.textView24, "field 'textView24'");
    target.textView24 = (TextView) finder.castView(view, R.id.textView24, "field 'textView24'");
    // This is the only numbered view cast to ImageView instead of TextView.
    view = (View) finder.findRequiredView(source, R.id.imageView32, "field 'imageView32'");
    target.imageView32 = (ImageView) finder.castView(view, R.id.imageView32, "field 'imageView32'");
    view = (View) finder.findRequiredView(source, R.id.textView23, "field 'textView23'");
    target.textView23 = (TextView) finder.castView(view, R.id.textView23, "field 'textView23'");
    view = (View) finder.findRequiredView(source, R.id.textView19, "field 'textView19'");
    target.textView19 = (TextView) finder.castView(view, R.id.textView19, "field 'textView19'");
    // lineUpJob is the last field assigned. If it is non-null after inject, all earlier lookups
    // and casts succeeded.
    view = (View) finder.findRequiredView(source, R.id.line_up_job, "field 'lineUpJob'");
    target.lineUpJob = (ImageView) finder.castView(view, R.id.line_up_job, "field 'lineUpJob'");
    // The sex row is required and clickable but is not stored anywhere. The activity can reach it
    // only as the p0 handed to editInfo.
    view = (View) finder.findRequiredView(source, R.id.relativelayout_sex, "method 'editInfo'");
    // Same forwarding. Here p0 is the sex row container.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.editInfo(p0);
      }
    });
  }
  /**
   * Clears each field that inject assigned, in the same order, so the activity stops referring to
   * the views. Listeners set by inject stay on the views, and after this call any access to these
   * fields sees null until inject runs again.
   */
  public void reset(T target) {
    target.edittextName = null;
    target.relativelayoutName = null;
    target.textViewSex = null;
    target.textViewAge = null;
    target.relativeLayoutAge = null;
    target.textViewHeight = null;
    target.relativeLayoutHeight = null;
    target.textViewWeight = null;
    target.relativeLayoutWeight = null;
    target.textViewCity = null;
    target.relativeLayoutCity = null;
    target.line1 = null;
    target.textViewEducation = null;
    target.relativeLayoutEducation = null;
    target.line2 = null;
    target.line4 = null;
    target.textViewSchool = null;
    target.relativeLayoutSchool = null;
    target.textViewStudentCardPhoto = null;
    target.relativeLayoutStudentCard = null;
    target.edittextIdCardNumber = null;
    target.textViewIdCardPhoto = null;
    target.relativeLayoutIdCardPhoto = null;
    target.relativeLayoutIdCardNumber = null;
    target.relativelayoutBallType = null;
    target.textviewSportTime = null;
    target.relativelayoutSportTime = null;
    target.lin3 = null;
    target.textviewCoachCertificate = null;
    target.relativelayoutCoachCertificate = null;
    target.edittextPhone = null;
    target.relativelayoutPhone = null;
    target.textViewQq = null;
    target.relativelayoutQq = null;
    target.textViewWeixin = null;
    target.relativelayoutWeixin = null;
    target.edittextEmergencyContact = null;
    target.relativelayoutEmergencyContact = null;
    target.textviewPhoto = null;
    target.relativelayoutPhoto = null;
    target.relativelayoutJob = null;
    target.editTextJob = null;
    // The commit button field is cleared like the rest, although its listener still calls both
    // editInfo and commitApply if the view receives a click.
    target.textViewCommitApply = null;
    target.relativelayoutAgreement = null;
    target.linearlayoutBallType = null;
    target.editText = null;
    target.linearlayoutStadiums = null;
    target.edittextStadiums = null;
    target.textViewStadiums = null;
    target.line5 = null;
    target.edittextLevel = null;
    target.relativelayoutLevel = null;
    target.textView20 = null;
    target.textView28 = null;
    target.textView21 = null;
    target.textView29 = null;
    target.textView22 = null;
    target.textView37 = null;
    target.textView24 = null;
    target.imageView32 = null;
    target.textView23 = null;
    target.textView19 = null;
    // The relativelayout_sex view has no field, so there is nothing to clear for it here.
    target.lineUpJob = null;
  }
}
