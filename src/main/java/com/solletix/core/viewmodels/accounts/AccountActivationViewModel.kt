/*
 * Activates an account from an e-mail and an activation code. The form with its two fields is
 * built in the companion object and handed, with the model's values, the bindings and the
 * main-thread scheduler, to the AccountFormViewModel base. onSubmit reads both raw values from the
 * form state and passes them to the account manager's activate call, recording analytics before
 * the call and in the callback given to closingOnFirst. onSubmitFailed records the failure,
 * reports the error and returns one fixed message. The component is the shared account form built
 * from INPUTS, an introduction text and a submit label.
 */
package com.solletix.core.viewmodels.accounts

import android.text.InputType
import com.solletix.core.R
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.components.specs.StackLayoutComponent
import com.solletix.core.library.forms.Field
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.validators.EmailValidator
import com.solletix.core.library.forms.validators.MinMaxValidator
import com.solletix.core.library.resources.Resources
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.ComponentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.base.ViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * Activates a new account with the code mailed to it; the activated account is signed in and the
 * screen closes. A failed activation is reported as non-fatal and told to the user.
 */
class AccountActivationViewModel(
        override val dependencies: Dependencies,
        override val model: AccountFormModel,
        override val bindings: AccountFormBindings<StackLayoutComponent>
) : AccountFormViewModel<Any, AccountActivationViewModel.Dependencies, StackLayoutComponent>(activationForm(), model.values, bindings, dependencies.mainThread) {

    /**
     * Bundle of collaborators built by injection; mainThread is the Scheduler qualified by the
     * name mainThread, and it is also the scheduler given to the base constructor.
     */
    class Dependencies @Inject constructor(
            val resources: Resources,
            val accountManager: AccountManager,
            @param:Named("mainThread") val mainThread: Scheduler,
            val analyticsTracker: AnalyticsTracker,
            val crashReporter: CrashReporter
    )

    override fun component(): Observable<StackLayoutComponent> =
            formComponent(dependencies.resources, dependencies.resources.getString(R.string.accounts_activation_introduction),
                    INPUTS, dependencies.resources.getString(R.string.accounts_activation_submit_button))

    /**
     * The submitted event is recorded before the values are read, so it is logged even when a cast
     * below throws. The casts expect String values under EMAIL and CODE, and a null or non-String
     * value throws here instead of failing through the returned Completable. Only the code is
     * trimmed; the e-mail is passed as entered.
     */
    override fun onSubmit(state: Form<Any>.State): Completable {
        dependencies.analyticsTracker.eventAccountActivateSubmitted()
        return dependencies.accountManager
                .activate(state.rawValues[EMAIL] as String, (state.rawValues[CODE] as String).trim())
                .closingOnFirst { dependencies.analyticsTracker.eventAccountActivateSucceeded() }
    }

    /**
     * Any error gives the same text. The failure is tracked first and then reported to the crash
     * reporter.
     */
    override fun onSubmitFailed(error: Throwable): String {
        dependencies.analyticsTracker.eventAccountActivateFailed()
        dependencies.crashReporter.reportNonFatal(error)
        return dependencies.resources.getString(R.string.accounts_activation_failed)
    }

    companion object {
        const val EMAIL = "email"
        const val CODE = "activationCode"

        /**
         * The keys and their order match activationForm, so each input has a form field. The
         * e-mail input combines the text class with the e-mail address variation flag.
         */
        private val INPUTS = listOf(
                AccountFormComponent.Input(EMAIL, R.string.form_email, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS),
                AccountFormComponent.Input(CODE, R.string.accounts_activation_code, InputType.TYPE_CLASS_TEXT)
        )

        /**
         * linkedMapOf keeps EMAIL before CODE. Neither field has its own error message, and the
         * code only has to pass MinMaxValidator.REQUIRED_MAX_256. A new form is built for each
         * view model, because the call sits in the superclass constructor argument.
         */
        private fun activationForm() = Form(Any::class.java, linkedMapOf(
                EMAIL to Field(EMAIL, EmailValidator.INSTANCE, Field.NO_ERROR_MESSAGE),
                CODE to Field(CODE, MinMaxValidator.REQUIRED_MAX_256, Field.NO_ERROR_MESSAGE)
        ))
    }
}
