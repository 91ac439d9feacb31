/*
 * Persists and reads cart data in six SQLite tables through Room: a local and a server record for
 * the cart itself, plus local and server records for product items and for voucher items. The
 * constructor builds insert and update statement adapters for every table and delete adapters for
 * four of them. Each write method wraps one adapter call in its own transaction. Reads bind a key
 * into a pooled query, map each cursor row back into an entity, and release the query, while
 * observe methods keep their query alive and re-run it whenever the watched table changes.
 * Structured fields are stored as text through one shared converter instance.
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

import com.solletix.core.library.room.entities.cart.ApproachingCartPromotion;
import com.solletix.core.library.room.entities.cart.CartItemServerStatePrices;
import com.solletix.core.library.room.entities.cart.CartLocalState;
import com.solletix.core.library.room.entities.cart.CartServerState;
import com.solletix.core.library.room.entities.cart.CartServerStateError;
import com.solletix.core.library.room.entities.cart.CartServerStatePromotionalItems;
import com.solletix.core.library.room.entities.cart.CartServerStateTotals;
import com.solletix.core.library.room.entities.cart.ConfigurationEntry;
import com.solletix.core.library.room.entities.cart.PriceInfoCache;
import com.solletix.core.library.room.entities.cart.ProductCartItemLocalState;
import com.solletix.core.library.room.entities.cart.ProductCartItemServerState;
import com.solletix.core.library.room.entities.cart.ProductInfoCache;
import com.solletix.core.library.room.entities.cart.UserInfoEntry;
import com.solletix.core.library.room.entities.cart.VoucherCartItemLocalState;
import com.solletix.core.library.room.entities.cart.VoucherCartItemServerState;
import com.solletix.core.library.room.entities.cart.VoucherInfoCache;
import com.solletix.core.library.room.helpers.RoomTypeConverters;
import com.solletix.core.models.cart.CartItemState;
import com.solletix.core.models.cart.CartItemState.Identifier;
import com.solletix.core.models.catalog.products.ProductCustomisation;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function1;

/**
 * All methods except the observe ones run synchronously on the caller's thread and open a cursor
 * or transaction on __db directly. The observe methods return cold Observables whose query runs
 * only once subscribed. Room's own database checks apply to every call, including its rejection of
 * queries on the main thread unless the database was built to allow them.
 */
public final class CartDAO_Impl implements CartDAO {
  /**
   * Single database handle shared by every adapter, query and transaction in this class. The
   * adapters compile their statements against it, and each write method opens its transaction on
   * it, so a caller already inside a transaction on the same database has these writes joined to
   * that transaction.
   */
  private final RoomDatabase __db;

  /**
   * Writes cart_local_state rows, which are keyed by a caller-chosen string identifier rather than
   * an assigned number. For that reason its insert has no nullif on the key, and it is used
   * through insertCartLocalState, which returns nothing.
   */
  private final EntityInsertionAdapter<CartLocalState> __insertionAdapterOfCartLocalState;

  /**
   * Writes cart_server_state rows. Unlike the local cart adapter, its key column goes through
   * nullif so a zero key lets the database choose one, and insertCartServerState returns that key.
   */
  private final EntityInsertionAdapter<CartServerState> __insertionAdapterOfCartServerState;

  private final EntityInsertionAdapter<ProductCartItemLocalState> __insertionAdapterOfProductCartItemLocalState;

  private final EntityInsertionAdapter<ProductCartItemServerState> __insertionAdapterOfProductCartItemServerState;

  private final EntityInsertionAdapter<VoucherCartItemLocalState> __insertionAdapterOfVoucherCartItemLocalState;

  private final EntityInsertionAdapter<VoucherCartItemServerState> __insertionAdapterOfVoucherCartItemServerState;

  /**
   * Delete adapters exist for cart_local_state, cart_server_state, product_cart_item_local_state
   * and voucher_cart_item_local_state only. The product and voucher server-state tables have no
   * delete method in this class.
   */
  private final EntityDeletionOrUpdateAdapter<CartLocalState> __deletionAdapterOfCartLocalState;

  private final EntityDeletionOrUpdateAdapter<CartServerState> __deletionAdapterOfCartServerState;

  private final EntityDeletionOrUpdateAdapter<ProductCartItemLocalState> __deletionAdapterOfProductCartItemLocalState;

  private final EntityDeletionOrUpdateAdapter<VoucherCartItemLocalState> __deletionAdapterOfVoucherCartItemLocalState;

  /**
   * Update adapters exist for all six tables. Each issues UPDATE OR REPLACE matched on the
   * entity's own key, so a row is only rewritten if it already exists under that key. An update
   * never inserts a missing row.
   */
  private final EntityDeletionOrUpdateAdapter<CartLocalState> __updateAdapterOfCartLocalState;

  private final EntityDeletionOrUpdateAdapter<CartServerState> __updateAdapterOfCartServerState;

  private final EntityDeletionOrUpdateAdapter<ProductCartItemLocalState> __updateAdapterOfProductCartItemLocalState;

  private final EntityDeletionOrUpdateAdapter<ProductCartItemServerState> __updateAdapterOfProductCartItemServerState;

  private final EntityDeletionOrUpdateAdapter<VoucherCartItemLocalState> __updateAdapterOfVoucherCartItemLocalState;

  private final EntityDeletionOrUpdateAdapter<VoucherCartItemServerState> __updateAdapterOfVoucherCartItemServerState;

  /**
   * One converter instance serves every bind and every row read in this class. Each structured
   * field is turned into a String before binding and back from a String after reading, and a null
   * String on either side means a NULL column.
   */
  private final RoomTypeConverters __roomTypeConverters = new RoomTypeConverters();

  /**
   * Only constructs the adapters. No SQL runs here, so building the DAO is cheap. Each adapter
   * supplies its statement text through createQuery and fills parameters through bind, with
   * parameter indexes following the column list in that text.
   */
  public CartDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCartLocalState = new EntityInsertionAdapter<CartLocalState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // OR REPLACE turns a second insert with an existing identifier into an overwrite. The old
        // row is deleted and the new one written, so calling insertCartLocalState twice with
        // identifier "a" leaves a single row holding the second call's values.
        return "INSERT OR REPLACE INTO `cart_local_state` (`identifier`,`serverStatePrimaryKey`,`eTag`) VALUES (?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, CartLocalState value) {
        // Parameter 1 is the identifier, 2 the server-state key and 3 the eTag, matching the
        // column list above. A null identifier is bound as NULL instead of failing.
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdentifier());
        }
        // The server-state key is a boxed Long, so a cart local state can be stored without one.
        // NULL goes into the column, and findCartLocalState reads NULL back as null rather than 0.
        if (value.getServerStatePrimaryKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerStatePrimaryKey());
        }
        if (value.getETag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getETag());
        }
      }
    };
    this.__insertionAdapterOfCartServerState = new EntityInsertionAdapter<CartServerState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a zero key as NULL so the database assigns a new key, while any
        // other key is kept. Through OR REPLACE, that nonzero key then overwrites the row already
        // holding it. Example: primaryKey 0 gives a new row whose key insertCartServerState
        // returns, say 7; a later insert with primaryKey 7 replaces row 7 in place.
        return "INSERT OR REPLACE INTO `cart_server_state` (`primaryKey`,`cartServerStateIdentifier`,`cartLocalStateIdentifier`,`cartVersionHash`,`promotionalItems`,`errors`,`totals`,`taxIncluded`,`approachingPromotions`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, CartServerState value) {
        // The primary key is a primitive and is bound without a null check. The value 0 is the one
        // the SQL above treats as "assign a new key".
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getCartServerStateIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCartServerStateIdentifier());
        }
        if (value.getCartLocalStateIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCartLocalStateIdentifier());
        }
        stmt.bindLong(4, value.getCartVersionHash());
        // Promotional items are stored as one text column produced by the converter. If the
        // converter returns null, the column becomes NULL, and on reading NULL is handed back to
        // the reverse converter as null.
        final String _tmp = __roomTypeConverters.cartServerStatePromotionalItemsToString(value.getPromotionalItems());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __roomTypeConverters.cartServerStateErrorToString(value.getErrors());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __roomTypeConverters.cartServerStateTotalsToString(value.getTotals());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        // SQLite has no boolean column, so taxIncluded is stored as 1 for true and 0 for false.
        // The read side treats any nonzero integer as true.
        final int _tmp_3 = value.getTaxIncluded() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        // Approaching promotions go through the converter method with this name, which is paired
        // on the read side with stringToApproachingCartPromotion. The two must stay inverse for a
        // row to round-trip.
        final String _tmp_4 = __roomTypeConverters.configurationApproachingCartPromotion(value.getApproachingPromotions());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
      }
    };
    this.__insertionAdapterOfProductCartItemLocalState = new EntityInsertionAdapter<ProductCartItemLocalState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Thirteen columns, bound in the order listed. As with the other numeric keys, a zero
        // primaryKey becomes NULL through nullif so the database assigns one.
        return "INSERT OR REPLACE INTO `product_cart_item_local_state` (`primaryKey`,`id`,`masterProductId`,`cartLocalStateIdentifier`,`promotionalProductId`,`imagePath`,`productInfoCache`,`priceInfoCache`,`quantity`,`configurationEntries`,`customisation`,`childProductId`,`sortHint`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, ProductCartItemLocalState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        // The cart item Identifier is stored as text. The voucher local tables use the same
        // converter, so both item kinds share one textual identifier format, and
        // stringToCartItemIdentifier turns it back on read.
        final String _tmp = __roomTypeConverters.cartItemIdentifierToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getMasterProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMasterProductId());
        }
        if (value.getCartLocalStateIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCartLocalStateIdentifier());
        }
        if (value.getPromotionalProductId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPromotionalProductId());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePath());
        }
        // Cached product info, cached price info, configuration entries and customisation each
        // occupy one text column filled by its own converter. A null converter result gives a NULL
        // column.
        final String _tmp_1 = __roomTypeConverters.productInfoCacheToString(value.getProductInfoCache());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __roomTypeConverters.priceInfoCacheToString(value.getPriceInfoCache());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        // Quantity is bound exactly as given. Nothing here checks its range, so zero or negative
        // quantities are stored unchanged.
        stmt.bindLong(9, value.getQuantity());
        final String _tmp_3 = __roomTypeConverters.configurationEntriesToString(value.getConfigurationEntries());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4 = __roomTypeConverters.productCustomisationToString(value.getCustomisation());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getChildProductId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChildProductId());
        }
        // sortHint is stored as a plain number. The findAll queries have no ORDER BY, so callers
        // that need ordering must sort on this value themselves.
        stmt.bindLong(13, value.getSortHint());
      }
    };
    this.__insertionAdapterOfProductCartItemServerState = new EntityInsertionAdapter<ProductCartItemServerState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Server-state rows for product items link to their cart through
        // cartServerStatePrimaryKey. Only the first parameter goes through nullif, so a zero cart
        // key is stored as 0, not NULL.
        return "INSERT OR REPLACE INTO `product_cart_item_server_state` (`primaryKey`,`masterProductId`,`cartServerStatePrimaryKey`,`permanentId`,`temporaryId`,`cartItemVersionHash`,`errorCode`,`errorMessage`,`promotionalProductID`,`prices`,`quantity`,`userInfoEntries`,`sortHint`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          ProductCartItemServerState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getMasterProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMasterProductId());
        }
        // The cart server-state key is a primitive long and is always bound as a number.
        // findAllProductCartItemServerStates matches rows by this exact value.
        stmt.bindLong(3, value.getCartServerStatePrimaryKey());
        if (value.getPermanentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPermanentId());
        }
        if (value.getTemporaryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTemporaryId());
        }
        stmt.bindLong(6, value.getCartItemVersionHash());
        // The error code is a primitive and is always stored as a number. Only the message beside
        // it can be NULL.
        stmt.bindLong(7, value.getErrorCode());
        if (value.getErrorMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getErrorMessage());
        }
        if (value.getPromotionalProductID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPromotionalProductID());
        }
        // Server prices are stored as text by the converter and restored by
        // stringToCartItemServerStatePrices.
        final String _tmp = __roomTypeConverters.cartItemServerStatePricesToString(value.getPrices());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        stmt.bindLong(11, value.getQuantity());
        // User info entries use the single-entry converter name but carry the whole
        // getUserInfoEntries value. The read side turns the text back into a List of
        // UserInfoEntry.
        final String _tmp_1 = __roomTypeConverters.userInfoEntryToString(value.getUserInfoEntries());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        stmt.bindLong(13, value.getSortHint());
      }
    };
    this.__insertionAdapterOfVoucherCartItemLocalState = new EntityInsertionAdapter<VoucherCartItemLocalState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Voucher items kept locally have eight columns. A zero primaryKey lets the database
        // assign one, the identifier goes through the shared cart item converter, and cached
        // voucher info is stored as text.
        return "INSERT OR REPLACE INTO `voucher_cart_item_local_state` (`primaryKey`,`id`,`voucherId`,`cartLocalStateIdentifier`,`permanentId`,`temporaryId`,`sortHint`,`voucherInfoCache`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, VoucherCartItemLocalState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        final String _tmp = __roomTypeConverters.cartItemIdentifierToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getVoucherId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVoucherId());
        }
        if (value.getCartLocalStateIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCartLocalStateIdentifier());
        }
        if (value.getPermanentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPermanentId());
        }
        if (value.getTemporaryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTemporaryId());
        }
        stmt.bindLong(7, value.getSortHint());
        final String _tmp_1 = __roomTypeConverters.voucherInfoCacheToString(value.getVoucherInfoCache());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
      }
    };
    this.__insertionAdapterOfVoucherCartItemServerState = new EntityInsertionAdapter<VoucherCartItemServerState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Voucher server-state rows hold only scalar columns, so no converter is involved. As for
        // products, only the primary key is subject to nullif.
        return "INSERT OR REPLACE INTO `voucher_cart_item_server_state` (`primaryKey`,`voucherId`,`cartServerStatePrimaryKey`,`permanentId`,`temporaryId`,`sortHint`,`errorCode`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          VoucherCartItemServerState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getVoucherId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVoucherId());
        }
        stmt.bindLong(3, value.getCartServerStatePrimaryKey());
        if (value.getPermanentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPermanentId());
        }
        if (value.getTemporaryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTemporaryId());
        }
        stmt.bindLong(6, value.getSortHint());
        stmt.bindLong(7, value.getErrorCode());
      }
    };
    this.__deletionAdapterOfCartLocalState = new EntityDeletionOrUpdateAdapter<CartLocalState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Deletion matches with "=", so an entity whose identifier is null matches no row and
        // deletes nothing. This differs from findCartLocalState, whose IS comparison does match a
        // NULL identifier.
        return "DELETE FROM `cart_local_state` WHERE `identifier` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, CartLocalState value) {
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdentifier());
        }
      }
    };
    this.__deletionAdapterOfCartServerState = new EntityDeletionOrUpdateAdapter<CartServerState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Only the primary key of the passed entity is used. Its other fields may hold any values,
        // and a key that matches no row leaves the table unchanged.
        return "DELETE FROM `cart_server_state` WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, CartServerState value) {
        stmt.bindLong(1, value.getPrimaryKey());
      }
    };
    this.__deletionAdapterOfProductCartItemLocalState = new EntityDeletionOrUpdateAdapter<ProductCartItemLocalState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Deletes a product local item by its numeric key alone. deleteProductCartItemLocalState
        // returns how many rows this removed, either 0 or 1 for a key column.
        return "DELETE FROM `product_cart_item_local_state` WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, ProductCartItemLocalState value) {
        stmt.bindLong(1, value.getPrimaryKey());
      }
    };
    this.__deletionAdapterOfVoucherCartItemLocalState = new EntityDeletionOrUpdateAdapter<VoucherCartItemLocalState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        return "DELETE FROM `voucher_cart_item_local_state` WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, VoucherCartItemLocalState value) {
        stmt.bindLong(1, value.getPrimaryKey());
      }
    };
    this.__updateAdapterOfCartLocalState = new EntityDeletionOrUpdateAdapter<CartLocalState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // The identifier is both set and matched with the same value, so the key itself never
        // changes. OR REPLACE resolves any constraint conflict by removing the conflicting row. If
        // no row carries the identifier, nothing is written, because an update never inserts.
        return "UPDATE OR REPLACE `cart_local_state` SET `identifier` = ?,`serverStatePrimaryKey` = ?,`eTag` = ? WHERE `identifier` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, CartLocalState value) {
        if (value.getIdentifier() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdentifier());
        }
        if (value.getServerStatePrimaryKey() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getServerStatePrimaryKey());
        }
        if (value.getETag() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getETag());
        }
        // The fourth parameter repeats the identifier for the WHERE clause. A null identifier
        // therefore matches nothing, since "=" never equals NULL.
        if (value.getIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getIdentifier());
        }
      }
    };
    this.__updateAdapterOfCartServerState = new EntityDeletionOrUpdateAdapter<CartServerState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // All nine columns are rewritten from the entity in one statement. Example: an entity with
        // primaryKey 7 overwrites every stored field of row 7. Here there is no nullif, so an
        // entity still holding key 0 only matches a row whose key is literally 0.
        return "UPDATE OR REPLACE `cart_server_state` SET `primaryKey` = ?,`cartServerStateIdentifier` = ?,`cartLocalStateIdentifier` = ?,`cartVersionHash` = ?,`promotionalItems` = ?,`errors` = ?,`totals` = ?,`taxIncluded` = ?,`approachingPromotions` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, CartServerState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getCartServerStateIdentifier() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCartServerStateIdentifier());
        }
        if (value.getCartLocalStateIdentifier() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCartLocalStateIdentifier());
        }
        stmt.bindLong(4, value.getCartVersionHash());
        final String _tmp = __roomTypeConverters.cartServerStatePromotionalItemsToString(value.getPromotionalItems());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        final String _tmp_1 = __roomTypeConverters.cartServerStateErrorToString(value.getErrors());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_1);
        }
        final String _tmp_2 = __roomTypeConverters.cartServerStateTotalsToString(value.getTotals());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_2);
        }
        final int _tmp_3 = value.getTaxIncluded() ? 1 : 0;
        stmt.bindLong(8, _tmp_3);
        final String _tmp_4 = __roomTypeConverters.configurationApproachingCartPromotion(value.getApproachingPromotions());
        if (_tmp_4 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_4);
        }
        // Parameter 10 is the WHERE key. It is bound from the same getter as parameter 1, so the
        // row keeps its key.
        stmt.bindLong(10, value.getPrimaryKey());
      }
    };
    this.__updateAdapterOfProductCartItemLocalState = new EntityDeletionOrUpdateAdapter<ProductCartItemLocalState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Rewrites all thirteen columns of the product local row found by its key. The same
        // converters as the insert are used, so a row written by either path reads back the same
        // way.
        return "UPDATE OR REPLACE `product_cart_item_local_state` SET `primaryKey` = ?,`id` = ?,`masterProductId` = ?,`cartLocalStateIdentifier` = ?,`promotionalProductId` = ?,`imagePath` = ?,`productInfoCache` = ?,`priceInfoCache` = ?,`quantity` = ?,`configurationEntries` = ?,`customisation` = ?,`childProductId` = ?,`sortHint` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, ProductCartItemLocalState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        final String _tmp = __roomTypeConverters.cartItemIdentifierToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getMasterProductId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMasterProductId());
        }
        if (value.getCartLocalStateIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCartLocalStateIdentifier());
        }
        if (value.getPromotionalProductId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPromotionalProductId());
        }
        if (value.getImagePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImagePath());
        }
        final String _tmp_1 = __roomTypeConverters.productInfoCacheToString(value.getProductInfoCache());
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __roomTypeConverters.priceInfoCacheToString(value.getPriceInfoCache());
        if (_tmp_2 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_2);
        }
        stmt.bindLong(9, value.getQuantity());
        final String _tmp_3 = __roomTypeConverters.configurationEntriesToString(value.getConfigurationEntries());
        if (_tmp_3 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp_3);
        }
        final String _tmp_4 = __roomTypeConverters.productCustomisationToString(value.getCustomisation());
        if (_tmp_4 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_4);
        }
        if (value.getChildProductId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getChildProductId());
        }
        stmt.bindLong(13, value.getSortHint());
        // Parameter 14 supplies the WHERE key, equal to the value set in parameter 1.
        stmt.bindLong(14, value.getPrimaryKey());
      }
    };
    this.__updateAdapterOfProductCartItemServerState = new EntityDeletionOrUpdateAdapter<ProductCartItemServerState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Rewrites every column of a product server-state row, including
        // cartServerStatePrimaryKey, so an update can move the item under a different cart server
        // state.
        return "UPDATE OR REPLACE `product_cart_item_server_state` SET `primaryKey` = ?,`masterProductId` = ?,`cartServerStatePrimaryKey` = ?,`permanentId` = ?,`temporaryId` = ?,`cartItemVersionHash` = ?,`errorCode` = ?,`errorMessage` = ?,`promotionalProductID` = ?,`prices` = ?,`quantity` = ?,`userInfoEntries` = ?,`sortHint` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          ProductCartItemServerState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getMasterProductId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMasterProductId());
        }
        stmt.bindLong(3, value.getCartServerStatePrimaryKey());
        if (value.getPermanentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPermanentId());
        }
        if (value.getTemporaryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTemporaryId());
        }
        stmt.bindLong(6, value.getCartItemVersionHash());
        stmt.bindLong(7, value.getErrorCode());
        if (value.getErrorMessage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getErrorMessage());
        }
        if (value.getPromotionalProductID() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPromotionalProductID());
        }
        final String _tmp = __roomTypeConverters.cartItemServerStatePricesToString(value.getPrices());
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, _tmp);
        }
        stmt.bindLong(11, value.getQuantity());
        final String _tmp_1 = __roomTypeConverters.userInfoEntryToString(value.getUserInfoEntries());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        stmt.bindLong(13, value.getSortHint());
        // Parameter 14 is the WHERE key. If the entity's key matches no stored row, the update
        // affects nothing and reports no error.
        stmt.bindLong(14, value.getPrimaryKey());
      }
    };
    this.__updateAdapterOfVoucherCartItemLocalState = new EntityDeletionOrUpdateAdapter<VoucherCartItemLocalState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Rewrites all eight voucher local columns, matched on the unchanged primary key.
        return "UPDATE OR REPLACE `voucher_cart_item_local_state` SET `primaryKey` = ?,`id` = ?,`voucherId` = ?,`cartLocalStateIdentifier` = ?,`permanentId` = ?,`temporaryId` = ?,`sortHint` = ?,`voucherInfoCache` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt, VoucherCartItemLocalState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        final String _tmp = __roomTypeConverters.cartItemIdentifierToString(value.getId());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        if (value.getVoucherId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVoucherId());
        }
        if (value.getCartLocalStateIdentifier() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCartLocalStateIdentifier());
        }
        if (value.getPermanentId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPermanentId());
        }
        if (value.getTemporaryId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTemporaryId());
        }
        stmt.bindLong(7, value.getSortHint());
        final String _tmp_1 = __roomTypeConverters.voucherInfoCacheToString(value.getVoucherInfoCache());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        stmt.bindLong(9, value.getPrimaryKey());
      }
    };
    this.__updateAdapterOfVoucherCartItemServerState = new EntityDeletionOrUpdateAdapter<VoucherCartItemServerState>(__db) {
      @NonNull
      @Override
      public String createQuery() {
        // Rewrites all seven voucher server-state columns, matched on the primary key bound again
        // as parameter 8.
        return "UPDATE OR REPLACE `voucher_cart_item_server_state` SET `primaryKey` = ?,`voucherId` = ?,`cartServerStatePrimaryKey` = ?,`permanentId` = ?,`temporaryId` = ?,`sortHint` = ?,`errorCode` = ? WHERE `primaryKey` = ?";
      }

      @Override
      public void bind(@NonNull SupportSQLiteStatement stmt,
          VoucherCartItemServerState value) {
        stmt.bindLong(1, value.getPrimaryKey());
        if (value.getVoucherId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVoucherId());
        }
        stmt.bindLong(3, value.getCartServerStatePrimaryKey());
        if (value.getPermanentId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPermanentId());
        }
        if (value.getTemporaryId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTemporaryId());
        }
        stmt.bindLong(6, value.getSortHint());
        stmt.bindLong(7, value.getErrorCode());
        stmt.bindLong(8, value.getPrimaryKey());
      }
    };
  }

  /**
   * Every element of the varargs array is inserted within one transaction, in array order. An
   * empty array commits without writing anything. If any insert throws, none of them are kept.
   */
  @Override
  public void insertCartLocalState(final CartLocalState... cartLocalState) {
    // Fails fast when called from inside a suspending transaction, where a blocking transaction on
    // this thread could not join it.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful runs only after the insert succeeds. If the adapter throws,
    // endTransaction in finally rolls the work back, and the exception reaches the caller. If the
    // caller already holds a transaction, this one is nested inside it and commits only with the
    // outer one.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCartLocalState.insert(cartLocalState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertCartServerState(final CartServerState cartServerState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the row written. For an entity with key 0 this is the key the
      // database just assigned, which the caller must keep, because this code does not write it
      // back into the passed object.
      final long _result = __insertionAdapterOfCartServerState.insertAndReturnId(cartServerState);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertProductCartItemLocalState(final ProductCartItemLocalState createdProductCartItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned id becomes the item's primary key for later find, observe, update and delete
      // calls. A nonzero key on the entity replaces the row with that key and returns the same
      // value.
      final long _result = __insertionAdapterOfProductCartItemLocalState.insertAndReturnId(createdProductCartItem);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertProductCartItemServerState(
      final ProductCartItemServerState productCartItemServerState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern for a product server-state row: one insert in its own transaction, returning
      // the row's key, which may be newly assigned when the entity's key is 0.
      final long _result = __insertionAdapterOfProductCartItemServerState.insertAndReturnId(productCartItemServerState);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertVoucherCartItemLocalState(final VoucherCartItemLocalState voucherCartItemLocalState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the key of the inserted voucher local row. It is what
      // findVoucherCartItemLocalState and observeVoucherCartItemLocalState take as their argument.
      final long _result = __insertionAdapterOfVoucherCartItemLocalState.insertAndReturnId(voucherCartItemLocalState);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long insertVoucherCartItemServerState(
      final VoucherCartItemServerState voucherCartItemServerState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts a voucher server-state row and returns its key.
      final long _result = __insertionAdapterOfVoucherCartItemServerState.insertAndReturnId(voucherCartItemServerState);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCartLocalState(final CartLocalState cartLocalState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter reports how many rows it removed, but this method discards that count and
      // returns nothing. Callers cannot tell from it whether an identifier matched.
      __deletionAdapterOfCartLocalState.handle(cartLocalState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteCartServerState(final CartServerState cartServerState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the cart_server_state row with the entity's key. Item server-state rows pointing
      // at that key are not touched by this statement itself.
      __deletionAdapterOfCartServerState.handle(cartServerState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteProductCartItemLocalState(final ProductCartItemLocalState createdProductCartItem) {
    __db.assertNotSuspendingTransaction();
    // _total starts at 0 and receives the row count from handle, so the caller gets 1 when the key
    // matched a row and 0 when it did not.
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__deletionAdapterOfProductCartItemLocalState.handle(createdProductCartItem);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int deleteVoucherCartItemLocalState(
      final VoucherCartItemLocalState voucherCartItemLocalState) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // Returns 0 or 1 in the same way, letting the caller detect a voucher item that was already
      // gone.
      _total +=__deletionAdapterOfVoucherCartItemLocalState.handle(voucherCartItemLocalState);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCartLocalState(final CartLocalState cartLocalState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A cart local state with no stored row under its identifier is silently ignored. Use
      // insertCartLocalState when the row may not exist yet.
      __updateAdapterOfCartLocalState.handle(cartLocalState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCartServerState(final CartServerState cartServerState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Rewrites the cart server-state row in a transaction of its own. Several updates made by
      // separate calls are separate transactions, unless the caller wraps them in one.
      __updateAdapterOfCartServerState.handle(cartServerState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProductCartItemLocalState(
      final ProductCartItemLocalState productCartItemLocalState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes the whole product local entity back. Fields the caller did not intend to change are
      // overwritten with whatever the passed object holds.
      __updateAdapterOfProductCartItemLocalState.handle(productCartItemLocalState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateProductCartItemServerState(
      final ProductCartItemServerState productCartItemServerState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfProductCartItemServerState.handle(productCartItemServerState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVoucherCartItemLocalState(
      final VoucherCartItemLocalState voucherCartItemLocalState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVoucherCartItemLocalState.handle(voucherCartItemLocalState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateVoucherCartItemServerState(
      final VoucherCartItemServerState voucherCartItemServerState) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfVoucherCartItemServerState.handle(voucherCartItemServerState);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public CartLocalState findCartLocalState(final String identifier) {
    // IS is a null-safe comparison, so a null identifier finds a row whose identifier is NULL
    // instead of matching nothing, as "=" would.
    final String _sql = "SELECT * FROM cart_local_state WHERE identifier IS ?";
    // Takes a query with one argument slot from Room's shared pool. It must be released exactly
    // once, and the finally block below does so even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and without a cancellation signal. The cursor is
    // read directly and must be closed here.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the order of columns returned by SELECT * does not
      // matter. A missing column throws instead of reading the wrong field.
      final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
      final int _cursorIndexOfServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serverStatePrimaryKey");
      final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
      final CartLocalState _result;
      // Only the first row is mapped, and any further matching rows are ignored. No row gives a
      // null result, which the caller must handle.
      if(_cursor.moveToFirst()) {
        final String _tmpIdentifier;
        if (_cursor.isNull(_cursorIndexOfIdentifier)) {
          _tmpIdentifier = null;
        } else {
          _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
        }
        final Long _tmpServerStatePrimaryKey;
        if (_cursor.isNull(_cursorIndexOfServerStatePrimaryKey)) {
          _tmpServerStatePrimaryKey = null;
        } else {
          _tmpServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfServerStatePrimaryKey);
        }
        final String _tmpETag;
        if (_cursor.isNull(_cursorIndexOfETag)) {
          _tmpETag = null;
        } else {
          _tmpETag = _cursor.getString(_cursorIndexOfETag);
        }
        _result = new CartLocalState(_tmpIdentifier,_tmpServerStatePrimaryKey,_tmpETag);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, and neither is used after
      // this point.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<CartLocalState> observeCartLocalState(final String identifier) {
    // The statement is acquired and bound once here, outside the callable, because every re-query
    // on a table change reuses this same bound query.
    final String _sql = "SELECT * FROM cart_local_state WHERE identifier IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (identifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, identifier);
    }
    // Watches the whole cart_local_state table, so any write to it re-runs the query, even a write
    // to another identifier. The false flag runs each query outside a transaction. A null result
    // yields no emission, because Room wraps the callable in a Maybe, which completes empty on
    // null.
    return RxRoom.createObservable(__db, false, new String[]{"cart_local_state"}, new Callable<CartLocalState>() {
      @Override
      public CartLocalState call() throws Exception {
        // Each run opens and closes its own cursor but keeps the statement, since the next
        // invalidation will run it again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "identifier");
          final int _cursorIndexOfServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serverStatePrimaryKey");
          final int _cursorIndexOfETag = CursorUtil.getColumnIndexOrThrow(_cursor, "eTag");
          final CartLocalState _result;
          if(_cursor.moveToFirst()) {
            final String _tmpIdentifier;
            if (_cursor.isNull(_cursorIndexOfIdentifier)) {
              _tmpIdentifier = null;
            } else {
              _tmpIdentifier = _cursor.getString(_cursorIndexOfIdentifier);
            }
            final Long _tmpServerStatePrimaryKey;
            if (_cursor.isNull(_cursorIndexOfServerStatePrimaryKey)) {
              _tmpServerStatePrimaryKey = null;
            } else {
              _tmpServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfServerStatePrimaryKey);
            }
            final String _tmpETag;
            if (_cursor.isNull(_cursorIndexOfETag)) {
              _tmpETag = null;
            } else {
              _tmpETag = _cursor.getString(_cursorIndexOfETag);
            }
            _result = new CartLocalState(_tmpIdentifier,_tmpServerStatePrimaryKey,_tmpETag);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement can only go back to the pool once the callable itself is unreachable, which
      // is why release happens in finalize instead of after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public CartServerState findCartServerState(final long primaryKey) {
    // The key is a primitive long, so unlike the identifier lookup there is no null case. A key
    // with no row returns null.
    final String _sql = "SELECT * FROM cart_server_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfCartServerStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStateIdentifier");
      final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
      final int _cursorIndexOfCartVersionHash = CursorUtil.getColumnIndexOrThrow(_cursor, "cartVersionHash");
      final int _cursorIndexOfPromotionalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalItems");
      final int _cursorIndexOfErrors = CursorUtil.getColumnIndexOrThrow(_cursor, "errors");
      final int _cursorIndexOfTotals = CursorUtil.getColumnIndexOrThrow(_cursor, "totals");
      final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "taxIncluded");
      final int _cursorIndexOfApproachingPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "approachingPromotions");
      final CartServerState _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPrimaryKey;
        // The primary key column is read without a null check, since every stored row has a key.
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final String _tmpCartServerStateIdentifier;
        if (_cursor.isNull(_cursorIndexOfCartServerStateIdentifier)) {
          _tmpCartServerStateIdentifier = null;
        } else {
          _tmpCartServerStateIdentifier = _cursor.getString(_cursorIndexOfCartServerStateIdentifier);
        }
        final String _tmpCartLocalStateIdentifier;
        if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
          _tmpCartLocalStateIdentifier = null;
        } else {
          _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
        }
        final int _tmpCartVersionHash;
        // The version hash is read back as an int. It is written from the entity's value through
        // bindLong, so values in int range round-trip unchanged.
        _tmpCartVersionHash = _cursor.getInt(_cursorIndexOfCartVersionHash);
        final String _tmp;
        // A NULL text column is passed to the converter as null. Whatever the converter returns
        // for null becomes the entity's promotional items.
        if (_cursor.isNull(_cursorIndexOfPromotionalItems)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPromotionalItems);
        }
        final CartServerStatePromotionalItems _tmpPromotionalItems;
        _tmpPromotionalItems = __roomTypeConverters.stringToCartServerStatePromotionalItems(_tmp);
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfErrors)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfErrors);
        }
        final List<CartServerStateError> _tmpErrors;
        _tmpErrors = __roomTypeConverters.stringToCartServerStateError(_tmp_1);
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfTotals)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfTotals);
        }
        final CartServerStateTotals _tmpTotals;
        _tmpTotals = __roomTypeConverters.stringToCartServerStateTotals(_tmp_2);
        final boolean _tmpTaxIncluded;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfTaxIncluded);
        // Any nonzero stored value maps to true. Example: a row written with taxIncluded true
        // holds 1 and reads back as true, and a row holding 0 reads back as false.
        _tmpTaxIncluded = _tmp_3 != 0;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfApproachingPromotions)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfApproachingPromotions);
        }
        final List<ApproachingCartPromotion> _tmpApproachingPromotions;
        _tmpApproachingPromotions = __roomTypeConverters.stringToApproachingCartPromotion(_tmp_4);
        // Arguments follow the constructor's parameter order. Adding a column to the table means
        // adding it to the insert, the update, both readers and this call together.
        _result = new CartServerState(_tmpPrimaryKey,_tmpCartServerStateIdentifier,_tmpCartLocalStateIdentifier,_tmpCartVersionHash,_tmpPromotionalItems,_tmpErrors,_tmpTotals,_tmpTaxIncluded,_tmpApproachingPromotions);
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
  public Observable<CartServerState> observeCartServerState(final long primaryKey) {
    final String _sql = "SELECT * FROM cart_server_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    // Emits the cart server state for one key and re-emits after any write to cart_server_state. A
    // key with no row produces no emission until such a row appears.
    return RxRoom.createObservable(__db, false, new String[]{"cart_server_state"}, new Callable<CartServerState>() {
      @Override
      public CartServerState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfCartServerStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStateIdentifier");
          final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
          final int _cursorIndexOfCartVersionHash = CursorUtil.getColumnIndexOrThrow(_cursor, "cartVersionHash");
          final int _cursorIndexOfPromotionalItems = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalItems");
          final int _cursorIndexOfErrors = CursorUtil.getColumnIndexOrThrow(_cursor, "errors");
          final int _cursorIndexOfTotals = CursorUtil.getColumnIndexOrThrow(_cursor, "totals");
          final int _cursorIndexOfTaxIncluded = CursorUtil.getColumnIndexOrThrow(_cursor, "taxIncluded");
          final int _cursorIndexOfApproachingPromotions = CursorUtil.getColumnIndexOrThrow(_cursor, "approachingPromotions");
          final CartServerState _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
            final String _tmpCartServerStateIdentifier;
            if (_cursor.isNull(_cursorIndexOfCartServerStateIdentifier)) {
              _tmpCartServerStateIdentifier = null;
            } else {
              _tmpCartServerStateIdentifier = _cursor.getString(_cursorIndexOfCartServerStateIdentifier);
            }
            final String _tmpCartLocalStateIdentifier;
            if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
              _tmpCartLocalStateIdentifier = null;
            } else {
              _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
            }
            final int _tmpCartVersionHash;
            _tmpCartVersionHash = _cursor.getInt(_cursorIndexOfCartVersionHash);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPromotionalItems)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPromotionalItems);
            }
            final CartServerStatePromotionalItems _tmpPromotionalItems;
            _tmpPromotionalItems = __roomTypeConverters.stringToCartServerStatePromotionalItems(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfErrors)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfErrors);
            }
            final List<CartServerStateError> _tmpErrors;
            _tmpErrors = __roomTypeConverters.stringToCartServerStateError(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTotals)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfTotals);
            }
            final CartServerStateTotals _tmpTotals;
            _tmpTotals = __roomTypeConverters.stringToCartServerStateTotals(_tmp_2);
            final boolean _tmpTaxIncluded;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfTaxIncluded);
            _tmpTaxIncluded = _tmp_3 != 0;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfApproachingPromotions)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfApproachingPromotions);
            }
            final List<ApproachingCartPromotion> _tmpApproachingPromotions;
            _tmpApproachingPromotions = __roomTypeConverters.stringToApproachingCartPromotion(_tmp_4);
            _result = new CartServerState(_tmpPrimaryKey,_tmpCartServerStateIdentifier,_tmpCartLocalStateIdentifier,_tmpCartVersionHash,_tmpPromotionalItems,_tmpErrors,_tmpTotals,_tmpTaxIncluded,_tmpApproachingPromotions);
          } else {
            _result = null;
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
  public Observable<ProductCartItemLocalState> observeProductCartItemLocalState(
      final long primaryKey) {
    // The product local row is looked up by its numeric key, the value returned by
    // insertProductCartItemLocalState.
    final String _sql = "SELECT * FROM product_cart_item_local_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    // Only product_cart_item_local_state is watched. Changes to the cart tables or to the
    // server-state tables do not re-run this query.
    return RxRoom.createObservable(__db, false, new String[]{"product_cart_item_local_state"}, new Callable<ProductCartItemLocalState>() {
      @Override
      public ProductCartItemLocalState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterProductId");
          final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
          final int _cursorIndexOfPromotionalProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalProductId");
          final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
          final int _cursorIndexOfProductInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "productInfoCache");
          final int _cursorIndexOfPriceInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInfoCache");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfConfigurationEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationEntries");
          final int _cursorIndexOfCustomisation = CursorUtil.getColumnIndexOrThrow(_cursor, "customisation");
          final int _cursorIndexOfChildProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "childProductId");
          final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
          final ProductCartItemLocalState _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
            // The text column is turned back into a cart item Identifier by the converter. A NULL
            // column is passed through as null.
            final Identifier _tmpId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = __roomTypeConverters.stringToCartItemIdentifier(_tmp);
            final String _tmpMasterProductId;
            if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
              _tmpMasterProductId = null;
            } else {
              _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
            }
            final String _tmpCartLocalStateIdentifier;
            if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
              _tmpCartLocalStateIdentifier = null;
            } else {
              _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
            }
            final String _tmpPromotionalProductId;
            if (_cursor.isNull(_cursorIndexOfPromotionalProductId)) {
              _tmpPromotionalProductId = null;
            } else {
              _tmpPromotionalProductId = _cursor.getString(_cursorIndexOfPromotionalProductId);
            }
            final String _tmpImagePath;
            if (_cursor.isNull(_cursorIndexOfImagePath)) {
              _tmpImagePath = null;
            } else {
              _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
            }
            final ProductInfoCache _tmpProductInfoCache;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfProductInfoCache)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfProductInfoCache);
            }
            _tmpProductInfoCache = __roomTypeConverters.stringToProductInfoCache(_tmp_1);
            final PriceInfoCache _tmpPriceInfoCache;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPriceInfoCache)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPriceInfoCache);
            }
            _tmpPriceInfoCache = __roomTypeConverters.stringToPriceInfoCache(_tmp_2);
            final int _tmpQuantity;
            // Quantity is read back as an int, exactly as stored, with no range applied.
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final List<ConfigurationEntry> _tmpConfigurationEntries;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfigurationEntries)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConfigurationEntries);
            }
            _tmpConfigurationEntries = __roomTypeConverters.stringToConfigurationEntries(_tmp_3);
            final ProductCustomisation _tmpCustomisation;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCustomisation)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCustomisation);
            }
            _tmpCustomisation = __roomTypeConverters.stringToProductCustomisation(_tmp_4);
            final String _tmpChildProductId;
            if (_cursor.isNull(_cursorIndexOfChildProductId)) {
              _tmpChildProductId = null;
            } else {
              _tmpChildProductId = _cursor.getString(_cursorIndexOfChildProductId);
            }
            final int _tmpSortHint;
            _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
            _result = new ProductCartItemLocalState(_tmpPrimaryKey,_tmpId,_tmpMasterProductId,_tmpCartLocalStateIdentifier,_tmpPromotionalProductId,_tmpImagePath,_tmpProductInfoCache,_tmpPriceInfoCache,_tmpQuantity,_tmpConfigurationEntries,_tmpCustomisation,_tmpChildProductId,_tmpSortHint);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected. Until then every re-run shares
      // the bound primary key.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public ProductCartItemLocalState findProductCartItemLocalState(final long primaryKey) {
    // Returns the product local row for one key, or null if it is gone. The row is mapped field by
    // field the same way as in the observe variant.
    final String _sql = "SELECT * FROM product_cart_item_local_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterProductId");
      final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
      final int _cursorIndexOfPromotionalProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalProductId");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfProductInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "productInfoCache");
      final int _cursorIndexOfPriceInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInfoCache");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfConfigurationEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationEntries");
      final int _cursorIndexOfCustomisation = CursorUtil.getColumnIndexOrThrow(_cursor, "customisation");
      final int _cursorIndexOfChildProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "childProductId");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      final ProductCartItemLocalState _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final Identifier _tmpId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        _tmpId = __roomTypeConverters.stringToCartItemIdentifier(_tmp);
        final String _tmpMasterProductId;
        if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
          _tmpMasterProductId = null;
        } else {
          _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
        }
        final String _tmpCartLocalStateIdentifier;
        if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
          _tmpCartLocalStateIdentifier = null;
        } else {
          _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
        }
        final String _tmpPromotionalProductId;
        if (_cursor.isNull(_cursorIndexOfPromotionalProductId)) {
          _tmpPromotionalProductId = null;
        } else {
          _tmpPromotionalProductId = _cursor.getString(_cursorIndexOfPromotionalProductId);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final ProductInfoCache _tmpProductInfoCache;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfProductInfoCache)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfProductInfoCache);
        }
        _tmpProductInfoCache = __roomTypeConverters.stringToProductInfoCache(_tmp_1);
        final PriceInfoCache _tmpPriceInfoCache;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPriceInfoCache)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPriceInfoCache);
        }
        _tmpPriceInfoCache = __roomTypeConverters.stringToPriceInfoCache(_tmp_2);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final List<ConfigurationEntry> _tmpConfigurationEntries;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfConfigurationEntries)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfConfigurationEntries);
        }
        _tmpConfigurationEntries = __roomTypeConverters.stringToConfigurationEntries(_tmp_3);
        final ProductCustomisation _tmpCustomisation;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCustomisation)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCustomisation);
        }
        _tmpCustomisation = __roomTypeConverters.stringToProductCustomisation(_tmp_4);
        final String _tmpChildProductId;
        if (_cursor.isNull(_cursorIndexOfChildProductId)) {
          _tmpChildProductId = null;
        } else {
          _tmpChildProductId = _cursor.getString(_cursorIndexOfChildProductId);
        }
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        _result = new ProductCartItemLocalState(_tmpPrimaryKey,_tmpId,_tmpMasterProductId,_tmpCartLocalStateIdentifier,_tmpPromotionalProductId,_tmpImagePath,_tmpProductInfoCache,_tmpPriceInfoCache,_tmpQuantity,_tmpConfigurationEntries,_tmpCustomisation,_tmpChildProductId,_tmpSortHint);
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
  public List<ProductCartItemLocalState> findAllProductCartItemLocalStates(
      final String cartLocalStateIdentifier) {
    // Lower-case "is" behaves the same as IS, so a null cart identifier returns the items stored
    // with a NULL cart identifier. There is no ORDER BY, so row order is not defined by this
    // query.
    final String _sql = "SELECT * FROM product_cart_item_local_state WHERE cartLocalStateIdentifier is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cartLocalStateIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cartLocalStateIdentifier);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterProductId");
      final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
      final int _cursorIndexOfPromotionalProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalProductId");
      final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
      final int _cursorIndexOfProductInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "productInfoCache");
      final int _cursorIndexOfPriceInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "priceInfoCache");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfConfigurationEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "configurationEntries");
      final int _cursorIndexOfCustomisation = CursorUtil.getColumnIndexOrThrow(_cursor, "customisation");
      final int _cursorIndexOfChildProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "childProductId");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      // The list is sized to the cursor's row count before mapping. A cart with no items yields an
      // empty list, never null.
      final List<ProductCartItemLocalState> _result = new ArrayList<ProductCartItemLocalState>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits every row exactly once and
      // stops after the last.
      while(_cursor.moveToNext()) {
        final ProductCartItemLocalState _item;
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final Identifier _tmpId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        _tmpId = __roomTypeConverters.stringToCartItemIdentifier(_tmp);
        final String _tmpMasterProductId;
        if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
          _tmpMasterProductId = null;
        } else {
          _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
        }
        final String _tmpCartLocalStateIdentifier;
        if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
          _tmpCartLocalStateIdentifier = null;
        } else {
          _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
        }
        final String _tmpPromotionalProductId;
        if (_cursor.isNull(_cursorIndexOfPromotionalProductId)) {
          _tmpPromotionalProductId = null;
        } else {
          _tmpPromotionalProductId = _cursor.getString(_cursorIndexOfPromotionalProductId);
        }
        final String _tmpImagePath;
        if (_cursor.isNull(_cursorIndexOfImagePath)) {
          _tmpImagePath = null;
        } else {
          _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        }
        final ProductInfoCache _tmpProductInfoCache;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfProductInfoCache)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfProductInfoCache);
        }
        _tmpProductInfoCache = __roomTypeConverters.stringToProductInfoCache(_tmp_1);
        final PriceInfoCache _tmpPriceInfoCache;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPriceInfoCache)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfPriceInfoCache);
        }
        _tmpPriceInfoCache = __roomTypeConverters.stringToPriceInfoCache(_tmp_2);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final List<ConfigurationEntry> _tmpConfigurationEntries;
        final String _tmp_3;
        if (_cursor.isNull(_cursorIndexOfConfigurationEntries)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getString(_cursorIndexOfConfigurationEntries);
        }
        _tmpConfigurationEntries = __roomTypeConverters.stringToConfigurationEntries(_tmp_3);
        final ProductCustomisation _tmpCustomisation;
        final String _tmp_4;
        if (_cursor.isNull(_cursorIndexOfCustomisation)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getString(_cursorIndexOfCustomisation);
        }
        _tmpCustomisation = __roomTypeConverters.stringToProductCustomisation(_tmp_4);
        final String _tmpChildProductId;
        if (_cursor.isNull(_cursorIndexOfChildProductId)) {
          _tmpChildProductId = null;
        } else {
          _tmpChildProductId = _cursor.getString(_cursorIndexOfChildProductId);
        }
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        _item = new ProductCartItemLocalState(_tmpPrimaryKey,_tmpId,_tmpMasterProductId,_tmpCartLocalStateIdentifier,_tmpPromotionalProductId,_tmpImagePath,_tmpProductInfoCache,_tmpPriceInfoCache,_tmpQuantity,_tmpConfigurationEntries,_tmpCustomisation,_tmpChildProductId,_tmpSortHint);
        // Each row becomes its own entity, with all converters run once per row. A large cart
        // therefore costs one full decode per item.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<ProductCartItemServerState> observeProductCartItemServerState(
      final long primaryKey) {
    // Observes one product server-state row by key and re-emits after any write to
    // product_cart_item_server_state.
    final String _sql = "SELECT * FROM product_cart_item_server_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    return RxRoom.createObservable(__db, false, new String[]{"product_cart_item_server_state"}, new Callable<ProductCartItemServerState>() {
      @Override
      public ProductCartItemServerState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterProductId");
          final int _cursorIndexOfCartServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStatePrimaryKey");
          final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
          final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
          final int _cursorIndexOfCartItemVersionHash = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItemVersionHash");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
          final int _cursorIndexOfPromotionalProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalProductID");
          final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfUserInfoEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoEntries");
          final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
          final ProductCartItemServerState _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
            final String _tmpMasterProductId;
            if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
              _tmpMasterProductId = null;
            } else {
              _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
            }
            final long _tmpCartServerStatePrimaryKey;
            // The cart server-state key is read as a primitive long. It is stored without nullif,
            // so a zero written by an insert reads back as 0.
            _tmpCartServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfCartServerStatePrimaryKey);
            final String _tmpPermanentId;
            if (_cursor.isNull(_cursorIndexOfPermanentId)) {
              _tmpPermanentId = null;
            } else {
              _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
            }
            final String _tmpTemporaryId;
            if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
              _tmpTemporaryId = null;
            } else {
              _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
            }
            final int _tmpCartItemVersionHash;
            _tmpCartItemVersionHash = _cursor.getInt(_cursorIndexOfCartItemVersionHash);
            final int _tmpErrorCode;
            // The error code is read as an int. The message column beside it may be NULL and then
            // yields a null string.
            _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            final String _tmpPromotionalProductID;
            if (_cursor.isNull(_cursorIndexOfPromotionalProductID)) {
              _tmpPromotionalProductID = null;
            } else {
              _tmpPromotionalProductID = _cursor.getString(_cursorIndexOfPromotionalProductID);
            }
            final CartItemServerStatePrices _tmpPrices;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPrices)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPrices);
            }
            // Prices are rebuilt from their text column by the converter that wrote them.
            _tmpPrices = __roomTypeConverters.stringToCartItemServerStatePrices(_tmp);
            final int _tmpQuantity;
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            final List<UserInfoEntry> _tmpUserInfoEntries;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfUserInfoEntries)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfUserInfoEntries);
            }
            // The user info text becomes a List of UserInfoEntry through the matching reverse
            // converter.
            _tmpUserInfoEntries = __roomTypeConverters.stringToUserInfoEntry(_tmp_1);
            final int _tmpSortHint;
            _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
            _result = new ProductCartItemServerState(_tmpPrimaryKey,_tmpMasterProductId,_tmpCartServerStatePrimaryKey,_tmpPermanentId,_tmpTemporaryId,_tmpCartItemVersionHash,_tmpErrorCode,_tmpErrorMessage,_tmpPromotionalProductID,_tmpPrices,_tmpQuantity,_tmpUserInfoEntries,_tmpSortHint);
          } else {
            _result = null;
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
  public ProductCartItemServerState findProductCartItemServerState(final long primaryKey) {
    // Blocking lookup of a product server-state row by key. It returns null when no row exists.
    final String _sql = "SELECT * FROM product_cart_item_server_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterProductId");
      final int _cursorIndexOfCartServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStatePrimaryKey");
      final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
      final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
      final int _cursorIndexOfCartItemVersionHash = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItemVersionHash");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfPromotionalProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalProductID");
      final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUserInfoEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoEntries");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      final ProductCartItemServerState _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final String _tmpMasterProductId;
        if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
          _tmpMasterProductId = null;
        } else {
          _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
        }
        final long _tmpCartServerStatePrimaryKey;
        _tmpCartServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfCartServerStatePrimaryKey);
        final String _tmpPermanentId;
        if (_cursor.isNull(_cursorIndexOfPermanentId)) {
          _tmpPermanentId = null;
        } else {
          _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
        }
        final String _tmpTemporaryId;
        if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
          _tmpTemporaryId = null;
        } else {
          _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
        }
        final int _tmpCartItemVersionHash;
        _tmpCartItemVersionHash = _cursor.getInt(_cursorIndexOfCartItemVersionHash);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        final String _tmpPromotionalProductID;
        if (_cursor.isNull(_cursorIndexOfPromotionalProductID)) {
          _tmpPromotionalProductID = null;
        } else {
          _tmpPromotionalProductID = _cursor.getString(_cursorIndexOfPromotionalProductID);
        }
        final CartItemServerStatePrices _tmpPrices;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrices)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrices);
        }
        _tmpPrices = __roomTypeConverters.stringToCartItemServerStatePrices(_tmp);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final List<UserInfoEntry> _tmpUserInfoEntries;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserInfoEntries)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserInfoEntries);
        }
        _tmpUserInfoEntries = __roomTypeConverters.stringToUserInfoEntry(_tmp_1);
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        _result = new ProductCartItemServerState(_tmpPrimaryKey,_tmpMasterProductId,_tmpCartServerStatePrimaryKey,_tmpPermanentId,_tmpTemporaryId,_tmpCartItemVersionHash,_tmpErrorCode,_tmpErrorMessage,_tmpPromotionalProductID,_tmpPrices,_tmpQuantity,_tmpUserInfoEntries,_tmpSortHint);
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
  public List<ProductCartItemServerState> findAllProductCartItemServerStates(
      final long cartServerStatePrimaryKey) {
    // Lists every product server-state row linked to one cart server-state key. Example: after
    // inserting two items with cartServerStatePrimaryKey 7, passing 7 returns both, in no
    // guaranteed order.
    final String _sql = "SELECT * FROM product_cart_item_server_state WHERE cartServerStatePrimaryKey is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cartServerStatePrimaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfMasterProductId = CursorUtil.getColumnIndexOrThrow(_cursor, "masterProductId");
      final int _cursorIndexOfCartServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStatePrimaryKey");
      final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
      final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
      final int _cursorIndexOfCartItemVersionHash = CursorUtil.getColumnIndexOrThrow(_cursor, "cartItemVersionHash");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "errorMessage");
      final int _cursorIndexOfPromotionalProductID = CursorUtil.getColumnIndexOrThrow(_cursor, "promotionalProductID");
      final int _cursorIndexOfPrices = CursorUtil.getColumnIndexOrThrow(_cursor, "prices");
      final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
      final int _cursorIndexOfUserInfoEntries = CursorUtil.getColumnIndexOrThrow(_cursor, "userInfoEntries");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      // Presized to the row count. An unknown cart key gives an empty list.
      final List<ProductCartItemServerState> _result = new ArrayList<ProductCartItemServerState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ProductCartItemServerState _item;
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final String _tmpMasterProductId;
        if (_cursor.isNull(_cursorIndexOfMasterProductId)) {
          _tmpMasterProductId = null;
        } else {
          _tmpMasterProductId = _cursor.getString(_cursorIndexOfMasterProductId);
        }
        final long _tmpCartServerStatePrimaryKey;
        _tmpCartServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfCartServerStatePrimaryKey);
        final String _tmpPermanentId;
        if (_cursor.isNull(_cursorIndexOfPermanentId)) {
          _tmpPermanentId = null;
        } else {
          _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
        }
        final String _tmpTemporaryId;
        if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
          _tmpTemporaryId = null;
        } else {
          _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
        }
        final int _tmpCartItemVersionHash;
        _tmpCartItemVersionHash = _cursor.getInt(_cursorIndexOfCartItemVersionHash);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        final String _tmpErrorMessage;
        if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
          _tmpErrorMessage = null;
        } else {
          _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
        }
        final String _tmpPromotionalProductID;
        if (_cursor.isNull(_cursorIndexOfPromotionalProductID)) {
          _tmpPromotionalProductID = null;
        } else {
          _tmpPromotionalProductID = _cursor.getString(_cursorIndexOfPromotionalProductID);
        }
        final CartItemServerStatePrices _tmpPrices;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfPrices)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfPrices);
        }
        _tmpPrices = __roomTypeConverters.stringToCartItemServerStatePrices(_tmp);
        final int _tmpQuantity;
        _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
        final List<UserInfoEntry> _tmpUserInfoEntries;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfUserInfoEntries)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfUserInfoEntries);
        }
        _tmpUserInfoEntries = __roomTypeConverters.stringToUserInfoEntry(_tmp_1);
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        _item = new ProductCartItemServerState(_tmpPrimaryKey,_tmpMasterProductId,_tmpCartServerStatePrimaryKey,_tmpPermanentId,_tmpTemporaryId,_tmpCartItemVersionHash,_tmpErrorCode,_tmpErrorMessage,_tmpPromotionalProductID,_tmpPrices,_tmpQuantity,_tmpUserInfoEntries,_tmpSortHint);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<VoucherCartItemLocalState> observeVoucherCartItemLocalState(
      final long primaryKey) {
    // Observes one voucher local row by key and re-emits after any write to
    // voucher_cart_item_local_state.
    final String _sql = "SELECT * FROM voucher_cart_item_local_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    return RxRoom.createObservable(__db, false, new String[]{"voucher_cart_item_local_state"}, new Callable<VoucherCartItemLocalState>() {
      @Override
      public VoucherCartItemLocalState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
          final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
          final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
          final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
          final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
          final int _cursorIndexOfVoucherInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherInfoCache");
          final VoucherCartItemLocalState _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
            final Identifier _tmpId;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _tmpId = __roomTypeConverters.stringToCartItemIdentifier(_tmp);
            final String _tmpVoucherId;
            if (_cursor.isNull(_cursorIndexOfVoucherId)) {
              _tmpVoucherId = null;
            } else {
              _tmpVoucherId = _cursor.getString(_cursorIndexOfVoucherId);
            }
            final String _tmpCartLocalStateIdentifier;
            if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
              _tmpCartLocalStateIdentifier = null;
            } else {
              _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
            }
            final String _tmpPermanentId;
            if (_cursor.isNull(_cursorIndexOfPermanentId)) {
              _tmpPermanentId = null;
            } else {
              _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
            }
            final String _tmpTemporaryId;
            if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
              _tmpTemporaryId = null;
            } else {
              _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
            }
            final int _tmpSortHint;
            _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
            final VoucherInfoCache _tmpVoucherInfoCache;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfVoucherInfoCache)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfVoucherInfoCache);
            }
            // Cached voucher info is decoded from text. A NULL column is handed to the converter
            // as null.
            _tmpVoucherInfoCache = __roomTypeConverters.stringToVoucherInfoCache(_tmp_1);
            _result = new VoucherCartItemLocalState(_tmpPrimaryKey,_tmpId,_tmpVoucherId,_tmpCartLocalStateIdentifier,_tmpPermanentId,_tmpTemporaryId,_tmpSortHint,_tmpVoucherInfoCache);
          } else {
            _result = null;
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
  public VoucherCartItemLocalState findVoucherCartItemLocalState(final long primaryKey) {
    // Blocking lookup of a voucher local row by key, returning null when it is absent.
    final String _sql = "SELECT * FROM voucher_cart_item_local_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
      final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
      final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
      final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      final int _cursorIndexOfVoucherInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherInfoCache");
      final VoucherCartItemLocalState _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final Identifier _tmpId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        _tmpId = __roomTypeConverters.stringToCartItemIdentifier(_tmp);
        final String _tmpVoucherId;
        if (_cursor.isNull(_cursorIndexOfVoucherId)) {
          _tmpVoucherId = null;
        } else {
          _tmpVoucherId = _cursor.getString(_cursorIndexOfVoucherId);
        }
        final String _tmpCartLocalStateIdentifier;
        if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
          _tmpCartLocalStateIdentifier = null;
        } else {
          _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
        }
        final String _tmpPermanentId;
        if (_cursor.isNull(_cursorIndexOfPermanentId)) {
          _tmpPermanentId = null;
        } else {
          _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
        }
        final String _tmpTemporaryId;
        if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
          _tmpTemporaryId = null;
        } else {
          _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
        }
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        final VoucherInfoCache _tmpVoucherInfoCache;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVoucherInfoCache)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVoucherInfoCache);
        }
        _tmpVoucherInfoCache = __roomTypeConverters.stringToVoucherInfoCache(_tmp_1);
        _result = new VoucherCartItemLocalState(_tmpPrimaryKey,_tmpId,_tmpVoucherId,_tmpCartLocalStateIdentifier,_tmpPermanentId,_tmpTemporaryId,_tmpSortHint,_tmpVoucherInfoCache);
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
  public List<VoucherCartItemLocalState> findAllVoucherCartItemLocalStates(
      final String cartLocalStateIdentifier) {
    // Lists the voucher local rows of one cart identifier, and a null identifier matches rows with
    // a NULL identifier. As with products, no order is applied.
    final String _sql = "SELECT * FROM voucher_cart_item_local_state WHERE cartLocalStateIdentifier is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cartLocalStateIdentifier == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cartLocalStateIdentifier);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
      final int _cursorIndexOfCartLocalStateIdentifier = CursorUtil.getColumnIndexOrThrow(_cursor, "cartLocalStateIdentifier");
      final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
      final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      final int _cursorIndexOfVoucherInfoCache = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherInfoCache");
      // Starts empty-capable: an identifier with no vouchers produces an empty list.
      final List<VoucherCartItemLocalState> _result = new ArrayList<VoucherCartItemLocalState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VoucherCartItemLocalState _item;
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final Identifier _tmpId;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfId);
        }
        _tmpId = __roomTypeConverters.stringToCartItemIdentifier(_tmp);
        final String _tmpVoucherId;
        if (_cursor.isNull(_cursorIndexOfVoucherId)) {
          _tmpVoucherId = null;
        } else {
          _tmpVoucherId = _cursor.getString(_cursorIndexOfVoucherId);
        }
        final String _tmpCartLocalStateIdentifier;
        if (_cursor.isNull(_cursorIndexOfCartLocalStateIdentifier)) {
          _tmpCartLocalStateIdentifier = null;
        } else {
          _tmpCartLocalStateIdentifier = _cursor.getString(_cursorIndexOfCartLocalStateIdentifier);
        }
        final String _tmpPermanentId;
        if (_cursor.isNull(_cursorIndexOfPermanentId)) {
          _tmpPermanentId = null;
        } else {
          _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
        }
        final String _tmpTemporaryId;
        if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
          _tmpTemporaryId = null;
        } else {
          _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
        }
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        final VoucherInfoCache _tmpVoucherInfoCache;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfVoucherInfoCache)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfVoucherInfoCache);
        }
        _tmpVoucherInfoCache = __roomTypeConverters.stringToVoucherInfoCache(_tmp_1);
        _item = new VoucherCartItemLocalState(_tmpPrimaryKey,_tmpId,_tmpVoucherId,_tmpCartLocalStateIdentifier,_tmpPermanentId,_tmpTemporaryId,_tmpSortHint,_tmpVoucherInfoCache);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Observable<VoucherCartItemServerState> observeVoucherCartItemServerState(
      final long primaryKey) {
    // Observes one voucher server-state row. Only writes to voucher_cart_item_server_state trigger
    // a new query.
    final String _sql = "SELECT * FROM voucher_cart_item_server_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    return RxRoom.createObservable(__db, false, new String[]{"voucher_cart_item_server_state"}, new Callable<VoucherCartItemServerState>() {
      @Override
      public VoucherCartItemServerState call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
          final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
          final int _cursorIndexOfCartServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStatePrimaryKey");
          final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
          final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
          final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
          final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
          final VoucherCartItemServerState _result;
          if(_cursor.moveToFirst()) {
            final long _tmpPrimaryKey;
            _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
            final String _tmpVoucherId;
            if (_cursor.isNull(_cursorIndexOfVoucherId)) {
              _tmpVoucherId = null;
            } else {
              _tmpVoucherId = _cursor.getString(_cursorIndexOfVoucherId);
            }
            final long _tmpCartServerStatePrimaryKey;
            _tmpCartServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfCartServerStatePrimaryKey);
            final String _tmpPermanentId;
            if (_cursor.isNull(_cursorIndexOfPermanentId)) {
              _tmpPermanentId = null;
            } else {
              _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
            }
            final String _tmpTemporaryId;
            if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
              _tmpTemporaryId = null;
            } else {
              _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
            }
            final int _tmpSortHint;
            _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
            final int _tmpErrorCode;
            // The error code is read as a plain int, as written by the insert and update adapters.
            _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
            _result = new VoucherCartItemServerState(_tmpPrimaryKey,_tmpVoucherId,_tmpCartServerStatePrimaryKey,_tmpPermanentId,_tmpTemporaryId,_tmpSortHint,_tmpErrorCode);
          } else {
            _result = null;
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
  public VoucherCartItemServerState findVoucherCartItemServerState(final long primaryKey) {
    // Returns the voucher server-state row for the key, or null.
    final String _sql = "SELECT * FROM voucher_cart_item_server_state WHERE primaryKey IS ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, primaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
      final int _cursorIndexOfCartServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStatePrimaryKey");
      final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
      final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      final VoucherCartItemServerState _result;
      if(_cursor.moveToFirst()) {
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final String _tmpVoucherId;
        if (_cursor.isNull(_cursorIndexOfVoucherId)) {
          _tmpVoucherId = null;
        } else {
          _tmpVoucherId = _cursor.getString(_cursorIndexOfVoucherId);
        }
        final long _tmpCartServerStatePrimaryKey;
        _tmpCartServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfCartServerStatePrimaryKey);
        final String _tmpPermanentId;
        if (_cursor.isNull(_cursorIndexOfPermanentId)) {
          _tmpPermanentId = null;
        } else {
          _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
        }
        final String _tmpTemporaryId;
        if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
          _tmpTemporaryId = null;
        } else {
          _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
        }
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        _result = new VoucherCartItemServerState(_tmpPrimaryKey,_tmpVoucherId,_tmpCartServerStatePrimaryKey,_tmpPermanentId,_tmpTemporaryId,_tmpSortHint,_tmpErrorCode);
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
  public List<VoucherCartItemServerState> findAllVoucherCartItemServerStates(
      final long cartServerStatePrimaryKey) {
    // Lists all voucher server-state rows whose cart server-state key equals the argument. The key
    // is a primitive, so there is no NULL case here.
    final String _sql = "SELECT * FROM voucher_cart_item_server_state WHERE cartServerStatePrimaryKey is ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, cartServerStatePrimaryKey);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "primaryKey");
      final int _cursorIndexOfVoucherId = CursorUtil.getColumnIndexOrThrow(_cursor, "voucherId");
      final int _cursorIndexOfCartServerStatePrimaryKey = CursorUtil.getColumnIndexOrThrow(_cursor, "cartServerStatePrimaryKey");
      final int _cursorIndexOfPermanentId = CursorUtil.getColumnIndexOrThrow(_cursor, "permanentId");
      final int _cursorIndexOfTemporaryId = CursorUtil.getColumnIndexOrThrow(_cursor, "temporaryId");
      final int _cursorIndexOfSortHint = CursorUtil.getColumnIndexOrThrow(_cursor, "sortHint");
      final int _cursorIndexOfErrorCode = CursorUtil.getColumnIndexOrThrow(_cursor, "errorCode");
      // An unknown key yields an empty list rather than null.
      final List<VoucherCartItemServerState> _result = new ArrayList<VoucherCartItemServerState>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VoucherCartItemServerState _item;
        final long _tmpPrimaryKey;
        _tmpPrimaryKey = _cursor.getLong(_cursorIndexOfPrimaryKey);
        final String _tmpVoucherId;
        if (_cursor.isNull(_cursorIndexOfVoucherId)) {
          _tmpVoucherId = null;
        } else {
          _tmpVoucherId = _cursor.getString(_cursorIndexOfVoucherId);
        }
        final long _tmpCartServerStatePrimaryKey;
        _tmpCartServerStatePrimaryKey = _cursor.getLong(_cursorIndexOfCartServerStatePrimaryKey);
        final String _tmpPermanentId;
        if (_cursor.isNull(_cursorIndexOfPermanentId)) {
          _tmpPermanentId = null;
        } else {
          _tmpPermanentId = _cursor.getString(_cursorIndexOfPermanentId);
        }
        final String _tmpTemporaryId;
        if (_cursor.isNull(_cursorIndexOfTemporaryId)) {
          _tmpTemporaryId = null;
        } else {
          _tmpTemporaryId = _cursor.getString(_cursorIndexOfTemporaryId);
        }
        final int _tmpSortHint;
        _tmpSortHint = _cursor.getInt(_cursorIndexOfSortHint);
        final int _tmpErrorCode;
        _tmpErrorCode = _cursor.getInt(_cursorIndexOfErrorCode);
        _item = new VoucherCartItemServerState(_tmpPrimaryKey,_tmpVoucherId,_tmpCartServerStatePrimaryKey,_tmpPermanentId,_tmpTemporaryId,_tmpSortHint,_tmpErrorCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The following methods delegate to the interface's Kotlin default implementations.
  @Override
  public void updateCartLocalState(final String id,
      final Function1<? super CartLocalState, CartLocalState> update) {
    // Kotlin keeps interface default bodies in the DefaultImpls class. Passing this makes that
    // body operate on this DAO instance.
    CartDAO.DefaultImpls.updateCartLocalState(this, id, update);
  }

  @Override
  public void updateCartServerState(final long primaryKey,
      final Function1<? super CartServerState, CartServerState> update) {
    CartDAO.DefaultImpls.updateCartServerState(this, primaryKey, update);
  }

  @Override
  public void updateProductCartItemLocalState(final long primaryKey,
      final Function1<? super ProductCartItemLocalState, ProductCartItemLocalState> update) {
    CartDAO.DefaultImpls.updateProductCartItemLocalState(this, primaryKey, update);
  }

  @Override
  public void updateProductCartItemServerState(final long primaryKey,
      final Function1<? super ProductCartItemServerState, ProductCartItemServerState> update) {
    CartDAO.DefaultImpls.updateProductCartItemServerState(this, primaryKey, update);
  }

  @Override
  public void updateVoucherCartItemLocalState(final long primaryKey,
      final Function1<? super VoucherCartItemLocalState, VoucherCartItemLocalState> update) {
    CartDAO.DefaultImpls.updateVoucherCartItemLocalState(this, primaryKey, update);
  }

  @Override
  public void updateVoucherCartItemServerState(final long primaryKey,
      final Function1<? super VoucherCartItemServerState, VoucherCartItemServerState> update) {
    CartDAO.DefaultImpls.updateVoucherCartItemServerState(this, primaryKey, update);
  }

  @Override
  public Integer deleteCartItemLocalState(final CartItemState.Local cartItemStateLocal) {
    // Returns whatever the interface's default body produces, as a nullable Integer.
    return CartDAO.DefaultImpls.deleteCartItemLocalState(this, cartItemStateLocal);
  }

  /**
   * Lists no converter classes that must be supplied from outside. The one converter this class
   * uses is created by its own field initializer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
