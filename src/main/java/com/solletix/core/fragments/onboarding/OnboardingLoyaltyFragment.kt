package com.solletix.core.fragments.onboarding

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding4.view.clicks
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.onboarding.OnboardingController
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.ui.Button
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.onboarding.OnboardingLoyaltyViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Provider

/**
 * The onboarding page of the loyalty programme: its selling points, join (the account creation
 * screen opens over the page) and not now (the page goes). Either answer keeps the page from coming
 * again.
 */
class OnboardingLoyaltyFragment : Fragment(), HasFragmentViewModel {

    /** The selling points shown, by their place in the store's list. */
    enum class USP(val index: Int) {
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

    private lateinit var viewModel: OnboardingLoyaltyViewModel
    private val viewModels = BehaviorSubject.createDefault(Optional.empty<OnboardingLoyaltyViewModel>())
    private val slideOverFragments = BehaviorSubject.createDefault(Optional.empty<FragmentInterface>())
    private var disposables: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SolletixApplication.getComponent().inject(this)
        viewModel = viewModelProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_loyalty, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.onboarding_loyalty_header).setImageBitmap(viewModel.headerBitmap)
        view.findViewById<ImageView>(R.id.onboarding_icon).setImageDrawable(viewModel.onBoardingIcon)
        view.findViewById<TextView>(R.id.onboarding_title).text = viewModel.loyaltyTitle
        ThemingUtils.style(view.findViewById(R.id.onboarding_title)).c(R.string.theme_identifier_class_h2)
        val usps = view.findViewById<LinearLayout>(R.id.onboarding_loyalty_usps)
        USP.values().filter { viewModel.hasUSP(it) }.forEach { usps.addView(uspRow(usps, it)) }
        val yes = view.findViewById<Button>(R.id.onboarding_yes_button)
        val no = view.findViewById<Button>(R.id.onboarding_no_button)
        yes.setText(viewModel.yesButtonTitle)
        no.setText(viewModel.noButtonTitle)
        ThemingUtils.style(yes).c(R.string.theme_identifier_class_button1_1)
        ThemingUtils.style(no).c(R.string.theme_identifier_class_button2_2)
        ThemingUtils.setNeedsTheme(view)

        val answered = { _: Unit -> preferences.putInt(OnboardingController.KEY_LOYALTY_SHOWN, 1) }
        disposables = CompositeDisposable(
            viewModel.bind(yes.clicks().doOnNext(answered), no.clicks().doOnNext(answered), slideOverFragments),
            viewModel.slideOverFragments().subscribe { fragment ->
                childFragmentManager.beginTransaction()
                    .replace(R.id.onboarding_slide_over, fragment.asFragment())
                    .commit()
                slideOverFragments.onNext(Optional.of(fragment))
            }
        )
        viewModels.onNext(Optional.of(viewModel))
    }

    private fun uspRow(parent: ViewGroup, usp: USP): View {
        val row = LinearLayout(parent.context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER_VERTICAL
        }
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

    override fun onResume() {
        super.onResume()
        if (!isHidden) analyticsTracker.viewOnboardingPageLoyalty()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) analyticsTracker.viewOnboardingPageLoyalty()
    }

    override fun onDestroyView() {
        viewModels.onNext(Optional.empty())
        disposables?.dispose()
        disposables = null
        super.onDestroyView()
    }

    override fun getFragmentViewModel(): Observable<Optional<OnboardingLoyaltyViewModel>> = viewModels

    companion object {
        @JvmStatic
        fun newInstance(): OnboardingLoyaltyFragment = OnboardingLoyaltyFragment()
    }
}
