// Stand-in for the Baidu map SDK's BitmapDescriptor (com.baidu.mapapi.map): an icon (none here;
// markers are drawn as dots).
package com.baidu.mapapi.map;

public class BitmapDescriptor {
}
