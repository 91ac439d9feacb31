/*
 * Defines a minimal ComponentFragment whose view model offers one interactive switch, and checks
 * that attaching the view model mounts that switch. TermsFragment creates TermsViewModel through a
 * detached attachable, passes componentHostView as its bindings and records them on attach. The
 * test swaps the application component for a dynamic proxy that only fills the theming engine of
 * ComponentFragment.Dependencies. It writes the proxy into SolletixApplication's private static
 * field by reflection, then adds the fragment and idles the looper before asserting.
 */
package com.solletix.core.fragments

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.Robolectric
import com.solletix.core.SolletixApplication
import com.solletix.core.library.components.specs.SwitchComponent
import com.solletix.core.library.injection.ApplicationComponent
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.AttachableI
import com.solletix.core.viewmodels.base.ComponentViewModel
import com.solletix.core.viewmodels.base.ViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * View model that keeps whatever dependencies, model and bindings it is given and exposes one
 * switch, "terms", which starts on.
 */
class TermsViewModel(override val dependencies: Any, override val model: Any, override val bindings: Any) :
    ViewModel<Any, Any, Any>, ComponentViewModel<SwitchComponent> {
    override fun component(): Observable<SwitchComponent> =
        Observable.just(SwitchComponent.create("terms", initialValue = true, interactive = true))
    /**
     * Completes at once and never asks for focus.
     */
    override fun focusRequests(): Observable<Optional<String>> = Observable.empty()
}

class TermsFragment : ComponentFragment<TermsViewModel, SwitchComponent>() {
    /**
     * Set on attach, so the test can see which bindings the view model received.
     */
    var attachedTo: Any? = null
    override fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<Any, Any, Any, TermsViewModel> =
        AnyAttachable.Detached(Unit, Unit, ::TermsViewModel)
    override fun viewModelBindings(): Any = componentHostView
    override fun onViewModelAttached(viewModel: TermsViewModel): Disposable {
        attachedTo = viewModel.bindings
        // Returns the base class's disposable, so the base attach behaviour still runs.
        return super.onViewModelAttached(viewModel)
    }
    override fun asFragment(): Fragment = this
    /**
     * No bottom navigation to follow and no accessory height to report.
     */
    override fun applyBottomNavigationTranslationY(translationY: Float) {}
    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())
}

@RunWith(RobolectricTestRunner::class)
class ComponentFragmentTest {
    @Test
    fun attachesTheViewModelAndMountsItsComponent() {
        // Only inject(ComponentFragment.Dependencies) is answered; the component field is private.
        val component = java.lang.reflect.Proxy.newProxyInstance(
            ApplicationComponent::class.java.classLoader, arrayOf(ApplicationComponent::class.java),
        ) { _, method, args ->
            if (method.name == "inject" && args?.singleOrNull() is ComponentFragment.Dependencies) {
                // Every other call on the proxy returns null.
                ComponentFragment_Dependencies_MembersInjector.injectThemingEngine(args[0] as ComponentFragment.Dependencies, ThemingEngine())
            }
            null
        }
        // Passing null to set marks the field as static; the proxy must be in place before the
        // fragment requests injection.
        SolletixApplication::class.java.getDeclaredField("component").apply { isAccessible = true }.set(null, component)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TermsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // Lets the posted attach and mount work run.
        org.robolectric.shadows.ShadowLooper.idleMainLooper()
        assertEquals(fragment.componentHostView, fragment.attachedTo)
        // component() is nullable, so !! fails the test if nothing was mounted.
        assertEquals("terms", fragment.componentHostView.component()!!.identifier)
    }
}
