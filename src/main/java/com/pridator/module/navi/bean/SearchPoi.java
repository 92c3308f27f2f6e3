/*
 * Holds one place as a Room row: the column fields are private and read through getters, while pId
 * is the public primary key. The constructor takes the fields a search tip supplies, and province,
 * city, type and time are left to setters, with time defaulting to the moment of construction.
 * Room has no no-argument constructor here, so it must match these constructor parameters to
 * fields by name; renaming either side breaks reading rows back.
 */
package com.pridator.module.navi.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.pridator.module.navi.constants.DataConstants;

/**
 * 搜索过或设置过的地点，t_search_poi 表的一行
 */
@Entity(tableName = DataConstants.T_SEARCH_POI)
public class SearchPoi {

    @PrimaryKey
    @NonNull
    public String pId;
    private String name;
    private String address;
    private double lat;
    private double lng;
    private String district;
    private String adCode;
    private String typeCode;
    private String province;
    private String city;
    /** 0 search history, 1 home, 2 company: see DataConstants */
    private int type;
    /** when the place was made, in milliseconds; getLastN orders by it */
    private long time = System.currentTimeMillis();

    /**
     * province and city stay null and type stays 0 here, so a place built only by this constructor
     * counts as search history.
     */
    public SearchPoi(@NonNull String pId, String name, String address, double lat, double lng, String district, String adCode, String typeCode) {
        this.pId = pId;
        this.name = name;
        this.address = address;
        this.lat = lat;
        this.lng = lng;
        this.district = district;
        this.adCode = adCode;
        this.typeCode = typeCode;
    }

    public void setpId(@NonNull String pId) {
        this.pId = pId;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
