/*
 * Loads product, tile, voucher and barcode images as RxJava streams for views. The public
 * productImage and tileImage both feed the private productImage, which combines a URL stream with
 * a size stream and maps each URL to an ImageReference. It then fetches the image through RxGlide
 * at the requested size and records every size it fetches in a least-recently-used map that the
 * synchronized helpers share. When fallbacks are enabled, the sizes already fetched for the same
 * reference are loaded first and shown while the requested size loads. A failure or a missing URL
 * yields a placeholder chosen by LOGO or SOLID.
 */
package com.solletix.core.library.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.google.zxing.WriterException;
import com.solletix.core.R;
import com.solletix.core.library.accounts.BarcodeGenerator;
import com.solletix.core.library.reactive.bindings.RxGlide;
import com.solletix.core.library.reactive.helpers.Placeholder;
import com.solletix.core.library.reactive.helpers.WithIndex;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.UriUtils;
import com.solletix.core.models.images.ImageReference;
import com.solletix.core.models.images.ImgixImageReference;
import com.solletix.core.models.images.SimpleImageReference;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Function;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.collections4.map.LRUMap;

/**
 * singleton, the one caching all images
 */
@Singleton
public class ImageService {
    /**
     * Maps each ImageReference to the sizes fetched for it. A successful fetch adds its size, a
     * failed fallback fetch removes it, and a reference with no sizes left is dropped. The map is
     * only touched inside synchronized methods because LRUMap itself is not synchronized.
     */
    private final LRUMap<ImageReference, ImageReference.Cache> requestedImages;
    private final Glide glide;
    private final Resources resources;
    private final StoreConfiguration storeConfiguration;
    private final CrashReporter crashReporter;
    /**
     * getProductPlaceholder recognises only LOGO and SOLID; any other value gives an empty
     * Observable, so the stream shows no placeholder at all.
     */
    public static final int LOGO = 0;
    public static final int SOLID = 1;

    public static final long DEFAULT_ANIMATION_THRESHOLD = 100;

    @Retention(RetentionPolicy.CLASS)
    public @interface
    PlaceholderType {
    }

    @Inject
    public ImageService(Glide glide, Resources resources, StoreConfiguration storeConfiguration,
                        CrashReporter crashReporter) {
        this.glide = glide;
        this.resources = resources;
        this.storeConfiguration = storeConfiguration;
        this.crashReporter = crashReporter;
        // Holds at most 1000 references; adding a new one beyond that evicts the least recently
        // used reference and all of its recorded sizes.
        this.requestedImages = new LRUMap<>(1000);
    }

    /**
     * An absent URL stays absent after mapping, so for that pair the stream emits only a LOADING
     * placeholder.
     */
    public Observable<ProductImageDrawable> productImage(Resources resources, Observable<Optional<String>> imageUri,
                                                         Observable<int[]> sizeSubject, boolean useFallbackImage, @PlaceholderType int placeholderType) {
        return productImage(resources, imageUri, sizeSubject, optional -> {
            if (optional.isPresent()) {
                return Optional.of(storeConfiguration.createResizableImageReferenceForProductImage(optional.get()));
            } else {
                return Optional.empty();
            }
        }, useFallbackImage,  placeholderType);
    }

    /**
     * Creates an Observable that emits a tile image for the passed url and size parameters.
     * The url is cropped to the requested size and no fallback images are used.
     *
     * @param resources Resources to create bitmapDrawables
     * @param imageUri Url of the image to display
     * @param sizeSubject Sizes that should be loaded
     * @param placeholderType what type to show if no other image is available
     * @return the observable holding the image for the requested size
     */
    public Observable<ProductImageDrawable> tileImage(final Resources resources, Observable<String> imageUri,
                                                      Observable<int[]> sizeSubject, @PlaceholderType int placeholderType) {

        // Each URL is first rewritten by transformForTile so the tile is cropped. Fallback is
        // passed as false, so no cached sizes are shown before the requested one.
        return productImage(resources, imageUri.map(this::transformForTile).map(Optional::of), sizeSubject, optional -> {
            if (optional.isPresent()) {
                return Optional.of(ImgixImageReference.create(optional.get()));
            } else {
                return Optional.empty();
            }
        }, false, placeholderType);
    }

    /**
     * Returns a voucher image to be rendered on the phone.
     *
     * @param context a context object from the hosting activity or fragment
     * @param imageUrl the image to be downloaded
     * @return an optional bitmap drawable
     */
    public Observable<Optional<BitmapDrawable>> voucherImage(Context context, String imageUrl) {
        // An error is reported to the crash reporter and replaced by an empty Optional, so
        // subscribers get one value and completion instead of an error.
        return simpleBitmap(imageUrl)
                .map(optionalBitmap -> {
                    return Optional.of(new BitmapDrawable(context.getResources(), optionalBitmap.getValueOrNull()));
                })
                .onErrorReturn(error -> {
                    crashReporter.reportNonFatal(error);
                    return Optional.empty();
                });
    }

    /**
     * Records the reference with size {0, 0}, so later fallback lookups know this URL was fetched
     * once. retry(1) resubscribes once on error, which gives two attempts in total.
     */
    public Observable<Optional<Bitmap>> simpleBitmap(String url) {
        Uri uri = Uri.parse(url);
        ImageReference imageReference = new SimpleImageReference(uri);

        return RxGlide.fetch(this.glide, uri, crashReporter)
                .doOnNext(bitmap -> addToCache(imageReference, new int[] {0, 0}))
                .retry(1);
    }

    /**
     * The barcode is encoded right away on the calling thread, not on subscription. A null code
     * and any WriterException or IllegalArgumentException all give an empty Optional, so the
     * Single never signals an error.
     */
    public Single<Optional<Bitmap>> subscribeToEncodingCodeBitmap(String code, String format,
                                                            int width, int height) {
        if (code != null) {
            try {
                return Single.just(Optional.ofNullable(BarcodeGenerator.encodeAsBitmap(new BarcodeGenerator.MembershipCardDetails(code, format), width, height)));
            } catch (WriterException|IllegalArgumentException e) {
                crashReporter.reportNonFatal(new Throwable(e));
                return Single.just(Optional.empty());
            }
        } else {
            return Single.just(Optional.empty());
        }
    }

    private Observable<ProductImageDrawable> productImage(final Resources resources, Observable<Optional<String>> imageUri,
                                                          Observable<int[]> sizeSubject, Function<Optional<String>, Optional<ImageReference>> imageReferenceFunction, boolean useFallbackImages, @PlaceholderType int placeholderType) {


        final List<Disposable> disposables = new ArrayList<>();
        // switchOnNext keeps only the latest inner stream, so a new URL or size drops the fetch
        // still running for the old pair.
        return Observable.switchOnNext(
                Observable.combineLatest(
                        imageUri.distinctUntilChanged(),
                        sizeSubject.filter(size -> size[0] > 0 && size[1] > 0).distinctUntilChanged(size -> (size[0] * 10000) + size[1]),
                        (Optional<String> imageUrlOpt, int[] requestedSizes) -> {
                            // This check repeats the size filter and also treats a missing URL;
                            // each failing case falls through to the LOADING placeholder below.
                            if (imageUrlOpt.isPresent() &&
                                    requestedSizes != null &&
                                    requestedSizes[0] > 0 &&
                                    requestedSizes[1] > 0) {
                                Optional<ImageReference> imageReferenceOpt = imageReferenceFunction.apply(imageUrlOpt);
                                if (imageReferenceOpt.isPresent()) {
                                    final ImageReference imageReference = imageReferenceOpt.get();
                                    // The reference builds a URL for this exact width and height,
                                    // so every size is a separate Glide request.
                                    final Uri uri = imageReference.getUri(requestedSizes);

                                    // Each loaded bitmap records its size in the cache before it
                                    // is wrapped as LOADED. After one retry, an error is replaced
                                    // by a FAILED placeholder instead of ending the whole stream.
                                    Observable<ProductImageDrawable> innerObservable = RxGlide.fetch(this.glide, uri, crashReporter)
                                            .doOnNext(bitmap -> addToCache(imageReference, requestedSizes))
                                            .map(optionalBitmap -> new ProductImageDrawable(imageReference, resources.createBitmapDrawable(optionalBitmap.getValueOrNull()),
                                                    ProductImageDrawable.LoadingState.LOADED))
                                            .retry(1)
                                            .onErrorResumeNext(throwable -> {
                                                return  getProductPlaceholder(placeholderType, ProductImageDrawable.LoadingState.FAILED);
                                            });

                                    // With fallbacks on, the Placeholder transformer is given the
                                    // images loaded from cached sizes. Otherwise it is given only
                                    // a LOADING placeholder.
                                    if (useFallbackImages) {
                                        return innerObservable.compose(new Placeholder<>(fallback(resources, imageReference, requestedSizes, placeholderType)));
                                    } else {
                                        return innerObservable.compose(new Placeholder<>(getProductPlaceholder(placeholderType, ProductImageDrawable.LoadingState.LOADING)));
                                    }
                                }
                            }
                            // Reached when the URL is absent, the mapping function gives nothing,
                            // or a size is not positive.
                            return getProductPlaceholder(placeholderType, ProductImageDrawable.LoadingState.LOADING);

                        })
        ).lift(new WithIndex<>())
                // keep the first emission, afterwards skip images that are still loading
                .filter(indexToImageTuple -> (indexToImageTuple.first == 0 || !indexToImageTuple.second.imageIsLoading()))
                .map(indexToImageTuple -> indexToImageTuple.second)
                .doOnNext(image -> {
                    while (disposables.size() > 1) {
                        disposables.get(0).dispose();
                        disposables.remove(0);
                    }
                }).doOnDispose(() -> {
                    for (Disposable disposable: disposables) {
                        disposable.dispose();
                    }
                });
    }

    /**
     * The reference keeps one entry, created on first use; later sizes are added to the same
     * Cache.
     */
    private synchronized void addToCache(ImageReference reference, int[] sentSize) {
        ImageReference.Cache cache = this.requestedImages.get(reference);
        if (cache == null) {
            cache = new ImageReference.Cache();
            this.requestedImages.put(reference, cache);
        }
        cache.add(sentSize);
    }

    /**
     * An empty Cache is removed, so fallback then treats the reference as never loaded and shows
     * the LOADING placeholder.
     */
    private synchronized void removeFromCache(ImageReference reference, int[] sentSize) {
        ImageReference.Cache cache = this.requestedImages.get(reference);
        if (cache != null) {
            cache.remove(sentSize);
            if (cache.size() == 0) {
                this.requestedImages.remove(reference);
            }
        }
    }

    /**
     * Synchronized so the cache is read in one piece; the fetches it builds run only later, on
     * subscription.
     */
    private synchronized Observable<ProductImageDrawable> fallback(final Resources resources, ImageReference imageReference, int[] requestedSizes, @PlaceholderType int placeholderType) {
        ImageReference.Cache cache = this.requestedImages.get(imageReference);
        if (cache == null || cache.size() == 0) {
            return getProductPlaceholder(placeholderType, ProductImageDrawable.LoadingState.LOADING);
        }

        // The Cache picks which recorded sizes to try for the requested size. concat fetches them
        // one after another in the list's order.
        List<int[]> sizesList = cache.fallbackSizes(requestedSizes);
        return Observable.concat(Observable.fromIterable(F.map(sizesList, (int[] size) -> {
            final Uri uri = imageReference.getUri(size);
            return RxGlide.fetch(this.glide, uri, crashReporter)
                    .onErrorResumeNext(throwable -> {
                        // A size that fails to load is removed from the cache and skipped, so
                        // later calls do not try it again.
                        removeFromCache(imageReference, size);
                        return Observable.empty();
                    })
                    .map(optionalBitmap -> new ProductImageDrawable(imageReference, resources.createBitmapDrawable(optionalBitmap.getValueOrNull()),
                            ProductImageDrawable.LoadingState.LOADED));
        })))
                .compose(Placeholder.create(getProductPlaceholder(placeholderType, ProductImageDrawable.LoadingState.LOADING)))
                .switchIfEmpty(getProductPlaceholder(placeholderType, ProductImageDrawable.LoadingState.LOADING));
    }

    /**
     * Placeholders carry a null reference. LOGO resolves a drawable from two asset ids through
     * resources.getDrawable; SOLID is a light grey colour.
     */
    public Observable<ProductImageDrawable> getProductPlaceholder(@PlaceholderType final int placeholderType, final ProductImageDrawable.LoadingState state) {
        switch (placeholderType) {
            case LOGO:
                int[] ids = {R.string.asset_product_placeholder, R.string.asset_placeholder};
                Drawable logo = resources.getDrawable(ids);
                return Observable.just(new ProductImageDrawable(null, logo, state));
            case SOLID:
                ColorDrawable color = new ColorDrawable(Color.LTGRAY);
                return Observable.just(new ProductImageDrawable(null, color, state));

            default:
                return Observable.empty();
        }
    }

    /**
     * Pairs a requested size with a scaled size. With the float constructor each side is truncated
     * toward zero, so {101, 50} at scale 0.5 gives {50, 25}.
     */
    public static class ScaleInfo {
        final int[] requestSize;
        final int[] scaledSize;

        public ScaleInfo(int[] requestSize, float scale) {
            this(
                    requestSize,
                    new int[]{
                            (int) (requestSize[0] * scale),
                            (int) (requestSize[1] * scale)
                    });
        }

        public ScaleInfo(int[] requestSize, int[] scaledSize) {
            this.requestSize = requestSize;
            this.scaledSize = scaledSize;
        }

        public int[] getRequestSize() {
            return requestSize;
        }

        public int[] getScaledSize() {
            return scaledSize;
        }

        /**
         * Compares array contents, so a scale of 1.0, or a factor that truncates back to the same
         * numbers, counts as not scaled.
         */
        public boolean isScaled() {
            return !Arrays.equals(requestSize, scaledSize);
        }

        /**
         * Equality and hashCode use array contents rather than array identity, so two instances
         * with equal sizes match as map keys.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ScaleInfo scaleInfo = (ScaleInfo) o;

            if (!Arrays.equals(requestSize, scaleInfo.requestSize)) return false;
            return Arrays.equals(scaledSize, scaleInfo.scaledSize);

        }

        @Override
        public int hashCode() {
            int result = Arrays.hashCode(requestSize);
            result = 31 * result + Arrays.hashCode(scaledSize);
            return result;
        }
    }

    /**
     * reference is null for placeholders. timestamp is the creation time in milliseconds taken
     * from System.currentTimeMillis.
     */
    public static class ProductImageDrawable {
        public final ImageReference reference;
        public final Drawable drawable;
        public final long timestamp;
        public final LoadingState loadingState;

        public ProductImageDrawable(ImageReference reference, Drawable drawable, LoadingState state) {
            this.reference = reference;
            this.drawable = drawable;
            this.loadingState = state;
            this.timestamp = System.currentTimeMillis();
        }

        public boolean imageIsLoading() {
            return loadingState == LoadingState.LOADING;
        }

        public boolean imageLoadingFailed() {
            return loadingState == LoadingState.FAILED;
        }

        public boolean imageLoaded() {
            return loadingState == LoadingState.LOADED;
        }

        public enum LoadingState {
            LOADED,
            FAILED,
            LOADING
        }
    }

    /**
     * Removes the fm, w, h and fit parameters and then appends fit=crop. For example, a URL with
     * w=200 and fit=max keeps its other parameters and ends with fit=crop.
     */
    private String transformForTile(String url) {
        Uri parsedUri = Uri.parse(url);

        Uri.Builder tileTransformationBuilder = UriUtils.removeQueryParameters(
                parsedUri,
                Arrays.asList("fm", "w", "h", "fit")
        );

        tileTransformationBuilder.appendQueryParameter("fit", "crop");

        return tileTransformationBuilder.build().toString();
    }

}
