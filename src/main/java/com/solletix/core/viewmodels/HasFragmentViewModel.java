package com.solletix.core.viewmodels;

import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.base.FragmentViewModel;

import io.reactivex.rxjava3.core.Observable;

/**
 * A screen that exposes its view model once it has one (empty while it has none).
 */
public interface HasFragmentViewModel {
    Observable<? extends Optional<? extends FragmentViewModel>> getFragmentViewModel();
}
