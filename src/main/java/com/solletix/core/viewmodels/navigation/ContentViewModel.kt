package com.solletix.core.viewmodels.navigation

import com.solletix.core.library.resources.Resources
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * View model of the content fragment: the bottom tabs and which one is shown. Requests from the
 * host go to the tab that takes them, else to the shown tab.
 */
class ContentViewModel(
    private val resources: Resources,
    private val bottomTabProvider: BottomTabProvider
) : FragmentViewModel {

    private val selectedTab = BehaviorSubject.createDefault(0)
    private val requests = PublishSubject.create<NavigationRequest>()

    fun tabs(): Observable<List<BottomTabProvider.BottomTab>> = bottomTabProvider.getTabs()

    fun selectedTab(): Observable<Int> = selectedTab.distinctUntilChanged()

    fun currentTab(): Int = selectedTab.value ?: 0

    fun selectTab(index: Int) {
        selectedTab.onNext(index)
    }

    /** The index of the tab that takes [request], or the shown tab when none does. */
    fun tabFor(request: NavigationRequest, tabs: List<BottomTabProvider.BottomTab>): Int =
        tabs.indexOfFirst { it.takes(request) }.takeIf { it >= 0 } ?: currentTab()

    /**
     * A back press the shown tab did not use: from another tab it goes to the first one (true),
     * on the first tab it is not used (false).
     */
    fun onBackPressedOnTabRoot(): Boolean {
        if (currentTab() == 0) return false
        selectTab(0)
        return true
    }

    fun send(request: NavigationRequest) {
        requests.onNext(request)
    }

    override fun navigationRequests(): Observable<NavigationRequest> = requests

    @Singleton
    class Factory @Inject constructor(
        private val resources: Resources,
        private val bottomTabProvider: BottomTabProvider
    ) {
        fun create(): ContentViewModel = ContentViewModel(resources, bottomTabProvider)
    }
}
