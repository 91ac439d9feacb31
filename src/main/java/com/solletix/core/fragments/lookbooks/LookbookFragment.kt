package com.solletix.core.fragments.lookbooks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.resources.Resources
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.lookbooks.LookItemViewModel
import com.solletix.core.viewmodels.lookbooks.LookbookViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * One lookbook: its looks; a tap opens a look's detail.
 */
class LookbookFragment : Fragment(), NavigationControllerFragmentInterface {

    companion object {
        private const val ARG_LOOKBOOK_ID = "lookbook_id"

        fun newInstance(lookbookId: Int): LookbookFragment = LookbookFragment().apply {
            arguments = Bundle().apply { putInt(ARG_LOOKBOOK_ID, lookbookId) }
        }
    }

    @Inject internal lateinit var resources: Resources
    @Inject lateinit var viewModelFactory: LookbookViewModel.Factory

    val viewModel: LookbookViewModel by lazy { viewModelFactory.create(requireArguments().getInt(ARG_LOOKBOOK_ID)) }
    private val lookClicks = PublishSubject.create<Int>()
    private val subs = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val adapter = LookbookTileAdapter<LookItemViewModel>(
            title = { it.title },
            image = { item, sizes -> item.image(sizes) },
            onTap = { _, position -> lookClicks.onNext(position) })
        viewModel.looks.subscribe { adapter.items = it }.addTo(subs)
        viewModel.bind(lookClicks).addTo(subs)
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

    override fun getFragmentViewModel(): Observable<Optional<LookbookViewModel>> = Observable.just(Optional.of(viewModel))

    override fun asFragment(): Fragment = this

    override fun applyBottomNavigationTranslationY(translationY: Float) {}

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())
}
