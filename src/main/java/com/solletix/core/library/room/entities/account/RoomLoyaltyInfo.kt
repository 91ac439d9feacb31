/*
 * Stores a loyalty points balance and an optional membership level, exposing both through
 * LoyaltyInfo.
 */
package com.solletix.core.library.room.entities.account

import com.solletix.core.models.loyalty.LoyaltyInfo

data class RoomLoyaltyInfo(
    val loyaltyPointsBalance: Int?,
    val roomMembershipLevel: RoomMembershipLevel?,
) : LoyaltyInfo {
    override fun getPointsBalance(): Int? {
        return loyaltyPointsBalance
    }

    /**
     * A level is returned only when both id and title are non-null, so the takeUnless check keeps
     * the assertions below from throwing. For example, id "a" with title null gives null.
     */
    override fun getMembershipLevel(): LoyaltyInfo.MembershipLevel? {
        return roomMembershipLevel?.takeUnless { membershipLevel ->
            (null in listOf(
                membershipLevel.membershipLevelId,
                membershipLevel.membershipLevelTitle
            ))
        }?.let { membershipLevel ->
            LoyaltyInfo.MembershipLevel(
                membershipLevel.membershipLevelId!!,
                membershipLevel.membershipLevelTitle!!
            )
        }
    }
}
