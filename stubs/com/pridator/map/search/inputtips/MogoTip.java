/* Stand-in for the maker's map library, which can't be had: only the members this module calls. */
package com.pridator.map.search.inputtips;

import com.pridator.map.MogoLatLng;

/** One place that input tips give for a keyword. */
public class MogoTip {
    private String poiID;
    private String name;
    private String address;
    private String district;
    private String adCode;
    private String typeCode;
    private MogoLatLng point;

    public String getPoiID() {
        return poiID;
    }

    public void setPoiID(String poiID) {
        this.poiID = poiID;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public MogoLatLng getPoint() {
        return point;
    }

    public void setPoint(MogoLatLng point) {
        this.point = point;
    }
}
