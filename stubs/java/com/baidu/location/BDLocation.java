// Stand-in for the Baidu location SDK's BDLocation (com.baidu.location): one fix, or an error
// type with no position (latitude and longitude Double.MIN_VALUE).
package com.baidu.location;

public class BDLocation {
    public static final int TypeGpsLocation = 61;
    public static final int TypeCriteriaException = 62;
    public static final int TypeNetWorkLocation = 161;

    private final int locType;
    private final double latitude;
    private final double longitude;
    private final String time;
    private final float speed;

    BDLocation(int locType, double latitude, double longitude, String time, float speed) {
        this.locType = locType;
        this.latitude = latitude;
        this.longitude = longitude;
        this.time = time;
        this.speed = speed;
    }

    public int getLocType() {
        return locType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** yyyy-MM-dd HH:mm:ss */
    public String getTime() {
        return time;
    }

    /** km/h */
    public float getSpeed() {
        return speed;
    }
}
