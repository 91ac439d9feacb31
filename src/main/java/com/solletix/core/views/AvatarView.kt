package com.solletix.core.views

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.viewmodels.AvatarViewModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject

/**
 * A round avatar showing a picture or the initials of the account. The view that holds it has
 * the component fill [themingEngine] (ApplicationComponent.inject(AvatarView)) before binding.
 */
open class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var themingEngine: ThemingEngine

    val initialsTextView: TextView = TextView(context).also {
        it.gravity = Gravity.CENTER
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    /** The profile picture; shown in place of the initials while there is one. */
    val profileImageView: ImageView = ImageView(context).also {
        it.scaleType = ImageView.ScaleType.CENTER_CROP
        it.visibility = View.GONE
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    init {
        ThemingUtils.style(this).c(context, R.string.theme_identifier_class_avatar_view)
        ThemingUtils.style(initialsTextView).id(R.string.theme_identifier_id_avatar_initials_text_view)
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setOval(0, 0, view.width, view.height)
            }
        }
        clipToOutline = true
        // the theme's white initials read on the store's dark colour
        setBackgroundResource(R.color.avatar_background)
    }

    /**
     * The elevation given to every child.
     */
    var childrenElevation: Float = 0f
        set(value) {
            field = value
            for (i in 0 until childCount) {
                getChildAt(i).elevation = value
            }
        }

    /**
     * Shows the view model's initials, or its profile picture while there is one. The initials
     * are themed again whenever they change.
     */
    fun bindView(viewModel: AvatarViewModel): Disposable {
        val subs = CompositeDisposable()
        viewModel.initials.subscribe {
            initialsTextView.text = it
            if (this::themingEngine.isInitialized) {
                ThemingUtils.setNeedsTheme(initialsTextView)
                ThemingUtils.themeIfNeeded(themingEngine, initialsTextView)
            }
        }.addTo(subs)
        viewModel.profileImage.subscribe {
            val image = it.valueOrNull
            profileImageView.setImageDrawable(image)
            profileImageView.visibility = if (image != null) View.VISIBLE else View.GONE
            initialsTextView.visibility = if (image != null) View.GONE else View.VISIBLE
        }.addTo(subs)
        return subs
    }
}
