/*
 * Records a product in a named user list with a timestamp; the companion constants name two such
 * lists.
 */
package com.solletix.core.library.room.entities.userproductinfo

class RoomUserProductInfo(
    var id: Long = 0,

    val masterProductId: String,

    val listName: String,

    val timeStamp: Long) {

    companion object {
        const val FAVORITE = "favorite"
        const val RECENTLY_VIEWED = "recently_viewed"
    }
}
