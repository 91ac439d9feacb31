package com.solletix.core.viewmodels.accounts

import com.solletix.core.library.components.ComponentEvent
import com.solletix.core.library.components.views.FormComponentHostView
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.FormComponent
import com.solletix.core.library.components.specs.StackLayoutComponent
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
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * What the account form screens share: the values typed into the form's fields are kept (by field
 * key) while the view lives; a tap on the submit button validates them, shows the errors or, when
 * the form is valid, runs the screen's submission while the button shows loading. A failed
 * submission is told to the user as a message. A back tap in the toolbar, and a finished
 * submission of the screens that close then, close the screen.
 */
abstract class AccountFormViewModel<M, D, C>(
        protected val form: Form<M>,
        initialValues: Map<String, Any?>,
        viewBindings: AccountFormBindings<C>,
        protected val mainThread: Scheduler
) : ViewModel<D, AccountFormModel, AccountFormBindings<C>>, ComponentViewModel<C>, FragmentViewModel {
    private val host: FormComponentHostView<C> = viewBindings.componentHostView

    private val values = LinkedHashMap(initialValues)

    /** The form as shown: its values and the errors found at the last submit (none at first). */
    protected val states: BehaviorSubject<Form<M>.State> =
            BehaviorSubject.createDefault(form.State(initialValues.filterValues { it != null }.mapValues { it.value!! }, emptyMap()))

    protected val submitting: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    protected val navigation: PublishSubject<NavigationRequest> = PublishSubject.create()

    private val messages = PublishSubject.create<String>()

    protected val subscriptions = CompositeDisposable()

    init {
        subscriptions.add(host.events(false)
                .filter { (key, event) -> event is ComponentEvent.OnValueChange && form.getField(key) != null }
                .subscribe { (key, event) -> values[key] = (event as ComponentEvent.OnValueChange).value })
        subscriptions.add(host.clicksForComponent(FormComponent.submitButtonId).subscribe { submit() })
        subscriptions.add(viewBindings.toolbarNavigationItemClicks.subscribe { navigation.onNext(BackRequest.INSTANCE) })
    }

    /** The values typed so far, by field key. */
    fun currentValues(): Map<String, Any?> = LinkedHashMap(values)

    /** Messages for the user, e.g. why a submission failed. */
    open fun messages(): Observable<String> = messages.observeOn(mainThread)

    override fun navigationRequests(): Observable<NavigationRequest> = navigation.observeOn(mainThread)

    override fun focusRequests(): Observable<Optional<String>> = Observable.empty()

    override fun unbind(): AccountFormModel {
        dispose()
        return AccountFormModel(currentValues())
    }

    /** The plain form of the screen: its introduction, inputs and submit button, as the values and submission change. */
    protected fun formComponent(resources: Resources, introduction: String?, inputs: List<AccountFormComponent.Input>,
                                submitLabel: String): Observable<StackLayoutComponent> =
            Observable.combineLatest(states, submitting) { state, isSubmitting ->
                AccountFormComponent.create(resources, state, introduction, inputs, submitLabel, isSubmitting).component
            }

    /** A submission that is done with its first answer: [succeeded] is told and the screen closes. */
    protected fun <T : Any> Observable<T>.closingOnFirst(succeeded: () -> Unit): Completable =
            take(1).doOnNext {
                succeeded()
                navigation.onNext(BackRequest.INSTANCE)
            }.ignoreElements()

    /** A submission that closes the screen once it completes, on the main thread, after [done]. */
    protected fun Completable.closingOnComplete(done: () -> Unit = {}): Completable =
            observeOn(mainThread).doOnComplete {
                done()
                navigation.onNext(BackRequest.INSTANCE)
            }

    /** Called once the values are valid; what it returns runs while the button shows loading. */
    protected abstract fun onSubmit(state: Form<M>.State): Completable

    /** Called when the submission failed: returns the message shown to the user. */
    protected abstract fun onSubmitFailed(error: Throwable): String

    /** Validates the values and, when they are valid and nothing is being submitted, submits them. */
    fun submit() {
        if (submitting.value == true) return
        val state = form.validate(values)
        states.onNext(state)
        if (!state.isValid) return
        submitting.onNext(true)
        subscriptions.add(onSubmit(state)
                .observeOn(mainThread)
                .subscribe({ submitting.onNext(false) }, { error ->
                    submitting.onNext(false)
                    messages.onNext(onSubmitFailed(error))
                }))
    }

    /** Ends the subscriptions made for the view. */
    protected fun dispose() {
        subscriptions.dispose()
    }
}

/** What an account form screen keeps while it has no view: the values typed so far, by field key. */
data class AccountFormModel(val values: Map<String, Any?> = emptyMap())

/** The view an account form screen is attached to: its component host and its toolbar's back taps. */
class AccountFormBindings<C>(
        val componentHostView: FormComponentHostView<C>,
        val toolbarNavigationItemClicks: Observable<Any>
)
