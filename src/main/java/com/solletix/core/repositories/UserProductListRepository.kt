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

    /** The master product ids of the list, newest first. */
    fun getProductIds(listName: String): List<String> =
        database.userProductListDao().getAllByList(listName).sortedByDescending { it.timeStamp }.map { it.masterProductId }

    /** Puts the product in the list, once; a product already in it keeps its place. */
    fun addProduct(listName: String, masterProductId: String) {
        val dao = database.userProductListDao()
        if (dao.findFirstByMasterProductId(listName, masterProductId) == null) {
            dao.insertAllSynchronized(RoomUserProductInfo(masterProductId = masterProductId, listName = listName, timeStamp = System.currentTimeMillis()))
        }
    }

    /** Takes the product out of the list; true when it was in it. */
    fun removeProduct(listName: String, masterProductId: String): Boolean {
        val dao = database.userProductListDao()
        return dao.findFirstByMasterProductId(listName, masterProductId)?.let { dao.delete(it) > 0 } ?: false
    }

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
