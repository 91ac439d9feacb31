package com.solletix.core.fragments.onboarding

import android.content.pm.PackageManager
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
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.ui.Button
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider

/**
 * The onboarding page that asks for push notifications; it shows the system's permission dialog
 * when the view model asks for it.
 */
class OnboardingPushNotificationsFragment : Fragment(), HasFragmentViewModel {

    @Inject
    internal lateinit var viewModelDependenciesProvider: Provider<OnboardingPushNotificationsViewModel.Dependencies>

    private lateinit var viewModel: OnboardingPushNotificationsViewModel
    private val viewModels = BehaviorSubject.createDefault(Optional.empty<OnboardingPushNotificationsViewModel>())
    private val permissionResults = PublishSubject.create<Boolean>()
    private var disposables: CompositeDisposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        SolletixApplication.getComponent().inject(this)
        viewModel = OnboardingPushNotificationsViewModel(viewModelDependenciesProvider.get())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ImageView>(R.id.onboarding_icon).setImageDrawable(viewModel.icon)
        val title = view.findViewById<TextView>(R.id.onboarding_title)
        val message = view.findViewById<TextView>(R.id.onboarding_message)
        title.text = viewModel.title
        message.text = viewModel.message
        ThemingUtils.style(title).c(R.string.theme_identifier_class_h2)
        ThemingUtils.style(message).c(R.string.theme_identifier_class_paragraph)
        val yes = view.findViewById<Button>(R.id.onboarding_yes_button)
        val no = view.findViewById<Button>(R.id.onboarding_no_button)
        yes.setText(viewModel.yesButtonTitle)
        no.setText(viewModel.noButtonTitle)
        ThemingUtils.style(yes).c(R.string.theme_identifier_class_button1_1)
        ThemingUtils.style(no).c(R.string.theme_identifier_class_button2_2)
        ThemingUtils.setNeedsTheme(view)

        disposables = CompositeDisposable(
            viewModel.bind(yes.clicks(), no.clicks(), permissionResults),
            viewModel.permissionRequests().subscribe { permission ->
                @Suppress("DEPRECATION")
                requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
            }
        )
        viewModels.onNext(Optional.of(viewModel))
    }

    @Deprecated("Fragment 1.2 has no activity result API")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            permissionResults.onNext(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
        }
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

    override fun getFragmentViewModel(): Observable<Optional<OnboardingPushNotificationsViewModel>> = viewModels

    companion object {
        private const val PERMISSION_REQUEST_CODE = 4013

        @JvmStatic
        fun newInstance(): OnboardingPushNotificationsFragment = OnboardingPushNotificationsFragment()
    }
}
