package com.pridator.module.navi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridator.map.MogoLatLng;
import com.pridator.map.search.inputtips.MogoTip;
import com.pridator.module.navi.bean.SearchPoi;
import com.pridator.module.navi.dao.SearchPoiDao;
import com.pridator.module.navi.database.AppDataBase;
import com.pridator.module.navi.ui.NaviActivity;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/**
 * Runs the app as the manifest joins it, on Robolectric. The database is a static singleton that
 * outlives a test, so each test starts from empty tables.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void emptyDatabase() {
        offMainThread(() -> {
            AppDataBase.getDatabase(RuntimeEnvironment.getApplication()).clearAllTables();
            return true;
        });
    }

    static SearchPoiDao dao() {
        return AppDataBase.getDatabase(RuntimeEnvironment.getApplication()).poiDao();
    }

    static List<SearchPoi> savedHistory() {
        return offMainThread(() -> dao().getAll().blockingGet());
    }

    static SearchPoi save(String pId, String name, String address) {
        SearchPoi poi = new SearchPoi(pId, name, address, 39.9, 116.3, "北京市海淀区", "110108", "110202");
        offMainThread(() -> dao().insert(poi));
        return poi;
    }

    static MogoTip tip() {
        MogoTip tip = new MogoTip();
        tip.setPoiID("P0007");
        tip.setName("颐和园");
        tip.setAddress("新建宫门路19号");
        tip.setDistrict("北京市海淀区");
        tip.setAdCode("110108");
        tip.setTypeCode("110202");
        tip.setPoint(new MogoLatLng(39.999982, 116.275461));
        return tip;
    }

    /** Room refuses the main thread, which is the test's own. */
    static <T> T offMainThread(Callable<T> work) {
        return Single.fromCallable(work).subscribeOn(Schedulers.io()).blockingGet();
    }

    /** Runs the main looper until what the io threads posted there makes done true. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int tries = 0; !done.getAsBoolean(); tries++) {
            if (tries == 500) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Starts NaviActivity and waits until the search screen shows its history or the empty text. */
    static NaviActivity open() throws InterruptedException {
        NaviActivity activity = Robolectric.buildActivity(NaviActivity.class).setup().get();
        waitUntil(() -> !shown(activity).isEmpty());
        return activity;
    }

    static void type(Activity activity, String keyword) {
        ((EditText) activity.findViewById(R.id.et_navi_search)).setText(keyword);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** What the search screen shows: the empty text, or the visible list's rows as "name address". */
    static List<String> shown(Activity activity) {
        List<String> lines = new ArrayList<>();
        TextView empty = activity.findViewById(R.id.tv_navi_list_empty);
        if (empty.getVisibility() == View.VISIBLE) {
            lines.add(empty.getText().toString());
            return lines;
        }
        boolean history = activity.findViewById(R.id.rl_navi_history).getVisibility() == View.VISIBLE;
        RecyclerView list = activity.findViewById(history ? R.id.rv_navi_history : R.id.rv_navi_search);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            lines.add(((TextView) row.findViewById(R.id.tv_position)).getText() + " "
                    + ((TextView) row.findViewById(R.id.tv_position_des)).getText());
        }
        return lines;
    }
}
