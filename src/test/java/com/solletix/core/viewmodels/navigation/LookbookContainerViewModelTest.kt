/*
 * Drives the lookbook tab container through tab selection and lookbook requests. Its repository
 * uses a TestApi that answers 404 with an empty object, and a trampoline scheduler, so work runs
 * on the calling thread; the error handler rethrows. Selecting the tab with an empty stack must
 * give the LookbooksFragment root. The same selection with that root on the stack gives an empty
 * Optional, and a lookbook request is pushed with the request's own fragment.
 */
package com.solletix.core.viewmodels.navigation

import com.solletix.core.fragments.lookbooks.LookbooksFragment
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.repositories.LookbookRepository
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.helpers.navigationrequests.LookbookNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LookbookContainerViewModelTest {

    @Test
    fun theTabStartsOnTheLookbooksAndPushesTheLookbooksOpenedInIt() {
        val api = TestApi("{}", 404)
        val viewModel = LookbookContainerViewModel(LookbookRepository(DataCore(), Schedulers.trampoline(), api.apiService) { throw it })

        val root = viewModel.eventForExternalRequest(SelectTabNavigationRequest.INSTANCE, emptyList()).blockingFirst().get()
        assertTrue(root.fragment is LookbooksFragment)
        // Builds the stack the container would hold after showing the root, so reselecting the tab
        // can be checked as a no-op.
        val stack = listOf(NavigationController.NavigationItem(root.fragment!!, "root"))
        assertFalse(viewModel.eventForExternalRequest(SelectTabNavigationRequest.INSTANCE, stack).blockingFirst().isPresent)

        val lookbook = LookbookNavigationRequest(8)
        val pushed = viewModel.eventForExternalRequest(lookbook, stack).blockingFirst().get()
        assertEquals(NavigationController.Operation.PUSH, pushed.operation)
        assertEquals(lookbook.fragment, pushed.fragment)
    }
}
