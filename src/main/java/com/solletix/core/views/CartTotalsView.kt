/*
 * Builds the cart totals block and binds it to a CartTotalsViewModel, while serving as the
 * extension point for CartTotalsExtension. During construction the view injects its dependencies,
 * lays out its children and then loads the extensions, which may register line ids to remove.
 * Every later list of secondary lines is drawn without those ids. Binding also wires the
 * approaching-promotion banner, the grand total, the tax note and the dimming shown while the cart
 * is not up to date. Disposing the returned Disposable releases all of it.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.extensions.CartTotalsExtension
import com.solletix.core.extensions.CartTotalsExtensionPoint
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.cart.CartTotalsViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * The cart totals: the secondary lines (subtotal, discounts, shipping, tax), the banner of an
 * approaching promotion, and the grand total with its tax note. A store's CartTotalsExtension may
 * remove secondary lines by id.
 */
class CartTotalsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), CartTotalsExtensionPoint {

    @Inject
    lateinit var extensionManager: ExtensionManager<CartTotalsExtensionPoint, CartTotalsExtension>

    // distinct JVM getter name, View already declares getResources()
    @Inject @get:JvmName("getResources_2")
    lateinit var resources: Resources

    @Inject
    lateinit var storeConfiguration: StoreConfiguration

    /**
     * Filled by extensions and read again on each showLines call, so a line removed after a list
     * has been drawn disappears only with the next list.
     */
    private val removedLines = HashSet<String>()

    /**
     * Declared before the init block, so it already exists when loadExtensions runs there; moving
     * it below init would leave it null for the extensions.
     */
    override val secondaryLinesManager: CartTotalsExtensionPoint.SecondaryLinesManager =
        object : CartTotalsExtensionPoint.SecondaryLinesManager {
            override fun removeLine(id: String) {
                removedLines.add(id)
            }
        }

    val secondaryLinesContainer = LinearLayout(context).apply { orientation = VERTICAL }
    val approachingPromotionView = CartTotalsApproachingPromotionView(context)
    val grandTotalTitleView = TextView(context)
    val grandTotalValueView = TextView(context).apply { gravity = Gravity.END }
    val taxNoteView = TextView(context)

    init {
        SolletixApplication.getComponent().inject(this)
        orientation = VERTICAL
        // This needs resources, so the injection above must come first.
        ThemingUtils.addStyleClass(this, resources.getString(R.string.theme_identifier_class_cart_totals))
        addView(secondaryLinesContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(approachingPromotionView)
        addView(LinearLayout(context).apply {
            orientation = HORIZONTAL
            addView(grandTotalTitleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(grandTotalValueView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(taxNoteView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        grandTotalTitleView.text = resources.getString(R.string.cart_totals_total)
        // Extensions are loaded last, once all children exist.
        extensionManager.loadExtensions(this)
    }

    /** The lines shown now, by id, in order. */
    fun shownLineIds(): List<String> =
        (0 until secondaryLinesContainer.childCount).map { secondaryLinesContainer.getChildAt(it).tag as String }

    fun bindViewModel(viewModel: CartTotalsViewModel): Disposable {
        val subscription = CompositeDisposable()
        val approaching = viewModel.approachingPromotionViewModel()
        // The nested view model is injected here, before the banner binds to it.
        SolletixApplication.getComponent().inject(approaching)
        subscription.add(approachingPromotionView.bindViewModel(approaching))
        subscription.add(viewModel.secondaryLines().subscribe { lines -> showLines(lines) })
        subscription.add(viewModel.grandTotal().subscribe { grandTotalValueView.text = it })
        subscription.add(viewModel.taxNoteResource().subscribe { taxNoteView.text = resources.getString(it) })
        subscription.add(viewModel.isCartUpToDate().subscribe { upToDate ->
            val alpha = if (upToDate) 1f else 0.4f
            secondaryLinesContainer.alpha = alpha
            grandTotalValueView.alpha = alpha
        })
        return subscription
    }

    private fun showLines(lines: List<CartTotalsViewModel.Line>) {
        secondaryLinesContainer.removeAllViews()
        for (line in lines) {
            // Removed lines never get a row, so shownLineIds reports only the lines actually
            // drawn.
            if (removedLines.contains(line.id)) continue
            val row = LinearLayout(context).apply {
                orientation = HORIZONTAL
                // shownLineIds reads this id tag back.
                tag = line.id
                addView(TextView(context).apply { text = resources.getString(line.titleResource) },
                    LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                addView(TextView(context).apply { text = line.value; gravity = Gravity.END },
                    LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
            }
            secondaryLinesContainer.addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
        // The container collapses when no row was drawn, e.g. when the only line given has an id
        // that an extension removed.
        secondaryLinesContainer.visibility = if (secondaryLinesContainer.childCount == 0) View.GONE else View.VISIBLE
    }
}
