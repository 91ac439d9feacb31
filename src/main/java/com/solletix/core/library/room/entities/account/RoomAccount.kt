/*
 * Holds an account's state as an immutable value that implements Account. Every update method
 * returns a changed copy and leaves the receiver untouched, so callers must keep the returned
 * instance. Incoming Token and Account_loyalty values are converted into RoomToken and
 * RoomLoyaltyInfo on the way in. getToken and getLoyalty turn them back into Token and LoyaltyInfo
 * on the way out. A companion factory builds an inactive stub from an AccountId.
 */
package com.solletix.core.library.room.entities.account

import com.solletix.core.jsonmodels.Account_loyalty
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.accounts.Token
import com.solletix.core.models.loyalty.LoyaltyInfo

data class RoomAccount(
    val primaryKey: String, //identifier
    private val handle: String?,
    private val cartId: String?,
    private val active: Boolean,
    private val guest: Boolean,
    private val storefrontIdentifier: String,
    val roomToken: RoomToken?,
    val loyaltyInfo: RoomLoyaltyInfo?,
    private val membershipBarcode: String?,
    private val membershipBarcodeType: String?,
    private val visitorId: String?,
    private val userWishListId: String?
) : Account {

    /**
     * A null token clears the stored one. Otherwise every Token field is copied as is, so a token
     * missing accessToken or type is still stored, but getToken later reads it back as null.
     */
    fun updateToken(token: Token?) = copy(
        roomToken = token?.let {
            RoomToken(
                accessToken = it.accessToken,
                refreshToken = it.refreshToken,
                type = it.type,
                expiresAt = it.expiresAt,
                lifeTimeMillis = it.lifeTimeMillis
            )
        }
    )

    fun resetToken() = updateToken(token = null)

    fun updateCartId(cartId: String?) = copy(cartId = cartId)

    fun updateIsActive(isActive: Boolean) = copy(active = isActive)

    fun updateMembershipBarCode(membershipBarcode: String?) =
        copy(membershipBarcode = membershipBarcode)

    fun updateMembershipBarCodeType(membershipBarcodeType: String?) =
        copy(membershipBarcodeType = membershipBarcodeType)

    fun updateUserWishListId(userWishListId: String?) = copy(userWishListId = userWishListId)

    fun updateVisitorId(visitorId: String?) = copy(visitorId = visitorId)

    /**
     * Null input clears the loyalty data. A missing membership_level still creates a
     * RoomMembershipLevel with both fields null, which getMembershipLevel later reports as no
     * level.
     */
    fun updateLoyaltyInfo(loyaltyInfo: Account_loyalty?) = copy(
        loyaltyInfo = loyaltyInfo?.let { loyaltyPointsInfo ->
            RoomLoyaltyInfo(
                loyaltyPointsBalance = loyaltyPointsInfo.points_balance,
                roomMembershipLevel = RoomMembershipLevel(
                    membershipLevelTitle = loyaltyPointsInfo.membership_level?.title,
                    membershipLevelId = loyaltyPointsInfo.membership_level?.id
                )
            )
        })

    override fun isActive(): Boolean {
        return active
    }

    override fun getCartId(): String? {
        return cartId
    }

    override fun isGuest(): Boolean {
        return guest
    }

    override fun getHandle(): String? {
        return handle
    }

    override fun getStorefrontIdentifier(): String? {
        return storefrontIdentifier
    }

    override fun getToken(): Token? {
        return roomToken?.getToken()
    }

    /**
     * The id is derived from storefrontIdentifier and handle, not from primaryKey.
     */
    override fun getId(): Account.AccountId {
        return Account.AccountId(storefrontIdentifier, handle)
    }

    /**
     * Rebuilds through the stored object's getters, so a level missing its id or title comes back
     * as null while the points balance is kept.
     */
    override fun getLoyalty(): LoyaltyInfo? {
        return loyaltyInfo?.run {
            LoyaltyInfo.Impl(
                getPointsBalance(),
                getMembershipLevel()
            )
        }
    }

    override fun getMembershipBarcode(): String? {
        return membershipBarcode
    }

    override fun getMembershipBarcodeType(): String? {
        return membershipBarcodeType
    }

    override fun getVisitorId(): String? {
        return visitorId
    }

    override fun getUserWishListId(): String? {
        return userWishListId
    }

    companion object {
        /**
         * Only primaryKey, handle, the guest flag and storefrontIdentifier come from accountId.
         * The stub starts inactive, and its cart, token, loyalty, barcode, visitor and wishlist
         * fields are all null.
         */
        fun createAccountStub(accountId: Account.AccountId): RoomAccount {
            return RoomAccount(
                primaryKey = accountId.primaryKeyFromAccountId(),
                handle = accountId.handle,
                cartId = null,
                active = false,
                guest = accountId.isGuest(),
                storefrontIdentifier = accountId.storefrontIdentifier,
                roomToken = null,
                loyaltyInfo = null,
                membershipBarcode = null,
                membershipBarcodeType = null,
                visitorId = null,
                userWishListId = null
            )
        }
    }

}
