/*
 * Builds one look's screen in code: a fixed-height picture on top and a list of product tiles
 * filling the rest. The view model is made lazily from three ints in the arguments on first
 * access. That access must come after inject() has filled viewModelFactory during the base
 * onCreate. onCreateView subscribes to the image and product streams and binds the tap stream to
 * the view model. It adds every subscription to subs, which the base class clears along with the
 * view.
 */
package com.solletix.core.fragments.lookbooks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.solletix.core.SolletixApplication
import com.solletix.core.viewmodels.ProductItemViewModel
import com.solletix.core.viewmodels.lookbooks.LookDetailViewModel
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * A look of a lookbook: its picture over the products worn in it; a tap opens a product.
 */
class LookDetailFragment : LookbookTilesFragment<LookDetailViewModel>() {

    companion object {
        private const val ARG_LOOKBOOK_ID = "lookbook_id"
        private const val ARG_LOOK_ID = "look_id"
        private const val ARG_LOOK_INDEX = "look_index"

        /**
         * Both ids and the index go into the arguments so the fragment can be rebuilt from them;
         * newInstance is the only place in this file that writes these keys.
         */
        fun newInstance(lookbookId: Int, lookId: Int, lookIndex: Int): LookDetailFragment = LookDetailFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_LOOKBOOK_ID, lookbookId)
                putInt(ARG_LOOK_ID, lookId)
                putInt(ARG_LOOK_INDEX, lookIndex)
            }
        }
    }

    @Inject lateinit var viewModelFactory: LookDetailViewModel.Factory

    /**
     * requireArguments throws if the fragment has no arguments at all, and a missing key reads
     * back as 0 from the Bundle.
     */
    override val viewModel: LookDetailViewModel by lazy {
        requireArguments().let {
            viewModelFactory.create(it.getInt(ARG_LOOKBOOK_ID), it.getInt(ARG_LOOK_ID), it.getInt(ARG_LOOK_INDEX))
        }
    }
    /**
     * Lives as long as the fragment. After a view is rebuilt, the new adapter pushes into this
     * same subject, and viewModel.bind is called on it again.
     */
    private val productClicks = PublishSubject.create<ProductItemViewModel>()

    override fun inject() = SolletixApplication.getComponent().inject(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The same pixel height is used for the image view's layout and for the size asked of the
        // image stream, so the picture is fetched at the height it is shown.
        val lookHeight = ViewUtils.dpToPx(LOOK_IMAGE_HEIGHT_DP)
        val lookImage = ImageView(requireContext()).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        // Tile titles join whichever of name and price are non-null with a space, so a name of
        // "Coat" with a null price gives "Coat", and both null gives an empty title. Taps forward
        // the item and ignore its position.
        val adapter = LookbookTileAdapter<ProductItemViewModel>(
            title = { item -> listOfNotNull(item.name, item.price).joinToString(" ") },
            image = { item, sizes -> item.image(sizes) },
            onTap = { item, _ -> productClicks.onNext(item) })
        val width = requireContext().resources.displayMetrics.widthPixels
        // switchMap drops the previous image request whenever the look emits again. The empty
        // error handler means a failed load leaves the current picture in place instead of
        // throwing.
        viewModel.lookViewModel
            .switchMap { it.image(Observable.just(intArrayOf(width, lookHeight))) }
            .subscribe({ lookImage.setImageDrawable(it.drawable) }, {})
            .addTo(subs)
        // Each emission replaces the whole product list in the adapter.
        viewModel.products.subscribe { adapter.items = it }.addTo(subs)
        viewModel.bind(productClicks).addTo(subs)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(lookImage, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lookHeight))
            // A height of 0 with a weight of 1 makes the list take whatever height the picture
            // leaves.
            addView(tileList(context, adapter), LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }
}

/**
 * Top-level and private to this file, so it is separate from the adapter's own tile height.
 */
private const val LOOK_IMAGE_HEIGHT_DP = 360
