/*
 * Shows a drop-down grid of ball entries from LoveBallsConfig and reports taps to up to three
 * optional listeners. showPopupWindow stores the given tag in both mBallTag and mOldBallTag; the
 * adapter highlights the cell whose tag equals mBallTag, and the click handler compares taps
 * against mOldBallTag. A tap may clear that highlight, then notifies OnChooseListener, then
 * toggles the tapped entry in setLoveBall for OnSingleChooseListener and OnChooseBallTagListener,
 * and closes the popup. Calling showPopupWindow while open closes it instead.
 */
package cn.galbezo.sports.window;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.entity.LoveBallsBean;
import cn.galbezo.sportslibrary.util.DensityUtil;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

//分类弹窗列表
public class SiftWindow extends PopupWindow {

    private Activity context;
    private SiftAdapter gridviewAdapter;
    private int gridviewContainerH;
    private ViewHolder viewHolder;
    private OnChooseListener onChooseListener;
    private OnSingleChooseListener onSingleChooseListener;
    private OnChooseBallTagListener chooseBallTagListener;

    private String mBallTag;   //保存当前球的名字
    /**
     * Tag given to the latest showPopupWindow; a tap on the cell with this tag can clear the
     * highlight and makes OnSingleChooseListener receive a null bean.
     */
    private String mOldBallTag = "";
    /**
     * Entries toggled on by taps, kept for the life of this window across showings; membership is
     * decided by comparing tags in the click handler.
     */
    private Set<LoveBallsBean> setLoveBall = new HashSet<LoveBallsBean>();
    public SiftWindow(Activity context) {
        super(context);
        this.context = context;
        this.initView();
    }

    /**
     * Views are bound before setAdapter and setListener because both use viewHolder; focusable
     * plus outside-touchable lets a touch outside the popup dismiss it.
     */
    void initView() {
        View conentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_sift, null);
        viewHolder = new ViewHolder(conentView);
        this.setContentView(conentView);
        this.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        ColorDrawable dw = new ColorDrawable();
        this.setBackgroundDrawable(dw);
        setAdapter();
        setListener();
        this.update();
        this.setAnimationStyle(R.style.style_sift_popupwindow);
    }

    void setListener() {
        viewHolder.linearlayoutPopupwindowBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        viewHolder.gridviewContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //点击的Item是球队的ImageView
                ImageView imaView = (ImageView) view.findViewById(R.id.imageview_icon);
                // While a highlight tag is set, tapping the cell whose tag was passed to
                // showPopupWindow drops the highlight: mBallTag becomes null and the redraw
                // removes the selected background.
                if (mBallTag != null && mOldBallTag.equals(gridviewAdapter.getItem(position).getTag())) {
                    mBallTag = null;
                    gridviewAdapter.notifyDataSetChanged();
                }
                if (onChooseListener != null) {
                    // This paints the tapped icon view itself, while the adapter draws its
                    // highlight on the surrounding frame.
                    imaView.setBackgroundResource(R.mipmap.icon_select_ball);
                    onChooseListener.onChoose(gridviewAdapter.getItem(position));
                }
                if (onSingleChooseListener != null) {
                    boolean state = true;   //设定初始状态为选中状态
                    //判断当前添加的元素是否已经在Set集合中
                    for (LoveBallsBean loveBall : setLoveBall) {
                        //Set集合中有该元素就把状态置为false，并退出循环
                        if (loveBall.getTag().equals(gridviewAdapter.getItem(position).getTag())) {
                            // Leaving the loop right after remove is required: continuing to
                            // iterate the HashSet after a direct remove would throw
                            // ConcurrentModificationException.
                            setLoveBall.remove(loveBall);
                            // The whole cell turns white, not just the icon.
                            view.setBackgroundColor(Color.WHITE);
                            state = false;   //点第二次相当于取消
                            break;   //跳出循环
                        }
                    }
                    //Set中没有该元素时加入并记下该球
                    if (state) {
                        // Adds the bean when its tag was not in the set. It is also
                        // recorded in mBallTag and sent to chooseBallTagListener.
                        setLoveBall.add(gridviewAdapter.getItem(position));
                        //变黄点击的球
                        imaView.setBackgroundResource(R.mipmap.icon_select_ball);
                        mBallTag = gridviewAdapter.getItem(position).getTag();  //mBallTag未选中时为null,选中时记下该球对应的tag
                        // Only a newly added entry reaches this listener; a removal sends it
                        // nothing.
                        if (chooseBallTagListener != null) {
                            chooseBallTagListener.getChooseBallTag(mBallTag);
                        }
                    }
                    // For example, after showPopupWindow(parent, "A"), tapping the cell tagged A
                    // passes null with the toggle state, while tapping the cell tagged B passes
                    // B's bean.
                    if (mOldBallTag != null && mOldBallTag.equals(gridviewAdapter.getItem(position).getTag())) {
                        onSingleChooseListener.onChoose(null, state);
                    } else {
                        onSingleChooseListener.onChoose(gridviewAdapter.getItem(position), state);
                    }
                }
                // The popup closes after every cell tap, whichever listeners are set.
                dismiss();
            }
        });

    }

    //选中后
    public void setOnChooseBallTagListener(OnChooseBallTagListener chooseBallTagListener) {
        this.chooseBallTagListener = chooseBallTagListener;
    }

    public void setOnChooseListener(OnChooseListener onChooseListener) {
        this.onChooseListener = onChooseListener;
    }

    //选中的视图的监听器
    public void setOnSingleChooseListener(OnSingleChooseListener onSingleChooseListener) {
        this.onSingleChooseListener = onSingleChooseListener;
    }

    //设置适配器并记录列表高度
    void setAdapter() {
        gridviewAdapter = new SiftAdapter();
        viewHolder.gridviewContainer.setAdapter(gridviewAdapter);
        // Measured after the adapter is attached; the value is the slide distance used by
        // showPopupWindow.
        gridviewContainerH = DensityUtil.getViewMeasuredHeight(viewHolder.gridviewContainer);
    }

    /**
     * Both tags are set before the grid is shown so getView, which reads mBallTag, highlights the
     * given ball; while already showing, the call slides the grid up and dismisses instead.
     */
    public void showPopupWindow(View parent, String ballTag) {
        mBallTag = ballTag;
        mOldBallTag = ballTag;   //最初设定的tag
        if (!this.isShowing()) {
            //设置popupwinodw高度 当前屏幕高度减去父视图顶部位置

            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Example: a display 1280 px tall and a parent top of 160 give a popup 1120 px tall,
            // reaching the bottom of the screen.
            final int popopWindowHeight = DensityUtil.getDisplayHeight(context) - parent.getTop();
            this.setHeight(popopWindowHeight);
            // Starts one grid height above its place and slides down over 300 ms, keeping the
            // final position.
            final TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -gridviewContainerH, 0);
            translateAnimation.setDuration(300);
            translateAnimation.setFillAfter(true);
            translateAnimation.setInterpolator(new LinearInterpolator());
            viewHolder.gridviewContainer.startAnimation(translateAnimation);
            showAsDropDown(parent);
        } else {
            final TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -gridviewContainerH);
            translateAnimation.setDuration(300);
            translateAnimation.setFillAfter(true);
            translateAnimation.setInterpolator(new LinearInterpolator());
            viewHolder.gridviewContainer.startAnimation(translateAnimation);
            dismiss();
        }
    }

    class ViewHolder {
        @InjectView(R.id.linearlayout_popupwindow_bg)
        LinearLayout linearlayoutPopupwindowBg;
        @InjectView(R.id.gridview_container)
        GridView gridviewContainer;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    class SiftAdapter extends BaseAdapter {

        /**
         * Read once when the adapter is created, which happens during construction.
         */
        List<LoveBallsBean> list = LoveBallsConfig.getDataList();

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public LoveBallsBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return list.get(position).hashCode();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ItemViewHolder itemViewHolder;
            // Inflates a cell and stores its holder as the tag only when no recycled view is
            // passed in.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_icon_text, null);
                itemViewHolder = new ItemViewHolder(convertView);
                convertView.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) convertView.getTag();
            }
            //当前选中的球显示选中背景
            if (mBallTag != null && mBallTag.length() > 0 && mBallTag.equals(getItem(position).getTag())) {
                itemViewHolder.framelayoutIcon.setBackgroundResource(R.mipmap.icon_select_ball);
            } else {
                itemViewHolder.framelayoutIcon.setBackgroundResource(0);
            }
            itemViewHolder.imageviewIcon.setImageResource(getItem(position).getResId());
            itemViewHolder.textviewName.setText(getItem(position).getName());
            return convertView;

        }


        class ItemViewHolder {
            @InjectView(R.id.imageview_icon)
            ImageView imageviewIcon;
            @InjectView(R.id.textview_name)
            TextView textviewName;
            @InjectView(R.id.framelayout_icon)
            FrameLayout framelayoutIcon;

            ItemViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

    }

    //选中的视图接口
    public interface OnChooseListener {
        void onChoose(LoveBallsBean loveBallsBean);
    }

    /**
     * The bean is null when the clicked tag matches the show-time tag. isChoose is false when
     * the tag was already in setLoveBall.
     */
    public interface OnSingleChooseListener {
        void onChoose(LoveBallsBean loveBallsBean, boolean isChoose);
    }

    //定义接口和方法
    public interface OnChooseBallTagListener {
        /**
         * Receives the tag of the entry just added to setLoveBall.
         */
        void getChooseBallTag(String name);
    }


}
