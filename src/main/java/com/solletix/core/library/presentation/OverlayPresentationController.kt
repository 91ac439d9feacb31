package com.solletix.core.library.presentation

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solletix.core.SolletixApplication
import com.solletix.core.library.stores.StoreTheme
import javax.inject.Inject

/**
 * Shows one fragment at a time over the content, in [container] (a slide-over): presenting
 * another replaces it, dismissing removes it and hides the container.
 */
class OverlayPresentationController(
    private val container: ViewGroup,
    private val fragmentManager: FragmentManager
) {
    init {
        SolletixApplication.getComponent().inject(this)
    }

    private val transition = Transition()

    /** The fragment shown now, if any. */
    var presented: Fragment? = null
        private set

    fun present(fragment: Fragment, animated: Boolean) {
        fragmentManager.beginTransaction().replace(container.id, fragment, TAG).commitNow()
        presented = fragment
        container.visibility = View.VISIBLE
        transition.enter(container, animated)
    }

    /** Removes the shown fragment; returns it (null when none was shown). */
    fun dismiss(animated: Boolean): Fragment? {
        val fragment = presented ?: return null
        presented = null
        transition.exit(container, animated) {
            if (fragment.isAdded) fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            if (presented == null) container.visibility = View.GONE
        }
        return fragment
    }

    /**
     * Slides the container in from the end and out again, over the theme's popover colour.
     */
    class Transition {
        @Inject
        lateinit var storeTheme: StoreTheme

        init {
            SolletixApplication.getComponent().inject(this)
        }

        fun enter(view: View, animated: Boolean) {
            view.setBackgroundColor(storeTheme.merchantColors.popoverBackgroundColor())
            view.animate().cancel()
            if (animated && view.width > 0) {
                view.translationX = view.width.toFloat()
                view.animate().translationX(0f).setDuration(DURATION_MS).start()
            } else {
                view.translationX = 0f
            }
        }

        fun exit(view: View, animated: Boolean, end: () -> Unit) {
            view.animate().cancel()
            if (animated && view.width > 0) {
                view.animate().translationX(view.width.toFloat()).setDuration(DURATION_MS).withEndAction(end).start()
            } else {
                end()
            }
        }
    }

    companion object {
        private const val TAG = "overlay_presentation"
        private const val DURATION_MS = 250L
    }
}
