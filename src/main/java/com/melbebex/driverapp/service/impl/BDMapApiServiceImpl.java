/*
 * Wraps the Baidu map SDK's nearby point search, reverse geocoding and distance tools. One
 * PoiSearch and one GeoCoder are created with the instance and reused by every call. Each request
 * first installs the caller's listener on the shared object, and results come back through that
 * listener rather than as a return value. destroy releases both objects.
 */
package com.melbebex.driverapp.service.impl;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.poi.PoiSortType;
import com.baidu.mapapi.utils.DistanceUtil;
import com.melbebex.driverapp.service.IBDMapApiService;

public class BDMapApiServiceImpl implements IBDMapApiService{
    private PoiSearch mPoiSearch = PoiSearch.newInstance();

    private GeoCoder mGeoSearch = GeoCoder.newInstance();

    /**
     * 搜索方法
     *
     * @param keyword               关键字
     * @param baseLatLng            基准经纬度
     * @param radius                半径
     * @param targetPager           目标页下标
     * @param searchResultListener  查询结果回调接口
     */
    @Override
    public void searchNearby(String keyword, LatLng baseLatLng, int radius, int targetPager,
                             OnGetPoiSearchResultListener searchResultListener){
        // 设置搜索结果监听
        mPoiSearch.setOnGetPoiSearchResultListener(searchResultListener);

        PoiNearbySearchOption poiNearbySearchOption = new PoiNearbySearchOption();
        poiNearbySearchOption.keyword(keyword);
        // Results are sorted nearest first, and targetPager is passed to pageNum unchanged.
        poiNearbySearchOption.sortType(PoiSortType.distance_from_near_to_far);// 按距离排序
        poiNearbySearchOption.location(baseLatLng);
        poiNearbySearchOption.radius(radius);
        poiNearbySearchOption.pageNum(targetPager);
        mPoiSearch.searchNearby(poiNearbySearchOption);
    }

    @Override
    public void reverseGeoCode(LatLng addressLatLng, OnGetGeoCoderResultListener geoCoderResultListener) {
        // The object holds one listener at a time, so each call replaces the listener set by the
        // previous caller.
        mGeoSearch.setOnGetGeoCodeResultListener(geoCoderResultListener);
        ReverseGeoCodeOption reverseGeoCodeOption = new ReverseGeoCodeOption();
        reverseGeoCodeOption.location(addressLatLng);
        mGeoSearch.reverseGeoCode(reverseGeoCodeOption);
    }

    @Override
    public double calculateDistance(LatLng startLatLng, LatLng endLatLng) {
        if(startLatLng != null && endLatLng != null){
            return DistanceUtil.getDistance(startLatLng, endLatLng);
        }
        // A null start or end gives 0, the same value as two identical points.
        return 0;
    }

    @Override
    public void destroy() {
        if(mPoiSearch != null){
            mPoiSearch.destroy();
        }
        if(mGeoSearch != null){
            mGeoSearch.destroy();
        }
    }
}
