/*
 * Builds the SQLite open helper for the app's Room database and hands out its three DAOs.
 * RoomOpenHelper calls the delegate's hooks: createAllTables on a new file, dropAllTables on a
 * destructive migration, onOpen on each open, and onValidateSchema after migrations to check all
 * eight tables against the schema below. The invalidation tracker watches the same eight tables,
 * so DAO queries that observe them are told of writes. clearAllTables empties every table in one
 * transaction, then checkpoints and compacts the file. Each DAO is made on its first request and
 * then reused.
 */
package com.solletix.core.library.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solletix.core.library.room.daos.CartDAO;
import com.solletix.core.library.room.daos.CartDAO_Impl;
import com.solletix.core.library.room.daos.RoomAccountDAO;
import com.solletix.core.library.room.daos.RoomAccountDAO_Impl;
import com.solletix.core.library.room.daos.RoomUserProductListDAO;
import com.solletix.core.library.room.daos.RoomUserProductListDAO_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of AppDatabase, schema version 5. Room.databaseBuilder finds this class
 * by name. The tables follow the SQL that the DAOs run.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, set on the first call of userProductListDAO(). It is volatile so that a thread
  // reading it without the lock sees a fully built object.
  private volatile RoomUserProductListDAO _roomUserProductListDAO;

  // Cached DAO for accountDAO(), volatile for the same unlocked read.
  private volatile RoomAccountDAO _roomAccountDAO;

  // Cached DAO for cartDAO(), volatile for the same unlocked read.
  private volatile CartDAO _cartDAO;

  // RoomDatabase calls this during initialisation with the builder's configuration. The helper it
  // returns opens the configured file and routes create, upgrade and open through the
  // RoomOpenHelper callback below.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 5 is the schema version. When the file's version differs, RoomOpenHelper
    // runs the builder's migrations or, where a destructive fallback is allowed, drops and
    // recreates the tables through this delegate.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      // Runs on a new database file and again after a destructive drop. IF NOT EXISTS keeps a
      // repeated run from failing on tables that already exist. SQLite does not check that a
      // foreign key's parent table exists at CREATE time, so the order of the statements does not
      // matter for that.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // AUTOINCREMENT stops SQLite from reusing an id, even after the row with the highest id is
        // deleted. The other three columns are NOT NULL, so every insert must set them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `roomUserProductInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `master_product_id` TEXT NOT NULL, `list_name` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL)");
        // Accounts are keyed by a text primaryKey. Only primaryKey, active, guest and
        // storefrontIdentifier are NOT NULL, so the tokens, the expiry and the membership columns
        // may be missing from a row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `roomAccount` (`primaryKey` TEXT NOT NULL, `handle` TEXT, `cartId` TEXT, `active` INTEGER NOT NULL, `guest` INTEGER NOT NULL, `storefrontIdentifier` TEXT NOT NULL, `membershipBarcode` TEXT, `membershipBarcodeType` TEXT, `visitorId` TEXT, `userWishListId` TEXT, `accessToken` TEXT, `refreshToken` TEXT, `type` TEXT, `expiresAt` INTEGER, `lifeTimeMillis` INTEGER, `loyaltyPointsBalance` INTEGER, `membershipLevelTitle` TEXT, `membershipLevelId` TEXT, PRIMARY KEY(`primaryKey`))");
        // Keyed by its text identifier; serverStatePrimaryKey and eTag may be null.
        // voucher_cart_item_local_state rows point at this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_local_state` (`identifier` TEXT NOT NULL, `serverStatePrimaryKey` INTEGER, `eTag` TEXT, PRIMARY KEY(`identifier`))");
        // Integer keys come from AUTOINCREMENT. voucher_cart_item_server_state rows refer to
        // primaryKey here and are deleted along with their parent row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `cart_server_state` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `cartServerStateIdentifier` TEXT, `cartLocalStateIdentifier` TEXT, `cartVersionHash` INTEGER NOT NULL, `promotionalItems` TEXT, `errors` TEXT, `totals` TEXT, `taxIncluded` INTEGER NOT NULL, `approachingPromotions` TEXT)");
        // cartLocalStateIdentifier is NOT NULL but has no foreign key, so these rows are not
        // removed when their cart_local_state row is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_cart_item_local_state` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `masterProductId` TEXT NOT NULL, `cartLocalStateIdentifier` TEXT NOT NULL, `promotionalProductId` TEXT, `imagePath` TEXT, `productInfoCache` TEXT, `priceInfoCache` TEXT, `quantity` INTEGER NOT NULL, `configurationEntries` TEXT NOT NULL, `customisation` TEXT, `childProductId` TEXT, `sortHint` INTEGER NOT NULL)");
        // cartServerStatePrimaryKey holds a cart_server_state key but, unlike the voucher tables,
        // has neither a foreign key nor an index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `product_cart_item_server_state` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `masterProductId` TEXT NOT NULL, `cartServerStatePrimaryKey` INTEGER NOT NULL, `permanentId` TEXT, `temporaryId` TEXT, `cartItemVersionHash` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, `errorMessage` TEXT NOT NULL, `promotionalProductID` TEXT, `prices` TEXT, `quantity` INTEGER NOT NULL, `userInfoEntries` TEXT NOT NULL, `sortHint` INTEGER NOT NULL)");
        // ON DELETE CASCADE: deleting a cart_local_state row also deletes its vouchers. This only
        // happens while foreign keys are on for the connection, which onOpen sees to.
        db.execSQL("CREATE TABLE IF NOT EXISTS `voucher_cart_item_local_state` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT NOT NULL, `voucherId` TEXT NOT NULL, `cartLocalStateIdentifier` TEXT NOT NULL, `permanentId` TEXT, `temporaryId` TEXT, `sortHint` INTEGER NOT NULL, `voucherInfoCache` TEXT NOT NULL, FOREIGN KEY(`cartLocalStateIdentifier`) REFERENCES `cart_local_state`(`identifier`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the child column of the foreign key, so SQLite finds a cart's vouchers without a
        // full scan when a cart row is deleted. onValidateSchema expects this exact index name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_voucher_cart_item_local_state_cartLocalStateIdentifier` ON `voucher_cart_item_local_state` (`cartLocalStateIdentifier`)");
        // Same cascade as the local vouchers, tied to the integer primaryKey of cart_server_state.
        db.execSQL("CREATE TABLE IF NOT EXISTS `voucher_cart_item_server_state` (`primaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `voucherId` TEXT NOT NULL, `cartServerStatePrimaryKey` INTEGER NOT NULL, `permanentId` TEXT, `temporaryId` TEXT, `sortHint` INTEGER NOT NULL, `errorCode` INTEGER NOT NULL, FOREIGN KEY(`cartServerStatePrimaryKey`) REFERENCES `cart_server_state`(`primaryKey`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Speeds up the cascade lookup from cart_server_state; validation also checks it by name.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_voucher_cart_item_server_state_cartServerStatePrimaryKey` ON `voucher_cart_item_server_state` (`cartServerStatePrimaryKey`)");
        // Room's own bookkeeping table. It is not among the tables that are validated, tracked or
        // cleared.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash, the same string passed to RoomOpenHelper below. When a later
        // open finds a different stored hash, the schema changed without a version change, and
        // Room refuses to open the database.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '20a0ee0562f2ee5c341ab4eae3109f28')");
      }

      // Used for a destructive migration. It drops the eight entity tables but not
      // room_master_table, then tells each builder callback; RoomOpenHelper then creates the
      // tables again.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `roomUserProductInfo`");
        db.execSQL("DROP TABLE IF EXISTS `roomAccount`");
        db.execSQL("DROP TABLE IF EXISTS `cart_local_state`");
        db.execSQL("DROP TABLE IF EXISTS `cart_server_state`");
        db.execSQL("DROP TABLE IF EXISTS `product_cart_item_local_state`");
        db.execSQL("DROP TABLE IF EXISTS `product_cart_item_server_state`");
        db.execSQL("DROP TABLE IF EXISTS `voucher_cart_item_local_state`");
        db.execSQL("DROP TABLE IF EXISTS `voucher_cart_item_server_state`");
        // mCallbacks holds the builder's callbacks and is null when none were added, so it is
        // copied to a local and checked before the loop.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new database and only passes the event on to the builder's
      // callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Called on every open of the connection, including the first open after a creation or a
      // migration.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Gives RoomDatabase the open connection that its queries and transactions use.
        mDatabase = db;
        // The voucher tables cascade deletes from their cart rows, which needs foreign keys on.
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection, so writes to the eight tracked
        // tables can be detected. The callbacks below then receive a database that is ready to
        // use.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before any migration step and removes the triggers Room uses to keep FTS tables in
      // sync. The tables declared here include no FTS table.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      /**
       * Compares every table as found on disk (after any migration) with the version 5 schema.
       * A difference makes Room refuse to open the database.
       */
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Expected columns of roomUserProductInfo. The Column arguments are: name, declared type,
        // NOT NULL flag, position in the primary key (1 for the single key column, 0 for none),
        // default value and origin. Example: id is INTEGER, not null and the first key column.
        final HashMap<String, TableInfo.Column> _columnsRoomUserProductInfo = new HashMap<String, TableInfo.Column>(4);
        _columnsRoomUserProductInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomUserProductInfo.put("master_product_id", new TableInfo.Column("master_product_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomUserProductInfo.put("list_name", new TableInfo.Column("list_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomUserProductInfo.put("time_stamp", new TableInfo.Column("time_stamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomUserProductInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomUserProductInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomUserProductInfo = new TableInfo("roomUserProductInfo", _columnsRoomUserProductInfo, _foreignKeysRoomUserProductInfo, _indicesRoomUserProductInfo);
        // TableInfo.read asks SQLite for the table as it exists in the file. A missing table gives
        // no columns, so the comparison fails.
        final TableInfo _infoRoomUserProductInfoExisting = TableInfo.read(db, "roomUserProductInfo");
        // Compares the table name, columns and foreign keys, and the indices when both sides have
        // them. Column types are compared by SQLite type affinity, not by their exact text.
        if (!_infoRoomUserProductInfo.equals(_infoRoomUserProductInfoExisting)) {
          // The message names the table and its entity class and prints both schemas, so the
          // mismatch shows in the error Room raises.
          return new RoomOpenHelper.ValidationResult(false, "roomUserProductInfo(com.solletix.core.library.room.entities.userproductinfo.RoomUserProductInfo).\n"
              + " Expected:\n" + _infoRoomUserProductInfo + "\n"
              + " Found:\n" + _infoRoomUserProductInfoExisting);
        }
        // The map capacity of 18 matches the column count. The four NOT NULL flags must agree with
        // the CREATE statement above, or validation of a migrated file fails.
        final HashMap<String, TableInfo.Column> _columnsRoomAccount = new HashMap<String, TableInfo.Column>(18);
        _columnsRoomAccount.put("primaryKey", new TableInfo.Column("primaryKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("handle", new TableInfo.Column("handle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("cartId", new TableInfo.Column("cartId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("guest", new TableInfo.Column("guest", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("storefrontIdentifier", new TableInfo.Column("storefrontIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("membershipBarcode", new TableInfo.Column("membershipBarcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("membershipBarcodeType", new TableInfo.Column("membershipBarcodeType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("visitorId", new TableInfo.Column("visitorId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("userWishListId", new TableInfo.Column("userWishListId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("accessToken", new TableInfo.Column("accessToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("expiresAt", new TableInfo.Column("expiresAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("lifeTimeMillis", new TableInfo.Column("lifeTimeMillis", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("loyaltyPointsBalance", new TableInfo.Column("loyaltyPointsBalance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("membershipLevelTitle", new TableInfo.Column("membershipLevelTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRoomAccount.put("membershipLevelId", new TableInfo.Column("membershipLevelId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoomAccount = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoomAccount = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRoomAccount = new TableInfo("roomAccount", _columnsRoomAccount, _foreignKeysRoomAccount, _indicesRoomAccount);
        final TableInfo _infoRoomAccountExisting = TableInfo.read(db, "roomAccount");
        if (!_infoRoomAccount.equals(_infoRoomAccountExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "roomAccount(com.solletix.core.library.room.entities.account.RoomAccount).\n"
              + " Expected:\n" + _infoRoomAccount + "\n"
              + " Found:\n" + _infoRoomAccountExisting);
        }
        // The text identifier is the whole primary key (position 1); the two other columns are
        // nullable.
        final HashMap<String, TableInfo.Column> _columnsCartLocalState = new HashMap<String, TableInfo.Column>(3);
        _columnsCartLocalState.put("identifier", new TableInfo.Column("identifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartLocalState.put("serverStatePrimaryKey", new TableInfo.Column("serverStatePrimaryKey", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartLocalState.put("eTag", new TableInfo.Column("eTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartLocalState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartLocalState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartLocalState = new TableInfo("cart_local_state", _columnsCartLocalState, _foreignKeysCartLocalState, _indicesCartLocalState);
        final TableInfo _infoCartLocalStateExisting = TableInfo.read(db, "cart_local_state");
        if (!_infoCartLocalState.equals(_infoCartLocalStateExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_local_state(com.solletix.core.library.room.entities.cart.CartLocalState).\n"
              + " Expected:\n" + _infoCartLocalState + "\n"
              + " Found:\n" + _infoCartLocalStateExisting);
        }
        // Apart from the key, only cartVersionHash and taxIncluded are NOT NULL, matching the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsCartServerState = new HashMap<String, TableInfo.Column>(9);
        _columnsCartServerState.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("cartServerStateIdentifier", new TableInfo.Column("cartServerStateIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("cartLocalStateIdentifier", new TableInfo.Column("cartLocalStateIdentifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("cartVersionHash", new TableInfo.Column("cartVersionHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("promotionalItems", new TableInfo.Column("promotionalItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("errors", new TableInfo.Column("errors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("totals", new TableInfo.Column("totals", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("taxIncluded", new TableInfo.Column("taxIncluded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCartServerState.put("approachingPromotions", new TableInfo.Column("approachingPromotions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCartServerState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCartServerState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCartServerState = new TableInfo("cart_server_state", _columnsCartServerState, _foreignKeysCartServerState, _indicesCartServerState);
        final TableInfo _infoCartServerStateExisting = TableInfo.read(db, "cart_server_state");
        if (!_infoCartServerState.equals(_infoCartServerStateExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "cart_server_state(com.solletix.core.library.room.entities.cart.CartServerState).\n"
              + " Expected:\n" + _infoCartServerState + "\n"
              + " Found:\n" + _infoCartServerStateExisting);
        }
        // Thirteen columns. No foreign keys or indices are expected, which matches the plain
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsProductCartItemLocalState = new HashMap<String, TableInfo.Column>(13);
        _columnsProductCartItemLocalState.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("id", new TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("masterProductId", new TableInfo.Column("masterProductId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("cartLocalStateIdentifier", new TableInfo.Column("cartLocalStateIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("promotionalProductId", new TableInfo.Column("promotionalProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("imagePath", new TableInfo.Column("imagePath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("productInfoCache", new TableInfo.Column("productInfoCache", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("priceInfoCache", new TableInfo.Column("priceInfoCache", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("configurationEntries", new TableInfo.Column("configurationEntries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("customisation", new TableInfo.Column("customisation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("childProductId", new TableInfo.Column("childProductId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemLocalState.put("sortHint", new TableInfo.Column("sortHint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductCartItemLocalState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductCartItemLocalState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductCartItemLocalState = new TableInfo("product_cart_item_local_state", _columnsProductCartItemLocalState, _foreignKeysProductCartItemLocalState, _indicesProductCartItemLocalState);
        final TableInfo _infoProductCartItemLocalStateExisting = TableInfo.read(db, "product_cart_item_local_state");
        if (!_infoProductCartItemLocalState.equals(_infoProductCartItemLocalStateExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "product_cart_item_local_state(com.solletix.core.library.room.entities.cart.ProductCartItemLocalState).\n"
              + " Expected:\n" + _infoProductCartItemLocalState + "\n"
              + " Found:\n" + _infoProductCartItemLocalStateExisting);
        }
        // Column names are case-sensitive map keys here, so promotionalProductID must keep its
        // capital ID to match the table.
        final HashMap<String, TableInfo.Column> _columnsProductCartItemServerState = new HashMap<String, TableInfo.Column>(13);
        _columnsProductCartItemServerState.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("masterProductId", new TableInfo.Column("masterProductId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("cartServerStatePrimaryKey", new TableInfo.Column("cartServerStatePrimaryKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("permanentId", new TableInfo.Column("permanentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("temporaryId", new TableInfo.Column("temporaryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("cartItemVersionHash", new TableInfo.Column("cartItemVersionHash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("errorCode", new TableInfo.Column("errorCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("errorMessage", new TableInfo.Column("errorMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("promotionalProductID", new TableInfo.Column("promotionalProductID", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("prices", new TableInfo.Column("prices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("userInfoEntries", new TableInfo.Column("userInfoEntries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProductCartItemServerState.put("sortHint", new TableInfo.Column("sortHint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProductCartItemServerState = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProductCartItemServerState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProductCartItemServerState = new TableInfo("product_cart_item_server_state", _columnsProductCartItemServerState, _foreignKeysProductCartItemServerState, _indicesProductCartItemServerState);
        final TableInfo _infoProductCartItemServerStateExisting = TableInfo.read(db, "product_cart_item_server_state");
        if (!_infoProductCartItemServerState.equals(_infoProductCartItemServerStateExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "product_cart_item_server_state(com.solletix.core.library.room.entities.cart.ProductCartItemServerState).\n"
              + " Expected:\n" + _infoProductCartItemServerState + "\n"
              + " Found:\n" + _infoProductCartItemServerStateExisting);
        }
        // Eight columns. This table also expects one foreign key and one index, so those sets are
        // sized 1.
        final HashMap<String, TableInfo.Column> _columnsVoucherCartItemLocalState = new HashMap<String, TableInfo.Column>(8);
        _columnsVoucherCartItemLocalState.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemLocalState.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemLocalState.put("voucherId", new TableInfo.Column("voucherId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemLocalState.put("cartLocalStateIdentifier", new TableInfo.Column("cartLocalStateIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemLocalState.put("permanentId", new TableInfo.Column("permanentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemLocalState.put("temporaryId", new TableInfo.Column("temporaryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemLocalState.put("sortHint", new TableInfo.Column("sortHint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemLocalState.put("voucherInfoCache", new TableInfo.Column("voucherInfoCache", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoucherCartItemLocalState = new HashSet<TableInfo.ForeignKey>(1);
        // The ForeignKey arguments are: parent table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns. CASCADE and NO ACTION must match the clauses in the CREATE
        // statement.
        _foreignKeysVoucherCartItemLocalState.add(new TableInfo.ForeignKey("cart_local_state", "CASCADE", "NO ACTION", Arrays.asList("cartLocalStateIdentifier"), Arrays.asList("identifier")));
        final HashSet<TableInfo.Index> _indicesVoucherCartItemLocalState = new HashSet<TableInfo.Index>(1);
        // The Index arguments are: name, unique flag (false), columns and their sort orders. A
        // missing or renamed index fails validation.
        _indicesVoucherCartItemLocalState.add(new TableInfo.Index("index_voucher_cart_item_local_state_cartLocalStateIdentifier", false, Arrays.asList("cartLocalStateIdentifier"), Arrays.asList("ASC")));
        final TableInfo _infoVoucherCartItemLocalState = new TableInfo("voucher_cart_item_local_state", _columnsVoucherCartItemLocalState, _foreignKeysVoucherCartItemLocalState, _indicesVoucherCartItemLocalState);
        final TableInfo _infoVoucherCartItemLocalStateExisting = TableInfo.read(db, "voucher_cart_item_local_state");
        if (!_infoVoucherCartItemLocalState.equals(_infoVoucherCartItemLocalStateExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "voucher_cart_item_local_state(com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState).\n"
              + " Expected:\n" + _infoVoucherCartItemLocalState + "\n"
              + " Found:\n" + _infoVoucherCartItemLocalStateExisting);
        }
        // Seven columns, with the same foreign-key and index pattern as the local vouchers but
        // pointing at cart_server_state.
        final HashMap<String, TableInfo.Column> _columnsVoucherCartItemServerState = new HashMap<String, TableInfo.Column>(7);
        _columnsVoucherCartItemServerState.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemServerState.put("voucherId", new TableInfo.Column("voucherId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemServerState.put("cartServerStatePrimaryKey", new TableInfo.Column("cartServerStatePrimaryKey", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemServerState.put("permanentId", new TableInfo.Column("permanentId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemServerState.put("temporaryId", new TableInfo.Column("temporaryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemServerState.put("sortHint", new TableInfo.Column("sortHint", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVoucherCartItemServerState.put("errorCode", new TableInfo.Column("errorCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVoucherCartItemServerState = new HashSet<TableInfo.ForeignKey>(1);
        // Child rows are matched on cartServerStatePrimaryKey against the parent's integer
        // primaryKey.
        _foreignKeysVoucherCartItemServerState.add(new TableInfo.ForeignKey("cart_server_state", "CASCADE", "NO ACTION", Arrays.asList("cartServerStatePrimaryKey"), Arrays.asList("primaryKey")));
        final HashSet<TableInfo.Index> _indicesVoucherCartItemServerState = new HashSet<TableInfo.Index>(1);
        _indicesVoucherCartItemServerState.add(new TableInfo.Index("index_voucher_cart_item_server_state_cartServerStatePrimaryKey", false, Arrays.asList("cartServerStatePrimaryKey"), Arrays.asList("ASC")));
        final TableInfo _infoVoucherCartItemServerState = new TableInfo("voucher_cart_item_server_state", _columnsVoucherCartItemServerState, _foreignKeysVoucherCartItemServerState, _indicesVoucherCartItemServerState);
        final TableInfo _infoVoucherCartItemServerStateExisting = TableInfo.read(db, "voucher_cart_item_server_state");
        if (!_infoVoucherCartItemServerState.equals(_infoVoucherCartItemServerStateExisting)) {
          return new RoomOpenHelper.ValidationResult(false, "voucher_cart_item_server_state(com.solletix.core.library.room.entities.cart.VoucherCartItemServerState).\n"
              + " Expected:\n" + _infoVoucherCartItemServerState + "\n"
              + " Found:\n" + _infoVoucherCartItemServerStateExisting);
        }
        // All eight tables matched, so Room goes on opening the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "20a0ee0562f2ee5c341ab4eae3109f28", "f6dfd137a46c89744df1da8682baf11f");
    // The file name comes from the builder, and a null name gives an in-memory database. The
    // RoomOpenHelper above is the only callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory makes the actual helper. No file is opened until Room first asks for
    // a database.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Names the eight tables whose writes the tracker watches. There are no FTS shadow tables and no
  // views, so both maps are empty.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "roomUserProductInfo", "roomAccount", "cart_local_state", "cart_server_state", "product_cart_item_local_state", "product_cart_item_server_state", "voucher_cart_item_local_state", "voucher_cart_item_server_state");
  }

  // Deletes every row from the eight entity tables but keeps the schema and room_master_table.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All the deletes share one transaction: either every table is emptied or, if a delete
      // throws, none is.
      super.beginTransaction();
      // Foreign keys are checked only at commit, so the tables can be emptied in any order.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `roomUserProductInfo`");
      _db.execSQL("DELETE FROM `roomAccount`");
      // With foreign keys on, deleting the cart rows also deletes the voucher rows that refer to
      // them, since cascades still run at once; the voucher deletes below remove whatever is left.
      _db.execSQL("DELETE FROM `cart_local_state`");
      _db.execSQL("DELETE FROM `cart_server_state`");
      _db.execSQL("DELETE FROM `product_cart_item_local_state`");
      _db.execSQL("DELETE FROM `product_cart_item_server_state`");
      _db.execSQL("DELETE FROM `voucher_cart_item_local_state`");
      _db.execSQL("DELETE FROM `voucher_cart_item_server_state`");
      // Marks the transaction for commit. If a delete threw, this line is skipped and
      // endTransaction rolls the transaction back.
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when clearAllTables was called
      // inside a caller's open transaction. Otherwise it rebuilds the file and returns the space
      // the deleted rows used.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO to the converter classes its implementation lists. Room uses this map to match
  // converter instances given to the builder with the DAOs that need them.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RoomUserProductListDAO.class, RoomUserProductListDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(RoomAccountDAO.class, RoomAccountDAO_Impl.getRequiredConverters());
    _typeConvertersMap.put(CartDAO.class, CartDAO_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are needed, so the set is empty.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto-migrations, so moving a file from an older version relies on migrations added to the
  // builder or on a destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read serves calls once the DAO exists, and the second
  // check under the lock stops two threads from each making one. Every later call returns the same
  // instance.
  @Override
  public RoomUserProductListDAO userProductListDAO() {
    if (_roomUserProductListDAO != null) {
      return _roomUserProductListDAO;
    } else {
      synchronized(this) {
        if(_roomUserProductListDAO == null) {
          _roomUserProductListDAO = new RoomUserProductListDAO_Impl(this);
        }
        return _roomUserProductListDAO;
      }
    }
  }

  // Same lazy pattern as userProductListDAO, locking on the database object.
  @Override
  public RoomAccountDAO accountDAO() {
    if (_roomAccountDAO != null) {
      return _roomAccountDAO;
    } else {
      synchronized(this) {
        if(_roomAccountDAO == null) {
          _roomAccountDAO = new RoomAccountDAO_Impl(this);
        }
        return _roomAccountDAO;
      }
    }
  }

  // Same pattern. The cart DAO is built with this database, through which it runs its queries.
  @Override
  public CartDAO cartDAO() {
    if (_cartDAO != null) {
      return _cartDAO;
    } else {
      synchronized(this) {
        if(_cartDAO == null) {
          _cartDAO = new CartDAO_Impl(this);
        }
        return _cartDAO;
      }
    }
  }

}
