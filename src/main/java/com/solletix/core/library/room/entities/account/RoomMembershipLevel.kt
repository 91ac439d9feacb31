/*
 * Holds a membership level title and id; either may be null.
 */
package com.solletix.core.library.room.entities.account

data class RoomMembershipLevel(
    val membershipLevelTitle: String?,
    val membershipLevelId: String?
)
