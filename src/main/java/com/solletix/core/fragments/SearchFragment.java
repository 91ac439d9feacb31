/*
 * Runs a search screen. It has a text field driven by a search bar view model, a state container
 * that shows one child view for each search state, and a child fragment slot that holds a
 * filterable product list of results. onCreate injects dependencies, gets the view model and
 * creates the subjects that carry typed text, focus events and submitted queries. onViewCreated
 * binds the views and puts every Rx subscription into one CompositeDisposable, and onDestroyView
 * disposes it. State emissions from the view model switch the visible child, and product
 * selections replace the result fragment. That fragment's list view model then drives the filter
 * button, the header bar and the recently viewed list.
 */
package com.solletix.core.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.transition.AutoTransition;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.productselections.ProductSelection;
import com.solletix.core.library.reactive.bindings.RxActivity;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.ui.Button;
import com.solletix.core.ui.FilterButton;
import com.solletix.core.ui.IconButton;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.HasFragmentViewModel;
import com.solletix.core.viewmodels.HorizontalProductListViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.filters.FilterableProductListViewModel;
import com.solletix.core.viewmodels.filters.LoadableProductListViewModel;
import com.solletix.core.viewmodels.helpers.Change;
import com.solletix.core.viewmodels.search.SearchBarViewModel;
import com.solletix.core.viewmodels.search.SearchViewModel;
import com.solletix.core.views.CategoryNavigationTreeView;
import com.solletix.core.views.HorizontalProductListView;
import com.solletix.core.views.util.AnimationUtil;
import com.solletix.core.views.util.ViewUtils;
import com.jakewharton.rxbinding4.view.RxView;
import com.jakewharton.rxbinding4.widget.RxTextView;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.HashMap;

import javax.inject.Inject;
import javax.inject.Provider;

public class SearchFragment extends Fragment implements HasFragmentViewModel,
                                                               NavigationControllerFragmentInterface {

    /**
     * Sets no arguments, so getArguments() is null when onViewCreated passes it on to the view
     * model.
     */
    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    /**
     * Builds the argument bundle from the query through SearchViewModel.bundle, the same helper
     * resetSearch uses with an empty string.
     */
    public static SearchFragment newInstance(String query) {
        Bundle arguments = SearchViewModel.bundle(query);
        SearchFragment f = new SearchFragment();
        f.setArguments(arguments);
        return f;
    }

    @Inject
    StoreConfiguration      storeConfiguration;
    /**
     * One view model instance is taken in onCreate and kept for the whole fragment lifetime,
     * across view recreations.
     */
    @Inject
    Provider<SearchViewModel> viewModelProvider;

    @Inject
    AnalyticsTracker analyticsTracker;
    /**
     * A scrim over the content, shown only while the keyboard is visible; tapping it hides the
     * keyboard.
     */
    @BindView(R.id.transparentLayer)
    View             transparentLayer;
    @Inject
    StoreTheme       storeTheme;
    @BindView(R.id.search_icon)
    ImageView        searchIcon;
    @BindView(R.id.search_text)
    EditText         searchText;
    @BindView(R.id.search_clear_button)
    IconButton       clearButton;
    @BindView(R.id.barcode_scanner_icon)
    IconButton barcodeScannerButton;
    @BindView(R.id.state_container)
    FrameLayout                       stateContainer;
    @BindView(R.id.result_header_text)
    TextView                          resultsHeaderText;
    @BindView(R.id.result_header_text_bar)
    AppBarLayout resultsHeaderTextBar;

    @BindView(R.id.secondary_empty_text)
    TextView secondaryEmptyText;

    @BindView(R.id.filter_button)
    FilterButton filterButton;

    @BindView(R.id.structure)
    CategoryNavigationTreeView categoryNavigationTreeView;

    @BindView(R.id.reset_button)
    Button resetButton;

    @BindView(R.id.recently_viewed_container)
    FrameLayout recentlyViewedContainer;

    @BindView(R.id.reset_button_recently_viewed)
    Button resetButtonRecentyViewed;

    @BindView(R.id.state_container_no_results_recently_viewed)
    NestedScrollView stateContainerNoResultsRecentlyViewed;

    @BindView(R.id.secondary_empty_text_recently_viewed)
    TextView secondaryEmptyTextRecentlyViewed;

    @BindView(R.id.recently_viewed_empty_state_container)
    FrameLayout recentlyViewedEmptyStateContainer;

    /**
     * Holds the last scroll state of the recently viewed list. It lives on the fragment rather
     * than the view, so a state saved in onDestroyView is replayed to the list bound in the next
     * onViewCreated.
     */
    private BehaviorSubject<Parcelable>              recyclerViewSavedState	= BehaviorSubject.create();
    /**
     * Present while the view exists and empty after onDestroyView. getFragmentViewModel,
     * shouldDisplayBottomNavigation and handleReset all read through it, so they follow the view
     * lifecycle.
     */
    private BehaviorSubject<Optional<SearchViewModel>> viewModelSubject        = BehaviorSubject.create();
    /**
     * A PublishSubject with no replay, so only subscribers already present when the appear
     * transition ends receive the event.
     */
    private PublishSubject<Object>                   appearTransitionEndSubject = PublishSubject.create();
    private SearchViewModel viewModel;
    private SearchBarViewModel searchBarViewModel;
    private boolean                               appearTransitionEnded;
    private Unbinder                              unbinder;
    private CompositeDisposable                   subs;
    /**
     * Maps each search state to its child view. bindSubviews fills it and onDestroyView clears it;
     * START and TYPING share one view.
     */
    private HashMap<SearchViewModel.State, View>      viewForState;
    BehaviorSubject<String> searchTextChanges;
    BehaviorSubject<Object> searchFocus;
    BehaviorSubject<String> searchCommits;
    /**
     * Emits each result fragment only after its transaction commits; getProductListFragment merges
     * it with any fragment already present.
     */
    PublishSubject<FilterableProductListFragment> productListFragments;

    /**
     * Set by applyBottomInset and read once in onViewCreated. For example, 120 shifts the
     * no-results view up by 60, and integer division makes 121 shift it by 60 as well.
     */
    private int bottomInsetPixels;

    /**
     * Posts the delayed filter button reveal on the main thread; onDestroyView removes pending
     * callbacks so none run after the views are unbound.
     */
    private final Handler filterButtonHandler = new Handler(Looper.getMainLooper());

    private InputMethodManager    inputMethodManager;
    private HorizontalProductListView horizontalProductListView;

    @Inject
    Resources resources;

    //region Android Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before viewModelProvider, storeTheme or resources are used below.
        SolletixApplication.getComponent().inject(this);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        viewModel = viewModelProvider.get();
        searchBarViewModel = viewModel.barViewModel;
        searchTextChanges = BehaviorSubject.create();
        // Seeds an empty query so the bar view model has a current text value before the user
        // types.
        searchTextChanges.onNext("");
        searchFocus = BehaviorSubject.create();
        searchCommits = BehaviorSubject.create();
        productListFragments = PublishSubject.create();
        // Gets savedInstanceState so the view model can restore its own state.
        viewModel.onCreate(this, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        appearTransitionEnded = false;
        // attachToRoot is false because the fragment manager attaches the returned view.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_search, container, false);
        // The unbinder is kept so onDestroyView can release these bindings.
        unbinder = ButterKnife.bind(this, view);

        // Must exist before onViewCreated calls bindSubviews, which fills it.
        viewForState = new HashMap<SearchViewModel.State, View>();
        // Scales the theme's scrim fraction to an alpha byte and truncates it, so 0.5 gives 127.
        transparentLayer.setBackgroundColor(ColorUtils.setAlphaComponent(Color.BLACK, (int) (255 * storeTheme.getScrimAlpha())));
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills viewForState, which the NO_RESULTS lookup below needs; otherwise that lookup
        // returns null.
        bindSubviews(view);
        clearButton.setContentDescription(resources.getString(R.string.content_description_clear_search_button));
        filterButton.setResetIcon(resources.getDrawable(R.string.asset_filters_reset));
        filterButton.titleTextViewMaxLines(1);

        // The recently viewed list is created in code with zero margins and added to its
        // container.
        this.horizontalProductListView = HorizontalProductListView.Companion.create(getContext(),
                null, new HorizontalProductListView.MarginSpec(0, 0));
        recentlyViewedContainer.addView(horizontalProductListView);
        viewModel.initRecentlyViewedDataSource();

        View container = viewForState.get(SearchViewModel.State.NO_RESULTS);
        container.setTranslationY(-(bottomInsetPixels / 2));
        // A new disposable container per view, disposed and nulled in onDestroyView.
        this.subs = new CompositeDisposable();
        // Barcode button clicks hide the keyboard before the bar view model receives them.
        this.subs.add(this.searchBarViewModel.bind(this.searchTextChanges, this.searchFocus, this.searchCommits, RxView.clicks(this.barcodeScannerButton).doOnNext(click -> {
            this.inputMethodManager.hideSoftInputFromWindow(this.searchText.getWindowToken(), 0);
        })));

        this.subs.add(this.searchBarViewModel.clearButtonVisibility().subscribe(RxView.visibility(clearButton)));
        this.subs.add(this.searchBarViewModel.barcodeScannerButtonVisibility().subscribe(RxView.visibility(barcodeScannerButton)));

        // withLatestFrom drops editor actions until isValidQuery has emitted. A query is committed
        // only for the search action while the latest validity is true, after the field loses
        // focus and the keyboard hides.
        this.subs.add(RxTextView.editorActionEvents(searchText)
                .withLatestFrom(searchBarViewModel.isValidQuery(), Tuple::new)
                .subscribe(pair -> {
                    if (pair.first.getActionId() == EditorInfo.IME_ACTION_SEARCH && pair.second) {
                        searchText.clearFocus();
                        inputMethodManager.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
                        searchCommits.onNext(searchText.getText().toString());
                    }
                }));

        // Writing the text back fires the TextWatcher, so the programmatic value also flows into
        // searchTextChanges.
        this.subs.add(this.searchBarViewModel.queryChanges().subscribe(str -> this.searchText.setText(str)));

        setSearchListeners();
        // Cold stream that resolves the current result fragment at each subscription, then
        // switches to each newer fragment's view model and keeps only
        // FilterableProductListViewModel instances; each of the subscriptions below subscribes to
        // it separately.
        Observable<FilterableProductListViewModel> filterableViewModels = O.filterPresent(getProductListFragment().switchMap(FilterableProductListFragment::getFragmentViewModel))
                .ofType(FilterableProductListViewModel.class);

        this.subs.add(this.viewModel.bind(filterableViewModels, RxView.clicks(this.filterButton), this.filterButton.resetClicks()));
        // The view model is published only after its bindings exist, so consumers of
        // getFragmentViewModel see a bound instance.
        this.viewModelSubject.onNext(Optional.of(this.viewModel));

        this.subs.add(this.viewModel.getResultsHeaderText().subscribe(str -> this.resultsHeaderText.setText(str)));

        this.subs.add(this.viewModel.getState().subscribe(state -> {
            // The header bar expands, animated, only in RESULTS, and is hidden entirely in
            // NO_RESULTS_RECENTLY_VIEWED.
            this.resultsHeaderTextBar.setExpanded(state.value == SearchViewModel.State.RESULTS, state.value == SearchViewModel.State.RESULTS);
            this.resultsHeaderTextBar.setVisibility(state.value == SearchViewModel.State.NO_RESULTS_RECENTLY_VIEWED ? View.GONE : View.VISIBLE);
        }));

        // Since && binds tighter than ||, a pair passes when it is RESULTS with a positive count,
        // or NO_FILTERED_RESULTS with any count. For example (RESULTS, 0) is dropped, (RESULTS, 5)
        // expands the bar without animation and NO_FILTERED_RESULTS collapses it.
        this.subs.add(filterableViewModels.switchMap(FilterableProductListViewModel::getStateWithCount).filter(pair -> pair.getFirst() == LoadableProductListViewModel.State.RESULTS && pair.getSecond() > 0 || pair.getFirst() == LoadableProductListViewModel.State.NO_FILTERED_RESULTS).distinctUntilChanged().subscribe(pair -> this.resultsHeaderTextBar.setExpanded(pair.getFirst() == LoadableProductListViewModel.State.RESULTS, false)));
        // When the appear transition ends in START, the field loses focus; the state must already
        // have emitted for withLatestFrom to pass the event on.
        this.subs.add(this.appearTransitionEndSubject.withLatestFrom(this.viewModel.getState(), (o, state) -> state).filter(state -> state.value == SearchViewModel.State.START).subscribe(state -> this.searchText.clearFocus()));
        this.subs.add(this.viewModel.getState().subscribe(this::handleStateChange));
        this.subs.add(this.viewModel.getProductSelection().subscribe(this::handleProductSelection));
        // The query of the arguments (a link's) is searched once the screen takes the results.
        // Arguments are null when created through the no-argument newInstance.
        if (savedInstanceState == null) viewModel.setArguments(getArguments());
        // The same subtitle goes to both empty-state views.
        this.subs.add(this.viewModel.getNoResultsSubtitleText().subscribe(str -> {
            this.secondaryEmptyText.setText(str);
            secondaryEmptyTextRecentlyViewed.setText(str);
        }));
        this.subs.add(this.categoryNavigationTreeView.bindViewModel(this.viewModel.categoryNavigationTreeViewModel));
        // Keyboard visibility drives the scrim and the cursor through handleTransparentLayout.
        this.subs.add(RxActivity.keyboardVisibilityChanges(this.getActivity()).subscribe(this::handleTransparentLayout));
        this.subs.add(RxView.clicks(this.transparentLayer).subscribe(click -> this.inputMethodManager.hideSoftInputFromWindow(this.searchText.getWindowToken(), 0)));

        // Spec for the recently viewed list; its analytics context tags it with the no-result
        // search screen.
        final HorizontalProductListViewModel.ProductListSpec productListSpec = new HorizontalProductListViewModel.ProductListSpec("recently_viewed_products", resources.getString(R.string.horizontal_product_list_recently_viewed_title),resources);
        final HorizontalProductListViewModel.ProductListAnalyticsContext analyticsContext = new HorizontalProductListViewModel.ProductListAnalyticsContext(productListSpec, "search_no_result");
        // Receives the saved scroll state subject so a recreated list can restore its position.
        this.subs.add(horizontalProductListView.bind(productListSpec, analyticsContext, recyclerViewSavedState, viewModel.horizontalProductListViewModel));

        this.subs.add(filterableViewModels.switchMap(FilterableProductListViewModel::isSortedOrFiltered).subscribe(this::handleFilterableUpdate));

        // skip(1) drops each list view model's first hasSortingOrFilters value, so only later
        // changes count. When that flag is true in RESULTS, the header gets 48dp top padding and
        // the filter button fades in 150 ms later; otherwise the padding is 16dp and the button
        // hides at once.
        this.subs.add(Observable.combineLatest(filterableViewModels.switchMap(filterableProductListViewModel -> filterableProductListViewModel.hasSortingOrFilters().skip(1)), this.viewModel.getState(), Tuple::create).subscribe(tuple -> {
            if (tuple.first && tuple.second.value == SearchViewModel.State.RESULTS ) {
                this.resultsHeaderText.setPadding(0,ViewUtils.dpToPx(48),0,ViewUtils.dpToPx(16));
                filterButtonHandler.postDelayed(() -> {
                    AnimationUtil.changeVisible(filterButton, new Change<>(true, true),
                            0.0f, 100);
                },150);
            } else {
                this.resultsHeaderText.setPadding(0,ViewUtils.dpToPx(16),0,ViewUtils.dpToPx(16));
                AnimationUtil.changeVisible(filterButton, new Change<>(false, false),
                        0.0f, 100);
            }

        }));

        // Once the current list reaches RESULTS or NO_FILTERED_RESULTS, the latest result
        // fragment's inner product lists get a first item offset of zero.
        this.subs.add(filterableViewModels.switchMap(LoadableProductListViewModel::getState)
                .filter(state -> state == LoadableProductListViewModel.State.RESULTS || state == LoadableProductListViewModel.State.NO_FILTERED_RESULTS)
                .withLatestFrom(this.getProductListFragment(), (state, productListFragment) -> productListFragment)
                .switchMap(LoadableProductListFragment::getProductListFragments).subscribe(fragment -> fragment.setFirstItemOffset(ViewUtils.dpToPx(0))));
        }

    @Override
    public void onResume() {
        super.onResume();
        analyticsTracker.viewSearch();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Saves the list scroll before the view is torn down so the next onViewCreated can restore
        // it.
        if (this.horizontalProductListView != null) {
            recyclerViewSavedState.onNext(this.horizontalProductListView.getLinearLayoutManager().onSaveInstanceState());
        }
        // The keyboard is hidden while searchText is still bound, because unbind follows.
        searchText.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(this.searchText.getWindowToken(), 0);
        filterButtonHandler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        viewForState = null;
        // Disposing stops every view subscription; the empty Optional after it ends streams
        // derived from viewModelSubject.
        subs.dispose();
        subs = null;
        viewModelSubject.onNext(Optional.empty());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the destroyed fragment to the application's object watcher.
        SolletixApplication.getObjectWatcher().watch(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onSaveInstanceState can run without onDestroyView, so the scroll state is stored here as
        // well.
        if (this.horizontalProductListView != null) {
            recyclerViewSavedState.onNext(this.horizontalProductListView.getLinearLayoutManager().onSaveInstanceState());
        }
        viewModel.onSaveInstanceState(outState);
    }


    //endregion

    //region NavigationControllerFragmentInterface
    @Override
    public boolean onInterceptBackPressed()
    {
        // The view model decides, and its result is returned unchanged.
        return viewModel.onInterceptBackPressed();
    }

    @Override
    public void onAppearTransitionStart() {

    }

    @Override
    public void onAppearTransitionEnd() {
        // Emits once per appear transition end; the subscription set up in onViewCreated uses it
        // to drop focus in START.
        appearTransitionEnded = true;
        appearTransitionEndSubject.onNext(new Object());
    }

    @Override
    public void onDisappearTransitionStart() {

    }

    @Override
    public void onDisappearTransitionEnd(boolean isAppearTransitionInterrupted)
    {
    }

    @Override
    public Observable<? extends Optional<? extends FragmentViewModel>> getFragmentViewModel() {
        return viewModelSubject;
    }

    @Override
    public Fragment asFragment() {
        return this;
    }
    //endregion

    //region Helpers

    private void bindSubviews(View view) {
        searchIcon.setImageDrawable(resources.getDrawable(R.string.asset_menu_search_icon_deselected));
        clearButton.setIcon(resources.getDrawable(R.string.asset_clear));
        barcodeScannerButton.setIcon(resources.getDrawable(R.string.asset_barcode_icon));
        searchText.setHint(searchBarViewModel.getSearchHint());
        // START and TYPING map to the same view, so moving between them keeps the same child
        // visible.
        viewForState.put(SearchViewModel.State.START, stateContainer.findViewById(R.id.search_state_start));
        viewForState.put(SearchViewModel.State.TYPING, stateContainer.findViewById(R.id.search_state_start));
        viewForState.put(SearchViewModel.State.LOADING, stateContainer.findViewById(R.id.search_state_loading));
        // These three views are looked up from the fragment root rather than from stateContainer.
        ViewGroup resultList =(ViewGroup) view.findViewById(R.id.result_container);
        viewForState.put(SearchViewModel.State.RESULTS, resultList );
        viewForState.put(SearchViewModel.State.NO_RESULTS, view.findViewById(R.id.state_empty_with_action));
        viewForState.put(SearchViewModel.State.NO_RESULTS_RECENTLY_VIEWED, view.findViewById(R.id.state_search_no_results_recently_viewed));
        ViewGroup stateEmptyView = (ViewGroup) stateContainer.findViewById(R.id.state_empty_with_action);
        ImageView emptyIcon = (ImageView) stateEmptyView.findViewById(R.id.empty_icon);
        // The no-results icon is always hidden; both empty states get the same title and reset
        // label.
        emptyIcon.setVisibility(View.GONE);
        TextView emptyPrimaryText = (TextView) stateEmptyView.findViewById(R.id.empty_text_primary);
        emptyPrimaryText.setText(this.viewModel.getNoResultsTitleText());
        resetButton.setText(this.viewModel.getNoResultsResetButtonText());
        ViewGroup stateEmptyViewRecentyViewed = (ViewGroup) stateContainer.findViewById(R.id.state_search_no_results_recently_viewed);
        TextView emptyPrimaryTextRecentyViewed = (TextView) stateEmptyViewRecentyViewed.findViewById(R.id.empty_text_primary);
        emptyPrimaryTextRecentyViewed.setText(this.viewModel.getNoResultsTitleText());
        resetButtonRecentyViewed.setText(this.viewModel.getNoResultsResetButtonText());
    }

    private void setSearchListeners() {
        searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, typed or set in code, reaches searchTextChanges.
                searchTextChanges.onNext(s.toString());
            }
        });
        // Only gaining focus is reported; losing it emits nothing.
        searchText.setOnFocusChangeListener((v, hasFocus) -> {

            if (hasFocus) {
                searchFocus.onNext(new Object());
            }
        });
        // The clear button and both no-results reset buttons all run the same reset.
        clearButton.setOnClickListener(v -> resetSearch());
        resetButton.setOnClickListener(v -> resetSearch());
        resetButtonRecentyViewed.setOnClickListener(v -> resetSearch());

    }

    /**
     * Clears the field, which emits an empty query through the watcher, then signals focus, hands
     * the view model an empty query bundle and asks for the keyboard.
     */
    private void resetSearch() {
        searchText.setText("");
        searchFocus.onNext(new Object());
        Bundle arguments = SearchViewModel.bundle("");
        viewModel.setArguments(arguments);
        inputMethodManager.showSoftInput(searchText, InputMethodManager.SHOW_IMPLICIT);
    }

    private void handleStateChange(Change<SearchViewModel.State> stateChange) {
        // Each state child's own children are excluded, so a delayed transition animates only the
        // state views themselves.
        Transition transition = new AutoTransition();
        // indexOfChild gives -1 when the state's view is not a direct child, and then every child
        // is set to GONE.
        int containerChildIndex = this.stateContainer.indexOfChild(this.viewForState.get(stateChange.value));
        for (int index = 0; index < this.stateContainer.getChildCount(); index++) {
            transition.excludeChildren(this.stateContainer.getChildAt(index), true);
        }
        if (stateChange.animated) {
            TransitionManager.beginDelayedTransition(stateContainer, transition);
        }
        for (int index = 0; index < this.stateContainer.getChildCount(); index++) {
            View child = this.stateContainer.getChildAt(index);
            child.setVisibility((index == containerChildIndex) ? View.VISIBLE : View.GONE);
        }
        Fragment currentChild = getChildFragmentManager().findFragmentById(R.id.result_container);
        // The result fragment is removed whenever the state leaves RESULTS; this is skipped once
        // state is saved, because commit then throws IllegalStateException.
        if (stateChange.value != SearchViewModel.State.RESULTS && currentChild != null && !getChildFragmentManager().isStateSaved()) {
            getChildFragmentManager().beginTransaction().remove(currentChild).commit();
        }

        if (stateChange.value != SearchViewModel.State.RESULTS) {
            AnimationUtil.changeVisible(filterButton, new Change<>(false, false),
                    0.0f, 100);
        }

        // TYPING takes focus, and every other state hides the keyboard.
        if (stateChange.value == SearchViewModel.State.TYPING) {
            searchText.requestFocus();
        } else {
            inputMethodManager.hideSoftInputFromWindow(this.searchText.getWindowToken(), 0);
        }

        // Entering START runs a full reset, which also reshows the keyboard.
        if (stateChange.value == SearchViewModel.State.START) {
            resetSearch();
        }
    }

    private void handleProductSelection(ProductSelection productSelection) {
        // Logs the query, then replaces the result slot. runOnCommit emits the fragment only after
        // the transaction is applied, so getProductListFragment subscribers receive an attached
        // fragment.
        analyticsTracker.eventSearchResultsDisplayed(productSelection.getQuery());
        FilterableProductListFragment fragment = FilterableProductListFragment.newInstance(productSelection, null, null);
        getChildFragmentManager().beginTransaction().replace(R.id.result_container, fragment)
                 .runOnCommit(() -> this.productListFragments.onNext(fragment))
                 .commit();
    }

    /**
     * defer reads the child fragment at each subscription. An existing
     * FilterableProductListFragment is emitted first, followed by any later ones from
     * productListFragments.
     */
    private Observable<FilterableProductListFragment> getProductListFragment() {
        return Observable.defer(() -> {
            Fragment fragment = getChildFragmentManager().findFragmentById(R.id.result_container);
            if (fragment instanceof FilterableProductListFragment) {
                return this.productListFragments.startWithItem((FilterableProductListFragment) fragment);
            } else {
                return this.productListFragments;
            }
        });
    }

    /**
     * A visible keyboard shows the scrim and the cursor; a hidden one hides both and clears focus.
     */
    private void handleTransparentLayout(boolean visible) {
        this.transparentLayer.setVisibility(visible ? View.VISIBLE : View.GONE);
        this.searchText.setCursorVisible(visible);
        if (!visible) {
            this.searchText.clearFocus();
        }
    }

    @Override
    public void applyBottomInset(int value) {
        // Only stored; it is applied in onViewCreated, so a value set after view creation takes
        // effect only on the next view.
        this.bottomInsetPixels = value;
    }

    @Override
    public Observable<Boolean> shouldDisplayBottomNavigation() {
        // Emits true at once and again each time the state becomes START; this stream never emits
        // false.
        return O.switchMapPresent(viewModelSubject, SearchViewModel::getState)
                .filter(change -> change.value == SearchViewModel.State.START)
                .map(state -> true).startWithItem(true);
    }

    @Override
    public void applyBottomNavigationTranslationY(float translationY) {

    }

    @Override
    public Observable<Optional<Integer>> bottomAccessoryViewHeight() {
        // A single empty value; this screen has no bottom accessory view.
        return Observable.just(Optional.empty());
    }

    @Override
    public Observable<Boolean> handleReset() {
        // Follows the current view model's handleReset stream, through viewModelSubject.
        return O.switchMapPresent(viewModelSubject, SearchViewModel::handleReset);
    }

    /**
     * Each isSortedOrFiltered emission reanimates the filter title, passes the flag to the button
     * and requests a new layout.
     */
    private void handleFilterableUpdate(Boolean state) {
        filterButton.animateText(resources.getString(R.string.filter_title));
        filterButton.handleUpdate(state);
        filterButton.requestLayout();
    }


    //endregion

}
