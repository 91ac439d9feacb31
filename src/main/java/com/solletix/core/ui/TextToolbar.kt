/*
 * A FrameLayout with two text views: a title centred in the bar and an action centred vertically
 * at the end edge. Its injected fields are filled on construction, and bindViewModel ties both
 * views and the action's taps to a web checkout toolbar view model.
 */
package com.solletix.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.viewmodels.checkout.WebCheckoutToolbarViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * A bar of text actions: a title in the middle and an action at the end.
 */
open class TextToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    @Inject
    lateinit var themingEngine: ThemingEngine

    @Inject
    lateinit var resources: Resources

    val titleView = TextView(context)
    val actionView = TextView(context)

    init {
        // Injection comes first in init, so the lateinit fields are set before the constructor
        // returns.
        SolletixApplication.getComponent().inject(this)
        addView(titleView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        addView(actionView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.END))
    }

    /** Shows the web checkout's title and reload action; a tap on the action reloads. */
    fun bindViewModel(viewModel: WebCheckoutToolbarViewModel): Disposable {
        actionView.setOnClickListener { viewModel.onReloadClicked() }
        // Disposing the result cancels both text subscriptions and removes the click listener set
        // above, so the view stops reacting to that view model.
        return CompositeDisposable(
            viewModel.getTitle().subscribe { titleView.text = it },
            viewModel.getReloadText().subscribe { actionView.text = it },
            Disposable.fromAction { actionView.setOnClickListener(null) }
        )
    }
}
