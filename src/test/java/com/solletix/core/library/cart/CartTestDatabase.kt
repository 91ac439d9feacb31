/*
 * Builds a fresh in-memory database on each call to open, so tests never share rows, and runs the
 * seed inserts before returning it.
 */
package com.solletix.core.library.cart

import androidx.room.Room
import com.solletix.core.library.room.AppDatabase
import com.solletix.core.library.room.entities.cart.CartLocalState
import com.solletix.core.library.room.entities.cart.CartServerState
import org.robolectric.RuntimeEnvironment

/** The app's Room database in memory, with a local cart "local-1" and server carts 1, 2 and 7. */
object CartTestDatabase {
    fun open(): AppDatabase {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
            .allowMainThreadQueries()
            .build()
        db.cartDao().insertCartLocalState(CartLocalState("local-1"))
        // The local cart is inserted first, so every server cart's reference to "local-1" already
        // points at an existing row.
        for (key in listOf(1L, 2L, 7L)) {
            db.cartDao().insertCartServerState(CartServerState(key, "cart-$key", "local-1", 0, null, null, null, true, null))
        }
        return db
    }
}
