/*
 * Shows a city picker with three parts: a header holding the device's located city, an
 * alphabetically sectioned list of areas, and a letter sidebar for jumping through the list.
 * onCreate loads areas and hot cities from the local database. When the area query returns null,
 * it requests both lists from the server, shows the reply, and rewrites the local tables on
 * another thread. Poplulate sorts the areas off the main thread, then adds the location header and
 * sets the adapter, in that order. Tapping an area opens ChooseAreaActivity with that area's id. A
 * ten-second countdown switches the header to its failure layout if no city name has arrived.
 */
package cn.galbezo.sports.activity.partner;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.adapter.LocationListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.entity.SearchEntity;
import cn.galbezo.sports.entity.response.bean.AreaListBean;
import cn.galbezo.sports.entity.response.domain.Area;
import cn.galbezo.sports.entity.response.domain.HotCitiy;
import cn.galbezo.sports.request.RequestCentre;
import cn.galbezo.sports.request.SportCallback;
import cn.galbezo.sports.util.DbHelper;
import cn.galbezo.sports.view.SideBar;
import cn.galbezo.sportslibrary.util.LocationHelper;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.WhereBuilder;

import com.baidu.location.BDLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PlayerAreaActivity extends SportsBaseActivity {

    @InjectView(R.id.list_view)
    ListView mListView;

    /**
     * These header views are found in setupViews from the inflated head_location layout, so they
     * stay null until Poplulate's onPostExecute has run.
     */
    LinearLayout linearLayoutLocation; //百度定位layout
    LinearLayout linearLayoutNationwide; //全国
    LinearLayout linearLayoutLocationFail; //定位失败layout
    ImageView imageviewLocation; //正在定位
    ImageView imageviewNationwide; //全国
    TextView textviewLocationAddress; //定位地址
    TextView textviewNationwide;

    @InjectView(R.id.textview_city_name)
    TextView textviewCityName;
    @InjectView(R.id.linearLayout_search_city)
    LinearLayout linearLayoutSearchCity;
    @InjectView(R.id.imageView4)
    ImageView imageView4;
    //toast
    @InjectView(R.id.toast_text)
    TextView toastText;
    //右侧字母滚动条
    @InjectView(R.id.sidebar_index)
    SideBar sidebarIndex;
    private LocationListAdapter mAdaptor;
    /**
     * These are the rows the adapter shows: sorted areas, with a section row placed before the
     * first area of each initial letter. Poplulate clears and refills the list.
     */
    private List<Area> mListItems = new ArrayList<>();
    private List<SearchEntity> listSearchEntity = new ArrayList<>();

    /**
     * Holds areas from the local query or from the server reply; it is null when the query
     * returned null and no usable reply has arrived.
     */
    private List<Area> listData;
    private List<HotCitiy> hotCityList;
    private LocationHelper locationHelper;
    /**
     * Labels handed to the sidebar. A touched label is passed to the adapter's
     * getPositionByStringIndex to find the row to scroll to.
     */
    public String[] textArray = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
    /**
     * Set in onCreate and holds the most recently created instance until it is destroyed.
     */
    public static PlayerAreaActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_player_area);
        setTitleName("定位城市");
        instance = this;
        // Poplulate runs on the local rows, or on a first visit once the network result is in.
        getData();
        if (listData != null) {
            new Poplulate().execute(listData);
        }

    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Fills listData and hotCityList from the local database. A network fetch starts only when the
     * area query returns null, so onCreate's null check decides whether Poplulate runs at once or
     * from the callback.
     */
    void getData() {
        Selector selector = Selector.from(Area.class);
        // Selects rows whose parent is set and is none of the ids 1, 18, 792 and 2240, and also
        // adds the rows whose own id is one of those four.
        selector.where("parent", "!=", null);
        selector.and(WhereBuilder.b("parent", "!=", 1).and("parent", "!=", 18).and("parent", "!=", 792).and("parent", "!=", 2240));
        selector.or(WhereBuilder.b("id", "=", 1).or("id", "=", 18).or("id", "=", 792).or("id", "=", 2240));
        listData = DbHelper.getInstance(mContext).findAll(selector);
        hotCityList = DbHelper.getInstance(mContext).findAll(Selector.from(HotCitiy.class));

        if(listData == null) {
            // The stored area_version is sent with the request. It is overwritten only after the
            // reply's tables have been saved.
            String version = SportApplication.getInstance().getSharedPreferencesUtils().readSharedPreferences("area_version");
            RequestCentre.getInstance().getAreaList(version, new SportCallback<AreaListBean>() {
                @Override
                public void getCallbackData(AreaListBean areaListBean) {
                    // A reply is used only when it is non-null and at least one of its two lists
                    // is non-empty; otherwise nothing is shown or saved. For example, an empty
                    // area list with three hot cities passes: Poplulate then gets an empty copy
                    // and adds no area rows, but still builds the header and the adapter.
                    if(areaListBean != null && (areaListBean.getAreas() != null && areaListBean.getAreas().size() > 0 || areaListBean.getHotCities() != null && areaListBean.getHotCities().size()>0)) {
                        listData = areaListBean.getAreas();
                        hotCityList = areaListBean.getHotCities();
                        // Poplulate sorts a copy, since the save thread reads this list.
                        new Poplulate().execute(listData == null ? null : new ArrayList<Area>(listData));
                        // Each non-empty list's table is dropped and rewritten in turn on one
                        // thread. The version is saved only after both finish.
                        final AreaListBean savedBean = areaListBean;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (savedBean.getAreas() != null && savedBean.getAreas().size() > 0) {
                                    new SaveAreaInfoRunnable(savedBean.getAreas(), Area.class).run();
                                }
                                if (savedBean.getHotCities() != null && savedBean.getHotCities().size() > 0) {
                                    new SaveAreaInfoRunnable(savedBean.getHotCities(), HotCitiy.class).run();
                                }
                                SportApplication.getInstance().getSharedPreferencesUtils().saveSharedPreferences("area_version", savedBean.getDataVersion());
                            }
                        }).start();
                    }
                }
            });

        }
    }

    /**
     * Builds the adapter over mListItems plus the hot cities and attaches it. Poplulate calls this
     * after setupViews, so the header is already in place when the adapter is set.
     */
    private void setListAdaptor() {
        mAdaptor = new LocationListAdapter(this, mListItems);
        mAdaptor.setHotCityData(hotCityList);
        mAdaptor.notifyDataSetChanged();
        mListView.setAdapter(mAdaptor);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Position 0 is the location header added in setupViews, so taps on it are
                // ignored. Other positions are shifted by one to reach the adapter; for example,
                // position 3 opens the item at adapter index 2.
                if (position < 1) {
                    return;
                }
                Intent intent = new Intent(mContext, ChooseAreaActivity.class);
                intent.putExtra("city", mAdaptor.getItem(position - 1).getId());
                startActivity(intent);

            }
        });

    }


    /**
     * Inflates the location header, starts the loading animation and the ten-second countdown,
     * then asks LocationHelper for a location and wires up the sidebar. The nationwide row is
     * always hidden here.
     */
    private void setupViews() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.head_location, null);
        //百度定位线性布局
        imageviewLocation = (ImageView) view.findViewById(R.id.imageview_location);
        linearLayoutLocation = (LinearLayout) view.findViewById(R.id.linearLayout_location);
        linearLayoutLocationFail = (LinearLayout) view.findViewById(R.id.linearLayout_location_fail);
        textviewLocationAddress = (TextView) view.findViewById(R.id.textview_location_address);
        //全国线性布局
        imageviewNationwide = (ImageView) view.findViewById(R.id.imageView_nationwide);
        textviewNationwide = (TextView) view.findViewById(R.id.textView_nationwide);
        linearLayoutNationwide = (LinearLayout) view.findViewById(R.id.linearLayout_nationwide);
        linearLayoutNationwide.setVisibility(View.GONE);
        // The header is added before setListAdaptor sets the adapter, because older Android
        // versions reject addHeaderView once an adapter is set.
        mListView.addHeaderView(view);

        imageviewLocation.setImageResource(R.drawable.animation_loading);
        imageviewLocation.setVisibility(View.VISIBLE);
        // This reference to the drawable set on the line above is kept so that the location
        // callback can stop the same animation.
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageviewLocation.getDrawable();
        animationDrawable.start();
        searchTiming();
        //百度定位
        locationHelper = SportApplication.getInstance().getLocationHelper();
        locationHelper.getBDLocation(new LocationHelper.GetLocation() {
            @Override
            public void getLocationInTime(BDLocation location) {
                // A null location, or one without a city name, shows the failure layout at once
                // instead of waiting for the countdown.
                if (location != null) {
                    if (location.getCity() != null && location.getCity().length() > 0) {
                        // Every 市 character is removed from the located city name before it is
                        // shown. Once this text is non-empty, the countdown's failure check no
                        // longer fires.
                        String city = location.getCity().replace("市", "");
                        textviewLocationAddress.setText(city);
                        animationDrawable.stop();
                        imageviewLocation.setVisibility(View.GONE);
                        textviewLocationAddress.setVisibility(View.VISIBLE);
                    } else {
                        linearLayoutLocation.setVisibility(View.GONE);
                        linearLayoutLocationFail.setVisibility(View.VISIBLE);
                    }
                } else {
                    linearLayoutLocation.setVisibility(View.GONE);
                    linearLayoutLocationFail.setVisibility(View.VISIBLE);
                }
            }

        });
        linearLayoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textviewLocationAddress.getText() != null && textviewLocationAddress.getText().length() > 0) {
                }
            }
        });

        // The sidebar shows the touched letter in toastText and reports each change of letter.
        sidebarIndex.setTextView(toastText);
        sidebarIndex.setTextArray(textArray);
        sidebarIndex.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = mAdaptor.getPositionByStringIndex(s);
                // A result of -1 leaves the list where it is; any other value is used directly as
                // the list position to jump to.
                if (position != -1) {
                    mListView.setSelection(position);
                }
            }
        });

    }

    /**
     * The handler is created during field initialisation on the main thread, so messages from the
     * countdown thread are handled there and may touch views. Only the message whose what is 0,
     * the last one, can switch the header to the failure layout, and only while the address text
     * is still empty.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if ((textviewLocationAddress.getText().toString() == null || textviewLocationAddress.getText().toString().length() == 0) && msg.what == 0) {
                linearLayoutLocation.setVisibility(View.GONE);
                linearLayoutLocationFail.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Counts n down from 10 on a background thread, sleeping one second before each step and then
     * posting the new value. The messages carry 9, 8, ..., 0, so 0 arrives about ten seconds after
     * the call. An interrupted sleep is only logged, and the count still advances.
     */
    public void searchTiming() {
        new Thread() {
            int n = 10;

            @Override
            public void run() {
                super.run();
                //每隔1秒
                while (n > 0) {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    n--;
                    Message message = handler.obtainMessage();
                    message.what = n;
                    //发送消息
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * Sorts and sections the areas in the background, then builds the header and the adapter on
     * the main thread. It fills mListItems, the same list that the adapter created in
     * onPostExecute displays.
     */
    private class Poplulate extends AsyncTask<List<Area>, Void, Void> {

        @Override
        protected Void doInBackground(List<Area>... params) {
            // The list is cleared first so that a second run starts empty instead of appending to
            // earlier rows.
            mListItems.clear();
            List<Area> items = params[0];
            // The guard reads the field listData, not params[0]. Both callers pass either that
            // list or a copy of it, so a null or empty field skips sectioning and leaves
            // mListItems empty.
            if (listData != null && listData.size() > 0) {
                // Sorts in place with String.compareTo on spell names, which orders by UTF-16 code
                // unit, so upper-case letters come before lower-case ones.
                Collections.sort(items, new Comparator<Area>() {
                    @Override
                    public int compare(Area lhs, Area rhs) {
                        return lhs.getSpellName().compareTo(rhs.getSpellName());
                    }

                });
                String prev_section = "";
                for (int i = 0; i < items.size(); i++) {

                    // The section key is the first character of the spell name, upper-cased. For
                    // example, sorted names "baoding", "beijing", "changsha" give the rows B,
                    // baoding, beijing, C, changsha. Spell names must be non-empty, since
                    // substring(0, 1) throws on an empty string.
                    String current_section = items.get(i).getSpellName().toString().substring(0, 1).toUpperCase(Locale.getDefault());
                    if (!prev_section.equals(current_section)) {
                        Area sectionItem = new Area();
                        sectionItem.setName(current_section);
                        // Section rows are new Area objects with the letter as name and "1" as
                        // spell name; no other fields are set here.
                        sectionItem.setSpellName("1");
                        mListItems.add(sectionItem);
                        mListItems.add(items.get(i));
                        prev_section = current_section;

                    } else {
                        mListItems.add(items.get(i));
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // When the task was cancelled, no header or adapter is attached.
            if (!isCancelled()) {
                setupViews();
                setListAdaptor();
            }
            super.onPostExecute(result);


        }

    }

    /**
     * Replaces one table's contents with list. The network callback runs the area and hot-city
     * instances one after another on a single thread, so the two rewrites never overlap. A read
     * between the drop and the save can find the table empty.
     */
    static class SaveAreaInfoRunnable<T extends Area> implements Runnable {
        private List<T> list;
        private Class<T> classType;

        public SaveAreaInfoRunnable(List<T> list, Class<T> classType) {
            this.list = list;
            this.classType = classType;
        }

        @Override
        public void run() {
            // The table for classType is dropped before saveAll, so the new rows replace the old
            // ones instead of adding to them.
            SportApplication.getInstance().getDbHelper().dropTable(classType);
            SportApplication.getInstance().getDbHelper().saveAll(list);
        }
    }
}
