package com.solletix.core.viewmodels

import com.solletix.core.models.storelocator.Store
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * One store in the store locator's lists. [distance] is the already formatted distance to the
 * user, when known.
 */
class StoreItemViewModel(val store: Store, distance: String? = null) : StoreListItemViewModel(VIEW_TYPE_STORE) {

    val storeName: Observable<String> = Observable.just(store.name)

    val storeAddress: Observable<String> = Observable.just(storeAddressLine(store.address))

    val distance: Observable<Optional<String>> = Observable.just(Optional.ofNullable(distance))
}
