/*
 * Full-width popup offering a row of text-only radio buttons, one per string given to
 * setShowContentList, that reports the checked button's text and then closes. showPopupWindow
 * places the button group and a pointer image horizontally relative to the anchor's centre, then
 * drops the popup below the anchor. setChooseString preselects a button by matching its text.
 */
package cn.galbezo.sports.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sportslibrary.util.DensityUtil;

public class ChooesIdeaTypeWindow extends PopupWindow {
    public interface OnCheckedChangeListener {
        void onCheckedChanged(String text);
    }
    private Activity context;
    private ViewHolder viewHolder;
    OnCheckedChangeListener onCheckedChangeListener;
    public ChooesIdeaTypeWindow(Activity context) {
        super(context);
        this.context = context;
        initView();
    }
    void initView(){
        View conentView = LayoutInflater.from(context).inflate(
                R.layout.popupwindow_chooes_list_type, null);
        viewHolder = new ViewHolder(conentView);
        this.setContentView(conentView);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable());
        setListener();
        this.update();
    }
    void setListener(){
        viewHolder.radiogroupIdeaType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId comes from the group, which gives buttons made in createRadioButton a
                // generated id when they are added. RadioGroup.check also fires this listener, so
                // setChooseString reports the text and dismisses whenever it changes the
                // selection.
                RadioButton rb = (RadioButton) group.findViewById(checkedId);
                if(onCheckedChangeListener!=null){
                    onCheckedChangeListener.onCheckedChanged(rb.getText().toString());
                }
                dismiss();
            }
        });
    }
    public void setChooseString(String chooseString){
        // With no matching text the selection stays; with several matches the last is checked.
        // Every child must be a RadioButton for the cast.
        for(int i=0;i<viewHolder.radiogroupIdeaType.getChildCount();i++) {
            RadioButton rb = (RadioButton) viewHolder.radiogroupIdeaType.getChildAt(i);
            if(chooseString.equals(rb.getText().toString())){
                 viewHolder.radiogroupIdeaType.check(rb.getId());
            }
        }
    }
    public void setOnCheckedChangeListener(OnCheckedChangeListener onCheckedChangeListener){
        this.onCheckedChangeListener = onCheckedChangeListener;
    }
    /**
     * 设置rediobutton
     * @param lable
     */
    public void createRadioButton(String lable) {
        RadioButton radioButton = new RadioButton(context);
        // An empty ColorDrawable replaces the round indicator, so only the text, coloured by the
        // checked state list, marks the choice.
        radioButton.setButtonDrawable(new ColorDrawable());
        radioButton.setText(lable);
        radioButton.setTextColor(context.getResources().getColorStateList(R.color.check_style_idea_color_type));
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(DensityUtil.dip2px(context, 80),
                RadioGroup.LayoutParams.WRAP_CONTENT);
        int marginNum = DensityUtil.dip2px(context, 10);
        // Each button gets a fixed width from dip2px(80) and margins from dip2px(10) on the left,
        // top and right, with none at the bottom.
        layoutParams.setMargins(marginNum, marginNum, marginNum, 0);
        radioButton.setLayoutParams(layoutParams);
        viewHolder.radiogroupIdeaType.addView(radioButton);
    }


    /**
     * Appends to the buttons already in the group, so a second call lists every label again; null
     * adds nothing.
     */
    public void setShowContentList(String []showString){
        if(showString!=null){
            for(int i=0;i<showString.length;i++){
                createRadioButton(showString[i]);
            }
        }
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            int location[]=new int[2];
            parent.getLocationOnScreen(location);
            int pointX = location[0]+parent.getWidth()/2;
            int itemWidth = DensityUtil.getViewMeasuredWidth(viewHolder.radiogroupIdeaType);
            int showX;
            // If the space from the anchor's left edge to the screen's right edge is narrower than
            // the group, the group is aligned to the right edge; otherwise it is centred on
            // pointX. Display 1080, anchor at 900 with width 100, group 300: 180 < 300, so showX =
            // 780. With the anchor at 100 instead, pointX is 150 and showX is 0.
            if(DensityUtil.getDisplayWidth(context)-location[0]<itemWidth){
                showX = DensityUtil.getDisplayWidth(context)-itemWidth;
            }
            else {
                showX = pointX-itemWidth/2;
            }
            // The pointer's left margin is pointX itself, so its left edge, not its centre, sits
            // under the anchor's centre.
            setViewX(viewHolder.imageviewPoin, pointX);
            setViewX(viewHolder.radiogroupIdeaType,showX);
            showAsDropDown(parent);
        } else {
            this.dismiss();
        }
    }

    static class ViewHolder{
        @InjectView(R.id.radiogroup_idea_type)
        RadioGroup radiogroupIdeaType;
        @InjectView(R.id.imageview_point)
        ImageView imageviewPoin;

        ViewHolder(View view){
            ButterKnife.inject(this, view);
        }
    }
    public void setViewX(View view ,int x){
        // Overwrites all four margins, keeping only the left one as x; the view's layout params
        // must be MarginLayoutParams for the cast.
        ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        marginParams.setMargins(x,0,0,0);
    }
}
