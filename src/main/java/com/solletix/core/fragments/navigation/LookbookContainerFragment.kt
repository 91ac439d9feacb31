/*
 * Backs the lookbook container with a view model built from an injected LookbookRepository.
 */
package com.solletix.core.fragments.navigation

import android.os.Bundle

import com.solletix.core.SolletixApplication
import com.solletix.core.repositories.LookbookRepository
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import com.solletix.core.viewmodels.navigation.LookbookContainerViewModel

import javax.inject.Inject

class LookbookContainerFragment: ContentItemContainerFragment() {

    init {
        // Injection has to finish before the lazy vm first runs, because building it reads
        // lookbookRepository.
        SolletixApplication.getComponent().inject(this)
    }

    @Inject
    internal lateinit var lookbookRepository: LookbookRepository

    val vm by lazy {
        LookbookContainerViewModel(
            lookbookRepository = lookbookRepository
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling this after super.onCreate builds the lazy vm here and gives it the fragment and
        // saved state.
        vm.onCreate(this, savedInstanceState)
    }

    override fun getOrCreateVM(): ContentItemContainerViewModel {
        return vm
    }
}
