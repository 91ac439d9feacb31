/*
 * Declares how products are kept in user lists selected by list name. It offers blocking inserts,
 * deletes and reads, Completable inserts and deletes, an Observable of one list's entries, and a
 * Single for a lookup by master product id.
 */
package com.solletix.core.library.room.daos

import com.solletix.core.library.room.entities.userproductinfo.RoomUserProductInfo
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * Products the user keeps in a named list (favourites, recently viewed).
 */
interface RoomUserProductListDAO {
    fun insertAllSynchronized(vararg roomUserProductInfo: RoomUserProductInfo)

    fun insertAllCompletable(vararg roomUserProductInfo: RoomUserProductInfo): Completable

    fun deleteCompletable(roomUserProductInfo: RoomUserProductInfo): Completable

    fun delete(roomUserProductInfo: RoomUserProductInfo): Int

    fun getAllByListAsObservable(listName: String): Observable<List<RoomUserProductInfo>>

    fun getAllByList(listName: String): List<RoomUserProductInfo>

    /**
     * Takes both the list name and the master product id, so the same product can be looked up
     * separately in each list.
     */
    fun findFirstByMasterProductId(listName: String, masterProductId: String): RoomUserProductInfo?

    fun findFirstByMasterProductIdAsObservable(listName: String, masterProductId: String): Single<RoomUserProductInfo>

    /**
     * Unlike getAllByList, this reads the entries of every list at once.
     */
    fun getAll(): Single<List<RoomUserProductInfo>>
}
