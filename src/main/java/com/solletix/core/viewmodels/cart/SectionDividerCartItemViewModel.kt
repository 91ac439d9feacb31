package com.solletix.core.viewmodels.cart

import com.solletix.core.R
import com.solletix.core.library.resources.Resources

/**
 * The heading row shown above the vouchers in the cart.
 */
class SectionDividerCartItemViewModel(resources: Resources) : CartItemViewModel {
    val title: String = resources.getString(R.string.cart_vouchers_section_title)
}
