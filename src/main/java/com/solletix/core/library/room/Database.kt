package com.solletix.core.library.room

import com.solletix.core.library.room.daos.CartDAO
import com.solletix.core.library.room.daos.RoomAccountDAO
import com.solletix.core.library.room.daos.RoomUserProductListDAO

/**
 * The app's local storage, as the rest of the app sees it.
 */
interface Database {
    fun userProductListDao(): RoomUserProductListDAO
    fun accountDao(): RoomAccountDAO
    fun cartDao(): CartDAO
}
