package com.solletix.core.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding4.view.clicks
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.FragmentInterface
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.ui.Button
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.onboarding.OnboardingAccountViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Provider

/**
 * The onboarding page that offers a guest to set up an account; the account creation screen opens
 * over the page.
 */
class OnboardingAccountFragment : Fragment(), HasFragmentViewModel {

    @Inject
    internal lateinit var viewModelDependenciesProvider: Provider<OnboardingAccountViewModel.Dependencies>

    private lateinit var viewModel: OnboardingAccountViewModel
    private val viewModels = BehaviorSubject.createDefault(Optional.empty<OnboardingAccountViewModel>())
    private val slideOverFragments = BehaviorSubject.createDefault(Optional.empty<FragmentInterface>())
    private var disposables: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SolletixApplication.getComponent().inject(this)
        viewModel = OnboardingAccountViewModel(viewModelDependenciesProvider.get())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ThemingUtils.style(view).c(R.string.theme_identifier_context_onboarding_account)
        view.findViewById<ImageView>(R.id.onboarding_icon).setImageDrawable(viewModel.icon)
        val title = view.findViewById<TextView>(R.id.onboarding_title)
        val message = view.findViewById<TextView>(R.id.onboarding_message)
        title.text = viewModel.title
        message.text = viewModel.message
        ThemingUtils.style(title).c(R.string.theme_identifier_class_h2)
        ThemingUtils.style(message).c(R.string.theme_identifier_class_paragraph)
        val setUp = view.findViewById<Button>(R.id.onboarding_yes_button)
        val skip = view.findViewById<Button>(R.id.onboarding_no_button)
        setUp.setText(viewModel.setUpButtonTitle)
        skip.setText(viewModel.skipButtonTitle)
        ThemingUtils.style(setUp).c(R.string.theme_identifier_class_button1_1)
        ThemingUtils.style(skip).c(R.string.theme_identifier_class_button2_2)
        ThemingUtils.setNeedsTheme(view)

        disposables = CompositeDisposable(
            viewModel.bind(setUp.clicks(), skip.clicks(), slideOverFragments),
            viewModel.slideOverFragments().subscribe { fragment ->
                childFragmentManager.beginTransaction()
                    .replace(R.id.onboarding_slide_over, fragment.asFragment())
                    .commit()
                slideOverFragments.onNext(Optional.of(fragment))
            }
        )
        viewModels.onNext(Optional.of(viewModel))
    }

    override fun onResume() {
        super.onResume()
        if (!isHidden) viewModel.onAppear()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && isResumed) viewModel.onAppear()
    }

    override fun onDestroyView() {
        viewModels.onNext(Optional.empty())
        disposables?.dispose()
        disposables = null
        super.onDestroyView()
    }

    override fun getFragmentViewModel(): Observable<Optional<OnboardingAccountViewModel>> = viewModels

    companion object {
        @JvmStatic
        fun newInstance(): OnboardingAccountFragment = OnboardingAccountFragment()
    }
}
