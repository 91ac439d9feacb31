/*
 * Shows a product that failed to load, once it is inflated from its layout. The init block fills
 * the theming engine and store resources from the application component. onFinishInflate reads
 * both, so injection must come first. It then finds the child views, sets the error message and
 * themes the whole view.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.ThemingEngine

/**
 * Shown in place of a product that failed to load: an icon over a message, themed by the store.
 */
class ProductLoadingErrorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    lateinit var themingEngine: ThemingEngine
    /**
     * Renames the JVM getter so this property does not clash with View.getResources(), which
     * returns the platform Resources type.
     */
    @get:JvmName("getStoreResources")
    lateinit var resources: Resources

    lateinit var errorLayout: LinearLayout
    lateinit var errorText: TextView
    lateinit var errorIcon: ImageView

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        errorLayout = findViewById(R.id.error_linear_layout)
        errorText = findViewById(R.id.error_text)
        errorIcon = findViewById(R.id.error_icon)
        errorText.text = resources.getString(R.string.product_loading_error_text)
        themingEngine.themeView(this)
    }

    companion object {
        /**
         * Inflates without attaching (attachToRoot is false), so the caller adds the view to its
         * parent. The cast fails if the layout's root is not this class.
         */
        @JvmStatic
        fun newInstance(inflater: LayoutInflater, parent: ViewGroup?): ProductLoadingErrorView =
            inflater.inflate(R.layout.product_loading_error_view, parent, false) as ProductLoadingErrorView
    }
}
