/*
 * Builds a table of contents for a content-page section that has two children, a page and a
 * subsection, and checks both the texts it renders and where taps lead. The view model reads the
 * section from the fragment's arguments, so newInstance is what puts it there. The test host
 * receives the components and turns tap ids into clicks, whose results come out as navigation
 * requests.
 */
package com.solletix.core.viewmodels.contentpages

import com.solletix.core.fragments.contentpages.ContentPagesTocFragment
import com.solletix.core.jsonmodels.Content_page_item
import com.solletix.core.library.components.specs.TextComponent
import com.solletix.core.viewmodels.accounts.AccountFormTestHost
import com.solletix.core.viewmodels.accounts.flatten
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentExtensionRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.ContentPagesNavigationRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentPagesTocViewModelTest {

    @Test
    fun aSectionListsItsChildrenAndOpensPagesAndSubsections() {
        val page = Content_page_item().apply { title = "Returns"; url = "https://pages.example/returns"; version = 2L }
        val subsection = Content_page_item().apply { title = "Help"; children = listOf(page) }
        val section = Content_page_item().apply { title = "Service"; children = listOf(page, subsection) }
        val fragment = ContentPagesTocFragment.newInstance(section)
        val host = AccountFormTestHost<ContentPagesTocComponent>()
        val viewModel = ContentPagesTocViewModel(fragment.viewModelFactory,
            ContentPagesTocViewModel.Model(fragment.arguments, 0), ContentPagesTocViewModel.Bindings(host)) { }

        // Texts come in order: the section title first, then the title of each child.
        val texts = viewModel.component().blockingFirst().flatten().filterIsInstance<TextComponent>().map { it.text.toString() }
        assertEquals(listOf("Service", "Returns", "Help"), texts)

        // The observer subscribes before the taps so all three requests are captured in tap order.
        val requests = viewModel.navigationRequests().test()
        host.tap("ContentPagesTocComponent::item_0")
        host.tap("ContentPagesTocComponent::item_1")
        host.tap("ContentPagesTocComponent::navigationItem")
        // Destructuring takes the first three requests: the page, the subsection, then back.
        val (open, subsectionRequest, back) = requests.values()
        assertEquals("https://pages.example/returns", (open as ContentExtensionRequest).url)
        // A subsection opens a further table of contents holding the same item instance.
        assertSame(subsection, (subsectionRequest as ContentPagesNavigationRequest).item)
        assertSame(BackRequest.INSTANCE, back)
    }
}
