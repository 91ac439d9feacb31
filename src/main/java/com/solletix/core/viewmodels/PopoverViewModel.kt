package com.solletix.core.viewmodels

import com.solletix.core.fragments.PopoverFragment
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The state of one popover shown by a [PopoverFragment]: what it was opened with, whether its
 * positive action is running, and the navigation it asks of its host.
 */
class PopoverViewModel(val arguments: PopoverFragment.Arguments) : FragmentViewModel {

    private val navigationRequests = PublishSubject.create<NavigationRequest>()
    private var loading = false

    /**
     * Starts the positive action. False when one is already running, so a second tap is ignored.
     */
    fun startLoading(): Boolean {
        if (loading) return false
        loading = true
        return true
    }

    fun stopLoading() {
        loading = false
    }

    fun requestNavigation(request: NavigationRequest) {
        navigationRequests.onNext(request)
    }

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests
}
