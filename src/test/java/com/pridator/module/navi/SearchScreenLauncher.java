package com.pridator.module.navi;

import com.pridator.module.navi.ui.NaviActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: runs the app in its host, Robolectric, types each keyword of the
 * system property "keywords" (comma separated) into the search box and prints what the screen
 * shows. Its name keeps a plain mvn test from running it.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreenLauncher {

    @Test
    public void launch() throws InterruptedException {
        NaviActivity activity = AppTest.open();
        print("opened", activity);
        for (String keyword : System.getProperty("keywords", "").split(",")) {
            if (!keyword.isEmpty()) {
                AppTest.type(activity, keyword);
                print(keyword, activity);
            }
        }
    }

    private static void print(String step, NaviActivity activity) {
        System.out.println("[" + step + "]");
        for (String line : AppTest.shown(activity)) {
            System.out.println("  " + line);
        }
    }
}
