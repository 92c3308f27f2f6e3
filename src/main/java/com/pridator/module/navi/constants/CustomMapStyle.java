/*
 * Names the custom map style ID and the asset files for the base-colour layer and the extra
 * layers.
 */
package com.pridator.module.navi.constants;

public class CustomMapStyle {

    public static final String STYLE_ID = "YOUR_MAP_STYLE_ID";
    /** 该用于设置自定义地图的基础色彩图层*/
    public static final String ASSET_STYLE_DATA = "style.data";
    /** 该用于设置自定义地图的其他图层*/
    public static final String ASSET_STYLE_EXTRA_DATA = "style_extra.data";

}
