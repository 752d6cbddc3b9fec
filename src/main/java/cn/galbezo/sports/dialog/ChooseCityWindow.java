/*
 * Shows a bottom sheet with two linked wheels for picking a province and then one of its cities,
 * both read from stored Area rows. setView loads the provinces and calls updateCities, which
 * rebuilds the city wheel for the current province; later province changes call it again through
 * onChanged. The indexes pCurrent and cCurrent and the current names are shared state that the
 * finish button reads to build the result for the listener. An optional start location preselects
 * both wheels.
 */
package cn.galbezo.sports.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.entity.response.domain.Area;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.widget.OnWheelChangedListener;
import cn.galbezo.sports.widget.OnWheelScrollListener;
import cn.galbezo.sports.widget.WheelView;
import cn.galbezo.sports.widget.adapters.ArrayWheelAdapter;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;

import java.util.ArrayList;
import java.util.List;

/**
 * 城市选择
 */
public class ChooseCityWindow extends Dialog implements View.OnClickListener, OnWheelChangedListener {

    private TextView textviewCancel;
    private TextView textviewFinish;
    private WheelView wheelProvince;
    private WheelView wheelCity;

    private ArrayWheelAdapter<String> pAdapter;
    private ArrayWheelAdapter<String> cAdapter;

    /**
     * 省的名字
     */
    private String[] provinces;
    /**
     * 市名字
     */
    private String[] citys;

    /**
     * Receives the picked address; while it is null the finish button does nothing, not even close
     * the sheet.
     */
    private OnChooseAddressListener onChooseAddressListener;

    /**
     * Optional start value, read as province-city; locations holds the parts after splitting on
     * "-".
     */
    private String initLocation;
    private String[] locations;

    public interface OnChooseAddressListener {
        /**
         * 获取到选择的地址
         *
         * @param address
         * @param sAddressiName
         */
        void getAddress(String address, String sAddressiName);
    }

    private String mCurrentProviceName;
    private String mCurrentCity;
    private int pCurrent = 0;
    private int cCurrent = 0;
    /**
     * 省份列表
     */
    private List<Area> provinceList = new ArrayList<>();
    /**
     * 城市列表
     */
    private List<Area> cityList = new ArrayList<>();

    public ChooseCityWindow(Activity context, String initLocation) {
        super(context, R.style.dialog);
        // For example "P-C" gives locations {"P", "C"}: P is matched against province names and C
        // against city names. A null or empty value leaves both wheels at their first item.
        if (initLocation != null && initLocation.length() > 0) {// 根据传入的地址给进行初始化操作
            this.initLocation = initLocation;
            locations = initLocation.split("-");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popupwindow_city_choose);
        textviewCancel = (TextView) findViewById(R.id.textview_cancel);
        textviewFinish = (TextView) findViewById(R.id.textview_finish);
        wheelProvince = (WheelView) findViewById(R.id.wheel_province);
        wheelCity = (WheelView) findViewById(R.id.wheel_city);
        // The window is styled first, then the wheels get their data, and listeners are attached
        // last, so the initial setCurrentItem calls run before any changing listener exists.
        setShowLocation();
        setView();
        initEvent();
    }

    public void initEvent() {
        wheelProvince.addChangingListener(this);
        wheelCity.addChangingListener(this);

        textviewFinish.setOnClickListener(this);
        textviewCancel.setOnClickListener(this);

        OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // One listener serves both wheels; the wheel reference picks its adapter, whose
                // current index is then set to the item the wheel settled on.
                ArrayWheelAdapter adapter;
                if (wheelProvince == wheel) {
                    adapter = pAdapter;
                } else {
                    adapter = cAdapter;
                }
                String currentText = (String) adapter.getItemText(wheel.getCurrentItem());

                wheel.setTextviewSize(currentText, adapter);
                adapter.setCurrentIndex(wheel.getCurrentItem());
            }
        };
        wheelProvince.addScrollingListener(scrollListener);
        wheelCity.addScrollingListener(scrollListener);

    }

    /**
     * 获取行政区域信息
     *
     * @param pid
     */
    List<Area> getData(Long pid) {
        // Returns every Area whose parent column equals pid; setView passes null for the province
        // level and updateCities passes a province's id.
        Selector selector = Selector.from(Area.class);
        selector.where("parent", "=", pid);
        return DbHelper.getInstance(getContext()).findAll(selector);
    }

    private void setView() { // 初始化

        provinceList = getData(null);

        if (provinceList != null && provinceList.size() > 0) {
            provinces = new String[provinceList.size()];
            for (int i = 0; i < provinceList.size(); i++)
                provinces[i] = provinceList.get(i).getName();

            pAdapter = new ArrayWheelAdapter<String>(getContext(), provinces);
            wheelProvince.setVisibleItems(7);

            if (initLocation != null && initLocation.length() > 0) {
                // If no province name equals the first location part, pCurrent keeps its earlier
                // value, which is 0 on first show.
                for (int i = 0; i < provinces.length; i++) {
                    if (provinces[i].equals(locations[0])) {
                        pCurrent = i;
                        break;
                    }
                }
            } else {
                pCurrent = 0;
            }

            pAdapter.setCurrentIndex(pCurrent);
            wheelProvince.setViewAdapter(pAdapter);
            wheelProvince.setCurrentItem(pCurrent);

            // true makes updateCities preselect the city from the start location instead of
            // resetting to the first city.
            updateCities(true);
        }

    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.textview_cancel) {
            dismiss();
        } else if (onChooseAddressListener != null) {
            {
                // Builds the display form, province and city separated by a space, and separately
                // the short names joined with no separator.
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(mCurrentProviceName);
                stringBuffer.append(" ");
                stringBuffer.append(mCurrentCity);
                StringBuffer stringBuffer2 = new StringBuffer();
                stringBuffer2.append(provinceList.get(pCurrent).getShortName());
                // When the province has no cities, cityList is empty and only the province short
                // name is sent.
                if (cCurrent < cityList.size()) {
                    stringBuffer2.append(cityList.get(cCurrent).getShortName());
                }

                onChooseAddressListener.getAddress(stringBuffer.toString(), stringBuffer2.toString());
            }
            dismiss();
        }
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == wheelProvince) { // 改变省份
            // A new province rebuilds the city wheel and resets the city to index 0.
            updateCities(false);
        } else if (wheel == wheelCity) { // 改变城市
            cCurrent = wheelCity.getCurrentItem();
            mCurrentCity = citys[cCurrent];
        }
    }

    /**
     * 更新城市列表
     */
    private void updateCities(boolean hasInit) {
        pCurrent = wheelProvince.getCurrentItem();
        mCurrentProviceName = provinces[pCurrent];
        cityList = getData(provinceList.get(pCurrent).getId());
        citys = new String[cityList.size()];
        if (cityList != null && cityList.size() > 0) {

            for (int i = 0; i < cityList.size(); i++)
                citys[i] = cityList.get(i).getName();

            mCurrentCity = citys[0];
        } else {
            // A province without cities still gets one blank item, so the city wheel is never
            // empty.
            citys = new String[]{""};
        }

        // On a user change the city goes back to the first; on first show with a start location it
        // moves to the city matching the second part, otherwise cCurrent keeps its value.
        if (!hasInit) { // 用户做的选择
            cCurrent = 0;
        } else if (initLocation != null && initLocation.length() > 0) {

            for (int i = 0; i < citys.length; i++) {
                if (citys[i].equals(locations[1])) {
                    cCurrent = i;
                    mCurrentCity = citys[i];
                    break;
                }
            }
        }

        // A fresh adapter is built on each call because the city list changes with the province.
        cAdapter = new ArrayWheelAdapter<String>(getContext(), citys);
        cAdapter.setCurrentIndex(cCurrent);
        wheelCity.setViewAdapter(cAdapter);
        wheelCity.setCurrentItem(cCurrent);
        wheelCity.setVisibleItems(7);
    }

    public void setOnChooseAddressListener(OnChooseAddressListener onChooseAddressListener) {
        this.onChooseAddressListener = onChooseAddressListener;
    }

    public void setShowLocation() {
        Window win = getWindow();
        // Clearing the decor padding and using a MATCH_PARENT width lets the sheet span the
        // screen, anchored at the bottom; touching outside cancels it.
        win.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setWindowAnimations(R.style.style_share_popupwindow);
        win.setGravity(Gravity.BOTTOM);
        win.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

}
