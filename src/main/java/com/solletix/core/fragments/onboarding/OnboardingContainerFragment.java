/*
 * Shows onboarding pages in a NavigationController that is built over the onboarding_page view
 * while the layout is inflated. onViewCreated creates the view model, styles the toolbar, and
 * binds the view model to the latest controller's navigation items and to toolbar navigation
 * clicks. Onboarding specs from the view model are pushed as pages, and its navigation events are
 * applied to the latest controller. A back press pops a page, and when popping returns null the
 * view model is told onboarding was dismissed. The bottom-navigation, inset and transition
 * callbacks return fixed values or do nothing.
 */
package com.solletix.core.fragments.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.R;
import com.solletix.core.fragments.NavigationControllerFragmentInterface;
import com.solletix.core.library.onboarding.OnboardingController;
import com.solletix.core.library.presentation.NavigationController;
import com.solletix.core.library.presentation.OnboardingTransitioningClient;
import com.solletix.core.library.reactive.bindings.RxToolbar;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.ui.Toolbar;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.onboarding.OnboardingContainerViewModel;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import javax.inject.Inject;

public class OnboardingContainerFragment extends Fragment implements NavigationControllerFragmentInterface {

    public static final float DURATION_SCALE = 1f;
    public static final float INITIAL_BUTTON_SCALE = 0.9f;
    public static final float INITIAL_IMAGE_SCALE = 0.5f;

    private OnboardingContainerViewModel viewModel;

    @Inject
    OnboardingContainerViewModel.Factory viewModelFactory;

    private CompositeDisposable disposables;

    /**
     * Emits the view model after onViewCreated and Optional.empty() after onDestroyView, replaying
     * the latest value to new subscribers.
     */
    private BehaviorSubject<Optional<OnboardingContainerViewModel>> viewModelSubject = BehaviorSubject.create();

    /**
     * Set in onCreateView; onResume, onPause, back handling and the spec pushes use it directly,
     * so they assume the view was created.
     */
    private NavigationController currentNavController = null;
    /**
     * Receives each controller created; switchMap and withLatestFrom in onViewCreated always act
     * on the latest one.
     */
    private final BehaviorSubject<NavigationController> navigationControllers = BehaviorSubject.create();

    public static OnboardingContainerFragment newInstance() {
        Bundle args = new Bundle();
        OnboardingContainerFragment fragment = new OnboardingContainerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SolletixApplication.getComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        final View view = layoutInflater.inflate(R.layout.fragment_onboarding_container, container, false);

        // Set up the NavigationController
        ViewGroup navigationViewGroup = view.findViewById(R.id.onboarding_page);
        // The controller is emitted during inflation, before onViewCreated, so
        // navigationControllers already holds a value when the bindings subscribe.
        setUpNavController(navigationViewGroup);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel = viewModelFactory.create();
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        // The transparent-toolbar theme class is set before the icon, and setNeedsTheme then marks
        // the toolbar for theming.
        ThemingUtils.style(toolbar).c(R.string.theme_identifier_class_transparent_toolbar);
        toolbar.setNavigationIcon(viewModel.getNavigationIcon());
        ThemingUtils.setNeedsTheme(toolbar);
        disposables = new CompositeDisposable();
        disposables.add(viewModel.bind(
                navigationControllers.switchMap(NavigationController::getNavigationItems),
                RxToolbar.navigationItemClicks(toolbar)));
        // Each spec's request is pushed without animation in list order; an empty list pushes
        // nothing.
        disposables.add(viewModel.getOnboardingSpecs().subscribe(specs -> {
            for (OnboardingController.OnboardingSpec spec : specs) {
                currentNavController.pushFragment(spec.getRequest(), false);
            }
        }));
        // withLatestFrom pairs each event with the current controller and drops events that arrive
        // before any controller exists; each event is applied with animation.
        disposables.add(viewModel.navigationEvents(false)
                .withLatestFrom(navigationControllers, Tuple::create)
                .subscribe(eventAndNavController -> eventAndNavController.second.apply(eventAndNavController.first, true)));

        viewModelSubject.onNext(Optional.of(viewModel));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A disposed composite cannot be reused, so the next onViewCreated creates a new one.
        disposables.dispose();
        disposables = null;
        viewModelSubject.onNext(Optional.empty());
    }

    /**
     * Set up the NavigationController
     */
    private void setUpNavController(ViewGroup viewGroup) {
        // A new controller each time the view is inflated, with a null third argument, using the
        // onboarding transitions.
        currentNavController = new NavigationController(viewGroup, getChildFragmentManager(), null);
        currentNavController.setTransitioningClient(new OnboardingTransitioningClient());
        navigationControllers.onNext(currentNavController);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards the fragment's resume and pause to the controller.
        currentNavController.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        currentNavController.onPause();
    }

    @Override
    public boolean onInterceptBackPressed() {
        // A null result from popFragment reports the dismissal to the view model, and returning
        // false lets the back press go on to others; any other result consumes it.
        if (currentNavController.popFragment(true) == null) {
            viewModel.onOnBoardingDismissed();
            return false;
        }
        return true;
    }

    @Override
    public Observable<Optional<OnboardingContainerViewModel>> getFragmentViewModel() {
        return viewModelSubject;
    }

    @Override
    public Observable<Boolean> shouldDisplayBottomNavigation() {
        // Fixed values: bottom navigation always shown, no accessory height, and reset never
        // handled.
        return Observable.just(true);
    }

    @Override
    public Observable<Optional<Integer>> bottomAccessoryViewHeight() {
        return Observable.just(Optional.empty());
    }

    @Override
    public void applyBottomInset(int pixels) {
        // No implementation
    }

    @Override
    public void applyBottomNavigationTranslationY(float translationY) {
        // No implementation
    }

    @Override
    public Observable<Boolean> handleReset() {
        return Observable.just(false);
    }

    @Override
    public Fragment asFragment() {
        return this;
    }

    @Override
    public void onAppearTransitionStart() {
        // No implementation
    }

    @Override
    public void onDisappearTransitionStart() {
        // No implementation
    }

    @Override
    public void onAppearTransitionEnd() {
        // No implementation
    }

    @Override
    public void onDisappearTransitionEnd(boolean willBeDestroyed) {
        // No implementation
    }

}
