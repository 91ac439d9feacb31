package com.solletix.core.repositories

import com.solletix.core.library.room.Database
import com.solletix.core.library.room.entities.userproductinfo.RoomUserProductInfo
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The user's product lists (favourites, recently viewed) kept in the database.
 */
@Singleton
class UserProductListRepository @Inject constructor(
    private val database: Database,
    private val productRepository: ProductRepository
) {

    /**
     * Removes a product the server no longer knows from every list.
     */
    fun deleteNonExistingProduct(entityId: String) {
        val dao = database.userProductListDao()
        for (listName in listOf(RoomUserProductInfo.FAVORITE, RoomUserProductInfo.RECENTLY_VIEWED)) {
            dao.findFirstByMasterProductId(listName, entityId)?.let { dao.delete(it) }
        }
    }
}
