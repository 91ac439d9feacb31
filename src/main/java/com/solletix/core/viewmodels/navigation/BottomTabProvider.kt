package com.solletix.core.viewmodels.navigation

import android.graphics.drawable.Drawable
import androidx.fragment.app.Fragment
import com.solletix.core.library.util.TopLevelNavigationManager
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable

/**
 * Gives the tabs of the bottom navigation.
 */
interface BottomTabProvider {
    /** The tabs in order; emits again when they change. */
    fun getTabs(): Observable<List<BottomTab>>

    /**
     * One tab: its title, icon, the container fragment it opens and the requests it takes.
     */
    class BottomTab(
        val destination: TopLevelNavigationManager.Destination,
        val title: String,
        val icon: Drawable?,
        private val fragmentFactory: () -> Fragment,
        private val takesRequest: (NavigationRequest) -> Boolean = { false }
    ) {
        fun createFragment(): Fragment = fragmentFactory()

        fun takes(request: NavigationRequest): Boolean = takesRequest(request)
    }
}
