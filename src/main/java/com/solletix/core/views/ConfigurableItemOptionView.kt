/*
 * Shows one configuration option as a text view that is injected and themed on construction;
 * bindViewModel then writes the option's name once and follows its selected and enabled streams
 * until the returned Disposable is disposed.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.solletix.core.SolletixApplication
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.viewmodels.configuration.ConfigurableItemOptionViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * One option (e.g. size M) on a page of the configuration sheet: its name, marked while it is
 * chosen and dimmed while it cannot be chosen.
 */
class ConfigurableItemOptionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {

    lateinit var themingEngine: ThemingEngine
    lateinit var extensionManager: ExtensionManager<*, *>
    lateinit var sfApiController: StorefrontApiController
    /**
     * The getter is renamed so this property does not clash on the JVM with View's own
     * getResources().
     */
    @get:JvmName("getStoreResources")
    lateinit var resources: Resources

    init {
        // Must run before themeView, since themingEngine is lateinit and unset until injected.
        SolletixApplication.getComponent().inject(this)
        themingEngine.themeView(this)
    }

    fun bindViewModel(viewModel: ConfigurableItemOptionViewModel): Disposable {
        text = viewModel.name
        val disposables = CompositeDisposable()
        disposables.add(viewModel.isSelected().subscribe { isSelected = it })
        disposables.add(viewModel.isEnabled().subscribe {
            isEnabled = it
            // A disabled option is also drawn at 40 percent opacity; re-enabling restores full
            // opacity.
            alpha = if (it) 1f else DISABLED_ALPHA
        })
        return disposables
    }

    companion object {
        const val DISABLED_ALPHA = 0.4f
    }
}
