/*
 * Hosts the tab containers in a frame above a bottom bar, builds and switches them from the tab
 * list and selection streams of its ContentViewModel, and routes navigation requests both ways.
 * onViewCreated subscribes to the tab list, to later selections and to bar taps. showTab adds a
 * tab's container the first time and hides the others, and join sends a container's navigation
 * requests on to viewModel.send. handle, the back press and the transition calls all find the
 * current container by the tag of viewModel.currentTab(), so they find nothing until showTab has
 * added that tab. The shared disposables live from onViewCreated to onDestroyView.
 */
package com.solletix.core.fragments.navigation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.NavigationControllerFragmentInterface;
import com.solletix.core.library.presentation.NavigationController;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.AnnotatedRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest;
import com.solletix.core.viewmodels.navigation.BottomTabProvider;
import com.solletix.core.viewmodels.navigation.ContentViewModel;
import com.solletix.core.views.BottomCategoryNavigationBar;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The main content: the tab containers above the bottom navigation. The host hands it navigation
 * requests, which go to the tab that takes them (else the shown tab); the requests of the tab
 * containers go to the host.
 */
public class ContentFragment extends Fragment implements FragmentInterface {
    @Inject
    ContentViewModel.Factory viewModelFactory;

    @Inject
    Resources resources;

    private ContentViewModel viewModel;
    /**
     * Empty until the first tabs emission. showTab, currentContainer and handle return early on an
     * empty list, and tag indexes into it, so tag is only called once a list has arrived.
     */
    private List<BottomTabProvider.BottomTab> tabs = Collections.emptyList();
    private BottomCategoryNavigationBar navigationBar;
    /**
     * Only ever receives true, once for each request a container handles. As a BehaviorSubject it
     * replays the last value to a late subscriber.
     */
    private final BehaviorSubject<Boolean> loadingSucceeded = BehaviorSubject.create();
    /**
     * Shared by the view subscriptions and by join. onDestroyView clears it rather than disposing
     * it, so the next onViewCreated can add to it again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Injects at construction, so viewModelFactory is already set when onCreate uses it.
     */
    public ContentFragment() {
        SolletixApplication.getComponent().inject(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = viewModelFactory.create();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout tabContainer = new FrameLayout(inflater.getContext());
        // showTab adds every tab container into this id.
        tabContainer.setId(R.id.content_tab_container);
        // Height 0 with weight 1 makes the container take all the height the bar leaves.
        root.addView(tabContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        navigationBar = new BottomCategoryNavigationBar(inflater.getContext());
        navigationBar.setId(R.id.bottom_category_navigation_bar);
        root.addView(navigationBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Containers the child manager already holds, for instance after a rebuilt view or a
        // restore, have no live request subscription because the disposables were cleared, so they
        // are joined again here. showTab joins only the containers it creates.
        for (Fragment fragment : getChildFragmentManager().getFragments()) {
            join(fragment);
        }
        // tabs is replaced before showTab runs, since showTab and tag index into the new list.
        disposables.add(viewModel.tabs().subscribe(newTabs -> {
            tabs = newTabs;
            navigationBar.setTabs(newTabs);
            showTab(viewModel.currentTab());
        }));
        // skip(1) drops the first selection value, because the tabs subscription above already
        // shows viewModel.currentTab().
        disposables.add(viewModel.selectedTab().skip(1).subscribe(this::showTab));
        // Taps go to the view model rather than to showTab, so a tab only changes through the
        // selectedTab stream.
        disposables.add(navigationBar.tabTaps().subscribe(viewModel::selectTab));
    }

    /** The requests of a tab container's screens go to the host. */
    private void join(Fragment container) {
        // Only tab containers are joined; other child fragments are ignored. The container's
        // view-model stream starts empty and is filled in its onViewCreated. That stream and
        // navigationRequests go through O.switchMapPresent, and the result is sent to
        // viewModel.send.
        if (container instanceof ContentItemContainerFragment) {
            disposables.add(O.<FragmentViewModel, NavigationRequest>switchMapPresent(
                    ((ContentItemContainerFragment) container).getFragmentViewModel(), FragmentViewModel::navigationRequests)
                    .subscribe(viewModel::send));
        }
    }

    @Override
    public void onDestroyView() {
        // clear keeps the CompositeDisposable usable for the next view.
        disposables.clear();
        super.onDestroyView();
    }

    /**
     * Shows the tab's container (made the first time), hides the others.
     */
    private void showTab(int index) {
        // With 3 tabs, index 3 is ignored. The isAdded check is needed because
        // getChildFragmentManager throws when the fragment is not attached.
        if (index >= tabs.size() || !isAdded()) return;
        navigationBar.setSelectedTab(index);
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Every tab is visited, so the chosen container is the only one shown. The other
        // containers are hidden, not removed, so their stacks stay.
        for (int i = 0; i < tabs.size(); i++) {
            Fragment fragment = fm.findFragmentByTag(tag(i));
            if (i == index) {
                if (fragment == null) {
                    fragment = tabs.get(i).createFragment();
                    // Joined before the add, so the subscription exists from the container's first
                    // view onward.
                    join(fragment);
                    transaction.add(R.id.content_tab_container, fragment, tag(i));
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // commitNow applies the transaction before it returns, so a findFragmentByTag right after
        // it, as in currentContainer, sees the new container.
        transaction.commitNow();
    }

    private String tag(int index) {
        // The tag follows the tab's destination, not its position. A destination whose name() is X
        // gives content_tab_X, so a reordered list still finds the same container.
        return "content_tab_" + tabs.get(index).getDestination().name();
    }

    @Nullable
    private ContentItemContainerFragment currentContainer() {
        if (tabs.isEmpty()) return null;
        // Null when the current tab's container has not been added yet, or when it is not a
        // ContentItemContainerFragment.
        Fragment fragment = getChildFragmentManager().findFragmentByTag(tag(viewModel.currentTab()));
        return fragment instanceof ContentItemContainerFragment ? (ContentItemContainerFragment) fragment : null;
    }

    @Nullable
    private Fragment currentScreen() {
        ContentItemContainerFragment container = currentContainer();
        NavigationController controller = container == null ? null : container.getNavigationController();
        if (controller == null) return null;
        // blockingFirst takes the stack as it is now. The last item is the top screen, and an
        // empty stack gives null.
        List<NavigationController.NavigationItem> items = controller.getNavigationItems().blockingFirst();
        return items.isEmpty() ? null : items.get(items.size() - 1).getFragment();
    }

    /**
     * Emits whether the request was handled: a tab selection always is, another request when a
     * tab container took it. A handled request marks the content as loaded. Back requests reach
     * the host from the cart, an overlay or a tab's root screen: the tab's stack stays.
     */
    public Observable<Boolean> handle(AnnotatedRequest annotatedRequest) {
        // fromCallable defers the work until subscription and runs it on the subscriber's thread.
        return Observable.fromCallable(() -> {
            NavigationRequest request = annotatedRequest.request;
            // Both kinds return true without selecting a tab and without emitting
            // loadingSucceeded.
            if (request instanceof SelectTabNavigationRequest || request instanceof BackRequest) return true;
            if (tabs.isEmpty()) return false;
            // tabFor picks the tab index for the request. The container is then looked up from
            // viewModel.currentTab(), so handle emits false if that tab's container is not in the
            // child manager yet.
            viewModel.selectTab(viewModel.tabFor(request, tabs));
            ContentItemContainerFragment container = currentContainer();
            if (container == null) return false;
            container.handleNavigationRequest(request);
            // Emitted only after a container accepted the request.
            loadingSucceeded.onNext(true);
            return true;
        });
    }

    /**
     * Returns the subject itself, so a subscriber sees the last true at once.
     */
    public Observable<Boolean> loadingSucceeded() {
        return loadingSucceeded;
    }

    public void onAppearTransitionStart() {
        // Only the top screen of the current tab hears the transition, and only if it implements
        // NavigationControllerFragmentInterface; otherwise nothing happens.
        Fragment screen = currentScreen();
        if (screen instanceof NavigationControllerFragmentInterface) {
            ((NavigationControllerFragmentInterface) screen).onAppearTransitionStart();
        }
    }

    public void onDisappearTransitionStart() {
        // Same lookup as onAppearTransitionStart, so there is no effect when no container or
        // screen is present.
        Fragment screen = currentScreen();
        if (screen instanceof NavigationControllerFragmentInterface) {
            ((NavigationControllerFragmentInterface) screen).onDisappearTransitionStart();
        }
    }

    /**
     * The shown screen gets the back press first, then the tab's stack pops, then the first tab
     * is selected from another tab.
     */
    @Override
    public boolean onInterceptBackPressed() {
        Fragment screen = currentScreen();
        if (screen instanceof FragmentInterface && ((FragmentInterface) screen).onInterceptBackPressed()) {
            return true;
        }
        ContentItemContainerFragment container = currentContainer();
        NavigationController controller = container == null ? null : container.getNavigationController();
        // A stack of one is the tab's root and is never popped here. A stack of 2 pops back to the
        // root.
        if (controller != null && controller.getNavigationItems().blockingFirst().size() > 1) {
            controller.popFragment(true);
            return true;
        }
        // viewModel is null before onCreate, and in that case the press is not intercepted.
        return viewModel != null && viewModel.onBackPressedOnTabRoot();
    }

    @Override
    public Observable<Optional<ContentViewModel>> getFragmentViewModel() {
        // just captures viewModel at call time. Called before onCreate, it emits an empty Optional
        // once and never updates.
        return Observable.just(Optional.ofNullable(viewModel));
    }

    @Override
    public Fragment asFragment() {
        return this;
    }
}
