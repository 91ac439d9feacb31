/*
 * Base screen that builds a vertical layout of a toolbar above a component host, then binds a view
 * model to it for as long as the view exists. onViewCreated attaches the view model held in a
 * VarAttachable to the subclass's bindings, first creating it via onCreateViewModel when attach
 * yields null. It then subscribes to the model's component stream, mounting and theming each
 * component in the host. All subscriptions are gathered into one disposable that onDestroyView
 * releases before detaching, and the attached flag makes that teardown run only after a successful
 * attach. onCreateView must run before onViewCreated because componentHostView is set there.
 */
package com.solletix.core.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.components.specs.Component;
import com.solletix.core.library.components.views.ComponentHostView;
import com.solletix.core.library.components.views.FormComponentHostView;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.base.AttachableI;
import com.solletix.core.viewmodels.base.ComponentViewModel;
import com.solletix.core.viewmodels.base.VarAttachable;
import com.solletix.core.viewmodels.base.ViewModel;

import java.util.EnumSet;
import java.util.Set;

import javax.inject.Inject;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.PublishSubject;
import kotlin.Pair;

/**
 * A screen drawn from the component tree of its view model. The view model is attached to the
 * bindings of the view while the view exists and detached when it goes, keeping its model for the
 * next view.
 */
public abstract class ComponentFragment<VM extends ViewModel<?, ?, ?> & ComponentViewModel<C>, C extends Component<?, ?>>
        extends Fragment implements NavigationControllerFragmentInterface {

    /** What a screen can ask of its base beyond showing its components. */
    public enum Behavior {
        /** Hides the soft keyboard when the view model is detached from the view. */
        DISMISS_KEYBOARD
    }

    /**
     * Alias so subclasses can write behaviors.add(DISMISS_KEYBOARD) without naming the enum.
     */
    public static final Behavior DISMISS_KEYBOARD = Behavior.DISMISS_KEYBOARD;

    /** Dependencies of the base itself, injected by the application component. */
    public static class Dependencies {
        @Inject
        ThemingEngine themingEngine;

        /**
         * Injects in the constructor, so the application component must exist before the first
         * instance is built.
         */
        public Dependencies() {
            SolletixApplication.getComponent().inject(this);
        }
    }

    /**
     * Empty by default; subclasses add to it, and this class reads it only in onDestroyView.
     */
    protected final Set<Behavior> behaviors = EnumSet.noneOf(Behavior.class);

    /**
     * Outlives each view: onViewCreated attaches it and onDestroyView detaches it, so one holder
     * serves every view the fragment creates.
     */
    protected final VarAttachable<VM> viewModel = new VarAttachable<>();

    /**
     * Set in onCreateView and cast to View when it is added to the layout, themed and used to
     * dismiss the keyboard, so any override of createComponentHostView must return a View.
     */
    protected FormComponentHostView<C> componentHostView;

    /**
     * A PublishSubject, so subscribers see only clicks made after they subscribe.
     */
    private final PublishSubject<Object> toolbarNavigationItemClicks = PublishSubject.create();

    /**
     * Built on the first call to dependencies(), which happens in onViewCreated, then kept across
     * views.
     */
    private Dependencies dependencies;

    @Nullable
    private Disposable attachment;

    /**
     * True only between a successful attach and the next onDestroyView.
     */
    private boolean attached;

    @NonNull
    public abstract AttachableI.DetachedI<?, ?, ?, VM> onCreateViewModel(@Nullable Bundle savedInstanceState);

    /** The bindings the view model is attached to. */
    @NonNull
    public abstract Object viewModelBindings();

    /**
     * Called after the view model is attached; what it returns is disposed when it is detached.
     */
    @NonNull
    public Disposable onViewModelAttached(@NonNull VM viewModel) {
        // The default adds nothing; whatever is returned joins the attachment and is disposed in
        // onDestroyView.
        return Disposable.empty();
    }

    public void onViewModelDetached() {
    }

    /** The attached view model, when it is also a fragment view model. */
    @Override
    public Observable<Optional<FragmentViewModel>> getFragmentViewModel() {
        // A present model that also implements FragmentViewModel is passed on; any other model, or
        // an empty holder, maps to empty.
        return viewModel.getViewModel().map(current -> current.isPresent() && current.get() instanceof FragmentViewModel
                ? Optional.of((FragmentViewModel) current.get())
                : Optional.<FragmentViewModel>empty());
    }

    public Observable<Object> getToolbarNavigationItemClicks() {
        return toolbarNavigationItemClicks;
    }

    /** The host the component tree is mounted in. */
    @NonNull
    protected FormComponentHostView<C> createComponentHostView(@NonNull Context context) {
        // Only a ComponentHostView receives components in onViewCreated; an override returning
        // another FormComponentHostView is themed but never given a component.
        return new ComponentHostView<>(context);
    }

    /** The scheduler the component trees are mounted on. */
    @NonNull
    protected Scheduler mainThreadScheduler() {
        // setComponent and themeView run on this scheduler, so overriding it moves them to another
        // thread.
        return AndroidSchedulers.mainThread();
    }

    private Dependencies dependencies() {
        if (dependencies == null) {
            dependencies = new Dependencies();
        }
        return dependencies;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        Toolbar toolbar = new Toolbar(context);
        toolbar.setNavigationOnClickListener(v -> toolbarNavigationItemClicks.onNext(v));
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        componentHostView = createComponentHostView(context);
        // Height 0 with weight 1 gives the host all space below the toolbar.
        root.addView((View) componentHostView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Asked for once per view and used for both attach attempts.
        Object bindings = viewModelBindings();
        Pair<VM, Disposable> result = viewModel.attach(bindings);
        if (result == null) {
            // Screens that don't create their view model in onCreate get one here.
            viewModel.create(detached(onCreateViewModel(savedInstanceState)));
            result = viewModel.attach(bindings);
        }
        // Still null after creating: no subscriptions are made and attached stays false, so
        // onDestroyView skips teardown.
        if (result == null) {
            return;
        }
        VM attachedViewModel = result.getFirst();
        // Read once outside the subscription, so each emission does not go through dependencies().
        ThemingEngine themingEngine = dependencies().themingEngine;
        // Starts with the disposable from attach, so one dispose in onDestroyView releases it
        // along with the component subscription and the subclass's disposable.
        CompositeDisposable subscriptions = new CompositeDisposable(result.getSecond());
        subscriptions.add(attachedViewModel.component()
                .observeOn(mainThreadScheduler())
                .subscribe(component -> {
                    if (componentHostView instanceof ComponentHostView) {
                        ((ComponentHostView<C>) componentHostView).setComponent(component);
                    }
                    // Runs after every component change, so views mounted by the new component are
                    // themed too.
                    themingEngine.themeView((View) componentHostView);
                }));
        subscriptions.add(onViewModelAttached(attachedViewModel));
        attachment = subscriptions;
        attached = true;
    }

    @SuppressWarnings("unchecked")
    private AttachableI<?, ?, Object, VM> detached(AttachableI.DetachedI<?, ?, ?, VM> attachable) {
        // Unchecked cast that widens the bindings type to Object; the compiler does not check that
        // viewModelBindings() suits the created model.
        return (AttachableI<?, ?, Object, VM>) (AttachableI<?, ?, ?, VM>) attachable;
    }

    @Override
    public void onDestroyView() {
        if (attached) {
            if (behaviors.contains(DISMISS_KEYBOARD)) {
                // Done first, while the host view still has its window token.
                dismissKeyboard();
            }
            if (attachment != null) {
                // Disposed before detach so no component reaches the host once the model leaves
                // the view.
                attachment.dispose();
                attachment = null;
            }
            viewModel.detach();
            attached = false;
            // The hook runs last, after the model is detached and attached is false.
            onViewModelDetached();
        }
        super.onDestroyView();
    }

    private void dismissKeyboard() {
        View view = (View) componentHostView;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, so the call is guarded.
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
