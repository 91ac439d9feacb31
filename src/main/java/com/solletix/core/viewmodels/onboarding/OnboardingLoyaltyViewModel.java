/*
 * Supplies text, images and navigation for the loyalty onboarding page. The loyalty selling points
 * are read from the store configuration once, at construction, and looked up by the fragment's USP
 * index. bind stores the join and decline click streams, which log an analytics event per click,
 * and the stream of slide-over fragments. Join clicks open the create-account fragment as a
 * slide-over. Decline clicks and back requests from that slide-over become back requests here.
 * bind must be called before navigationRequests or slideOverFragments, since both read the stored
 * streams.
 */
package com.solletix.core.viewmodels.onboarding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.solletix.core.R;
import com.solletix.core.fragments.FragmentInterface;
import com.solletix.core.fragments.onboarding.OnboardingLoyaltyFragment;
import com.solletix.core.jsonmodels.Usp;
import com.solletix.core.library.analytics.AnalyticsTracker;
import com.solletix.core.library.reactive.helpers.O;
import com.solletix.core.library.resources.Resources;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.util.Optional;
import com.solletix.core.viewmodels.HasFragmentViewModel;
import com.solletix.core.viewmodels.base.FragmentViewModel;
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.CreateAccountAfterOnboardingNavigationRequest;
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

public class OnboardingLoyaltyViewModel implements FragmentViewModel {
    private final Resources resources;
    private final AnalyticsTracker analyticsTracker;
    private final List<Usp> usps;
    private Observable<Unit> joinClicks, declineClicks;
    private Observable<Optional<FragmentInterface>> slideOverFragments;

    @Inject
    public OnboardingLoyaltyViewModel(
            Resources resources,
            StoreConfiguration storeConfiguration,
            AnalyticsTracker analyticsTracker
    ) {
        this.resources = resources;
        this.analyticsTracker = analyticsTracker;
        this.usps = storeConfiguration.getLoyaltyConfiguration().getUsps();
    }

    public Bitmap getHeaderBitmap() {
        return resources.decodeBitmap(R.string.asset_onboarding_loyalty_header);
    }

    public Drawable getOnBoardingIcon() {
        return resources.getDrawable(new int[]{R.string.asset_onboarding_loyalty_icon});
    }

    public Drawable getOnboardingUspIcon() {
        return resources.getDrawable(new int[]{R.string.asset_onboarding_loyalty_icon_usp});
    }

    public String getLoyaltyTitle() {
        return resources.getString(R.string.onboarding_loyalty_title);
    }

    public String getUspTitle(OnboardingLoyaltyFragment.USP usp) {
        // Null when there is no selling point at that index, so callers can check hasUSP first or
        // handle null.
        Usp uspObject = getUspObject(usp);
        return uspObject == null ? null : uspObject.getTitle();
    }

    public String getUspDescription(OnboardingLoyaltyFragment.USP usp) {
        Usp uspObject = getUspObject(usp);
        return uspObject == null ? null : uspObject.getSubtitle();
    }

    /**
     * Returns null instead of throwing when the index is past the end of the list, or when the
     * list or the argument is null. For example, with two selling points, index 2 yields null.
     */
    private Usp getUspObject(OnboardingLoyaltyFragment.USP usp) {
        try {
            return usps.get(usp.getIndex());
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            return null;
        }
    }

    public String getYesButtonTitle() {
        return resources.getString(R.string.onboarding_loyalty_yes_button_title);
    }

    public String getNoButtonTitle() {
        return resources.getString(R.string.onboarding_loyalty_no_button_title);
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onCreate(Fragment fragment, Bundle savedInstanceState) {
    }

    @Override
    public Observable<NavigationRequest> navigationRequests() {
        // Each decline tap becomes a BackRequest.
        Observable<NavigationRequest> ret1 = declineClicks.map(aUnit -> BackRequest.INSTANCE);

        // The slide-over fragment stream is passed with getFragmentViewModel, and that result with
        // navigationRequests, to reach the requests made by the slide-over's view model.
        Observable<NavigationRequest> innerSlideOverRequests = O.switchMapPresent(
                O.switchMapPresent(slideOverFragments, HasFragmentViewModel::getFragmentViewModel),
                FragmentViewModel::navigationRequests);
        // Pass back requests made on inner slide over children.
        Observable<NavigationRequest> ret2 = innerSlideOverRequests.filter(nr -> nr instanceof BackRequest);
        return Observable.merge(ret1, ret2);
    }

    public Observable<FragmentInterface> slideOverFragments() {
        // Each join tap yields the create-account fragment from the shared
        // CreateAccountAfterOnboardingNavigationRequest instance.
        return joinClicks.map(aUnit -> CreateAccountAfterOnboardingNavigationRequest.INSTANCE.getFragment());
    }

    public Disposable bind(Observable<Unit> joinClicks,
                           Observable<Unit> declineClicks,
                           Observable<Optional<FragmentInterface>> slideOverFragments) {
        // doOnNext sits before share, so the analytics event is logged once per tap however many
        // subscribers read the shared stream. Nothing is logged while no one subscribes.
        this.joinClicks = joinClicks
                .doOnNext(unit -> analyticsTracker.eventOnboardingPageLoyaltyJoinButtonTapped())
                .share();
        this.declineClicks = declineClicks
                .doOnNext(unit -> analyticsTracker.eventOnboardingPageLoyaltySkipButtonTapped())
                .share();
        this.slideOverFragments = slideOverFragments;

        // Disposing only clears the stored streams. After that, navigationRequests and
        // slideOverFragments cannot be used until bind is called again.
        return Disposable.fromAction(() -> {
            this.joinClicks = null;
            this.declineClicks = null;
            this.slideOverFragments = null;
        });
    }

    public boolean hasUSP(OnboardingLoyaltyFragment.USP usp) {
        // True when the list has an entry at the USP's index. With two selling points, index 1
        // gives true and index 2 gives false.
        return usps.size() > usp.getIndex();
    }
}
