/*
 * Checks that a cached product snapshot can answer as a product through its Adapter. Also checks
 * that a product line absent on the server gets a placeholder server state.
 */
package com.solletix.core.library.room.entities.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.solletix.core.models.cart.CartItemState;
import com.solletix.core.models.catalog.products.Product;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class ProductCacheTest {

    @Test
    public void productSnapshotAnswersAsAProduct() {
        ProductInfoCache cache = new ProductInfoCache("p1", "Shirt", "SKU", true, false, "img.jpg", "new",
                Arrays.asList(new ProductAttributeEntry("color", "Red"), new ProductAttributeEntry("color", "Blue")),
                Collections.singletonList(new ProductPromotion("pr", "Sale")), Collections.emptyList(), 10.0, 20.0, "shirts");
        ProductInfoCache.Adapter adapter = new ProductInfoCache.Adapter(cache);

        // Two entries share the key color; the first one, Red, is returned, and a key that is
        // absent gives null.
        assertEquals("Red", adapter.getCustomAttributeString("color"));
        assertNull(adapter.getCustomAttributeString("size"));
        // The single image file becomes a one-item media list, and 10.0, the first of the two
        // prices, is the effective price.
        assertEquals(Collections.singletonList(new Product.Media.Image("img.jpg")), adapter.getMediaList());
        assertEquals(10.0, adapter.getPriceInfo().getEffectivePrice(), 0.0);
        assertEquals("Sale", adapter.getPromotions().get(0).getName());
    }

    @Test
    public void aProductLineMissingOnTheServerGetsAPlaceholder() {
        CartItemState.Identifier id = CartItemState.Identifier.create("t1", "p1");
        ProductCartItemLocalState local = new ProductCartItemLocalState(3, id, "a", "cart", null, null, null, null, 2,
                Collections.emptyList(), null, null, 0);

        // The placeholder takes the local line's identifier, quantity 0 in place of the local 2,
        // the cart server key passed in (9) and error code -404.
        ProductCartItemServerState placeholder = ProductCartItemServerState.Companion.missingServerState(local, 9);

        assertEquals(-404, placeholder.getErrorCode());
        assertEquals(0, placeholder.getQuantity());
        assertEquals(9, placeholder.getCartServerStatePrimaryKey());
        assertEquals(id, placeholder.getIdentifier());
    }
}
