/*
 * Builds a SearchPresenter over the SearchFragment that NaviActivity puts in fl_container, then
 * checks the presenter's database work. Saving a picked place happens only once its Single is
 * subscribed, and clearing history deletes exactly the rows it is given.
 */
package com.pridator.module.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pridator.module.navi.bean.SearchPoi;
import com.pridator.module.navi.ui.search.SearchFragment;
import com.pridator.module.navi.ui.search.SearchPresenter;

import io.reactivex.Single;

import org.junit.Before;
import org.junit.Test;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public class SearchPresenterTest extends AppTest {

    private SearchPresenter presenter;

    @Before
    public void openScreen() throws InterruptedException {
        SearchFragment view = (SearchFragment) open().getSupportFragmentManager().findFragmentById(R.id.fl_container);
        presenter = new SearchPresenter(view);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void cachingPlaceSavesItWhenSubscribed() throws InterruptedException {
        Single<List<Long>> caching = presenter.cacheSelectPoiItem(tip());
        // Nothing is stored yet, so creating the Single alone must not write the row.
        assertTrue(savedHistory().isEmpty());

        AtomicReference<List<Long>> rowIds = new AtomicReference<>();
        // The result arrives on another thread, and the AtomicReference carries it to the polling
        // loop.
        caching.subscribe(rowIds::set);
        waitUntil(() -> rowIds.get() != null);

        assertEquals(1, rowIds.get().size());
        assertEquals("P0007", savedHistory().get(0).pId);
    }

    @Test
    public void clearHistoryDeletesGivenRows() throws InterruptedException {
        SearchPoi first = save("P0007", "颐和园", "新建宫门路19号");
        save("P0008", "北京大学", "颐和园路5号");

        // clearHistory runs asynchronously, so the test waits until only the row it was not given
        // remains.
        presenter.clearHistory(List.of(first));
        waitUntil(() -> savedHistory().size() == 1);

        assertEquals("P0008", savedHistory().get(0).pId);
    }
}
