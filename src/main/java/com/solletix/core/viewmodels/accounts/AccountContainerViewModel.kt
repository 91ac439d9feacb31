package com.solletix.core.viewmodels.accounts

import com.solletix.core.fragments.accounts.AccountsMainFragment
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.ApplicationState
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

/**
 * The account tab's container: the tab opens on the accounts main screen. When another account
 * comes into effect (a login or a logout) while screens are stacked on it, the tab goes back to
 * the main screen.
 */
class AccountContainerViewModel(
    private val accountManager: AccountManager,
    private val mainThread: Scheduler
) : com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel() {

    override fun eventForExternalRequest(
        request: NavigationRequest,
        currentNavigationItems: List<NavigationController.NavigationItem>
    ): Observable<Optional<NavigationController.NavigationEvent>> = when (request) {
        is SelectTabNavigationRequest ->
            if (currentNavigationItems.isEmpty()) {
                Observable.just(Optional.of(NavigationController.NavigationEvent.push(AccountsMainFragment.newInstance())))
            } else {
                Observable.just(Optional.empty())
            }
        else -> super.eventForExternalRequest(request, currentNavigationItems)
    }

    /**
     * Pops to the main screen, once per screen above it, whenever the account in effect changes
     * to another account (not on its first emission).
     */
    fun popsOnAccountChange(currentNavigationItems: () -> List<NavigationController.NavigationItem>): Observable<NavigationController.NavigationEvent> =
        accountManager.effectiveAccount()
            .map { it.id.primaryKeyFromAccountId() }
            .distinctUntilChanged()
            .skip(1)
            .observeOn(mainThread)
            .concatMap { Observable.fromIterable(currentNavigationItems().drop(1).map { NavigationController.NavigationEvent.pop() }) }

    class Factory(
        private val accountManager: AccountManager,
        private val storeConfiguration: StoreConfiguration,
        private val applicationState: ApplicationState,
        private val analyticsTracker: AnalyticsTracker,
        private val mainThread: Scheduler,
        private val crashReporter: CrashReporter
    ) {
        fun create(): AccountContainerViewModel = AccountContainerViewModel(accountManager, mainThread)
    }
}
