/*
 * Builds the catalog browsing transition: a PUSH operation passes true, any other or null
 * operation passes false, and the two fragments are not used.
 */
package com.solletix.core.library.presentation

import androidx.fragment.app.Fragment

class CatalogBrowseTransitioningClient : TransitioningClient() {
    /**
     * Read on every call, so a change affects the next transition built.
     */
    var transitionType: CatalogBrowseTransition.TransitionType =
        CatalogBrowseTransition.TransitionType.SiblingTransition(
            CatalogBrowseTransition.Direction.Right
        )

    override fun getAnimatedTransition(
        operation: NavigationController.Operation?,
        fromFragment: Fragment?,
        toFragment: Fragment?
    ): AnimatedTransition =
        CatalogBrowseTransition(operation == NavigationController.Operation.PUSH, transitionType)
}
