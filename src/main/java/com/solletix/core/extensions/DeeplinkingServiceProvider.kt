/*
 * Answers deeplinking questions by delegating to the deeplinking extensions loaded when the
 * provider is built. It finds the deep link carried by an intent, checks whether a URI matches an
 * extension's pattern, and reports whether any extension is loaded at all. Where several
 * extensions answer, only the first result is used.
 */
package com.solletix.core.extensions

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.solletix.core.library.extensions.ExtensionManager
import com.solletix.core.library.extensions.ExtensionProvider
import com.solletix.core.util.Optional

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Inject
import javax.inject.Named

/**
 * Deeplinking service provider that will process a deeplinking intent for all the registered
 * [DeeplinkingServiceExtension]
 */
class DeeplinkingServiceProvider @Inject constructor(
    override val context: Context,
    @Named("mainThread") val mainThreadScheduler: Scheduler,
    extensionProvider: ExtensionProvider
) : DeeplinkingExtensionPoint {

    val extensionManager: ExtensionManager<DeeplinkingExtensionPoint, DeeplinkingServiceExtension> =
        ExtensionManager(extensionProvider)

    init {
        extensionManager.loadExtensions(this)
    }

    /**
     * Uses the observable from the first extension's result. With no extensions it emits a single
     * empty Optional instead, and in both cases values are delivered on the main-thread scheduler.
     */
    fun getDeeplink(intent: Intent): Observable<Optional<Uri>> {
        return (extensionManager.callResult { dlExtension ->
            dlExtension.getDeeplink(intent)
        }.ifEmpty { null }?.first() ?: Observable.just(Optional.empty()))
            .observeOn(mainThreadScheduler)
    }

    // Only the pattern of the first extension that provides one is used
    fun isDataLinkValid(uri: Uri?): Boolean =
        extensionManager.callResult { dlExtension ->
            dlExtension.deeplinkRegexPattern
        }.ifEmpty { null }?.first()?.matches(uri.toString()) ?: false

    fun isDeeplinkingServiceEnabled(): Boolean = extensionManager.extensionsSize() != 0
}
