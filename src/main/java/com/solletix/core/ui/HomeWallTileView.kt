package com.solletix.core.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.solletix.core.R
import com.solletix.core.jsonmodels.Home_wall
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.home.HomeWallTileViewModel
import com.solletix.core.views.OnTileMotionEvent
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The view of one home wall tile, bound to the tile's view model. A tile view reports the
 * touches that count as tile interactions, its view type (one of [com.solletix.core.models.home.Tile]'s)
 * and adapts itself to the wall's layout.
 */
abstract class HomeWallTileView<VM : HomeWallTileViewModel> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /** Touches on the tile; an empty Optional for a touch that is no tile interaction. */
    abstract fun tileTouches(): Observable<Optional<OnTileMotionEvent>>

    abstract fun asView(): HomeWallTileView<VM>

    abstract fun getViewType(): Int

    /** Adapts paddings and margins to the wall's layout settings. */
    abstract fun applyLayoutModifiers(homeWallConfiguration: Home_wall)

    /**
     * The base binding: the tile's accessibility text and the placeholder background shown until
     * the tile's content is there.
     */
    open fun bindViewModel(viewModel: VM): Disposable {
        contentDescription = viewModel.accessibilityText
        setBackgroundColor(ContextCompat.getColor(context, R.color.home_wall_tile_placeholder))
        return Disposable.empty()
    }
}
