/*
 * Stand-in for the maker's map service, whose place search runs on an online server that can't be
 * had. It serves the ARouter route "/mapservices/api" and searches the places in stubs/places.tsv.
 */
package com.pridator.service.map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.pridator.map.MogoLatLng;
import com.pridator.map.search.inputtips.IMogoInputtipsListener;
import com.pridator.map.search.inputtips.IMogoInputtipsSearch;
import com.pridator.map.search.inputtips.MogoTip;
import com.pridator.map.search.inputtips.query.MogoInputtipsQuery;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/mapservices/api")
public class MapServiceStandIn implements IMogoMapService {

    private final List<MogoTip> places = new ArrayList<>();

    @Override
    public void init(Context context) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                MapServiceStandIn.class.getResourceAsStream("/places.tsv"), StandardCharsets.UTF_8))) {
            reader.readLine(); // column names
            for (String line; (line = reader.readLine()) != null; ) {
                String[] field = line.split("\t");
                MogoTip tip = new MogoTip();
                tip.setPoiID(field[0]);
                tip.setName(field[1]);
                tip.setAddress(field[2]);
                tip.setDistrict(field[3]);
                tip.setAdCode(field[4]);
                tip.setTypeCode(field[5]);
                tip.setPoint(new MogoLatLng(Double.parseDouble(field[6]), Double.parseDouble(field[7])));
                places.add(tip);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public IMogoInputtipsSearch getInputtipsSearch(Context context, MogoInputtipsQuery query) {
        return new IMogoInputtipsSearch() {
            private IMogoInputtipsListener listener;

            @Override
            public void setInputtipsListener(IMogoInputtipsListener listener) {
                this.listener = listener;
            }

            @Override
            public void requestInputtipsAsyn() {
                String keyword = query.getKeyword();
                List<MogoTip> result = new ArrayList<>();
                for (MogoTip place : places) {
                    if (!keyword.isEmpty() && (place.getName().contains(keyword) || place.getAddress().contains(keyword))) {
                        result.add(place);
                    }
                }
                new Handler(Looper.getMainLooper()).post(() -> listener.onGetInputtips(result));
            }
        };
    }
}
