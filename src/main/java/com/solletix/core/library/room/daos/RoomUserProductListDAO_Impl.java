/*
 * Implements the DAO for the roomUserProductInfo table, which records which master product ids
 * belong to which named list, each with a timestamp. Two adapters built in the constructor own the
 * insert and delete statements. Blocking methods run them, or their queries, on the calling
 * thread, while the Completable, Observable and Single variants wrap the same work in callables
 * that run only on subscription. Every read maps rows the same way: column indices are looked up
 * by name once, then each row becomes a RoomUserProductInfo, with NULL text columns mapped to
 * null. Queries compare with IS, so a null list name or product id matches stored NULLs.
 */
package com.solletix.core.library.room.daos;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solletix.core.library.room.entities.userproductinfo.RoomUserProductInfo;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomUserProductListDAO_Impl implements RoomUserProductListDAO {
  private final RoomDatabase __db;

  // Built once per DAO and reused for every insert call; its SQL comes from createQuery and values
  // from bind.
  private final EntityInsertionAdapter<RoomUserProductInfo> __insertionAdapterOfRoomUserProductInfo;

  // Although typed as delete-or-update, it only ever runs the DELETE by id.
  private final EntityDeletionOrUpdateAdapter<RoomUserProductInfo> __deletionAdapterOfRoomUserProductInfo;

  public RoomUserProductListDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRoomUserProductInfo = new EntityInsertionAdapter<RoomUserProductInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes an id of 0 as NULL rather than 0, while any other id is inserted as
        // given; OR ABORT makes a constraint conflict, such as a duplicate id, fail the statement.
        return "INSERT OR ABORT INTO `roomUserProductInfo` (`id`,`master_product_id`,`list_name`,`time_stamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomUserProductInfo value) {
        // Bind positions 1 to 4 follow the column order of the INSERT.
        stmt.bindLong(1, value.getId());
        // Null strings go through bindNull, because bindString does not accept null.
        if (value.getMasterProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMasterProductId());
        }
        if (value.getListName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getListName());
        }
        stmt.bindLong(4, value.getTimeStamp());
      }
    };
    this.__deletionAdapterOfRoomUserProductInfo = new EntityDeletionOrUpdateAdapter<RoomUserProductInfo>(__db) {
      @Override
      public String createQuery() {
        // Only the id is matched, so the other fields of the passed object do not affect which row
        // is removed.
        return "DELETE FROM `roomUserProductInfo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RoomUserProductInfo value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    // Every column is a long or a string, so no type converters are needed.
    return Collections.emptyList();
  }

  @Override
  public void insertAllSynchronized(final RoomUserProductInfo... roomUserProductInfo) {
    // Throws if called inside a suspending transaction. All entities are then inserted in one
    // transaction, so either every row is written or, if an insert throws, none is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRoomUserProductInfo.insert(roomUserProductInfo);
      // Without this mark, endTransaction rolls the whole batch back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs even when insert throws, ending the transaction as a rollback.
      __db.endTransaction();
    }
  }

  @Override
  public Completable insertAllCompletable(final RoomUserProductInfo... roomUserProductInfo) {
    // Nothing runs until subscription, and each subscription repeats the insert. Unlike the
    // blocking variant, there is no suspending-transaction check.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRoomUserProductInfo.insert(roomUserProductInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteCompletable(final RoomUserProductInfo roomUserProductInfo) {
    // Deferred like insertAllCompletable: the delete runs on each subscription, in its own
    // transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the affected row count, which is discarded here, so deleting an absent
          // row still completes normally.
          __deletionAdapterOfRoomUserProductInfo.handle(roomUserProductInfo);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int delete(final RoomUserProductInfo roomUserProductInfo) {
    __db.assertNotSuspendingTransaction();
    // Holds the number of rows deleted; 0 means no row had the object's id.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfRoomUserProductInfo.handle(roomUserProductInfo);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Observable<List<RoomUserProductInfo>> getAllByListAsObservable(final String listName) {
    // IS rather than = lets a null listName select rows whose list_name is NULL; with = NULL no
    // row would match.
    final String _sql = "SELECT * FROM roomUserProductInfo WHERE list_name IS (?) ORDER BY time_stamp ASC";
    // The argument is bound once at call time, and the statement is released only in finalize,
    // because the observable may rerun the query many times.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listName);
    }
    // Reruns the callable and emits a fresh list whenever a write invalidates roomUserProductInfo;
    // false means the query is not wrapped in a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"roomUserProductInfo"}, new Callable<List<RoomUserProductInfo>>() {
      @Override
      public List<RoomUserProductInfo> call() throws Exception {
        // The cursor is closed after each run, but the statement is kept for later runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_product_id");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "list_name");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          // getCount sizes the list up front; no matching rows yield an empty list, not null.
          final List<RoomUserProductInfo> _result = new ArrayList<RoomUserProductInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomUserProductInfo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMasterProductId;
            if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
              _tmpMasterProductId = null;
            } else {
              _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
            }
            final String _tmpListName;
            if (_cursor.isNull(_cursorIndexOfListName)) {
              _tmpListName = null;
            } else {
              _tmpListName = _cursor.getString(_cursorIndexOfListName);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item = new RoomUserProductInfo(_tmpId,_tmpMasterProductId,_tmpListName,_tmpTimeStamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement goes back to the pool only when the callable is garbage-collected, because
      // no single run knows it is the last.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<RoomUserProductInfo> getAllByList(final String listName) {
    // Same query as the observable variant, run once on the calling thread.
    final String _sql = "SELECT * FROM roomUserProductInfo WHERE list_name IS (?) ORDER BY time_stamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (listName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_product_id");
      final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "list_name");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final List<RoomUserProductInfo> _result = new ArrayList<RoomUserProductInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RoomUserProductInfo _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpMasterProductId;
        if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
          _tmpMasterProductId = null;
        } else {
          _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
        }
        final String _tmpListName;
        if (_cursor.isNull(_cursorIndexOfListName)) {
          _tmpListName = null;
        } else {
          _tmpListName = _cursor.getString(_cursorIndexOfListName);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _item = new RoomUserProductInfo(_tmpId,_tmpMasterProductId,_tmpListName,_tmpTimeStamp);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // Unlike the reactive variants, the statement is released right after its single run.
      _statement.release();
    }
  }

  @Override
  public RoomUserProductInfo findFirstByMasterProductId(final String listName,
      final String masterProductId) {
    // The SQL takes the product id first and the list name second, the reverse of the method's
    // parameters, so the bindings below follow the SQL order.
    final String _sql = "SELECT * FROM roomUserProductInfo WHERE master_product_id IS (?) AND list_name IS (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (masterProductId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, masterProductId);
    }
    _argIndex = 2;
    if (listName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listName);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_product_id");
      final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "list_name");
      final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
      final RoomUserProductInfo _result;
      // With LIMIT 1 and no ORDER BY, which of several matching rows comes back is not fixed; no
      // match gives null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpMasterProductId;
        if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
          _tmpMasterProductId = null;
        } else {
          _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
        }
        final String _tmpListName;
        if (_cursor.isNull(_cursorIndexOfListName)) {
          _tmpListName = null;
        } else {
          _tmpListName = _cursor.getString(_cursorIndexOfListName);
        }
        final long _tmpTimeStamp;
        _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
        _result = new RoomUserProductInfo(_tmpId,_tmpMasterProductId,_tmpListName,_tmpTimeStamp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Single<RoomUserProductInfo> findFirstByMasterProductIdAsObservable(final String listName,
      final String masterProductId) {
    final String _sql = "SELECT * FROM roomUserProductInfo WHERE master_product_id IS (?) AND list_name IS (?) LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (masterProductId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, masterProductId);
    }
    _argIndex = 2;
    if (listName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, listName);
    }
    // The callable runs on each subscription; the bound statement is reused and released in
    // finalize.
    return RxRoom.createSingle(new Callable<RoomUserProductInfo>() {
      @Override
      public RoomUserProductInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_product_id");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "list_name");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          final RoomUserProductInfo _result;
          if(_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMasterProductId;
            if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
              _tmpMasterProductId = null;
            } else {
              _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
            }
            final String _tmpListName;
            if (_cursor.isNull(_cursorIndexOfListName)) {
              _tmpListName = null;
            } else {
              _tmpListName = _cursor.getString(_cursorIndexOfListName);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _result = new RoomUserProductInfo(_tmpId,_tmpMasterProductId,_tmpListName,_tmpTimeStamp);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so a missing row becomes an EmptyResultSetException error
          // carrying the SQL text.
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<RoomUserProductInfo>> getAll() {
    // No WHERE or ORDER BY: every row of every list is returned, in whatever order SQLite yields
    // them.
    final String _sql = "SELECT * FROM roomUserProductInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A Single, not an Observable, so each subscription emits one snapshot and later writes are
    // not followed.
    return RxRoom.createSingle(new Callable<List<RoomUserProductInfo>>() {
      @Override
      public List<RoomUserProductInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "master_product_id");
          final int _cursorIndexOfListName = CursorUtil.getColumnIndexOrThrow(_cursor, "list_name");
          final int _cursorIndexOfTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "time_stamp");
          final List<RoomUserProductInfo> _result = new ArrayList<RoomUserProductInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RoomUserProductInfo _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpMasterProductId;
            if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
              _tmpMasterProductId = null;
            } else {
              _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
            }
            final String _tmpListName;
            if (_cursor.isNull(_cursorIndexOfListName)) {
              _tmpListName = null;
            } else {
              _tmpListName = _cursor.getString(_cursorIndexOfListName);
            }
            final long _tmpTimeStamp;
            _tmpTimeStamp = _cursor.getLong(_cursorIndexOfTimeStamp);
            _item = new RoomUserProductInfo(_tmpId,_tmpMasterProductId,_tmpListName,_tmpTimeStamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the callable is collected, since each subscription may run the query
        // again.
        _statement.release();
      }
    });
  }
}
