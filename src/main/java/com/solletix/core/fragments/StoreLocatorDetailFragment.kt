/*
 * Shows one store's details from a StoreDetailViewModel held in a VarAttachable. Injection runs in
 * the initializer. onCreate creates the detached view model from the injected dependencies and the
 * arguments. onViewCreated attaches it with fresh bindings and subscribes each view to its stream.
 * onDestroyView clears those subscriptions and detaches the view model again. Attach and detach
 * thus bracket each view's lifetime, while the view model is created once per onCreate.
 */
package com.solletix.core.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.viewmodels.StoreDetailViewModel
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.VarAttachable
import com.solletix.core.views.OpeningTimesListView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import javax.inject.Provider

/**
 * The store locator's page of one store: name, address, contacts, opening times and a link that
 * opens the store in a maps app.
 */
class StoreLocatorDetailFragment : Fragment() {

    companion object {
        /**
         * StoreDetailViewModel.bundle builds the arguments and onCreate reads them back with
         * StoreDetailViewModel.model, so both sides agree on the bundle's layout.
         */
        fun newInstance(storeId: String): StoreLocatorDetailFragment =
            StoreLocatorDetailFragment().apply { arguments = StoreDetailViewModel.bundle(storeId) }
    }

    @Inject
    internal lateinit var viewModelDependenciesProvider: Provider<StoreDetailViewModel.Dependencies>

    /**
     * Holds the view model between onCreate and the views that attach to it.
     */
    private val viewModelAttachable: VarAttachable<StoreDetailViewModel> = VarAttachable()
    private val disposables = CompositeDisposable()

    init {
        // Runs at construction, before any lifecycle method, so the provider is set by the time
        // onCreate calls it.
        SolletixApplication.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passes what the view model needs: the dependencies, the model read from the arguments
        // and the view model constructor that combines them.
        viewModelAttachable.create(AnyAttachable.Detached(
            viewModelDependenciesProvider.get(),
            StoreDetailViewModel.model(arguments),
            ::StoreDetailViewModel
        ))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_store_locator_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val name = view.findViewById<TextView>(R.id.store_detail_name)
        val address = view.findViewById<TextView>(R.id.store_detail_address)
        val telephone = view.findViewById<TextView>(R.id.store_detail_telephone)
        val email = view.findViewById<TextView>(R.id.store_detail_email)
        val openingTimes = view.findViewById<OpeningTimesListView>(R.id.store_detail_opening_times)
        val directions = view.findViewById<TextView>(R.id.store_detail_directions)

        // attach returns a nullable result. checkNotNull turns null into an IllegalStateException,
        // and the first destructured component is the view model.
        checkNotNull(viewModelAttachable.attach(StoreDetailViewModel.Bindings())).let { (viewModel) ->
            viewModel.name.subscribe { name.text = it }.addTo(disposables)
            viewModel.address.subscribe { address.text = it }.addTo(disposables)
            // Telephone and email arrive as optionals, and showOptional hides the row when the
            // value is missing or empty.
            viewModel.telephone.subscribe { showOptional(telephone, it.valueOrNull) }.addTo(disposables)
            viewModel.email.subscribe { showOptional(email, it.valueOrNull) }.addTo(disposables)
            viewModel.regularOpeningTimes.subscribe { openingTimes.setOpeningTimes(it) }.addTo(disposables)
            // Each emission replaces both the visibility and the click listener. With no uri the
            // link is hidden and a click does nothing.
            viewModel.directionsUri.subscribe { uri ->
                directions.visibility = if (uri.isPresent) View.VISIBLE else View.GONE
                directions.setOnClickListener { uri.valueOrNull?.let { startActivity(Intent(Intent.ACTION_VIEW, it)) } }
            }.addTo(disposables)
        }
    }

    private fun showOptional(view: TextView, text: String?) {
        view.text = text
        // Null and empty text are both treated as absent.
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        // Detaching after the subscriptions are cleared pairs with the attach in onViewCreated.
        viewModelAttachable.detach()
    }
}
