/*
 * Binds the views of the partner profile screen to PartnerInfoActivity's fields and sends taps on
 * its rows to the activity's doClick. inject looks up each id in source through the finder, casts
 * the view to the field's declared type and stores it on target. For each clickable row it also
 * installs a DebouncingOnClickListener whose only job is to pass the tapped view on to
 * target.doClick. reset undoes the field half by nulling the same fields, but it leaves the
 * listeners on the views. Because this class writes the fields and calls doClick directly, those
 * members must stay non-private and in this package. inject works only once the activity's layout
 * containing every id is in place.
 */
package cn.galbezo.sports.activity.partner;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;

/**
 * T is bound to PartnerInfoActivity or a subclass, so each field named below must exist on that
 * type with a view type that the matching castView can produce. Renaming a field or changing its
 * type in the activity needs the same change here.
 */
public class PartnerInfoActivity$$ViewInjector<T extends PartnerInfoActivity> implements ButterKnife.Injector<T> {
  /**
   * Bindings run top to bottom in one pass. The first lookup that fails aborts the rest, which
   * leaves later fields unset and later rows without listeners.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // This single local is reused for every lookup. Each castView and setOnClickListener therefore
    // has to follow its own findRequiredView before the next lookup overwrites it.
    View view;
    // findRequiredView throws an IllegalStateException carrying the quoted description when the id
    // is not in the layout. A missing row fails injection at once instead of leaving a null field,
    // and the quoted text exists only for that error message.
    view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    // castView checks the found view against the field's type and throws with the same description
    // on a mismatch, so the view class in the layout and the field type must agree.
    target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
    // The description names both the field and doClick because this one lookup feeds both the
    // field assignment and the click binding that follows.
    view = finder.findRequiredView(source, R.id.relativelayout_name, "field 'relativelayoutName' and method 'doClick'");
    target.relativelayoutName = finder.castView(view, R.id.relativelayout_name, "field 'relativelayoutName'");
    // Each row gets its own listener instance, but all of them call the same doClick, which tells
    // rows apart by v.getId(). A row's id must also be a case in that switch for its tap to have
    // any effect.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        // DebouncingOnClickListener turns onClick into doClick and ignores further taps on
        // debounced views until it re-enables itself on the main thread. This keeps a quick double
        // tap from running doClick twice.
        @Override public void doClick(
          View p0
        ) {
          // p0 is the tapped row itself, and doClick switches on its id. target is a final
          // parameter, so the anonymous listener can capture it.
          target.doClick(p0);
        }
      });
    // Value fields such as this text view are bound without a listener; only the row containers
    // around them react to taps.
    view = finder.findRequiredView(source, R.id.textView_sex, "field 'textViewSex'");
    target.textViewSex = finder.castView(view, R.id.textView_sex, "field 'textViewSex'");
    // Taps on the sex row reach doClick like every other row, but no case there matches this id,
    // so the switch ends without doing anything.
    view = finder.findRequiredView(source, R.id.relativelayout_sex, "field 'relativelayoutSex' and method 'doClick'");
    target.relativelayoutSex = finder.castView(view, R.id.relativelayout_sex, "field 'relativelayoutSex'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    // The age, height, weight, city, job and education pairs below repeat the same text-plus-row
    // pattern.
    view = finder.findRequiredView(source, R.id.textView_age, "field 'textViewAge'");
    target.textViewAge = finder.castView(view, R.id.textView_age, "field 'textViewAge'");
    // R.id.relativeLayout_age uses a capital L while the name and sex rows use lowercase. Ids must
    // be copied exactly as they appear in R, not normalized.
    view = finder.findRequiredView(source, R.id.relativeLayout_age, "field 'relativeLayoutAge' and method 'doClick'");
    target.relativeLayoutAge = finder.castView(view, R.id.relativeLayout_age, "field 'relativeLayoutAge'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_height, "field 'textViewHeight'");
    target.textViewHeight = finder.castView(view, R.id.textView_height, "field 'textViewHeight'");
    view = finder.findRequiredView(source, R.id.relativeLayout_height, "field 'relativeLayoutHeight' and method 'doClick'");
    target.relativeLayoutHeight = finder.castView(view, R.id.relativeLayout_height, "field 'relativeLayoutHeight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_weight, "field 'textViewWeight'");
    target.textViewWeight = finder.castView(view, R.id.textView_weight, "field 'textViewWeight'");
    view = finder.findRequiredView(source, R.id.relativeLayout_weight, "field 'relativeLayoutWeight' and method 'doClick'");
    target.relativeLayoutWeight = finder.castView(view, R.id.relativeLayout_weight, "field 'relativeLayoutWeight'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_city, "field 'textViewCity'");
    target.textViewCity = finder.castView(view, R.id.textView_city, "field 'textViewCity'");
    view = finder.findRequiredView(source, R.id.relativeLayout_city, "field 'relativeLayoutCity' and method 'doClick'");
    target.relativeLayoutCity = finder.castView(view, R.id.relativeLayout_city, "field 'relativeLayoutCity'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_job, "field 'textViewJob'");
    target.textViewJob = finder.castView(view, R.id.textView_job, "field 'textViewJob'");
    view = finder.findRequiredView(source, R.id.relativeLayout_job, "field 'relativeLayoutJob' and method 'doClick'");
    target.relativeLayoutJob = finder.castView(view, R.id.relativeLayout_job, "field 'relativeLayoutJob'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_education, "field 'textViewEducation'");
    target.textViewEducation = finder.castView(view, R.id.textView_education, "field 'textViewEducation'");
    view = finder.findRequiredView(source, R.id.relativeLayout_education, "field 'relativeLayoutEducation' and method 'doClick'");
    target.relativeLayoutEducation = finder.castView(view, R.id.relativeLayout_education, "field 'relativeLayoutEducation'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    // line2, textView30 and imageView26 are bound as fields only and get no listener.
    view = finder.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line2 = finder.castView(view, R.id.line2, "field 'line2'");
    view = finder.findRequiredView(source, R.id.textView30, "field 'textView30'");
    target.textView30 = finder.castView(view, R.id.textView30, "field 'textView30'");
    view = finder.findRequiredView(source, R.id.imageView26, "field 'imageView26'");
    target.imageView26 = finder.castView(view, R.id.imageView26, "field 'imageView26'");
    view = finder.findRequiredView(source, R.id.textView_school, "field 'textViewSchool'");
    target.textViewSchool = finder.castView(view, R.id.textView_school, "field 'textViewSchool'");
    view = finder.findRequiredView(source, R.id.relativeLayout_school, "field 'relativeLayoutSchool' and method 'doClick'");
    target.relativeLayoutSchool = finder.castView(view, R.id.relativeLayout_school, "field 'relativeLayoutSchool'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    // line1 and line2 are ImageView fields that the activity makes visible for students, so they
    // need binding but no click handling.
    view = finder.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line1 = finder.castView(view, R.id.line1, "field 'line1'");
    view = finder.findRequiredView(source, R.id.textView_student_card_photo, "field 'textViewStudentCardPhoto'");
    target.textViewStudentCardPhoto = finder.castView(view, R.id.textView_student_card_photo, "field 'textViewStudentCardPhoto'");
    view = finder.findRequiredView(source, R.id.relativeLayout_student_card, "field 'relativeLayoutStudentCard' and method 'doClick'");
    target.relativeLayoutStudentCard = finder.castView(view, R.id.relativeLayout_student_card, "field 'relativeLayoutStudentCard'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    // edittextIdCardNumber is bound into a TextView field. castView accepts either a TextView or
    // an EditText at this id, since EditText extends TextView.
    view = finder.findRequiredView(source, R.id.edittext_id_card_number, "field 'edittextIdCardNumber'");
    target.edittextIdCardNumber = finder.castView(view, R.id.edittext_id_card_number, "field 'edittextIdCardNumber'");
    view = finder.findRequiredView(source, R.id.relativelayout_id_card_number, "field 'relativelayoutIdCardNumber' and method 'doClick'");
    target.relativelayoutIdCardNumber = finder.castView(view, R.id.relativelayout_id_card_number, "field 'relativelayoutIdCardNumber'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_id_card_photo, "field 'textViewIdCardPhoto'");
    target.textViewIdCardPhoto = finder.castView(view, R.id.textView_id_card_photo, "field 'textViewIdCardPhoto'");
    view = finder.findRequiredView(source, R.id.relativeLayout_id_card_photo, "field 'relativeLayoutIdCardPhoto' and method 'doClick'");
    target.relativeLayoutIdCardPhoto = finder.castView(view, R.id.relativeLayout_id_card_photo, "field 'relativeLayoutIdCardPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    // linearlayoutBallType is the container that the activity's setLoveBalls clears and fills with
    // icons. Its surrounding row, relativelayoutBallType, is the part that gets the click
    // listener.
    view = finder.findRequiredView(source, R.id.linearlayout_ball_type, "field 'linearlayoutBallType'");
    target.linearlayoutBallType = finder.castView(view, R.id.linearlayout_ball_type, "field 'linearlayoutBallType'");
    view = finder.findRequiredView(source, R.id.relativelayout_ball_type, "field 'relativelayoutBallType' and method 'doClick'");
    target.relativelayoutBallType = finder.castView(view, R.id.relativelayout_ball_type, "field 'relativelayoutBallType'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    // line4, the sport time texts and their row belong to the group that the activity shows only
    // for grade 2 members. They are bound here whether or not they end up visible.
    view = finder.findRequiredView(source, R.id.line4, "field 'line4'");
    target.line4 = finder.castView(view, R.id.line4, "field 'line4'");
    view = finder.findRequiredView(source, R.id.textview_sport_time_title, "field 'textviewSportTimeTitle'");
    target.textviewSportTimeTitle = finder.castView(view, R.id.textview_sport_time_title, "field 'textviewSportTimeTitle'");
    view = finder.findRequiredView(source, R.id.textview_sport_time, "field 'textviewSportTime'");
    target.textviewSportTime = finder.castView(view, R.id.textview_sport_time, "field 'textviewSportTime'");
    view = finder.findRequiredView(source, R.id.relativelayout_sport_time, "field 'relativelayoutSportTime' and method 'doClick'");
    target.relativelayoutSportTime = finder.castView(view, R.id.relativelayout_sport_time, "field 'relativelayoutSportTime'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    // lin3 is bound under the id as written. The activity makes it visible together with line4 and
    // line5 in the grade 2 branch.
    view = finder.findRequiredView(source, R.id.lin3, "field 'lin3'");
    target.lin3 = finder.castView(view, R.id.lin3, "field 'lin3'");
    view = finder.findRequiredView(source, R.id.textview_coach_certificate, "field 'textviewCoachCertificate'");
    target.textviewCoachCertificate = finder.castView(view, R.id.textview_coach_certificate, "field 'textviewCoachCertificate'");
    view = finder.findRequiredView(source, R.id.relativelayout_coach_certificate, "field 'relativelayoutCoachCertificate' and method 'doClick'");
    target.relativelayoutCoachCertificate = finder.castView(view, R.id.relativelayout_coach_certificate, "field 'relativelayoutCoachCertificate'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.line5, "field 'line5'");
    target.line5 = finder.castView(view, R.id.line5, "field 'line5'");
    view = finder.findRequiredView(source, R.id.edittext_level, "field 'edittextLevel'");
    target.edittextLevel = finder.castView(view, R.id.edittext_level, "field 'edittextLevel'");
    view = finder.findRequiredView(source, R.id.relativelayout_level, "field 'relativelayoutLevel' and method 'doClick'");
    target.relativelayoutLevel = finder.castView(view, R.id.relativelayout_level, "field 'relativelayoutLevel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    // The phone, QQ, WeChat and emergency contact pairs follow the same pattern. Their rows are
    // debounced, but doClick has no cases for them.
    view = finder.findRequiredView(source, R.id.edittext_phone, "field 'edittextPhone'");
    target.edittextPhone = finder.castView(view, R.id.edittext_phone, "field 'edittextPhone'");
    view = finder.findRequiredView(source, R.id.relativelayout_phone, "field 'relativelayoutPhone' and method 'doClick'");
    target.relativelayoutPhone = finder.castView(view, R.id.relativelayout_phone, "field 'relativelayoutPhone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_qq, "field 'textViewQq'");
    target.textViewQq = finder.castView(view, R.id.textView_qq, "field 'textViewQq'");
    view = finder.findRequiredView(source, R.id.relativelayout_qq, "field 'relativelayoutQq' and method 'doClick'");
    target.relativelayoutQq = finder.castView(view, R.id.relativelayout_qq, "field 'relativelayoutQq'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.textView_weixin, "field 'textViewWeixin'");
    target.textViewWeixin = finder.castView(view, R.id.textView_weixin, "field 'textViewWeixin'");
    view = finder.findRequiredView(source, R.id.relativelayout_weixin, "field 'relativelayoutWeixin' and method 'doClick'");
    target.relativelayoutWeixin = finder.castView(view, R.id.relativelayout_weixin, "field 'relativelayoutWeixin'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.edittext_emergency_contact, "field 'edittextEmergencyContact'");
    target.edittextEmergencyContact = finder.castView(view, R.id.edittext_emergency_contact, "field 'edittextEmergencyContact'");
    view = finder.findRequiredView(source, R.id.relativelayout_emergency_contact, "field 'relativelayoutEmergencyContact' and method 'doClick'");
    target.relativelayoutEmergencyContact = finder.castView(view, R.id.relativelayout_emergency_contact, "field 'relativelayoutEmergencyContact'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    // The stadiums row is a LinearLayout, not a RelativeLayout like most rows. Its field type has
    // to stay LinearLayout, or castView fails.
    view = finder.findRequiredView(source, R.id.textView_stadiums, "field 'textViewStadiums'");
    target.textViewStadiums = finder.castView(view, R.id.textView_stadiums, "field 'textViewStadiums'");
    view = finder.findRequiredView(source, R.id.linearlayout_stadiums, "field 'linearlayoutStadiums' and method 'doClick'");
    target.linearlayoutStadiums = finder.castView(view, R.id.linearlayout_stadiums, "field 'linearlayoutStadiums'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    // relativelayoutPhoto is one of the four rows doClick acts on; its tap reuses or downloads the
    // life photos.
    view = finder.findRequiredView(source, R.id.textview_photo, "field 'textviewPhoto'");
    target.textviewPhoto = finder.castView(view, R.id.textview_photo, "field 'textviewPhoto'");
    view = finder.findRequiredView(source, R.id.relativelayout_photo, "field 'relativelayoutPhoto' and method 'doClick'");
    target.relativelayoutPhoto = finder.castView(view, R.id.relativelayout_photo, "field 'relativelayoutPhoto'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    // textViewDescribe is the last binding and, like the other value fields, gets no listener.
    view = finder.findRequiredView(source, R.id.textView_describe, "field 'textViewDescribe'");
    target.textViewDescribe = finder.castView(view, R.id.textView_describe, "field 'textViewDescribe'");
  }

  /**
   * Nulls each field that inject assigned, in the same order, so the activity stops referencing
   * the views. The listeners attached in inject stay on the views. Any code that reads these
   * fields after reset sees null.
   */
  @Override public void reset(T target) {
    target.textViewName = null;
    target.relativelayoutName = null;
    target.textViewSex = null;
    target.relativelayoutSex = null;
    target.textViewAge = null;
    target.relativeLayoutAge = null;
    target.textViewHeight = null;
    target.relativeLayoutHeight = null;
    target.textViewWeight = null;
    target.relativeLayoutWeight = null;
    target.textViewCity = null;
    target.relativeLayoutCity = null;
    target.textViewJob = null;
    target.relativeLayoutJob = null;
    target.textViewEducation = null;
    target.relativeLayoutEducation = null;
    target.line2 = null;
    target.textView30 = null;
    target.imageView26 = null;
    target.textViewSchool = null;
    target.relativeLayoutSchool = null;
    target.line1 = null;
    target.textViewStudentCardPhoto = null;
    target.relativeLayoutStudentCard = null;
    target.edittextIdCardNumber = null;
    target.relativelayoutIdCardNumber = null;
    target.textViewIdCardPhoto = null;
    target.relativeLayoutIdCardPhoto = null;
    target.linearlayoutBallType = null;
    target.relativelayoutBallType = null;
    target.line4 = null;
    target.textviewSportTimeTitle = null;
    target.textviewSportTime = null;
    target.relativelayoutSportTime = null;
    target.lin3 = null;
    target.textviewCoachCertificate = null;
    target.relativelayoutCoachCertificate = null;
    target.line5 = null;
    target.edittextLevel = null;
    target.relativelayoutLevel = null;
    target.edittextPhone = null;
    target.relativelayoutPhone = null;
    target.textViewQq = null;
    target.relativelayoutQq = null;
    target.textViewWeixin = null;
    target.relativelayoutWeixin = null;
    target.edittextEmergencyContact = null;
    target.relativelayoutEmergencyContact = null;
    target.textViewStadiums = null;
    target.linearlayoutStadiums = null;
    target.textviewPhoto = null;
    target.relativelayoutPhoto = null;
    target.textViewDescribe = null;
  }
}
