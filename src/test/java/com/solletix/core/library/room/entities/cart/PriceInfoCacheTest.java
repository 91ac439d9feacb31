package com.solletix.core.library.room.entities.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.solletix.core.models.catalog.products.PriceInfo;

import org.junit.Test;

public class PriceInfoCacheTest {

    @Test
    public void priceSnapshotKeepsBothPrices() {
        PriceInfo live = new PriceInfoCache.Companion.Adapter(new PriceInfoCache(0.0, 5.0));

        PriceInfoCache cache = PriceInfoCache.Companion.create(live);

        assertEquals(new PriceInfoCache(0.0, 5.0), cache);
        assertFalse(new PriceInfoCache.Companion.Adapter(cache).isFreeOfCharge());
    }
}
