/*
 * Binds one store row to its view model. Name, address and distance each follow their own stream,
 * and a tap calls handleTap. onFinishInflate must run before bindViewModel; otherwise the text
 * views are still null and the safe calls skip every update. newInstance inflates the row without
 * attaching it.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.viewmodels.StoreItemViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

/**
 * A store row of the store locator: name, address and, when known, distance. A click is a tap
 * on the row.
 */
class StoreItemView(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet), StoreListItemView<StoreItemViewModel> {

    /**
     * Null until onFinishInflate finds them, so every write goes through a safe call.
     */
    var storeName: TextView? = null
    var address: TextView? = null
    var distance: TextView? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        storeName = findViewById(R.id.store_name)
        address = findViewById(R.id.address)
        distance = findViewById(R.id.distance)
    }

    override fun bindViewModel(viewModel: StoreItemViewModel): Disposable {
        val disposables = CompositeDisposable()
        viewModel.storeName.subscribe { storeName?.text = it }.addTo(disposables)
        viewModel.storeAddress.subscribe { address?.text = it }.addTo(disposables)
        // An empty distance hides the view with GONE, so it takes no space, and sets null text. A
        // present distance shows the view with its value.
        viewModel.distance.subscribe {
            distance?.visibility = if (it.isPresent) View.VISIBLE else View.GONE
            distance?.text = it.valueOrNull
        }.addTo(disposables)
        // The next bind replaces this listener; disposing the returned disposable does not remove
        // it.
        setOnClickListener { viewModel.handleTap() }
        return disposables
    }

    override fun asView() = this

    companion object {
        fun newInstance(inflater: LayoutInflater, parent: ViewGroup?) =
            inflater.inflate(R.layout.store_item, parent, false) as StoreItemView
    }
}
