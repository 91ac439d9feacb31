/*
 * Shows a header row (title and back button) above a container that holds the current level of a
 * category tree, and swaps levels with a sideways slide. After onFinishInflate has found the
 * header views, created the list container and set up the gesture detector, bindViewModel connects
 * the view model both ways. Each tree list state becomes a new list view, which is animated in and
 * then published, while list clicks, header taps, rightward swipes and scroll positions flow back
 * to the view model. The treeViewClickable subject is shared by the header and slide animations
 * and gates back swipes and whether items can be clicked.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.solletix.core.R
import com.solletix.core.ui.IconButton
import com.solletix.core.viewmodels.search.CategoryNavigationTreeViewModel
import com.solletix.core.views.util.AnimationUtil
import com.solletix.core.views.util.ViewUtils
import com.jakewharton.rxbinding4.view.clicks

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

import kotlin.math.abs

class CategoryNavigationTreeView : RelativeLayout, Viewable<CategoryNavigationTreeView> {
    /**
     * Both values are converted from dp to pixels once per instance; bindViewModel multiplies the
     * normalized scroll offset by the maximum elevation to lift the header as the list scrolls.
     */
    private val PARENT_LAYOUT_ELEVATION_SCROLL_RANGE: Int = ViewUtils.dpToPx(32f)
    private val PARENT_LAYOUT_MAX_ELEVATION: Int = ViewUtils.dpToPx(4f)

    /**
     * SwipeGestureListener feeds backGestureSubject. treeViewClickable gets false when a header
     * fade or a slide starts, and true when a slide ends.
     */
    private val backGestureSubject: PublishSubject<Any> = PublishSubject.create()
    private val treeViewClickable: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * This stays null if onFinishInflate had no context, and dispatchTouchEvent then counts the
     * detector as not handling the event.
     */
    private var gestureDetector: GestureDetector? = null

    private lateinit var categoryListView: FrameLayout
    private lateinit var headerFrameLayout: FrameLayout
    private lateinit var headerLinearLayout: LinearLayout
    private lateinit var headerTextView: TextView
    private lateinit var headerSpacing: View
    private lateinit var backButton: IconButton

    constructor(context: Context) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr)

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun onFinishInflate() {
        super.onFinishInflate()

        headerTextView = TextView(context)
        headerTextView = findViewById(R.id.parent_category_name)

        backButton = IconButton(context)
        backButton = findViewById(R.id.category_search_back_button)
        backButton.setIcon(resources.getDrawable(R.drawable.back_arrow, null))
        backButton.contentDescription = resources.getString(R.string.action_back)
        backButton.visibility = GONE

        headerLinearLayout = LinearLayout(context)
        headerLinearLayout = findViewById(R.id.parent_category)
        headerLinearLayout.clipToPadding = false

        headerFrameLayout = FrameLayout(context)
        headerFrameLayout = findViewById(R.id.header_background)

        headerSpacing = View(context)
        // This 16x40 dp blank view is put first in the header row and is shown only while the back
        // button is hidden, so it takes the button's place.
        headerSpacing.layoutParams = LayoutParams(ViewUtils.dpToPx(16f), ViewUtils.dpToPx(40f))
        headerSpacing.visibility = View.GONE
        headerLinearLayout.addView(headerSpacing, 0)

        // The container is built in code and placed below header_background. It holds the current
        // list at index 0, plus the incoming list while a slide runs.
        categoryListView = FrameLayout(context)
        this.addView(categoryListView)

        // addView on this RelativeLayout gives the child RelativeLayout params, so this cast
        // holds.
        val categoryListViewLayoutParams = categoryListView.layoutParams as LayoutParams
        categoryListViewLayoutParams.addRule(BELOW, R.id.header_background)

        val activeContext = context
        if (activeContext != null) {
            gestureDetector = GestureDetector(activeContext, SwipeGestureListener(backGestureSubject))
        }
    }

    fun bindViewModel(viewModel: CategoryNavigationTreeViewModel): Disposable {
        val disposable = CompositeDisposable()

        // A new title fades in only when a title is already shown and it differs. For example ""
        // to "Shoes" is applied at once, and "Shoes" to "Boots" fades.
        viewModel.headerState()
            .subscribe { headerAnimate(it.first, it.second, headerTextView.text != "" && headerTextView.text != it.second) }
            .addTo(disposable)

        val treeListViews = PublishSubject.create<CategoryNavigationTreeListView>()

        viewModel.treeList()
            .subscribe { (state, animation) ->
                val view = CategoryNavigationTreeListView(context, state.children, state.initialScrollY)
                // The view is added to the container before it is published, so subscribers see it
                // already in place.
                newItemListAnimate(view, animation)
                treeListViews.onNext(view)
            }
            .addTo(disposable)

        // switchMap follows only the newest list's scroll positions. share lets the elevation
        // subscriber and the view model use one upstream subscription.
        val observable = treeListViews
            .switchMap { it.scrollPosition }
            .share()

        observable
            .subscribe {
                val normalize = AnimationUtil.normalize(it, PARENT_LAYOUT_ELEVATION_SCROLL_RANGE)
                headerFrameLayout.translationZ = normalize * PARENT_LAYOUT_MAX_ELEVATION

                // A slide hides the scrollbar when it starts, and the next scroll event turns it
                // back on.
                currentTreeListView?.isVerticalScrollBarEnabled = true
            }
            .addTo(disposable)

        // The deferred start item picks up the clicks of whatever list is in the container at
        // subscription time, or none if it is empty. switchOnNext then moves to each newly created
        // list's clicks.
        val observable1 = Observable
            .switchOnNext(
                treeListViews
                    .map { it.clicks }
                    .startWithItem(
                        Observable.defer {
                            currentTreeListView?.clicks ?: Observable.empty()
                        }
                    )
            )

        // A back swipe is dropped until treeViewClickable has emitted at least once, and after
        // that it passes only while the latest value is true.
        val observable2 = backGestureSubject
            .withLatestFrom(treeViewClickable, { event, isTouchable -> Pair(event, isTouchable) })

        val observable3 = observable2
            .filter { it.second }

        val observable4 = Observable.merge(
            listOf(headerLinearLayout.clicks(), observable3)
        )

        viewModel.bind(
            observable1,
            observable4,
            observable,
            treeViewClickable
        ).addTo(disposable)

        // combineLatest waits until both sources have emitted. Then each change sets the flag on
        // the header, on the list at index 0 and on the newest list, which can be two different
        // views during a slide.
        Observable
            .combineLatest(
                treeViewClickable,
                treeListViews,
                { isTouchable, treeListView ->
                    headerLinearLayout.isClickable = isTouchable
                    currentTreeListView?.setAreListItemsClickable(isTouchable)
                    treeListView.setAreListItemsClickable(isTouchable)
                }
            )
            .subscribe()
            .addTo(disposable)

        treeListViews.subscribe().addTo(disposable)

        return disposable
    }

    /**
     * During a slide the outgoing list is still at index 0 until its animation end removes it.
     * This is null when the container is empty or its first child is another type.
     */
    private val currentTreeListView: CategoryNavigationTreeListView?
        get() {
            return (this.categoryListView.getChildAt(0) as? CategoryNavigationTreeListView)
        }

    private fun newItemListAnimate(
        newItemList: CategoryNavigationTreeListView,
        animationType: CategoryNavigationTreeViewModel.Animation
    ) {
        // With absolute pixel offsets and a width of 1080, PUSH moves the old list 0 to -1080 and
        // the new one 1080 to 0; POP does the mirror image. INSTANT swaps the views with no
        // animation and leaves.
        val x: Int = when(animationType) {
            CategoryNavigationTreeViewModel.Animation.PUSH -> width
            CategoryNavigationTreeViewModel.Animation.POP -> -width
            CategoryNavigationTreeViewModel.Animation.INSTANT -> {
                categoryListView.removeView(currentTreeListView)
                categoryListView.addView(newItemList)
                return
            }
        }
        val animationMovementRange = x.toFloat()

        // The outgoing animation is started before the new list is added, so the old list stays at
        // index 0.
        currentTreeListView?.let {
            val translateAnimationCurrent = TreeListTranslateAnimation(it,
                treeViewClickable, 0f, -animationMovementRange, 0f, 0f)
            it.startAnimation(translateAnimationCurrent)
        }

        categoryListView.addView(newItemList)
        val translateAnimationNew = TreeListTranslateAnimation(newItemList,
            treeViewClickable, animationMovementRange, 0f, 0f, 0f)
        newItemList.startAnimation(translateAnimationNew)
    }

    /**
     * When animated, the header fades to 0.2 alpha over 300 ms and back over another 300 ms. The
     * new content is applied at the repeat point, so the swap is hidden while the header is dim.
     */
    private fun headerAnimate(isButtonVisible: Boolean, newTitle: String, animated: Boolean) {
        val backButtonVisibility = if (isButtonVisible) View.VISIBLE else View.GONE
        val spacingVisibility = if (isButtonVisible) View.GONE else View.VISIBLE

        if (animated) {
            val alphaAnimation = AlphaAnimation(1f, 0.2f).apply {
                duration = 300
                repeatCount = 1
                repeatMode = Animation.REVERSE
            }

            // Clicks and back swipes are gated off as the fade begins.
            treeViewClickable.onNext(false)

            alphaAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {}

                override fun onAnimationEnd(animation: Animation?) {
                }

                // The header content is swapped while it is faded out, between the two halves of the animation
                override fun onAnimationRepeat(animation: Animation?) {
                    backButton.visibility = backButtonVisibility
                    headerSpacing.visibility = spacingVisibility
                    headerTextView.text = newTitle
                }
            })

            headerLinearLayout.startAnimation(alphaAnimation)
        } else {
            backButton.visibility = backButtonVisibility
            headerSpacing.visibility = spacingVisibility
            headerTextView.text = newTitle
        }
    }

    /**
     * The detector sees every touch before the children do, so a swipe over list items can still
     * trigger back navigation. The event counts as handled if either the children or the detector
     * handled it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val handled = gestureDetector?.onTouchEvent(ev) ?: false
        return super.dispatchTouchEvent(ev) || handled
    }

    override fun asView(): CategoryNavigationTreeView {
        return this
    }

    /**
     * The slide runs for 250 ms and slows down as it ends. It gates clicks off and hides the
     * list's scrollbar when it starts, and gates them on again when it ends. In a push or pop both
     * slides emit this way, so the later end decides the final value.
     */
    private class TreeListTranslateAnimation(
        view: CategoryNavigationTreeListView,
        val treeViewClickable: PublishSubject<Boolean>,
        fromXValue: Float,
        toXValue: Float,
        fromYValue: Float,
        toYValue: Float
    ) : TranslateAnimation(fromXValue, toXValue, fromYValue, toYValue) {
        init {
            duration = 250
            interpolator = DecelerateInterpolator()

            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    treeViewClickable.onNext(false)
                    view.isVerticalScrollBarEnabled = false
                }

                override fun onAnimationEnd(animation: Animation?) {
                    treeViewClickable.onNext(true)

                    // A list that was moved out of sight is removed once its animation is done
                    if (toXValue != 0f) {
                        // The parent here is the categoryListView container, which is a
                        // FrameLayout.
                        val parentPointer = view.parent
                        if (parentPointer != null) {
                            (parentPointer as FrameLayout).removeView(view)
                        }
                    }
                }

                override fun onAnimationRepeat(animation: Animation?) {}
            })
        }
    }

    // Emits a back navigation event on a rightward swipe or fling with little vertical movement
    private class SwipeGestureListener(val backGestureSubject: PublishSubject<Any>) : GestureDetector.SimpleOnGestureListener() {
        /**
         * The horizontal and vertical scroll totals are kept for one gesture and reset in onDown.
         */
        var translationX: Float = 0f
        var absMovementY: Float = 0f
        var handledGesture: Boolean = false

        override fun onDown(e: MotionEvent?): Boolean {
            handledGesture = false
            translationX = 0f
            absMovementY = 0f
            return super.onDown(e)
        }

        override fun onSingleTapUp(e: MotionEvent?): Boolean {
            // Once a back event has been dispatched in this gesture, the final tap-up is consumed.
            return handledGesture || super.onSingleTapUp(e)
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
            if (handledGesture)
                return true
            // A mostly horizontal fling to the right (positive velocityX) triggers back navigation,
            // but only while the vertical movement summed by onScroll during this gesture stays
            // under 100 px.
            if (velocityX > 0 && velocityX > abs(velocityY) && absMovementY < 100) {
                dispatchBackNavigation()
                return true
            }
            return super.onFling(e1, e2, velocityX, velocityY)
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            if (handledGesture)
                return true

            // distanceX is the previous position minus the new one, so a finger moving right gives
            // negative values. For example three scrolls of -40 make -120, which passes the -100
            // threshold if the vertical total is still under 100.
            translationX += distanceX
            absMovementY += abs(distanceY)

            if (translationX < -100 && absMovementY < 100) {
                dispatchBackNavigation()
                return true
            }

            return super.onScroll(e1, e2, distanceX, distanceY)
        }

        /**
         * Setting the flag makes the other callbacks return early until the next onDown, so each
         * gesture sends at most one back event.
         */
        fun dispatchBackNavigation() {
            backGestureSubject.onNext(Any())
            handledGesture = true
        }
    }
}
