/*
 * Base card view for popovers, with dependencies injected in the constructor and child views bound
 * by ButterKnife in onFinishInflate. animateChildViewsIn posts one delayed Runnable per child of
 * the container. Each Runnable is kept in pendingAnimations so onDetachedFromWindow can cancel any
 * that have not run yet before it unbinds the views. bindViewModel is an open hook that returns an
 * empty CompositeDisposable unless a subclass overrides it. PopoverController lists the callbacks
 * a host supplies for closing, removal, navigation and errors.
 */
package com.solletix.core.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder

import com.solletix.core.SolletixApplication
import com.solletix.core.R
import com.solletix.core.fragments.PopoverFragment
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.resources.Resources
import com.solletix.core.ui.Button
import com.solletix.core.ui.LoaderButton
import com.solletix.core.viewmodels.PopoverViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import com.solletix.core.views.util.ViewUtils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import javax.inject.Inject

@SuppressLint("CheckResult")
open class PopoverView : CardView {

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @BindView(R.id.title_view)
    lateinit var titleView: TextView

    @BindView(R.id.description_view)
    lateinit var descriptionView: TextView

    @BindView(R.id.secondary_description_view)
    lateinit var secondaryDescriptionView: TextView

    @BindView(R.id.icon_image_view)
    lateinit var iconImageView: ImageView

    @BindView(R.id.positive_button)
    lateinit var positiveButton: LoaderButton

    @BindView(R.id.no_thanks_button)
    lateinit var noThanksButton: Button

    @BindView(R.id.popover_container)
    lateinit var container: LinearLayout

    @BindView(R.id.disabled_info)
    lateinit var disabledInfoView: TextView

    lateinit var unbinder: Unbinder

    /**
     * Holds every Runnable posted by animateChildViewsIn so detaching can remove ones still
     * queued; it is only cleared on detach.
     */
    private val pendingAnimations = mutableListOf<Runnable>()

    var popoverViewModel: PopoverViewModel? = null
    val subs = CompositeDisposable()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        SolletixApplication.getComponent().inject(this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        unbinder = ButterKnife.bind(this, this)

    }

    fun animateChildViewsIn() {
        // The delay grows by 20 ms per child before posting, so children start at 120, 140, 160 ms
        // and so on, giving a staggered entrance.
        var delay = 100L

        for( i in 0 until container.childCount) {
            delay += 20L
            // The Runnable captures the child index, not the view, so the child is looked up again
            // when the animation actually runs.
            val animation = Runnable { animateViewIn(i) }
            pendingAnimations.add(animation)
            container.handler.postDelayed(animation, delay)

        }
    }

    private fun animateViewIn(index: Int) {
        val view = container.getChildAt(index)
        // Moving y down by 100 dp offsets translationY, and the animation below returns
        // translationY to 0, sliding the child up into place while fading alpha to 1 over 300 ms.
        view.y += ViewUtils.dpToPxF(100f)
        view.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(300L)
                .setInterpolator(DecelerateInterpolator())
    }

    override fun onDetachedFromWindow() {
        // Callbacks are removed through this view's handler, which may be null here, hence the
        // safe call; the list is then emptied.
        pendingAnimations.forEach { handler?.removeCallbacks(it) }
        pendingAnimations.clear()
        // Unbinding happens after the queued animations are cancelled, so none of them runs
        // against unbound views.
        unbinder.unbind()
        super.onDetachedFromWindow()
    }

    /**
     * The default ignores both arguments and returns a fresh empty disposable; subclasses supply
     * real binding.
     */
    open fun bindViewModel(popOverController: PopoverController, arguments: PopoverFragment.Arguments): Disposable {

        return CompositeDisposable()
    }

    interface PopoverController {
        fun onClosePopover(positiveClick: Boolean)
        fun removePopoverFragment(popoverFragment: Fragment?): Unit
        fun popoverNavigationRequest(navigationRequest: NavigationRequest)
        fun onError()
    }
}
