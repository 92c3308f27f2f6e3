/*
 * Exercises SearchPoiDao directly against the Room database that AppTest empties before each test.
 * Every DAO call goes through offMainThread because Room refuses the main thread. The tests cover
 * replacement on a shared pId, filtering by type, ordering by time, and deletion by pId.
 */
package com.pridator.module.navi;

import static org.junit.Assert.assertEquals;

import com.pridator.module.navi.bean.SearchPoi;
import com.pridator.module.navi.constants.DataConstants;

import io.reactivex.Single;

import org.junit.Test;

import java.util.List;
import java.util.stream.Collectors;

public class SearchPoiDaoTest extends AppTest {

    /**
     * Name and address are derived from pId, while type and time are set explicitly so filtering
     * and ordering do not depend on the clock.
     */
    private static SearchPoi poi(String pId, int type, long time) {
        SearchPoi poi = new SearchPoi(pId, "name " + pId, "address " + pId, 39.9, 116.3, "district", "110108", "110202");
        poi.setType(type);
        poi.setTime(time);
        return poi;
    }

    /**
     * Blocks on the query off the main thread and keeps only the pIds, in the order the query
     * returned them.
     */
    private static List<String> pIds(Single<List<SearchPoi>> rows) {
        return offMainThread(rows::blockingGet).stream().map(poi -> poi.pId).collect(Collectors.toList());
    }

    @Test
    public void insertedPlacesAreReadBack() {
        // The varargs insert returns one row id for each place.
        List<Long> rowIds = offMainThread(() -> dao().insert(poi("a", 0, 1), poi("b", 0, 2)));

        assertEquals(2, rowIds.size());
        List<SearchPoi> rows = offMainThread(() -> dao().getAll().blockingGet());
        // The ids are sorted because the order of getAll is not what this test checks.
        assertEquals(List.of("a", "b"), rows.stream().map(poi -> poi.pId).sorted().collect(Collectors.toList()));
        // Takes row "a" from whichever of the two positions it ended up in.
        SearchPoi a = rows.get(rows.get(0).pId.equals("a") ? 0 : 1);
        assertEquals("name a", a.getName());
        assertEquals(116.3, a.getLng(), 0);
        assertEquals(1, a.getTime());
    }

    @Test
    public void insertReplacesRowWithSamePId() {
        // Same pId "a" as the first insert, but with every other field changed.
        SearchPoi renamed = new SearchPoi("a", "renamed", "address", 0, 0, null, null, null);
        offMainThread(() -> dao().insert(poi("a", 0, 1)));
        offMainThread(() -> dao().insert(renamed));

        List<SearchPoi> rows = offMainThread(() -> dao().getAll().blockingGet());
        assertEquals(1, rows.size());
        assertEquals("renamed", rows.get(0).getName());
    }

    @Test
    public void queriesFilterByType() {
        offMainThread(() -> dao().insert(poi("history", DataConstants.TYPE_POI, 1),
                poi("home", DataConstants.TYPE_HOME_ADDRESS, 2), poi("company", DataConstants.TYPE_COMPANY_ADDRESS, 3)));

        // Home and company rows are kept out of getAll and getLastN, and each is reached only
        // through its own query.
        assertEquals(List.of("history"), pIds(dao().getAll()));
        assertEquals(List.of("history"), pIds(dao().getLastN(5)));
        assertEquals(List.of("home"), pIds(dao().getHomeAddress()));
        assertEquals(List.of("company"), pIds(dao().getCompanyAddress()));
    }

    @Test
    public void lastNGivesNewestFirst() {
        // Inserted out of order with times 10, 30 and 20. getLastN(2) must sort by time descending
        // and cut after two, giving 30 then 20 and dropping 10.
        offMainThread(() -> dao().insert(poi("old", 0, 10), poi("newest", 0, 30), poi("new", 0, 20)));

        assertEquals(List.of("newest", "new"), pIds(dao().getLastN(2)));
    }

    @Test
    public void deleteRemovesByPId() {
        offMainThread(() -> dao().insert(poi("a", 0, 1), poi("b", 0, 2), poi("c", 0, 3)));

        // The place passed in differs from the stored one in everything but pId, yet one row is
        // deleted, so deletion matches on the primary key only. deleteAll does the same with time
        // 0.
        assertEquals(1, (int) offMainThread(() -> dao().delete(new SearchPoi("a", "other", null, 0, 0, null, null, null))));
        assertEquals(1, (int) offMainThread(() -> dao().deleteAll(List.of(poi("b", 0, 0)))));

        assertEquals(List.of("c"), pIds(dao().getAll()));
    }
}
