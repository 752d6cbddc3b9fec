/*
 * Searches for an address by keyword and hands the picked place back through a broadcast. Typing
 * requests suggestions scoped to currentCity, which the location callback fills in. Each
 * suggestion response starts a POI search in that city using the latest typed keyword. POI results
 * with a name, a non-blank address and a city are listed. Tapping one broadcasts it as JSON,
 * finishes the open MapPositionActivity and then this screen.
 */
package cn.galbezo.sports.activity.join_compete;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.activity.SportsBaseActivity;
import cn.galbezo.sports.adapter.BaseListAdapter;
import cn.galbezo.sports.application.SportApplication;
import cn.galbezo.sports.view.EditTextWithCloseImage;
import cn.galbezo.sportslibrary.util.LocationHelper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.google.gson.Gson;
import com.pulltorefresh.lib.PullToRefreshLayout;

import java.util.List;

/**
 * 地址搜索
 */
public class SearchAddressActivity extends SportsBaseActivity {


    @InjectView(R.id.edittext_search_friend)
    EditTextWithCloseImage edittextSearchFriend;  //模糊搜索
    @InjectView(R.id.textView_cancel)
    TextView textViewCancel;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.linearLayout_no_search)
    RelativeLayout linearLayoutNoSearch;
    @InjectView(R.id.refresh_view)
    PullToRefreshLayout refreshView;
    private LocationHelper locationHelper;
    private SuggestionSearch suggestionSearch;
    private SearchAdapter searchAdapter;
    private PoiSearch poiSearch;
    /**
     * Last non-empty search text; the POI search reads it, not the suggestion contents.
     */
    private String key;
    /**
     * Empty until a location fix arrives, so searches made before then carry an empty city.
     */
    private String currentCity = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_search_friend);
        // The pull-to-refresh container is hidden and results are shown directly in listView.
        listView.setVisibility(View.VISIBLE);
        refreshView.setVisibility(View.GONE);
        locationHelper = SportApplication.getInstance().getLocationHelper();
        // The returned last location is not used; currentCity is set only when the callback
        // delivers a fix.
        locationHelper.getBDLocation(getLocation);
        //搜索
        suggestionSearch = SuggestionSearch.newInstance();
        suggestionSearch.setOnGetSuggestionResultListener(listener);
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(poiListener);
        searchAdapter = new SearchAdapter(mContext);
        listView.setAdapter(searchAdapter);
        //初始化监听器
        initEvent();
    }

    public void initEvent() {
        edittextSearchFriend.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box sends no request, so the list keeps the last results.
                if (editable != null && editable.length() > 0) {
                    key = editable.toString();
                    suggestionSearch.requestSuggestion((new SuggestionSearchOption())
                            .keyword(editable.toString())
                            .city(currentCity));
                }

            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                Gson gson = new Gson();
                // Rows hold PoiInfo objects, so the item is serialised whole with Gson and sent as
                // a JSON string under the "address" extra of the "search.address.ok" broadcast;
                // receivers must parse it back into a PoiInfo.
                PoiInfo poiInfo = (PoiInfo) adapterView.getAdapter().getItem(position);
                String info = gson.toJson(poiInfo);

                Intent intent = new Intent("search.address.ok");
                intent.putExtra("address", info);
                sendBroadcast(intent);
                // Closes the map screen as well as this one, so a pick returns past both screens.
                if (MapPositionActivity.instance != null) {
                    MapPositionActivity.instance.finish();
                }
                finish();
            }
        });
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchAddressActivity.this.finish();
            }
        });
        edittextSearchFriend.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Consumes the keyboard's search and enter actions so they do nothing further;
                // searching is driven only by text changes.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The search clients are released before super.onDestroy; the null checks cover a screen
        // destroyed before onCreate created them.
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        if (poiSearch != null) {
            poiSearch.destroy();
        }
        super.onDestroy();
    }

    @Override
    public Toolbar setTitleBar() {
        // Returns null, so this screen gives the base activity no toolbar.
        return null;
    }


    OnGetSuggestionResultListener listener = new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            if (suggestionResult == null || suggestionResult.getAllSuggestions() == null) {
                return;
            }
            List<SuggestionResult.SuggestionInfo> list = suggestionResult.getAllSuggestions();
            // The suggestion entries are not read: for each suggestion returned, the same city
            // search is issued with key and currentCity. Three suggestions, for example, send
            // three identical POI searches, and the last response fills the list.
            for (SuggestionResult.SuggestionInfo info : list) {

                poiSearch.searchInCity((new PoiCitySearchOption())
                        .city(currentCity)
                        .keyword(key));
            }
        }
    };

    /**
     * 地址搜索监听
     */
    OnGetPoiSearchResultListener poiListener = new OnGetPoiSearchResultListener() {
        @Override
        public void onGetPoiResult(PoiResult result) {
            // A null result or POI list shows the no-result panel. Otherwise the list is rebuilt
            // and shown even if every POI is filtered out; an address of only spaces, for example,
            // fails the trim check and is skipped.
            if (result != null && result.getAllPoi() != null) {
                searchAdapter.clearAllData();
                for (PoiInfo poi : result.getAllPoi()) {
                    if (poi.name != null && poi.address != null && poi.address.trim().length() > 0 && poi.city != null) {
                        searchAdapter.setData(poi);
                    }
                }
                listView.setVisibility(View.VISIBLE);
                linearLayoutNoSearch.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                linearLayoutNoSearch.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onGetPoiDetailResult(PoiDetailResult result) {

        }
    };

    LocationHelper.GetLocation getLocation = new LocationHelper.GetLocation() {
        @Override
        public void getLocationInTime(BDLocation location) {
            // A null fix leaves currentCity unchanged.
            if (location != null) {
                currentCity = location.getCity();
            }
        }
    };

    class SearchAdapter extends BaseListAdapter<PoiInfo> {


        public SearchAdapter(Activity context) {
            super(context);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycles row views: a new row is inflated and tagged with its holder, and a reused
            // row gets its holder back from the tag.
            ViewHolder viewHolder = null;
            if (convertView == null) {

                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_location_position, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            PoiInfo poiInfo = getItem(position);
            // A null item leaves a recycled row showing its previous name and address.
            if (poiInfo != null) {
                viewHolder.textViewName.setText(poiInfo.name);
                viewHolder.textViewAddress.setText(poiInfo.address);
            }

            // The image in the shared row layout is hidden for every search result.
            viewHolder.imageView5.setVisibility(View.GONE);
            return convertView;
        }

        class ViewHolder {
            @InjectView(R.id.textView_name)
            TextView textViewName;
            @InjectView(R.id.textView_address)
            TextView textViewAddress;
            @InjectView(R.id.imageView5)
            ImageView imageView5;

            /**
             * Butter Knife binds the three row views into this holder's fields.
             */
            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }
        }
    }
}
