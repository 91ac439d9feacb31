/*
 * Describes each Single Sign On option by an id, a title string resource, an icon resource and a
 * function that builds a theming selector for its button from a Context. The companion holds one
 * fixed instance per Type, and getMethod turns a stored id string back into that instance. The
 * selector is built only when a caller invokes themingSelector with a Context, so each call yields
 * a freshly built selector.
 */
package com.solletix.core.models.accounts

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import com.solletix.core.R
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.library.theming.selectors.SimpleSelector

/**
 * Type-safe model to describe and handle Single Sign On Methods
 */
data class SsoMethod constructor(
        val id: String,
        @StringRes
        val title: Int,
        @StringRes
        val iconRes: Int,
        val themingSelector: (Context) -> SimpleSelector<out View>
) {

    /**
     * Its id strings are the keys getMethod matches on, so changing one changes which stored ids
     * resolve.
     */
    enum class Type(val id: String) {
        GOOGLE("google"),
        FACEBOOK("facebook"),
        HS_ACCOUNT_CREATION("hs_account_creation"),
        HS_LOGIN("hs_account_login"),
    }

    companion object {

        /**
         * Public, like google, so callers can use it directly; the selector pairs the shared
         * social login button class with a Facebook-specific id.
         */
        val facebook = SsoMethod(
                Type.FACEBOOK.id,
                R.string.sso_provider_facebook,
                R.string.asset_social_login_logo_facebook,
                { context ->
                    Selector.Builder.sel()
                            .c(context, R.string.theme_identifier_class_social_login_button)
                            .id(context, R.string.theme_identifier_id_social_login_button_facebook)
                            .build()
                }
        )

        val google = SsoMethod(
                Type.GOOGLE.id,
                R.string.sso_provider_google,
                R.string.asset_social_login_logo_google,
                { context ->
                    Selector.Builder.sel()
                            .c(context, R.string.theme_identifier_class_social_login_button)
                            .id(context, R.string.theme_identifier_id_social_login_button_google)
                            .build()
                }
        )

        /**
         * Private, so reachable only through getMethod; passes 0 for iconRes instead of a logo
         * resource and shares its selector class and id with hsAccountLogin, so both buttons are
         * themed alike.
         */
        private val hsAccountCreation = SsoMethod(
                Type.HS_ACCOUNT_CREATION.id,
                R.string.accounts_creation_external_account_creation_button,
                0,
                { context ->
                    Selector.Builder.sel()
                            .c(context, R.string.theme_identifier_class_button1_1)
                            .id(context, R.string.theme_identifier_id_social_login_button_merchant)
                            .build()
                }
        )

        private val hsAccountLogin = SsoMethod(
                Type.HS_LOGIN.id,
                R.string.accounts_creation_login_button,
                0,
                { context ->
                    Selector.Builder.sel()
                            .c(context, R.string.theme_identifier_class_button1_1)
                            .id(context, R.string.theme_identifier_id_social_login_button_merchant)
                            .build()
                }
        )

        /**
         * Exact, case-sensitive match on the Type ids: for example "google" gives google, while
         * "Google" or any unknown id gives null.
         */
        fun getMethod(id: String): SsoMethod? = when (id) {
            Type.FACEBOOK.id -> facebook
            Type.GOOGLE.id -> google
            Type.HS_ACCOUNT_CREATION.id -> hsAccountCreation
            Type.HS_LOGIN.id -> hsAccountLogin
            else -> null
        }

    }

}
