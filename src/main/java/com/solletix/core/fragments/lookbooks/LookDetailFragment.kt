package com.solletix.core.fragments.lookbooks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.resources.Resources
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.ProductItemViewModel
import com.solletix.core.viewmodels.lookbooks.LookDetailViewModel
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * A look of a lookbook: its picture over the products worn in it; a tap opens a product.
 */
class LookDetailFragment : Fragment(), NavigationControllerFragmentInterface {

    companion object {
        private const val ARG_LOOKBOOK_ID = "lookbook_id"
        private const val ARG_LOOK_ID = "look_id"
        private const val ARG_LOOK_INDEX = "look_index"

        fun newInstance(lookbookId: Int, lookId: Int, lookIndex: Int): LookDetailFragment = LookDetailFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_LOOKBOOK_ID, lookbookId)
                putInt(ARG_LOOK_ID, lookId)
                putInt(ARG_LOOK_INDEX, lookIndex)
            }
        }
    }

    @Inject internal lateinit var resources: Resources
    @Inject lateinit var viewModelFactory: LookDetailViewModel.Factory

    val viewModel: LookDetailViewModel by lazy {
        requireArguments().let {
            viewModelFactory.create(it.getInt(ARG_LOOKBOOK_ID), it.getInt(ARG_LOOK_ID), it.getInt(ARG_LOOK_INDEX))
        }
    }
    private val productClicks = PublishSubject.create<ProductItemViewModel>()
    private val subs = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val lookHeight = ViewUtils.dpToPx(LOOK_IMAGE_HEIGHT_DP)
        val lookImage = ImageView(requireContext()).apply { scaleType = ImageView.ScaleType.CENTER_CROP }
        val adapter = LookbookTileAdapter<ProductItemViewModel>(
            title = { item -> listOfNotNull(item.name, item.price).joinToString(" ") },
            image = { item, sizes -> item.image(sizes) },
            onTap = { item, _ -> productClicks.onNext(item) })
        val width = requireContext().resources.displayMetrics.widthPixels
        viewModel.lookViewModel
            .switchMap { it.image(Observable.just(intArrayOf(width, lookHeight))) }
            .subscribe({ lookImage.setImageDrawable(it.drawable) }, {})
            .addTo(subs)
        viewModel.products.subscribe { adapter.items = it }.addTo(subs)
        viewModel.bind(productClicks).addTo(subs)
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(lookImage, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, lookHeight))
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        subs.clear()
        super.onDestroyView()
    }

    override fun getFragmentViewModel(): Observable<Optional<LookDetailViewModel>> = Observable.just(Optional.of(viewModel))

    override fun asFragment(): Fragment = this

    override fun applyBottomNavigationTranslationY(translationY: Float) {}

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())
}

private const val LOOK_IMAGE_HEIGHT_DP = 360
