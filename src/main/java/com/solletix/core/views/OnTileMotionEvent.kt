package com.solletix.core.views

import android.view.MotionEvent
import com.solletix.core.util.Optional

/**
 * A touch on a home wall tile, as the tile view reports it; the motion event is absent when the
 * interaction did not come from a touch.
 */
class OnTileMotionEvent(val motionEvent: Optional<MotionEvent>)
