// Stand-in for sentry-android-okhttp's SentryOkHttpInterceptor (that module is not on the build's class path; Sentry's core is).
package io.sentry.android.okhttp;

import java.io.IOException;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Leaves an HTTP breadcrumb in Sentry for every request that goes through the client: its url,
 * method and status code, or only url and method when the request failed.
 */
public class SentryOkHttpInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Sentry.addBreadcrumb(Breadcrumb.http(url, request.method()));
            throw e;
        }
        Sentry.addBreadcrumb(Breadcrumb.http(url, request.method(), response.code()));
        return response;
    }
}
