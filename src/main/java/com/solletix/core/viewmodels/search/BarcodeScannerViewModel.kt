package com.solletix.core.viewmodels.search

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.solletix.core.R
import com.solletix.core.library.barcodescanner.CameraWrapper
import com.solletix.core.library.datasources.SingleDetailedProductDatasource
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.util.CrashReporter
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Named

/**
 * The barcode scanner: it holds the camera while the screen shows, looks a read code up among the
 * storefront's products and opens the product found; a code without a product (or a failed look
 * up) shows a message and scanning goes on. Without a camera it says so and offers the app's
 * settings (for the camera permission).
 */
class BarcodeScannerViewModel @Inject constructor(
    private val productSelectionRepository: ProductSelectionRepository,
    private val crashReporter: CrashReporter,
    private val resources: Resources,
    private val context: Context,
    @param:Named("packageName") private val packageName: String,
    @param:Named("mainThread") private val mainThread: Scheduler,
    private val cameraWrapper: CameraWrapper,
    private val storefrontApiController: StorefrontApiController
) : FragmentViewModel {

    private val navigationRequests = PublishSubject.create<NavigationRequest>()
    private val messageSubject = BehaviorSubject.createDefault("")
    private val lookingUp = BehaviorSubject.createDefault(false)

    /** The hint or the result of the last code, for the screen to show. */
    val message: Observable<String>
        get() = messageSubject

    /** Takes the camera for the screen; false (with a message) when there is none to take. */
    fun openCamera(): Boolean {
        val opened = cameraWrapper.hasCamera(context) && cameraWrapper.open(this)
        messageSubject.onNext(resources.getString(
            if (opened) R.string.barcode_scanner_hint else R.string.barcode_scanner_no_camera))
        return opened
    }

    fun releaseCamera() {
        cameraWrapper.release(this)
    }

    /** Codes read while one is being looked up are dropped; close goes back. */
    fun bind(barcodes: Observable<String>, closeClicks: Observable<out Any>): Disposable = CompositeDisposable(
        barcodes.map { it.trim() }
            .filter { it.isNotEmpty() && lookingUp.value == false }
            .doOnNext { lookingUp.onNext(true) }
            .concatMap { code -> lookUp(code) }
            .subscribe { productId ->
                lookingUp.onNext(false)
                if (productId.isEmpty()) {
                    messageSubject.onNext(resources.getString(R.string.barcode_scanner_no_product))
                } else {
                    navigationRequests.onNext(ProductDetailNavigationRequest(SingleDetailedProductDatasource.Spec(productId), 0))
                }
            },
        closeClicks.subscribe { navigationRequests.onNext(BackRequest.INSTANCE) }
    )

    /** The app's settings page, where the camera permission is given. */
    fun appSettingsIntent(): Intent =
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests

    /** The id of the only product the code finds; "" when it finds none or the look up fails. */
    private fun lookUp(code: String): Observable<String> =
        productSelectionRepository.products(CategoryProductSelection.rootCategorySelection(code), 0, 1)
            .take(1)
            .map { page -> page.products.firstOrNull()?.id ?: "" }
            .onErrorReturn {
                crashReporter.reportNonFatal(it)
                ""
            }
            .observeOn(mainThread)
}
