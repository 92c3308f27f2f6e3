/*
 * Drives NaviActivity under Robolectric through the AppTest helpers to check search history.
 * Picking a search result stores it, stored places are listed on opening, and the clear action
 * asks first, deleting on confirm and keeping everything on cancel. Database work runs on io
 * threads, so each test waits until the results reach the screen or the table.
 */
package com.pridator.module.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.pridator.module.navi.bean.SearchPoi;
import com.pridator.module.navi.constants.DataConstants;
import com.pridator.module.navi.ui.NaviActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

public class HistoryTest extends AppTest {

    @Test
    public void pickingResultSavesItAsHistory() throws InterruptedException {
        NaviActivity activity = open();
        type(activity, "北京站");

        ((RecyclerView) activity.findViewById(R.id.rv_navi_search)).getChildAt(0).performClick();
        // The click stores the place on another thread, so the test polls the table until the row
        // appears.
        waitUntil(() -> !savedHistory().isEmpty());

        SearchPoi saved = savedHistory().get(0);
        // The first result for this keyword is expected to carry pId P0003.
        assertEquals("P0003", saved.pId);
        assertEquals("北京站", saved.getName());
        // A picked result is stored with type TYPE_POI, which puts it in the history that getAll
        // reads.
        assertEquals(DataConstants.TYPE_POI, saved.getType());
    }

    @Test
    public void openingListsSavedPlaces() throws InterruptedException {
        save("P0007", "颐和园", "新建宫门路19号");

        assertEquals(List.of("颐和园 新建宫门路19号"), shown(open()));
    }

    @Test
    public void confirmedClearDeletesHistory() throws InterruptedException {
        save("P0007", "颐和园", "新建宫门路19号");
        NaviActivity activity = open();

        AlertDialog dialog = askToClear(activity);
        assertEquals("清空历史记录？", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        List<String> empty = List.of(activity.getString(R.string.history_empty));
        // Deletion and the reload of the list come back to the main looper from io threads, so the
        // test waits until the screen shows only the empty-history text.
        waitUntil(() -> shown(activity).equals(empty));

        assertTrue(savedHistory().isEmpty());
    }

    @Test
    public void cancelledClearKeepsHistory() throws InterruptedException {
        save("P0007", "颐和园", "新建宫门路19号");
        NaviActivity activity = open();

        AlertDialog dialog = askToClear(activity);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal posted by the button run before isShowing is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(1, savedHistory().size());
        assertEquals(List.of("颐和园 新建宫门路19号"), shown(activity));
    }

    /**
     * Clicks the clear text and takes the newest dialog Robolectric recorded. Asserting that it is
     * showing makes sure later button clicks act on a live dialog and not on one left from before.
     */
    private static AlertDialog askToClear(NaviActivity activity) {
        activity.findViewById(R.id.tv_navi_history_clear).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
