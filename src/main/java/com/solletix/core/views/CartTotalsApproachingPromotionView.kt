/*
 * Shows a fixed-height card with one centered label for an approaching "free_shipping" promotion
 * whose condition type is "grand_total", and opens or closes the card's height as the remaining
 * amount changes. bindViewModel drives it all. Promotion updates go to handleComponentVisibility,
 * which animates the layout height and sets visibility at animation start and end.
 * Value-visibility changes go to handleValueVisibility, which animates the label's alpha. Each
 * handler cancels its own stored animator before starting a new one, so only the latest change
 * plays.
 */
package com.solletix.core.views

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.solletix.core.R
import com.solletix.core.library.presentation.DefaultAnimators
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.cart.CartTotalsApproachingPromotionViewModel
import com.solletix.core.viewmodels.helpers.Change
import com.solletix.core.views.util.ViewUtils

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class CartTotalsApproachingPromotionView(context: Context) : CardView(context) {
    var textView: TextView = TextView(context)
    /**
     * Kept so the next visibility change can cancel the running height animation. Android's cancel
     * also fires onAnimationEnd, which applies the visibility the cancelled run was heading to.
     */
    var componentAnimator: ValueAnimator? = null
    /**
     * Holds the label's running alpha animation. For the animated fade-in it is the outer set, so
     * cancelling it stops both steps.
     */
    var textValueAnimator: Animator? = null
    /**
     * Full expanded height in pixels; the height animation runs between 0 and this value.
     */
    private val COMPONENT_MAX_HEIGHT = ViewUtils.dpToPx(36f)

    init {
        // The height set here is later rewritten frame by frame, through these same layout params,
        // by handleComponentVisibility.
        val lp = MarginLayoutParams(LayoutParams.MATCH_PARENT, COMPONENT_MAX_HEIGHT)
        lp.topMargin = ViewUtils.dpToPx(4f)
        layoutParams = lp
        elevation = 0f


        ThemingUtils.addStyleClass(
            this,
            resources.getString(R.string.theme_identifier_class_approaching_cart_promotion_view)
        )

        // Text label
        ThemingUtils.addStyleClasses(
            textView, arrayOf(
                resources.getString(R.string.theme_identifier_class_paragraph),
                resources.getString(R.string.theme_identifier_class_approaching_cart_promotion_label)
            )
        )
        textView.layoutParams =
            FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        textView.gravity = Gravity.CENTER
        addView(textView)

        // Starts hidden, so a first positive remaining amount animates the card open from zero
        // height.
        visibility = View.GONE
    }

    /**
     * Returns one CompositeDisposable holding both subscriptions; disposing it stops all updates
     * to this view.
     */
    fun bindViewModel(viewModel: CartTotalsApproachingPromotionViewModel): Disposable {
        val disposable = CompositeDisposable()
        val d1 = viewModel.approachingCartPromotions
            .distinctUntilChanged()
            .subscribe { promotions ->
                if (promotions.isEmpty()) {
                    // An empty list collapses a visible card with animation but hides a card that
                    // is not visible at once.
                    if (visibility == View.VISIBLE) {
                        // Make sure to hide the component if there's currently no state and it's visible
                        handleComponentVisibility(null)
                    } else {
                        visibility = View.GONE
                    }
                } else {
                    // If the card is visible but the list no longer holds a matching promotion, it
                    // is collapsed here, and the loop below then finds nothing to show.
                    if (visibility == View.VISIBLE && promotions.none {
                            it.type == "free_shipping" && it.condition.type == "grand_total"
                        }
                    ) handleComponentVisibility(null)
                    for (promotion in promotions) {
                        // Each matching promotion sets the label and restarts the height
                        // animation, so with several matches the last one processed decides both.
                        if (promotion.type == "free_shipping" && promotion.condition.type == "grand_total") {
                            // Only show if it's not empty, or if it's already visible, reflect the change.
                            textView.text = viewModel.formattedText(promotion)
                            // A hidden card stays hidden for a null, zero or negative amount (null
                            // counts as 0.0), but a visible card passes on. Example: visible with
                            // remaining 0.0 calls handleComponentVisibility(0.0), which animates
                            // from 36 dp to 0 and ends GONE.
                            if (visibility == View.GONE && (promotion.condition.remainingAmount
                                    ?: 0.0) <= 0
                            ) continue
                            handleComponentVisibility(promotion.condition.remainingAmount)
                        }
                    }
                }
            }
        d1.addTo(disposable)
        val d2 = viewModel.valueVisibility.subscribe { handleValueVisibility(it) }
        d2.addTo(disposable)
        return disposable
    }

    private fun handleComponentVisibility(remainingAmount: Double?) {
        componentAnimator?.cancel()

        // Null, zero and negative amounts collapse the view; a positive amount expands it.
        val shouldShow = remainingAmount != null && remainingAmount > 0.0
        // Always starts from the fixed end value, not the current height, so an interrupted run
        // jumps to 0 or full height first.
        val startAt = if (shouldShow) 0 else COMPONENT_MAX_HEIGHT
        val endAt = if (shouldShow) COMPONENT_MAX_HEIGHT else 0
        val va = ValueAnimator.ofInt(startAt, endAt).also { componentAnimator = it }
        va.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            layoutParams.height = value
            requestLayout()
        }
        va.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // Made visible at the start even when collapsing, so the shrinking card can be
                // seen.
                visibility = View.VISIBLE
            }

            override fun onAnimationEnd(animation: Animator) {
                // A collapse hides the view only here, once the height has reached 0.
                visibility = if (shouldShow) View.VISIBLE else View.GONE
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        va.interpolator = AccelerateDecelerateInterpolator()
        va.duration = 600L
        va.start()
    }

    private fun handleValueVisibility(change: Change<Boolean>) {
        // Cancel any previous animations
        textValueAnimator?.cancel()

        // Without animation the label jumps straight to alpha 1 or 0.1.
        if (!change.animated) {
            textView.alpha = if (change.value) 1f else 0.1f
        } else {
            // Fade out and fade in
            if (change.value) {
                // A 100 ms DefaultAnimators.fade with arguments 0.1 and 0.0, followed by a 200 ms
                // fadeIn, played one after the other.
                textValueAnimator = DefaultAnimators.fade(
                    textView,
                    0.1f,
                    0.0f
                ).apply {
                    duration = 100L
                }
                val fadeIn = DefaultAnimators.fadeIn(textView).apply { duration = 200L }
                val seq = AnimatorSet()
                seq.playSequentially(textValueAnimator, fadeIn)
                // The wrapped set is what gets stored, so the next call's cancel stops the whole
                // sequence, not only the first step.
                textValueAnimator = AnimatorSet().apply {
                    playTogether(seq)
                }
                textValueAnimator!!.start()
            } else {
                // In this branch change.value is false, so toValue is always 0.1 and the label
                // dims over 1000 ms.
                val toValue = if (change.value) 1f else 0.1f
                textValueAnimator = ObjectAnimator.ofFloat(textView, "alpha", toValue).apply {
                    interpolator = DecelerateInterpolator()
                    duration = 1000L
                }
                textValueAnimator!!.start()
            }
        }
    }
}
