/*
 * Fixed camera and route-overlay values for the map: default and locate zoom are both 15, bearing
 * is north-up, and selected routes are opaque while unselected ones are at 0.3.
 */
package com.pridator.module.navi.constants;

public class AMapConstants {

    /** 地图默认缩放级别*/
    public static final float AMAP_ZOOM_COMMON_LEVEL = 15.0f;
    /** 地图定位缩放级别*/
    public static final float AMAP_ZOOM_CURRENT_LOCATION_LEVEL = 15.0f;
    /** 地图初始方向，正北*/
    public static final float AMAP_BEARING = 0;
    /** 路线规划，被选择的路线透明度*/
    public static final float AMAP_ROUTE_OVERLAY_TRANSPARENCY_SELECTED = 1.0f;
    /** 路线规划，未被选择的路线透明度*/
    public static final float AMAP_ROUTE_OVERLAY_TRANSPARENCY_UNSELECTED = 0.3f;

}
