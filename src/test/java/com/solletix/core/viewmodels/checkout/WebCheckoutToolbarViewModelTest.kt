/*
 * Checks that a reload tap on the web checkout toolbar emits exactly one reload request, and that
 * the label reads "Reload".
 */
package com.solletix.core.viewmodels.checkout

import com.solletix.core.library.datacore.TestResources
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebCheckoutToolbarViewModelTest {

    @Test
    fun reloadActionAsksForAReload() {
        val viewModel = WebCheckoutToolbarViewModel.Factory(TestResources(RuntimeEnvironment.getApplication())).create()
        val reloads = viewModel.onReload().test()
        viewModel.onReloadClicked()
        reloads.assertValueCount(1)
        assertEquals("Reload", viewModel.getReloadText().blockingFirst())
    }
}
