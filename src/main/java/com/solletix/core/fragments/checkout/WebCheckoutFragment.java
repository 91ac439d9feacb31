/*
 * Hosts a web checkout session in a WebView, driven by a WebCheckoutViewModel that onCreate builds
 * from the fragment arguments. onViewCreated sets up the WebView and two bottom slide-over
 * presentation contexts, one for an in-app browser and one for checkout completion, and restores
 * their saved state. It then binds the view model, feeding it the view models of whatever
 * fragments those contexts present. Its subscriptions load checkout requests, reload the page,
 * drive the loading overlay and present or dismiss the slide-overs, and all of them live in one
 * CompositeDisposable that onDestroyView clears. viewModelSubject publishes the view model while
 * the view exists and empty afterwards, and onDestroy completes it.
 */
package com.solletix.core.fragments.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.InAppBrowserFragment;
import com.solletix.core.fragments.SecureFragment;
import com.solletix.core.library.checkout.CheckoutCompletionReason;
import com.solletix.core.library.presentation.PresentationContext;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.ui.TextToolbar;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.checkout.WebCheckoutViewModel;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.helpers.navigationrequests.InAppBrowserRequest;
import com.solletix.core.views.util.AnimationUtil;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Request;

public class WebCheckoutFragment extends SecureFragment implements FragmentInterface, InAppBrowserFragment.InAppBrowserFragmentHost {

    /**
     * Bundle keys under which onSaveInstanceState nests each presentation context's own saved
     * state; onViewCreated reads them back.
     */
    public static final String KEY_COMPLETION_PRESENTATION_CONTROLLER_BUNDLE = "solletix:webCheckoutFragment:completionPresentationController";
    public static final String KEY_BROWSER_PRESENTATION_CONTROLLER_BUNDLE = "solletix:webCheckoutFragment:browserPresentationController";

    private WebCheckoutViewModel viewModel;
    /**
     * Emits the view model once every view binding is made and Optional.empty() after
     * onDestroyView; as a BehaviorSubject it replays the latest state to late subscribers of
     * getFragmentViewModel.
     */
    private BehaviorSubject<Optional<WebCheckoutViewModel>> viewModelSubject = BehaviorSubject.create();
    /**
     * Holds every view-lifetime subscription made in onViewCreated; it is null whenever no view
     * exists.
     */
    private CompositeDisposable viewSubscription;

    @Inject
    WebCheckoutViewModel.Factory viewModelFactory;
    @Inject
    StoreConfiguration storeConfiguration;
    @Inject
    StoreTheme storeTheme;

    private Resources resources;

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.loading_container)
    View loadingContainer;
    @BindView(R.id.completion_container)
    ViewGroup completionContainer;
    @BindView(R.id.browser_container)
    ViewGroup browserContainer;

    @BindView(R.id.loading_primary_text_view)
    TextView loadingPrimaryTextView;
    @BindView(R.id.loading_secondary_text_view)
    TextView loadingSecondaryTextView;

    @BindView(R.id.text_toolbar)
    TextToolbar textToolbar;

    /**
     * Both contexts are non-null only between onViewCreated and onDestroyView; the request
     * handlers check for null so emissions after that are ignored.
     */
    private PresentationContext<CheckoutCompletionFragment> completionPresentationContext;
    private PresentationContext<InAppBrowserFragment> browserPresentationContext;

    private Unbinder unbinder;

    public WebCheckoutFragment() {
        // Required empty public constructor
    }

    /**
     * Returns a new WebCheckoutFragment that uses a checkout session
     * with the provided versionHash and identifier.
     *
     * @param versionHash the version hash of the checkout session.
     * @param identifier the identifier of the checkout session.
     */
    public static WebCheckoutFragment newInstance(int versionHash, String identifier) {
        WebCheckoutFragment fragment = new WebCheckoutFragment();
        // The view model builds the arguments bundle, so the same bundle can be read back by
        // viewModelFactory.create in onCreate.
        Bundle args = WebCheckoutViewModel.bundle(versionHash, identifier);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first because viewModelFactory is used on the next lines.
        SolletixApplication.getComponent().inject(this);
        Bundle args = getArguments();
        viewModel = viewModelFactory.create(args);
        resources = viewModel.getResources();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A context is saved only if the view was created; otherwise its key is absent, and on
        // restore getBundle returns null for it.
        if (browserPresentationContext != null) {
            Bundle bundle = new Bundle();
            browserPresentationContext.onSaveInstanceState(bundle);
            outState.putBundle(KEY_BROWSER_PRESENTATION_CONTROLLER_BUNDLE, bundle);
        }
        if (completionPresentationContext != null) {
            Bundle bundle = new Bundle();
            completionPresentationContext.onSaveInstanceState(bundle);
            outState.putBundle(KEY_COMPLETION_PRESENTATION_CONTROLLER_BUNDLE, bundle);
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflates with the activity's inflater instead of the one passed in; false means
        // container only supplies layout params and the view is not attached here.
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        final View view = layoutInflater.inflate(R.layout.fragment_web_checkout, container, false);
        // Fills the @BindView fields; the returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Lets this WebView set and send third-party cookies.
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

        // Both contexts share the child fragment manager, and each slides its fragment up over its
        // own container.
        browserPresentationContext = PresentationContext.createBottomSlideOver(browserContainer, getChildFragmentManager());
        completionPresentationContext = PresentationContext.createBottomSlideOver(completionContainer, getChildFragmentManager());

        // Only on recreation; the contexts must exist before their bundles can be restored into
        // them.
        if (savedInstanceState != null) {
            Bundle bundle = savedInstanceState.getBundle(KEY_BROWSER_PRESENTATION_CONTROLLER_BUNDLE);
            browserPresentationContext.onRestoreInstanceState(bundle);
            bundle = savedInstanceState.getBundle(KEY_COMPLETION_PRESENTATION_CONTROLLER_BUNDLE);
            completionPresentationContext.onRestoreInstanceState(bundle);
        }
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // The user agent comes from the store configuration, which derives it from the platform
        // default for this context.
        webView.getSettings().setUserAgentString(storeConfiguration.getUserAgent(WebSettings.getDefaultUserAgent(getContext())));
        webView.setWebChromeClient(new WebChromeClient());

        // Subscribe to view model
        CompositeDisposable disposables = new CompositeDisposable();
        // The view model gets the WebView plus streams of the browser's and the completion
        // fragment's view models; filterPresent drops empty values, and switchMap follows only the
        // most recently presented fragment.
        disposables.add(viewModel.bind(webView,
                O.filterPresent(browserPresentationContext.presentedFragment())
                        .switchMap(InAppBrowserFragment::getFragmentViewModel),
                O.filterPresent(completionPresentationContext.presentedFragment())
                        .switchMap(CheckoutCompletionFragment::getFragmentViewModel)));

        // The view model supplies the WebViewClient, and each emission replaces the client set
        // before.
        disposables.add(viewModel.getWebViewClient().subscribe(webViewClient -> webView.setWebViewClient(webViewClient)));

        // Runs when the composite is cleared and detaches the client from the WebView; the null
        // check matters because onDestroyView calls unbinder.unbind(), which nulls webView, before
        // clear.
        disposables.add(Disposable.fromAction(() -> {
            if (webView != null) {
                webView.setWebViewClient(null);
            }
        }));
        // loadUrl takes one value per header name, so repeated okhttp headers are merged first.
        disposables.add(viewModel.getCheckoutRequest().subscribe(request ->
                webView.loadUrl(request.url().toString(), flattenedHeaders(request))));
        disposables.add(viewModel.onReloadWebView().subscribe(o -> webView.reload()));
        disposables.add(textToolbar.bindViewModel(viewModel.toolbarViewModel));
        disposables.add(viewModel.getShowLoading().subscribe(this::handleShowLoadingChange));

        // fill in text
        disposables.add(viewModel.getLoadingTexts().subscribe(texts -> {
            loadingPrimaryTextView.setText(texts.getFirst());
            loadingSecondaryTextView.setText(texts.getSecond());
        }));

        // A present request shows or replaces the slide-over; an empty one dismisses it.
        disposables.add(viewModel.onShowInAppBrowser().subscribe(this::handleInAppBrowserRequest));
        disposables.add(viewModel.onShowCheckoutCompletion().subscribe(this::handleCheckoutCompletionRequest));
        viewSubscription = disposables;

        // Published last, so observers of getFragmentViewModel only see a view model whose
        // bindings are all in place.
        viewModelSubject.onNext(Optional.of(viewModel));
    }

    /**
     * Flattens duplicate keys in okhttp headers.
     */
    private static Map<String, String> flattenedHeaders(Request request) {
        // Example: headers Accept: a, X: 1, Accept: b give {Accept=a, b; X=1}; values keep their
        // original order, and HashMap keys are case-sensitive, so names that differ only in case
        // stay separate.
        Map<String, String> acc = new HashMap<>();
        for (int i = 0, size = request.headers().size(); i < size; i++) {
            String name = request.headers().name(i);
            String value = acc.get(name);
            if (value == null) {
                acc.put(name, request.headers().value(i));
            } else {
                acc.put(name, value + ", " + request.headers().value(i));
            }
        }
        return acc;
    }

    /**
     * Presents the request's fragment with animation; an empty value dismisses only if something
     * is showing, so repeated empties do nothing.
     */
    private void handleInAppBrowserRequest(Optional<InAppBrowserRequest> inAppBrowserRequest) {
        if (browserPresentationContext == null) {
            // we have already gone away. no use handling.
            return;
        }
        if (inAppBrowserRequest.isPresent()) {
            browserPresentationContext.present(inAppBrowserRequest.get().getFragment(), true);
        } else if (browserPresentationContext.isPresenting()) {
            browserPresentationContext.dismiss(true);
        }
    }

    /**
     * Each present reason creates a new completion fragment, and its second argument is always
     * null.
     */
    private void handleCheckoutCompletionRequest(Optional<CheckoutCompletionReason> reason) {
        if (completionPresentationContext == null) {
            // we have already gone away. no use handling.
            return;
        }
        if (reason.isPresent()) {
            completionPresentationContext.present(CheckoutCompletionFragment.newInstance(reason.get(), null), true);
        } else if (completionPresentationContext.isPresenting()) {
            completionPresentationContext.dismiss(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is handed to the application's object watcher and destroyed before unbind
        // clears the field, since webView is null afterwards.
        SolletixApplication.getObjectWatcher().watch(webView);
        webView.destroy();
        unbinder.unbind();
        viewSubscription.clear();
        viewSubscription = null;
        // Tells observers the view model is no longer bound to a view; nulling the contexts makes
        // late handler calls return early.
        viewModelSubject.onNext(Optional.empty());
        browserPresentationContext = null;
        completionPresentationContext = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        SolletixApplication.getObjectWatcher().watch(this);
        SolletixApplication.getObjectWatcher().watch(viewModel);
        // Completing the subject ends every getFragmentViewModel subscription, and it can emit
        // nothing after this.
        viewModelSubject.onComplete();
    }

    @Override
    public boolean onInterceptBackPressed() {
        // findFragmentById yields the fragment now in each container, or null, so the view model
        // can decide whether back is consumed.
        return viewModel.onInterceptBackPressed(webView,
                (CheckoutCompletionFragment) getChildFragmentManager().findFragmentById(R.id.completion_container),
                (InAppBrowserFragment) getChildFragmentManager().findFragmentById(R.id.browser_container));
    }

    @Override
    public Observable<Optional<WebCheckoutViewModel>> getFragmentViewModel() {
        return viewModelSubject;
    }

    private void handleShowLoadingChange(Change<Boolean> change) {
        AnimationUtil.changeVisible(loadingContainer, change);
    }

    @Override
    public Observable<WebViewClient> getWebViewClient(InAppBrowserFragment browserFragment) {
        return viewModel.getInAppBrowserWebViewClient(browserFragment);
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public boolean isSecure() {
        return true;
    }

}
