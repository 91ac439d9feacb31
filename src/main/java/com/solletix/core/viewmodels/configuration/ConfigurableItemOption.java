/*
 * Describes one value of a configurable item as a set of streams. It also holds the ranking of
 * availability states and ItemOptionState, a value that pairs such a state with the back-in-stock
 * flag. ItemOptionState defines equality on both fields, so two instances with the same state and
 * flag count as equal.
 */
package com.solletix.core.viewmodels.configuration;

import com.solletix.core.models.catalog.products.PriceInfo;
import com.solletix.core.models.catalog.products.ProductInfo;
import com.solletix.core.models.catalog.products.availability.Availability;
import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Observable;

/**
 * One value of a configurable item, e.g. size M.
 */
public interface ConfigurableItemOption {

    /**
     * Ordered from worst to best.
     */
    enum State {
        /**
         * Declaration order is the ranking: compareTo follows the order in which the constants are
         * declared, so moving a constant changes what max returns.
         */
        COMPLETELY_UNAVAILABLE,
        CONFIGURATION_UNAVAILABLE,
        AVAILABLE;

        /**
         * Returns the better of the two states, and this one on a tie. For example,
         * COMPLETELY_UNAVAILABLE.max(AVAILABLE) gives AVAILABLE, and AVAILABLE.max(AVAILABLE)
         * gives this.
         */
        public State max(State other) {
            return compareTo(other) >= 0 ? this : other;
        }
    }

    final class ItemOptionState {
        private final State state;
        private final boolean backInStockEnabledForProduct;

        public ItemOptionState(State state, boolean backInStockEnabledForProduct) {
            this.state = state;
            this.backInStockEnabledForProduct = backInStockEnabledForProduct;
        }

        public State getState() {
            return state;
        }

        public boolean isBackInStockEnabledForProduct() {
            return backInStockEnabledForProduct;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ItemOptionState)) return false;
            ItemOptionState that = (ItemOptionState) o;
            return backInStockEnabledForProduct == that.backInStockEnabledForProduct && state == that.state;
        }

        @Override
        public int hashCode() {
            // Agrees with equals because it mixes the same two fields. AVAILABLE with the flag set
            // hashes to 31 times AVAILABLE's hash, plus 1.
            return 31 * state.hashCode() + (backInStockEnabledForProduct ? 1 : 0);
        }

        @Override
        public String toString() {
            // The back-in-stock flag is printed with the label "notifiable".
            return "ItemOptionState(" + state + ", notifiable: " + backInStockEnabledForProduct + ")";
        }
    }

    String getName();

    String getId();

    Observable<Optional<String>> getImagePath();

    /**
     * Emits the option's state paired with its back-in-stock flag, in the same form that
     * ConfigurableItem.getState uses.
     */
    Observable<ItemOptionState> getState();

    Observable<Optional<? extends PriceInfo>> getPriceInfo();

    Observable<ProductInfo> getMasterProductInfo();

    Observable<ProductInfo> getProductInfo();

    Observable<Availability> getAvailability();

    Observable<Boolean> isExistingProduct();

    Observable<Boolean> isBackInStockEnabledForProduct();

    Observable<Boolean> isSelected();
}
