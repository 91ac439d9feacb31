/*
 * Shows one code both as a bitmap and as text. The code and its encoding travel in arguments built
 * by the view model's bundle helper, and onCreate reads them back when it creates the view model
 * detached. onViewCreated attaches the view model with a stream of the image view's size and shows
 * each bitmap it emits. onDestroyView clears that subscription and detaches the view model.
 */
package com.solletix.core.fragments.storehub

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.VarAttachable
import com.solletix.core.viewmodels.storehub.StoreHubQrCodeViewModel

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.BehaviorSubject

import javax.inject.Inject
import javax.inject.Provider

/**
 * The store hub's code (e.g. the customer card) shown large, to be scanned at the till.
 */
class StoreHubQrCodeFragment : Fragment() {

    companion object {
        fun newInstance(code: String?, encoding: String?): StoreHubQrCodeFragment =
            StoreHubQrCodeFragment().apply { arguments = StoreHubQrCodeViewModel.bundle(code, encoding) }
    }

    @Inject
    internal lateinit var hsResources: Resources

    @Inject
    internal lateinit var viewModelDependenciesProvider: Provider<StoreHubQrCodeViewModel.Dependencies>

    private val viewModelAttachable: VarAttachable<StoreHubQrCodeViewModel> = VarAttachable()
    /**
     * Has no initial value, so nothing is emitted until the image view is first laid out. Later
     * subscribers get the latest size.
     */
    private val codeSize: BehaviorSubject<Pair<Int, Int>> = BehaviorSubject.create()
    private val disposables = CompositeDisposable()

    init {
        // Injection runs at construction, so hsResources and the provider are set before onCreate
        // and onViewCreated read them.
        SolletixApplication.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModelAttachable.create(AnyAttachable.Detached(
            viewModelDependenciesProvider.get(),
            StoreHubQrCodeViewModel.model(arguments),
            ::StoreHubQrCodeViewModel
        ))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_store_hub_qr_code, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val image = view.findViewById<ImageView>(R.id.qr_code_image)
        val text = view.findViewById<TextView>(R.id.qr_code_text)
        image.contentDescription = hsResources.getString(R.string.store_hub_qr_code_content_description)
        // Emits the width and height in pixels at each layout change the view reports.
        image.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ -> codeSize.onNext(v.width to v.height) }

        checkNotNull(viewModelAttachable.attach(StoreHubQrCodeViewModel.Bindings(codeSize))).let { (viewModel) ->
            text.text = viewModel.model.code
            viewModel.codeBitmap
                .subscribe { image.setImageBitmap(it.valueOrNull) }
                .addTo(disposables)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose, so the same container can take the next view's subscription.
        disposables.clear()
        viewModelAttachable.detach()
    }
}
