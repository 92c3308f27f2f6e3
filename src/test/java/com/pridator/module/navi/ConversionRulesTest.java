/*
 * Checks the rules of EntityConvertUtils between map tips and stored places, and the search-type
 * rules of SearchUtils. The class has no runner annotation, so JUnit runs it without Robolectric;
 * AppTest.tip() is used only to build a sample tip.
 */
package com.pridator.module.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.pridator.map.search.inputtips.MogoTip;
import com.pridator.module.navi.bean.EntityConvertUtils;
import com.pridator.module.navi.bean.SearchPoi;
import com.pridator.module.navi.ui.search.SearchConstants;
import com.pridator.module.navi.ui.search.SearchUtils;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class ConversionRulesTest {

    @Test
    public void tipAndPlaceConvertBothWays() {
        MogoTip tip = AppTest.tip();

        // Round trip from tip to place and back. Every text field and both coordinates must
        // survive.
        MogoTip back = EntityConvertUtils.poi2MogoTip(EntityConvertUtils.tipToPoi(tip));

        assertEquals(Arrays.asList(tip.getPoiID(), tip.getName(), tip.getAddress(), tip.getDistrict(), tip.getAdCode(), tip.getTypeCode()),
                Arrays.asList(back.getPoiID(), back.getName(), back.getAddress(), back.getDistrict(), back.getAdCode(), back.getTypeCode()));
        // A delta of 0 demands exact coordinates: 39.999982 goes into a double field and must come
        // back unchanged.
        assertEquals(tip.getPoint().getLat(), back.getPoint().getLat(), 0);
        assertEquals(tip.getPoint().getLng(), back.getPoint().getLng(), 0);
    }

    @Test
    public void tipWithoutPointBecomesPlaceAtZero() {
        MogoTip tip = AppTest.tip();
        // A tip with no point must still convert, leaving the place at latitude 0 and longitude 0
        // instead of failing.
        tip.setPoint(null);

        SearchPoi poi = EntityConvertUtils.tipToPoi(tip);

        assertEquals(0, poi.getLat(), 0);
        assertEquals(0, poi.getLng(), 0);
    }

    @Test
    public void listConversionSkipsNulls() {
        SearchPoi poi = EntityConvertUtils.tipToPoi(AppTest.tip());

        // A list of two entries, one of them null, gives one tip: null entries are dropped, not
        // converted to null.
        List<MogoTip> tips = EntityConvertUtils.pois2MogoTips(Arrays.asList(poi, null));

        assertEquals(1, tips.size());
        assertEquals("颐和园", tips.get(0).getName());
        // A null list gives an empty list rather than null.
        assertTrue(EntityConvertUtils.pois2MogoTips(null).isEmpty());
    }

    @Test
    public void nullConvertsToNull() {
        assertNull(EntityConvertUtils.tipToPoi(null));
        assertNull(EntityConvertUtils.poi2MogoTip(null));
    }

    @Test
    public void actionNameFollowsSearchType() {
        assertNull(SearchUtils.getSearchTypeActionName(SearchConstants.SEARCH_TYPE_COMMON));
        assertEquals("设为家", SearchUtils.getSearchTypeActionName(SearchConstants.SEARCH_TYPE_MULTI_HOME));
        assertEquals("设为公司", SearchUtils.getSearchTypeActionName(SearchConstants.SEARCH_TYPE_MULTI_COMPANY));
        // An unknown search type such as 9 gives no action name, like the common type.
        assertNull(SearchUtils.getSearchTypeActionName(9));
    }

    @Test
    public void unknownSearchTypeResetsToCommon() {
        assertEquals(SearchConstants.SEARCH_TYPE_MULTI_COMPANY, SearchUtils.checkAndResetSearchType(SearchConstants.SEARCH_TYPE_MULTI_COMPANY));
        // A known type passes through unchanged, while an unknown one such as 7 falls back to
        // SEARCH_TYPE_COMMON.
        assertEquals(SearchConstants.SEARCH_TYPE_COMMON, SearchUtils.checkAndResetSearchType(7));
    }
}
