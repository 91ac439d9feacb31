/*
 * Collects View extensions for quick fades and visibility, a spring-driven expand and collapse of
 * the loyalty card, list mappers, barcode image loading and coordinate formatting. The card toggle
 * keeps one listener per Spring in a shared weak map, so repeated toggles replace listeners rather
 * than stack them. That listener moves the card and its barcode image with the spring value while
 * a parallel AnimatorSet tints the toolbar and fades the card details. The private offset helpers
 * derive the card's vertical travel from CustomerCardView's reserved space constants. The image
 * loaders encode on the computation scheduler and set the bitmap on the main thread.
 */
package com.solletix.core.views.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.graphics.Bitmap
import android.graphics.Color
import android.view.View
import android.widget.ImageView

import androidx.core.graphics.ColorUtils

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.shimmer.ShimmerFrameLayout
import com.solletix.core.R
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.presentation.DefaultAnimators
import com.solletix.core.models.loyalty.Voucher
import com.solletix.core.models.orders.Order
import com.solletix.core.util.CrashReporter
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.helpers.Change
import com.solletix.core.views.CustomerCardView
import com.solletix.core.views.storehub.PickupOrdersItem
import com.solletix.core.views.storehub.RecentOrdersItem
import com.solletix.core.views.storehub.VouchersItem

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.text.DecimalFormat
import java.util.Locale
import java.util.WeakHashMap

import kotlin.math.roundToInt

/**
 * Duration in milliseconds shared by every quick fade helper.
 */
const val QUICK_FADE_DURATION = 100L

fun View.animateQuickFadeOut() {
    animateFadeOut(QUICK_FADE_DURATION)
}

fun View.animateQuickFadeIn() {
    animateFadeIn(QUICK_FADE_DURATION)
}

fun View.animateQuickFadeInAndVisible() {
    animate(DefaultAnimators.fadeIn(this).setDuration(QUICK_FADE_DURATION).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // Visibility is set to VISIBLE only in onAnimationEnd, after the fade has run.
                this@animateQuickFadeInAndVisible.show()
            }
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationRepeat(animation: Animator) { }
            override fun onAnimationStart(animation: Animator) { }
        })
    })
}

fun View.animateQuickFadeOutAndGone() {
    animate(DefaultAnimators.fadeOut(this).setDuration(QUICK_FADE_DURATION).apply {
        addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                // GONE is set only after the fade ends, so the view keeps its layout space while
                // it fades.
                this@animateQuickFadeOutAndGone.hide()
            }
            override fun onAnimationCancel(animation: Animator) { }
            override fun onAnimationRepeat(animation: Animator) { }
            override fun onAnimationStart(animation: Animator) { }
        })
    })
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE, not INVISIBLE, so the view also gives up its layout space.
    visibility = View.GONE
}

fun View.isVisible() : Boolean {
    // INVISIBLE and GONE both count as not visible.
    return visibility == View.VISIBLE
}

fun String.capInitial(): String {
    // Lowercasing first leaves only the first character in upper case, e.g. "hELLO wORLD" becomes
    // "Hello world".
    return this.lowercase(Locale.getDefault()).capitalize()
}

/**
 * Weak keys let a Spring and its listener be collected once nothing else holds the Spring.
 */
private val loyaltySpringListeners = WeakHashMap<Spring, SimpleSpringListener>()

fun CustomerCardView.toggleLoyaltyInfo(spring: Spring, toExpand: Boolean, cs: View, showLoyaltyInfo: Boolean = false, showCard: Boolean = false) {
    // Removes the listener left by an earlier toggle on the same spring, so only one listener
    // drives the card.
    loyaltySpringListeners.remove(spring)?.let { spring.removeListener(it) }
    val listener = object : SimpleSpringListener() {
        override fun onSpringUpdate(spring: Spring) {
            val value: Float = spring.currentValue.toFloat()
            // setEnd makes 0 the expanded value and 1 the collapsed one. The translation therefore
            // grows linearly from 0 to the full collapsed offset, which is computed at 40%
            // collapse.
            this@toggleLoyaltyInfo.translationY = value * collapsedCardOffset(showLoyaltyInfo, showCard, 0.4f)
            findViewById<ImageView>(R.id.loyalty_card_bar_code_image).translationY = value * CustomerCardView.HIDDEN_CARD_BARCODE_OFFSET_Y
        }
    }
    loyaltySpringListeners[spring] = listener
    spring.addListener(listener)

    val setEnd = DefaultAnimators.instantAnimator {
        // Setting endValue inside an instant animator starts the spring together with the toolbar
        // and detail animators when the outer set starts.
        spring.endValue = if (toExpand) 0.0 else 1.0
    }

    // Toolbar
    val backgroundColor = DefaultAnimators.backgroundColor(
            cs,
            ColorUtils.setAlphaComponent(Color.BLACK, 0), // 0% opacity
            ColorUtils.setAlphaComponent(Color.BLACK, 76), // 0.3 opacity
            !toExpand
    )
            .setDuration(500)

    val logoAnimator = DefaultAnimators.fade(
            findViewById(R.id.loyalty_card_logo),
            toExpand
    )

    val titleAnimator = DefaultAnimators.fade(
            findViewById(R.id.loyalty_card_title_row),
            toExpand
    )
    val qrAnimator = DefaultAnimators.fade(
            findViewById(R.id.loyalty_card_bar_code_text),
            toExpand
    )

    val detailsAnimator =
            AnimatorSet().apply {
                // When expanding, the details fade in 100 ms after the spring and toolbar start.
                // When collapsing, they fade at once.
                startDelay = if (toExpand) 100 else 0
                duration = 250
                playTogether(
                        logoAnimator,
                        titleAnimator,
                        qrAnimator
                )
            }

    AnimatorSet().apply {
        playTogether(
                backgroundColor,
                setEnd,
                detailsAnimator
        )
    }.start()
}

private fun collapsedCardOffset(showLoyaltyInfo: Boolean, showCard: Boolean, percentageCollapsed: Float): Int {
    // The travel is the expanded offset minus the gap between two title offsets. One is fully
    // expanded (membership level shown, 0% collapsed). The other has the level hidden and uses the
    // given percentage.
    return CustomerCardView.APP_BAR_EXPANDED_CARD_OFFSET_Y - (titleOffset(showLoyaltyInfo, showCard, true, 0.0f) - titleOffset(showLoyaltyInfo, showCard, false, percentageCollapsed))
}

private fun titleOffset(showLoyaltyInfo: Boolean, showCard: Boolean, showMembershipLevel: Boolean, percentageCollapsed: Float): Int {
    // The outer minus cancels the inner one. With showLoyaltyInfo the value equals
    // loyaltyInfoOffset's own result. With only showCard it is the negated card plus default
    // space, and otherwise it is 0.
    val loyaltyHeight = -if (showLoyaltyInfo) {
        -loyaltyInfoOffset(showCard, showMembershipLevel, percentageCollapsed)
    } else if (showCard) {
        CustomerCardView.CARD_RESERVED_SPACE + CustomerCardView.DEFAULT_RESERVED_SPACE
    } else {
        0
    }

    val level = if (showMembershipLevel) {
        CustomerCardView.LOYALTY_LINE_RESERVED_SPACE + CustomerCardView.LOYALTY_LINE_RESERVED_MARGIN_SPACE
    } else {
        0
    }

    // The level space is subtracted and the sum scaled by the remaining fraction, then clamped to
    // at most 0. For example, loyaltyHeight -100, level 20 and 40% collapsed give -120 × 0.6 =
    // -72.
    return ((loyaltyHeight - level) * (1.0f - percentageCollapsed)).coerceAtMost(0.0f).toInt()
}

private fun loyaltyInfoOffset(showCard: Boolean, showMembershipLevel: Boolean, percentageCollapsed: Float): Int {
    val cardSpace = if (showCard) {
        CustomerCardView.CARD_RESERVED_SPACE + CustomerCardView.DEFAULT_RESERVED_SPACE
    } else {
        CustomerCardView.DEFAULT_RESERVED_SPACE
    }
    val levelSpace = if (showMembershipLevel) {
        // The membership line space is counted here only when the level is not shown.
        0
    } else {
        CustomerCardView.LOYALTY_LINE_RESERVED_SPACE
    }
    // Only the membership line space scales with the collapse percentage
    val offset = -cardSpace - levelSpace * (1.0f - percentageCollapsed)

    // roundToInt rounds to the nearest integer. For example, cardSpace 50, levelSpace 30 and 40%
    // collapsed give -50 - 18 = -68.
    return offset.roundToInt()
}

fun List<*>.isOneSized() = size == 1

/**
 * An empty input yields a single placeholder item, so the result is never empty.
 */
fun List<Order>.toPickupOrders(): List<PickupOrdersItem> = if (this.isNotEmpty()) this.map { PickupOrdersItem.PickupOrderItem(it) }
else listOf(PickupOrdersItem.NoPickupOrder)

fun List<Voucher>.toVouchers(): List<VouchersItem> = if (this.isNotEmpty()) this.map { VouchersItem.VoucherItem(it) }
else listOf(VouchersItem.NoVoucher)

fun List<Order>.toRecentOrders(): List<RecentOrdersItem> = if (this.isNotEmpty()) this.map { RecentOrdersItem.RecentOrderItem(it) }
else listOf(RecentOrdersItem.NoRecentOrder)

/**
 * Encodes the voucher barcode as code128, 264 dp wide and as tall as the view's layoutParams
 * height, so layoutParams must be set before the call. The caller owns the returned Disposable.
 */
fun ImageView.loadVoucherWideImageAvailable(imgService: ImageService, voucher: Voucher, crashReporter: CrashReporter): Disposable =
        imgService.subscribeToEncodingCodeBitmap(
                voucher.barcode,
                "code128",
                ViewUtils.dpToPx(264f),
                this@loadVoucherWideImageAvailable.layoutParams.height,
        ).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap: Optional<Bitmap> ->
                    if (bitmap.isPresent) {
                        this.setImageBitmap(bitmap.get())
                    } else {
                        // An empty Optional leaves the image unchanged and is reported as a
                        // non-fatal error, just like a stream error.
                        crashReporter.reportNonFatal(Throwable("Barcode bitmap not available"))
                    }
                }, { th: Throwable ->
                    crashReporter.reportNonFatal(th)
                })

/**
 * Works like the voucher loader but encodes orderId as a 280 by 280 dp QR image. A missing bitmap
 * is reported with the same message.
 */
fun ImageView.loadQrOrderWideImageAvailable(imgService: ImageService, orderId: String, crashReporter: CrashReporter): Disposable =
        imgService.subscribeToEncodingCodeBitmap(
                orderId,
                "qr",
                ViewUtils.dpToPx(280f),
                ViewUtils.dpToPx(280f),
        ).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ bitmap: Optional<Bitmap> ->
                    if (bitmap.isPresent) {
                        this.setImageBitmap(bitmap.get())
                    } else {
                        crashReporter.reportNonFatal(Throwable("Barcode bitmap not available"))
                    }
                }, { th: Throwable ->
                    crashReporter.reportNonFatal(th)
                })

fun ShimmerFrameLayout.showAndStart(container: View?) {
    // The shimmer is started before the view is shown, so it is already running when it appears.
    startShimmer()
    AnimationUtil.changeVisible(this, Change(true, true))
    if (container != null) AnimationUtil.changeVisible(container, Change(true, true))
}

fun ShimmerFrameLayout.stopAndHide(container: View? = null) {
    // Stops the shimmer first, then hides both views through the same AnimationUtil path used to
    // show them.
    stopShimmer()
    AnimationUtil.changeVisible(this, Change(false, true))
    if (container != null) AnimationUtil.changeVisible(container, Change(false, true))
}

fun Double.formatDoubleAsCoordinate(): String {
    // The pattern always gives four decimals and has no grouping, so a comma can only be a locale
    // decimal separator. For example, 12.3 formats as "12,3000" under a comma locale and is
    // returned as "12.3000".
    return DecimalFormat("0.0000").format(this).replace(",", ".")
}

private fun View.animateFadeIn(duration: Long) {
    animate(DefaultAnimators.fadeIn(this).setDuration(duration))
}

private fun View.animateFadeOut(duration: Long) {
    animate(DefaultAnimators.fadeOut(this).setDuration(duration))
}

/**
 * Wraps the single animator in a new AnimatorSet and starts it right away. No reference is kept,
 * so later calls cannot cancel it.
 */
private fun animate(animator: Animator) {
    AnimatorSet().apply {
        play(animator)
    }.start()
}
