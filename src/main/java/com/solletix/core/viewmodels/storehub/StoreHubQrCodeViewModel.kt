package com.solletix.core.viewmodels.storehub

import android.graphics.Bitmap
import android.os.Bundle

import com.solletix.core.library.api.ImageService
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.BaseViewModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler

import javax.inject.Inject
import javax.inject.Named

/**
 * The enlarged code of the store hub (e.g. the customer card): [Model.code] encoded in
 * [Model.encoding] ("qr" or "code128") as a bitmap of the size the view offers.
 */
class StoreHubQrCodeViewModel(
    dependencies: Dependencies,
    model: Model,
    bindings: Bindings
) : BaseViewModel<StoreHubQrCodeViewModel.Dependencies, StoreHubQrCodeViewModel.Model, StoreHubQrCodeViewModel.Bindings>(
    dependencies, model, bindings
) {

    class Dependencies @Inject constructor(
        val imageService: ImageService,
        val crashReporter: CrashReporter,
        @param:Named("mainThread") val mainThread: Scheduler
    )

    data class Model(val code: String?, val encoding: String?)

    /** The width and height the code image can take. */
    class Bindings(val codeSize: Observable<Pair<Int, Int>>)

    /**
     * One bitmap per usable size (both sides above 0, repeats dropped); empty when the code or its
     * encoding can't be drawn. Failures are reported and give an empty result.
     */
    val codeBitmap: Observable<Optional<Bitmap>> = bindings.codeSize
        .filter { (width, height) -> width > 0 && height > 0 }
        .distinctUntilChanged()
        .switchMapSingle { (width, height) ->
            dependencies.imageService.subscribeToEncodingCodeBitmap(model.code, model.encoding, width, height)
        }
        .onErrorReturn {
            dependencies.crashReporter.reportNonFatal(it)
            Optional.empty()
        }
        .observeOn(dependencies.mainThread)

    companion object {
        const val KEY_CODE = "keyStoreHubCode"
        const val KEY_ENCODING = "keyStoreHubCodeEncoding"

        @JvmStatic
        fun bundle(code: String?, encoding: String?): Bundle = Bundle().apply {
            putString(KEY_CODE, code)
            putString(KEY_ENCODING, encoding)
        }

        @JvmStatic
        fun model(arguments: Bundle?): Model =
            Model(arguments?.getString(KEY_CODE), arguments?.getString(KEY_ENCODING))
    }
}
