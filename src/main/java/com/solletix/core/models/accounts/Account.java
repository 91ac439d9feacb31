/*
 * Describes what the app reads of an account. AccountId is the value that identifies one: its
 * storefront plus an optional handle, where a missing handle marks a guest.
 */
package com.solletix.core.models.accounts;

import androidx.annotation.Nullable;

import com.solletix.core.models.loyalty.LoyaltyInfo;

import java.util.Objects;

public interface Account {

    boolean isActive();

    @Nullable
    String getCartId();

    boolean isGuest();

    @Nullable
    String getHandle();

    @Nullable
    String getStorefrontIdentifier();

    @Nullable
    Token getToken();

    AccountId getId();

    @Nullable
    LoyaltyInfo getLoyalty();

    @Nullable
    String getMembershipBarcode();

    @Nullable
    String getMembershipBarcodeType();

    @Nullable
    String getVisitorId();

    /**
     * The wish-list controller uses this id only for accounts that are not guests. A null here
     * makes it use the same list id it gives a guest.
     */
    @Nullable
    String getUserWishListId();

    /**
     * An account is known by its storefront and its handle; a guest has no handle.
     */
    final class AccountId {
        private final String storefrontIdentifier;
        @Nullable
        private final String handle;

        public AccountId(String storefrontIdentifier, @Nullable String handle) {
            this.storefrontIdentifier = storefrontIdentifier;
            this.handle = handle;
        }

        public String getStorefrontIdentifier() {
            return storefrontIdentifier;
        }

        @Nullable
        public String getHandle() {
            return handle;
        }

        /**
         * Depends only on the handle, apart from the account's own isGuest flag.
         */
        public boolean isGuest() {
            return handle == null;
        }

        /**
         * The key an account is stored under: one key per storefront and handle.
         */
        public String primaryKeyFromAccountId() {
            // Example: storefront s1 with handle h7 gives s1/h7, and a guest of s1 gives s1.
            return handle == null ? storefrontIdentifier : storefrontIdentifier + "/" + handle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof AccountId)) return false;
            AccountId that = (AccountId) o;
            // Handles are compared null-safely, so two guests of one storefront are equal.
            return storefrontIdentifier.equals(that.storefrontIdentifier) && Objects.equals(handle, that.handle);
        }

        @Override
        public int hashCode() {
            // Hashes the same two fields that equals compares, so equal ids hash alike.
            return Objects.hash(storefrontIdentifier, handle);
        }
    }
}
