package com.solletix.core.util

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.fragments.onboarding.OnboardingContainerFragment
import com.solletix.core.SolletixApplication
import com.solletix.core.activities.MainActivity
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import javax.inject.Provider

/**
 * Answers the app's own HTTP client (the component's singleton) locally, ahead of its interceptors:
 * a request whose path ends with a key of [answers] gets that JSON (a key's "!" prefix answers
 * with status 400), any other request 404. The storefront "nl" is answered unless [given] has one.
 */
class LocalApi(vararg given: Pair<String, String>) {
    val answers = mutableMapOf("storefront" to STOREFRONT, "storefronts/nl" to STOREFRONT).apply { putAll(given) }
    val requests = mutableListOf<Request>()
    /** The bodies of the requests, as text, in the order they were sent. */
    val bodies = mutableListOf<String>()

    private val interceptor = Interceptor { chain ->
        val request = chain.request()
        requests += request
        bodies += request.body?.let { body -> Buffer().also { body.writeTo(it) }.readUtf8() } ?: ""
        val path = request.url.encodedPath
        val key = answers.keys.filter { path.endsWith(it.removePrefix("!")) }.maxByOrNull { it.length }
        val code = when { key == null -> 404; key.startsWith("!") -> 400; else -> 200 }
        Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(code).message("local")
            .body((key?.let { answers[it] } ?: "{}").toResponseBody()).build()
    }

    init {
        val component: Any = SolletixApplication::class.java.getDeclaredField("component").apply { isAccessible = true }.get(null)
        val client = component.field<Provider<OkHttpClient>>("provideHttpClientProvider").get()
        client.setField("interceptors", listOf(interceptor) + client.interceptors)
    }

    /** The paths of the requests sent so far. */
    val paths get() = requests.map { it.url.encodedPath }

    /**
     * Starts the app's launcher as the host does, lets the launch finish and, as a new user may, answers
     * each onboarding page it shows with "Not now". An [intent] is the launch's own (e.g. a link).
     */
    fun launch(intent: Intent? = null): MainActivity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { activity ->
        idle()
        while (activity.supportFragmentManager.findFragmentById(R.id.main_slide_over) is OnboardingContainerFragment) {
            activity.findViewById<View>(R.id.main_slide_over).findShown(R.id.onboarding_no_button)!!.performClick()
            idle()
        }
    }

    companion object {
        /** The first shown view under this one that [matches]. */
        fun View.findShown(matches: (View) -> Boolean): View? = if (isShown && matches(this)) this
            else (this as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).findShown(matches) } }

        /** The first shown view with [id] under this one. */
        fun View.findShown(id: Int): View? = findShown { it.id == id }

        /** The first shown view under this one whose text or content description is [text]. */
        fun View.findShownText(text: String): View? =
            findShown { text == (it as? TextView)?.text?.toString() || text == it.contentDescription?.toString() }

        /** Taps the shown view with [text] (or the row holding it, the first one that listens to taps), as a user would. */
        fun View.tap(text: String) {
            var view = findShownText(text) ?: error("no shown view with $text")
            while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
            view.performClick()
            idle()
        }

        const val STOREFRONT = """{"id": "nl", "configuration": {"layout": {"home_wall":
            {"horizontal_margin": 8, "vertical_margin": 8, "gutter_size": 4, "tile_corner_radius": 0}}}}"""

        /** Runs what the main looper has due, for up to two seconds of its clock. */
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        /** Whether [check] holds once the app's background work (HTTP answers, the database, images) has come back. */
        fun eventually(check: () -> Boolean): Boolean {
            repeat(100) { if (check()) return true; Thread.sleep(20); idle() }
            return check()
        }
    }
}
