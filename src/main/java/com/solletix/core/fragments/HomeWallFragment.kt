/*
 * Shows the home wall as a toolbar over a RecyclerView laid out by HomeWallLayoutManager. The view
 * model's rows and tile view models are combined. The rows reach the layout manager through a
 * RowProvider that reads a local variable, and the tiles go to TileAdapter, which is attached once
 * the first row has tiles. Each bound tile keeps its subscriptions in the fragment's subs, which
 * are disposed on rebind, on recycle or when the view is destroyed. Product list tiles keep their
 * scroll state in listStates, by tile id, across recycling.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.upstream.cache.Cache
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.home.GridRow
import com.solletix.core.models.home.Tile
import com.solletix.core.ui.HomeWallLayoutManager
import com.solletix.core.ui.Toolbar
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.home.HomeWallTileViewModel
import com.solletix.core.viewmodels.home.HomeWallViewModel
import com.solletix.core.viewmodels.home.tiles.PersonalHeaderTileViewModel
import com.solletix.core.views.AvatarView
import com.solletix.core.views.HomeWallMediaTileView
import com.solletix.core.views.HomeWallProductListTileView
import com.solletix.core.views.PersonalHeaderTileView
import com.solletix.core.views.essentialsMenuCartTaps
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import javax.inject.Provider

/**
 * The home wall: its tiles laid out in the wall's grid. Image tiles show their image, product list
 * tiles a row of products; a tap on a tile opens what it links to. Its toolbar has the cart button.
 */
class HomeWallFragment : Fragment(), HasFragmentViewModel {

    @Inject lateinit var viewModelProvider: Provider<HomeWallViewModel>
    @Inject lateinit var cacheInstance: Cache
    @Inject lateinit var resources: Resources

    val viewModel: HomeWallViewModel by lazy { viewModelProvider.get() }
    private val subs = CompositeDisposable()
    /**
     * Saved states of product list tiles, keyed by tile id; filled on recycle and handed back on
     * the next bind of the same tile. The map lives as long as the fragment, not just its view.
     */
    private val listStates = HashMap<String, Parcelable?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        // Null when there are no arguments or no preview id, as with newInstance().
        viewModel.setPreviewId(arguments?.getString(ARG_PREVIEW_ID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val recyclerView = RecyclerView(requireContext())
        val adapter = TileAdapter()
        // The RowProvider below reads this on each access, so a later assignment changes what the
        // next layout sees.
        var rows: List<GridRow> = emptyList()
        recyclerView.layoutManager = HomeWallLayoutManager(requireContext(), object : HomeWallLayoutManager.RowProvider {
            override val rows: List<GridRow>
                get() = rows
        }, recyclerView, viewModel.storefrontApiController)
        // combineLatest waits until both streams have emitted, then emits the latest pair whenever
        // either one changes.
        Observable.combineLatest(viewModel.rows, viewModel.tileViewModels) { r, tiles -> r to tiles }
            .subscribe({ (r, tiles) ->
                rows = r
                // The rows are assigned first: setting tiles notifies the adapter, and the layout
                // that follows reads rows that have to match the new tiles.
                adapter.tiles = tiles
                // The layout reads the first row's first tile: the wall is laid out once it has one.
                if (recyclerView.adapter == null && r.firstOrNull()?.tileEntries.orEmpty().isNotEmpty()) recyclerView.adapter = adapter
            }, {}).addTo(subs)
        val toolbar = Toolbar(requireContext())
        toolbar.essentialsMenuCartTaps().subscribe { viewModel.onCartTapped() }.addTo(subs)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(toolbar)
            // A height of 0 with weight 1 lets the list take the space left under the toolbar.
            addView(recyclerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        // The view model is told before the base pause, the reverse of the order in onResume.
        viewModel.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        subs.clear()
        super.onDestroyView()
    }

    override fun getFragmentViewModel(): Observable<Optional<HomeWallViewModel>> = Observable.just(Optional.of(viewModel))

    private inner class TileAdapter : RecyclerView.Adapter<TileAdapter.Holder>() {
        var tiles: List<HomeWallTileViewModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        // binding holds the subscriptions of the tile the holder shows now; key holds that tile's
        // id, for saving its list state.
        inner class Holder(val view: View) : RecyclerView.ViewHolder(view) {
            var binding: Disposable? = null
            var key: String? = null
        }

        override fun getItemCount() = tiles.size

        // The tile's view type picks which view onCreateViewHolder builds for it.
        override fun getItemViewType(position: Int) = tiles[position].tile.viewType

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = Holder(
            when (viewType) {
                Tile.PRODUCT_LIST -> HomeWallProductListTileView(parent.context)
                Tile.PERSONAL_HEADER -> (LayoutInflater.from(parent.context)
                    .inflate(R.layout.home_wall_personal_header_tile, parent, false) as PersonalHeaderTileView).also {
                    // The avatar view inside the inflated header gets its own injection.
                    SolletixApplication.getComponent().inject(it.findViewById<AvatarView>(R.id.avatar_view))
                }
                // the tile takes the storefront's wall layout, as the layout manager does
                else -> HomeWallMediaTileView(parent.context, viewModel.videoCache).also { view ->
                    viewModel.storefrontApiController.currentStorefront?.configuration?.layout?.home_wall?.let { view.applyLayoutModifiers(it) }
                }
            })

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val tile = tiles[position]
            // CompositeDisposable.remove disposes the previous binding, so a reused holder stops
            // updating from the tile it showed before.
            holder.binding?.let { subs.remove(it) }
            holder.key = tile.tile.id
            holder.view.contentDescription = tile.accessibilityText
            holder.view.setOnClickListener { viewModel.onTileTapped(tile) }
            val view = holder.view
            holder.binding = if (view is HomeWallProductListTileView) {
                // The saved state is null the first time a tile is shown.
                view.bindViewModel(tile, listStates[tile.tile.id])
            } else if (view is PersonalHeaderTileView && tile is PersonalHeaderTileViewModel) {
                // A personal header binds its view model and applies the wall's layout once
                // through take(1). Both sit in one disposable, so a rebind stops both.
                CompositeDisposable(
                    view.bindViewModel(tile),
                    viewModel.layout.take(1).subscribe { view.applyLayoutModifiers(it) })
            } else {
                (view as HomeWallMediaTileView).bindViewModel(tile)
            }
            // Adding the binding to subs ties it to the view's life: onDestroyView clears it.
            holder.binding?.addTo(subs)
        }

        // Before the holder is reused, a product list tile's state is stored under the tile it
        // showed. Its binding is then disposed and cleared, so the next bind finds nothing to
        // remove.
        override fun onViewRecycled(holder: Holder) {
            (holder.view as? HomeWallProductListTileView)?.let { listStates[holder.key.orEmpty()] = it.listSavedState }
            holder.binding?.let { subs.remove(it) }
            holder.binding = null
        }
    }

    companion object {
        private const val ARG_PREVIEW_ID = "preview_id"

        /** The home wall; with [previewId], the preview of that wall. */
        @JvmStatic
        @JvmOverloads
        fun newInstance(previewId: String? = null): HomeWallFragment = HomeWallFragment().apply {
            // @JvmOverloads also gives Java a no-argument newInstance; a null preview id is stored
            // and read back as null.
            arguments = Bundle().apply { putString(ARG_PREVIEW_ID, previewId) }
        }
    }
}
