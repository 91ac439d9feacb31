package com.solletix.core.views

import com.jakewharton.rxbinding4.view.clicks
import com.solletix.core.R
import com.solletix.core.ui.Toolbar
import io.reactivex.rxjava3.core.Observable

/**
 * Puts the essentials menu on the toolbar, as the lookbook video screen has it: the cart button.
 * Emits each tap on the button.
 */
fun Toolbar.essentialsMenuCartTaps(): Observable<Unit> {
    inflateMenu(R.menu.essentials_menu)
    return (menu.findItem(R.id.essentials_menu_cart).actionView as CartButton).clicks()
}
