/*
 * Product description item for a set of key action buttons, whose view model is supplied by the
 * caller and whose view is created anew on each getViewable call. The nested Item describes one
 * button. Its factories build the navigation request from either a URL or a data string with the
 * same content-extension configuration, so callers only choose the content source and whether
 * personal content cookies are injected.
 */
package com.solletix.core.library.productdetail.description

import android.content.Context
import androidx.annotation.DrawableRes
import com.solletix.core.viewmodels.ContentExtensionViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.productdescription.PDVKeyActionButtonsViewModel
import com.solletix.core.views.productdescription.PDVKeyActionButtonsViewable
import com.solletix.core.views.productdescription.ProductDescriptionItemViewable

class PDVKeyActionButtons(
    identifier: String,
    sortHint: Int,
    override val viewModel: PDVKeyActionButtonsViewModel
) : ProductDescriptionItemImpl(identifier, sortHint) {
    override fun getViewable(context: Context): ProductDescriptionItemViewable<*> =
        PDVKeyActionButtonsViewable(context)

    /**
     * iconResId has a default but sits before required parameters, so Kotlin callers that skip it
     * must pass the later ones by name.
     */
    data class Item(
        val identifier: String,
        val sortHint: Int,
        val buttonTitle: String,
        @DrawableRes val iconResId: Int? = null,
        val contentTitle: String,
        val navigationRequest: NavigationRequest
    ) {
        companion object {
            @JvmOverloads
            fun url(
                identifier: String,
                sortHint: Int,
                buttonTitle: String,
                @DrawableRes iconResId: Int? = null,
                contentTitle: String,
                url: String,
                injectPersonalContentCookies: Boolean = false
            ) = Item(
                identifier,
                sortHint,
                buttonTitle,
                iconResId,
                contentTitle,
                ContentExtensionRequest.createForUrl(
                    contentTitle,
                    url,
                    ContentExtensionViewModel.Configuration(true, false, true, injectPersonalContentCookies),
                    1
                )
            )

            /**
             * Same as url, except the request carries the data string itself and takes no extra
             * trailing argument.
             */
            @JvmOverloads
            fun data(
                identifier: String,
                sortHint: Int,
                buttonTitle: String,
                @DrawableRes iconResId: Int? = null,
                contentTitle: String,
                data: String,
                injectPersonalContentCookies: Boolean = false
            ) = Item(
                identifier,
                sortHint,
                buttonTitle,
                iconResId,
                contentTitle,
                ContentExtensionRequest.createForData(
                    contentTitle,
                    data,
                    ContentExtensionViewModel.Configuration(true, false, true, injectPersonalContentCookies)
                )
            )
        }
    }
}
