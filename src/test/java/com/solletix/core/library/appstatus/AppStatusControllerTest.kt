package com.solletix.core.library.appstatus

import com.solletix.core.library.preferences.DummyDeveloperPreferences
import com.solletix.core.library.reactive.RxOkHttpWrapper
import com.solletix.core.repositories.TestApi
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
class AppStatusControllerTest {
    private val api = TestApi("{}")

    private fun controller(answer: Interceptor) = AppStatusController(
        RxOkHttpWrapper(OkHttpClient.Builder().addInterceptor(answer).build()), api.configuration,
        Schedulers.trampoline(), Schedulers.trampoline(), RuntimeEnvironment.getApplication(),
        api.accountManager, api.storefrontApiController, DummyDeveloperPreferences())

    @Test
    fun theApiCountsAsReachableWhenItAnswersEvenWithAnErrorAndNotWhenTheRequestFails() {
        val methods = mutableListOf<String>()
        val answering = controller { chain ->
            methods += chain.request().method + " " + chain.request().url
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                .code(503).message("down").body("".toResponseBody()).build()
        }
        assertEquals(listOf(true), answering.isApiReachable().toList().blockingGet())
        assertEquals(listOf("HEAD https://shop.api.example/v4"), methods)

        val offline = controller { throw IOException("no network") }
        assertEquals(listOf(false), offline.isApiReachable().toList().blockingGet())
    }
}
