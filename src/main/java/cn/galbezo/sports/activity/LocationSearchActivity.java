/*
 * Filters a city list passed by the caller as the user types, and returns the tapped city's name.
 * Every text change runs search, which rebuilds the adapter's data from searchList and shows or
 * hides the no-result text. A tap on a row puts that entry's search name in the result and closes.
 * The cancel text closes without a result.
 */
package cn.galbezo.sports.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.galbezo.sports.R;
import cn.galbezo.sports.adapter.BaseListAdapter;
import cn.galbezo.sports.entity.SearchEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 城市搜索：按名称、拼音或拼音首字母查找，选中后以 "native" 返回城市名。
 * Extras: "list" (a List of SearchEntity) and "hint" for the search box.
 */
public class LocationSearchActivity extends SportsBaseActivity {

    public static final String LIST = "list";
    public static final String HINT = "hint";
    public static final String RESULT_NATIVE = "native";

    EditText editTextSearch;
    TextView textViewCancel;
    ListView listView;
    TextView textViewNoResult;
    private List<SearchEntity> searchList;
    private SearchAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleContentView(R.layout.activity_location_search);
        editTextSearch = (EditText) findViewById(R.id.editText_location_search);
        textViewCancel = (TextView) findViewById(R.id.textView_location_cancel);
        listView = (ListView) findViewById(R.id.listView_location_search);
        textViewNoResult = (TextView) findViewById(R.id.textView_location_no_result);
        // The cast is unchecked. A missing extra becomes an empty list, so search simply finds
        // nothing.
        searchList = (List<SearchEntity>) getIntent().getSerializableExtra(LIST);
        if (searchList == null) {
            searchList = new ArrayList<>();
        }
        editTextSearch.setHint(getIntentStringValue(HINT));
        adapter = new SearchAdapter();
        listView.setAdapter(adapter);
        editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding spaces are trimmed, so a key of only spaces counts as empty.
                search(s.toString().trim());
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // The adapter holds only the current results, so position indexes the filtered
                // list, not searchList.
                intent.putExtra(RESULT_NATIVE, adapter.getItem(position).getSearchName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        textViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * A city matches when its name contains the key, its pinyin starts with it, or its acronym
     * starts with it, all ignoring case. An empty key clears the list.
     */
    void search(String key) {
        // Old results are cleared first, so an empty key leaves an empty list rather than the
        // previous matches.
        adapter.clearAllData();
        if (key.length() == 0) {
            textViewNoResult.setVisibility(View.GONE);
            return;
        }
        // The key and every value are lowered with the same default locale, so case is compared
        // the same way on both sides.
        String lower = key.toLowerCase(Locale.getDefault());
        List<SearchEntity> result = new ArrayList<>();
        for (SearchEntity entity : searchList) {
            // The name matches on any substring, while the tag and acronym match only from their
            // start. Example: key "bei" matches a tag "beijing", but key "jing" does not match
            // that tag, though it would match a name containing "jing".
            if (startsOrContains(entity.getSearchName(), lower, true)
                    || startsOrContains(entity.getSearchTag(), lower, false)
                    || startsOrContains(entity.getAcronym(), lower, false)) {
                result.add(entity);
            }
        }
        adapter.setAllData(result);
        textViewNoResult.setVisibility(result.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private boolean startsOrContains(String value, String key, boolean contains) {
        // An entry missing a field fails that one test instead of throwing.
        if (value == null) {
            return false;
        }
        String lower = value.toLowerCase(Locale.getDefault());
        return contains ? lower.contains(key) : lower.startsWith(key);
    }

    @Override
    public Toolbar setTitleBar() {
        // The search box and its cancel button take the title's place.
        return null;
    }

    class SearchAdapter extends BaseListAdapter<SearchEntity> {

        SearchAdapter() {
            super(mContext);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_location_search, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.textView_location_search_name)).setText(getItem(position).getSearchName());
            return convertView;
        }
    }
}
