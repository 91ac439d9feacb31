package com.solletix.core.viewmodels.accounts

import com.solletix.core.R
import com.solletix.core.fragments.SettingsFragment
import com.solletix.core.fragments.accounts.AccountCreationFragment
import com.solletix.core.fragments.accounts.AccountEditFragment
import com.solletix.core.fragments.accounts.AccountLoginFragment
import com.solletix.core.fragments.contentpages.ContentPagesTocFragment
import com.solletix.core.fragments.orders.OrderHistoryOverviewFragment
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.CountriesApiController
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.util.BrandedMediaManager
import com.solletix.core.library.util.TopLevelNavigationManager
import com.solletix.core.models.accounts.Account
import com.solletix.core.models.loyalty.LoyaltyInfo
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.AvatarViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Provider

/**
 * The account tab's main screen: the header with the avatar, name and loyalty membership of the
 * account in effect, a banner inviting to the loyalty programme while there is no membership,
 * and the rows that lead on (log in and create an account for a guest; edit, orders and log out
 * for a signed-in customer; the settings and the content pages for everyone).
 */
class AccountsMainViewModel @Inject constructor(
    val resources: Resources,
    private val accountManager: AccountManager,
    @Named("computation") computationScheduler: Scheduler,
    @Named("mainThread") private val mainThread: Scheduler,
    private val crashReporter: CrashReporter,
    contentPagesListViewModelProvider: Provider<ContentPagesListViewModel>,
    private val storeConfiguration: StoreConfiguration,
    val storeTheme: StoreTheme,
    countriesApiController: CountriesApiController,
    private val analyticsTracker: AnalyticsTracker,
    avatarViewModelFactory: AvatarViewModel.Factory,
    topLevelNavigationManager: TopLevelNavigationManager,
    brandedMediaManager: BrandedMediaManager
) : FragmentViewModel {

    /** The rows of the screen, in the order shown. */
    enum class Row(val title: Int) {
        LOGIN(R.string.accounts_main_row_login),
        CREATE_ACCOUNT(R.string.accounts_main_row_create_account),
        EDIT_ACCOUNT(R.string.accounts_main_row_edit_account),
        ORDER_HISTORY(R.string.accounts_main_row_order_history),
        SETTINGS(R.string.accounts_main_row_settings),
        CONTENT_PAGES(R.string.content_pages_toc_title),
        LOGOUT(R.string.accounts_main_row_logout)
    }

    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    val account: Observable<Account> = accountManager.effectiveAccount().replay(1).refCount()

    val isSignedIn: Observable<Boolean>
        get() = account.map { !it.isGuest }.distinctUntilChanged()

    /** The handle of the signed-in account; empty for a guest. */
    val accountName: Observable<Optional<String>> = account.map { account ->
        if (account.isGuest) Optional.empty() else Optional.ofNullable(account.handle?.takeIf { it.isNotBlank() })
    }

    val avatarViewModel: AvatarViewModel = avatarViewModelFactory.create(accountName)

    /** The loyalty membership of the signed-in account; empty for a guest or a non-member. */
    val loyaltyInfo: Observable<Optional<LoyaltyInfo>>
        get() = account.map { if (it.isGuest) Optional.empty() else Optional.ofNullable(it.loyalty) }

    /** The loyalty banner is shown, where the store has a programme, while the account in effect has no membership. */
    val showsLoyaltyPromoBanner: Observable<Boolean>
        get() = loyaltyInfo.map { storeConfiguration.loyaltyConfiguration.isEnabled && !it.isPresent }.distinctUntilChanged()

    val rows: Observable<List<Row>>
        get() = isSignedIn.map { signedIn -> rowsFor(signedIn) }

    /** The rows for a guest or a signed-in customer; orders only where the build has them. */
    fun rowsFor(signedIn: Boolean): List<Row> = Row.values().filter {
        when (it) {
            Row.LOGIN, Row.CREATE_ACCOUNT -> !signedIn
            Row.EDIT_ACCOUNT, Row.LOGOUT -> signedIn
            Row.ORDER_HISTORY -> signedIn && storeConfiguration.buildSupportsFeatureNativeOrderHistory()
            Row.SETTINGS, Row.CONTENT_PAGES -> true
        }
    }

    /** Opens what the row leads to; the logout row signs the account in effect out. */
    fun onRowTapped(row: Row) {
        when (row) {
            Row.LOGIN -> navigationRequests.onNext(ContentNavigationRequest(AccountLoginFragment()))
            Row.CREATE_ACCOUNT -> navigationRequests.onNext(ContentNavigationRequest(AccountCreationFragment()))
            Row.EDIT_ACCOUNT -> navigationRequests.onNext(ContentNavigationRequest(AccountEditFragment()))
            Row.ORDER_HISTORY -> navigationRequests.onNext(ContentNavigationRequest(OrderHistoryOverviewFragment.newInstance()))
            Row.SETTINGS -> navigationRequests.onNext(ContentNavigationRequest(SettingsFragment.newInstance()))
            Row.CONTENT_PAGES -> navigationRequests.onNext(ContentNavigationRequest(ContentPagesTocFragment.newInstance(null)))
            Row.LOGOUT -> {
                analyticsTracker.eventAccountLogoutButtonTapped()
                account.take(1).subscribe({ accountManager.logout(it.id) }, { crashReporter.reportNonFatal(it) })
            }
        }
    }

    /** A tap on the loyalty banner invites a guest to create an account. */
    fun onLoyaltyBannerTapped() {
        account.take(1).filter { it.isGuest }
            .subscribe({ navigationRequests.onNext(ContentNavigationRequest(AccountCreationFragment())) }, { crashReporter.reportNonFatal(it) })
    }

    /** Passes on a request of the screen's views (e.g. the header's profile picture chooser). */
    fun request(request: NavigationRequest) = navigationRequests.onNext(request)

    override fun onResume() {
        analyticsTracker.viewAccountMain()
    }

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests.observeOn(mainThread)
}
