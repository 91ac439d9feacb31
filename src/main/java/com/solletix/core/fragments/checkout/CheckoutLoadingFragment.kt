/*
 * Shows a static loading screen during checkout. The view is inflated from checkout_loading, and
 * its two text views get primary and secondary strings from the injected Resources. The navigation
 * interface methods report no view model and no bottom accessory height, and they ignore bottom
 * navigation translation.
 */
package com.solletix.core.fragments.checkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solletix.core.SolletixApplication
import com.solletix.core.R
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.resources.Resources
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.FragmentViewModel
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class CheckoutLoadingFragment : Fragment(), NavigationControllerFragmentInterface {

    /**
     * Injection runs in the constructor, so resources is set before onViewCreated reads it.
     */
    init {
        SolletixApplication.getComponent().inject(this)
    }

    // distinct JVM getter name, Fragment already declares getResources()
    @Inject @get:JvmName("getResources_2") lateinit var resources: Resources


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return LayoutInflater.from(activity).inflate(R.layout.checkout_loading, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.empty_text_primary).text = resources.getString(R.string.checkout_loading_primary_text)
        view.findViewById<TextView>(R.id.empty_text_secondary).text = resources.getString(R.string.checkout_loading_secondary_text)
    }

    override fun asFragment(): Fragment = this
    /**
     * Observable.empty completes without emitting, so observers never receive a view model.
     */
    override fun getFragmentViewModel(): Observable<Optional<out FragmentViewModel>> = Observable.empty()
    /**
     * Emits a single empty Optional, meaning there is no bottom accessory height.
     */
    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())
    override fun applyBottomNavigationTranslationY(translationY: Float) {}

}
