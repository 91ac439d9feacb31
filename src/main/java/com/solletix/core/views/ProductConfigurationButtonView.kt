package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.SolletixApplication
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.viewmodels.detail.ProductConfigurationButtonViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A button of the buy section for one configurable item: the item's title over the chosen value
 * (or "Choose ..."); a tap goes to the view model.
 */
class ProductConfigurationButtonView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    lateinit var themingEngine: ThemingEngine

    val titleView = TextView(context)
    val valueView = TextView(context)

    init {
        SolletixApplication.getComponent().inject(this)
        orientation = VERTICAL
        isClickable = true
        addView(titleView)
        addView(valueView)
        themingEngine.themeView(this)
    }

    fun bindViewModel(viewModel: ProductConfigurationButtonViewModel): Disposable {
        titleView.text = viewModel.title
        setOnClickListener { viewModel.onClick() }
        val values = viewModel.valueText.subscribe { valueView.text = it }
        return Disposable.fromAction {
            values.dispose()
            setOnClickListener(null)
        }
    }
}
