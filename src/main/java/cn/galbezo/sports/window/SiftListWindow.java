/*
 * Shows a drop-down popup listing the strings passed to the constructor and lets the user pick
 * one. The constructor inflates the layout, binds the views, then attaches the adapter and the
 * click handlers, in that order. chooseItem is shared state: showPopupWindow sets it, a row tap
 * replaces it, and the adapter compares each row's text with it to draw the highlight. Calling
 * showPopupWindow while the popup is open closes it instead, so one call toggles the window.
 */
package cn.galbezo.sports.window;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sportslibrary.util.DensityUtil;

//球员分类弹窗列表
public class SiftListWindow extends PopupWindow {

    private Activity context;
    /**
     * Text of the highlighted row; starts empty, and a row is highlighted only when its text
     * equals this value.
     */
    private String chooseItem = "";
    private String[] list;
    private int index = 0;
    private SiftAdapter gridviewAdapter;
    /**
     * Measured height of the list, taken once after the adapter is set; it is the slide distance
     * of both animations.
     */
    private int gridviewContainerH;
    private ViewHolder viewHolder;
    private OnSingleChooseListener onSingleChooseListener;

    public SiftListWindow(Activity context, String[] list) {
        super(context);
        this.context = context;
        this.list = list;
        this.initView();
    }

    /**
     * The content view must be inflated and bound before setAdapter and setListener, since both
     * read fields of viewHolder. Focusable plus outside-touchable lets a touch outside the popup
     * dismiss it, and the empty ColorDrawable serves as the window background.
     */
    void initView() {
        View conentView = LayoutInflater.from(context).inflate(R.layout.popupwindow_sift_player, null);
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
                // A tap on the area around the list closes the popup without changing the choice.
                dismiss();
            }
        });
        viewHolder.gridviewContainer.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //选择球员类别
                chooseItem = list[position];
                // Redraws the rows so the highlight follows the new choice. Without a listener the
                // tap only updates chooseItem and closes the popup.
                gridviewAdapter.notifyDataSetChanged();
                if (onSingleChooseListener != null)
                    onSingleChooseListener.onChoose(SiftListWindow.this, list[position]);
                dismiss();
            }
        });
    }

    public void setOnSingleChooseListener(OnSingleChooseListener onSingleChooseListener) {
        this.onSingleChooseListener = onSingleChooseListener;
    }

    void setAdapter() {
        gridviewAdapter = new SiftAdapter();
        viewHolder.gridviewContainer.setAdapter(gridviewAdapter);
        // Measured after the adapter is attached so the height includes the rows.
        gridviewContainerH = DensityUtil.getViewMeasuredHeight(viewHolder.gridviewContainer);
    }

    public void showPopupWindow(View parent, String chooseItem) {
        this.chooseItem = chooseItem;
        if (!this.isShowing()) {
            //设置popupwinodw高度 当前屏幕高度减去父视图顶部位置

            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            // Height runs from the parent's top to the bottom of the display; for example a 1920
            // px display and a parent top of 200 give 1720.
            final int popopWindowHeight = DensityUtil.getDisplayHeight(context) - parent.getTop();
            this.setHeight(popopWindowHeight);
            // The list starts shifted up by its own height and slides to its normal place over 300
            // ms; fill-after keeps it at the end position.
            final TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, -gridviewContainerH, 0);
            translateAnimation.setDuration(300);
            translateAnimation.setFillAfter(true);
            translateAnimation.setInterpolator(new LinearInterpolator());
            viewHolder.gridviewContainer.startAnimation(translateAnimation);
            showAsDropDown(parent);
        } else {
            // Reverse slide, from the normal place up by the list height, started just before
            // dismiss.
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
        ListView gridviewContainer;

        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }

    class SiftAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return list.length;
        }

        @Override
        public String getItem(int position) {
            return list[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the click handler works from position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemViewHolder itemViewHolder;
            // A new row view is inflated and its holder stored as the tag only when there is no
            // recycled view to reuse.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_player_sift, null);
                itemViewHolder = new ItemViewHolder(convertView);
                convertView.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) convertView.getTag();
            }
            // TextUtils.equals also accepts null on either side. Both branches set icon and
            // colour, so a recycled row never keeps the highlight of the row it showed before.
            if (TextUtils.equals(chooseItem, this.getItem(position))) {
                itemViewHolder.imageViewChoose.setBackgroundResource(R.mipmap.icon_org_gou);
                itemViewHolder.textViewType.setTextColor(context.getResources().getColor(R.color.orange_important));
            } else {
                itemViewHolder.imageViewChoose.setBackgroundResource(0);
                itemViewHolder.textViewType.setTextColor(context.getResources().getColor(R.color.gray_23));
            }
            itemViewHolder.textViewType.setText(this.getItem(position));

            return convertView;
        }


        class ItemViewHolder {
            @InjectView(R.id.textView_type)
            TextView textViewType;
            @InjectView(R.id.imageView_choose)
            ImageView imageViewChoose;

            ItemViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }

    }

    /**
     * Called once per row tap with this window and the text of the tapped row.
     */
    public interface OnSingleChooseListener {
        void onChoose(SiftListWindow window, String chooseItem);
    }

}
