package com.solletix.core.extensions

import com.solletix.core.library.extensions.ExtensionPoint
import com.solletix.core.models.accounts.SsoMethod

/**
 * The single sign-on methods the login and account screens offer as buttons: stores add them
 * through extensions. A method is offered once, in the order it was first added.
 */
class SsoMethodExtensionPoint : ExtensionPoint {

    private val methods = LinkedHashMap<String, SsoMethod>()

    /** The offered methods, in the order they were added. */
    val ssoMethods: List<SsoMethod>
        get() = methods.values.toList()

    /** Offers the method; a method with the same id replaces the earlier one in its place. */
    fun addSsoMethod(method: SsoMethod) {
        methods[method.id] = method
    }
}
