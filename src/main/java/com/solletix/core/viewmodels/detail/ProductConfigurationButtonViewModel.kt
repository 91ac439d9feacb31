package com.solletix.core.viewmodels.detail

import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import com.solletix.core.viewmodels.configuration.ConfigurableItem
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * A button of the buy section for one configurable item (e.g. "Size: M"); a tap opens the
 * configuration sheet at that item.
 */
class ProductConfigurationButtonViewModel(
    private val resources: Resources,
    val item: ConfigurableItem,
    val isCompact: Boolean
) {
    private val clicks = PublishSubject.create<Unit>()

    val title: String
        get() = item.title

    /** The chosen value's name, or "Choose <item>" while none is chosen. */
    val valueText: Observable<String>
        get() = item.valueString.map { value ->
            if (value.isPresent && value.get().isNotEmpty()) value.get()
            else resources.getString(R.string.configuration_button_choose_format, item.title)
        }

    fun onClick() {
        clicks.onNext(Unit)
    }

    fun clickEvents(): Observable<Unit> = clicks

    class Factory @Inject constructor(private val resources: Resources) {
        fun create(item: ConfigurableItem, isCompact: Boolean) = ProductConfigurationButtonViewModel(resources, item, isCompact)
    }
}
