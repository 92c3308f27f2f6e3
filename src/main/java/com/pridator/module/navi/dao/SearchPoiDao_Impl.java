/*
 * Stores SearchPoi records in the t_search_poi table and reads them back filtered by the integer
 * type column. getLastN and getAll read type 0 rows, getHomeAddress reads type 1 and
 * getCompanyAddress reads type 2. Writes run synchronously inside a transaction on the shared
 * RoomDatabase, using an insertion adapter and a deletion adapter built once in the constructor.
 * Each read prepares its query at call time but runs it only when the returned Single is
 * subscribed. Every read maps rows the same way: the eight-argument SearchPoi constructor first,
 * then setters for province, city, type and time.
 */
package com.pridator.module.navi.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.pridator.module.navi.bean.SearchPoi;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The adapter fields below are declared as raw types, which is what the unchecked suppression
 * covers.
 */
@SuppressWarnings("unchecked")
public final class SearchPoiDao_Impl implements SearchPoiDao {
  /**
   * The single database that both adapters and all four queries run against; every write method
   * opens and ends its own transaction on it.
   */
  private final RoomDatabase db;

  /**
   * Produces and binds the INSERT OR REPLACE statement for one SearchPoi at a time. The bind
   * indexes 1 to 12 must follow the column order in createQuery.
   */
  private final EntityInsertionAdapter insertionAdapterOfSearchPoi;

  /**
   * Binds only pId, so deletions match stored rows by that column alone.
   */
  private final EntityDeletionOrUpdateAdapter deletionAdapterOfSearchPoi;

  public SearchPoiDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapterOfSearchPoi = new EntityInsertionAdapter<SearchPoi>(db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a row that collides with an existing row on the table's key or a unique
        // constraint replaces the old row instead of failing. So inserting the same POI again
        // refreshes its fields, time included.
        return "INSERT OR REPLACE INTO `t_search_poi`(`pId`,`name`,`address`,`lat`,`lng`,`district`,`adCode`,`typeCode`,`province`,`city`,`type`,`time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchPoi value) {
        // pId is read as a field and the other columns through getters. Each nullable string is
        // bound as SQL NULL explicitly rather than passed to bindString.
        if (value.pId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.pId);
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        // lat and lng are primitive doubles, so these columns are always written as numbers and
        // never as NULL.
        stmt.bindDouble(4, value.getLat());
        stmt.bindDouble(5, value.getLng());
        if (value.getDistrict() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDistrict());
        }
        if (value.getAdCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAdCode());
        }
        if (value.getTypeCode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getTypeCode());
        }
        if (value.getProvince() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getProvince());
        }
        if (value.getCity() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCity());
        }
        // type (an int widened to long) and time are bound as integers; both are primitives and
        // can never be NULL.
        stmt.bindLong(11, value.getType());
        stmt.bindLong(12, value.getTime());
      }
    };
    this.deletionAdapterOfSearchPoi = new EntityDeletionOrUpdateAdapter<SearchPoi>(db) {
      @Override
      public String createQuery() {
        // Only pId is compared, so any SearchPoi whose pId matches deletes the stored row,
        // whatever its other fields hold. A null pId binds NULL, and `pId = NULL` matches no row
        // in SQL.
        return "DELETE FROM `t_search_poi` WHERE `pId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SearchPoi value) {
        if (value.pId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.pId);
        }
      }
    };
  }

  @Override
  public List<Long> insert(SearchPoi... datums) {
    // The transaction makes a multi-row insert all-or-nothing. If any row throws,
    // setTransactionSuccessful is skipped and endTransaction rolls every row back.
    db.beginTransaction();
    try {
      // Returns one row id per argument, in argument order; an empty varargs call inserts nothing
      // and yields an empty list.
      List<Long> result = insertionAdapterOfSearchPoi.insertAndReturnIdsList(datums);
      db.setTransactionSuccessful();
      return result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int delete(SearchPoi poi) {
    int total = 0;
    db.beginTransaction();
    try {
      // handle returns the number of rows removed, so total is 0 when no stored row has this pId.
      total += deletionAdapterOfSearchPoi.handle(poi);
      db.setTransactionSuccessful();
      return total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public int deleteAll(List<SearchPoi> list) {
    int total = 0;
    db.beginTransaction();
    try {
      // handleMultiple adds up the rows removed for each element. For example, three POIs with
      // only two present in the table give 2, and an empty list gives 0.
      total += deletionAdapterOfSearchPoi.handleMultiple(list);
      db.setTransactionSuccessful();
      return total;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public Single<List<SearchPoi>> getLastN(int limit) {
    // Newest rows come first because of time DESC. With limit 5 and eight type-0 rows, the five
    // with the largest time are returned. In SQLite a negative LIMIT imposes no bound.
    final String sql = "SELECT * FROM t_search_poi WHERE type=0 ORDER BY time DESC LIMIT ?";
    // The statement is acquired with one argument slot, and binding indexes are 1-based, hence
    // argIndex starts at 1.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 1);
    int argIndex = 1;
    statement.bindLong(argIndex, limit);
    // fromCallable delays the query until subscription, so the caller's scheduler decides which
    // thread touches the database. Each new subscription runs call again with the same bound
    // statement.
    return Single.fromCallable(new Callable<List<SearchPoi>>() {
      @Override
      public List<SearchPoi> call() throws Exception {
        final Cursor cursor = db.query(statement);
        try {
          // Columns are looked up by name once per query, so the order of columns in SELECT * does
          // not matter. A missing column makes getColumnIndexOrThrow throw, and the Single then
          // emits an error.
          final int cursorIndexOfPId = cursor.getColumnIndexOrThrow("pId");
          final int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
          final int cursorIndexOfAddress = cursor.getColumnIndexOrThrow("address");
          final int cursorIndexOfLat = cursor.getColumnIndexOrThrow("lat");
          final int cursorIndexOfLng = cursor.getColumnIndexOrThrow("lng");
          final int cursorIndexOfDistrict = cursor.getColumnIndexOrThrow("district");
          final int cursorIndexOfAdCode = cursor.getColumnIndexOrThrow("adCode");
          final int cursorIndexOfTypeCode = cursor.getColumnIndexOrThrow("typeCode");
          final int cursorIndexOfProvince = cursor.getColumnIndexOrThrow("province");
          final int cursorIndexOfCity = cursor.getColumnIndexOrThrow("city");
          final int cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
          final int cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
          // The list is presized to the cursor's row count, so it does not grow while rows are
          // added.
          final List<SearchPoi> result = new ArrayList<SearchPoi>(cursor.getCount());
          while(cursor.moveToNext()) {
            // getString yields null for a NULL cell, so nullable text columns come back as null
            // and not as an empty string.
            final String _tmpPId;
            _tmpPId = cursor.getString(cursorIndexOfPId);
            final String _tmpName;
            _tmpName = cursor.getString(cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = cursor.getString(cursorIndexOfAddress);
            final double _tmpLat;
            _tmpLat = cursor.getDouble(cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = cursor.getDouble(cursorIndexOfLng);
            final String _tmpDistrict;
            _tmpDistrict = cursor.getString(cursorIndexOfDistrict);
            final String _tmpAdCode;
            _tmpAdCode = cursor.getString(cursorIndexOfAdCode);
            final String _tmpTypeCode;
            _tmpTypeCode = cursor.getString(cursorIndexOfTypeCode);
            final SearchPoi _item;
            // The constructor receives only the first eight columns. Province, city, type and time
            // are applied afterwards through setters, so SearchPoi must keep those setters for
            // this mapping to compile.
            _item = new SearchPoi(_tmpPId,_tmpName,_tmpAddress,_tmpLat,_tmpLng,_tmpDistrict,_tmpAdCode,_tmpTypeCode);
            final String _tmpProvince;
            _tmpProvince = cursor.getString(cursorIndexOfProvince);
            _item.setProvince(_tmpProvince);
            final String _tmpCity;
            _tmpCity = cursor.getString(cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final int _tmpType;
            _tmpType = cursor.getInt(cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpTime;
            _tmpTime = cursor.getLong(cursorIndexOfTime);
            _item.setTime(_tmpTime);
            result.add(_item);
          }
          if(result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
          }
          return result;
        } finally {
          // The cursor is closed in finally, so it is released even when a column lookup or row
          // mapping throws.
          cursor.close();
        }
      }

      // The pooled statement goes back to RoomSQLiteQuery only when this callable is finalized.
      // Until then it stays bound, which lets repeated subscriptions reuse it.
      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public Single<List<SearchPoi>> getAll() {
    // Same filter as getLastN but with no ORDER BY or LIMIT, so every type 0 row is returned in
    // whatever order SQLite produces.
    final String sql = "SELECT * FROM t_search_poi WHERE type=0";
    // The query takes no arguments, so the statement is acquired with zero slots and nothing is
    // bound.
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    return Single.fromCallable(new Callable<List<SearchPoi>>() {
      @Override
      public List<SearchPoi> call() throws Exception {
        final Cursor cursor = db.query(statement);
        try {
          final int cursorIndexOfPId = cursor.getColumnIndexOrThrow("pId");
          final int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
          final int cursorIndexOfAddress = cursor.getColumnIndexOrThrow("address");
          final int cursorIndexOfLat = cursor.getColumnIndexOrThrow("lat");
          final int cursorIndexOfLng = cursor.getColumnIndexOrThrow("lng");
          final int cursorIndexOfDistrict = cursor.getColumnIndexOrThrow("district");
          final int cursorIndexOfAdCode = cursor.getColumnIndexOrThrow("adCode");
          final int cursorIndexOfTypeCode = cursor.getColumnIndexOrThrow("typeCode");
          final int cursorIndexOfProvince = cursor.getColumnIndexOrThrow("province");
          final int cursorIndexOfCity = cursor.getColumnIndexOrThrow("city");
          final int cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
          final int cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
          // Each row is mapped exactly as in getLastN; a change to the SearchPoi columns has to be
          // repeated in all four read loops.
          final List<SearchPoi> result = new ArrayList<SearchPoi>(cursor.getCount());
          while(cursor.moveToNext()) {
            final String _tmpPId;
            _tmpPId = cursor.getString(cursorIndexOfPId);
            final String _tmpName;
            _tmpName = cursor.getString(cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = cursor.getString(cursorIndexOfAddress);
            final double _tmpLat;
            _tmpLat = cursor.getDouble(cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = cursor.getDouble(cursorIndexOfLng);
            final String _tmpDistrict;
            _tmpDistrict = cursor.getString(cursorIndexOfDistrict);
            final String _tmpAdCode;
            _tmpAdCode = cursor.getString(cursorIndexOfAdCode);
            final String _tmpTypeCode;
            _tmpTypeCode = cursor.getString(cursorIndexOfTypeCode);
            final SearchPoi _item;
            // After construction, the remaining four columns are copied onto the item through
            // setters.
            _item = new SearchPoi(_tmpPId,_tmpName,_tmpAddress,_tmpLat,_tmpLng,_tmpDistrict,_tmpAdCode,_tmpTypeCode);
            final String _tmpProvince;
            _tmpProvince = cursor.getString(cursorIndexOfProvince);
            _item.setProvince(_tmpProvince);
            final String _tmpCity;
            _tmpCity = cursor.getString(cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final int _tmpType;
            _tmpType = cursor.getInt(cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpTime;
            _tmpTime = cursor.getLong(cursorIndexOfTime);
            _item.setTime(_tmpTime);
            result.add(_item);
          }
          if(result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
          }
          return result;
        } finally {
          // Closing in finally releases the cursor on both success and failure.
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public Single<List<SearchPoi>> getHomeAddress() {
    // Nothing restricts this query to one row. It may emit zero, one or several type 1 rows, and
    // with no match the Single emits an empty list.
    final String sql = "SELECT * FROM t_search_poi WHERE type=1";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    return Single.fromCallable(new Callable<List<SearchPoi>>() {
      @Override
      public List<SearchPoi> call() throws Exception {
        // The query runs on each subscription, so a later subscription sees rows inserted since
        // the method was called.
        final Cursor cursor = db.query(statement);
        try {
          final int cursorIndexOfPId = cursor.getColumnIndexOrThrow("pId");
          final int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
          final int cursorIndexOfAddress = cursor.getColumnIndexOrThrow("address");
          final int cursorIndexOfLat = cursor.getColumnIndexOrThrow("lat");
          final int cursorIndexOfLng = cursor.getColumnIndexOrThrow("lng");
          final int cursorIndexOfDistrict = cursor.getColumnIndexOrThrow("district");
          final int cursorIndexOfAdCode = cursor.getColumnIndexOrThrow("adCode");
          final int cursorIndexOfTypeCode = cursor.getColumnIndexOrThrow("typeCode");
          final int cursorIndexOfProvince = cursor.getColumnIndexOrThrow("province");
          final int cursorIndexOfCity = cursor.getColumnIndexOrThrow("city");
          final int cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
          final int cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
          // The list is sized from the cursor, which for this filter is usually small but is not
          // capped.
          final List<SearchPoi> result = new ArrayList<SearchPoi>(cursor.getCount());
          while(cursor.moveToNext()) {
            final String _tmpPId;
            _tmpPId = cursor.getString(cursorIndexOfPId);
            final String _tmpName;
            _tmpName = cursor.getString(cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = cursor.getString(cursorIndexOfAddress);
            final double _tmpLat;
            _tmpLat = cursor.getDouble(cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = cursor.getDouble(cursorIndexOfLng);
            final String _tmpDistrict;
            _tmpDistrict = cursor.getString(cursorIndexOfDistrict);
            final String _tmpAdCode;
            _tmpAdCode = cursor.getString(cursorIndexOfAdCode);
            final String _tmpTypeCode;
            _tmpTypeCode = cursor.getString(cursorIndexOfTypeCode);
            final SearchPoi _item;
            // The same two-step construction as the other reads: eight constructor arguments, then
            // setters.
            _item = new SearchPoi(_tmpPId,_tmpName,_tmpAddress,_tmpLat,_tmpLng,_tmpDistrict,_tmpAdCode,_tmpTypeCode);
            final String _tmpProvince;
            _tmpProvince = cursor.getString(cursorIndexOfProvince);
            _item.setProvince(_tmpProvince);
            final String _tmpCity;
            _tmpCity = cursor.getString(cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final int _tmpType;
            _tmpType = cursor.getInt(cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpTime;
            _tmpTime = cursor.getLong(cursorIndexOfTime);
            _item.setTime(_tmpTime);
            result.add(_item);
          }
          if(result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
          }
          return result;
        } finally {
          // Closing the cursor here also covers an exception thrown while reading a row.
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        statement.release();
      }
    });
  }

  @Override
  public Single<List<SearchPoi>> getCompanyAddress() {
    // Identical in form to getHomeAddress but filtered on type 2; again zero or more rows may be
    // emitted.
    final String sql = "SELECT * FROM t_search_poi WHERE type=2";
    final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
    return Single.fromCallable(new Callable<List<SearchPoi>>() {
      @Override
      public List<SearchPoi> call() throws Exception {
        // The statement prepared when getCompanyAddress was called is executed here, at
        // subscription time.
        final Cursor cursor = db.query(statement);
        try {
          final int cursorIndexOfPId = cursor.getColumnIndexOrThrow("pId");
          final int cursorIndexOfName = cursor.getColumnIndexOrThrow("name");
          final int cursorIndexOfAddress = cursor.getColumnIndexOrThrow("address");
          final int cursorIndexOfLat = cursor.getColumnIndexOrThrow("lat");
          final int cursorIndexOfLng = cursor.getColumnIndexOrThrow("lng");
          final int cursorIndexOfDistrict = cursor.getColumnIndexOrThrow("district");
          final int cursorIndexOfAdCode = cursor.getColumnIndexOrThrow("adCode");
          final int cursorIndexOfTypeCode = cursor.getColumnIndexOrThrow("typeCode");
          final int cursorIndexOfProvince = cursor.getColumnIndexOrThrow("province");
          final int cursorIndexOfCity = cursor.getColumnIndexOrThrow("city");
          final int cursorIndexOfType = cursor.getColumnIndexOrThrow("type");
          final int cursorIndexOfTime = cursor.getColumnIndexOrThrow("time");
          // Presizing to the row count avoids list growth during the loop.
          final List<SearchPoi> result = new ArrayList<SearchPoi>(cursor.getCount());
          while(cursor.moveToNext()) {
            final String _tmpPId;
            _tmpPId = cursor.getString(cursorIndexOfPId);
            final String _tmpName;
            _tmpName = cursor.getString(cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = cursor.getString(cursorIndexOfAddress);
            final double _tmpLat;
            _tmpLat = cursor.getDouble(cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = cursor.getDouble(cursorIndexOfLng);
            final String _tmpDistrict;
            _tmpDistrict = cursor.getString(cursorIndexOfDistrict);
            final String _tmpAdCode;
            _tmpAdCode = cursor.getString(cursorIndexOfAdCode);
            final String _tmpTypeCode;
            _tmpTypeCode = cursor.getString(cursorIndexOfTypeCode);
            final SearchPoi _item;
            // Province, city, type and time are set after construction, as in the other loops.
            _item = new SearchPoi(_tmpPId,_tmpName,_tmpAddress,_tmpLat,_tmpLng,_tmpDistrict,_tmpAdCode,_tmpTypeCode);
            final String _tmpProvince;
            _tmpProvince = cursor.getString(cursorIndexOfProvince);
            _item.setProvince(_tmpProvince);
            final String _tmpCity;
            _tmpCity = cursor.getString(cursorIndexOfCity);
            _item.setCity(_tmpCity);
            final int _tmpType;
            _tmpType = cursor.getInt(cursorIndexOfType);
            _item.setType(_tmpType);
            final long _tmpTime;
            _tmpTime = cursor.getLong(cursorIndexOfTime);
            _item.setTime(_tmpTime);
            result.add(_item);
          }
          if(result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + statement.getSql());
          }
          return result;
        } finally {
          // Closing the cursor in finally frees it whether mapping succeeds or fails.
          cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is returned to the pool only at finalization, as with the other three
        // reads.
        statement.release();
      }
    });
  }
}
