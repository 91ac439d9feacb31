package com.solletix.core.fragments.lookbooks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.upstream.cache.Cache
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.resources.Resources
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.lookbooks.LookbooksItemViewModel
import com.solletix.core.viewmodels.lookbooks.LookbooksViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The lookbooks tab's root: the list of lookbooks; a tap opens one.
 */
class LookbooksFragment : Fragment(), NavigationControllerFragmentInterface {

    companion object {
        fun newInstance(): LookbooksFragment = LookbooksFragment()
    }

    @Inject internal lateinit var resources: Resources
    @Inject lateinit var viewModelFactory: LookbooksViewModel.Factory
    /** The video cache shared with the home wall, which the video lookbooks play through. */
    @Inject lateinit var cacheInstance: Cache

    val viewModel: LookbooksViewModel by lazy { viewModelFactory.create() }
    private val itemClicks = PublishSubject.create<LookbooksItemViewModel>()
    private val subs = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = LookbookTileAdapter<LookbooksItemViewModel>(
            title = { it.title },
            image = { item, sizes -> item.image(sizes) },
            onTap = { item, _ -> itemClicks.onNext(item) })
        viewModel.items.subscribe { adapter.items = it }.addTo(subs)
        viewModel.bind(itemClicks).addTo(subs)
        return RecyclerView(requireContext()).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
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

    override fun getFragmentViewModel(): Observable<Optional<LookbooksViewModel>> = Observable.just(Optional.of(viewModel))

    override fun asFragment(): Fragment = this

    override fun applyBottomNavigationTranslationY(translationY: Float) {}

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())
}
