package com.solletix.core.fragments.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.presentation.NavigationController
import com.solletix.core.library.resources.Resources
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.SelectTabNavigationRequest
import com.solletix.core.viewmodels.navigation.ContentItemContainerViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * The root fragment of a tab: a NavigationController stack whose screens its view model picks
 * from the navigation requests sent to the tab. The requests of the screen on top go to its view
 * model: back pops locally, the rest is handed on to the host.
 */
abstract class ContentItemContainerFragment : Fragment(), HasFragmentViewModel {

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var resources: Resources

    var navigationController: NavigationController? = null
        private set

    private val disposables = CompositeDisposable()
    private val boundViewModel = BehaviorSubject.createDefault(Optional.empty<ContentItemContainerViewModel>())

    abstract fun getOrCreateVM(): ContentItemContainerViewModel

    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.content_item_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val controller = NavigationController(view as ViewGroup, childFragmentManager, savedInstanceState)
        navigationController = controller
        val vm = getOrCreateVM()
        // The screen on top is heard once its transaction has run (its view model is made in its onCreate).
        disposables.add(vm.bind(controller.getNavigationItems().observeOn(AndroidSchedulers.mainThread())))
        disposables.add(vm.navigationEvents(false).subscribe({ controller.apply(it, true) }, { crashReporter.reportNonFatal(it) }))
        boundViewModel.onNext(Optional.of(vm))
        // A new tab shows its root screen as if it had just been selected.
        if (controller.getNavigationItems().blockingFirst().isEmpty()) {
            handleNavigationRequest(SelectTabNavigationRequest.INSTANCE)
        }
    }

    /**
     * Lets the view model turn [request] into a change of this tab's stack, and applies it.
     */
    fun handleNavigationRequest(request: NavigationRequest) {
        val controller = navigationController ?: return
        disposables.add(
            controller.getNavigationItems().firstOrError()
                .flatMapObservable { items -> getOrCreateVM().eventForExternalRequest(request, items) }
                .subscribe({ event -> event.ifPresent { controller.apply(it, true) } }, { crashReporter.reportNonFatal(it) })
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        navigationController?.onSaveInstanceState(outState)
    }

    override fun getFragmentViewModel(): Observable<Optional<ContentItemContainerViewModel>> = boundViewModel

    override fun onDestroyView() {
        boundViewModel.onNext(Optional.empty())
        disposables.clear()
        navigationController = null
        super.onDestroyView()
    }
}
