// Stand-in for the Baidu search SDK's GeoCoder (com.baidu.mapapi.search.geocode). reverseGeoCode
// answers with the province, city and district of the nearest place in the place list
// (PlaceList); no place or no location gives RESULT_NOT_FOUND.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.utils.DistanceUtil;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /**
     * No server is asked: the answer comes from the nearest listed place, however far away it is,
     * while the SDK resolves the exact location into a full address.
     */
    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final OnGetGeoCoderResultListener answerTo = listener;
        if (answerTo == null) {
            return false;
        }
        PlaceList.Place nearest = null;
        if (option.location != null) {
            for (PlaceList.Place place : PlaceList.all()) {
                if (nearest == null || DistanceUtil.getDistance(option.location, place.location)
                        < DistanceUtil.getDistance(option.location, nearest.location)) {
                    nearest = place;
                }
            }
        }
        ReverseGeoCodeResult.AddressComponent address = null;
        if (nearest != null) {
            address = new ReverseGeoCodeResult.AddressComponent();
            address.province = nearest.province;
            address.city = nearest.city;
            address.district = nearest.district;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(address);
        PlaceList.answer(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    answerTo.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
