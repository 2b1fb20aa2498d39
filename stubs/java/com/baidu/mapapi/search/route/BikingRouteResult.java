// Stand-in for the Baidu search SDK's BikingRouteResult (com.baidu.mapapi.search.route); never made.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class BikingRouteResult extends SearchResult {
}
