/*
 * Hosts a web page in a WebView from a layout resource, set up in onViewCreated from the view
 * model's settings, with the store theme as the fallback. The page's WebViewClient comes from a
 * parent fragment that implements InAppBrowserFragmentHost when there is one; otherwise a local
 * client shows the progress bar. The view model is built in onCreate from the arguments
 * newInstance stores, and is published through viewModelSubject while a view exists. Page history
 * goes into the saved state and is restored before any fresh load.
 */
package com.solletix.core.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.InAppBrowserViewModel;

import javax.inject.Inject;
import javax.inject.Named;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Shows a web page in a WebView under a toolbar with the page's title and a close button, with a
 * loading progress bar and, as the settings ask, back/forward and share buttons. A host fragment
 * that implements {@link InAppBrowserFragmentHost} decides how links are handled.
 */
public class InAppBrowserFragment extends Fragment implements FragmentInterface {

    /**
     * A fragment that presents the browser and gives the WebViewClient its pages are loaded with.
     */
    public interface InAppBrowserFragmentHost {
        /**
         * Every client the returned stream emits replaces the WebView's client, on the main thread
         * scheduler.
         */
        Observable<WebViewClient> getWebViewClient(InAppBrowserFragment browserFragment);
    }

    @Inject
    InAppBrowserViewModel.Factory viewModelFactory;
    @Inject
    StoreTheme storeTheme;
    @Inject
    StoreConfiguration storeConfiguration;
    @Inject
    AnalyticsTracker analyticsTracker;
    @Inject
    @Named("mainThread")
    Scheduler mainThread;

    private InAppBrowserViewModel viewModel;
    /**
     * Replays its latest value: the view model while a view exists, and empty after onDestroyView.
     * It holds nothing before the first onViewCreated, and it completes in onDestroy.
     */
    private final BehaviorSubject<Optional<InAppBrowserViewModel>> viewModelSubject = BehaviorSubject.create();
    /**
     * Subscriptions of the current view, cleared and set to null in onDestroyView.
     */
    private CompositeDisposable viewSubscription;
    private WebView webView;

    public InAppBrowserFragment() {
        // Required empty public constructor
    }

    public static InAppBrowserFragment newInstance(InAppBrowserViewModel.Settings settings) {
        InAppBrowserFragment fragment = new InAppBrowserFragment();
        // The settings travel in the arguments, so a fragment the system recreates still has them
        // in onCreate.
        fragment.setArguments(InAppBrowserViewModel.bundle(settings));
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SolletixApplication.getComponent().inject(this);
        // Needs the injected factory, so it comes after inject.
        viewModel = viewModelFactory.create(getArguments());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_in_app_browser, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        InAppBrowserViewModel.Settings settings = viewModel.getSettings();
        webView = view.findViewById(R.id.in_app_browser_web_view);
        Toolbar toolbar = view.findViewById(R.id.in_app_browser_toolbar);
        ProgressBar progressBar = view.findViewById(R.id.in_app_browser_progress);

        // A settings colour of -1 makes the merchant's title bar colour be used. The same rule
        // applies to the title text colour and the progress colour.
        toolbar.setBackgroundColor(settings.getToolbarColor() != -1
                ? settings.getToolbarColor() : storeTheme.getMerchantColors().titleBarColor());
        if (toolbar.getTitleText() != null) {
            toolbar.getTitleText().setText(viewModel.getTitle());
            toolbar.getTitleText().setTextColor(settings.getToolbarTextColor() != -1
                    ? settings.getToolbarTextColor() : storeTheme.getMerchantColors().textColor1());
        }
        // A close icon id of 0 falls back to the clear drawable.
        toolbar.setNavigationIcon(settings.getCloseIconResId() != 0
                ? settings.getCloseIconResId() : R.drawable.clear);
        toolbar.setNavigationContentDescription(R.string.in_app_browser_close);
        toolbar.setNavigationOnClickListener(v -> viewModel.onCloseClicked());
        // Cleared so the menu holds only the items added below; the order values 0, 1 and 2 place
        // back, forward and share in that order.
        toolbar.getMenu().clear();
        if (settings.getShowsNavigationButtons()) {
            toolbar.getMenu().add(0, R.id.in_app_browser_back, 0, R.string.in_app_browser_back)
                    .setOnMenuItemClickListener(item -> {
                        // On the first page back does nothing, but the click still counts as
                        // handled.
                        if (webView.canGoBack()) {
                            webView.goBack();
                        }
                        return true;
                    });
            toolbar.getMenu().add(0, R.id.in_app_browser_forward, 1, R.string.in_app_browser_forward)
                    .setOnMenuItemClickListener(item -> {
                        if (webView.canGoForward()) {
                            webView.goForward();
                        }
                        return true;
                    });
        }
        if (settings.getShowsShareButton()) {
            toolbar.getMenu().add(0, R.id.in_app_browser_share, 2, R.string.in_app_browser_share)
                    .setOnMenuItemClickListener(item -> {
                        // Before the first page has a URL, getUrl() is null and the URL from the
                        // settings is shared.
                        share(webView.getUrl() != null ? webView.getUrl() : settings.getUrl());
                        return true;
                    });
        }
        progressBar.setProgressTintList(ColorStateList.valueOf(settings.getProgressColor() != -1
                ? settings.getProgressColor() : storeTheme.getMerchantColors().tintColor1()));

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // The store configuration builds the user agent from the platform's default one.
        webSettings.setUserAgentString(storeConfiguration.getUserAgent(WebSettings.getDefaultUserAgent(getContext())));
        // The customer's cookies go along only where the settings ask for them.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, settings.getInjectPersonalContentCookies());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100: at 42 the bar shows, and at 100 it hides.
                progressBar.setProgress(newProgress);
                progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });

        CompositeDisposable disposables = new CompositeDisposable();
        Fragment parent = getParentFragment();
        // Only a direct parent counts as the host; any other parent gets the local client below.
        if (parent instanceof InAppBrowserFragmentHost) {
            disposables.add(((InAppBrowserFragmentHost) parent).getWebViewClient(this)
                    .observeOn(mainThread)
                    .subscribe(client -> webView.setWebViewClient(client)));
        } else {
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // The bar appears at the start of each page; onProgressChanged hides it again
                    // at 100.
                    progressBar.setVisibility(View.VISIBLE);
                }
            });
        }
        viewSubscription = disposables;

        // On first creation there is no saved state. If restoring the history fails, restoreState
        // returns null and the settings URL is loaded instead.
        if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
            webView.loadUrl(settings.getUrl());
        }
        // Reported on each view creation, so coming back after the view was destroyed counts as a
        // new screen view.
        analyticsTracker.sendScreenView(SCREEN_NAME);
        viewModelSubject.onNext(Optional.of(viewModel));
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView is null once onDestroyView has run, so a state saved after that keeps no
        // history.
        if (webView != null) {
            webView.saveState(outState);
        }
    }

    private void share(String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The URL is sent as plain text to whichever app the customer picks.
        startActivity(Intent.createChooser(intent, null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewSubscription.clear();
        viewSubscription = null;
        // A plain client replaces the host's client before destroy, so the host's client gets no
        // more callbacks from this WebView.
        webView.setWebViewClient(new WebViewClient());
        webView.destroy();
        webView = null;
        // Subscribers see no view model until a new view is created.
        viewModelSubject.onNext(Optional.empty());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Completing ends every subscription to getFragmentViewModel.
        viewModelSubject.onComplete();
    }

    /** Back steps back in the pages shown; on the first page the host handles it. */
    @Override
    public boolean onInterceptBackPressed() {
        // After onDestroyView the WebView is null, and back is left to the host.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Override
    public Observable<Optional<InAppBrowserViewModel>> getFragmentViewModel() {
        // A new subscriber gets the latest value at once.
        return viewModelSubject;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    private static final String SCREEN_NAME = "in_app_browser";
}
