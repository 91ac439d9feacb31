/*
 * Shows one product in a lookbook video as a card that cross-fades between a shimmer skeleton, the
 * loaded product layout and an inline error view, following the loading status of the view model's
 * image. The constructors inject dependencies, build the card's press spring and create the error
 * view. onFinishInflate then binds the child views, builds the favorite icon states and spring,
 * and sets the starting alphas. bindViewModel wires image updates, touches, favorite clicks and
 * the favorite flag into one CompositeDisposable that the caller owns. resetState puts transform
 * and state back to their starting values so the card can be bound again.
 */
package com.solletix.core.views.lookbooks

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import butterknife.BindView
import butterknife.ButterKnife

import com.facebook.rebound.SimpleSpringListener
import com.facebook.rebound.Spring
import com.facebook.rebound.SpringConfig
import com.facebook.rebound.SpringSystem
import com.facebook.shimmer.ShimmerFrameLayout
import com.solletix.core.SolletixApplication
import com.solletix.core.R
import com.solletix.core.R2
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.library.util.StatefulColorUtils
import com.solletix.core.ui.IconButton
import com.solletix.core.viewmodels.lookbooks.LookbookVideoProductItemViewModel
import com.solletix.core.views.ProductInfoView
import com.solletix.core.views.ProductLoadingErrorView
import com.solletix.core.views.ProductSkeletonView
import com.solletix.core.views.util.AnimationUtil
import com.solletix.core.views.util.ViewUtils
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.view.touches

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject

import javax.inject.Inject

class LookbookVideoProductItemView : CardView {

    /**
     * Records which of the three layers is shown; only LOADED lets a release count as a card
     * click.
     */
    enum class State {
        LOADING,
        LOADED,
        FAILED
    }

    @BindView(R2.id.product_item_loaded_layout)
    lateinit var productItemLoadedLayout: RelativeLayout

    @BindView(R2.id.product_item_loading_layout)
    lateinit var productItemLoadingLayout: ShimmerFrameLayout

    @BindView(R2.id.product_info_view)
    lateinit var productInfoView: ProductInfoView

    @BindView(R2.id.item_image)
    lateinit var itemImage: ImageView

    @BindView(R2.id.favorite_button)
    lateinit var favoriteButton: IconButton

    /**
     * Created in each constructor but attached to the card only in onFinishInflate, where it is
     * placed over the other layers.
     */
    private lateinit var productItemErrorView: ProductLoadingErrorView

    @Inject
    internal lateinit var resources: com.solletix.core.library.resources.Resources

    @Inject
    internal lateinit var themingEngine: ThemingEngine

    /**
     * Emits one Unit for each qualifying release from the touch stream, and is passed to the view
     * model as the card-click stream.
     */
    private val clicks: PublishSubject<Unit> = PublishSubject.create()

    /**
     * Created in onFinishInflate, so it is null until inflation finishes; the safe calls elsewhere
     * then skip the bounce.
     */
    private var favoriteSpring: Spring? = null
    /**
     * Created in each constructor by initializeSprings; it drives the card's scale and elevation.
     */
    private var cardSpring: Spring? = null

    /**
     * Starts as LOADING and changes only through handleState and resetState.
     */
    private var state: State = State.LOADING

    constructor(context: Context) : super(context) {
        // Injection runs first so that resources and themingEngine are set before onFinishInflate
        // reads them.
        SolletixApplication.getComponent().inject(this)
        initializeSprings()
        val inflater = LayoutInflater.from(context)
        val container = FrameLayout(context)
        // The FrameLayout is only passed to newInstance and is not kept afterwards.
        productItemErrorView = ProductLoadingErrorView.newInstance(inflater, container)
    }

    /**
     * Same three steps as the one-argument constructor; LayoutInflater uses this constructor when
     * the view is inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        SolletixApplication.getComponent().inject(this)
        initializeSprings()
        val inflater = LayoutInflater.from(context)
        val container = FrameLayout(context)
        productItemErrorView = ProductLoadingErrorView.newInstance(inflater, container)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        SolletixApplication.getComponent().inject(this)
        initializeSprings()
        val inflater = LayoutInflater.from(context)
        val container = FrameLayout(context)
        productItemErrorView = ProductLoadingErrorView.newInstance(inflater, container)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Binding has to come first, because every @BindView field is lateinit and reading one
        // before this throws.
        ButterKnife.bind(this, this)

        val stateList = StateListDrawable()
        // Its tension is lower than the card spring's 400, and it rests at scale 1.0.
        favoriteSpring = SpringSystem.create().createSpring().apply {
            springConfig = SpringConfig(80.0, 16.0)
            currentValue = 1.0
        }

        // Each state receives the drawable that resources.getDrawable resolves from the listed
        // asset keys, passed as varargs.
        stateList.addState(
            StatefulColorUtils.CHECKED_STATE_SET, resources.getDrawable(*
                intArrayOf(
                    R.string.asset_favorites_checked_icon,
                    R.string.asset_menu_favorites_icon_selected
                )
            )
        )
        stateList.addState(
            StatefulColorUtils.UNCHECKED_STATE_SET, resources.getDrawable(*
                intArrayOf(
                    R.string.asset_favorites_unchecked_icon,
                    R.string.asset_menu_favorites_icon_deselected
                )
            )
        )

        // The icon follows favoriteButton.isChecked, which bindViewModel sets from
        // viewModel.isFavorite.
        favoriteButton.setIcon(stateList)
        // Style classes and an id are recorded first; themeView then applies them to the button.
        ThemingUtils.style(favoriteButton)
            .c(R.string.theme_identifier_class_button2_2)
        ThemingUtils.style(favoriteButton.iconView)
            .c(R.string.theme_identifier_class_button_icon)
        ThemingUtils.style(favoriteButton)
            .id(R.string.theme_identifier_id_default_favorite_button)
        themingEngine.themeView(favoriteButton)

        // CardView is a FrameLayout, so the child gets FrameLayout.LayoutParams, which is why the
        // cast below holds.
        addView(productItemErrorView)
        val errorParams = productItemErrorView.layoutParams as FrameLayout.LayoutParams
        errorParams.gravity = Gravity.CENTER_VERTICAL
        productItemErrorView.layoutParams = errorParams
        // Lays the error content out as one centred row with start-aligned text and a 30dp start
        // margin on the icon.
        productItemErrorView.findViewById<LinearLayout>(R.id.error_linear_layout).also {
            it.gravity = Gravity.CENTER_VERTICAL
            it.orientation = LinearLayout.HORIZONTAL
        }
        productItemErrorView.findViewById<TextView>(R.id.error_text).textAlignment = View.TEXT_ALIGNMENT_TEXT_START
        productItemErrorView.findViewById<ImageView>(R.id.error_icon).also {
            val marginParams = it.layoutParams as LinearLayout.LayoutParams
            marginParams.marginStart = ViewUtils.dpToPx(30.0f)
            it.layoutParams = marginParams
        }

        // Starting alphas match state LOADING, with only the skeleton opaque; all three layers
        // stay in the layout and differ only in alpha.
        productItemLoadedLayout.alpha = 0f
        productItemLoadingLayout.alpha = 1f
        productItemErrorView.alpha = 0f

        productItemLoadingLayout.setShimmer(ProductSkeletonView.DEFAULT_SHIMMER)
    }

    /**
     * Disposing the returned composite ends every subscription below, and through doOnDispose it
     * also removes the favorite spring's listeners.
     */
    fun bindViewModel(viewModel: LookbookVideoProductItemViewModel): Disposable {
        val disposable = CompositeDisposable()

        // A drawable that passes none of the three checks leaves the state unchanged but is still
        // set on the image view.
        viewModel.image.subscribe { imageDrawable: ImageService.ProductImageDrawable ->
            when {
                imageDrawable.imageIsLoading() -> {
                    handleState(State.LOADING)
                }
                imageDrawable.imageLoaded() -> {
                    handleState(State.LOADED)
                }
                imageDrawable.imageLoadingFailed() -> {
                    handleState(State.FAILED)
                }
            }
            itemImage.setImageDrawable(imageDrawable.drawable)
        }.addTo(disposable)

        productInfoView.bindViewModel(viewModel.productInfoViewModel).addTo(disposable)

        // The card shrinks while pressed; a release inside a loaded card counts as a click.
        touches().map { motionEvent: MotionEvent ->
            when (motionEvent.action) {
                // A press targets scale 0.975.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_BUTTON_PRESS -> 0.975
                // While moving, the 0.975 target holds only while eventInView accepts the event,
                // so dragging off springs the card back to 1.0.
                MotionEvent.ACTION_MOVE -> if (eventInView(this, motionEvent)) 0.975 else 1.0
                MotionEvent.ACTION_UP, MotionEvent.ACTION_BUTTON_RELEASE -> {
                    // A release always targets 1.0, but it emits a click only when eventInView
                    // passes and the image has loaded, so taps on the skeleton or the error card
                    // are ignored.
                    if (eventInView(this, motionEvent) && state == State.LOADED) {
                        clicks.onNext(Unit)
                    }
                    1.0
                }
                else -> 1.0
            }
        }.subscribe {
            // Only the end value changes here; the listener from initializeSprings animates scale
            // and elevation toward it.
            cardSpring?.endValue = it
        }.addTo(disposable)

        // share() lets viewModel.bindView and the bounce subscription below use a single click
        // subscription on the button.
        val onClick = favoriteButton.clicks().share()

        viewModel.bindView(clicks, onClick)
            .addTo(disposable)

        onClick.subscribe {
            // A kick to the spring's velocity starts a bounce that settles back at 1.0; the kick
            // depends on how far the button already is from scale 1.
            val relativeScale = favoriteButton.scaleX - 1
            val inverse = 1.0f - AnimationUtil.normalize(relativeScale, 0.39999998f)
            val velocity = inverse * 6.0f
            favoriteSpring?.velocity = velocity.toDouble()
        }.addTo(disposable)

        val favoriteSpringListener =
            object : SimpleSpringListener() {
                override fun onSpringUpdate(spring: Spring) {
                    // Copies the favorite spring value to both scale axes so the button grows and
                    // shrinks evenly.
                    val value = spring.currentValue.toFloat()
                    favoriteButton.scaleX = value
                    favoriteButton.scaleY = value
                }
            }

        // The listener is attached on subscribe and removed on dispose, so the spring moves the
        // button only while it is bound; removeAllListeners clears every listener on that spring,
        // not only this one.
        viewModel.isFavorite
            .doOnSubscribe {
                favoriteSpring?.addListener(favoriteSpringListener)
            }
            .doOnDispose {
                favoriteSpring?.removeAllListeners()
            }
            .subscribe {
                favoriteButton.isChecked = it
            }
            .addTo(disposable)

        return disposable
    }

    /**
     * Clears what the previous binding left behind. The isInitialized guard covers a call before
     * onFinishInflate, and child alphas only change at the next handleState.
     */
    fun resetState() {
        alpha = 1f
        translationX = 0f
        if (this::itemImage.isInitialized) itemImage.setImageDrawable(null)

        scaleX = 1f
        scaleY = 1f

        // Puts the card spring at 1.0, the same scale set just above.
        cardSpring?.currentValue = 1.0

        state = State.LOADING
    }

    private fun initializeSprings() {
        // High tension makes the press respond quickly, and clamping stops the scale from
        // overshooting its end value.
        val tension = 400.0
        val friction = 15.0
        val springConfig = SpringConfig(tension, friction)

        cardSpring = SpringSystem.create().createSpring().apply {
            this.springConfig = springConfig
            currentValue = 1.0
            // Clamp the card spring so it does not overshoot.
            isOvershootClampingEnabled = true
        }

        cardSpring?.addListener(object : SimpleSpringListener() {
            override fun onSpringUpdate(spring: Spring) {
                val value = spring.currentValue.toFloat()
                scaleX = value
                scaleY = value
                // Elevation follows scale within 0.97..1.0: at 1.0 it is (1.0 − 0.97) × 100 = 3dp,
                // pressed at 0.975 it is 0.5dp, and it is 0 at or below 0.97.
                z = ViewUtils.dpToPxF((value.coerceAtMost(1f).coerceAtLeast(0.97f) - 0.97f) * 100f)
            }
        })
    }

    /**
     * The state is stored before fading so the touch handler sees it at once; each branch hides
     * the other two layers before showing the target one.
     */
    private fun handleState(nextState: State) {
        state = nextState
        when (nextState) {
            State.LOADING -> {
                optionalFade(productItemLoadedLayout, false)
                optionalFade(productItemErrorView, false)
                optionalFade(productItemLoadingLayout, true)
            }
            State.LOADED -> {
                optionalFade(productItemLoadingLayout, false)
                optionalFade(productItemErrorView, false)
                optionalFade(productItemLoadedLayout, true)
            }
            State.FAILED -> {
                optionalFade(productItemLoadedLayout, false)
                optionalFade(productItemLoadingLayout, false)
                optionalFade(productItemErrorView, true)
            }
        }
    }
}
