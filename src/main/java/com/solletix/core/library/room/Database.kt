package com.solletix.core.library.room

import com.solletix.core.library.room.daos.CartDAO

/**
 * The app's local database.
 */
interface Database {
    fun cartDao(): CartDAO
}
