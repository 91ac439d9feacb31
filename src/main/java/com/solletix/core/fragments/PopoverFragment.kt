/*
 * Hosts one popover whose layout and content come from a serializable Arguments value kept in the
 * fragment's arguments bundle. onCreate reads that value back and builds a PopoverViewModel from
 * it. onCreateView inflates the layout the value names and hands the view model to the PopoverView
 * root. onViewCreated binds the view and starts its entry animation, and the PopoverView then
 * calls back through the PopoverController methods; close, navigation and error each end by
 * removing this fragment from its parent fragment manager.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.solletix.core.R
import com.solletix.core.library.util.ActivityExtensions
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.HasFragmentViewModel
import com.solletix.core.viewmodels.PopoverViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.views.PopoverView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.io.Serializable

/**
 * Shows one popover (notify me, bonus product) over the screen. The popover view does the work;
 * this fragment removes itself when the popover closes and passes its navigation on.
 */
class PopoverFragment : Fragment(), PopoverView.PopoverController, HasFragmentViewModel {

    /** What the popover is opened for; the layout is the popover's own. */
    sealed class Arguments(val layoutRes: Int) : Serializable {

        /** Asks to be told when the product is back in stock. */
        data class NotifyMe(
            val productId: String,
            val productName: String?,
            val catalogId: String
        ) : Arguments(R.layout.w3_webstore_notify_me_popover)

        /** Offers the free products of a cart promotion. */
        data class BonusProduct(
            val promotionId: String?,
            val productIds: List<String>,
            val title: String?,
            val message: String?
        ) : Arguments(R.layout.w3_webstore_bonus_product_popover)
    }

    /**
     * The tag lets a host look up an open popover, as ProductDetailFragment does before adding
     * another one.
     */
    companion object {
        const val TAG = "PopoverFragment"
        private const val ARGUMENTS = "popover_arguments"

        /**
         * The Arguments value goes into the bundle rather than a field, so a fragment the system
         * recreates reads it again in onCreate.
         */
        fun newInstance(arguments: Arguments) = PopoverFragment().apply {
            this.arguments = Bundle().apply { putSerializable(ARGUMENTS, arguments) }
        }
    }

    private lateinit var popoverArguments: Arguments
    private lateinit var popoverViewModel: PopoverViewModel
    private val subs = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast works because newInstance stored an Arguments under this key; a fragment built
        // without newInstance fails here.
        popoverArguments = requireArguments().getSerializable(ARGUMENTS) as Arguments
        popoverViewModel = PopoverViewModel(popoverArguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root of each popover layout must be a PopoverView, because the inflated view is cast
        // to it; any other root throws a ClassCastException.
        val view = inflater.inflate(popoverArguments.layoutRes, container, false) as PopoverView
        view.popoverViewModel = popoverViewModel
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val popoverView = view as PopoverView
        // The binding's disposable sits in subs so that onDestroyView cuts it when the view goes
        // away.
        subs.add(popoverView.bindViewModel(this, popoverArguments))
        // post runs the animation on a later pass of the main loop, and the isAttachedToWindow
        // check skips it if the view was detached in between.
        popoverView.post { if (popoverView.isAttachedToWindow) popoverView.animateChildViewsIn() }
    }

    override fun onDestroyView() {
        subs.clear()
        super.onDestroyView()
    }

    override fun onClosePopover(positiveClick: Boolean) {
        removePopoverFragment(this)
    }

    /**
     * Does nothing for null or for a fragment that is no longer added. commitAllowingStateLoss
     * lets the removal go ahead even after the host has saved its state, where commit would throw.
     */
    override fun removePopoverFragment(popoverFragment: Fragment?) {
        val fragment = popoverFragment ?: return
        if (fragment.isAdded) {
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitAllowingStateLoss()
        }
    }

    override fun popoverNavigationRequest(navigationRequest: NavigationRequest) {
        // The request reaches the view model before the removal, while both still exist.
        popoverViewModel.requestNavigation(navigationRequest)
        removePopoverFragment(this)
    }

    override fun onError() {
        // The toast needs an activity, so it is skipped when the fragment is detached; the popover
        // is removed either way.
        activity?.let { activity ->
            with(ActivityExtensions) { activity.showCustomToast(getString(R.string.w3_webstore_popover_error), isError = true) }
        }
        removePopoverFragment(this)
    }

    /**
     * fromCallable reads popoverViewModel only at subscription, so subscribing before onCreate has
     * run would throw for the uninitialized lateinit.
     */
    override fun getFragmentViewModel(): Observable<Optional<FragmentViewModel>> =
        Observable.fromCallable { Optional.of<FragmentViewModel>(popoverViewModel) }
}
