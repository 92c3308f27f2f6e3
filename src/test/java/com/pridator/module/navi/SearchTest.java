package com.pridator.module.navi;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.pridator.module.navi.ui.NaviActivity;

import org.junit.Test;

import java.util.List;

public class SearchTest extends AppTest {

    @Test
    public void typingShowsMatchingPlaces() throws InterruptedException {
        NaviActivity activity = open();

        type(activity, "颐和园");

        assertEquals(List.of("颐和园 新建宫门路19号", "北京大学 颐和园路5号"), shown(activity));
        assertEquals(View.GONE, activity.findViewById(R.id.rl_navi_history).getVisibility());
    }

    @Test
    public void keywordMatchingNothingShowsEmptyText() throws InterruptedException {
        NaviActivity activity = open();

        type(activity, "火星");

        assertEquals(List.of(activity.getString(R.string.search_empty)), shown(activity));
    }
}
