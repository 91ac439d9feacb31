/*
 * Builds the whole view tree in code. A root frame holds four full-size containers for content,
 * cart, slide-over and overlay. Four BehaviorSubjects hold the fragment currently in each slot and
 * are handed to the view model. The activity reacts to the view model's navigation streams by
 * swapping fragments, updating those subjects and toggling container visibility. Injection runs
 * before the view model is taken from its provider. On a fresh start every subscription is in
 * place before performLaunch is called.
 */
package com.solletix.core.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.solletix.core.R;
import com.solletix.core.SolletixApplication;
import com.solletix.core.fragments.CartFragment;
import com.solletix.core.fragments.ConfirmationDialogFragment;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.FullscreenOverlayFragment;
import com.solletix.core.fragments.navigation.ContentFragment;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.presentation.OverlayPresentationController;
import com.solletix.core.library.push.NotificationsApiController;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.HierarchyListener;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.MainActivityViewModel;

import javax.inject.Inject;
import javax.inject.Provider;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The app's single activity and start. It holds the content (tabs), the cart, the slide-over and
 * the fullscreen overlay, and lets its view model route navigation between them.
 */
public class MainActivity extends AppCompatActivity {
    @Inject
    Provider<MainActivityViewModel> viewModelProvider;

    @Inject
    StoreTheme storeTheme;

    @Inject
    AnalyticsTracker analyticsTracker;

    @Inject
    Resources resources;

    @Inject
    NotificationsApiController notificationsApiController;

    private MainActivityViewModel viewModel;
    private OverlayPresentationController slideOverController;
    private View cartContainer;
    private View overlayContainer;

    /**
     * Each subject holds the fragment now in its slot, or empty. Its latest value is read
     * synchronously through getValue() by showOverlay, showContent, the cart methods and
     * onBackPressed. The subjects themselves go to the view model in bind, so it sees each later
     * change.
     */
    private final BehaviorSubject<Optional<ContentFragment>> contentFragment = BehaviorSubject.createDefault(Optional.empty());
    private final BehaviorSubject<Optional<CartFragment>> cartFragment = BehaviorSubject.createDefault(Optional.empty());
    private final BehaviorSubject<Optional<FragmentInterface>> slideOverFragment = BehaviorSubject.createDefault(Optional.empty());
    private final BehaviorSubject<Optional<FullscreenOverlayFragment>> overlayFragment = BehaviorSubject.createDefault(Optional.empty());
    /**
     * Starts false because the cart container starts GONE. openCart and closeCart change both
     * together.
     */
    private final BehaviorSubject<Boolean> cartOpen = BehaviorSubject.createDefault(false);
    /**
     * A PublishSubject, so subscribers only receive key events dispatched after they subscribe.
     */
    private final PublishSubject<KeyEvent> keyEvents = PublishSubject.create();
    /**
     * Holds every subscription made in onCreate until onDestroy clears it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before viewModelProvider.get() below, because the provider field is null until
        // injection.
        SolletixApplication.getComponent().inject(this);

        // The order of the addView calls below sets the drawing order. Later children draw above
        // earlier ones, so the overlay covers the slide-over, which covers the cart, which covers
        // the content.
        FrameLayout root = new FrameLayout(this);
        root.setId(R.id.main_root);
        HierarchyListener hierarchyListener = new HierarchyListener();
        root.setOnHierarchyChangeListener(hierarchyListener);
        // views marked as needing a theme after they joined are themed before they are drawn
        ThemingUtils.setNeedsTheme(root, false);
        // Returning true lets each frame draw go ahead after the marked views are themed.
        root.getViewTreeObserver().addOnPreDrawListener(() -> {
            hierarchyListener.themeMarked(root);
            return true;
        });
        root.addView(container(R.id.main_content, View.VISIBLE));
        root.addView(container(R.id.main_cart, View.GONE));
        // Reading the last child picks the container just added, so this line must stay right
        // after its addView.
        cartContainer = root.getChildAt(root.getChildCount() - 1);
        root.addView(container(R.id.main_slide_over, View.GONE));
        root.addView(container(R.id.main_overlay, View.GONE));
        overlayContainer = root.getChildAt(root.getChildCount() - 1);
        setContentView(root);
        slideOverController = new OverlayPresentationController(root.findViewById(R.id.main_slide_over), getSupportFragmentManager());

        viewModel = viewModelProvider.get();
        // Restores only when there is saved state and the view model allows it. On a fresh start
        // performLaunch runs at the end instead.
        if (savedInstanceState != null && viewModel.shouldRestoreSavedInstanceState()) {
            viewModel.onRestoreInstanceState(savedInstanceState, getSupportFragmentManager());
        }
        disposables.add(viewModel.bind(this, contentFragment, cartFragment, slideOverFragment, overlayFragment));

        disposables.add(viewModel.onShowFullscreenOverlayFragment().subscribe(change -> showOverlay(change.value)));
        // Only the first true value builds the content. The take(1) ends the subscription after
        // that, and showContent also returns early if content already exists.
        disposables.add(viewModel.onLaunchDidFinish().filter(finished -> finished).take(1).subscribe(finished -> showContent()));
        // A present fragment is presented with animation and recorded in its slot. An empty
        // Optional dismisses the slide-over and clears the slot.
        disposables.add(viewModel.onPushSlideOverNavigationFragment().subscribe(fragment -> {
            if (fragment.isPresent()) {
                slideOverController.present(fragment.get().asFragment(), true);
                slideOverFragment.onNext(fragment);
            } else {
                dismissSlideOverFragment(true);
            }
        }));
        disposables.add(viewModel.onOpenCart().subscribe(o -> openCart()));
        disposables.add(viewModel.onCloseCart().subscribe(o -> dismissCart()));
        disposables.add(viewModel.onShowDialog().subscribe(request ->
                ConfirmationDialogFragment.newInstance(request.getSettings()).show(getSupportFragmentManager(), "confirmation_dialog")));
        // No error consumer is given, so the exception thrown here goes to RxJava's global error
        // handler, which by default crashes the app.
        disposables.add(viewModel.onDeveloperCrash().subscribe(request -> {
            throw new IllegalStateException("Crash asked for from the developer menu");
        }));
        disposables.add(viewModel.onResetAppState().subscribe(unit -> relaunch()));
        // Subscribed only so the stream runs. Its items are ignored, and an error would reach
        // RxJava's global handler.
        disposables.add(viewModel.needsSession().subscribe());
        // An error is printed and ends this subscription. Nothing resubscribes.
        disposables.add(viewModel.checkAccountUpdates().subscribe(o -> {}, Throwable::printStackTrace));
        disposables.add(viewModel.snackbars(root).subscribe(Snackbar::show));

        // When the activity is recreated with saved state, the launch is not run again.
        if (savedInstanceState == null) {
            viewModel.performLaunch(getIntent());
        }
    }

    /**
     * Every container fills its parent, so the stacked containers overlap exactly.
     */
    private View container(int id, int visibility) {
        FrameLayout container = new FrameLayout(this);
        container.setId(id);
        container.setVisibility(visibility);
        container.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    /**
     * Does nothing when asked to show an overlay that is already present or to hide one that is
     * absent. For example, two calls with true in a row add only one fragment. commitNow attaches
     * or removes the fragment synchronously, before the container and the subject change.
     */
    private void showOverlay(boolean show) {
        if (show && overlayFragment.getValue().isNotPresent()) {
            FullscreenOverlayFragment fragment = FullscreenOverlayFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.main_overlay, fragment).commitNow();
            overlayContainer.setVisibility(View.VISIBLE);
            overlayFragment.onNext(Optional.of(fragment));
        } else if (!show && overlayFragment.getValue().isPresent()) {
            getSupportFragmentManager().beginTransaction().remove(overlayFragment.getValue().get()).commitNow();
            overlayContainer.setVisibility(View.GONE);
            overlayFragment.onNext(Optional.empty());
        }
    }

    /** The content and the cart are made once, when the launch first finishes. */
    private void showContent() {
        // A second launch-finished event must not replace existing fragments.
        if (contentFragment.getValue().isPresent()) return;
        ContentFragment content = new ContentFragment();
        CartFragment cart = CartFragment.newInstance();
        // Both fragments go in one synchronous transaction, so both are attached before the
        // subjects emit them.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, content)
                .replace(R.id.main_cart, cart)
                .commitNow();
        contentFragment.onNext(Optional.of(content));
        cartFragment.onNext(Optional.of(cart));
    }

    /**
     * After a storefront change the app starts again from its launch: the view model has dropped the
     * old storefront, and the new launch loads the new one before the content is made.
     */
    private void relaunch() {
        // The new instance starts with no saved state, so its onCreate calls performLaunch.
        finish();
        startActivity(new Intent(this, MainActivity.class));
    }

    /** The cart syncs as it comes. */
    private void openCart() {
        // The cart may still be null before the launch finishes, and the container is shown
        // anyway. onWillAppear runs only on a change from closed to open, so repeated open
        // requests call it once.
        CartFragment cart = cartFragment.getValue().getValueOrNull();
        if (cart != null && !isCartOpen()) cart.onWillAppear();
        cartContainer.setVisibility(View.VISIBLE);
        cartOpen.onNext(true);
    }

    public boolean isCartOpen() {
        return cartOpen.getValue();
    }

    /** The cart settles its lines as it goes. */
    private void dismissCart() {
        CartFragment cart = cartFragment.getValue().getValueOrNull();
        // Calls onWillDisAppear only when the cart was open, which mirrors openCart.
        if (cart != null && isCartOpen()) cart.onWillDisAppear();
        closeCart();
    }

    /**
     * Hides the cart without calling the cart fragment's onWillDisAppear. dismissCart calls that
     * before reaching this.
     */
    public void closeCart() {
        cartContainer.setVisibility(View.GONE);
        cartOpen.onNext(false);
    }

    public Observable<Boolean> getCartIsOpen() {
        // A BehaviorSubject, so each new subscriber first gets the current open state.
        return cartOpen;
    }

    public Observable<KeyEvent> getKeyEvents() {
        return keyEvents;
    }

    public void dismissSlideOverFragment(boolean animated) {
        // Clears the slot even when nothing was presented.
        slideOverController.dismiss(animated);
        slideOverFragment.onNext(Optional.empty());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // getIntent then returns the new intent, and the launch runs again in the existing
        // activity.
        setIntent(intent);
        viewModel.performLaunch(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        viewModel.onResume();
    }

    @Override
    protected void onPause() {
        // The view model is paused before the activity's own pause. In onResume it is resumed
        // after the activity's.
        viewModel.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        viewModel.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        viewModel.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Each slot's current fragment is passed, or null when empty. When the view model returns
        // false, the activity's default back handling runs.
        if (!viewModel.onInterceptBackPressed(
                slideOverFragment.getValue().getValueOrNull(),
                cartFragment.getValue().getValueOrNull(),
                contentFragment.getValue().getValueOrNull(),
                overlayFragment.getValue().getValueOrNull())) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Every key event is published before normal dispatch. The return value comes from super,
        // so subscribers cannot consume an event.
        keyEvents.onNext(event);
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {
        // Disposes every subscription made in onCreate.
        disposables.clear();
        super.onDestroy();
    }
}
