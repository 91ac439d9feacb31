package com.solletix.core.fragments.accounts

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.solletix.core.fragments.ComponentFragment
import com.solletix.core.fragments.FormComponentFragment
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.components.specs.Component
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.accounts.AccountFormBindings
import com.solletix.core.viewmodels.accounts.AccountFormModel
import com.solletix.core.viewmodels.accounts.AccountFormViewModel
import com.solletix.core.viewmodels.accounts.SocialLoginViewModel
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.AttachableI
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * What the account form screens share: a view model made by [factory] from new dependencies and an
 * empty form, bound to the component host and the toolbar's back taps; the keyboard is dismissed;
 * the view model's messages are shown as toasts while it is attached, and so are the login
 * addresses of the screen's social login buttons opened (in a custom tab) where it has them.
 */
abstract class AccountFormFragment<D, VM, C : Component<*, *>>(
    private val factory: (D, AccountFormModel, AccountFormBindings<C>) -> VM
) : FormComponentFragment<VM, C>(), NavigationControllerFragmentInterface
        where VM : AccountFormViewModel<*, D, C> {

    @Inject internal lateinit var analyticsTracker: AnalyticsTracker
    @Inject internal lateinit var formComponentDependencies: FormComponentFragment.Dependencies

    /** Opens the social login addresses; set by the screens that have social login buttons. */
    protected var socialLoginHelper: SocialLoginFragmentHelper? = null

    init {
        behaviors.add(ComponentFragment.DISMISS_KEYBOARD)
    }

    /** New dependencies for each view model made. */
    protected abstract fun viewModelDependencies(): D

    /** Tells the analytics that the screen was seen. */
    protected abstract fun trackView()

    /** The screen's social login buttons, where it has them. */
    protected open fun socialLoginViewModel(viewModel: VM): SocialLoginViewModel? = null

    override fun formComponentDependencies(): FormComponentFragment.Dependencies = formComponentDependencies

    override fun asFragment(): Fragment = this

    override fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<Any, Any, Any, VM> =
            AnyAttachable.Detached(viewModelDependencies(), AccountFormModel(), factory)

    override fun viewModelBindings() = AccountFormBindings(componentHostView, toolbarNavigationItemClicks)

    override fun onResume() {
        super.onResume()
        trackView()
    }

    override fun onViewModelAttached(viewModel: VM): Disposable {
        val messages = viewModel.messages().subscribe { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
        }
        val socialLogins = socialLoginViewModel(viewModel)?.loginUrlsToLoad()?.subscribe { urlResult ->
            socialLoginHelper?.handleLoginUrl(requireContext(), urlResult)
        } ?: Disposable.empty()
        return CompositeDisposable(super.onViewModelAttached(viewModel), messages, socialLogins)
    }

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    override fun applyBottomNavigationTranslationY(translationY: Float) {}
}
