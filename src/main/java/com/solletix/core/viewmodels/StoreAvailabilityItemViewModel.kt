package com.solletix.core.viewmodels

import androidx.annotation.StringRes
import com.solletix.core.R
import com.solletix.core.models.storelocator.AvailabilityDescription
import com.solletix.core.models.storelocator.StoreAvailability
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * One store in a product's store-stock list.
 *
 * [distance] is the already formatted distance to the user, when known; [isOpen] and [opensAt]
 * come from the store's opening hours, when known. Pick-up and buy-now are offered only while the
 * product is available in the store.
 */
open class StoreAvailabilityItemViewModel(
    val storeAvailability: StoreAvailability,
    distance: String? = null,
    private val isOpen: Boolean? = null,
    private val opensAt: String? = null,
    private val useNumericAvailability: Boolean = false,
    private val pickupOffered: Boolean = false,
    private val buyNowOffered: Boolean = false
) : StoreListItemViewModel(VIEW_TYPE_AVAILABILITY) {

    private val distanceText: Optional<String> = Optional.ofNullable(distance)

    val storeName: Observable<String> = Observable.just(storeAvailability.store.name)

    val storeAddress: Observable<String> = Observable.just(storeAddressLine(storeAvailability.store.address))

    val distance: Observable<Optional<String>> = Observable.just(distanceText)

    private val isAvailable: Boolean
        get() = availability() !is AvailabilityDescription.UNAVAILABLE

    /** The distance line is shown only when the distance is known. */
    fun storeDetailsVisibility(): Boolean = distanceText.isPresent

    fun isOpen(): Optional<Boolean> = Optional.ofNullable(isOpen)

    fun opensAt(): Optional<String> = Optional.ofNullable(opensAt)

    fun availabilityDescription(): Observable<String> = Observable.fromCallable { availability().string }

    @StringRes
    fun storeAvailabilityDescriptionThemingIdentifier(): Int = when (availability()) {
        is AvailabilityDescription.AVAILABLE -> R.string.theme_identifier_store_availability_item_available_label
        is AvailabilityDescription.LOW -> R.string.theme_identifier_store_availability_item_low_on_stock_label
        is AvailabilityDescription.UNAVAILABLE -> R.string.theme_identifier_store_availability_item_unavailable_label
    }

    fun openTextVisible(): Observable<Boolean> = Observable.just(isOpen != null)

    /** The dot separates the distance from the open/closed label, so both must be shown. */
    fun dotVisible(): Observable<Boolean> = Observable.just(distanceText.isPresent && isOpen != null)

    /** "Opens at" is shown for a closed store whose opening time is known. */
    fun opensAtTextVisible(): Observable<Boolean> = Observable.just(isOpen == false && opensAt != null)

    fun storePickupMessageVisibility(): Observable<Boolean> = Observable.fromCallable { pickupOffered && isAvailable }

    fun buyNowWidgetVisibility(): Observable<Boolean> = Observable.fromCallable { buyNowOffered && isAvailable }

    private fun availability(): AvailabilityDescription =
        storeAvailability.availability.availabilityDescription(useNumericAvailability, resources)
}
