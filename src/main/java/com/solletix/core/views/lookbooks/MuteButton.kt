package com.solletix.core.views.lookbooks

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.solletix.core.R

/**
 * The sound button of the lookbook video: it shows whether the video is muted; a tap asks for
 * the other state.
 */
class MuteButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    enum class State { MUTED, UNMUTED }

    var state: State = State.MUTED
        private set

    init {
        updateState(State.MUTED)
    }

    fun updateState(state: State) {
        this.state = state
        setImageResource(if (state == State.MUTED) R.drawable.lookbook_video_muted else R.drawable.lookbook_video_unmuted)
        // The description tells what a tap does.
        contentDescription = context.getString(
            if (state == State.MUTED) R.string.video_action_unmute else R.string.video_action_mute)
    }
}
