/*
 * Checks that SocialLoginViewModel offers one button per SSO method the extensions install. A
 * click on one of them emits its login URL while that button goes from UNKNOWN to LOADING and
 * back. Clicks arrive as method ids through a subject the test owns, and ids of methods the store
 * does not offer produce neither a URL nor a state change.
 */
package com.solletix.core.viewmodels.accounts

import com.solletix.core.extensions.SsoMethodExtension
import com.solletix.core.extensions.SsoMethodExtensionPoint
import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.models.accounts.SsoMethod
import com.solletix.core.repositories.TestApi
import com.solletix.core.ui.LoaderButton.ResultInfo.Type
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SocialLoginViewModelTest {

    @Test
    fun aClickOnAStoreMethodsButtonGivesItsLoginAddressWhileTheButtonLoads() {
        val api = TestApi("{}")
        // The only extension installs google, so the store offers exactly one method.
        val google = object : SsoMethodExtension {
            override fun install(extensionPoint: SsoMethodExtensionPoint) = extensionPoint.addSsoMethod(SsoMethod.google)
        }
        val extensions = ExtensionManager<SsoMethodExtensionPoint, SsoMethodExtension>(ExtensionProvider { listOf(google) })
        val clicks = PublishSubject.create<String>()
        val viewModel = SocialLoginViewModel(
            SocialLoginViewModel.Dependencies(api.accountManager, api.storefrontApiController, Schedulers.trampoline(), CrashReporter { throw it }, extensions),
            clicks
        )
        // Each state list is reduced to id and result type pairs, so the assertion ignores the
        // other fields.
        val states = viewModel.loginButtonStates().map { list -> list.map { it.spec.id to it.resultInfo.type } }.test()
        // Both observers subscribe before the clicks so nothing emitted by them is missed.
        val urls = viewModel.loginUrlsToLoad().test()

        clicks.onNext("facebook") // not offered by the store: nothing to load
        clicks.onNext("google")

        // The google URL is the API base plus auth and the method id.
        assertEquals(listOf("https://shop.api.example/v4/auth/google"), urls.values().map { (it as SocialLoginViewModel.SuccessUrlResult).url })
        // Three snapshots: the initial one, the loading one after the google click and the one
        // when it returns to UNKNOWN; the facebook click adds none.
        states.assertValues(listOf("google" to Type.UNKNOWN), listOf("google" to Type.LOADING), listOf("google" to Type.UNKNOWN))
    }
}
