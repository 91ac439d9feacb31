package com.solletix.core.viewmodels.onboarding

import android.graphics.drawable.Drawable
import com.solletix.core.R
import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.onboarding.OnboardingController
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.reactive.helpers.O
import com.solletix.core.library.resources.Resources
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.CreateAccountAfterOnboardingNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * The onboarding page that offers a guest to set up an account. Set up opens the account creation
 * screen over the page, skip leaves the page; either answer keeps the page from coming again.
 */
class OnboardingAccountViewModel(private val dependencies: Dependencies) :
    OnboardingAnswersViewModel(dependencies.preferences, listOf(OnboardingController.KEY_ACCOUNT_SHOWN)) {

    class Dependencies @Inject constructor(
        val resources: Resources,
        val preferences: Preferences,
        val analyticsTracker: AnalyticsTracker
    )

    private var slideOverFragments: Observable<Optional<FragmentInterface>> = Observable.empty()

    val icon: Drawable?
        get() = dependencies.resources.getDrawable(R.string.asset_onboarding_account_icon)

    val title: String
        get() = dependencies.resources.getString(R.string.onboarding_account_title)

    val message: String
        get() = dependencies.resources.getString(R.string.onboarding_account_message)

    val setUpButtonTitle: String
        get() = dependencies.resources.getString(R.string.onboarding_account_set_up_button_title)

    val skipButtonTitle: String
        get() = dependencies.resources.getString(R.string.onboarding_account_skip_button_title)

    /**
     * Takes the page's button clicks and the fragment shown over the page. The clicks are tracked
     * once each, however many subscribers there are.
     */
    fun bind(
        setUpClicks: Observable<Unit>,
        skipClicks: Observable<Unit>,
        slideOverFragments: Observable<Optional<FragmentInterface>>
    ): Disposable {
        this.slideOverFragments = slideOverFragments
        return bindAnswers(setUpClicks, dependencies.analyticsTracker::eventOnboardingPageAccountSetUpButtonTapped,
            skipClicks, dependencies.analyticsTracker::eventOnboardingPageAccountSkipButtonTapped) {
            this.slideOverFragments = Observable.empty()
        }
    }

    override fun onAppear() {
        dependencies.analyticsTracker.viewOnboardingPageAccount()
    }

    /** The account creation screen, once for each set-up click. */
    fun slideOverFragments(): Observable<FragmentInterface> =
        yesClicks.map { CreateAccountAfterOnboardingNavigationRequest.getFragment() }

    /** Skip leaves the page, and so does a back request of the account creation screen. */
    override fun navigationRequests(): Observable<NavigationRequest> {
        val childBackRequests = O.switchMapPresent(
            O.switchMapPresent(slideOverFragments) { it.fragmentViewModel }
        ) { viewModel: FragmentViewModel -> viewModel.navigationRequests() }
            .filter { it is BackRequest }
        return Observable.merge(noClicks.map { BackRequest.INSTANCE }, childBackRequests)
    }
}
