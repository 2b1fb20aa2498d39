/*
 * Holds two static map calculations that keep no state. One is a heading in whole degrees between
 * two coordinate pairs. The other decides, per zoom level, whether a distance exceeds a threshold
 * scaled by BAI_DU_MAP_COMPUTE_PRECISION.
 */
package com.melbebex.driverapp.helper;

public class MapHelper {

    /**
     * 百度占比 70%
     */
    public static final Double BAI_DU_MAP_COMPUTE_PRECISION = 0.7;

    /**
     * 根据经纬度坐标计算角度
     *
     * @param position1
     * @param position2
     * @return
     */
    public static double getDirect(Double[] position1, Double[] position2) {
        double direction = 0;
        Double direct = null;
        Double vector = null;
        Double atan = null;
        // Index 1 differences go to vector and index 0 differences go to direct, so the angle
        // below is measured from the index 1 axis.
        vector = position2[1] - position1[1];
        direct = position2[0] - position1[0];
        // With no index 0 change the result is 90 when index 1 grows and 270 otherwise, including
        // when both positions are equal.
        if (direct == 0) {
            direction = vector > 0 ? 90 : 270;
            return direction;
        }
        // 所需角度 = Math.atan(Math.abs(direct)/Math.abs(vector)) * 180 / PI;
        atan = 180 * (Math.atan(Math.abs(direct) / Math.abs(vector))) / (Math.PI);
        // Maps quadrants after truncating to whole degrees. For direct 1 and vector 2, atan(0.5)
        // is about 26.57, so the result is 26. Flipping the sign of vector gives 154, flipping
        // direct gives 334, and flipping both gives 206.
        if (direct > 0) {
            direction = vector > 0 ? atan.intValue() : 180 - atan.intValue();
        } else {
            direction = vector > 0 ? 360 - atan.intValue() : 180 + atan.intValue();
        }
        return direction;
    }

    /**
     * 地图是否渲染车辆图标
     *
     * @param distance
     * @param zoomReal
     * @return
     */
    public static boolean retriveVehicle(Double distance, Float zoomReal) {
        // A zero distance returns false before the zoom is read.
        if (distance == 0) {
            return false;
        }
        boolean isRetriveVehicle = false;
        // The float zoom is truncated, so 12.8 uses the zoom 12 row.
        int zoom = zoomReal.intValue();
        // Each row compares strictly against 0.7 times its base: at zoom 12 the threshold is 3500,
        // so 4000 returns true and 3500 returns false. Zooms of 3 or less share the largest base,
        // and zooms of 19 or more share the smallest.
        if (zoom <= 3) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 2000000)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 4) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 1000000)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 5) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 500000)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 6) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 200000)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 7) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 100000)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 8) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 50000)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 9) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 25000)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 10) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 20000)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 11) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 10000)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 12) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 5000)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 13) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 2000)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 14) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 1000)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 15) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 500)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 16) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 200)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 17) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 100)) {
                isRetriveVehicle = true;
            }
        } else if (zoom == 18) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 50)) {
                isRetriveVehicle = true;
            }
        } else if (zoom >= 19) {
            if (distance > (BAI_DU_MAP_COMPUTE_PRECISION * 20)) {
                isRetriveVehicle = true;
            }
        }
        return isRetriveVehicle;
    }
}
