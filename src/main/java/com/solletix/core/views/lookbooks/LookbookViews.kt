package com.solletix.core.views.lookbooks

import android.view.MotionEvent
import android.view.View

private const val OPTIONAL_FADE_DURATION = 200L

/**
 * Whether the event, in the view's own coordinates (as the view's touch listener gets it), lies
 * inside the view's bounds.
 */
fun eventInView(view: View, event: MotionEvent): Boolean =
    event.x >= 0f && event.y >= 0f && event.x <= view.width && event.y <= view.height

/**
 * Fades the view in (alpha 1) or out (alpha 0), unless it already shows that alpha.
 */
fun optionalFade(view: View, show: Boolean) {
    val target = if (show) 1f else 0f
    if (view.alpha == target) return
    view.animate().cancel()
    view.animate().alpha(target).setDuration(OPTIONAL_FADE_DURATION)
}
