/*
 * Wires the storefront picker screen to its view model through four PublishSubjects. Toolbar
 * navigation taps, row positions, done taps and confirmation dialog view models go in. Collection
 * changes, a position to scroll to and confirmation requests come out. The view model is created
 * lazily from the injected services with a callback that files its subscriptions in subs, which
 * lives until onDestroy, while view-bound subscriptions live in viewSubs and end in onDestroyView.
 * onCreate must inject before anything reads viewModel, and the adapter reads its count and rows
 * straight from the view model.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jakewharton.rxbinding4.view.clicks
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.preferences.Preferences
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StorefrontApiController
import com.solletix.core.ui.Button
import com.solletix.core.ui.Toolbar
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.ConfirmationDialogViewModel
import com.solletix.core.viewmodels.StorefrontPickerViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ConfirmationDialogRequest
import com.solletix.core.views.StorefrontItemView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The storefront (country) picker: the list of every storefront country, one selected; done keeps
 * the choice (after a confirmation and a logout when a signed-in customer moves to another
 * storefront) and relaunches the app where the storefront changes.
 */
class StorefrontPickerFragment : Fragment(), NavigationControllerFragmentInterface {

    @Inject
    lateinit var storeFrontController: StorefrontApiController

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var androidPreferences: Preferences

    @Inject
    lateinit var accountManager: AccountManager

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Emits Unit on each toolbar navigation tap.
     */
    private val toolbarNavigationClicks = PublishSubject.create<Any>()
    /**
     * Carries the adapter position of each tapped row.
     */
    private val itemClicks = PublishSubject.create<Int>()
    private val doneClicks = PublishSubject.create<Unit>()
    /**
     * Carries the view model of each confirmation dialog shown, so the picker's view model
     * receives it.
     */
    private val confirmationViewModels = PublishSubject.create<ConfirmationDialogViewModel>()

    /**
     * Holds the subscriptions the view model hands to its callback; they outlive the view and end
     * only in onDestroy.
     */
    private val subs = CompositeDisposable()
    /**
     * Holds subscriptions that touch the view; cleared in onDestroyView so a recreated view does
     * not leave the old list subscribed.
     */
    private val viewSubs = CompositeDisposable()

    val viewModel: StorefrontPickerViewModel by lazy {
        // Only Dependencies reads injected fields, so the first read of viewModel must come after
        // injection. The trailing lambda adds each disposable it is given to subs and returns
        // Unit.
        StorefrontPickerViewModel(
            StorefrontPickerViewModel.Dependencies(storeFrontController, apiService, androidPreferences, accountManager, resources),
            Unit,
            StorefrontPickerViewModel.Bindings(toolbarNavigationClicks, itemClicks, doneClicks, confirmationViewModels)
        ) { subs.add(it); Unit }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first because onCreate reads viewModel two lines down. Reading a
        // lateinit field before it is set throws UninitializedPropertyAccessException.
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        // This is the first read of viewModel, which creates it; the saved state is passed on
        // unchanged.
        viewModel.onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_storefront_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.storefront_picker_toolbar)
        toolbar.titleText?.text = getString(R.string.storefront_picker_title)
        toolbar.setNavigationIcon(R.drawable.back_arrow)
        toolbar.setNavigationContentDescription(R.string.action_back)
        toolbar.setNavigationOnClickListener { toolbarNavigationClicks.onNext(Unit) }

        val list = view.findViewById<RecyclerView>(R.id.storefront_picker_list)
        val adapter = ItemAdapter()
        list.layoutManager = LinearLayoutManager(view.context)
        list.adapter = adapter

        // Every change redraws the whole list, since the adapter keeps no copy of the rows to
        // compare against.
        viewModel.collectionChanges().subscribe { adapter.notifyDataSetChanged() }.addTo(viewSubs)
        // The emitted value is used directly as an adapter position.
        viewModel.scrollToSelectedItem().subscribe { list.scrollToPosition(it) }.addTo(viewSubs)
        // Requests of any other type are dropped here.
        viewModel.onShowConfirmationDialog().subscribe { request ->
            if (request is ConfirmationDialogRequest) showConfirmation(request)
        }.addTo(viewSubs)
        val done = view.findViewById<Button>(R.id.storefront_picker_done_button)
        // The button reads no text from its layout: its title is set here.
        done.setText(getString(R.string.storefront_picker_done))
        // The subject subscribes itself, so each button click arrives on doneClicks as Unit.
        done.clicks().subscribe(doneClicks)
    }

    /** Shows the dialog at once, so its view model is there to hand to the picker. */
    private fun showConfirmation(request: ConfirmationDialogRequest) {
        val dialog = ConfirmationDialogFragment.newInstance(request.settings)
        // The dialog is added under a fixed tag in the child fragment manager, so it is tied to
        // this fragment.
        dialog.showNow(childFragmentManager, ConfirmationDialogFragment.TAG)
        // When the dialog has no view model, nothing is sent to the picker.
        dialog.viewModel?.let { confirmationViewModels.onNext(it) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so each return to the screen is tracked again.
        analyticsTracker.viewStorefronts()
    }

    override fun onDestroyView() {
        viewSubs.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        subs.clear()
        super.onDestroy()
    }

    override fun getFragmentViewModel(): Observable<Optional<FragmentViewModel>> = Observable.just(Optional.of(viewModel))

    override fun asFragment(): Fragment = this

    /**
     * Left empty, so the picker stays put while the bottom navigation moves.
     */
    override fun applyBottomNavigationTranslationY(translationY: Float) {}

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    private inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.Holder>() {
        inner class Holder(val view: StorefrontItemView) : RecyclerView.ViewHolder(view)

        // The count and the rows come from the view model on each call, so the adapter keeps no
        // state of its own.
        override fun getItemCount(): Int = viewModel.objectCount

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.storefront_item_view, parent, false) as StorefrontItemView)

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // A reused item view is rebound to the view model of its new row.
            holder.view.bindViewModel(viewModel.getObject(position))
            // adapterPosition is read when the click happens, not when the row is bound, so a row
            // that has moved reports its current place. A removed row reports NO_POSITION (-1).
            holder.view.setOnClickListener { itemClicks.onNext(holder.adapterPosition) }
        }
    }

    companion object {
        /**
         * Takes no arguments, since nothing on the screen is read from a bundle.
         */
        @JvmStatic
        fun newInstance(): StorefrontPickerFragment = StorefrontPickerFragment()
    }
}
