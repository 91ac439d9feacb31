package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.SolletixApplication
import com.solletix.core.repositories.LookbookRepository
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

/**
 * Picks the request that opens the lookbook [lookbookId]: a video lookbook opens the video player,
 * any other the list of its looks. The lookbook is loaded to know which; when it can't be loaded,
 * nothing is requested.
 */
class LookbookNavigationRequestDelegate(val lookbookId: Int) {

    @Inject
    lateinit var repository: LookbookRepository

    init {
        SolletixApplication.getComponent().inject(this)
    }

    fun lookbookNavigationRequest(): Observable<NavigationRequest> =
        repository.lookbook(lookbookId)
            .take(1)
            .filter { it.isPresent }
            .map { lookbook ->
                if (lookbook.get().isVideo) LookbookVideoNavigationRequest(lookbookId)
                else LookbookNavigationRequest(lookbookId)
            }
}
