/* Stand-in for the maker's map library, which can't be had: only the members this module calls. */
package com.pridator.map;

public class MogoLatLng {
    private final double lat;
    private final double lng;

    public MogoLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }
}
