// Stand-in for the Baidu search SDK's WalkingRouteResult (com.baidu.mapapi.search.route); never made.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class WalkingRouteResult extends SearchResult {
}
