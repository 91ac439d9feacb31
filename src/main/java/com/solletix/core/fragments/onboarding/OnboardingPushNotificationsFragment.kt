/*
 * Turns the view model's permission requests into system permission dialogs and feeds each answer
 * back as a Boolean. createViewModel injects the fragment first, then builds the view model from
 * the dependencies the provider returns. bind fills the shared page layout and passes both button
 * click streams and the result subject to the view model. It also subscribes to the view model's
 * requests, so both subscriptions end together when the view goes. The fixed request code ties a
 * dialog's result back to this page, and results for other codes are ignored.
 */
package com.solletix.core.fragments.onboarding

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding4.view.clicks
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.viewmodels.onboarding.OnboardingPushNotificationsViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider

/**
 * The onboarding page that asks for push notifications; it shows the system's permission dialog
 * when the view model asks for it.
 */
class OnboardingPushNotificationsFragment : OnboardingPageFragment<OnboardingPushNotificationsViewModel>() {

    @Inject
    internal lateinit var viewModelDependenciesProvider: Provider<OnboardingPushNotificationsViewModel.Dependencies>

    /**
     * A PublishSubject keeps no last value, so a result that arrives while no view is bound is not
     * replayed to a later binding.
     */
    private val permissionResults = PublishSubject.create<Boolean>()

    override fun createViewModel(): OnboardingPushNotificationsViewModel {
        // Injection must run before the next line, because the lateinit provider is unset until
        // then.
        SolletixApplication.getComponent().inject(this)
        return OnboardingPushNotificationsViewModel(viewModelDependenciesProvider.get())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_onboarding_page, container, false)

    override fun bind(view: View): Disposable {
        showTexts(view, viewModel.icon, viewModel.title, viewModel.message)
        val (yes, no) = answerButtons(view, viewModel.yesButtonTitle, viewModel.noButtonTitle)
        return CompositeDisposable(
            viewModel.bind(yes.clicks(), no.clicks(), permissionResults),
            viewModel.permissionRequests().subscribe { permission ->
                @Suppress("DEPRECATION")
                requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
            }
        )
    }

    @Deprecated("Fragment 1.2 has no activity result API")
    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Each request asks for one permission, so the first grant result is the answer. An
            // empty array, as when the request is cancelled, counts as denied.
            permissionResults.onNext(grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED)
        }
    }

    override fun onAppear() = viewModel.onAppear()

    companion object {
        private const val PERMISSION_REQUEST_CODE = 4013

        @JvmStatic
        fun newInstance(): OnboardingPushNotificationsFragment = OnboardingPushNotificationsFragment()
    }
}
