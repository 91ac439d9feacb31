// Pending (wave 3 webstore): moves to src/test/java when StoreHubViewModel compiles (it waits for
// StoreHubQrCodeFragment, OrderHistoryDetailFragment and SolletixApplication); it passed in a scratch build with those.
package com.solletix.core.viewmodels.storehub

import com.bumptech.glide.Glide
import com.solletix.core.jsonmodels.Address
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.models.orders.Order
import com.solletix.core.models.orders.OrderDetails
import com.solletix.core.models.storelocator.Store
import com.solletix.core.models.storelocator.StoreTag
import com.solletix.core.repositories.IOrderRepository
import com.solletix.core.repositories.IStoreRepository
import com.solletix.core.repositories.IVoucherRepository
import com.solletix.core.repositories.TestApi
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.navigation.StoreListViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Runs under Robolectric to get an application for TestResources and Glide.
 */
@RunWith(RobolectricTestRunner::class)
class StoreHubViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * The one store every stub repository hands back, with the id s1 that the model asks for.
     */
    private val store = Store(Store.Id("s1"), "Amsterdam Centre", Address(), null, null, null, true, null, emptyList())

    @Test
    fun aGuestSeesTheStoreButNoVouchersOrOrders() {
        val api = TestApi("")
        val asked = mutableListOf<String>()
        val stores = object : IStoreRepository {
            override fun getStoreById(id: String) = Observable.just(Optional.of(store))
            override fun getStores(query: String?, nearbyStoreParams: StoreListViewModel.NearbyStoreParams?) = Observable.just(listOf(store))
            // Only id s1 resolves; any other id gives an empty Optional.
            override fun getStore(id: String?): Observable<Optional<Store>> =
                Observable.just(if (id == "s1") Optional.of(store) else Optional.empty())
            override fun getAvailableStoreTags(query: String?) = Observable.just(emptyList<StoreTag>())
        }
        val vouchers = object : IVoucherRepository {
            // doOnSubscribe logs the subscription itself, so an empty log proves the view model
            // never subscribed, not merely that it got empty lists.
            override fun getVouchers(): Observable<List<Voucher>> = Observable.just(emptyList<Voucher>()).doOnSubscribe { asked += "vouchers" }
        }
        val orders = object : IOrderRepository {
            override fun orderHistory(): Observable<List<Order>> = Observable.just(emptyList<Order>()).doOnSubscribe { asked += "orders" }
            override fun hasMoreOrders() = true
            // Paging reuses orderHistory, so asking for more orders would also be logged.
            override fun loadNextOrders(): Observable<List<Order>> = orderHistory()
            override fun getOrderDetails(id: String): Observable<OrderDetails> = Observable.empty()
            override fun clearOrderHistory() {}
        }
        val resources = TestResources(app)
        // The image service's error handler swallows errors while the other handler rethrows. Both
        // schedulers are trampoline, so items are built synchronously.
        val dependencies = StoreHubViewModel.Dependencies(api.accountManager, vouchers, orders, stores, api.configuration,
            ImageService(Glide.get(app), resources, api.configuration) { }, { throw it }, Schedulers.trampoline(), Schedulers.trampoline())

        // Detached takes the dependencies, the model and the constructor reference; attach
        // supplies bindings whose stream never emits and exposes the built view model.
        val vm = AnyAttachable.Detached(dependencies, StoreHubViewModel.Model("s1", false), ::StoreHubViewModel)
            .attach(StoreHubViewModel.Bindings(Observable.never())).viewModel

        // For this model the first item list holds only the store info, with no voucher or order
        // items.
        assertEquals(listOf<StoreHubViewModel.Item>(StoreHubViewModel.Item.StoreInfo(store)), vm.items.blockingFirst())
        assertTrue(asked.isEmpty())
    }
}
