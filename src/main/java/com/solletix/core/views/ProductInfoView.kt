/*
 * Stacks a product's name and price pair as sorted units through a LinearUnitContentManipulation,
 * and lets extensions add their own units through an extension point. The constructor registers
 * both built-in units before it loads the extensions, so extensions can place their units relative
 * to them. bindViewModel binds the name, the price pair and each loaded extension into one
 * CompositeDisposable.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.SolletixApplication
import com.solletix.core.extensions.ProductInfoViewExtension
import com.solletix.core.extensions.ProductInfoViewExtensionPoint
import com.solletix.core.library.extensibility.ui.LinearUnitContentManipulation
import com.solletix.core.library.extensibility.ui.UnitContentManipulation
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.viewmodels.ProductInfoViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The lines of text under a product: its name and its price pair, then the lines the store's
 * extensions add (each a unit placed by its sort hint).
 */
class ProductInfoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    lateinit var extensionManager: ExtensionManager<ProductInfoViewExtensionPoint, ProductInfoViewExtension>

    val linesManager: UnitContentManipulation = LinearUnitContentManipulation(this)

    /** Where the lines are shown; set before the view model is bound. */
    var viewSituation: ProductInfoViewExtensionPoint.Situation = ProductInfoViewExtensionPoint.Situation.LIST_ITEM

    /** What the extensions see of this view. */
    private val extensionPoint = object : ProductInfoViewExtensionPoint {
        // These getters read the view's current values on each access. An extension that reads
        // viewSituation after loading therefore sees a value set after construction.
        override val linesManager: UnitContentManipulation get() = this@ProductInfoView.linesManager
        override val viewSituation: ProductInfoViewExtensionPoint.Situation get() = this@ProductInfoView.viewSituation
        override val context: Context get() = this@ProductInfoView.context
    }

    val nameView = TextView(context)
    val pricePairView = PricePairView(context)

    init {
        SolletixApplication.getComponent().inject(this)
        orientation = VERTICAL
        // Units are ordered by sort hint, so the name at 100 comes before the price at 200.
        linesManager.addUnit(UNIT_NAME, SORT_NAME)
        linesManager.addViewToUnit(nameView, UNIT_NAME)
        linesManager.addUnit(UNIT_PRICE, SORT_PRICE)
        linesManager.addViewToUnit(pricePairView, UNIT_PRICE)
        // Extensions load last, once the built-in units exist.
        extensionManager.loadExtensions(extensionPoint)
    }

    fun bindViewModel(viewModel: ProductInfoViewModel): Disposable {
        val disposables = CompositeDisposable()
        disposables.add(viewModel.productCoreInfoViewModel.name().subscribe { nameView.text = it })
        // Without a price pair view model, the price view is left unbound in this call.
        viewModel.pricePairViewModel?.let { disposables.add(pricePairView.bindViewModel(it)) }
        // Each loaded extension binds to the same view model, and its disposable joins the rest.
        extensionManager.call { disposables.add(it.bindViewModel(viewModel)) }
        return disposables
    }

    companion object {
        const val UNIT_NAME = "name"
        const val UNIT_PRICE = "price"
        const val SORT_NAME = 100
        const val SORT_PRICE = 200
    }
}
