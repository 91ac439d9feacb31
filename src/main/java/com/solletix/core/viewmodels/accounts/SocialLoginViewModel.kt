package com.solletix.core.viewmodels.accounts

import com.solletix.core.extensions.SsoMethodExtension
import com.solletix.core.extensions.SsoMethodExtensionPoint
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.models.accounts.SsoMethod
import com.solletix.core.ui.LoaderButton
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * The social login buttons of the accounts screens and the login addresses they lead to: a click
 * on a button (by its method id) asks for the method's login address, and the button shows
 * loading until the address is there.
 */
class SocialLoginViewModel(private val dependencies: Dependencies, buttonClicks: Observable<String>) {

    /** What asking the sign-in provider for a login address gave. */
    sealed class UrlResult

    /** The address to open for signing in. */
    class SuccessUrlResult(val url: String) : UrlResult()

    /** No address: the provider failed. */
    class FailureUrlResult(val error: Throwable) : UrlResult()

    /** A social login button: its sign-in method and whether its sign-in is loading, done or failed. */
    class LoginButtonState(val spec: SsoMethod, val resultInfo: LoaderButton.ResultInfo)

    class Dependencies @Inject constructor(
        val accountManager: AccountManager,
        val storefrontApiController: StorefrontApiController,
        @param:Named("mainThread") val mainThread: Scheduler,
        val crashReporter: CrashReporter,
        val extensionManager: ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>
    )

    /** The methods the store's extensions offer, in their order. */
    val methods: List<SsoMethod> = SsoMethodExtensionPoint()
        .also { dependencies.extensionManager.loadExtensions(it) }
        .ssoMethods

    /** The result of each method's last login address request, by method id. */
    private val results = BehaviorSubject.createDefault(emptyMap<String, LoaderButton.ResultInfo>())

    private val urls: Observable<UrlResult> = buttonClicks
        .filter { id -> results.value.orEmpty()[id] != LoaderButton.ResultInfo.LOADING }
        .concatMap { id ->
            val method = methods.firstOrNull { it.id == id } ?: return@concatMap Observable.empty<UrlResult>()
            setResult(id, LoaderButton.ResultInfo.LOADING)
            dependencies.accountManager.socialLoginUrl(method)
                .take(1)
                .map<UrlResult> { SuccessUrlResult(it) }
                .onErrorReturn { error ->
                    dependencies.crashReporter.reportNonFatal(error)
                    FailureUrlResult(error)
                }
                .doOnNext { result ->
                    setResult(id, if (result is SuccessUrlResult) LoaderButton.ResultInfo.UNKNOWN else LoaderButton.ResultInfo.FAILURE)
                }
        }
        .observeOn(dependencies.mainThread)
        .share()

    private fun setResult(id: String, resultInfo: LoaderButton.ResultInfo) {
        results.onNext(results.value.orEmpty() + (id to resultInfo))
    }

    /** One state per offered method, again whenever a button starts or ends loading. */
    fun loginButtonStates(): Observable<List<LoginButtonState>> =
        results.map { byId -> methods.map { LoginButtonState(it, byId[it.id] ?: LoaderButton.ResultInfo.UNKNOWN) } }
            .distinctUntilChanged()

    /** The addresses to open (or why there is none), one per button click. */
    fun loginUrlsToLoad(): Observable<UrlResult> = urls
}
