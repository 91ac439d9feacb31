/*
 * Category browser fragment. The view model is created lazily from the injected dependencies and
 * the category id in the arguments, so it must not be touched before onCreate has injected.
 * onCreateView builds the toolbar, the scrollable tab strip and a child container. Each page-list
 * emission rebuilds the tabs and restores the stored page, and each selection stores its id and
 * swaps the child fragment. After the swap commits, the child's navigation requests are passed to
 * the view model. All subscriptions share one container that is cleared when the view is
 * destroyed.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solletix.core.SolletixApplication
import com.solletix.core.library.catalog.CatalogBrowsePage
import com.solletix.core.library.datasources.ProductSelectionDatasource
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.productselections.CategoryProductSelection
import com.solletix.core.library.reactive.helpers.O
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.ui.Toolbar
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.CatalogBrowseViewModel
import com.solletix.core.views.essentialsMenuCartTaps
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import javax.inject.Provider

/**
 * The catalog browser of a category: a strip of its pages (subcategories) over the page selected.
 * A category page shows the category's products, a preview page the preview wall. The page last
 * selected in a category is selected again on the next visit. Its toolbar has the category's title
 * and the cart button.
 */
class CatalogBrowseFragment : Fragment(), HasFragmentViewModel {

    @Inject lateinit var viewModelDependenciesProvider: Provider<CatalogBrowseViewModel.Dependencies>
    @Inject lateinit var themingEngine: ThemingEngine
    @Inject lateinit var preferences: Preferences

    /**
     * The !! throws if the fragment was created without newInstance, because then the category id
     * argument is missing.
     */
    val viewModel: CatalogBrowseViewModel by lazy {
        viewModelDependenciesProvider.get().create(requireArguments().getString(ARG_CATEGORY_ID)!!)
    }
    private val subs = CompositeDisposable()
    /**
     * Generated once for each fragment instance, so the container id stays the same for the whole
     * life of the fragment.
     */
    private val containerId = View.generateViewId()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // class does its work.
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val strip = LinearLayout(requireContext()).apply { orientation = LinearLayout.HORIZONTAL }
        val toolbar = Toolbar(requireContext())
        root.addView(toolbar)
        toolbar.essentialsMenuCartTaps().subscribe { viewModel.onCartTapped() }.addTo(subs)
        viewModel.title.subscribe { toolbar.titleText?.text = it }.addTo(subs)
        root.addView(HorizontalScrollView(requireContext()).apply { addView(strip) })
        // A height of 0 with weight 1 gives the container all of the vertical space left below the
        // toolbar and the strip.
        root.addView(FrameLayout(requireContext()).apply { id = containerId },
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        // One preference key per category; for category "42" the key is
        // "catalog_browse_last_page_42".
        val lastPageKey = KEY_LAST_PAGE + viewModel.spec.categoryId

        viewModel.pageViewModels.subscribe { pages ->
            strip.removeAllViews()
            // Each tab captures its own index, and tapping it selects that index in the view
            // model.
            pages.forEachIndexed { index, page ->
                strip.addView(TextView(requireContext()).apply {
                    text = page.title
                    setTextColor(page.titleColor)
                    val padding = ViewUtils.dpToPx(12f)
                    setPadding(padding, padding, padding, padding)
                    setOnClickListener { viewModel.onPageSelected(index) }
                })
            }
            val last = preferences.getString(lastPageKey)
            // Selects the stored page only if it is still among the pages. For example, a stored
            // "b" with page ids a, b, c selects index 1. A missing or unknown id gives -1, so
            // nothing is selected here.
            pages.indexOfFirst { it.page.id == last }.takeIf { it >= 0 }?.let { viewModel.onPageSelected(it) }
            // Theming is applied again after the rebuild, because the new tab views did not exist
            // the last time it ran.
            themingEngine.themeView(root)
        }.addTo(subs)
        viewModel.selectedPage().subscribe { page ->
            preferences.putString(lastPageKey, page.id)
            val fragment = fragmentFor(page)
            // The child's view model stream is handed over only in runOnCommit, after the
            // replacement is in place. commitAllowingStateLoss keeps a selection after the state
            // is saved from throwing.
            childFragmentManager.beginTransaction().replace(containerId, fragment as Fragment)
                .runOnCommit { viewModel.setPageRequests(O.switchMapPresent(fragment.getFragmentViewModel(), FragmentViewModel::navigationRequests)) }
                .commitAllowingStateLoss()
        }.addTo(subs)
        return root
    }

    /**
     * Maps each page type to its child: a preview page to the home wall, and each other type to a
     * product list built from its own selection or spec. A menu item page builds a category
     * selection from its id and filter list, with null for the second argument.
     */
    private fun fragmentFor(page: CatalogBrowsePage): HasFragmentViewModel = when (page) {
        is CatalogBrowsePage.HomeWallPreviewMenuItemPage -> HomeWallFragment.newInstance(page.homewallId)
        is CatalogBrowsePage.MenuItemPage ->
            ProductListFragment.newInstance(ProductSelectionDatasource.Spec(CategoryProductSelection(page.id, null, page.filterList)))
        is CatalogBrowsePage.ProductSelectionPage -> ProductListFragment.newInstance(ProductSelectionDatasource.Spec(page.productSelection))
        is CatalogBrowsePage.DatasourceSpecPage -> ProductListFragment.newInstance(page.datasourceSpec)
    }

    override fun onDestroyView() {
        subs.clear()
        super.onDestroyView()
    }

    /**
     * Emits the one lazily built view model just once; subscribing forces its creation.
     */
    override fun getFragmentViewModel(): Observable<Optional<CatalogBrowseViewModel>> = Observable.just(Optional.of(viewModel))

    companion object {
        private const val ARG_CATEGORY_ID = "category_id"
        private const val KEY_LAST_PAGE = "catalog_browse_last_page_"

        @JvmStatic
        fun newInstance(categoryId: String): CatalogBrowseFragment = CatalogBrowseFragment().apply {
            // The category id lives in the arguments, so it survives recreation, unlike the
            // in-memory inputs of the cart dialogs.
            arguments = Bundle().apply { putString(ARG_CATEGORY_ID, categoryId) }
        }
    }
}
