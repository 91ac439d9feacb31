package com.solletix.core.viewmodels.cart

/**
 * One row of the cart list: the promotions drawer, a product line, the voucher divider or a
 * voucher. The list diff compares rows with equals, so a row is the same row as long as it is the
 * same view model.
 */
interface CartItemViewModel
