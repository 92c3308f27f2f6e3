/*
 * Declares what a host screen must offer so pages can switch it between map, navigation, search,
 * route planning and settings, reach its FragmentManager and pop the back stack.
 */
package com.pridator.module.navi.ui.base;

import androidx.fragment.app.FragmentManager;

public interface UiController {
    void onMapMode();//切换地图
    void onNaviMode();//切换导航页面
    void onSearchMode(int searchType);//切换搜索页面
    void onCalculateMode();//切换路径规划
    void onSettingsMode();//切换设置页面
    void finishDirectly();//直接结束页面
    FragmentManager _getSupportFragmentManager();//FragmentManager
    void popBackStackImmediate();//退出当前页面
}
