/*
 * Checks that nearby stores are asked for around the last known location, and only once fine
 * location permission is granted. A fake store repository records the nearby parameters it
 * receives, and a shadow LocationManager supplies a GPS location.
 */
package com.solletix.core.repositories

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import com.solletix.core.models.storelocator.Store
import com.solletix.core.models.storelocator.StoreTag
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.navigation.StoreListViewModel
import io.reactivex.rxjava3.core.Observable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LocationRepositoryTest {

    @Test
    fun nearbyStoresAreAskedAroundTheLastFixOnlyWithPermission() {
        val app = RuntimeEnvironment.getApplication()
        val asked = mutableListOf<StoreListViewModel.NearbyStoreParams?>()
        // Fake store repository: getStores records the nearby parameters it is called with and
        // answers an empty list. The other lookups give nothing.
        val stores = object : IStoreRepository {
            override fun getStoreById(id: String): Observable<Optional<Store>> = Observable.empty()
            override fun getStores(query: String?, nearbyStoreParams: StoreListViewModel.NearbyStoreParams?): Observable<List<Store>> {
                asked += nearbyStoreParams
                return Observable.just(emptyList())
            }
            override fun getStore(id: String?): Observable<Optional<Store>> = Observable.empty()
            override fun getAvailableStoreTags(query: String?): Observable<List<StoreTag>> = Observable.just(emptyList())
        }
        val repository = LocationRepository(app, stores)
        val manager = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Sets a last known GPS location at latitude 52.3 and longitude 4.9 through the
        // Robolectric shadow.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 52.3; longitude = 4.9; time = 1 })

        // Without the permission the fix is not read and the store repository is not asked
        assertFalse(repository.lastKnownLocation().isPresent)
        // Without permission, nearbyStores still emits a value, an empty list, instead of failing.
        assertEquals(emptyList<Store>(), repository.nearbyStores(10, 5).blockingFirst())
        assertEquals(0, asked.size)

        // Grants fine location through the shadow application, so the next call can read the
        // location.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        repository.nearbyStores(10, 5).blockingFirst()
        // Worked: longitude 4.9 comes first and latitude 52.3 second, both as strings, with 10 and
        // 5 passed through unchanged.
        assertEquals(StoreListViewModel.NearbyStoreParams("4.9", "52.3", 10, 5), asked.single())
    }
}
