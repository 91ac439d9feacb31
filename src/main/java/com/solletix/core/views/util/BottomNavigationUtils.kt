/*
 * Scrolls a RecyclerView back to its first item and reports whether it did so, and replaces only a
 * view's bottom padding.
 */
package com.solletix.core.views.util

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.rxjava3.core.Observable

class BottomNavigationUtils {
    companion object {
        @Suppress("BooleanMethodIsAlwaysInverted")
        fun handleReset(recyclerView: RecyclerView?): Observable<Boolean> {
            if (recyclerView == null) {
                return Observable.just(false)
            }

            val offsetY: Int = recyclerView.computeVerticalScrollOffset()
            val offsetX: Int = recyclerView.computeHorizontalScrollOffset()
            // Any nonzero offset on either axis counts as scrolled. True means a smooth scroll was
            // started. False means the list was absent or already at its origin.
            if (offsetX + offsetY > 0) {
                recyclerView.smoothScrollToPosition(0)
                return Observable.just(true)
            }
            return Observable.just(false)
        }

        fun setPaddingBottom(view: View?, bottomPixels: Int): Unit? {
            return view?.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bottomPixels)
        }
    }
}
