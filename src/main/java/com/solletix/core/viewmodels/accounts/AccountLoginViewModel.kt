/*
 * Drives the login screen on top of AccountFormViewModel. Its form has an e-mail field checked by
 * EmailValidator and a password field checked by MinMaxValidator(1, Int.MAX_VALUE), and a valid
 * submit logs in through the account manager. The first answer from login records success and
 * closes the screen, while a failure is tracked and shown as the failed-login message. The tree is
 * rebuilt whenever the form state, the submitting flag or the social login button states change.
 * Forgot-password taps are tracked and open the password recovery screen.
 */
package com.solletix.core.viewmodels.accounts

import android.text.InputType
import com.solletix.core.R
import com.solletix.core.fragments.accounts.AccountPasswordRecoveryFragment
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.components.ChildMap
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.forms.Field
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.validators.EmailValidator
import com.solletix.core.library.forms.validators.MinMaxValidator
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.specs.ButtonComponent
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.models.accounts.SsoMethod
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.ComponentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.base.ViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentNavigationRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * Logging in with e-mail and password, or with one of the store's social login methods. A
 * successful login closes the screen; "forgot password" opens the password recovery.
 */
class AccountLoginViewModel(
        override val dependencies: Dependencies,
        override val model: AccountFormModel,
        override val bindings: AccountFormBindings<StackLayoutComponent>
) : AccountFormViewModel<Any, AccountLoginViewModel.Dependencies, StackLayoutComponent>(loginForm(), model.values, bindings, dependencies.mainThread) {

    class Dependencies @Inject constructor(
            val resources: Resources,
            val accountManager: AccountManager,
            val analyticsTracker: AnalyticsTracker,
            val socialLoginDependencies: SocialLoginViewModel.Dependencies,
            @param:Named("mainThread") val mainThread: Scheduler
    )

    /**
     * Built during construction, after the base class has subscribed to the same host view. It is
     * fed with the social login clicks taken from that host, and its button states feed component.
     */
    val socialLoginViewModel = SocialLoginViewModel(
            dependencies.socialLoginDependencies,
            SocialLoginComponent.clicks(bindings.componentHostView)
    )

    /**
     * Added to the shared subscriptions, so the dispose run by unbind also ends this one. The
     * analytics event is sent before the navigation request.
     */
    init {
        subscriptions.add(bindings.componentHostView.clicksForComponent(FORGOT_PASSWORD_ID).subscribe {
            dependencies.analyticsTracker.eventAccountLoginResetPasswordButtonTapped()
            navigation.onNext(ContentNavigationRequest(AccountPasswordRecoveryFragment()))
        })
    }

    /**
     * combineLatest emits only after all three sources have emitted. States and submitting start
     * with a value, so the first tree waits for the first social button states. Each emission
     * builds a new ChildMap that is handed both to the social section and to the form.
     */
    override fun component(): Observable<StackLayoutComponent> =
            Observable.combineLatest(states, submitting, socialLoginViewModel.loginButtonStates()) { state, isSubmitting, socialStates ->
                val childMap = ChildMap()
                // The merchant's own account creation has its own screen; every other method is offered here.
                val offered = socialStates.filter { it.spec.id != SsoMethod.Type.HS_ACCOUNT_CREATION.id }
                // The null introduction adds no paragraph. Below holds the forgot-password button
                // and then the social section, which is added only when offered is not empty.
                AccountFormComponent.create(
                        dependencies.resources,
                        state,
                        null,
                        INPUTS,
                        dependencies.resources.getString(R.string.accounts_creation_login_button),
                        isSubmitting,
                        childMap,
                        listOf(
                                ButtonComponent.create(
                                        FORGOT_PASSWORD_ID,
                                        dependencies.resources.getString(R.string.accounts_login_forgot_password_button),
                                        true,
                                        ComponentLayout.LINE,
                                        true
                                ) { context -> Selector.Builder.sel().c(context, R.string.theme_identifier_class_button2_2).build() },
                                if (offered.isEmpty()) null
                                else SocialLoginComponent.createSocialLoginSection(childMap, dependencies.resources, offered)
                        )
                ).component
            }

    override fun onSubmit(state: Form<Any>.State): Completable {
        dependencies.analyticsTracker.eventAccountLoginSubmitted()
        // closingOnFirst takes only the first item. So a login that completes without emitting
        // neither tracks success nor closes the screen; the button just leaves loading.
        return dependencies.accountManager
                .login(state.rawValues[EMAIL] as String, state.rawValues[PASSWORD] as String)
                .closingOnFirst { dependencies.analyticsTracker.eventAccountLoginSucceeded() }
    }

    /**
     * The error is not inspected, so every failure tracks the same event and gets the same
     * message.
     */
    override fun onSubmitFailed(error: Throwable): String {
        dependencies.analyticsTracker.eventAccountLoginFailed()
        return dependencies.resources.getString(R.string.accounts_login_failed)
    }

    companion object {
        /**
         * These keys are shared by the Form fields, the inputs and the rawValues lookups in
         * onSubmit.
         */
        const val EMAIL = "email"
        const val PASSWORD = "password"
        private const val FORGOT_PASSWORD_ID = "AccountLoginViewModel::forgotPassword"

        /**
         * The order here is the order of the inputs on screen: e-mail, then password.
         */
        private val INPUTS = listOf(
                AccountFormComponent.Input(EMAIL, R.string.form_email, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
                AccountFormComponent.Input(PASSWORD, R.string.form_password, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
        )

        /**
         * Builds a new Form on each call; linkedMapOf keeps the e-mail field before the password
         * field.
         */
        private fun loginForm() = Form(Any::class.java, linkedMapOf(
                EMAIL to Field(EMAIL, EmailValidator.INSTANCE, Field.NO_ERROR_MESSAGE),
                PASSWORD to Field(PASSWORD, MinMaxValidator(1, Int.MAX_VALUE), Field.NO_ERROR_MESSAGE)
        ))
    }
}
