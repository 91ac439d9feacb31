/*
 * Adds a color name line to product info views in the DETAIL_ITEM situation. install creates a
 * styled TextView and, only in that situation, registers a hidden unit keyed "line_color_name"
 * that holds it. bindViewModel then subscribes to the product info stream. It shows the unit with
 * the c_color attribute text, or clears and hides it when the attribute is absent. In every other
 * situation nothing is added, and the binding is an empty disposable.
 */
package com.ralrolia.solletix.app.extensions

import android.view.View
import android.widget.TextView
import com.ralrolia.solletix.app.R
import com.solletix.core.extensions.ProductInfoViewExtension
import com.solletix.core.extensions.ProductInfoViewExtensionPoint
import com.solletix.core.library.extensibility.ui.UnitContentManipulation
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.ProductInfoViewModel
import io.reactivex.rxjava3.disposables.Disposable

class DenhamProductInfoViewExtension : ProductInfoViewExtension {

    companion object {
        private const val LINE_COLOR_NAME = "line_color_name"
    }

    /**
     * All three are set in install, which must run before bindViewModel.
     */
    private lateinit var linesManager: UnitContentManipulation
    private lateinit var situation: ProductInfoViewExtensionPoint.Situation
    private lateinit var colorTextView: TextView

    override fun install(extensionPoint: ProductInfoViewExtensionPoint) {
        this.linesManager = extensionPoint.linesManager
        this.situation = extensionPoint.viewSituation
        // The view is created in every situation, though it is attached only for DETAIL_ITEM.
        colorTextView = TextView(extensionPoint.context).apply {
            ThemingUtils.style(this)
                .c(R.string.theme_identifier_class_denham_color)
        }

        if (situation == ProductInfoViewExtensionPoint.Situation.DETAIL_ITEM) {
            linesManager.addUnit(LINE_COLOR_NAME, 110)
            linesManager.addViewToUnit(colorTextView, LINE_COLOR_NAME)
            // Starts hidden, so no empty line shows before a product with a color arrives.
            linesManager.setUnitVisibility(LINE_COLOR_NAME, View.GONE)
        }
    }

    override fun bindViewModel(viewModel: ProductInfoViewModel): Disposable {
        return when (situation) {
            ProductInfoViewExtensionPoint.Situation.DETAIL_ITEM -> {
                // The caller owns the returned Disposable; each new product emission overwrites
                // the previous text and visibility.
                viewModel.productCoreInfoViewModel.productInfo
                    .subscribe {
                        val colorName = it.getCustomAttributeString("c_color")
                        // Only null hides the line; an empty c_color string still makes it
                        // visible, with no text.
                        if (colorName != null) {
                            colorTextView.text = colorName
                            linesManager.setUnitVisibility(
                                LINE_COLOR_NAME,
                                View.VISIBLE
                            )
                        } else {
                            colorTextView.text = null
                            linesManager.setUnitVisibility(
                                LINE_COLOR_NAME,
                                View.GONE
                            )
                        }
                    }
            }
            else -> Disposable.empty()
        }
    }

}
