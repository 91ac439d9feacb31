package com.solletix.core.viewmodels.accounts

import com.solletix.core.models.accounts.SsoMethod
import com.solletix.core.ui.LoaderButton

/**
 * The social login buttons of the accounts screens and the login addresses they lead to.
 */
class SocialLoginViewModel {

    /** What asking the sign-in provider for a login address gave. */
    sealed class UrlResult

    /** The address to open for signing in. */
    class SuccessUrlResult(val url: String) : UrlResult()

    /** No address: the provider failed. */
    class FailureUrlResult(val error: Throwable) : UrlResult()

    /** A social login button: its sign-in method and whether its sign-in is loading, done or failed. */
    class LoginButtonState(val spec: SsoMethod, val resultInfo: LoaderButton.ResultInfo)
}
