package com.solletix.core.fragments.lookbooks

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.resources.Resources
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.FragmentViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * The frame the lookbook screens share: injected before creation, the view model resumed with
 * the screen, the view's subscriptions cleared with the view, and a vertical list of tiles.
 */
abstract class LookbookTilesFragment<VM : FragmentViewModel> : Fragment(), NavigationControllerFragmentInterface {

    @Inject internal lateinit var resources: Resources

    abstract val viewModel: VM
    protected val subs = CompositeDisposable()

    /** Fills the screen's injected fields through the application component. */
    protected abstract fun inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        inject()
        super.onCreate(savedInstanceState)
    }

    protected fun tileList(context: Context, adapter: RecyclerView.Adapter<*>): RecyclerView =
        RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        subs.clear()
        super.onDestroyView()
    }

    override fun getFragmentViewModel(): Observable<Optional<VM>> = Observable.just(Optional.of(viewModel))

    override fun asFragment(): Fragment = this

    override fun applyBottomNavigationTranslationY(translationY: Float) {}

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())
}
