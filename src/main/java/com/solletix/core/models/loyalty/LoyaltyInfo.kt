/*
 * Exposes a customer's loyalty points balance and membership level, either of which may be null.
 * Impl returns exactly the values it was built with.
 */
package com.solletix.core.models.loyalty

interface LoyaltyInfo {

    fun getPointsBalance(): Int?

    fun getMembershipLevel(): MembershipLevel?

    data class MembershipLevel(val id: String, val title: String)

    class Impl(private val pointsBalance: Int?, private val membershipLevel: MembershipLevel?) : LoyaltyInfo {
        override fun getPointsBalance(): Int? = pointsBalance

        override fun getMembershipLevel(): MembershipLevel? = membershipLevel
    }
}
