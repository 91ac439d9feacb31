package com.solletix.core.viewmodels.detail

import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.configuration.ConfigurableItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * A button of the buy section for one configurable item (e.g. "Size: M"); a tap opens the
 * configuration sheet at that item.
 */
class ProductConfigurationButtonViewModel(
    val item: ConfigurableItem,
    val isCompact: Boolean
) {
    private val clicks = PublishSubject.create<Unit>()

    val title: String
        get() = item.title

    /** The chosen value's name, empty while none is chosen. */
    val value: Observable<Optional<String>>
        get() = item.valueString

    fun onClick() {
        clicks.onNext(Unit)
    }

    fun clickEvents(): Observable<Unit> = clicks

    class Factory @Inject constructor() {
        fun create(item: ConfigurableItem, isCompact: Boolean) = ProductConfigurationButtonViewModel(item, isCompact)
    }
}
