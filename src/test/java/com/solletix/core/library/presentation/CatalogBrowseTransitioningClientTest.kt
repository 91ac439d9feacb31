/*
 * Checks that CatalogBrowseTransitioningClient hands out CatalogBrowseTransition objects whose
 * push flag follows the navigation operation and whose type is the client's transitionType at the
 * time of the call, which starts as a sibling slide from the right. It then runs the push and pop
 * animators to their end on a 400-pixel-wide container and reads the final translations of both
 * views.
 */
package com.solletix.core.library.presentation

import android.view.View
import android.widget.FrameLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CatalogBrowseTransitioningClientTest {

    @Test
    fun siblingPagesSlideFromTheirSideAndBack() {
        val client = CatalogBrowseTransitioningClient()
        val push = client.getAnimatedTransition(NavigationController.Operation.PUSH, null, null) as CatalogBrowseTransition
        assertTrue(push.isPush)
        assertEquals(CatalogBrowseTransition.TransitionType.SiblingTransition(CatalogBrowseTransition.Direction.Right), push.transitionType)

        // Changing transitionType affects only transitions requested afterwards; `push` keeps
        // Direction.Right.
        client.transitionType = CatalogBrowseTransition.TransitionType.SiblingTransition(CatalogBrowseTransition.Direction.Left)
        val pop = client.getAnimatedTransition(NavigationController.Operation.POP, null, null) as CatalogBrowseTransition
        assertFalse(pop.isPush)

        val context = RuntimeEnvironment.getApplication()
        val container = FrameLayout(context)
        // The container's width of 400 is the slide distance: after the push, `to` rests at 0 and
        // `from` has moved a full width left, to -400.
        container.layout(0, 0, 400, 800)
        val from = View(context)
        val to = View(context)
        val animator = push.createAnimator(container, from, to)
        animator.start()
        // end() jumps each animation to its final values, so the assertions do not depend on
        // timing.
        animator.end()
        assertEquals(0f, to.translationX)
        assertEquals(-400f, from.translationX)

        // Going back to a page on the left: the old page leaves to the left too (it came from there).
        val back = pop.createAnimator(container, from, to)
        back.start()
        back.end()
        // A pop with Direction.Left also leaves `from` at -400, a full width to the left.
        assertEquals(-400f, from.translationX)
    }
}
