/*
 * Loads Lottie compositions by asset path and supplies the bitmaps for their image assets.
 * getComposition caches one BehaviorSubject per path, so later callers share a single load and
 * receive the last value when they subscribe. The load result is wrapped in Optional so that a
 * null composition can still be emitted. fetchBitmap maps each image asset to a drawable resource,
 * sized to the asset's width and height.
 */
package com.solletix.core.library.resources

import android.content.Context
import android.graphics.Bitmap
import com.airbnb.lottie.ImageAssetDelegate
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieImageAsset
import com.solletix.core.util.Optional
import com.solletix.core.views.util.BitmapUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.io.File
import java.util.HashMap
import javax.inject.Inject

/**
  * Will load lottie composition specified via assets in 'src/main/assets/'.
  */
class LottieManager @Inject constructor(val context: Context, val resources: Resources): ImageAssetDelegate {
    /**
     * Holds one entry per asset path for the lifetime of the manager, and entries are never
     * removed.
     */
    private val loaders = HashMap<String, Observable<Optional<LottieComposition>>>();

    fun getComposition(assetPath: String): Observable<Optional<LottieComposition>> {
        var loader = loaders[assetPath];

        if (loader != null) {
            return loader;
        }

        var ob = BehaviorSubject.create<Optional<LottieComposition>>();
        LottieComposition.Factory.fromAssetFileName(context, assetPath) {
            ob.onNext(Optional.ofNullable(it));
        }
        loaders[assetPath] = ob;
        return ob;
    }

    // Resolves the image asset to the drawable resource of the same name.
    override fun fetchBitmap(asset: LottieImageAsset): Bitmap? {
        // Only the base name is used: "images/img_0.png" looks up "img_0".
        val fileName = File(asset.fileName).nameWithoutExtension;

        try {
            return BitmapUtils.drawableToBitmap(context.getDrawable(resources.getIdentifier(fileName)), asset.width, asset.height)
        } catch (e: android.content.res.Resources.NotFoundException) {
            // A missing drawable is rethrown with the name that was looked up.
            throw IllegalArgumentException("could not find drawable " + fileName, e);
        }

    }

}
