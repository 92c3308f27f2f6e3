/*
 * Concrete Room database for AppDataBase. createOpenHelper wraps a RoomOpenHelper delegate, which
 * creates, opens and checks the t_search_poi table, inside a helper built by the configured
 * factory. An invalidation tracker watches that table, clearAllTables empties it, and poiDao
 * builds the DAO lazily. onOpen stores the opened database, which change tracking relies on.
 */
package com.pridator.module.navi.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.pridator.module.navi.dao.SearchPoiDao;
import com.pridator.module.navi.dao.SearchPoiDao_Impl;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  private volatile SearchPoiDao _searchPoiDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 matches the @Database annotation, and the first hash passed with this delegate is
    // the same string that createAllTables writes into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns mirror SearchPoi: pId is the non-null text primary key; lat, lng, type and time
        // are non-null; the rest are nullable. validateMigration below must describe exactly this
        // shape.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `t_search_poi` (`pId` TEXT NOT NULL, `name` TEXT, `address` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `district` TEXT, `adCode` TEXT, `typeCode` TEXT, `province` TEXT, `city` TEXT, `type` INTEGER NOT NULL, `time` INTEGER NOT NULL, PRIMARY KEY(`pId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"3c76b4248850c6e62d751825b93ce372\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `t_search_poi`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Checked for null because no builder callbacks may have been registered.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is stored before the invalidation tracker is initialised and before the user
        // callbacks run, so both see the open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Builds the expected description of t_search_poi (twelve columns, pId at primary-key
        // position 1, no foreign keys or indices) and compares it with the table read from disk,
        // throwing with both descriptions on any difference.
        final HashMap<String, TableInfo.Column> _columnsTSearchPoi = new HashMap<String, TableInfo.Column>(12);
        _columnsTSearchPoi.put("pId", new TableInfo.Column("pId", "TEXT", true, 1));
        _columnsTSearchPoi.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsTSearchPoi.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsTSearchPoi.put("lat", new TableInfo.Column("lat", "REAL", true, 0));
        _columnsTSearchPoi.put("lng", new TableInfo.Column("lng", "REAL", true, 0));
        _columnsTSearchPoi.put("district", new TableInfo.Column("district", "TEXT", false, 0));
        _columnsTSearchPoi.put("adCode", new TableInfo.Column("adCode", "TEXT", false, 0));
        _columnsTSearchPoi.put("typeCode", new TableInfo.Column("typeCode", "TEXT", false, 0));
        _columnsTSearchPoi.put("province", new TableInfo.Column("province", "TEXT", false, 0));
        _columnsTSearchPoi.put("city", new TableInfo.Column("city", "TEXT", false, 0));
        _columnsTSearchPoi.put("type", new TableInfo.Column("type", "INTEGER", true, 0));
        _columnsTSearchPoi.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTSearchPoi = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTSearchPoi = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTSearchPoi = new TableInfo("t_search_poi", _columnsTSearchPoi, _foreignKeysTSearchPoi, _indicesTSearchPoi);
        final TableInfo _existingTSearchPoi = TableInfo.read(_db, "t_search_poi");
        if (! _infoTSearchPoi.equals(_existingTSearchPoi)) {
          throw new IllegalStateException("Migration didn't properly handle t_search_poi(com.pridator.module.navi.bean.SearchPoi).\n"
                  + " Expected:\n" + _infoTSearchPoi + "\n"
                  + " Found:\n" + _existingTSearchPoi);
        }
      }
    }, "3c76b4248850c6e62d751825b93ce372", "1e694e62e3fb46f02d0cfcf9314e2afb");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The real SQLite helper comes from the factory in the configuration, so the callback above
    // runs inside whatever helper that factory creates.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Change notifications are tracked only for t_search_poi, the single table here.
    return new InvalidationTracker(this, "t_search_poi");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `t_search_poi`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint flushes the deletions, and VACUUM runs
      // only when no enclosing transaction is still open, since SQLite cannot vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public SearchPoiDao poiDao() {
    // Lazily creates one SearchPoiDao_Impl bound to this database; the volatile field plus the
    // second null check under the lock keep concurrent callers from creating two.
    if (_searchPoiDao != null) {
      return _searchPoiDao;
    } else {
      synchronized(this) {
        if(_searchPoiDao == null) {
          _searchPoiDao = new SearchPoiDao_Impl(this);
        }
        return _searchPoiDao;
      }
    }
  }
}
