/*
 * Shows a city picker. Area rows come from the local table, or from the network when the table
 * returns null, and a background task sorts them by spell name into a sectioned list in
 * mListItems. When that task ends, setupViews adds the location and hot-city headers and the
 * letter sidebar, and setListAdaptor binds the list. Every way of choosing a city ends the screen
 * with RESULT_OK and the name in the "native" extra: current location, hot city, list row,
 * nationwide or search result. Network results are written to the tables, and area_version is
 * stored, on a separate thread.
 */
package cn.galbezo.sports.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cn.galbezo.sports.R;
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
import cn.galbezo.sports.view.TableView;
import cn.galbezo.sportslibrary.util.LocationHelper;
import cn.galbezo.sportslibrary.util.SharedPreferencesUtils;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.Selector;
import cn.galbezo.sportslibrary.util.xutilsdb.db.sqlite.WhereBuilder;

import com.baidu.location.BDLocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 城市列表
 */
public class LocationActivity extends SportsBaseActivity {

    @InjectView(R.id.list_view)
    ListView mListView;//左侧列表
    @InjectView(R.id.textview_city_name)
    TextView textviewCityName;
    @InjectView(R.id.linearLayout_search_city)
    LinearLayout linearLayoutSearchCity;
    @InjectView(R.id.imageView4)
    ImageView imageView4;
    @InjectView(R.id.toast_text)
    TextView toastText;
    @InjectView(R.id.sidebar_index)
    SideBar sidebarIndex;
    /**
     * Holds the area rows from the table or the network. Poplulate sorts this list in place,
     * because callers pass listData itself, and builds nothing when it is null or empty.
     */
    private List<Area> listData;

    private LocationListAdapter mAdaptor;
    /**
     * Holds the flattened rows shown by mAdaptor: one section marker Area before each run of areas
     * sharing a first letter. Poplulate refills it off the main thread, and the adapter wraps this
     * same list.
     */
    private List<Area> mListItems = new ArrayList<Area>();
    ImageView imageviewLocation;//位置图标
    TextView textviewLocationAddress;//我的位置
    ImageView imageviewNationwide;//全国图标
    TextView textviewNationwide;//全国
    LinearLayout linearLayoutLocation;//定位
    LinearLayout linearLayoutLocationFail;//定位失败提示
    LinearLayout linearLayoutNationwide;

    /**
     * Request code for the search screen, matched again in onActivityResult.
     */
    private final int GET_SEARCH_CITY = 1;
    private LocationHelper locationHelper;
    private List<HotCitiy> hotCityList;
    /**
     * Holds the search entries built from listData by initView; searchCity hands the whole list to
     * the search screen as a Serializable extra.
     */
    private List<SearchEntity> listSearchEntity = new ArrayList<SearchEntity>();
    /**
     * Labels for the sidebar: the hot-city label followed by A to Z, 27 in all. A touched label is
     * looked up through getPositionByStringIndex.
     */
    public String[] textArray = {"热门", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * The sort task starts with listData from the local table. If the table is empty, it starts
     * instead when the network request answers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获得根视图
        this.setTitleContentView(R.layout.activity_location);
        this.setTitleName("定位城市");
        mListView.setVerticalScrollBarEnabled(false);
        // getData fills listData from the table synchronously before the null check below.
        getData();
        if (listData != null) {
            new Poplulate().execute(listData);
        }
    }

    @OnClick(R.id.linearLayout_search_city)
    void searchCity() {
        // The chosen city comes back through onActivityResult under GET_SEARCH_CITY.
        Intent intent = new Intent();
        intent.setClass(mContext, LocationSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", (Serializable) listSearchEntity);
        intent.putExtras(bundle);
        intent.putExtra("hint", "请输入城市名或拼音查询");
        startActivityForResult(intent, GET_SEARCH_CITY);
    }

    void getData() {
        // Selects areas with a non-null parent whose parent is none of the four listed ids, plus
        // areas whose own id is one of those four; the clauses are joined in the order where, and,
        // or.
        Selector selector = Selector.from(Area.class);
        selector.where("parent", "!=", null);
        selector.and(WhereBuilder.b("parent", "!=", 1).and("parent", "!=", 18).and("parent",
                "!=", 792).and("parent", "!=", 2240));
        selector.or(WhereBuilder.b("id", "=", 1).or("id", "=", 18).or("id", "=", 792).or("id",
                "=", 2240));
        listData = DbHelper.getInstance(this).findAll(selector);
        // A null table result leads to a request carrying the stored area_version. initView then
        // runs only if the answer holds areas or hot cities.
        if (listData == null) {
            String version = SportApplication.getInstance().getSharedPreferencesUtils().readSharedPreferences("area_version");
            RequestCentre.getInstance().getAreaList(version, new SportCallback<AreaListBean>() {
                @Override
                public void getCallbackData(AreaListBean data) {
                    if (data != null && ((data.getAreas() != null && data.getAreas().size() > 0) || (data.getHotCities() != null && data
                            .getHotCities().size() > 0))) {
                        // Sorting this copy in Poplulate leaves the bean's own list in its
                        // original order for the save thread.
                        listData = data.getAreas() != null ? new ArrayList<Area>(data.getAreas()) : null;
                        hotCityList = data.getHotCities();
                        initView();
                        // Only non-empty lists are saved, in turn on one thread. area_version is
                        // stored only after both finish.
                        final AreaListBean savedBean = data;
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (savedBean.getAreas() != null && savedBean.getAreas().size() > 0) {
                                    new SaveAreaInfoRunnable<Area>(savedBean.getAreas(), Area.class).run();
                                }
                                if (savedBean.getHotCities() != null && savedBean.getHotCities().size() > 0) {
                                    new SaveAreaInfoRunnable<HotCitiy>(savedBean.getHotCities(), HotCitiy.class).run();
                                }
                                SportApplication.getInstance().getSharedPreferencesUtils().saveSharedPreferences("area_version", savedBean
                                        .getDataVersion());
                            }
                        }).start();
                    }
                    // Runs whether or not the answer had data. With listData still null, the task
                    // builds no rows but still sets up the headers and the adapter.
                    new Poplulate().execute(listData);
                }

                @Override
                public void onFailure() {
                    // listData is still null here, so the screen is built with headers and no area
                    // rows.
                    new Poplulate().execute(listData);
                }
            });
        } else {
            initView();
        }

    }

    public void initView() {
        //封装搜索需要的实体，方便搜索
        if (listData != null) {
            // Each area becomes a search entry with its name, its spell name as tag, and an
            // acronym made of the spell name's capitals; for example, "BeiJing" gives "BJ".
            for (int i = 0; i < listData.size(); i++) {
                Area area = listData.get(i);
                SearchEntity<Area> searchEntity = new SearchEntity<Area>();
                searchEntity.setSearchObject(area);
                searchEntity.setSearchName(area.getName());
                searchEntity.setSearchTag(area.getSpellName());
                StringBuffer sb = new StringBuffer();
                for (int j = 0; j < area.getSpellName().length(); j++) {
                    char firstChar = area.getSpellName().charAt(j);
                    if (Character.isUpperCase(firstChar)) {
                        sb.append(firstChar);
                    }
                }
                searchEntity.setAcronym(sb.toString());
                listSearchEntity.add(searchEntity);
            }
        }
        // When no hot cities came from the network, hotCityList is read from the table.
        if (hotCityList == null) {
            hotCityList = DbHelper.getInstance(this).findAll(HotCitiy.class);
        }
    }

    private void setupViews() {
        // The location header is added first and the hot-city header second; that count is what
        // the click and sidebar handlers subtract to reach adapter positions.
        View locationView = LayoutInflater.from(mContext).inflate(R.layout.head_location, null);
        imageviewLocation = (ImageView) locationView.findViewById(R.id.imageview_location);
        linearLayoutLocation = (LinearLayout) locationView.findViewById(R.id.linearLayout_location);
        linearLayoutLocationFail = (LinearLayout) locationView.findViewById(R.id.linearLayout_location_fail);
        textviewLocationAddress = (TextView) locationView.findViewById(R.id.textview_location_address);
        imageviewNationwide = (ImageView) locationView.findViewById(R.id.imageView_nationwide);
        textviewNationwide = (TextView) locationView.findViewById(R.id.textView_nationwide);
        linearLayoutNationwide = (LinearLayout) locationView.findViewById(R.id.linearLayout_nationwide);
        mListView.addHeaderView(locationView);
        //正在定位动画
        imageviewLocation.setImageResource(R.drawable.animation_loading);
        imageviewLocation.setVisibility(View.VISIBLE);
        // The drawable is kept so that the location callback can stop the animation once a city
        // arrives.
        final AnimationDrawable animationDrawable = (AnimationDrawable) imageviewLocation.getDrawable();
        animationDrawable.start();
        // Starts the ten-second countdown whose last message switches to the failure row if no
        // address has appeared by then.
        searchTiming();//定时刷新文本
        String nativeAddress = getIntentStringValue("native");
        // When the "native" extra is empty, a fresh location is requested from the shared helper.
        // Otherwise the given name is shown at once and no location is requested.
        if (nativeAddress.equals("")) {
            //表示没有从mainactivity传递过来数据
            imageviewNationwide.setImageResource(R.mipmap.icon_location_city);
            imageviewNationwide.setVisibility(View.VISIBLE);
            locationHelper = SportApplication.getInstance().getLocationHelper();
            locationHelper.getBDLocation(new LocationHelper.GetLocation() {
                @Override
                public void getLocationInTime(BDLocation location) {
                    if (location != null) {
                        if (location.getCity() != null && location.getCity().length() > 0) {
                            //去掉市
                            String city = location.getCity().replace("市", "");
                            textviewLocationAddress.setText(city);
                            animationDrawable.stop();
                            imageviewLocation.setVisibility(View.GONE);
                            textviewLocationAddress.setVisibility(View.VISIBLE);
                        } else {
                            // A location with no city is shown as a failure, the same as a null
                            // location.
                            linearLayoutLocation.setVisibility(View.GONE);
                            linearLayoutLocationFail.setVisibility(View.VISIBLE);
                        }
                    } else {
                        linearLayoutLocation.setVisibility(View.GONE);
                        linearLayoutLocationFail.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            imageviewLocation.setImageResource(R.mipmap.icon_location_city);
            textviewLocationAddress.setText(nativeAddress);
            textviewLocationAddress.setVisibility(View.VISIBLE);
        }
        linearLayoutLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //定位成功
                if (textviewLocationAddress.getText() != null && textviewLocationAddress.getText().length() > 0) {
                    imageviewLocation.setVisibility(View.VISIBLE);
                    imageviewLocation.setImageResource(R.mipmap.icon_location_city);
                    imageviewNationwide.setVisibility(View.GONE);
                    // Before returning, the chosen name is stored as a SearchEntity under its
                    // class's simple name.
                    SharedPreferencesUtils instance = SharedPreferencesUtils.getInstance(mContext);
                    SearchEntity searchEntity = new SearchEntity<Area>();
                    searchEntity.setSearchName(textviewLocationAddress.getText().toString());
                    instance.saveObjectToSharedPreferences(SearchEntity.class.getSimpleName(), searchEntity);
                    //将此city跳转到首页
                    intentSetResult(textviewLocationAddress.getText().toString());
                    mContext.finish();
                }
            }
        });
        linearLayoutNationwide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageviewNationwide.setImageResource(R.mipmap.icon_location_city);
                imageviewLocation.setVisibility(View.GONE);
                imageviewNationwide.setVisibility(View.VISIBLE);
                // The nationwide choice is reported as an empty city name.
                intentSetResult("");
            }
        });
        //热门城市
        View hotcityView = LayoutInflater.from(mContext).inflate(R.layout.head_hot_city, null);
        TableView tableView = (TableView) hotcityView.findViewById(R.id.gridlayout_hot_city);
        // With no hot cities the header is never added, which leaves the header count at one.
        if (hotCityList != null) {
            HotCityAdapter hotCityAdapter = new HotCityAdapter(mContext, hotCityList);
            tableView.setAdapter(hotCityAdapter);
            tableView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // position indexes hotCityList directly, because the adapter shows that list
                    // in its own order.
                    intentSetResult(hotCityList.get(position).getName());
                }
            });
            mListView.addHeaderView(hotcityView);
        }

        //字母索引栏
        sidebarIndex.setTextView(toastText);
        sidebarIndex.setTextArray(textArray);
        sidebarIndex.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // -1 means there is no section for that letter, so the list is not moved. The
                // adapter index leaves out the header views, which setSelection counts.
                int position = mAdaptor.getPositionByStringIndex(s);
                if (position != -1) {
                    mListView.setSelection(position + mListView.getHeaderViewsCount());
                }
            }
        });
    }

    /**
     * set result,finish 跳到首页
     *
     * @param city
     */
    private void intentSetResult(String city) {
        // Puts the city into the "native" extra, sets RESULT_OK and closes the screen; every
        // choice except a tapped list row goes through here.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra("native", city);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 10秒定时查询进度
     */
    public void searchTiming() {
        new Thread() {

            // Counts down from 10. Each second it sends the remaining count, 9 down to 0, as the
            // message's what.
            int n = 10;

            @Override
            public void run() {
                super.run();
                while (n > 0) {
                    try {
                        sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    n--;
                    Message message = handler.obtainMessage();
                    message.what = n;
                    handler.sendMessage(message);
                }
            }
        }.start();
    }

    /**
     * The handler is created on the activity's thread, so messages from the countdown thread are
     * handled there. Only the final message, whose what is 0, can switch to the failure row, and
     * only while the address text is still empty.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (textviewLocationAddress.getText()
                    .toString() == null || textviewLocationAddress.getText().toString().length() == 0) {
                if (msg.what == 0) {
                    //定位失败
                    linearLayoutLocation.setVisibility(View.GONE);
                    linearLayoutLocationFail.setVisibility(View.VISIBLE);
                }
            }
        }
    };

    /**
     * The adapter wraps mListItems itself, so this has to run after Poplulate has filled the list;
     * hotCityList is handed to the adapter as well.
     */
    private void setListAdaptor() {
        mAdaptor = new LocationListAdapter(this, mListItems);
        mAdaptor.setHotCityData(hotCityList);
        mAdaptor.notifyDataSetChanged();
        mListView.setAdapter(mAdaptor);
        //选择地区
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position counts the headers (location, and hot cities when there are any).
                // Type 0 marks a city row. Section and header rows are ignored.
                position -= mListView.getHeaderViewsCount();
                // Taps on a header give a negative index and map to -1, so no adapter lookup runs.
                // For example, with two headers a tap at 3 reads adapter row 1.
                int type = position < 0 ? -1 : mAdaptor.getItemViewType(position);
                if (type == 0) {
                    //点击跳转到首页
                    Intent intent = new Intent(mContext, MainActivity.class);
                    intent.putExtra("native", mAdaptor.getItem(position).getName());
                    mContext.setResult(RESULT_OK, intent);
                    mContext.finish();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-empty city from the search screen closes this screen; a cancelled or empty
        // result leaves it open.
        if (requestCode == GET_SEARCH_CITY && resultCode == RESULT_OK) {
            String city = data.getStringExtra("native");
            if (!TextUtils.isEmpty(city)) {
                intentSetResult(city);
                finish();
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Feeds the hot-city table and reuses row views through holders kept in their tags. cityList
     * must be non-null because getCount reads its size, which setupViews checks before building
     * the adapter.
     */
    public class HotCityAdapter extends BaseAdapter {

        List<HotCitiy> cityList;
        Context context;

        HotCityAdapter(Context context, List<HotCitiy> cityList) {
            this.cityList = cityList;
            this.context = context;
        }

        @Override
        public int getCount() {
            return cityList.size();
        }

        @Override
        public HotCitiy getItem(int position) {
            return cityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids come from each item's hashCode, so items with equal hash codes share an id.
            return cityList.get(position).hashCode();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled view already carries its holder in its tag; a new view is inflated and
            // tagged only once.
            if (convertView != null) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_hot_city, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            holder.textviewLocationAddress.setText(getItem(position).getName());
            holder.textviewLocationAddress.setGravity(Gravity.CENTER);
            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.textview_location_address)
            TextView textviewLocationAddress;

            ViewHolder(View convertView) {
                // Binding goes through the generated injector, which sets textviewLocationAddress.
                ButterKnife.inject(this, convertView);
            }
        }
    }




    /**
     * 填充列表数据
     */
    private class Poplulate extends AsyncTask<List<Area>, Void, Void> {
        @Override
        protected Void doInBackground(List<Area>... params) {
            // Runs off the main thread. mListItems is emptied first so that every run starts from
            // no rows.
            mListItems.clear();
            List<Area> items = params[0];
            // The test reads listData rather than items; every caller passes listData, so both
            // name the same list.
            if (listData != null && listData.size() > 0) {
                //按汉语拼音排序
                Collections.sort(items, new Comparator<Area>() {
                    @Override
                    public int compare(Area o1, Area o2) {
                        // Order is String.compareTo on spell names, by UTF-16 code unit, so
                        // upper-case letters sort before lower-case ones.
                        return o1.getSpellName().compareTo(o2.getSpellName());
                    }
                });

                String prev_section = "";
                for (int i = 0; i < items.size(); ++i) {

                    // The section key is the spell name's first letter, upper-cased. For example,
                    // sorted "Baoding", "Beijing" and "Chengdu" give B, Baoding, Beijing, C,
                    // Chengdu.
                    String current_section = items.get(i).getSpellName().toString().substring(0, 1).toUpperCase(Locale.getDefault());
                    if (!prev_section.equals(current_section)) {
                        //新的区域
                        Area sectionArea = new Area();
                        sectionArea.setName(current_section);
                        sectionArea.setSpellName("1");
                        //添加区域标示数据
                        mListItems.add(sectionArea);
                        //添加该城市数据
                        mListItems.add(items.get(i));
                        prev_section = current_section;
                    } else {
                        //添加数据
                        mListItems.add(items.get(i));
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Headers are added before the adapter is set, because ListView on older platform
            // versions rejects addHeaderView after setAdapter.
            if (!isCancelled()) {
                setupViews();
                setListAdaptor();
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Replaces a whole table: it drops the table for classType and then saves every item of list.
     * The save thread calls run() directly, so the work happens on that thread.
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
            SportApplication.getInstance().getDbHelper().dropTable(classType);
            SportApplication.getInstance().getDbHelper().saveAll(list);
        }
    }
}
