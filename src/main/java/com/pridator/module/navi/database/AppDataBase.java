/*
 * Room database whose only entity is SearchPoi at schema version 1, exposed as one lazily built,
 * process-wide instance; code reaches the search POI table through poiDao().
 */
package com.pridator.module.navi.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.pridator.module.navi.bean.SearchPoi;
import com.pridator.module.navi.dao.SearchPoiDao;

@Database(entities = SearchPoi.class, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {

    private static volatile AppDataBase INSTANCE;

    public abstract SearchPoiDao poiDao();

    public static AppDataBase getDatabase(Context context) {
        // Checked again inside the lock so that threads racing past the first test still build
        // only one instance.
        if (INSTANCE == null) {
            synchronized (AppDataBase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "android_room_dev.db").build();
                }
            }
        }
        return INSTANCE;
    }

}
