/*
 * Checks how the module starts. The application class is NaviApplication, NaviActivity hosts
 * SearchFragment in fl_container, both ARouter routes of the module resolve, and the back button
 * finishes the activity. The route checks rely on ARouter having loaded its routes when
 * NaviApplication started.
 */
package com.pridator.module.navi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pridator.module.navi.ui.NaviActivity;
import com.pridator.module.navi.ui.search.SearchConstants;
import com.pridator.module.navi.ui.search.SearchFragment;
import com.pridator.module.navi.ui.search.SearchFragmentProvider;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class StartTest extends AppTest {

    @Test
    public void launcherOpensSearchScreenThroughItsRoute() throws InterruptedException {
        NaviActivity activity = open();

        assertTrue(RuntimeEnvironment.getApplication() instanceof NaviApplication);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof SearchFragment);
        // With the tables emptied by AppTest, the history list shows only the empty-history text.
        assertEquals(List.of(activity.getString(R.string.history_empty)), shown(activity));
    }

    @Test
    public void activityRouteStartsNaviActivity() {
        Application app = RuntimeEnvironment.getApplication();

        // Robolectric records the started intent instead of launching it, so the test reads the
        // component from getNextStartedActivity.
        ARouter.getInstance().build("/navi/search/ui/activity").navigation(app);

        assertEquals(NaviActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void moduleProviderHandsOutSearchScreen() throws InterruptedException {
        // This route resolves to a provider instance rather than to a screen.
        SearchFragmentProvider provider = (SearchFragmentProvider) ARouter.getInstance().build("/navi/search/ui").navigation();
        Bundle data = new Bundle();
        data.putInt(SearchConstants.KEY_SEARCH_TYPE, SearchConstants.SEARCH_TYPE_MULTI_HOME);
        // A plain FragmentActivity host shows that the fragment also works outside NaviActivity.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

        SearchFragment fragment = (SearchFragment) provider.createFragment(host, data);
        // commitNow creates the fragment's view at once, before the wait for the history to load.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        waitUntil(() -> !shown(host).isEmpty());

        // assertSame requires the provider to hand over the given bundle itself as the fragment's
        // arguments, not a copy.
        assertSame(data, fragment.getArguments());
        assertEquals(List.of(host.getString(R.string.history_empty)), shown(host));
        // The provider reports its own route path as the module name.
        assertEquals("/navi/search/ui", provider.getModuleName());
        assertEquals(1, provider.getType());
    }

    @Test
    public void backFinishesActivity() throws InterruptedException {
        NaviActivity activity = open();

        activity.findViewById(R.id.iv_navi_back).performClick();

        // Clicking the back icon must finish the activity, not only pop a fragment.
        assertTrue(activity.isFinishing());
    }
}
