package com.solletix.core.viewmodels

import com.solletix.core.fragments.PopoverFragment
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The state of one popover shown by a [PopoverFragment]: what it was opened with, whether its
 * positive action is running, and what it asks of its host (closing, navigation).
 */
class PopoverViewModel(val arguments: PopoverFragment.Arguments) : FragmentViewModel {

    private val closeRequests = PublishSubject.create<Boolean>()
    private val navigationRequests = PublishSubject.create<NavigationRequest>()
    private var loading = false
    private val loadingChanges = PublishSubject.create<Boolean>()

    /** True while the positive action is running; a second tap is ignored meanwhile. */
    val isLoading: Boolean
        get() = loading

    fun loadingChanges(): Observable<Boolean> = loadingChanges.startWithItem(loading)

    /**
     * Starts the positive action. False when one is already running.
     */
    fun startLoading(): Boolean {
        if (loading) return false
        loading = true
        loadingChanges.onNext(true)
        return true
    }

    fun stopLoading() {
        loading = false
        loadingChanges.onNext(false)
    }

    /** Asks the host to close the popover; true when it closes after the positive action. */
    fun close(positive: Boolean) {
        stopLoading()
        closeRequests.onNext(positive)
    }

    fun closeRequests(): Observable<Boolean> = closeRequests

    fun requestNavigation(request: NavigationRequest) {
        navigationRequests.onNext(request)
    }

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests
}
