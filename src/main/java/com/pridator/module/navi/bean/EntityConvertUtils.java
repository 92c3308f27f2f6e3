/*
 * Converts search records (SearchPoi) to MogoTip input tips and back, carrying the ID, name,
 * address, district, area code, type code and coordinates. The list method passes each element
 * through the single-item converter and drops null results, while tipToPoi puts in 0,0 coordinates
 * when the tip has no point.
 */
package com.pridator.module.navi.bean;

import com.pridator.map.MogoLatLng;
import com.pridator.map.search.inputtips.MogoTip;

import java.util.ArrayList;
import java.util.List;

public class EntityConvertUtils {

    /**
     * pois -> mogoTips
     *
     * @param pois searchPoi list
     * @return MogoTip list
     */
    public static List<MogoTip> pois2MogoTips(List<SearchPoi> pois) {
        List<MogoTip> output = new ArrayList<>();

        // Null or empty input gives a new empty list rather than null, so callers can iterate
        // without checking.
        if (pois == null || pois.isEmpty()) {
            return output;
        }

        for (SearchPoi poi : pois) {
            MogoTip tip = poi2MogoTip(poi);
            // Null elements become null tips and are skipped, so the output can be shorter than
            // the input.
            if (tip != null) {
                output.add(tip);
            }
        }

        return output;
    }

    /**
     * poi -> tip
     *
     * @param poi search poi
     * @return MogoTip
     */
    public static MogoTip poi2MogoTip(final SearchPoi poi) {
        if (poi == null) {
            return null;
        }

        MogoTip tip = new MogoTip();
        tip.setPoiID(poi.pId);
        tip.setAdCode(poi.getAdCode());
        tip.setAddress(poi.getAddress());
        tip.setDistrict(poi.getDistrict());
        tip.setName(poi.getName());
        tip.setTypeCode(poi.getTypeCode());
        tip.setPoint(new MogoLatLng(poi.getLat() , poi.getLng()));

        return tip;
    }

    public static SearchPoi tipToPoi(MogoTip tip) {
        if (tip == null) {
            return null;
        }

        // A tip without a point still converts, with lat and lng left at 0 rather than failing.
        double lat = 0 , lng = 0;
        if (null != tip.getPoint()) {
            lat = tip.getPoint().getLat();
            lng = tip.getPoint().getLng();
        }

        return new SearchPoi(tip.getPoiID(),
                tip.getName(),
                tip.getAddress(),
                lat,
                lng,
                tip.getDistrict(),
                tip.getAdCode(),
                tip.getTypeCode()
        );
    }
}
