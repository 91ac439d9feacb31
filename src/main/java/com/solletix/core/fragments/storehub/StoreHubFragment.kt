/*
 * Builds the store hub as a vertical list of plain rows inside a scroll view, and rebuilds that
 * list on each emission of the view model's items. onCreate creates the view model detached, from
 * the store id and modal flag in the arguments. onViewCreated attaches it with the click subject,
 * forwards its navigation requests and subscribes to its items. onDestroyView clears those
 * subscriptions and detaches it, so the same view model can be attached again to a later view.
 * Outside subscribers get navigation requests through one long-lived subject that is switched to
 * the current view model's stream.
 */
package com.solletix.core.fragments.storehub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.accounts.CustomerCardViewModel
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.base.VarAttachable
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.storehub.StoreHubViewModel
import com.solletix.core.views.storehub.RecentOrdersItem
import com.solletix.core.views.storehub.VouchersItem
import com.solletix.core.views.util.ViewUtils
import com.solletix.core.views.util.loadVoucherWideImageAvailable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Provider

/**
 * The store hub screen of one store (or of the user's store when no id is given): the store, the
 * customer card with its membership barcode, vouchers (with their barcodes) and latest orders,
 * one row each.
 */
class StoreHubFragment : Fragment(), NavigationControllerFragmentInterface {

    @Inject
    internal lateinit var viewModelDependenciesProvider: Provider<StoreHubViewModel.Dependencies>

    @Inject
    lateinit var imageService: ImageService

    @Inject
    lateinit var hsResources: Resources

    @Inject
    lateinit var storeTheme: StoreTheme

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var customerCardViewModel: CustomerCardViewModel

    /**
     * Read from the arguments on each access. It is null when there are no arguments or
     * newInstance was given null.
     */
    val storeId: String?
        get() = arguments?.getString(STORE_ID)

    /**
     * False when there are no arguments, and a missing key also reads as false.
     */
    val isPresentedModally: Boolean
        get() = arguments?.getBoolean(PRESENTED_MODALLY) ?: false

    private val viewModelAttachable: VarAttachable<StoreHubViewModel> = VarAttachable()
    /**
     * Outlives the view: every attach receives this same subject, and each row's click listener
     * pushes its item into it.
     */
    private val itemClicks = PublishSubject.create<StoreHubViewModel.Item>()
    /**
     * Holds the current view model's request stream, or an empty one while no view exists.
     * getFragmentViewModel switches to whichever stream is held, so its subscribers need not
     * resubscribe when the view is re-created.
     */
    private val navigationRequests = BehaviorSubject.createDefault<Observable<NavigationRequest>>(Observable.empty())
    private val disposables = CompositeDisposable()
    /**
     * Holds only the per-row barcode loads and is cleared whenever the list is rebuilt.
     * disposables holds the items subscription for the whole life of the view.
     */
    private val itemDisposables = CompositeDisposable()

    init {
        // Runs at construction, so the injected fields are set before onCreate reads the
        // dependencies provider.
        SolletixApplication.getComponent().inject(this)
    }

    companion object {
        private const val STORE_ID = "store_id"
        private const val PRESENTED_MODALLY = "presented_modally"

        /**
         * Both values go into the arguments Bundle, so they are kept when the system re-creates
         * the fragment.
         */
        fun newInstance(storeId: String?, presentedModally: Boolean) = StoreHubFragment().apply {
            arguments = Bundle().apply {
                putString(STORE_ID, storeId)
                putBoolean(PRESENTED_MODALLY, presentedModally)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model exists from onCreate on but gets its bindings only when onViewCreated
        // attaches it.
        viewModelAttachable.create(AnyAttachable.Detached(
            viewModelDependenciesProvider.get(),
            StoreHubViewModel.Model(storeId, isPresentedModally),
            ::StoreHubViewModel
        ))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ScrollView(inflater.context).apply {
            addView(LinearLayout(context).apply {
                // onViewCreated finds the list again through this id.
                id = R.id.w3_webstore_store_hub_items
                orientation = LinearLayout.VERTICAL
            })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<LinearLayout>(R.id.w3_webstore_store_hub_items)
        // A null attach result fails here with IllegalStateException. The destructuring takes the
        // view model as the first component of that result.
        checkNotNull(viewModelAttachable.attach(StoreHubViewModel.Bindings(itemClicks))).let { (viewModel) ->
            navigationRequests.onNext(viewModel.navigationRequests())
            // Errors go to the crash reporter as non-fatal. After an error the stream has ended,
            // so the list keeps the items it last showed.
            viewModel.items
                .subscribe({ items -> showItems(list, items) }, { crashReporter.reportNonFatal(it) })
                .addTo(disposables)
        }
    }

    private fun showItems(list: LinearLayout, items: List<StoreHubViewModel.Item>) {
        // Rows and barcode loads from the previous emission are dropped first, so an old load
        // never sets a bitmap on a row that is gone.
        list.removeAllViews()
        itemDisposables.clear()
        items.forEach { item ->
            val row = LinearLayout(list.context).apply {
                orientation = LinearLayout.VERTICAL
                val padding = resources.getDimensionPixelSize(R.dimen.w3_webstore_row_padding)
                setPadding(padding, padding, padding, padding)
                setOnClickListener { itemClicks.onNext(item) }
            }
            row.addView(TextView(list.context).apply {
                // The when needs no else because it covers each item and sub-item kind. An order
                // without a number shows its id, e.g. number null and id "17" formats the order
                // string with "17".
                text = when (item) {
                    is StoreHubViewModel.Item.StoreInfo -> item.store.name
                    is StoreHubViewModel.Item.CustomerCard -> hsResources.getString(R.string.w3_webstore_store_hub_customer_card)
                    is StoreHubViewModel.Item.Vouchers -> when (val voucher = item.item) {
                        is VouchersItem.VoucherItem -> voucher.voucher.title + "\n" + voucher.voucher.description
                        VouchersItem.NoVoucher -> hsResources.getString(R.string.w3_webstore_store_hub_no_vouchers)
                    }
                    is StoreHubViewModel.Item.RecentOrders -> when (val order = item.item) {
                        is RecentOrdersItem.RecentOrderItem -> hsResources.getString(R.string.w3_webstore_order_number, order.order.number ?: order.order.id)
                        RecentOrdersItem.NoRecentOrder -> hsResources.getString(R.string.w3_webstore_order_history_empty)
                    }
                }
            })
            // The customer card shows its membership barcode and code, a voucher with a code its barcode.
            if (item is StoreHubViewModel.Item.CustomerCard) {
                val barcode = ImageView(list.context).apply { id = R.id.store_hub_customer_card_barcode }
                row.addView(barcode)
                // An absent bitmap clears the image. The subscription belongs to this row through
                // itemDisposables.
                customerCardViewModel.barcodeImage(item.account).subscribe { barcode.setImageBitmap(it.valueOrNull) }.addTo(itemDisposables)
                row.addView(TextView(list.context).apply { text = customerCardViewModel.barcodeText(item.account) })
            }
            ((item as? StoreHubViewModel.Item.Vouchers)?.item as? VouchersItem.VoucherItem)?.voucher?.takeIf { it.barcode != null }?.let { voucher ->
                val barcode = ImageView(list.context)
                // Only vouchers with a barcode get this image, at full width and 80 dp high.
                row.addView(barcode, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.dpToPx(80f)))
                barcode.loadVoucherWideImageAvailable(imageService, voucher, crashReporter).addTo(itemDisposables)
            }
            list.addView(row, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear, unlike dispose, leaves both containers usable for the next view; a disposed
        // CompositeDisposable would dispose anything added to it later.
        disposables.clear()
        itemDisposables.clear()
        // Switches outside subscribers to an empty stream, so no requests reach them from the
        // detached view model.
        navigationRequests.onNext(Observable.empty())
        viewModelAttachable.detach()
    }

    override fun asFragment(): Fragment = this

    override fun getFragmentViewModel(): Observable<Optional<FragmentViewModel>> =
        Observable.just(Optional.of<FragmentViewModel>(object : FragmentViewModel {
            // Each call returns a new wrapper, but every wrapper reads the same subject, so each
            // follows the current view's stream.
            override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests.switchMap { it }
        }))

    override fun applyBottomNavigationTranslationY(translationY: Float) {
    }

    /**
     * There is no bottom accessory view, so this is always an empty optional.
     */
    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())
}
