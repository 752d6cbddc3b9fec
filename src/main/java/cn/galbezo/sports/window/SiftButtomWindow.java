/*
 * Shows a bottom-anchored dialog with a grid of ball types that the user toggles, then hands the
 * chosen set to a listener on confirm. The setters for data, limit and single mode must run before
 * the first show, since onCreate builds the adapter from mList once. initView seeds the selection
 * and shows the dialog. Clicks edit the shared chooselist, which the adapter reads to draw
 * highlights and the confirm button passes on. Selection changes only when a listener has been
 * set.
 */
package cn.galbezo.sports.window;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.config.LoveBallsConfig;
import cn.galbezo.sports.entity.LoveBallsBean;
import cn.galbezo.sportslibrary.util.DensityUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 筛选 底部弹窗
 */
public class SiftButtomWindow extends Dialog{

    private GridView gridView;
    private SiftAdapter gridviewAdapter;
    private TextView textViewCancel;
    private TextView textViewConfirm;
    /**
     * Current selection, matched against items by tag. The listener receives this very set, so a
     * later initView clears whatever it holds.
     */
    private Set<LoveBallsBean> chooselist = new HashSet<>();
    private OnChooseBallTagListener onChooseBallTagListener;
    //显示的数据
    public List<LoveBallsBean> mList = new ArrayList<LoveBallsBean>();
    private boolean flag = false;
    boolean singleChoose = false;//true为单选 ，false 多选
    //最多可选数量
    private int chooseCount = -1;



    public SiftButtomWindow(Context context) {
        super(context,R.style.dialog);
    }

    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_sift_multi_select);
        gridView = (GridView) findViewById(R.id.gridview_container);
        textViewCancel = (TextView) findViewById(R.id.textview_cancel);
        textViewConfirm = (TextView) findViewById(R.id.textview_finish);
        setShowLocation();
        setAdapter();
        setListener();
    }

    /**
     * 设置GridView 一列显示的数量
     * @param numColumns 数量
     */
    public void setNumColumns(int numColumns){
        // gridView exists only after onCreate, so call this after the dialog has first been shown.
        this.gridView.setNumColumns(numColumns);
    }

    /**
     * 设置 显示的数据
     * @param list 数据
     */
    public void setData(List<LoveBallsBean> list) {
        // Read once by setAdapter in onCreate; replacing the list afterwards does not reach the
        // grid.
        this.mList = list;
    }

    /**
     * 设置 最多可选数量
     * @param chooseCount 数量
     */
    public void setChooseCount(int chooseCount) {
        this.chooseCount = chooseCount;
    }



    /**
     * 是否为单选
     * @param singleType true 为单选 false为多选
     */
    public void setSingleType(boolean singleType) {
        singleChoose = singleType;
    }

    /**
     * 初始化显示
     * @param setLoveBalls 已选中的数据
     */
    public void initView(Set<LoveBallsBean> setLoveBalls, boolean flag) {
        // The given set's elements are copied into chooselist, so edits made here do not change
        // the caller's set.
        chooselist.clear();
        chooselist.addAll(setLoveBalls);
        this.flag = flag;
        show();
    }

    /**
     * 设置弹出位置
     */
    public void setShowLocation() {
        Window win = this.getWindow();
        // Zero decor padding plus MATCH_PARENT width lets the sheet span the full screen width at
        // the bottom.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setWindowAnimations(R.style.style_share_popupwindow);
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);
    }

    void setAdapter() {
        // A null or empty mList makes the adapter show the default list from LoveBallsConfig.
        gridviewAdapter = new SiftAdapter(mList);
        gridView.setAdapter(gridviewAdapter);
    }

    void setListener() {
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        textViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChooseBallTagListener != null) {
                    onChooseBallTagListener.getChooseBallTag(chooselist);
                }
                dismiss();
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                FrameLayout imageView = (FrameLayout) view.findViewById(R.id.framelayout_icon);
                // With no listener set, taps change nothing.
                if (onChooseBallTagListener != null) {
                    if (!singleChoose) {
                        boolean addBall = true;
                        for (LoveBallsBean bean : chooselist) {
                            // The loop breaks right after the remove, so the for-each never
                            // continues over the modified set.
                            if (bean.getTag().equals(gridviewAdapter.getItem(position).getTag())) {
                                chooselist.remove(bean);
                                // Only the tapped cell is redrawn here; the white background marks
                                // it as unselected.
                                imageView.setBackgroundColor(Color.WHITE);
                                addBall = false;
                                break;
                            }
                        }
                        // Runs after any removal, so deselecting at the limit still works. With
                        // chooseCount 3 and three chosen, tapping a fourth ball shows the toast
                        // and adds nothing, while tapping a chosen one drops the size to 2 and
                        // passes.
                        if (chooseCount >0 && chooselist.size() >= chooseCount) {
                            Toast.makeText(getContext(), "最多选择" + chooseCount + "种球", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (addBall) {
                            chooselist.add(gridviewAdapter.getItem(position));
                            imageView.setBackgroundResource(R.mipmap.icon_select_ball);
                        }

                    } else {
                        chooselist.clear();
                        chooselist.add(gridviewAdapter.getItem(position));
                        // The whole grid is redrawn so the previously chosen cell loses its
                        // highlight.
                        gridviewAdapter.notifyDataSetChanged();
                    }

                }
            }
        });

    }


    public void setOnChooseListener(OnChooseBallTagListener onChooseListener) {
        this.onChooseBallTagListener = onChooseListener;
    }

    class SiftAdapter extends BaseAdapter {

        private List<LoveBallsBean> list = new ArrayList<>();
        public SiftAdapter(List<LoveBallsBean> mList) {
            if (mList!=null && mList.size()>0) {
                this.list = mList;
            }else {
                this.list = LoveBallsConfig.getDataList();
            }
        }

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
        public View getView(int i, View view, ViewGroup viewGroup) {
            ItemViewHolder itemViewHolder;
            if (view == null) {
                // Item views are inflated once and reused; the holder is kept in the view's tag so
                // recycled views skip the lookups.
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_icon_text, null);
                itemViewHolder = new ItemViewHolder(view);
                view.setTag(itemViewHolder);
            } else {
                itemViewHolder = (ItemViewHolder) view.getTag();
            }
            itemViewHolder.imageviewIcon.setImageResource(getItem(i).getResId());
            // A list whose size differs from the default list gets 80dp square icons.
            if (list.size() != LoveBallsConfig.getDataList().size()) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) itemViewHolder.imageviewIcon.getLayoutParams();
                params.width = DensityUtil.dip2px(getContext(), 80f);
                params.height = DensityUtil.dip2px(getContext(), 80f);
                itemViewHolder.imageviewIcon.setLayoutParams(params);
            }

            itemViewHolder.textviewName.setText(getItem(i).getName());

            // Cleared first because a recycled view may still carry another item's highlight.
            itemViewHolder.framelayoutIcon.setBackgroundResource(0);

            // The highlight is set when any chosen bean shares this item's tag.
            for (LoveBallsBean bean : chooselist) {
                if (bean.getTag().equals(getItem(i).getTag())) {
                    itemViewHolder.framelayoutIcon.setBackgroundResource(R.mipmap.icon_select_ball);
                }
            }
            return view;

        }

        class ItemViewHolder {
            @InjectView(R.id.framelayout_icon)
            FrameLayout framelayoutIcon;
            @InjectView(R.id.imageview_icon)
            ImageView imageviewIcon;
            @InjectView(R.id.textview_name)
            TextView textviewName;

            ItemViewHolder(View view) {
                // Fills the three fields through the matching ViewInjector.
                ButterKnife.inject(this, view);
            }
        }
    }



    /**
     * 拿到数据的监听， 返回已选Set
     */
    public interface OnChooseBallTagListener {
        /**
         * Called on confirm with the live selection set, which may be empty.
         */
        void getChooseBallTag(Set<LoveBallsBean> entityList);
    }
}
