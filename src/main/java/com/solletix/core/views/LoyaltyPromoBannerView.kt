package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import javax.inject.Inject

/**
 * The banner inviting the customer to the loyalty programme: a title and a short message. The
 * host decides what a tap on it opens.
 */
class LoyaltyPromoBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var resources: Resources

    init {
        SolletixApplication.getComponent().inject(this)
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.loyalty_promo_banner_content, this, true)
        findViewById<TextView>(R.id.loyalty_promo_banner_title).text = resources.getString(R.string.loyalty_promo_banner_title)
        findViewById<TextView>(R.id.loyalty_promo_banner_message).text = resources.getString(R.string.loyalty_promo_banner_message)
    }
}
