/*
 * A RecyclerView adapter shared by the lookbook screens and built entirely in code. Each tile is a
 * vertical LinearLayout with a fixed-height picture over a padded title. The three lambdas supply
 * the title text, fetch the image for a requested size and act on a tap, so the adapter needs
 * nothing from T itself. Setting items replaces the list and redraws all tiles. Each holder keeps
 * its running image subscription, which is disposed when the holder is bound again or recycled, so
 * a late image cannot land on a tile that now shows another item.
 */
package com.solletix.core.fragments.lookbooks

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.library.api.ImageService
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

/**
 * The tiles of the lookbook screens: a picture over a title; a tap reports the item and its
 * position.
 */
internal class LookbookTileAdapter<T>(
    private val title: (T) -> String,
    private val image: (T, Observable<IntArray>) -> Observable<ImageService.ProductImageDrawable>,
    private val onTap: (T, Int) -> Unit
) : RecyclerView.Adapter<LookbookTileAdapter.Holder>() {

    /**
     * Every assignment is a full reset with no diffing, so a list with one change still rebinds
     * every visible tile.
     */
    var items: List<T> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * imageSubscription is null until the first bind, and again after recycling.
     */
    class Holder(val view: LinearLayout, val imageView: ImageView, val titleView: TextView) : RecyclerView.ViewHolder(view) {
        var imageSubscription: Disposable? = null
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val imageView = ImageView(parent.context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val titleView = TextView(parent.context).apply {
            val padding = ViewUtils.dpToPx(16f)
            setPadding(padding, padding, padding, padding)
        }
        val view = LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(imageView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(TILE_IMAGE_HEIGHT_DP)))
            addView(titleView)
        }
        return Holder(view, imageView, titleView)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.titleView.text = title(item)
        // Disposes the previous item's image request before starting a new one, so a slow earlier
        // load cannot overwrite this tile's picture.
        holder.imageSubscription?.dispose()
        // Clears the picture so the old one is not shown while the new one loads.
        holder.imageView.setImageDrawable(null)
        val width = holder.view.resources.displayMetrics.widthPixels
        // Requests an image as wide as the screen and as tall as the tile. The empty error handler
        // means a failed load leaves the tile blank instead of throwing.
        holder.imageSubscription = image(item, Observable.just(intArrayOf(width, ViewUtils.dpToPx(TILE_IMAGE_HEIGHT_DP))))
            .subscribe({ holder.imageView.setImageDrawable(it.drawable) }, {})
        // Reads the position at tap time. It is -1 (RecyclerView.NO_POSITION) when the tile has no
        // current position, for example after notifyDataSetChanged and before the next layout.
        holder.view.setOnClickListener { onTap(item, holder.adapterPosition) }
    }

    /**
     * Stops a pending image load for a tile that is going back to the pool, and nulls the
     * reference so the next bind has nothing stale to dispose.
     */
    override fun onViewRecycled(holder: Holder) {
        holder.imageSubscription?.dispose()
        holder.imageSubscription = null
    }

    private companion object {
        const val TILE_IMAGE_HEIGHT_DP = 240
    }
}
