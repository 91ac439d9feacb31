/*
 * Room database that meets the Database interface by handing each DAO getter to a Room-implemented
 * abstract accessor. It also defines migrations from schema 3 to 4 and from 4 to 5, and each adds
 * one nullable TEXT column.
 */
package com.solletix.core.library.room

import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solletix.core.library.room.daos.CartDAO
import com.solletix.core.library.room.daos.RoomAccountDAO
import com.solletix.core.library.room.daos.RoomUserProductListDAO

abstract class AppDatabase : RoomDatabase(), Database {
  override fun userProductListDao(): RoomUserProductListDAO {
    return userProductListDAO()
  }

  override fun accountDao(): RoomAccountDAO {
    return accountDAO()
  }


  override fun cartDao(): CartDAO {
    return cartDAO()
  }

  abstract fun userProductListDAO(): RoomUserProductListDAO
  abstract fun accountDAO(): RoomAccountDAO
  abstract fun cartDAO(): CartDAO

  companion object {
    val MIGRATION_3_4: Migration = object : Migration(3, 4) {
      override fun migrate(database: SupportSQLiteDatabase) {
        // The column is added only when the open database reports version 3.
        if (database.version == 3) {
          database.execSQL("ALTER TABLE cart_server_state ADD COLUMN approachingPromotions TEXT")
        }
      }
    }

    val MIGRATION_4_5: Migration = object : Migration(4, 5) {
      override fun migrate(database: SupportSQLiteDatabase) {
        // This migration does not check the version, unlike the 3→4 one.
        database.execSQL("ALTER TABLE product_cart_item_local_state ADD COLUMN customisation TEXT")
      }
    }
  }
}
