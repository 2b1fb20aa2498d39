/*
 * Mutable holder for one truck position sample: a generated key, the truck, order and driver it
 * belongs to, coordinates with heading and speed, the fix time, the city and a coordinate-type
 * code. Every field is a boxed type, so any of them can be null when no value was supplied. The
 * accessors only store and return references.
 */
package com.melbebex.driverapp.model;

/**
 * truck_location 表的一行(车辆轨迹点)
 */
public class TruckLocationPo {
    private Long locationId;  // 自增主键
    private String truckId;  // 车牌
    /**
     * The order id is a String here, whereas OrderPushVO and OrderTaskPo carry it as a Long, so
     * values must be converted when moving between them.
     */
    private String orderId;  // 运单号
    private String driverId;  // 司机(用户编码)
    private Double longitude;  // 经度
    private Double latitude;  // 纬度
    private Double direction;  // 航向
    private Double speed;  // 速度 km/h
    private Long gpsTime;  // 定位时间(毫秒)
    private String city;  // 城市
    /**
     * An Integer code for the coordinate system of longitude and latitude; nothing in this class
     * interprets it, and null means it was not set.
     */
    private Integer coordType;  // 坐标类型

    public Long getLocationId() {
        return locationId;
    }

    public void setLocationId(Long locationId) {
        this.locationId = locationId;
    }

    public String getTruckId() {
        return truckId;
    }

    public void setTruckId(String truckId) {
        this.truckId = truckId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getDirection() {
        return direction;
    }

    public void setDirection(Double direction) {
        this.direction = direction;
    }

    public Double getSpeed() {
        return speed;
    }

    public void setSpeed(Double speed) {
        this.speed = speed;
    }

    public Long getGpsTime() {
        return gpsTime;
    }

    public void setGpsTime(Long gpsTime) {
        this.gpsTime = gpsTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getCoordType() {
        return coordType;
    }

    public void setCoordType(Integer coordType) {
        this.coordType = coordType;
    }
}
