package com.solletix.core.library.reactive.bindings;

import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.FutureTarget;
import com.solletix.core.util.CrashReporter;
import com.solletix.core.util.Optional;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Glide image loading as an Observable.
 */
public final class RxGlide {

    private RxGlide() {
    }

    /**
     * Loads the bitmap at the address on a background thread and emits it once. A failed load is
     * reported and ends the stream with the error; disposing cancels the load.
     */
    public static Observable<Optional<Bitmap>> fetch(Glide glide, Uri uri, CrashReporter crashReporter) {
        return Observable.<Optional<Bitmap>>create(emitter -> {
            RequestManager requestManager = Glide.with(glide.getContext());
            FutureTarget<Bitmap> target = requestManager.asBitmap().load(uri).submit();
            emitter.setCancellable(() -> requestManager.clear(target));
            Bitmap bitmap;
            try {
                bitmap = target.get();
            } catch (Exception e) {
                if (!emitter.isDisposed()) {
                    crashReporter.reportNonFatal(e);
                    emitter.tryOnError(e);
                }
                return;
            }
            emitter.onNext(Optional.ofNullable(bitmap));
            emitter.onComplete();
        }).subscribeOn(Schedulers.io());
    }
}
