/*
 * A location-upload request. Each point attribute is a list, so one request can carry a series of
 * values, while the coordinate type is one value for the whole request. Getters and setters keep
 * the given lists as they are, with no copy or length check, so keeping the lists the same length
 * and in the same order is up to the caller.
 */
package com.melbebex.driverapp.model;

import java.util.List;

/**
 * 上传经纬度请求
 */
public class LngLatRequest {
    private List<Double> longitude;  // 经度
    private List<Double> latitude;  // 纬度
    private List<Double> speed;  // 速度
    /**
     * Times are kept as strings, not numbers, so their format is whatever the caller puts in.
     */
    private List<String> time;  // 时间
    private List<Double> direction;  // 航向
    private List<String> waybillCode;  // 运单号
    private List<String> truckCode;  // 车牌
    /**
     * A single Integer for the whole request, unlike the per-point lists above; it may be null.
     */
    private Integer type;  // 坐标类型

    public List<Double> getLongitude() {
        return longitude;
    }

    public void setLongitude(List<Double> longitude) {
        // The list is stored by reference, so later changes to it by the caller show up in this
        // request.
        this.longitude = longitude;
    }

    public List<Double> getLatitude() {
        return latitude;
    }

    public void setLatitude(List<Double> latitude) {
        this.latitude = latitude;
    }

    public List<Double> getSpeed() {
        return speed;
    }

    public void setSpeed(List<Double> speed) {
        this.speed = speed;
    }

    public List<String> getTime() {
        return time;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public List<Double> getDirection() {
        return direction;
    }

    public void setDirection(List<Double> direction) {
        this.direction = direction;
    }

    public List<String> getWaybillCode() {
        return waybillCode;
    }

    public void setWaybillCode(List<String> waybillCode) {
        this.waybillCode = waybillCode;
    }

    public List<String> getTruckCode() {
        return truckCode;
    }

    public void setTruckCode(List<String> truckCode) {
        this.truckCode = truckCode;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
