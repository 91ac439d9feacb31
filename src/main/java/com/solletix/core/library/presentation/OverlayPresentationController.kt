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
 * another replaces it, dismissing removes it and hides the container. The container slides in
 * from the end, or from the bottom when [fromBottom].
 */
class OverlayPresentationController @JvmOverloads constructor(
    private val container: ViewGroup,
    private val fragmentManager: FragmentManager,
    private val fromBottom: Boolean = false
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
        transition.enter(container, animated, fromBottom)
    }

    /**
     * Takes up the fragment the fragment manager already holds in the container (it restored it
     * after the host was recreated) as the shown one; returns it (null when there is none).
     */
    fun restore(): Fragment? {
        val fragment = fragmentManager.findFragmentById(container.id) ?: return null
        presented = fragment
        container.visibility = View.VISIBLE
        transition.enter(container, false, fromBottom)
        return fragment
    }

    /** Removes the shown fragment; returns it (null when none was shown). */
    fun dismiss(animated: Boolean): Fragment? {
        val fragment = presented ?: return null
        presented = null
        transition.exit(container, animated, fromBottom) {
            if (fragment.isAdded) fragmentManager.beginTransaction().remove(fragment).commitNowAllowingStateLoss()
            if (presented == null) container.visibility = View.GONE
        }
        return fragment
    }

    /**
     * Slides the container in from the end (or the bottom) and out again, over the theme's popover
     * colour.
     */
    class Transition {
        @Inject
        lateinit var storeTheme: StoreTheme

        init {
            SolletixApplication.getComponent().inject(this)
        }

        @JvmOverloads
        fun enter(view: View, animated: Boolean, fromBottom: Boolean = false) {
            view.setBackgroundColor(storeTheme.merchantColors.popoverBackgroundColor())
            view.animate().cancel()
            if (fromBottom) {
                if (animated && view.height > 0) {
                    view.translationY = view.height.toFloat()
                    view.animate().translationY(0f).setDuration(DURATION_MS).start()
                } else {
                    view.translationY = 0f
                }
            } else if (animated && view.width > 0) {
                view.translationX = view.width.toFloat()
                view.animate().translationX(0f).setDuration(DURATION_MS).start()
            } else {
                view.translationX = 0f
            }
        }

        @JvmOverloads
        fun exit(view: View, animated: Boolean, fromBottom: Boolean = false, end: () -> Unit) {
            view.animate().cancel()
            if (fromBottom && animated && view.height > 0) {
                view.animate().translationY(view.height.toFloat()).setDuration(DURATION_MS).withEndAction(end).start()
            } else if (!fromBottom && animated && view.width > 0) {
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
