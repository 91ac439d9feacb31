package com.solletix.core.extensions

import android.content.Intent
import android.net.Uri
import com.solletix.core.library.extensions.Extension
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable

/**
 * A deep-linking service (e.g. a link shortener): resolves an intent to the app deep link it
 * stands for, and names the links it handles.
 */
interface DeeplinkingServiceExtension : Extension<DeeplinkingExtensionPoint> {

    fun getDeeplink(intent: Intent): Observable<Optional<Uri>>

    /** The links this service handles, or null when it names none. */
    val deeplinkRegexPattern: Regex?
}
