/*
 * Pages through a product datasource with a ViewPager whose pages an inner PagerAdapter builds on
 * demand. The view model comes from the injected provider in onCreate and supplies the item count,
 * the current index and one item view model per position; the pager reports page changes back to
 * it. Each page binds its item and relays that item's requests. Configuration sheets go to the
 * single shared ConfigurationSheetView through a SerialDisposable, so only one sheet binding lives
 * at a time. Notify-me requests add a PopoverFragment to the child fragment manager, and
 * view-scoped subscriptions sit in viewDisposables until onDestroyView.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.datasources.DetailedProductDatasourceFactory
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.ProductDetailViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ProductDetailNavigationRequest
import com.solletix.core.views.ConfigurationSheetView
import com.solletix.core.views.ProductDetailItemView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.disposables.SerialDisposable
import javax.inject.Provider

/**
 * The product page: swipes through the products of the request's datasource, one
 * ProductDetailItemView per product, starting at the requested one. A product's configuration
 * sheet shows over the bottom of the page, its notify-me popover over the page.
 */
class ProductDetailFragment : Fragment(), FragmentInterface {

    /**
     * Set by the injection at the top of onCreate, which then asks it once for this fragment's
     * view model.
     */
    lateinit var viewModelProvider: Provider<ProductDetailViewModel>
    lateinit var storeTheme: StoreTheme
    lateinit var analyticsTracker: AnalyticsTracker

    lateinit var viewModel: ProductDetailViewModel
    private val viewDisposables = CompositeDisposable()
    /**
     * Holds the binding of the sheet currently shown. Setting a new disposable disposes the
     * previous one, so a new sheet, a back press or the view's destruction each ends the earlier
     * binding.
     */
    private val sheetBinding = SerialDisposable()
    private lateinit var sheet: ConfigurationSheetView

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that viewModelProvider is set before it is read below.
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        viewModel = viewModelProvider.get()
        val args = requireArguments()
        // newInstance always stores a spec; the !! throws if the fragment was built some other
        // way.
        val spec = args.getParcelable<DetailedProductDatasourceFactory.Spec>(KEY_SPEC)!!
        // A saved index wins over the argument. Opened at index 3 and swiped to 5, a recreated
        // fragment starts at 5. containsKey is checked first because getInt returns 0 for a
        // missing key.
        viewModel.configure(spec, savedInstanceState?.takeIf { it.containsKey(KEY_INDEX) }?.getInt(KEY_INDEX) ?: args.getInt(KEY_INDEX))
        viewModel.onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val pager = ViewPager(requireContext())
        pager.id = View.generateViewId()
        sheet = ConfigurationSheetView(requireContext())
        // When viewDisposables is cleared, this action swaps an empty disposable into
        // sheetBinding, which disposes the sheet's current binding together with the view.
        viewDisposables.add(Disposable.fromAction { sheetBinding.set(Disposable.empty()) })
        val adapter = Adapter()
        pager.adapter = adapter
        viewDisposables.add(viewModel.itemCount().subscribe { adapter.setCount(it) })
        // take(1) positions the pager only once and without animation; from then on the pager
        // leads and reports its changes through onPageSelected.
        viewDisposables.add(viewModel.currentIndex().take(1).subscribe { pager.setCurrentItem(it, false) })
        pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                viewModel.onPageSelected(position)
            }
        })
        // The pager is added first so that it is child 0, which onSaveInstanceState relies on. The
        // sheet sits on top, pinned to the bottom at its own height, and notify-me popovers are
        // added to this root id.
        return FrameLayout(requireContext()).apply {
            id = R.id.product_detail_root
            addView(pager)
            addView(sheet, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM))
        }
    }

    /**
     * Saves the pager's current item only while a view exists, finding the pager as the root's
     * first child.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        (view?.let { (it as ViewGroup).getChildAt(0) } as? ViewPager)?.let { outState.putInt(KEY_INDEX, it.currentItem) }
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
        // isInitialized covers a back press before onCreateView. While the sheet is visible, back
        // disposes the sheet binding and goes no further.
        if (::sheet.isInitialized && sheet.visibility == View.VISIBLE) {
            sheetBinding.set(Disposable.disposed())
            return true
        }
        // Otherwise the view model handles back. True is returned in both cases, so the host never
        // handles back itself for this screen.
        viewModel.onBackPressed()
        return true
    }

    override fun asFragment(): Fragment = this

    private inner class Adapter : PagerAdapter() {
        private var count = 0
        /**
         * Maps each page view to its bindings so destroyItem can find them. instantiateItem
         * returns the page itself as the key, so isViewFromObject compares by identity.
         */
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
            // Only the first item emitted for a position is bound, and the page keeps it until the
            // page is destroyed.
            bindings.add(viewModel.item(position).take(1).subscribe { item ->
                bindings.add(page.bindViewModel(item))
                // Closed in the buy flow, the sheet goes on with the purchase as a press of the buy button.
                bindings.add(item.configurationSheets().subscribe { sheetBinding.set(sheet.show(it) { page.buyProductView.buyButton.performClick() }) })
                // The tag check drops a request while a popover tagged PopoverFragment.TAG is
                // still in the child fragment manager, so at most one notify-me popover is added
                // at a time.
                bindings.add(item.notifyMeRequests().filter { childFragmentManager.findFragmentByTag(PopoverFragment.TAG) == null }.subscribe { event ->
                    val product = event.product
                    PopoverFragment.newInstance(PopoverFragment.Arguments.NotifyMe(product.effectiveProduct.id, product.masterProduct.name, product.masterProduct.sku))
                        .let { childFragmentManager.beginTransaction().add(R.id.product_detail_root, it, PopoverFragment.TAG).commitAllowingStateLoss() }
                })
                // Each time the current index equals this position, the item's onAppear disposable
                // joins the page bindings and ends together with the page.
                bindings.add(viewModel.currentIndex().filter { it == position }.subscribe { bindings.add(item.onAppear()) })
            })
            pageBindings[page] = bindings
            // Also held in viewDisposables, so onDestroyView ends the bindings of every page still
            // in the pager.
            viewDisposables.add(bindings)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // CompositeDisposable.remove disposes what it removes, so a page leaving the pager
            // stops all its subscriptions.
            pageBindings.remove(`object`)?.let { viewDisposables.remove(it) }
            container.removeView(`object` as View)
        }
    }

    companion object {
        const val KEY_SPEC = "key_product_detail_spec"
        const val KEY_INDEX = "key_product_detail_index"

        /**
         * Both the datasource spec and the starting index come from the navigation request.
         */
        @JvmStatic
        fun newInstance(request: ProductDetailNavigationRequest) = ProductDetailFragment().apply {
            arguments = Bundle().apply {
                putParcelable(KEY_SPEC, request.spec)
                putInt(KEY_INDEX, request.productIndex)
            }
        }
    }
}
