package com.solletix.core.viewmodels

import com.solletix.core.SolletixApplication
import android.content.Context
import com.solletix.core.jsonmodels.Address
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.theming.ThemingEngine
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * Base of every row in the store lists (headers, stores, availabilities, the no-results
 * placeholder). The row's view relays taps here; the list owner listens on [taps].
 * The injected fields are filled by StoreListItemViewModel_MembersInjector.
 */
open class StoreListItemViewModel(val viewType: Int) {

    enum class TapAction {
        ITEM_SELECTED,
        SUBITEM_SELECTED
    }

    @Inject
    lateinit var themingEngine: ThemingEngine

    @Inject
    lateinit var imageService: ImageService

    @Inject
    lateinit var storeTheme: StoreTheme

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var context: Context

    @Inject
    lateinit var storeConfiguration: StoreConfiguration

    init {
        SolletixApplication.getComponent().inject(this)
    }

    private val tapSubject = PublishSubject.create<TapAction>()

    val taps: Observable<TapAction>
        get() = tapSubject

    fun handleTap(action: TapAction = TapAction.ITEM_SELECTED) {
        tapSubject.onNext(action)
    }

    companion object {
        const val VIEW_TYPE_STORE = 0
        const val VIEW_TYPE_HEADER = 1
        const val VIEW_TYPE_AVAILABILITY = 2
        const val VIEW_TYPE_NO_RESULTS = 3
    }
}

/**
 * A store's address on one line: street, house number and addition, then postal code and city.
 */
fun storeAddressLine(address: Address): String {
    val street = listOfNotNull(address.street, address.house_number, address.addition)
        .filter { it.isNotBlank() }.joinToString(" ")
    val city = listOfNotNull(address.postal_code, address.city)
        .filter { it.isNotBlank() }.joinToString(" ")
    return listOf(street, city).filter { it.isNotEmpty() }.joinToString(", ")
}
