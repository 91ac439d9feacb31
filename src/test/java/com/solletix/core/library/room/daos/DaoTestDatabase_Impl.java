/*
 * Room database for the list and account DAO tests. createOpenHelper builds the SQLite helper that
 * creates both tables at version 1, and createInvalidationTracker watches the same tables for the
 * DAOs' Rx queries. TABLES is the one list shared by dropping, clearing and change tracking, so a
 * table added to createAllTables must be added there too before streams see its changes.
 */
package com.solletix.core.library.room.daos;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Found by Room.inMemoryDatabaseBuilder under this name. The two tables are created with the SQL
 * of AppDatabase_Impl.
 */
public final class DaoTestDatabase_Impl extends DaoTestDatabase {
    private static final String[] TABLES = {"roomUserProductInfo", "roomAccount"};

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                db.execSQL("CREATE TABLE IF NOT EXISTS `roomUserProductInfo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `master_product_id` TEXT NOT NULL, `list_name` TEXT NOT NULL, `time_stamp` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `roomAccount` (`primaryKey` TEXT NOT NULL, `handle` TEXT, `cartId` TEXT, `active` INTEGER NOT NULL, `guest` INTEGER NOT NULL, `storefrontIdentifier` TEXT NOT NULL, `membershipBarcode` TEXT, `membershipBarcodeType` TEXT, `visitorId` TEXT, `userWishListId` TEXT, `accessToken` TEXT, `refreshToken` TEXT, `type` TEXT, `expiresAt` INTEGER, `lifeTimeMillis` INTEGER, `loyaltyPointsBalance` INTEGER, `membershipLevelTitle` TEXT, `membershipLevelId` TEXT, PRIMARY KEY(`primaryKey`))");
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                // Keeping the opened database and starting the invalidation tracker on it is what
                // lets the DAO streams emit after each write; without it, observers would see only
                // their first value.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "", "");
        // Room's in-memory builder leaves the name null, which gives an in-memory SQLite database
        // that uses this callback.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, TABLES);
    }

    @Override
    public void clearAllTables() {
        for (String table : TABLES) {
            // Deletes every row of each table in turn; the two tables have no foreign keys between
            // them, so the order does not matter.
            getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `" + table + "`");
        }
    }
}
