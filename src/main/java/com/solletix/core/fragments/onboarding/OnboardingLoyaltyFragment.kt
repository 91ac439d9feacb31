/*
 * The loyalty onboarding page. Its view model supplies the header image, icon, title, button
 * titles and up to three selling points, and decides what happens on each answer. bind builds one
 * row for each selling point the view model has. It then wraps both click streams so that each
 * click first records the page as shown in the preferences, before the view model gets it.
 * Fragments the view model emits are shown over the page, and both subscriptions are returned as
 * one disposable.
 */
package com.solletix.core.fragments.onboarding

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding4.view.clicks
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.onboarding.OnboardingController
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider

/**
 * The onboarding page of the loyalty programme: its selling points, join (the account creation
 * screen opens over the page) and not now (the page goes). Either answer keeps the page from coming
 * again.
 */
class OnboardingLoyaltyFragment : OnboardingPageFragment<OnboardingLoyaltyViewModel>() {

    /** The selling points shown, by their place in the store's list. */
    enum class USP(val index: Int) {
        /**
         * Indexes are zero-based, so FIRST is index 0.
         */
        FIRST(0),
        SECOND(1),
        THIRD(2)
    }

    @Inject
    internal lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    internal lateinit var preferences: Preferences

    @Inject
    internal lateinit var viewModelProvider: Provider<OnboardingLoyaltyViewModel>

    /**
     * Injection runs before the provider is read, because the lateinit field is unset until then.
     * Each call takes a fresh get().
     */
    override fun createViewModel(): OnboardingLoyaltyViewModel {
        SolletixApplication.getComponent().inject(this)
        return viewModelProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_loyalty, container, false)

    override fun bind(view: View): Disposable {
        // The header, icon and title come straight from the view model, with no fallback when a
        // value is missing.
        view.findViewById<ImageView>(R.id.onboarding_loyalty_header).setImageBitmap(viewModel.headerBitmap)
        view.findViewById<ImageView>(R.id.onboarding_icon).setImageDrawable(viewModel.onBoardingIcon)
        view.findViewById<TextView>(R.id.onboarding_title).text = viewModel.loyaltyTitle
        ThemingUtils.style(view.findViewById(R.id.onboarding_title)).c(R.string.theme_identifier_class_h2)
        val usps = view.findViewById<LinearLayout>(R.id.onboarding_loyalty_usps)
        // values() keeps declaration order, so the rows appear in FIRST, SECOND, THIRD order. If
        // hasUSP is false for SECOND, only two rows are added.
        USP.values().filter { viewModel.hasUSP(it) }.forEach { usps.addView(uspRow(usps, it)) }
        val (yes, no) = answerButtons(view, viewModel.yesButtonTitle, viewModel.noButtonTitle)

        // Writes 1 under KEY_LOYALTY_SHOWN. doOnNext runs it before the click reaches the view
        // model, and it runs for yes and for no alike.
        val answered = { _: Unit -> preferences.putInt(OnboardingController.KEY_LOYALTY_SHOWN, 1) }
        return CompositeDisposable(
            viewModel.bind(yes.clicks().doOnNext(answered), no.clicks().doOnNext(answered), slideOverFragments),
            showOverPage(viewModel.slideOverFragments())
        )
    }

    /**
     * Builds an icon, then a vertical stack with title and description; width 0 with weight 1
     * gives the texts all the width the icon leaves.
     */
    private fun uspRow(parent: ViewGroup, usp: USP): View {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
        // Every row shows the same icon, onboardingUspIcon.
        row.addView(ImageView(parent.context).apply { setImageDrawable(viewModel.onboardingUspIcon) })
        val texts = LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }
        texts.addView(TextView(parent.context).apply {
            text = viewModel.getUspTitle(usp)
            ThemingUtils.style(this).c(R.string.theme_identifier_class_h2)
        })
        texts.addView(TextView(parent.context).apply {
            text = viewModel.getUspDescription(usp)
            ThemingUtils.style(this).c(R.string.theme_identifier_class_paragraph)
        })
        row.addView(texts, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return row
    }

    /**
     * Only records the page view with analytics; the view model is not told.
     */
    override fun onAppear() = analyticsTracker.viewOnboardingPageLoyalty()

    companion object {
        // JvmStatic lets Java call OnboardingLoyaltyFragment.newInstance() directly.
        @JvmStatic
        fun newInstance(): OnboardingLoyaltyFragment = OnboardingLoyaltyFragment()
    }
}
