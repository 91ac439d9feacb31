package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.ProductDetailViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import com.solletix.core.views.ProductDetailItemView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Provider

/**
 * The product page: swipes through the products of the request's datasource, one
 * ProductDetailItemView per product, starting at the requested one.
 */
class ProductDetailFragment : Fragment(), FragmentInterface {

    lateinit var viewModelProvider: Provider<ProductDetailViewModel>
    lateinit var storeTheme: StoreTheme
    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var viewModel: ProductDetailViewModel
    private val viewDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        viewModel = viewModelProvider.get()
        val args = requireArguments()
        val spec = args.getParcelable<DetailedProductDatasourceFactory.Spec>(KEY_SPEC)!!
        viewModel.configure(spec, savedInstanceState?.getInt(KEY_INDEX) ?: args.getInt(KEY_INDEX))
        viewModel.onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pager = ViewPager(requireContext())
        pager.id = View.generateViewId()
        val adapter = Adapter()
        pager.adapter = adapter
        viewDisposables.add(viewModel.itemCount().subscribe { adapter.setCount(it) })
        viewDisposables.add(viewModel.currentIndex().take(1).subscribe { pager.setCurrentItem(it, false) })
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position)
            }
        })
        return pager
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (view as? ViewPager)?.let { outState.putInt(KEY_INDEX, it.currentItem) }
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        viewModel.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        viewDisposables.clear()
        super.onDestroyView()
    }

    override fun getFragmentViewModel(): Observable<Optional<out FragmentViewModel>> =
        Observable.just(Optional.of(viewModel))

    override fun onInterceptBackPressed(): Boolean {
        viewModel.onBackPressed()
        return true
    }

    override fun asFragment(): Fragment = this

    private inner class Adapter : PagerAdapter() {
        private var count = 0
        private val pageBindings = HashMap<View, Disposable>()

        fun setCount(newCount: Int) {
            count = newCount
            notifyDataSetChanged()
        }

        override fun getCount(): Int = count

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = ProductDetailItemView(container.context)
            container.addView(page)
            val bindings = CompositeDisposable()
            bindings.add(viewModel.item(position).take(1).subscribe { item ->
                bindings.add(page.bindViewModel(item))
                bindings.add(viewModel.currentIndex().filter { it == position }.subscribe { bindings.add(item.onAppear()) })
            })
            pageBindings[page] = bindings
            viewDisposables.add(bindings)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            pageBindings.remove(`object`)?.let { viewDisposables.remove(it) }
            container.removeView(`object` as View)
        }
    }

    companion object {
        const val KEY_SPEC = "key_product_detail_spec"
        const val KEY_INDEX = "key_product_detail_index"

        @JvmStatic
        fun newInstance(request: ProductDetailNavigationRequest) = ProductDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_SPEC, request.spec)
                putInt(KEY_INDEX, request.productIndex)
            }
        }
    }
}
