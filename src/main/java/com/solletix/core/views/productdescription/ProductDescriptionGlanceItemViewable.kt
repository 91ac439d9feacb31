/*
 * Shows a title over a text preview of at most three lines for one description item. Its
 * dependencies come from the app component while it is constructed, and it themes itself once they
 * are set. Each bind sets both texts and sends taps on the whole row to the view model until the
 * returned handle is disposed.
 */
package com.solletix.core.views.productdescription

import android.content.Context
import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.SolletixApplication
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.subjects.CssThemingSubject
import com.solletix.core.viewmodels.productdescription.ProductDescriptionGlanceItemViewModel
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A description row seen at a glance: its title over the first lines of its text (markup shown as
 * plain text). A tap goes to the view model.
 */
class ProductDescriptionGlanceItemViewable(context: Context) :
    ProductDescriptionItemViewable<ProductDescriptionGlanceItemViewModel>(context) {

    lateinit var themingEngine: ThemingEngine
    lateinit var storeConfiguration: StoreConfiguration
    lateinit var storeTheme: StoreTheme
    lateinit var extensionProvider: ExtensionProvider
    lateinit var cssFactory: CssThemingSubject.Factory

    val titleView = TextView(context)
    val textView = TextView(context).apply { maxLines = PREVIEW_LINES }

    init {
        // Must come before the theming call below, because reading a lateinit field that is not
        // yet set throws.
        SolletixApplication.getComponent().inject(this)
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(textView)
        })
        // Called only after both text views are in the layout.
        themingEngine.themeView(this)
    }

    override fun bindViewModel(viewModel: ProductDescriptionGlanceItemViewModel): Disposable {
        titleView.text = viewModel.title
        // URL text is shown as given. Other text has its markup parsed and dropped, so
        // "<b>Soft</b> cotton " becomes "Soft cotton".
        textView.text = if (viewModel.isURL) viewModel.text else Html.fromHtml(viewModel.text, Html.FROM_HTML_MODE_COMPACT).toString().trim()
        setOnClickListener { viewModel.onTapped() }
        return Disposable.fromAction { setOnClickListener(null) }
    }

    companion object {
        const val PREVIEW_LINES = 3
    }
}
