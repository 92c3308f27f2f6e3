/*
 * Types keywords into the search box of NaviActivity and reads back what the screen shows. Matches
 * replace the history panel, a keyword with no match shows the search-empty text, and destroying
 * the screen before the reply arrives leaves the view untouched.
 */
package com.pridator.module.navi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pridator.module.navi.ui.NaviActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class SearchTest extends AppTest {

    @Test
    public void typingShowsMatchingPlaces() throws InterruptedException {
        NaviActivity activity = open();

        type(activity, "颐和园");

        // Both places are expected in this order, and the history panel must be hidden while
        // results show.
        assertEquals(List.of("颐和园 新建宫门路19号", "北京大学 颐和园路5号"), shown(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_navi_history).getVisibility());
    }

    @Test
    public void keywordMatchingNothingShowsEmptyText() throws InterruptedException {
        NaviActivity activity = open();

        type(activity, "火星");

        assertEquals(List.of(activity.getString(R.string.search_empty)), shown(activity));
    }

    @Test
    public void leavingBeforeReplyArrivesDropsIt() throws InterruptedException {
        // Built directly instead of through open() because the test needs the controller to
        // destroy the activity.
        ActivityController<NaviActivity> screen = Robolectric.buildActivity(NaviActivity.class).setup();
        waitUntil(() -> !shown(screen.get()).isEmpty());

        // Kept before destruction so the test can still read the view afterwards.
        TextView empty = screen.get().findViewById(R.id.tv_navi_list_empty);

        ((EditText) screen.get().findViewById(R.id.et_navi_search)).setText("颐和园");
        // The activity is destroyed before the main looper runs, so any reply to the keyword can
        // only arrive afterwards; the text staying at history_empty shows the reply did not update
        // the view.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(screen.get().getString(R.string.history_empty), empty.getText().toString());
    }
}
