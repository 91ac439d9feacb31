package com.solletix.core.library.cart

/**
 * Keeps a cart in step with the server. Only the cart types are here so far; the coordinator's
 * members come with the cart.
 */
abstract class CartCoordinator {

    /**
     * Which cart a coordinator works on, known by its identifier: the shopper's own cart, the
     * local cart of the dummy checkout, or a cart the server made for one checkout (by its id).
     */
    sealed class Type(val identifier: String) {
        object DEFAULT_CART : Type("default")
        object DUMMY_CART_IDENTIFIER : Type("dummy")
        class Remote(cartId: String) : Type(cartId)

        override fun equals(other: Any?): Boolean =
            other is Type && other.javaClass == javaClass && other.identifier == identifier

        override fun hashCode(): Int = identifier.hashCode()

        companion object {
            /**
             * The type with this identifier; any other identifier is a server cart id. No
             * identifier gives null.
             */
            @JvmStatic
            fun parse(identifier: String?): Type? = when (identifier) {
                null -> null
                DEFAULT_CART.identifier -> DEFAULT_CART
                DUMMY_CART_IDENTIFIER.identifier -> DUMMY_CART_IDENTIFIER
                else -> Remote(identifier)
            }
        }
    }
}
