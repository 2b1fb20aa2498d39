package com.melbebex.driverapp.service;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;

/**
 * Searches and reverse geocoding report their results through the listener that is passed in. Only
 * calculateDistance returns its value directly.
 */
public interface IBDMapApiService {
    /**
     * 搜索附近的
     *
     * @param keyword               关键字
     * @param baseLatLng            基准经纬度
     * @param radius                半径
     * @param targetPager           目标页下标
     * @param searchResultListener  查询结果回调接口
     */
    void searchNearby(String keyword, LatLng baseLatLng, int radius, int targetPager,
                      OnGetPoiSearchResultListener searchResultListener);

    /**
     * 反向地理编码
     *
     * @param addressLatLng  地址经纬度
     * @param geoCoderResultListener
     */
    void reverseGeoCode(LatLng addressLatLng, OnGetGeoCoderResultListener geoCoderResultListener);

    /**
     * 计算距离 单位 m
     *
     * @param startLatLng      开始经纬度
     * @param endLatLng        结束经纬度
     * @return  距离(米)
     */
    double calculateDistance(LatLng startLatLng, LatLng endLatLng);

    /**
     * 销毁搜索
     */
    void destroy();
}
