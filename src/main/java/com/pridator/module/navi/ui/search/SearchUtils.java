/*
 * Static helpers for search-type codes: one gives the action label for a type, the other checks a
 * type and falls back to the common one.
 */
package com.pridator.module.navi.ui.search;

public class SearchUtils {

    /**
     * Home and company types get their set-as labels; the common type and unknown codes both give
     * null, so callers must handle a missing label.
     */
    public static String getSearchTypeActionName(int searchType) {
        switch (searchType) {
            case SearchConstants.SEARCH_TYPE_COMMON:
                return null;
            case SearchConstants.SEARCH_TYPE_MULTI_HOME:
                return "设为家";
            case SearchConstants.SEARCH_TYPE_MULTI_COMPANY:
                return "设为公司";
            default:
                return null;
        }
    }

    /**
     * Known codes pass through unchanged and anything else becomes SEARCH_TYPE_COMMON; for
     * example, 2 returns 2, while 7 or -1 returns 0.
     */
    public static int checkAndResetSearchType(int searchType) {
        switch (searchType) {
            case SearchConstants.SEARCH_TYPE_COMMON:
            case SearchConstants.SEARCH_TYPE_MULTI_HOME:
            case SearchConstants.SEARCH_TYPE_MULTI_COMPANY:
                return searchType;
            default:
                return SearchConstants.SEARCH_TYPE_COMMON;
        }
    }
}
