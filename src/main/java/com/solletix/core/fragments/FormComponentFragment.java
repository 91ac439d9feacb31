package com.solletix.core.fragments;

import androidx.annotation.NonNull;

import com.solletix.core.library.components.specs.Component;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.viewmodels.base.ComponentViewModel;
import com.solletix.core.viewmodels.base.ViewModel;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * A component screen holding a form. Its component trees are mounted on the main thread scheduler
 * of the dependencies the subclass is given.
 */
public abstract class FormComponentFragment<VM extends ViewModel<?, ?, ?> & ComponentViewModel<C>, C extends Component<?, ?>>
        extends ComponentFragment<VM, C> {

    /** Built by the application component for every injection. */
    public static class Dependencies {
        public final Resources resources;
        public final ThemingEngine themingEngine;
        public final Scheduler mainThread;

        public Dependencies(Resources resources, ThemingEngine themingEngine, Scheduler mainThread) {
            this.resources = resources;
            this.themingEngine = themingEngine;
            this.mainThread = mainThread;
        }
    }

    @NonNull
    public abstract Dependencies formComponentDependencies();

    @NonNull
    @Override
    protected Scheduler mainThreadScheduler() {
        return formComponentDependencies().mainThread;
    }
}
