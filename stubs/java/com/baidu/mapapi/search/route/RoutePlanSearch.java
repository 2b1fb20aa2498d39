// Stand-in for the Baidu search SDK's RoutePlanSearch (com.baidu.mapapi.search.route).
// drivingSearch answers with one route: the straight line between its two nodes; a node without
// a location gives RESULT_NOT_FOUND. After destroy() no answer is given.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.PlaceList;
import com.baidu.mapapi.search.core.RouteNode;

import java.util.Collections;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final OnGetRoutePlanResultListener answerTo = listener;
        if (answerTo == null) {
            return false;
        }
        DrivingRouteLine line = null;
        if (option.from != null && option.from.location != null && option.to != null && option.to.location != null) {
            line = new DrivingRouteLine(new RouteNode(option.from.location), new RouteNode(option.to.location));
        }
        final DrivingRouteResult result = new DrivingRouteResult(line == null ? null : Collections.singletonList(line));
        PlaceList.answer(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    answerTo.onGetDrivingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
    }
}
