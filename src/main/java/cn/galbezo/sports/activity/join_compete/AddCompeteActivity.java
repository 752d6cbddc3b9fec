/*
 * Lets a user fill in and publish a new ball game: a cover picture, subject, ball type, address,
 * start and end time, venue name, venue cost, people count, description and extra pictures. The
 * values come from dialogs, pop-up windows, a map screen started for a result and an address
 * broadcast, and they are kept in fields such as startTimeString, endTimeString, lat, lng,
 * cityString, fileToSend and pathList. The title bar's publish button checks these fields in a
 * fixed order. createrFileBody then compresses the extra pictures on a worker thread and passes
 * the bodies back to the main thread through a Handler, where submitData sends everything through
 * RequestCentre and opens the detail screen on success.
 */
package cn.galbezo.sports.activity.join_compete;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.adapter.AddImageTableAdapter;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.dialog.CompeteTimeDialog;
import cn.galbezo.sports.dialog.EditInfoDialog;
import cn.galbezo.sports.dialog.LoadingDialog;
import cn.galbezo.sports.dialog.SimpleDialog;
import cn.galbezo.sports.entity.LoveBallsBean;
import cn.galbezo.sports.entity.response.base.Result;
import cn.galbezo.sports.entity.response.bean.AppointballInfoBean;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.FileHelper;
import cn.galbezo.sports.util.PictureCompressHelper;
import cn.galbezo.sports.view.TableView;
import cn.galbezo.sports.window.MoreActionWindow;
import cn.galbezo.sports.window.PictureChooseWindow;
import cn.galbezo.sports.window.SiftButtomWindow;

import com.baidu.mapapi.search.core.PoiInfo;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class AddCompeteActivity extends SportsBaseActivity {
    /**
     * Request code for MapPositionActivity. onActivityResult matches it to read the chosen
     * address, coordinates and city.
     */
    public static final int       GET_ADDRESS                     = 12;
    /**
     * 广播集，名称，属性
     */
    public static final String    ADDRESS                         = "address";

    /**
     * Message code the picture worker thread sends once all request bodies are built. The Handler
     * in createrFileBody only acts on this code.
     */
    public static final int       SEND_COMPETE                    = 100;

    private final int             GET_BALL_TYPE                   = 11;

    private final int             GET_PEOPLE_NUM                  = 13;

    @InjectView(R.id.imageview_upload_pic)
    ImageView                     imageviewUploadPic;

    @InjectView(R.id.textview_upload_pic)
    TextView                      textviewUploadPic;

    @InjectView(R.id.imageview_ball_type)
    ImageView                     imageviewBallType;

    @InjectView(R.id.textview_address)
    TextView                      textviewAddress;

    @InjectView(R.id.textview_people_num)
    TextView                      textviewPeopleNum;

    @InjectView(R.id.edittext_subject)
    EditText                      edittextSubject;

    @InjectView(R.id.textview_begin_time)
    TextView                      textviewBeginTime;

    @InjectView(R.id.textview_end_time)
    TextView                      textviewEndTime;

    @InjectView(R.id.textview_venue_name)
    TextView                      textviewVenueName;

    @InjectView(R.id.textview_venue_cost)
    TextView                      textviewVenueCost;

    @InjectView(R.id.edittext_compete_content)
    EditText                      edittextCompeteContent;

    @InjectView(R.id.tableview_pic_content)
    TableView                     tableviewPicContent;

    /**
     * Labels for the start-time dialog. They are built once in initView and cover 90 days from
     * tomorrow.
     */
    private String[]              dates;

    /**
     * Year of each entry in dates, in the same order, so the dialog can rebuild a full date from a
     * month-day label. initDialogData fills it whenever dayLength is above 10.
     */
    private List<Integer>         beginYears                      = new ArrayList<Integer>();

    /**
     * Years for the two end-dialog labels. chooseTime clears the list before each rebuild so it
     * stays two entries long.
     */
    private List<Integer>         endYears                        = new ArrayList<Integer>();

    private CompeteTimeDialog     beginDialog;

    private CompeteTimeDialog     endDialog;

    private Date                  beginDate;

    private Date                  endDate;

    private double                lat;

    private double                lng;

    /**
     * Amount typed for the "自费" cost option. It is not shown on screen and is only appended to the
     * cost type when the game is published.
     */
    private String                venueCostNum                    = "";

    private PoiInfo                 poiInfo;

    private PictureChooseWindow   pictureChooseWindow;

    private AddImageTableAdapter  addImageTableAdapter;

    /**
     * Paths of the extra pictures. The list is shared with AddImageTableAdapter, which displays
     * it, and createrFileBody turns each path into one of the nine upload slots.
     */
    private ArrayList<String>     pathList                        = new ArrayList<String>();

    /**
     * Ball tags picked in the sift window. Only the first element returned by iteration is shown
     * and sent.
     */
    private Set<LoveBallsBean>    setLoveBall                     = new HashSet<LoveBallsBean>();

    private SiftButtomWindow    window;

    /**
     * End time as "yyyy-MM-dd-HH-mm". Choosing a start sets it to two hours later, and the end
     * dialog replaces it only when the new end is at least two hours after the start.
     */
    private String                endTimeString;

    /**
     * Start time as "yyyy-MM-dd-HH-mm", set by the start dialog. The end dialog refuses to open
     * while it is null or empty.
     */
    private String                startTimeString;

    /**
     * City of the chosen address. The broadcast path strips "市" from it, while the map result is
     * stored as returned. Publishing requires it to be non-empty.
     */
    private String                cityString;

    /**
     * 接收地址搜索结果的广播
     */
    private MyBroadCastReceiver   receiver;

    /**
     * The TITLE_ codes belong to the cover-picture chooser and the ACTION_ codes to the adapter's
     * chooser. Keeping them distinct lets onActivityResult tell which chooser a result belongs to.
     */
    public static final int       TITLE_PICTRUE_CAMERA_REQUEST_CODE = 1111;

    public static final int       TITLE_PICTRUE_ALBUM_REQUEST_CODE  = 1112;

    public static final int       ACTION_PICTRUE_CAMERA_REQUEST_CODE= 1113;

    public static final int       ACTION_PICTRUE_ALBUM_REQUEST_CODE = 1114;

    /**
     * Upload body for the cover picture. Publishing is refused while it is null.
     */
    private RequestBody           fileToSend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView and initEvent use the injected views, so they run only after the layout is set.
        // initEvent must also follow initView, because it registers a listener on window, which
        // initView creates.
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_add_compete);
        setTitleName("发布球局");
        createTitleButton();

        initView();
        initEvent();
    }

    public void initEvent() {

        edittextSubject.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the keyboard's send action and the Enter key, so neither
                // one does anything further in this field.
                return (actionId == EditorInfo.IME_ACTION_SEND)
                        || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER));
            }
        });

        edittextCompeteContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return (actionId == EditorInfo.IME_ACTION_SEND)
                        || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER));
            }
        });
        
        //最后的球类返回结果
        window.setOnChooseListener(new SiftButtomWindow.OnChooseBallTagListener() {
			
			@Override
			public void getChooseBallTag(Set<LoveBallsBean> chooseList) {
				// A null result keeps the previous selection unchanged.
				if (chooseList != null) {
					setLoveBall.clear();
					setLoveBall.addAll(chooseList);
					String balls= "";
			        // Only the first tag that the HashSet yields is kept, then the loop breaks. An
			        // empty set leaves balls as "". That empty tag makes publish refuse with
			        // "必须选择球类".
			        for (Iterator<LoveBallsBean> it = setLoveBall.iterator(); it.hasNext();) {
			        	LoveBallsBean loveBallsBean = it.next();
			        	balls = loveBallsBean.getTag();
			        	break;
					}
					// The tag stored on the image is what the publish button reads back as
					// ballType.
					imageviewBallType.setTag(balls);
					imageviewBallType.setImageResource(LoveBallsConfig.getLoveBallResId(balls));
				}
			}
		});
    }

    @OnFocusChange({
            R.id.edittext_subject, R.id.edittext_compete_content
    })
    public void onFocusChange(View view, boolean hasFocus) {
        // The hint is moved into the view's tag while the field has focus and moved back when it
        // loses focus. This relies on focus being gained before it is lost, so that the tag is
        // already set when it is read.
        EditText editText = (EditText) view;

        if (hasFocus) {
            String hint = editText.getHint().toString();
            editText.setTag(hint);
            editText.setHint("");
        }
        else {
            String hint = editText.getTag().toString();
            editText.setHint(hint);
        }
    }

    /**
     * Builds dayLength labels of the form "M月D日", starting one day after the base date. A null
     * time uses today, so the first label is tomorrow. For a "Y-M-D..." string, only the first
     * three parts are read: day D becomes the first label, followed by D+1 and so on.
     */
    public String[] initDialogData(String time,int dayLength) {
        String[] dateStrings = new String[dayLength];
        Calendar calendar = Calendar.getInstance();
        if (time == null) {
            // Resets the calendar to today's date while keeping the current time of day. Only the
            // date fields are read afterwards.
            calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        }else {
        	String[] dates = time.split("-");
        	// One is subtracted from the month because Calendar months start at 0. One is
        	// subtracted from the day because the loop adds a day before writing each label. For
        	// example, day 10 is set as 9, so the first label reads 10.
        	calendar.set(Integer.parseInt(dates[0]), Integer.parseInt(dates[1])-1, Integer.parseInt(dates[2])-1);
        	
        }
        for (int i = 0; i < dayLength; i++) {
            // Adding a day carries over into the next month or year, which is why the year of
            // every label is recorded separately.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            
            // The list is chosen by size: the 90-day start list fills beginYears, and the 2-day
            // end list fills endYears.
            if (dayLength > 10) {
            	beginYears.add(calendar.get(Calendar.YEAR));
			}else {
				endYears.add(calendar.get(Calendar.YEAR));
			}
            
            StringBuffer dateTemp = new StringBuffer();
            dateTemp.append(calendar.get(Calendar.MONTH) + 1);
            dateTemp.append("月");
            dateTemp.append(calendar.get(Calendar.DAY_OF_MONTH));
            dateTemp.append("日");
            dateStrings[i] = dateTemp.toString();
        }
        return dateStrings;
    }

    /**
     * 开始时间确定
     */
    public void initbeginEvent() {
        beginDialog.setOnChooseDateLinstener(new CompeteTimeDialog.OnChooseDateLinstener() {

            @Override
            public void onChooseDate(String dateString) {
                // dateString arrives as "yyyy-MM-dd-HH-mm". Split on "-", its five parts are year,
                // month, day, hour and minute, and the field shows only "MM-dd HH:mm".
                startTimeString = dateString;
                String[] dates = dateString.split("-");
                textviewBeginTime.setText(dates[1] + "-" + dates[2] + " " + dates[3]
                                          + ":" + dates[4]);
                //得到固定的2小时的时间差
                try {
					Date date = new SimpleDateFormat("yyyy-MM-dd-HH-mm").parse(startTimeString.toString());
					// A start of 23:30 gives an end of 01:30 on the next day, because the sum is
					// computed on epoch milliseconds. Both endTimeString and the end field are
					// updated.
					Date endDate = new Date(date.getTime() + 2*60*60*1000);
					endTimeString = new SimpleDateFormat("yyyy-MM-dd-HH-mm").format(endDate);
					
					String endtime = new SimpleDateFormat("MM-dd HH:mm").format(endDate);
					textviewEndTime.setText(endtime);
				} catch (ParseException e) {
					e.printStackTrace();
				}
                
                // The dialog closes even if parsing failed, in which case the previous end time
                // stays.
                beginDialog.dismiss();
            }
        });
    }

    private void initView() {
        // Keeps the soft keyboard hidden when the screen opens, even though the form has text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        edittextCompeteContent.clearFocus();
        pictureChooseWindow = new PictureChooseWindow(mContext);
        // startTimeString is still null at this point, so the start list begins tomorrow and runs
        // 90 days.
        dates = initDialogData(startTimeString,90);
        addImageTableAdapter = new AddImageTableAdapter(this,pathList);
        // The cover chooser and the adapter's chooser get separate code pairs so that their
        // results can be routed apart.
        pictureChooseWindow.setCameraPictureRequestCode(TITLE_PICTRUE_CAMERA_REQUEST_CODE);
        pictureChooseWindow.setAlbumPictureRequestCode(TITLE_PICTRUE_ALBUM_REQUEST_CODE);
        addImageTableAdapter.getPictureChooseWindow().setCameraPictureRequestCode(ACTION_PICTRUE_CAMERA_REQUEST_CODE);
        addImageTableAdapter.getPictureChooseWindow().setAlbumPictureRequestCode(ACTION_PICTRUE_ALBUM_REQUEST_CODE);
        tableviewPicContent.setAdapter(addImageTableAdapter);
        
        IntentFilter filter = new IntentFilter();
        filter.addAction("search.address.ok");
        receiver = new MyBroadCastReceiver(this);
        // Registered here and unregistered in onDestroy, which ties the receiver to this
        // activity's lifetime.
        registerReceiver(receiver, filter);

        window  = new SiftButtomWindow(mContext);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    @OnClick({
            R.id.relativelayout_venue, R.id.relativelayout_ball_type, R.id.relativelayout_address,
            R.id.relativelayout_venue_cost, R.id.relativelayout_people_num
    })
    void gotoNextPage(View view) {
        Intent intent = new Intent();
        // The value -1 means no screen needs to be started. Only the address row sets a real
        // request code; the other rows open dialogs or windows in place.
        int requestCode = -1;

        switch (view.getId()) {
            case R.id.relativelayout_address:
                intent.setClass(mContext, MapPositionActivity.class);
                requestCode = GET_ADDRESS;
                break;

            case R.id.relativelayout_venue:
                editVenueName();
                break;
            //点击球类
            case R.id.relativelayout_ball_type:
                window.setSingleType(true);
                // Opens the ball window in single-choice mode with the current selection passed
                // in. The result comes back through the listener registered in initEvent.
                window.initView(setLoveBall,false);
                
                break;
            
            case R.id.relativelayout_venue_cost:
                // A new window is built on every click, so its four options are never added twice.
                final MoreActionWindow moreActionWindow = new MoreActionWindow(mContext);
                // Each option carries its own label. A click closes the window and writes the
                // label into the cost field, and "自费" also opens the amount dialog.
                class ActionClickListener implements View.OnClickListener {
                    String type;

                    ActionClickListener(String type) {
                        this.type = type;
                    }

                    @Override
                    public void onClick(View view) {
                        if (moreActionWindow.isShowing()) {
                            moreActionWindow.dismiss();
                        }
                        textviewVenueCost.setText(type);
                        if ("自费".equals(type)) {
                            editVenueCost();
                        }
                    }
                }
                moreActionWindow.addActionItem(new MoreActionWindow.ActionItem("免费", new ActionClickListener("免费")));
                moreActionWindow.addActionItem(new MoreActionWindow.ActionItem("PK输家付", new ActionClickListener("PK输家付")));
                moreActionWindow.addActionItem(new MoreActionWindow.ActionItem("自费", new ActionClickListener("自费")));
                moreActionWindow.addActionItem(new MoreActionWindow.ActionItem("我请客", new ActionClickListener("我请客")));
                moreActionWindow.show();
                break;

            case R.id.relativelayout_people_num:
                editPeopleNumber();
                break;
        }
        if (requestCode != -1) {
            startActivityForResult(intent, requestCode);
        }
    }

    /**
     * 编辑人数
     */
    public void editPeopleNumber() {
        EditInfoDialog dialog = new EditInfoDialog(mContext);
        dialog.setTitle("人数");
        // The "人" suffix is stripped for editing and added back when saving. For example, "8人" is
        // edited as "8".
        dialog.setContent(textviewPeopleNum.getText().toString().replace("人", ""));
        dialog.setCheckMessage("请输入人数");
        dialog.show();
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.setOnConfirmListener(new EditInfoDialog.OnConfirmListener() {

            @Override
            public void getEditContent(String editContent) {
            	// Entering 120 only shows the limit message and leaves the field as it was.
            	// Entering 8 shows "8人".
            	if (Integer.parseInt(editContent) > 100) {
            		showShortToastMessage("球局最多100个人");
				}else {
					 textviewPeopleNum.setText(editContent + "人");
				}
            }
        });
    }

    /**
     * 场馆名称
     */
    public void editVenueName() {
        EditInfoDialog dialog = new EditInfoDialog(mContext);
        dialog.setTitle(getString(R.string.string_venue_name));
        dialog.setContent(textviewVenueName.getText().toString());
        dialog.setCheckMessage("请输入" + getString(R.string.string_venue_name));
        dialog.show();
        dialog.setOnConfirmListener(new EditInfoDialog.OnConfirmListener() {

            @Override
            public void getEditContent(String editContent) {
                textviewVenueName.setText(editContent);
            }
        });
    }

    /**
     * 自费的钱
     */
    public void editVenueCost() {
        EditInfoDialog dialog = new EditInfoDialog(mContext);
        dialog.setTitle("自费金额");
        // The dialog opens with the last amount entered, so reopening it lets the user edit that
        // amount.
        dialog.setContent(venueCostNum);
        dialog.setCheckMessage("请输入自费金额");
        dialog.show();
        dialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        dialog.setOnConfirmListener(new EditInfoDialog.OnConfirmListener() {

            @Override
            public void getEditContent(String editContent) {
                venueCostNum = editContent;
            }
        });
    }

    @OnClick({
            R.id.textview_begin_time, R.id.textview_end_time
    })
    void chooseTime(View view) {
    	
        if (view.getId() == R.id.textview_begin_time) {
            // A new start dialog is built on each tap with the 90 labels and the current start
            // preselected. initbeginEvent must run after beginDialog is assigned, because it
            // registers its listener on that field.
            beginDialog = new CompeteTimeDialog(mContext);
            beginDialog.setDates(dates, beginYears,startTimeString);
            beginDialog.show();
            initbeginEvent();
        }
        else {
			if (startTimeString != null&&startTimeString.length() > 0) {
				endDialog = new CompeteTimeDialog(mContext);
				// The end list is rebuilt around endTimeString every time, starting on the end's
				// own day. Clearing the years first keeps them matched one-to-one with the two
				// labels.
				endYears.clear();
				String[] enddates = initDialogData(endTimeString,2);
				endDialog.setDates(enddates, endYears,endTimeString);
				endDialog.show();
				
				endDialog.setOnChooseDateLinstener(new CompeteTimeDialog.OnChooseDateLinstener() {

					@Override
					public void onChooseDate(String dateString) {
						try {
							// Both strings are parsed again on each choice, so the comparison
							// always uses the current start.
							beginDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm").parse(startTimeString);
							endDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm").parse(dateString);
							// An end less than 7,200,000 ms (two hours) after the start is refused
							// and the dialog stays open; endTimeString keeps the accepted end.
							if ((endDate.getTime() - beginDate.getTime())  < 1000*60*60*2) {
								showShortToastMessage("结束时间必须大于2个小时");
							}else {
								 endTimeString =dateString;
								 String[] dates = dateString.split("-");
								 textviewEndTime.setText( dates[1] + "-" + dates[2] + " " + dates[3]
			                             + ":" + dates[4]);
							     endDialog.dismiss();
							}
						} catch (ParseException e) {
							e.printStackTrace();
						}
						
					}
				});
			}else {
				showShortToastMessage("请先填写开始时间");
			}
            
        }
    }

    private void createTitleButton() {
        setRightButtonLable("发布");
        setRightButtnListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //此处开始进行数据提交
                String venueNameString = textviewVenueName.getText().toString();
                String address = textviewAddress.getText().toString();
                String describe = edittextCompeteContent.getText().toString();
                String title = edittextSubject.getText().toString();
                String ballType = (String) imageviewBallType.getTag();
                String venueCostTypeString = textviewVenueCost.getText().toString();
                String beginTime = "";
                String endTime = "";
                try {
                    // Both strings must be set for the times to be formatted. Otherwise endTime
                    // stays "", and the check that follows asks for the activity time.
                    if (startTimeString != null
                        && endTimeString != null) {
                        beginDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm")
                        .parse(startTimeString);
                        endDate = new SimpleDateFormat("yyyy-MM-dd-HH-mm")
                            .parse(endTimeString);
                        // Converts the dash-separated picker format into "yyyy-MM-dd HH:mm:ss" for
                        // the request.
                        beginTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(beginDate);
                        endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(endDate);
                    }
                }
                catch (ParseException e) {
                    e.printStackTrace();
                }

                String peopleCount = textviewPeopleNum.getText().toString()
                    .replace("人", "");
                
                // The checks run top to bottom and show only the first failure. The title must
                // have 4 to 25 characters, both limits included.
                if (title.length() < 4 || title.length() > 25) {
                	showShortToastMessage("主题名称（4-25）字");
                }else if (fileToSend == null) {
                	showShortToastMessage("选择图片");
    			}
                else if (endTime.length() <= 0) {
                    showShortToastMessage("必须填写活动时间");
                }
                else if (venueNameString.length() == 0) {
                    showShortToastMessage("必须填写场馆名称");
                }
                else if (ballType == null || ballType.length() == 0) {
                    showShortToastMessage("必须选择球类");
                }
                else if (address.length() == 0) {
                    showShortToastMessage("必须填写活动地址");
                }
                else if (peopleCount.length() < 1) {
                    showShortToastMessage("必须填写参加人数");
                }
                else if (Integer.parseInt(peopleCount) > 100) {
                    showShortToastMessage("参加人数不能大于100人");
                }
                else if (describe.length() == 0) {
                    showShortToastMessage("必须填写活动简介");
                }
                else if (cityString==null
                    ||"".equals(cityString)
                    ||lat == 0
                    ||lng == 0) {
                    showShortToastMessage("请选择地址");
                }
                else if (venueCostTypeString.length() == 0) {
                    showShortToastMessage("请选择场地费用");
                }
                else {
                    // With an amount of "50", the cost type becomes "自费 ¥50". With no amount
                    // entered, it becomes "自费 ¥".
                    if (venueCostTypeString.equals("自费")) {
                        venueCostTypeString = venueCostTypeString + " ¥" + venueCostNum;
                    }

                    createrFileBody(address, describe, title, ballType, beginTime, endTime, peopleCount, venueNameString, venueCostTypeString);
                }
            }

        });
        setLeftButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doBack();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed to the confirmation dialog, and returning true stops the default back
        // handling from closing the screen at once.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            doBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void doBack() {
        SimpleDialog dialog = new SimpleDialog(mContext);
        dialog.setTitle("退出此次编辑？");
        dialog.setOnDialogClickListener(new SimpleDialog.OnDialogClickListener() {

            @Override
            public void onClick(int clickTag) {
                // 2 为确认按钮
                if (clickTag == 2) {
                    finish();
                }
            }
        });
        dialog.show();
    }

    private void submitData(final String address, final String city, final String describe,
                            final String title, final String ballType, final String beginTime,
                            final String endTime, final String latitude, final String longitude,
                            final String peopleCount, final String venueNameString,
                            final String venueCostTypeString, final RequestBody[] requestBodys) {
        // The loading dialog shown here is closed at the end of the callback in every branch.
        LoadingDialog.show(mContext, "提交中...");
        // The nine extra picture slots go to the request in index order, with any slot not filled
        // by the worker thread left null.
        RequestCentre.getInstance(mContext).addAppointBall(address,
            city,
            describe,
            title,
            ballType,
            beginTime,
            endTime,
            latitude,
            longitude,
            peopleCount,
            venueNameString,
            venueCostTypeString,
            fileToSend,
            requestBodys[0],
            requestBodys[1],
            requestBodys[2],
            requestBodys[3],
            requestBodys[4],
            requestBodys[5],
            requestBodys[6],
            requestBodys[7],
            requestBodys[8], new SportCallback<AppointballInfoBean>() {

                @Override
                public void getCallbackData(AppointballInfoBean appointballInfoBean) {
                    Result result = appointballInfoBean.getResult();
                    if (result != null) {
                        // On success the detail screen opens with the new game's id and "isInvite"
                        // set to true, and this form is closed.
                        if (result.isSuccess()) {
                            showShortToastMessage("发布成功");
                            Intent intent = new Intent(mContext, CompeteDetailActivity.class);
                            intent.putExtra("ab_id", appointballInfoBean.getAppointballInfo()
                                .getAbId());
                            intent.putExtra("isInvite", true);
                            startActivity(intent);
                            finish();
                        }
                        else {
                            showShortToastMessage(appointballInfoBean.getResult().getErrorMsg());
                        }
                    }
                    else {
                        showShortToastMessage("提交失败");
                    }
                    LoadingDialog.dissmis(true);
                }
            });
    }

    //先压缩图片，转成文件发送
    public void createrFileBody(final String address,final String describe,final String title,
            final String ballType,final String beginTime,final String endTime,final String peopleCount,
            final String venueNameString,final String venueCostTypeString) {
        // The Handler is created on the thread that calls this method, the main thread when it
        // comes from the publish click, so submitData and its dialogs run there.
        final Handler handle = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SEND_COMPETE:
                        RequestBody[] requestBodys = (RequestBody[]) msg.obj;
                        submitData(address,
                            cityString,
                            describe,
                            title,
                            ballType,
                            beginTime,
                            endTime,
                            String.valueOf(lat),
                            String.valueOf(lng),
                            peopleCount,
                            venueNameString,
                            venueCostTypeString,
                            requestBodys);
                        break;
                }
            }
        };

        Runnable runnable = new Runnable() {

            @Override
            public void run() {
                // Nine slots match the nine body arguments of submitData. With no extra pictures,
                // all nine stay null.
                RequestBody[] requestBodys = new RequestBody[9];
                PictureCompressHelper pictureCompressHelper = new PictureCompressHelper(mContext);
                File docFile = FileHelper.createFileDoc("galbezo");
                for (int i = 0; i < pathList.size(); i++) {
                    File file = new File(pathList.get(i));
                    // The compressed copy is written into the "galbezo" directory under its index
                    // and the source file's name and is sent in place of the original.
                    File newFile = new File(docFile, i + "_" + file.getName());
                    // Each picture is compressed and written to its new file before its body is
                    // created, so the body refers to the compressed copy.
                    pictureCompressHelper.saveBitMapToFile(pictureCompressHelper.compressPic(pathList.get(i)), newFile);
                    requestBodys[i] = RequestBody.create(MediaType.parse("image/*"), newFile);
                }
                // The message code must be SEND_COMPETE for the Handler's switch to forward the
                // bodies.
                Message message = handle.obtainMessage(SEND_COMPETE);
                message.obj = requestBodys;
                handle.sendMessage(message);
            }
        };

        // A new thread is started for each publish, which keeps compression and file writing off
        // the main thread.
        new Thread(runnable).start();

    }

    @OnClick({
            R.id.imageview_upload_pic, R.id.textview_upload_pic
            })
    void choosePicClick(View view) {
        // The cover picture is cropped square and reported under the TITLE_ request codes.
        pictureChooseWindow.setCropStaus(PictureChooseWindow.PICTURE_CROP_TYPE.Crop_square);
        pictureChooseWindow.show();
    }
    
    public void setPoiInfo(PoiInfo poiInfo) {
			lat = poiInfo.location.latitude;
			lng = poiInfo.location.longitude;
			// For example, a city "X市" is stored as "X".
			cityString = poiInfo.city.replace("市", "");
			
			textviewAddress.setText(poiInfo.address);
	}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the earlier values stay.
        if (resultCode == RESULT_OK) {
            if (requestCode == GET_ADDRESS) {
            	//只记录地址就可以
                String addressString = data.getStringExtra("result_address");
                // A missing extra falls back to 0, which publish treats as no address chosen.
                lat = data.getDoubleExtra("result_lat", 0);
                lng = data.getDoubleExtra("result_lng", 0);
                cityString = data.getStringExtra("result_city");
                textviewAddress.setText(addressString);
            }else if (pictureChooseWindow.checkRequestCode(requestCode)) {
				List<String> filePath = pictureChooseWindow.getFilePath(requestCode, resultCode, data);
				if (filePath != null &&filePath.size() >0) {
					// Only the first returned path is used for the cover. Its body points at that
					// file directly, without compression.
					File file = new File(filePath.get(0));
					fileToSend = RequestBody.create(MediaType.parse("image/*"), file);
					Glide.with(mContext).load(file).into(imageviewUploadPic);
					textviewUploadPic.setVisibility(View.GONE);
				}
			}else if (addImageTableAdapter.getPictureChooseWindow().checkRequestCode(requestCode)) {
				List<String> filePaths = addImageTableAdapter.getPictureChooseWindow().getFilePath(requestCode, resultCode, data);
				if (filePaths != null && filePaths.size() > 0) {
					// New pictures are appended to the shared list and the grid is refreshed to
					// show them.
					pathList.addAll(filePaths);
					addImageTableAdapter.notifyDataSetChanged();
				}
			}
        }
    }

    /**
     * The receiver is static and holds the activity through a WeakReference, so registering it
     * does not keep a strong reference to the activity.
     */
    static class MyBroadCastReceiver extends BroadcastReceiver {
        WeakReference<AddCompeteActivity> weakReference;

        public MyBroadCastReceiver(AddCompeteActivity addCompeteActivity) {
            weakReference = new WeakReference<AddCompeteActivity>(addCompeteActivity);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("search.address.ok")) {
                String add = intent.getStringExtra(ADDRESS);
                // Null or empty extras are ignored, and the current address stays.
                if (add != null && add.length() > 0) {
                	Gson gson = new Gson();
                	PoiInfo poiInfo = gson.fromJson(add, PoiInfo.class);
                    weakReference.get().setPoiInfo(poiInfo);
                }
            }
        }

    }
}
