// Stand-in for the Baidu map SDK's SuggestionSearch: the names of the city's places that hold the
// keyword, from the places file, answered on the main looper (none: RESULT_NOT_FOUND and no list).
package com.baidu.mapapi.search.sug;

import com.baidu.mapapi.search.core.PlaceBook;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        // Places come from the local PlaceBook search rather than from Baidu's online suggestion
        // service that the SDK queries.
        List<PoiInfo> found = PlaceBook.search(option.city, option.keyword);
        if (!found.isEmpty()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.suggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
            for (PoiInfo place : found) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = place.name;
                info.city = place.city;
                info.pt = place.location;
                result.suggestions.add(info);
            }
        }
        PlaceBook.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
