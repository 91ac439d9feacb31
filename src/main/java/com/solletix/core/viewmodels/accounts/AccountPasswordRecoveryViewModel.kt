/*
 * Drives the password recovery screen on top of AccountFormViewModel, with a single e-mail field
 * checked by EmailValidator. A valid submit tracks the event and asks the account manager to
 * recover the password for that address. When that completes, on the main thread, the confirmation
 * is pushed to sent and a back request then closes the screen. messages merges the base failure
 * messages with that confirmation, so the view gets both from one stream.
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
import com.solletix.core.library.resources.Resources
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.ComponentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.base.ViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * Asks for a password reset mail to the e-mail address given. Once it is sent, the user is told
 * so and the screen closes.
 */
class AccountPasswordRecoveryViewModel(
        override val dependencies: Dependencies,
        override val model: AccountFormModel,
        override val bindings: AccountFormBindings<StackLayoutComponent>
) : AccountFormViewModel<Any, AccountPasswordRecoveryViewModel.Dependencies, StackLayoutComponent>(recoveryForm(), model.values, bindings, dependencies.mainThread) {

    /**
     * Its argument order, with the main thread before the analytics tracker, is the one its
     * factory follows.
     */
    class Dependencies @Inject constructor(
            val resources: Resources,
            val accountManager: AccountManager,
            @param:Named("mainThread") val mainThread: Scheduler,
            val analyticsTracker: AnalyticsTracker
    )

    /** The confirmation that the mail was sent. */
    private val sent = PublishSubject.create<String>()

    /**
     * Reuses the shared form builder, so the tree changes only with the form state and the
     * submitting flag.
     */
    override fun component(): Observable<StackLayoutComponent> =
            formComponent(dependencies.resources, dependencies.resources.getString(R.string.accounts_password_recovery_introduction),
                    INPUTS, dependencies.resources.getString(R.string.accounts_password_recovery_submit_button))

    override fun onSubmit(state: Form<Any>.State): Completable {
        dependencies.analyticsTracker.eventAccountResetPasswordSubmitted()
        /**
         * closingOnComplete runs done before the back request, so the confirmation is emitted
         * while the screen is still open. The emission follows observeOn(mainThread), so it
         * arrives on the main thread.
         */
        return dependencies.accountManager.recoverPassword(state.rawValues[EMAIL] as String)
                .closingOnComplete { sent.onNext(dependencies.resources.getString(R.string.accounts_password_recovery_sent)) }
    }

    /** The failure messages, and the confirmation once the mail was sent. */
    override fun messages(): Observable<String> = Observable.merge(super.messages(), sent)

    /**
     * The error is not inspected, so every failure shows the same text.
     */
    override fun onSubmitFailed(error: Throwable): String =
            dependencies.resources.getString(R.string.accounts_password_recovery_failed)

    companion object {
        const val EMAIL = "email"

        private val INPUTS = listOf(
                AccountFormComponent.Input(EMAIL, R.string.form_email, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
        )

        // Builds a new Form on each call, holding only the e-mail field.
        private fun recoveryForm() = Form(Any::class.java, linkedMapOf(EMAIL to Field(EMAIL, EmailValidator.INSTANCE, Field.NO_ERROR_MESSAGE)))
    }
}
