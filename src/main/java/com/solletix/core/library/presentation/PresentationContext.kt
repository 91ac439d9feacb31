package com.solletix.core.library.presentation

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Presents one fragment of type [T] at a time over a screen, in its own container, through an
 * [OverlayPresentationController], and tells which fragment is presented. Its state (whether a
 * fragment is presented) is kept across the host's recreation with [onSaveInstanceState] /
 * [onRestoreInstanceState].
 */
class PresentationContext<T : Fragment> private constructor(
    private val controller: OverlayPresentationController
) {

    private val presented = BehaviorSubject.createDefault(Optional.empty<T>())

    /** The presented fragment, or empty while none is; the current value first. */
    fun presentedFragment(): Observable<Optional<T>> = presented

    fun isPresenting(): Boolean = presented.value!!.isPresent

    /** Shows [fragment], in place of the one presented before, if any. */
    fun present(fragment: T, animated: Boolean) {
        controller.present(fragment, animated)
        presented.onNext(Optional.of(fragment))
    }

    fun dismiss(animated: Boolean) {
        controller.dismiss(animated)
        presented.onNext(Optional.empty())
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putBoolean(KEY_PRESENTING, isPresenting())
    }

    /**
     * After the host was recreated, takes up again the fragment that was presented (the fragment
     * manager has restored it in the container). A null [savedInstanceState] restores nothing.
     */
    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        if (savedInstanceState?.getBoolean(KEY_PRESENTING) != true) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        val fragment = controller.restore() as T? ?: return
        presented.onNext(Optional.of(fragment))
    }

    companion object {
        private const val KEY_PRESENTING = "solletix:presentationContext:presenting"

        /**
         * A context whose fragments slide up from the bottom of [container], a view of the host's
         * layout that holds them; [fragmentManager] is the host's (child) fragment manager.
         */
        @JvmStatic
        fun <T : Fragment> createBottomSlideOver(container: ViewGroup, fragmentManager: FragmentManager): PresentationContext<T> =
            PresentationContext(OverlayPresentationController(container, fragmentManager, true))
    }
}
