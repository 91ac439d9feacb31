/*
 * Shows a table of content pages inside the ComponentFragment frame and logs a page view when its
 * view model attaches. The initializer injects the fragment from the application component before
 * any lifecycle call, so both injected fields are set by the time onCreate builds the view model.
 * onCreate passes the detached view model from onCreateViewModel to viewModel.create, and
 * viewModelBindings supplies the bindings that tie it to componentHostView. newInstance stores the
 * optional item in the arguments, and both the model and the analytics call read it back from
 * there.
 */
package com.solletix.core.fragments.contentpages

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.ComponentFragment
import com.solletix.core.jsonmodels.Content_page_item
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.base.AnyAttachable
import com.solletix.core.viewmodels.base.AttachableI
import com.solletix.core.viewmodels.contentpages.ContentPagesTocComponent
import com.solletix.core.viewmodels.contentpages.ContentPagesTocViewModel
import com.solletix.core.viewmodels.contentpages.ContentPagesViewModelFactory
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * A table of contents of the content pages: the children of the item in its arguments, or the
 * top-level pages without one.
 */
class ContentPagesTocFragment : ComponentFragment<ContentPagesTocViewModel, ContentPagesTocComponent>() {

    @Inject
    internal lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    internal lateinit var viewModelFactory: ContentPagesTocViewModel.Dependencies

    /**
     * Injection runs at construction, not in onCreate. Every path that builds the fragment through
     * its no-argument constructor, including the system recreating it, gets its fields filled.
     */
    init {
        SolletixApplication.getComponent().inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.create(onCreateViewModel(savedInstanceState))
    }

    override fun onCreateViewModel(savedInstanceState: Bundle?): AttachableI.DetachedI<Any, Any, Any, ContentPagesTocViewModel> {
        // Builds a detached view model. The lambda receives the injected dependencies, a model
        // made from the arguments and 0, and the bindings, and returns a ContentPagesTocViewModel
        // with an empty trailing callback.
        return AnyAttachable.Detached(
            viewModelFactory,
            ContentPagesTocViewModel.Model(arguments, 0)
        ) { dependencies, model, bindings: ContentPagesTocViewModel.Bindings ->
            ContentPagesTocViewModel(dependencies, model, bindings) { }
        }
    }

    override fun viewModelBindings(): ContentPagesTocViewModel.Bindings =
        ContentPagesTocViewModel.Bindings(componentHostView)

    override fun onViewModelAttached(viewModel: ContentPagesTocViewModel): Disposable {
        // item(arguments) may return null, and the tracker then receives a null title. The tracker
        // call happens before the superclass sets up the attachment and returns its Disposable.
        analyticsTracker.viewContentPage(ContentPagesViewModelFactory.item(arguments)?.title)
        return super.onViewModelAttached(viewModel)
    }

    override fun asFragment(): Fragment = this

    /**
     * Has no bottom accessory: the height stream emits one empty Optional and completes. The
     * translation hook below ignores bottom navigation movement.
     */
    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    override fun applyBottomNavigationTranslationY(translationY: Float) {}

    companion object {
        @JvmStatic
        fun newInstance(item: Content_page_item?): ContentPagesTocFragment =
            ContentPagesTocFragment().apply { arguments = ContentPagesViewModelFactory.arguments(item) }
    }
}
