package com.solletix.core.viewmodels.configuration

import android.content.Context
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.viewmodels.PricePairViewModel
import com.solletix.core.viewmodels.configuration.lastSelectedSize.LastSelectedSizeStorage
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * One option (e.g. size M) on a page of the configuration sheet: its name, whether it is chosen,
 * and whether it can be chosen. In the buy flow, or when the result must be a valid product,
 * unavailable options are shown disabled.
 */
class ConfigurableItemOptionViewModel(
    val item: ConfigurableItem,
    val option: ConfigurableItemOption,
    val isUserInBuyFlow: Boolean,
    val resultingConfigurationMustBeValid: Boolean
) {
    val name: String
        get() = option.name

    fun isSelected(): Observable<Boolean> = option.isSelected

    /** Whether a tap on the option is taken. */
    fun isEnabled(): Observable<Boolean> =
        option.state.map { !(isUserInBuyFlow || resultingConfigurationMustBeValid) || it.state == ConfigurableItemOption.State.AVAILABLE }

    class Factory @Inject constructor(
        private val context: Context,
        private val resources: Resources,
        private val imageService: ImageService,
        private val storeConfiguration: StoreConfiguration,
        private val pricePairViewModelFactory: PricePairViewModel.Factory,
        private val storefrontApiController: StorefrontApiController,
        private val lastSelectedSizeStorage: LastSelectedSizeStorage
    ) {
        fun create(item: ConfigurableItem, option: ConfigurableItemOption, isUserInBuyFlow: Boolean, resultingConfigurationMustBeValid: Boolean) =
            ConfigurableItemOptionViewModel(item, option, isUserInBuyFlow, resultingConfigurationMustBeValid)
    }
}
