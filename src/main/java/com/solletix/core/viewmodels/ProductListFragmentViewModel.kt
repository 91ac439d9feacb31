package com.solletix.core.viewmodels

import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.catalog.CatalogBrowsePage
import com.solletix.core.library.datasources.ProductDatasourceFactory
import com.solletix.core.library.datasources.ProductSelectionDatasource
import com.solletix.core.library.productselections.ProductSelection
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The view model of a product list page: the list of a datasource spec (or of a product
 * selection) and, above it, the category's recommendations when there are any.
 */
class ProductListFragmentViewModel @Inject constructor(
    private val productItemViewModelFactory: ProductItemViewModel.Factory,
    private val productDatasourceFactory: ProductDatasourceFactory,
    private val analyticsTracker: AnalyticsTracker,
    recommendationsFactory: CategoryRecommendationsListViewModel.Factory
) : CatalogBrowsePageFragmentViewModel, DescriptionProductListFragmentViewModel {

    @Inject
    lateinit var recommendedListViewModelFactory: CategoryRecommendationsListViewModel.Factory

    init {
        recommendedListViewModelFactory = recommendationsFactory
        SolletixApplication.getComponent().inject(this)
    }

    private val listViewModels = BehaviorSubject.create<ProductListViewModel>()
    private var recommendations: CategoryRecommendationsListViewModel? = null
    private var pageOffset = 0f

    /** Shows the products of [spec]; a spec no datasource is made for shows nothing. */
    fun setSpec(spec: ProductDatasourceFactory.Spec) {
        productDatasourceFactory.create(spec)?.let { listViewModels.onNext(ProductListViewModel(it, productItemViewModelFactory)) }
    }

    fun setSelection(selection: ProductSelection) = setSpec(ProductSelectionDatasource.Spec(selection))

    /** Sets the page shown; its analytics view is sent when the page appears. */
    var page: CatalogBrowsePage? = null

    /** The recommendations above the list; created once, titled [title] (null for the default title). */
    fun recommendations(title: String?): CategoryRecommendationsListViewModel =
        recommendations ?: recommendedListViewModelFactory.create(title).also { recommendations = it }

    val productListViewModel: Observable<ProductListViewModel>
        get() = listViewModels

    /** How far the page is scrolled sideways, 0 when it is in place. */
    val pageScrollOffset: Float
        get() = pageOffset

    override fun onPageScrolled(positionOffset: Float) {
        pageOffset = positionOffset
    }

    override fun onVisibilityWillChange(disappeared: Boolean) {
        if (!disappeared) {
            page?.let { analyticsTracker.viewCategory(it) }
        }
    }

    override fun hasProducts(): Observable<Boolean> = listViewModels.switchMap { list -> list.isEmpty().map { !it } }

    override fun navigationRequests(): Observable<NavigationRequest> =
        listViewModels.switchMap { it.navigationRequests() }
}
