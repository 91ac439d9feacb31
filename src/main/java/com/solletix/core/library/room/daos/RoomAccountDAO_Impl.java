/*
 * Implements the account DAO over the roomAccount table with Room. The constructor builds three
 * statement adapters: insert-or-replace, delete by primaryKey and update by primaryKey. The insert
 * and update adapters share one binder, and every query turns rows into accounts through one
 * shared cursor reader, so the column positions in the SQL texts and in the binder must stay in
 * step. The blocking calls run on the caller's thread and close their cursor and release their
 * pooled statement in finally. Writes run between beginTransaction and endTransaction, and the
 * Observable and Completable variants do their work only once subscribed.
 */
package com.solletix.core.library.room.daos;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solletix.core.library.room.entities.account.RoomAccount;
import com.solletix.core.library.room.entities.account.RoomLoyaltyInfo;
import com.solletix.core.library.room.entities.account.RoomMembershipLevel;
import com.solletix.core.library.room.entities.account.RoomToken;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over the roomAccount table. The token and the loyalty data are embedded as columns of
 * the account row; each is read back as null when all of its columns are NULL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomAccountDAO_Impl implements RoomAccountDAO {
  // Every query and transaction below runs against this database, and the adapters compile their
  // statements on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RoomAccount> __insertionAdapterOfRoomAccount;

  // Binds only the key, so the other fields of the account passed in play no part in which row is
  // deleted.
  private final EntityDeletionOrUpdateAdapter<RoomAccount> __deletionAdapterOfRoomAccount;

  private final EntityDeletionOrUpdateAdapter<RoomAccount> __updateAdapterOfRoomAccount;

  public RoomAccountDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // One adapter serves every account passed to insertAllSynchronized; it binds each account in
    // turn.
    this.__insertionAdapterOfRoomAccount = new EntityInsertionAdapter<RoomAccount>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // An account stored again under the same primaryKey replaces the stored one.
        return "INSERT OR REPLACE INTO `roomAccount` (`primaryKey`,`handle`,`cartId`,`active`,`guest`,`storefrontIdentifier`,`membershipBarcode`,`membershipBarcodeType`,`visitorId`,`userWishListId`,`accessToken`,`refreshToken`,`type`,`expiresAt`,`lifeTimeMillis`,`loyaltyPointsBalance`,`membershipLevelTitle`,`membershipLevelId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, RoomAccount value) {
        __bindRoomAccount(stmt, value);
      }
    };
    this.__deletionAdapterOfRoomAccount = new EntityDeletionOrUpdateAdapter<RoomAccount>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "DELETE FROM `roomAccount` WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, RoomAccount value) {
        // A null key binds NULL, and in SQL `primaryKey = NULL` is never true, so such an account
        // deletes nothing and delete returns 0.
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPrimaryKey());
        }
      }
    };
    this.__updateAdapterOfRoomAccount = new EntityDeletionOrUpdateAdapter<RoomAccount>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // primaryKey is set from the same getter that fills the WHERE parameter, so the key is
        // rewritten to its own value. A constraint failure aborts this statement instead of
        // replacing another row.
        return "UPDATE OR ABORT `roomAccount` SET `primaryKey` = ?,`handle` = ?,`cartId` = ?,`active` = ?,`guest` = ?,`storefrontIdentifier` = ?,`membershipBarcode` = ?,`membershipBarcodeType` = ?,`visitorId` = ?,`userWishListId` = ?,`accessToken` = ?,`refreshToken` = ?,`type` = ?,`expiresAt` = ?,`lifeTimeMillis` = ?,`loyaltyPointsBalance` = ?,`membershipLevelTitle` = ?,`membershipLevelId` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, RoomAccount value) {
        // Positions 1 to 18 are the SET columns. Position 19 is the WHERE key, so an account with
        // key "a" updates only the row whose key is "a".
        __bindRoomAccount(stmt, value);
        if (value.getPrimaryKey() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPrimaryKey());
        }
      }
    };
  }

  // Android's SQLite statements reject a null String in bindString, so null is written as SQL NULL
  // instead.
  private static void __bindString(SupportSQLiteStatement stmt, int index, String value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindString(index, value);
    }
  }

  // Unboxing a null Long for bindLong would throw a NullPointerException, so null takes bindNull.
  private static void __bindLong(SupportSQLiteStatement stmt, int index, Long value) {
    if (value == null) {
      stmt.bindNull(index);
    } else {
      stmt.bindLong(index, value);
    }
  }

  /**
   * Binds the 18 columns in the order of the INSERT and UPDATE texts above.
   */
  private static void __bindRoomAccount(SupportSQLiteStatement stmt, RoomAccount value) {
    __bindString(stmt, 1, value.getPrimaryKey());
    __bindString(stmt, 2, value.getHandle());
    __bindString(stmt, 3, value.getCartId());
    // Booleans are stored as 1 or 0, and the reader turns any nonzero value back into true.
    stmt.bindLong(4, value.isActive() ? 1 : 0);
    stmt.bindLong(5, value.isGuest() ? 1 : 0);
    __bindString(stmt, 6, value.getStorefrontIdentifier());
    __bindString(stmt, 7, value.getMembershipBarcode());
    __bindString(stmt, 8, value.getMembershipBarcodeType());
    __bindString(stmt, 9, value.getVisitorId());
    __bindString(stmt, 10, value.getUserWishListId());
    // A missing token stores NULL in all five token columns, which the reader turns back into a
    // null token. A token whose five fields are all null is stored the same way, so it also reads
    // back as null.
    final RoomToken _tmpRoomToken = value.getRoomToken();
    if (_tmpRoomToken != null) {
      __bindString(stmt, 11, _tmpRoomToken.getAccessToken());
      __bindString(stmt, 12, _tmpRoomToken.getRefreshToken());
      __bindString(stmt, 13, _tmpRoomToken.getType());
      __bindLong(stmt, 14, _tmpRoomToken.getExpiresAt());
      __bindLong(stmt, 15, _tmpRoomToken.getLifeTimeMillis());
    } else {
      stmt.bindNull(11);
      stmt.bindNull(12);
      stmt.bindNull(13);
      stmt.bindNull(14);
      stmt.bindNull(15);
    }
    final RoomLoyaltyInfo _tmpLoyaltyInfo = value.getLoyaltyInfo();
    if (_tmpLoyaltyInfo != null) {
      // The Integer balance is widened to long for binding, and null becomes NULL.
      if (_tmpLoyaltyInfo.getLoyaltyPointsBalance() == null) {
        stmt.bindNull(16);
      } else {
        stmt.bindLong(16, _tmpLoyaltyInfo.getLoyaltyPointsBalance());
      }
      // A missing membership level leaves both of its columns NULL, while the balance column can
      // still hold a value.
      final RoomMembershipLevel _tmpRoomMembershipLevel = _tmpLoyaltyInfo.getRoomMembershipLevel();
      if (_tmpRoomMembershipLevel != null) {
        __bindString(stmt, 17, _tmpRoomMembershipLevel.getMembershipLevelTitle());
        __bindString(stmt, 18, _tmpRoomMembershipLevel.getMembershipLevelId());
      } else {
        stmt.bindNull(17);
        stmt.bindNull(18);
      }
    } else {
      stmt.bindNull(16);
      stmt.bindNull(17);
      stmt.bindNull(18);
    }
  }

  // Returns null for SQL NULL instead of the cursor's default value.
  private static String __readString(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getString(index);
  }

  private static Long __readLong(Cursor cursor, int index) {
    return cursor.isNull(index) ? null : cursor.getLong(index);
  }

  /**
   * Reads the row under the cursor. An embedded object whose columns are all NULL reads back as
   * null.
   */
  private static RoomAccount __entityCursorConverter_RoomAccount(Cursor _cursor) {
    // Columns are looked up by name, so the column order of SELECT * does not matter. A column
    // missing from the cursor throws instead of reading a wrong index.
    final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
    final int _cursorIndexOfHandle = CursorUtil.getColumnIndexOrThrow(_cursor, "handle");
    final int _cursorIndexOfCartId = CursorUtil.getColumnIndexOrThrow(_cursor, "cartId");
    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
    final int _cursorIndexOfGuest = CursorUtil.getColumnIndexOrThrow(_cursor, "guest");
    final int _cursorIndexOfStorefrontIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "storefrontIdentifier");
    final int _cursorIndexOfMembershipBarcode = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipBarcode");
    final int _cursorIndexOfMembershipBarcodeType = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipBarcodeType");
    final int _cursorIndexOfVisitorId = CursorUtil.getColumnIndexOrThrow(_cursor, "visitorId");
    final int _cursorIndexOfUserWishListId = CursorUtil.getColumnIndexOrThrow(_cursor, "userWishListId");
    final int _cursorIndexOfAccessToken = CursorUtil.getColumnIndexOrThrow(_cursor, "accessToken");
    final int _cursorIndexOfRefreshToken = CursorUtil.getColumnIndexOrThrow(_cursor, "refreshToken");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expiresAt");
    final int _cursorIndexOfLifeTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "lifeTimeMillis");
    final int _cursorIndexOfLoyaltyPointsBalance = CursorUtil.getColumnIndexOrThrow(_cursor, "loyaltyPointsBalance");
    final int _cursorIndexOfMembershipLevelTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipLevelTitle");
    final int _cursorIndexOfMembershipLevelId = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipLevelId");
    final RoomToken _tmpRoomToken;
    // A token is built when at least one of its five columns is non-NULL. For example, a row with
    // only expiresAt set gives a token with that value and four null fields.
    if (!(_cursor.isNull(_cursorIndexOfAccessToken) && _cursor.isNull(_cursorIndexOfRefreshToken) && _cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfExpiresAt) && _cursor.isNull(_cursorIndexOfLifeTimeMillis))) {
      _tmpRoomToken = new RoomToken(__readString(_cursor, _cursorIndexOfAccessToken), __readString(_cursor, _cursorIndexOfRefreshToken), __readString(_cursor, _cursorIndexOfType), __readLong(_cursor, _cursorIndexOfExpiresAt), __readLong(_cursor, _cursorIndexOfLifeTimeMillis));
    } else {
      _tmpRoomToken = null;
    }
    final RoomLoyaltyInfo _tmpLoyaltyInfo;
    // Loyalty info is built when any of its three columns is non-NULL. For example, only
    // membershipLevelTitle set gives a null balance and a level with a null id.
    if (!(_cursor.isNull(_cursorIndexOfLoyaltyPointsBalance) && _cursor.isNull(_cursorIndexOfMembershipLevelTitle) && _cursor.isNull(_cursorIndexOfMembershipLevelId))) {
      final Integer _tmpLoyaltyPointsBalance;
      if (_cursor.isNull(_cursorIndexOfLoyaltyPointsBalance)) {
        _tmpLoyaltyPointsBalance = null;
      } else {
        // The balance is read as Int to match the Integer field that was bound through bindLong.
        _tmpLoyaltyPointsBalance = _cursor.getInt(_cursorIndexOfLoyaltyPointsBalance);
      }
      final RoomMembershipLevel _tmpRoomMembershipLevel;
      if (!(_cursor.isNull(_cursorIndexOfMembershipLevelTitle) && _cursor.isNull(_cursorIndexOfMembershipLevelId))) {
        _tmpRoomMembershipLevel = new RoomMembershipLevel(__readString(_cursor, _cursorIndexOfMembershipLevelTitle), __readString(_cursor, _cursorIndexOfMembershipLevelId));
      } else {
        _tmpRoomMembershipLevel = null;
      }
      _tmpLoyaltyInfo = new RoomLoyaltyInfo(_tmpLoyaltyPointsBalance, _tmpRoomMembershipLevel);
    } else {
      _tmpLoyaltyInfo = null;
    }
    // The constructor's argument order differs from the column order: the token and loyalty
    // objects come right after storefrontIdentifier and before the barcode, visitor and wish-list
    // fields.
    return new RoomAccount(__readString(_cursor, _cursorIndexOfPrimaryKey), __readString(_cursor, _cursorIndexOfHandle), __readString(_cursor, _cursorIndexOfCartId), _cursor.getInt(_cursorIndexOfActive) != 0, _cursor.getInt(_cursorIndexOfGuest) != 0, __readString(_cursor, _cursorIndexOfStorefrontIdentifier), _tmpRoomToken, _tmpLoyaltyInfo, __readString(_cursor, _cursorIndexOfMembershipBarcode), __readString(_cursor, _cursorIndexOfMembershipBarcodeType), __readString(_cursor, _cursorIndexOfVisitorId), __readString(_cursor, _cursorIndexOfUserWishListId));
  }

  private static List<RoomAccount> __readAll(Cursor _cursor) {
    // The cursor starts before its first row, so moveToNext visits each row exactly once, and a
    // table with no rows gives an empty list. getCount only sizes the list.
    final List<RoomAccount> _result = new ArrayList<RoomAccount>(_cursor.getCount());
    while(_cursor.moveToNext()) {
      _result.add(__entityCursorConverter_RoomAccount(_cursor));
    }
    return _result;
  }

  @Override
  public RoomAccount find(final String primaryKey) {
    final String _sql = "SELECT * FROM roomAccount WHERE primaryKey = ? LIMIT 1";
    // The statement comes from Room's pool with one argument slot and goes back to the pool in the
    // finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null key binds NULL, which matches no row, so the result is null.
    __bindQueryString(_statement, 1, primaryKey);
    // Refuses to run a blocking query from inside a suspending transaction, where it could block
    // that transaction's thread.
    __db.assertNotSuspendingTransaction();
    // false uses the cursor in place without copying it, and null means the query cannot be
    // cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // No matching row gives null to the caller.
      return _cursor.moveToFirst() ? __entityCursorConverter_RoomAccount(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public RoomAccount findActive(final String storefrontIdentifier) {
    // There is no ORDER BY, so if several rows of one storefront are active, which one is returned
    // is not fixed by this query.
    final String _sql = "SELECT * FROM roomAccount WHERE storefrontIdentifier = ? AND active = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindQueryString(_statement, 1, storefrontIdentifier);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? __entityCursorConverter_RoomAccount(_cursor) : null;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoomAccount> getAllAccounts() {
    // Returns every stored account, whatever its storefront or active flag.
    final String _sql = "SELECT * FROM roomAccount";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RoomAccount> getAllAccountsByStorefrontId(final String storefrontIdentifier) {
    // Returns the storefront's accounts whether they are active or not; a storefront with none
    // gives an empty list.
    final String _sql = "SELECT * FROM roomAccount WHERE storefrontIdentifier = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    __bindQueryString(_statement, 1, storefrontIdentifier);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return __readAll(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<List<RoomAccount>> getAllAccountsAsObservable() {
    final String _sql = "SELECT * FROM roomAccount";
    // This one statement is kept for the Observable's whole life and reused on every emission. It
    // is released only when the callable is finalized, at 441.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Emits the whole table on subscribe and again after every write to roomAccount.
    return RxRoom.createObservable(__db, false, new String[]{"roomAccount"}, new Callable<List<RoomAccount>>() {
      @Override
      public List<RoomAccount> call() throws Exception {
        // Runs on a background thread that RxRoom supplies, not on the subscriber's thread.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the statement to the pool once the callable is garbage collected, not when a
        // subscriber disposes.
        _statement.release();
      }
    });
  }

  @Override
  public void insertAllSynchronized(final RoomAccount... roomAccount) {
    __db.assertNotSuspendingTransaction();
    // Every account passed in is written in the same transaction. If any insert throws,
    // endTransaction runs without setTransactionSuccessful, so the writes roll back and none of
    // the accounts is stored.
    __db.beginTransaction();
    try {
      // With INSERT OR REPLACE, two accounts with the same primaryKey in one call leave only the
      // later one stored.
      __insertionAdapterOfRoomAccount.insert(roomAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable deleteCompletable(final RoomAccount roomAccount) {
    // Nothing is deleted until the Completable is subscribed to, and each subscription runs the
    // delete again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The removed row count is dropped, so the Completable completes even when no row
          // matched.
          __deletionAdapterOfRoomAccount.handle(roomAccount);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int delete(final RoomAccount roomAccount) {
    __db.assertNotSuspendingTransaction();
    // _total stays 0 when no row has the account's key, and that 0 is what the caller gets back.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfRoomAccount.handle(roomAccount);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateItem(final RoomAccount roomAccount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no row has the key, nothing changes and no error is raised; the updated row count is
      // not returned.
      __updateAdapterOfRoomAccount.handle(roomAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The query-side counterpart of __bindString, which writes NULL for null because bindString
  // rejects null.
  private static void __bindQueryString(RoomSQLiteQuery statement, int index, String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // Returns an empty list because every column is a plain string, integer or boolean and needs no
  // TypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
