package com.pridator.module.navi.ui.search;

public class SearchConstants {
    public static final String KEY_SEARCH_TYPE = "type";

    /**
     * Search types run 0..2 and UI modes run 1..5. The two sets overlap in value, so never store
     * both in the same field.
     */
    public static final int SEARCH_TYPE_COMMON = 0;       // 默认普通搜索
    public static final int SEARCH_TYPE_MULTI_HOME = 1;   // 点击 "多点导航" 中的" 回家" 的搜素
    public static final int SEARCH_TYPE_MULTI_COMPANY = 2; // 点击 "多点导航" 中的 "回公司" 的搜索

    public static final int UI_MODE_COMMON = 1;       // 默认普通模式
    public static final int UI_MODE_MULTI = 2;        // 多点导航模式
    public static final int UI_MODE_MULTI_MY_LOCATION = 3;   // 未设置过 家的地址，地址中搜索位置信息
    public static final int UI_MODE_MULTI_CHOICE_POINT = 4;   // 已设置过 家的地址，点击地点信息以后的UI
    public static final int UI_MODE_MULTI_SEARCH = 5;        // 移动到搜索结果以后的UI
}
