/*
 * An onboarding page whose view model supplies its icon, texts and two button titles, and decides
 * what happens on set up and skip. bind styles the page, fills the shared page layout and joins
 * the two click streams to the view model. It also shows on top of the page whatever fragments the
 * view model emits for sliding over it. Both subscriptions come back as one disposable.
 */
package com.solletix.core.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding4.view.clicks
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject
import javax.inject.Provider

/**
 * The onboarding page that offers a guest to set up an account; the account creation screen opens
 * over the page.
 */
class OnboardingAccountFragment : OnboardingPageFragment<OnboardingAccountViewModel>() {

    @Inject
    internal lateinit var viewModelDependenciesProvider: Provider<OnboardingAccountViewModel.Dependencies>

    /**
     * Injection happens here rather than in a constructor, because the provider field is lateinit
     * and is read on the next line; reading it first would throw
     * UninitializedPropertyAccessException.
     */
    override fun createViewModel(): OnboardingAccountViewModel {
        SolletixApplication.getComponent().inject(this)
        // Each call takes a fresh get() from the provider for the new view model.
        return OnboardingAccountViewModel(viewModelDependenciesProvider.get())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_page, container, false)

    override fun bind(view: View): Disposable {
        ThemingUtils.style(view).c(R.string.theme_identifier_context_onboarding_account)
        showTexts(view, viewModel.icon, viewModel.title, viewModel.message)
        // The first button is set up and the second is skip, matching the order of the titles
        // passed in.
        val (setUp, skip) = answerButtons(view, viewModel.setUpButtonTitle, viewModel.skipButtonTitle)
        // One CompositeDisposable, so disposing the returned value stops both the button binding
        // and the slide-over display.
        return CompositeDisposable(
            viewModel.bind(setUp.clicks(), skip.clicks(), slideOverFragments),
            showOverPage(viewModel.slideOverFragments())
        )
    }

    /**
     * Only forwards to the view model.
     */
    override fun onAppear() = viewModel.onAppear()

    companion object {
        // JvmStatic lets Java call OnboardingAccountFragment.newInstance() directly.
        @JvmStatic
        fun newInstance(): OnboardingAccountFragment = OnboardingAccountFragment()
    }
}
