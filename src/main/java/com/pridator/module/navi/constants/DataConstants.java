/*
 * Collects the database name and version, the search-POI table name, and the type codes that split
 * that table into history, home and company rows. It also holds the content-provider URIs, match
 * codes and column keys for the home and company addresses.
 */
package com.pridator.module.navi.constants;

import android.net.Uri;

public class DataConstants {

    public static final int DB_VERSION = 1;
    public static final String DB_NAME = "zhidao.amap.db";

    public static final String T_SEARCH_POI = "t_search_poi";

    /** poi type: */
    public static final int TYPE_POI = 0;
    /**
     * These codes are the values that SearchPoiDao filters on in the type column, so changing one
     * changes which rows count as history (0), home (1) or company (2).
     */
    public static final int TYPE_HOME_ADDRESS = 1; // 家
    public static final int TYPE_COMPANY_ADDRESS = 2; // 公司

    public static final String POI_ID_HOME = "common_address_home";
    public static final String POI_ID_COMPANY = "common_address_company";

    /** home address and company address Content provider*/
    public static final String CP_AUTHORITY = "com.zhidao.amap";
    public static final Uri CONTENT_HOME_ADDRESS_URI = Uri.parse("content://" + CP_AUTHORITY + "/" + DataConstants.HOME_ADDRESS_PATH);
    public static final int HOME_ADDRESS_CODE = 1;
    public static final String HOME_ADDRESS_PATH = "homeAddress";
    public static final String HOME_ADDRESS = "homeAddress";
    public static final String HOME_ADDRESS_NAME = "homeAddressName";
    public static final String HOME_ADDRESS_LATITUDE = "homeAddressLatitude";
    public static final String HOME_ADDRESS_LONGITUDE = "homeAddressLongitude";

    public static final Uri CONTENT_COMPANY_ADDRESS_URI = Uri.parse("content://" + CP_AUTHORITY + "/" + DataConstants.COMPANY_ADDRESS_PATH);
    public static final int COMPANY_ADDRESS_CODE = 2;
    public static final String COMPANY_ADDRESS_PATH = "companyAddress";
    public static final String COMPANY_ADDRESS = "companyAddress";
    public static final String COMPANY_ADDRESS_NAME = "companyAddressName";
    public static final String COMPANY_ADDRESS_LATITUDE = "companyAddressLatitude";
    public static final String COMPANY_ADDRESS_LONGITUDE = "companyAddressLongitude";
}
