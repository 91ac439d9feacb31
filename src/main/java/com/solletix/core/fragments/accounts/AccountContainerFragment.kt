package com.solletix.core.fragments.accounts

import android.os.Bundle
import android.view.View
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.navigation.ContentItemContainerFragment
import com.solletix.core.viewmodels.accounts.AccountContainerViewModel
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * The root fragment of the account tab: its stack starts with the accounts main screen and goes
 * back to it when another account comes into effect.
 */
class AccountContainerFragment : ContentItemContainerFragment() {

    init {
        // Injection must finish before the lazy vm initializer reads the factory.
        SolletixApplication.getComponent().inject(this)
    }

    @Inject
    internal lateinit var vmFactory: AccountContainerViewModel.Factory

    val vm: AccountContainerViewModel by lazy { vmFactory.create() }

    private val subs = CompositeDisposable()

    override fun getOrCreateVM(): ContentItemContainerViewModel = vm

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        vm.onCreate(this, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm.popsOnAccountChange { navigationController?.getNavigationItems()?.blockingFirst().orEmpty() }
            .subscribe({ navigationController?.apply(it, true) }, { crashReporter.reportNonFatal(it) })
            .addTo(subs)
    }

    override fun onDestroyView() {
        subs.clear()
        super.onDestroyView()
    }
}
