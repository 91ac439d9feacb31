package com.solletix.core.library.room.daos;

import androidx.room.RoomDatabase;

/**
 * Test fixture: the list and account tables of AppDatabase (same SQL), for testing their DAOs
 * while AppDatabase itself waits for the product model to compile.
 */
public abstract class DaoTestDatabase extends RoomDatabase {
    public RoomUserProductListDAO userProductListDao() {
        return new RoomUserProductListDAO_Impl(this);
    }

    public RoomAccountDAO accountDao() {
        return new RoomAccountDAO_Impl(this);
    }
}
