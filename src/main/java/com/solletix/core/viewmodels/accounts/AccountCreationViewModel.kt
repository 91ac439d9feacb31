/*
 * Runs account creation. The companion first loads the store's extensions into the injected
 * extension point and then builds an AccountCreationForm from it; that form goes, with the model
 * values, bindings and the social login scheduler, to the AccountFormViewModel base. The component
 * is rebuilt from the latest form state, submitting flag and social login button states. Taps on
 * the login button and the terms link are read from the bound host view and turned into navigation
 * requests. A submitted state becomes a CreateAccount for the account manager, and any failure is
 * reported and mapped to one message.
 */
package com.solletix.core.viewmodels.accounts

import android.content.Intent
import android.net.Uri
import com.solletix.core.R
import com.solletix.core.extensions.forms.AccountCreationFormExtension
import com.solletix.core.extensions.forms.AccountCreationFormExtensionPoint
import com.solletix.core.fragments.accounts.AccountLoginFragment
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.components.specs.ScrollComponent
import com.solletix.core.library.forms.Form
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.models.accounts.CreateAccount
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.ComponentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.base.ViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.IntentNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * The account creation screen: the store's own form (with the fields and validators its
 * extensions add) or the merchant's external creation, the social login buttons, a link to the
 * login screen and one to the terms and conditions. A created account is signed in and the screen
 * closes.
 */
class AccountCreationViewModel(
        override val dependencies: Dependencies,
        override val model: AccountFormModel,
        override val bindings: AccountFormBindings<ScrollComponent>
) : AccountFormViewModel<CreateAccount, AccountCreationViewModel.Dependencies, ScrollComponent>(creationForm(dependencies), model.values, bindings, dependencies.socialLoginDependencies.mainThread) {

    /**
     * This bundle has no scheduler of its own, so the base constructor takes the main-thread
     * scheduler from socialLoginDependencies.
     */
    class Dependencies @Inject constructor(
            val resources: Resources,
            val accountManager: AccountManager,
            val storeConfiguration: StoreConfiguration,
            val analyticsTracker: AnalyticsTracker,
            val extensionPoint: AccountCreationFormExtensionPoint,
            val extensionManager: ExtensionManager<AccountCreationFormExtensionPoint, AccountCreationFormExtension>,
            val socialLoginDependencies: SocialLoginViewModel.Dependencies,
            val crashReporter: CrashReporter
    )

    /**
     * Built during construction from the same host view the click streams below read; its
     * loginButtonStates is one input of component.
     */
    val socialLoginViewModel = SocialLoginViewModel(
            dependencies.socialLoginDependencies,
            SocialLoginComponent.clicks(bindings.componentHostView)
    )

    /** The reasons the store gives for the data it collects, shown above the form. */
    private val gdprDataCollectionReasons: List<String> =
            dependencies.resources.getStringArray(R.array.accounts_creation_gdpr_data_collection_reasons).toList()

    init {
        /**
         * The subscription is kept in the base's subscriptions. Each tap records analytics and
         * then pushes a new AccountLoginFragment onto navigation.
         */
        subscriptions.add(AccountCreationComponent.loginButtonClicks(bindings.componentHostView).subscribe {
            dependencies.analyticsTracker.eventAccountCreateAccountLoginButtonTapped()
            navigation.onNext(ContentNavigationRequest(AccountLoginFragment()))
        })
        subscriptions.add(AccountCreationComponent.termsAndConditionLinkClicks(bindings.componentHostView).subscribe {
            // The URL is read again on every tap. Uri.parse does not check the string, so any
            // resource value becomes an ACTION_VIEW intent.
            val url = dependencies.resources.getString(R.string.accounts_terms_and_conditions_url)
            navigation.onNext(IntentNavigationRequest(Intent(Intent.ACTION_VIEW, Uri.parse(url))))
        })
    }

    /**
     * combineLatest emits nothing until states, submitting and the social button states have each
     * emitted once. After that it rebuilds the component on any emission, using the latest of the
     * other two.
     */
    override fun component(): Observable<ScrollComponent> =
            Observable.combineLatest(states, submitting, socialLoginViewModel.loginButtonStates()) { state, isSubmitting, socialStates ->
                AccountCreationComponent.create(
                        dependencies.storeConfiguration,
                        dependencies.resources,
                        state,
                        gdprDataCollectionReasons,
                        socialStates,
                        isSubmitting,
                        dependencies.storeConfiguration.loyaltyConfiguration.isEnabled,
                        0
                ).component
            }

    /**
     * The cast relies on form being the AccountCreationForm that creationForm passed up.
     * createAccount casts the raw values, so a missing String field throws before the account
     * manager is called.
     */
    override fun onSubmit(state: Form<CreateAccount>.State): Completable {
        dependencies.analyticsTracker.eventAccountCreateAccountSubmitted()
        val account = (form as AccountCreationForm).createAccount(state)
        return dependencies.accountManager.createAccount(account)
                .closingOnFirst { dependencies.analyticsTracker.eventAccountCreateAccountSucceeded() }
    }

    /**
     * Every error maps to the same text, after being tracked and then reported as non-fatal.
     */
    override fun onSubmitFailed(error: Throwable): String {
        dependencies.analyticsTracker.eventAccountCreateAccountFailed()
        dependencies.crashReporter.reportNonFatal(error)
        return dependencies.resources.getString(R.string.accounts_creation_failed)
    }

    companion object {
        /** The extensions are installed first, so their validators and fields are in the form. */
        private fun creationForm(dependencies: Dependencies): AccountCreationForm {
            // Runs on every view model construction, against the injected point.
            dependencies.extensionManager.loadExtensions(dependencies.extensionPoint)
            // Field order is first name, last name, e-mail, password and opt-in, then the point's
            // raw fields. A raw field whose key equals one of those five replaces that field but
            // keeps its place in the LinkedHashMap.
            return AccountCreationForm(dependencies.extensionPoint)
        }
    }
}
