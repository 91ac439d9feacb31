/*
 * Shows a colored badge label over product images. install builds a hidden, centered TextView
 * placed at the bottom center of the annotation layout, with a larger bottom margin on the detail
 * item. It attaches the view except for associated products, look detail and horizontal list
 * items. bindViewModel subscribes to the product stream and looks up the label with id "badge". It
 * shows the badge text on a background of the badge's color only when the text and both colors
 * exist; otherwise the label is hidden.
 */
package com.ralrolia.solletix.app.extensions

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import com.ralrolia.solletix.app.R
import com.solletix.core.extensions.ProductImageAnnotationsExtension
import com.solletix.core.extensions.ProductImageAnnotationsExtensionPoint
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.HasProductAnnotationViewModel
import com.solletix.core.views.ProductAnnotationLayout
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.disposables.Disposable

class DenhamSpecialLabelExtension : ProductImageAnnotationsExtension {

    /**
     * Created in install for every situation, even where it is never attached; bindViewModel still
     * updates it.
     */
    private lateinit var labelTextView: TextView

    override fun install(extensionPoint: ProductImageAnnotationsExtensionPoint) {
        val situation = extensionPoint.viewSituation

        labelTextView = TextView(extensionPoint.context).apply {
            // Configure the layout params
            layoutParams = ProductAnnotationLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT).apply {
                gravity = android.view.Gravity.CENTER_HORIZONTAL or android.view.Gravity.BOTTOM

                // Given in dp and converted: 13 dp on DETAIL_ITEM and 2 dp in every other
                // situation.
                val margins = if (situation == ProductImageAnnotationsExtensionPoint.Situation.DETAIL_ITEM) {
                    ViewUtils.dpToPx(13f)
                } else {
                    ViewUtils.dpToPx(2f)
                }

                setMargins(0, 0, 0, margins)
            }
            // Unlike the margins, this padding is in raw pixels, not dp.
            setPadding(15, 0, 15, 0)

            gravity = android.view.Gravity.CENTER
            ThemingUtils.style(this).c(R.string.theme_identifier_class_denham_label)
            // Stays hidden until bindViewModel receives a product with a complete badge.
            visibility = View.GONE
        }

        if (situation != ProductImageAnnotationsExtensionPoint.Situation.ASSOCIATED_PRODUCT &&
            situation != ProductImageAnnotationsExtensionPoint.Situation.LOOK_DETAIL &&
            situation != ProductImageAnnotationsExtensionPoint.Situation.HORIZONTAL_LIST_ITEM
        ) {
            extensionPoint.addAnnotation(labelTextView)
        }
    }

    override fun bindViewModel(viewModel: HasProductAnnotationViewModel): Disposable {
        return viewModel.productAnnotationViewModel
            .productInfoObservable
            .subscribe { product ->
                val badge = product.labels.find { it.id == "badge" }
                val textColor = badge?.textColor
                val backgroundColor = badge?.backgroundColor
                // Any missing piece hides the label. For example, a badge with text but no
                // backgroundColor is not shown, and neither is one whose displayText is empty.
                if (badge != null && badge.displayText != null && badge.displayText != "" && textColor != null && backgroundColor != null) {
                    labelTextView.setTextColor(textColor)
                    // Setup the drawable for the background
                    val backgroundDrawable = GradientDrawable()
                    // The stroke has zero width and the same color as the fill, so only the fill
                    // color shows.
                    backgroundDrawable.setStroke(0, backgroundColor)
                    backgroundDrawable.setColor(backgroundColor)

                    labelTextView.background = backgroundDrawable
                    labelTextView.text = badge.displayText
                    // Visibility is set on every emission, so a later product without a badge
                    // hides the label again.
                    labelTextView.visibility = View.VISIBLE
                } else {
                    labelTextView.visibility = View.GONE
                }
            }
    }

}
