/*
 * Checks what search area each kind of store availability request carries. All stores get an
 * address and a wide maximum distance, nearby stores get a location and a short distance, and a
 * search gets only its search text.
 */
package com.solletix.core.repositories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StoreStockRepositoryTest {

    @Test
    public void eachRequestKindCarriesItsSearchArea() {
        Location here = new Location("test");
        StoreStockRepository.StoreAvailabilityRequestParams all = new StoreStockRepository.StoreAvailabilityRequestParams.All("p1", "NL");
        StoreStockRepository.StoreAvailabilityRequestParams nearby = new StoreStockRepository.StoreAvailabilityRequestParams.Nearby("p1", here);
        StoreStockRepository.StoreAvailabilityRequestParams search = new StoreStockRepository.StoreAvailabilityRequestParams.Search("p1", "Utrecht");

        // The all-stores request uses the country as its address.
        assertEquals("NL", all.getAddress());
        // Worked: 3000 for all stores, against 100 for nearby stores.
        assertEquals(Integer.valueOf(3000), all.getMaxDistance());
        // The nearby request holds the same Location instance it was given.
        assertSame(here, nearby.getLocation());
        assertEquals(Integer.valueOf(100), nearby.getMaxDistance());
        assertNull(nearby.getAddress());
        assertEquals("Utrecht", search.getAddress());
        // A search has no maximum distance.
        assertNull(search.getMaxDistance());
        assertEquals("p1", search.getProductId());
    }
}
