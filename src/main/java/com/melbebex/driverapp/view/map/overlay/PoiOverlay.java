/*
 * Shows one PoiResult as clickable markers and maps clicks back to result positions. setData
 * stores the result; addToMap adds one marker per located entry and records it in overlays. Once
 * this object is set as the map's marker listener, onMarkerClick forwards clicks on those markers
 * to onPoiClick. onPoiClick returns false, so clicks stay unhandled unless a subclass overrides
 * it.
 */
package com.melbebex.driverapp.view.map.overlay;

import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 在地图上以标注显示一页搜索结果; 点击标注时以结果下标调用 onPoiClick
 */
public class PoiOverlay implements BaiduMap.OnMarkerClickListener {
    private BaiduMap baiduMap;
    private PoiResult poiResult;
    private List<Overlay> overlays = new ArrayList<Overlay>();

    public PoiOverlay(BaiduMap baiduMap) {
        this.baiduMap = baiduMap;
    }

    public void setData(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    public PoiResult getPoiResult() {
        return poiResult;
    }

    /**
     * 每个有位置的结果加一个标注, 标注里记着结果下标
     */
    public void addToMap() {
        if (poiResult == null || poiResult.getAllPoi() == null) {
            return;
        }
        List<PoiInfo> allPoi = poiResult.getAllPoi();
        for (int i = 0; i < allPoi.size(); i++) {
            PoiInfo poiInfo = allPoi.get(i);
            // Entries without a location are skipped, but i still advances, so each stored index
            // matches the entry's position in getAllPoi. For example, if entry 1 has no location,
            // the markers carry indexes 0 and 2.
            if (poiInfo.location == null) {
                continue;
            }
            Bundle extraInfo = new Bundle();
            extraInfo.putInt("index", i);
            overlays.add(baiduMap.addOverlay(new MarkerOptions().position(poiInfo.location).extraInfo(extraInfo)));
        }
    }

    /**
     * 点击了第 i 个结果的标注
     */
    public boolean onPoiClick(int i) {
        return false;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A marker this overlay did not add, or one without extra info, is reported as unhandled
        // by returning false.
        if (!overlays.contains(marker) || marker.getExtraInfo() == null) {
            return false;
        }
        return onPoiClick(marker.getExtraInfo().getInt("index"));
    }
}
