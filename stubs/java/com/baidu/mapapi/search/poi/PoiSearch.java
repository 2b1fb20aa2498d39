// Stand-in for the Baidu search SDK's PoiSearch (com.baidu.mapapi.search.poi). searchNearby answers
// from the place list (PlaceList): the places within the radius whose name holds the keyword,
// nearest first, 10 a page; no place (or no keyword or location) gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {
    /**
     * The page size is fixed here, while the SDK's search option sets it with pageCapacity, ten by
     * default.
     */
    private static final int PAGE_CAPACITY = 10;
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(final PoiNearbySearchOption option) {
        final OnGetPoiSearchResultListener answerTo = listener;
        if (answerTo == null) {
            return false;
        }
        List<PlaceList.Place> found = new ArrayList<>();
        if (option.keyword != null && option.location != null) {
            for (PlaceList.Place place : PlaceList.all()) {
                // The keyword is matched only as a case-sensitive substring of the name, while the
                // SDK's server search also matches places by more than their names.
                if (place.name.contains(option.keyword)
                        && DistanceUtil.getDistance(option.location, place.location) <= option.radius) {
                    found.add(place);
                }
            }
        }
        Collections.sort(found, new Comparator<PlaceList.Place>() {
            @Override
            public int compare(PlaceList.Place a, PlaceList.Place b) {
                return Double.compare(DistanceUtil.getDistance(option.location, a.location),
                        DistanceUtil.getDistance(option.location, b.location));
            }
        });
        List<PoiInfo> page = new ArrayList<>();
        for (int i = option.pageNum * PAGE_CAPACITY; i < found.size() && page.size() < PAGE_CAPACITY; i++) {
            PoiInfo poiInfo = new PoiInfo();
            poiInfo.name = found.get(i).name;
            poiInfo.address = found.get(i).address;
            poiInfo.location = found.get(i).location;
            page.add(poiInfo);
        }
        final PoiResult result = new PoiResult(page.isEmpty() ? null : page);
        PlaceList.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    answerTo.onGetPoiResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
