/*
 * Renders one store row in a list as a card. After inflation it looks up its child views, and
 * bindViewModel wires the view model's values and streams into text, visibility and theming,
 * returning one disposable that holds every subscription. Touches drive a spring that shrinks the
 * card and lowers its shadow while pressed, and a release within 3000 ms of the press is passed on
 * as a tap. onFinishInflate must run before bindViewModel, because every child reference is null
 * until then and most bindings skip a null view through safe calls.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.solletix.core.R
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.ui.IconButton
import com.solletix.core.viewmodels.StoreAvailabilityItemViewModel
import com.solletix.core.viewmodels.StoreListItemViewModel
import com.jakewharton.rxbinding4.view.touches

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class StoreAvailabilityItemView(context: Context, attributeSet: AttributeSet) :
    CardView(context, attributeSet), StoreListItemView<StoreAvailabilityItemViewModel> {

    // Properties
    var storeName: TextView? = null
    var address: TextView? = null
    var opening: TextView? = null
    var opensAt: TextView? = null
    var distance: TextView? = null
    var chevron: ImageView? = null
    var dot: ImageView? = null
    /**
     * Wall-clock time in milliseconds of the last ACTION_DOWN, read on ACTION_UP to get
     * estimatedTime.
     */
    var startTime: Long = 0
    var estimatedTime: Long = 0
    var storeDetailsContainer: LinearLayout? = null
    // Views
    private var storeAvailabilityStatus: TextView? = null
    private var storePickup: TextView? = null
    private var btnBuyNow: IconButton? = null
    private var secondaryDot: ImageView? = null
    // Rebouncing stuff
    var springSystem: SpringSystem = SpringSystem.create()
    var spring: Spring = springSystem.createSpring()
    /**
     * Elevation at spring value 0; the spring listener scales it down as the press deepens, never
     * below 3.
     */
    var shadowDistance = 12f
    /**
     * Spring target while pressed; at 1.0 the card's scale settles at 0.95.
     */
    private val springEndValue = 1.0

    override fun onFinishInflate() {
        super.onFinishInflate()
        //bind views
        storeName = findViewById(R.id.store_name)
        address = findViewById(R.id.address)
        opening = findViewById(R.id.opening)
        opensAt = findViewById(R.id.opens_at)
        distance = findViewById(R.id.distance)
        storeAvailabilityStatus = findViewById(R.id.availability_status_text)
        storePickup = findViewById(R.id.store_pickup_text)
        btnBuyNow = findViewById(R.id.store_availability_item__btn__buy_now)
        chevron =  findViewById(R.id.store_details_chevron)
        dot = findViewById(R.id.dot)
        secondaryDot = findViewById(R.id.secondary_dot)
        storeDetailsContainer = findViewById(R.id.store_details_container)
        // Non-zero, so the spring listener's elevation branch runs; after any spring update the
        // elevation follows shadowDistance instead of this 20.
        ViewCompat.setElevation(this, 20f)
    }

    /**
     * Disposing the returned composite ends every subscription made here, including the touch
     * stream that reports taps.
     */
    override fun bindViewModel(viewModel: StoreAvailabilityItemViewModel): Disposable {
        val disposables = CompositeDisposable()
        distance?.let { d ->
            d.visibility = when(viewModel.storeDetailsVisibility()){
                true -> View.VISIBLE
                false -> View.GONE
            }
        }
        viewModel.storeName.subscribe{ name ->
            storeName?.let {it.text = name}
        }.addTo(disposables)
        viewModel.storeAddress.subscribe{ storeAddress ->
            address?.let { it.text = storeAddress }
        }.addTo(disposables)
        // Checked once; the opens-at text is only written when isOpen is also present.
        val openAt = viewModel.opensAt().isPresent
        // When isOpen is empty, the opening and opens-at texts keep whatever they held before this
        // bind.
        viewModel.isOpen().takeIf { it.isPresent }?.let { isOpenOp ->
            opening?.let {
                it.text =  when (isOpenOp.get()) {
                    true -> viewModel.resources.getString(R.string.store_locator_store_open_label)
                    false -> viewModel.resources.getString(R.string.store_locator_store_closed_label)
                }
            }
            if (openAt){
                opensAt?.let{
                    it.text = viewModel.resources.getString(R.string.store_locator_store_opens_at_label,viewModel.opensAt().valueOrNull)
                }
            }
        }
        // All three availability classes are removed before one is added, so a view bound more
        // than once carries only the current class.
        clearAvailabilityDescriptionAllThemingRules(viewModel.resources)
        ThemingUtils.addStyleClass(
            storeAvailabilityStatus,
            viewModel.resources.getString(viewModel.storeAvailabilityDescriptionThemingIdentifier())
        )
        // Runs after the class change so the new style class is the one applied.
        ThemingUtils.themeIfNeeded(viewModel.themingEngine, storeAvailabilityStatus)
        viewModel.openTextVisible().subscribe{ visible ->
            opening?.visibility = when(visible){
                true -> View.VISIBLE
                false -> View.GONE
            }
        }.addTo(disposables)
        viewModel.dotVisible().subscribe{ visible ->
            secondaryDot?.visibility = when(visible){
                true -> View.VISIBLE
                false -> View.GONE
            }
        }.addTo(disposables)
        // One flag drives both the opens-at text and the primary dot.
        viewModel.opensAtTextVisible().subscribe{ visible ->
            opensAt?.visibility = when(visible){
                true -> View.VISIBLE
                false -> View.GONE
            }
            dot?.visibility = when(visible){
                true -> View.VISIBLE
                false -> View.GONE
            }
        }.addTo(disposables)
        // Every touch event goes through handleTouchEvent, and only a short release reaches
        // handleTap; the view model must also be a StoreListItemViewModel for the cast to hold.
        this.touches().subscribe {
            when(this.handleTouchEvent(it)){
                true -> (viewModel as StoreListItemViewModel).handleTap()
                false -> {}
            }
            }.addTo(disposables)
        // Empty distance values are dropped, so the previous text stays.
        viewModel.distance
            .filter { d -> d.isPresent }
            .subscribe { d -> distance?.text = d.get() }.addTo(disposables);
        val availabilityDisposable: Disposable = viewModel.availabilityDescription()
            .subscribe { description: String -> storeAvailabilityStatus?.setText(description) }
        availabilityDisposable.addTo(disposables)
        val storePickupDisposable: Disposable = viewModel.storePickupMessageVisibility()
            .subscribe { visible: Boolean? ->
                storePickup?.apply {
                    setText(viewModel.resources.getString(R.string.store_stock_description_available_for_pick_up))
                    this.visibility = if (visible!!) View.VISIBLE else View.GONE
                }
            }
        storePickupDisposable.addTo(disposables)

        // The click listener is set on each true emission and sends SUBITEM_SELECTED, unlike the
        // card tap, which uses handleTap's default.
        val buyNowDisposable:Disposable = viewModel.buyNowWidgetVisibility()
            .subscribe { visible ->
                if (visible) {
                    btnBuyNow?.apply {
                        this.visibility = View.VISIBLE
                        text= viewModel.resources.getString(R.string.store_stock_description_buy_now)
                        setOnClickListener { (viewModel as StoreListItemViewModel).handleTap(StoreListItemViewModel.TapAction.SUBITEM_SELECTED) }
                    }
                } else
                    btnBuyNow?.let { it.visibility = View.GONE }
            }
        buyNowDisposable.addTo(disposables)

        return disposables
    }
    override fun asView() = this

    /**
     * Returns true only for an ACTION_UP less than 3000 ms after the last ACTION_DOWN. Example:
     * down at 1000 and up at 1800 gives 800, which is below 3000, so it returns true. A hold of
     * exactly 3000 ms returns false.
     */
    private fun handleTouchEvent(event: MotionEvent?): Boolean {
        if (event == null)
            return false
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // The press animation starts here and is released on UP or CANCEL.
                startTime = System.currentTimeMillis()
                spring.endValue = springEndValue
            }
        }
        when (event.action) {
            // once released, we calculate the time span in between
            // if its longer than 3000ms, then its supposed to be a long press
            // and the item click event should not get relayed
            MotionEvent.ACTION_UP -> {
                estimatedTime = System.currentTimeMillis() - startTime
                spring.endValue = 0.0
                return estimatedTime < 3000
            }
            // Releases the animation but falls through to false, so a cancelled gesture never
            // taps.
            MotionEvent.ACTION_CANCEL -> {
                spring.endValue = 0.0
            }
        }
        return false
    }

    private fun setTileElevation(elevation: Float) {
        ViewCompat.setElevation(this, elevation)
    }

    /**
     * Removes each of the three availability classes this view may have been given by an earlier
     * bind.
     */
    private fun clearAvailabilityDescriptionAllThemingRules(resources: Resources) {
        ThemingUtils.removeStyleClass(
            storeAvailabilityStatus,
            resources.getString(R.string.theme_identifier_store_availability_item_available_label)
        )
        ThemingUtils.removeStyleClass(
            storeAvailabilityStatus,
            resources.getString(R.string.theme_identifier_store_availability_item_low_on_stock_label)
        )
        ThemingUtils.removeStyleClass(
            storeAvailabilityStatus,
            resources.getString(R.string.theme_identifier_store_availability_item_unavailable_label)
        )
    }
    // Construction
    init {
        spring.currentValue = 0.0
        spring.endValue = 0.0
        // Tension 200 and friction 24 set how fast and how bouncily the press scale settles.
        spring.springConfig = SpringConfig(200.0, 24.0)
        spring.addListener(object : SimpleSpringListener() {
            override fun onSpringUpdate(spring: Spring) {
                val currentValue = spring.currentValue.toFloat()
                // Value 0 gives scale 1.0, and value 1 gives 0.95.
                val childScale = 1f - 0.05f * currentValue
                scaleY = childScale
                scaleX = childScale
                // Skipped while elevation is 0, so a card with no elevation never gains one here.
                if (elevation != 0f) {
                    // Elevation is 12 × (1 − v) with a floor of 3. For example, v = 0.5 gives 6,
                    // and v = 0.9 gives 1.2, which is raised to 3.
                    val shadowOffset =
                        if (shadowDistance - shadowDistance * currentValue > 3f) shadowDistance - shadowDistance * currentValue else 3f
                    setTileElevation(shadowOffset)
                }
            }
        })
    }

    // Companion
    companion object {
        /**
         * Inflated without attaching to parent, so the caller adds it; the cast requires the
         * layout's root to be this class.
         */
        fun newInstance(inflater: LayoutInflater, parent: ViewGroup?) =
            inflater.inflate(R.layout.store_availability_item, parent, false) as StoreAvailabilityItemView
    }

}
