/*
 * Binds the views of AddCompeteActivity's layout to its fields and routes their click and focus
 * events to the activity's handler methods, using ButterKnife's Finder to look each view up by
 * resource id. inject has to run after the layout is in place, because every lookup is required
 * and fails when the id is absent. reset drops the twelve view fields so the activity no longer
 * refers to those views.
 */
package cn.galbezo.sports.activity.join_compete;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.galbezo.sports.R;
import cn.galbezo.sports.view.TableView;

/**
 * The type parameter accepts any subclass of the activity, so the same bindings fill the fields a
 * subclass inherits.
 */
public class AddCompeteActivity$$ViewInjector<T extends AddCompeteActivity> implements ButterKnife.Injector<T> {

	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // A single local view variable is reused for every lookup, and each listener is attached
        // before the variable moves on to the next view, so every listener stays on the view it
        // belongs to.
        View view;
        // The description string goes into the error message when the id is missing or the cast
        // fails. It names both the field and the handler that depend on this view.
        view = finder.findRequiredView(source, R.id.imageview_upload_pic, "field 'imageviewUploadPic' and method 'choosePicClick'");
        target.imageviewUploadPic = finder.castView(view, R.id.imageview_upload_pic, "field 'imageviewUploadPic'");
        // ButterKnife's debouncing listener ignores clicks that follow too quickly, so a fast
        // double tap reaches choosePicClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View view) {
            target.choosePicClick(view);
          }
        });
        // The caption next to the upload image is bound to the same handler, so tapping either the
        // picture or its text opens the chooser.
        view = finder.findRequiredView(source, R.id.textview_upload_pic, "field 'textviewUploadPic' and method 'choosePicClick'");
        target.textviewUploadPic = finder.castView(view, R.id.textview_upload_pic, "field 'textviewUploadPic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View view) {
            target.choosePicClick(view);
          }
        });
        view = finder.findRequiredView(source, R.id.imageview_ball_type, "field 'imageviewBallType'");
        target.imageviewBallType = finder.castView(view, R.id.imageview_ball_type, "field 'imageviewBallType'");
        view = finder.findRequiredView(source, R.id.textview_address, "field 'textviewAddress'");
        target.textviewAddress = finder.castView(view, R.id.textview_address, "field 'textviewAddress'");
        view = finder.findRequiredView(source, R.id.textview_people_num, "field 'textviewPeopleNum'");
        target.textviewPeopleNum = finder.castView(view, R.id.textview_people_num, "field 'textviewPeopleNum'");
        view = finder.findRequiredView(source, R.id.edittext_subject, "field 'edittextSubject' and method 'onFocusChange'");
        target.edittextSubject = finder.castView(view, R.id.edittext_subject, "field 'edittextSubject'");
        // Both arguments are forwarded unchanged, because the handler needs the EditText itself to
        // swap its hint.
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View p0,
              boolean p1) {
            target.onFocusChange(p0, p1);
          }
        });
        // Both time fields go to chooseTime, which tells the start field from the end field by
        // comparing the view id.
        view = finder.findRequiredView(source, R.id.textview_begin_time, "field 'textviewBeginTime' and method 'chooseTime'");
        target.textviewBeginTime = finder.castView(view, R.id.textview_begin_time, "field 'textviewBeginTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View view) {
            target.chooseTime(view);
          }
        });
        view = finder.findRequiredView(source, R.id.textview_end_time, "field 'textviewEndTime' and method 'chooseTime'");
        target.textviewEndTime = finder.castView(view, R.id.textview_end_time, "field 'textviewEndTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View view) {
            target.chooseTime(view);
          }
        });
        view = finder.findRequiredView(source, R.id.textview_venue_name, "field 'textviewVenueName'");
        target.textviewVenueName = finder.castView(view, R.id.textview_venue_name, "field 'textviewVenueName'");
        view = finder.findRequiredView(source, R.id.textview_venue_cost, "field 'textviewVenueCost'");
        target.textviewVenueCost = finder.castView(view, R.id.textview_venue_cost, "field 'textviewVenueCost'");
        view = finder.findRequiredView(source, R.id.edittext_compete_content, "field 'edittextCompeteContent' and method 'onFocusChange'");
        target.edittextCompeteContent = finder.castView(view, R.id.edittext_compete_content, "field 'edittextCompeteContent'");
        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
          @Override
          public void onFocusChange(View p0,
              boolean p1) {
            target.onFocusChange(p0, p1);
          }
        });
        view = finder.findRequiredView(source, R.id.tableview_pic_content, "field 'tableviewPicContent'");
        target.tableviewPicContent = finder.castView(view, R.id.tableview_pic_content, "field 'tableviewPicContent'");
        // The five rows bound from here on only get a click binding and no field. gotoNextPage
        // switches on the clicked id to decide which dialog, window or screen to open.
        view = finder.findRequiredView(source, R.id.relativelayout_venue, "method 'gotoNextPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View view) {
            target.gotoNextPage(view);
          }
        });
        view = finder.findRequiredView(source, R.id.relativelayout_venue_cost, "method 'gotoNextPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View view) {
            target.gotoNextPage(view);
          }
        });
        view = finder.findRequiredView(source, R.id.relativelayout_people_num, "method 'gotoNextPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View view) {
            target.gotoNextPage(view);
          }
        });
        view = finder.findRequiredView(source, R.id.relativelayout_address, "method 'gotoNextPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View view) {
            target.gotoNextPage(view);
          }
        });
        view = finder.findRequiredView(source, R.id.relativelayout_ball_type, "method 'gotoNextPage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(
              View view) {
            target.gotoNextPage(view);
          }
        });
	}

	@Override
	public void reset(T target) {
		target.imageviewUploadPic = null;
		target.textviewUploadPic = null;
		target.imageviewBallType = null;
		target.textviewAddress = null;
		target.textviewPeopleNum = null;
		target.edittextSubject = null;
		target.textviewBeginTime = null;
		target.textviewEndTime = null;
		target.textviewVenueName = null;
		target.textviewVenueCost = null;
		target.edittextCompeteContent = null;
		target.tableviewPicContent = null;
	}

}
