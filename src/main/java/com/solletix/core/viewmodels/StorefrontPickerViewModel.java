/*
 * Lets the user pick a storefront and country, then applies the choice. The API's storefront list
 * is flattened into one item per country, optionally preceded by a fallback entry, and the item
 * matching the current storefront is preselected through two BehaviorSubjects. Item clicks and
 * that preselection feed selectedVM, which moves the selected flag. A Done click compares the
 * choice with the controller's current storefront and yields a back, confirmation-dialog or
 * relaunch request. Saving writes storefront keys to Preferences, the same keys read when the list
 * is built, and marks the storefront pending on the controller.
 */
package com.solletix.core.viewmodels;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.jsonmodels.Storefront_;
import com.solletix.core.jsonmodels.Storefronts;
import com.solletix.core.library.accounts.AccountManager;
import com.solletix.core.library.api.ApiService;
import com.solletix.core.library.deeplinks.DeeplinkUri;
import com.solletix.core.library.preferences.Preferences;
import com.solletix.core.library.reactive.helpers.WithPrevious;
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent;
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StorefrontApiController;
import com.solletix.core.library.util.F;
import com.solletix.core.library.util.Tuple;
import com.solletix.core.models.accounts.Account;
import com.solletix.core.models.settings.Storefront;
import com.solletix.core.viewmodels.base.BaseViewModel;
import com.solletix.core.viewmodels.base.CollectionViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.ConfirmationDialogRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.RelaunchNavigationRequest;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class StorefrontPickerViewModel
        extends BaseViewModel<StorefrontPickerViewModel.Dependencies, Unit, StorefrontPickerViewModel.Bindings>
        implements CollectionViewModel<StorefrontItemViewModel>, FragmentViewModel {

    private static final String TAG = "storefront";

    private Dependencies dependencies;
    private Bindings bindings;

    /**
     * Rebuilt from scratch on each storefront emission, with the fallback entry at index 0 when
     * present. Item-click positions index straight into this list.
     */
    private List<StorefrontItemViewModel> viewModels = new ArrayList<>();

    private final Observable<Storefronts> storefronts;

    private Observable<Account> account;

    private final Observable<NavigationRequest> doneClick;

    /**
     * BehaviorSubjects keep the latest value, so a preselection found while building the list
     * still reaches subscribers that arrive later, such as scrollToSelectedItem.
     */
    private BehaviorSubject<StorefrontItemViewModel> initialSelection;
    private BehaviorSubject<Integer> initialPosition;

    private Observable<StorefrontItemViewModel> selectedVM;

    private RelaunchNavigationRequest relaunchNavigationRequest;
    {
        // Built once per view model. The guest switch in doneClick and a confirmed dialog both
        // return this same request.
        Intent intent = new Intent()
                .setAction(Intent.ACTION_VIEW)
                .setData(DeeplinkUri.Settings.uri());
        relaunchNavigationRequest = new RelaunchNavigationRequest(intent);
    }

    private final Observable<Object> dialogConfirmations;

    public StorefrontPickerViewModel(Dependencies dependencies, Unit model, Bindings bindings, Function1<? super Disposable, Unit> disposable) {
        super(dependencies, model, bindings);

        this.dependencies = dependencies;
        this.bindings = bindings;

        // replay(1) hands the last list to late subscribers, and refCount drops the request once
        // nobody listens, so a later subscription fetches again. A failed request becomes an empty
        // list instead of an error.
        storefronts = dependencies.apiService.global.getStorefronts()
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(e -> {
                    Storefronts empty = new Storefronts();
                    empty.setStorefronts(Collections.emptyList());
                    return empty;
                })
                .replay(1).refCount();
        account = dependencies.accountManager.effectiveAccount();

        initialSelection = BehaviorSubject.create();
        initialPosition = BehaviorSubject.create();

        // Click positions are turned into items through getObject against the current list.
        // WithPrevious pairs each item with the one before it, so the previous item is unselected
        // before the new one is marked.
        selectedVM = Observable.merge(bindings.itemClick.map(this::getObject), initialSelection)
                .lift(new WithPrevious<>())
                .doOnNext(pair -> {
                    F.ifSome(pair.getFirst(), model1 -> model1.setSelected(false));
                    pair.getSecond().setSelected(true);
                }).map(Pair::getSecond);

        // Only a true dialog result passes, paired with the latest selection. The current account
        // is read once via take(1) and logged out, then the choice is saved; navigationRequests
        // maps each emission to the relaunch request.
        dialogConfirmations = bindings.confirmationVM
                .switchMap(ConfirmationDialogViewModel::onResult)
                .filter(b -> b)
                .withLatestFrom(selectedVM, (b, model1) -> model1)
                .doOnNext(model1 -> {
                    dependencies.accountManager.effectiveAccount()
                            .take(1)
                            .subscribe(account -> dependencies.accountManager.logout(account.getId()));
                    updateLocale(model1);
                })
                .cast(Object.class);

        // withLatestFrom drops clicks that arrive before both a selection and an account exist.
        // Choosing the already current storefront id saves the choice and goes back, which still
        // lets the country change. A different id saves and relaunches for a guest, but a
        // signed-in account only gets a confirmation dialog and nothing is saved yet.
        doneClick = bindings.doneButtonClick
                .withLatestFrom(selectedVM, (unit, model1) -> model1)
                .withLatestFrom(account, Tuple::new)
                .map(tuple -> {
                    StorefrontItemViewModel first = tuple.first;
                    Account second = tuple.second;
                    if(!second.isGuest()){
                        if(Objects.equals(first.getId(), Objects.requireNonNull(dependencies.storefrontApiController.getCurrentStorefront()).getIdentifier())){
                            updateLocale(first);
                            return BackRequest.INSTANCE;
                        }
                        else {
                            return new ConfirmationDialogRequest(new ConfirmationDialogViewModel.Settings(null, R.string.AccountSettingsView_Storefronts_NewAccountRequiredTitle, R.string.AccountSettingsView_Storefronts_NewAccountRequiredMessageFormat, R.string.General_Cancel, R.string.General_Continue, false, true, true));
                        }
                    } else {
                        if(Objects.equals(first.getId(), Objects.requireNonNull(dependencies.storefrontApiController.getCurrentStorefront()).getIdentifier())) {
                            updateLocale(first);
                            return BackRequest.INSTANCE;
                        } else {
                            updateLocale(first);
                            return relaunchNavigationRequest;
                        }
                    }
                })
                .share();
    }

    private void updateLocale(StorefrontItemViewModel selectedViewModel){
        updateStorefrontInPreferences(selectedViewModel);
        dependencies.storefrontApiController.setStorefrontPending(true);
    }

    public void updateStorefrontInPreferences(StorefrontItemViewModel selectedViewModel){
        Preferences preferences = dependencies.androidPreferences;
        // Both keys are cleared first, so an item without a storefront leaves no stale id or
        // country behind.
        preferences.putString("key_storefront", null);
        preferences.putString("key_storefront_country", null);
        preferences.putBoolean("key_storefront_selected", true);

        if (selectedViewModel.getStorefront() != null) {
            preferences.putString("key_storefront", selectedViewModel.getStorefront().getId());

            // An entry with countries stores the country at its own index, e.g. countries [x, y]
            // with index 1 stores y. An entry without countries sets the other flag only when it
            // has a fallback id; otherwise the flag keeps its old value.
            if (selectedViewModel.getStorefront().getCountries() != null) {
                preferences.putString("key_storefront_country", selectedViewModel.getStorefront().getCountries().get(selectedViewModel.getCountryIndex()));
                preferences.putBoolean("key_storefront_other_selected", false);
            } else if(selectedViewModel.getFallbackId() != null) {
                preferences.putBoolean("key_storefront_other_selected", true);
            }
        }
    }

    public Observable<NavigationRequest> onShowConfirmationDialog() {
        return doneClick.filter(request -> request instanceof ConfirmationDialogRequest);
    }

    /**
     * Example: storefront A has countries [x, y], B has [z], and the fallback id is B. The list
     * becomes [fallback, A0, A1, B0]. A match at B0 sees viewModels.size() 2 at that moment, plus
     * 1 for the fallback inserted later, giving 3, its final index.
     */
    private void createStoreFrontItemVieModels(Storefronts storefronts){
        viewModels.clear();
        Storefront fromApi = dependencies.storefrontApiController.getCurrentStorefront();
        String locale = dependencies.androidPreferences.getString("key_storefront_country");
        String fallbackStorefrontString = dependencies.androidPreferences.getString("key_storefront");
        String fallBackId = storefronts.getFallback() == null ? null : String.valueOf(storefronts.getFallback());

        String fallbackLanguage = null;

        Boolean otherSelected = dependencies.androidPreferences.getBoolean("key_storefront_other_selected", false);

        for(Storefront_ storefront_ : storefronts.getStorefronts()){
            if(storefront_.getId().equals(fallBackId)) fallbackLanguage = storefront_.getLanguage();
            for(int i = 0; i < storefront_.getCountries().size(); i++){

                StorefrontItemViewModel viewModel = new StorefrontItemViewModel(storefront_, i);

                // fromApi is dereferenced whenever any country is iterated, so a non-empty list
                // requires a current storefront.
                if(Objects.equals(viewModel.getId(), fromApi.getIdentifier()) && storefront_.getCountries().get(i).equals(F.elvis(locale, fromApi.getConfiguration().getCountry()))){
                    initialPosition.onNext(viewModels.size() + (fallBackId != null ? 1 : 0));
                    initialSelection.onNext(viewModel);
                }

                viewModels.add(viewModel);
            }
        }
        if(fallBackId != null){
            // The synthetic item takes the language of the listed storefront with the same id, and
            // gets only an id and a language. The cast requires getFallback to hold a String.
            StorefrontItemViewModel viewModel = new StorefrontItemViewModel((String) storefronts.getFallback(), viewModels.size());
            Storefront_ storefront_ = new Storefront_();
            storefront_.setId(String.valueOf(storefronts.getFallback()));
            storefront_.setLanguage(fallbackLanguage);
            viewModel.setStorefront(storefront_);
            viewModel.setFallbackId(String.valueOf(storefronts.getFallback()));

            // The fallback is preselected when it was saved as the "other" choice, or when no
            // storefront id was saved at all. It is emitted last, so it becomes the latest value
            // even if a regular item also matched.
            if((viewModel.getId().equals(fallbackStorefrontString) && otherSelected) || fallbackStorefrontString == null){
                initialPosition.onNext(0);
                initialSelection.onNext(viewModel);
            }
            viewModels.add(0, viewModel);
        }
    }

    /**
     * Emits once, after the first collection change. If no item matched, initialPosition has no
     * value and nothing is emitted.
     */
    public Observable<Integer> scrollToSelectedItem(){
        return collectionChanges().firstElement().toObservable().withLatestFrom(initialPosition, (event, integer) -> integer);
    }

    @Override
    public int getObjectCount() {
        return viewModels.size();
    }

    @Override
    public StorefrontItemViewModel getObject(int index) {
        return viewModels.get(index);
    }

    @Override
    public Observable<CollectionChangeEvent> collectionChanges() {
        // Subscribing here triggers list building. Clicks also count as changes because they flip
        // selected flags, and both map to one generic event so the view reloads everything.
        return Observable.merge(storefronts.doOnNext(this::createStoreFrontItemVieModels), bindings.itemClick).map(o -> SomethingChangedEvent.INSTANCE);
    }

    @Override
    public Dependencies getDependencies() {
        return dependencies;
    }

    @Override
    public Bindings getBindings() {
        return bindings;
    }

    @Override
    public Unit unbind() {
        return Unit.INSTANCE;
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        // Dialog requests are left out here because they reach the view through
        // onShowConfirmationDialog instead.
        return Observable.merge(bindings.toolbarNavigationItemClicks.map(o -> BackRequest.INSTANCE),
                dialogConfirmations.map(o -> relaunchNavigationRequest),
                doneClick.filter(request -> !(request instanceof ConfirmationDialogRequest)));
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    /**
     * itemClick positions must count the fallback item at index 0. The constructor takes the
     * done-button stream before the dialog stream, unlike the field order.
     */
    public static class Bindings {

        private final Observable<Object> toolbarNavigationItemClicks;
        private final Observable<Integer> itemClick;
        private final Observable<ConfirmationDialogViewModel> confirmationVM;
        private final Observable<Unit> doneButtonClick;

        public Bindings(Observable<Object> toolbarNavigationItemClicks, Observable<Integer> clickEvent, Observable<Unit> doneButtonClick, Observable<ConfirmationDialogViewModel> confirmationVM){
            this.toolbarNavigationItemClicks = toolbarNavigationItemClicks;
            this.doneButtonClick = doneButtonClick;
            this.itemClick = clickEvent;
            this.confirmationVM = confirmationVM;
        }
    }

    public static class Dependencies {
        private final StorefrontApiController storefrontApiController;
        private final ApiService apiService;
        private final Preferences androidPreferences;
        private final AccountManager accountManager;
        private final Resources resources;

        public Dependencies(StorefrontApiController storefrontApiController, ApiService apiService, Preferences androidPreferences, AccountManager accountManager, Resources resources){
            this.accountManager = accountManager;
            this.storefrontApiController = storefrontApiController;
            this.apiService = apiService;
            this.androidPreferences = androidPreferences;
            this.resources = resources;
        }
    }
}
