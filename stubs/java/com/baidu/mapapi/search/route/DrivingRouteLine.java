// Stand-in for the Baidu search SDK's DrivingRouteLine (com.baidu.mapapi.search.route): here the
// straight line from its starting node to its terminal node.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.utils.DistanceUtil;

public class DrivingRouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;

    DrivingRouteLine(RouteNode starting, RouteNode terminal) {
        this.starting = starting;
        this.terminal = terminal;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    /** metres */
    public int getDistance() {
        return (int) DistanceUtil.getDistance(starting.getLocation(), terminal.getLocation());
    }
}
