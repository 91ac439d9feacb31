/*
 * Runs two SSO extensions through an ExtensionManager onto one SsoMethodExtensionPoint. The
 * point's method list must keep the order in which methods were first added and must drop a method
 * that is added again. The first extension adds Google and then Facebook, and the second adds
 * Google once more.
 */
package com.solletix.core.extensions

import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.models.accounts.SsoMethod
import org.junit.Assert.assertEquals
import org.junit.Test

class SsoMethodExtensionPointTest {

    @Test
    fun storeExtensionsChooseTheOfferedSignInMethodsOnceEachInOrder() {
        val google = object : SsoMethodExtension {
            override fun install(extensionPoint: SsoMethodExtensionPoint) {
                // getMethod returns a nullable method, so !! fails the test at once if a type has
                // no method.
                extensionPoint.addSsoMethod(SsoMethod.getMethod(SsoMethod.Type.GOOGLE.id)!!)
                extensionPoint.addSsoMethod(SsoMethod.getMethod(SsoMethod.Type.FACEBOOK.id)!!)
            }
        }
        val again = object : SsoMethodExtension {
            override fun install(extensionPoint: SsoMethodExtensionPoint) {
                extensionPoint.addSsoMethod(SsoMethod.getMethod(SsoMethod.Type.GOOGLE.id)!!)
            }
        }
        val manager = ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>(ExtensionProvider { listOf(google, again) })
        val point = SsoMethodExtensionPoint()

        // The expected order below relies on google's install running before again's.
        manager.loadExtensions(point)

        // Two ids rather than three: the second Google add left the list unchanged.
        assertEquals(listOf("google", "facebook"), point.ssoMethods.map { it.id })
    }
}
