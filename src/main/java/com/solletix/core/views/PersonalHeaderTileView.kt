/*
 * Shows a home-wall header tile with a time-dependent greeting and an avatar. onFinishInflate
 * looks up the child views and applies theme classes, so it must run before bindViewModel or
 * tileTouches touch those lateinit fields. bindViewModel stores the view model and gathers the
 * base binding, avatar binding and greeting subscription into one CompositeDisposable that the
 * caller disposes to unbind. tileTouches reads the stored view model to decide whether each touch
 * on the header layout is reported.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import android.widget.TextView

import com.solletix.core.R
import com.solletix.core.jsonmodels.Home_wall
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.ui.HomeWallTileView
import com.solletix.core.ui.isClassicLayout
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.home.tiles.PersonalHeaderTileViewModel
import com.solletix.core.views.util.ViewUtils
import com.jakewharton.rxbinding4.view.touches

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

class PersonalHeaderTileView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0) : HomeWallTileView<PersonalHeaderTileViewModel>(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var avatarView: AvatarView
    private lateinit var titleText: TextView
    private lateinit var personalHeaderLayout: RelativeLayout
    /**
     * Stays null until bindViewModel runs, so any touch before binding maps to an empty Optional.
     */
    private var viewModel: PersonalHeaderTileViewModel? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        titleText = findViewById(R.id.greeting_label)
        personalHeaderLayout = findViewById(R.id.personal_header_layout)
        avatarView = findViewById(R.id.avatar_view)
        avatarView.childrenElevation = 12f
        ThemingUtils.style(this).c(R.string.theme_identifier_class_homewall_personal_header)
        ThemingUtils.style(titleText).c(R.string.theme_identifier_class_h4)
    }

    override fun tileTouches(): Observable<Optional<OnTileMotionEvent>> {
        return personalHeaderLayout
                .touches()
                .map {
                    // A touch becomes a tile event only when the bound entry's tile has a
                    // resource; a missing view model, entry, tile or resource all yield
                    // Optional.empty().
                    if(viewModel?.tileEntry?.tile?.resource != null) {
                        Optional.of(OnTileMotionEvent(Optional.ofNullable(it)))
                    } else Optional.empty()
                }
    }

    override fun asView(): HomeWallTileView<PersonalHeaderTileViewModel> {
        return this
    }



    override fun getViewType(): Int {
        return 6
    }

    override fun applyLayoutModifiers(homeWallConfiguration: Home_wall) {
        // Add horizontal padding in the classic layout
        if(homeWallConfiguration.isClassicLayout) {
            // The value 12 is converted from dp to pixels and used as left and right padding only;
            // top and bottom padding are reset to 0.
            val margin = ViewUtils.dpToPx(MIN_PADDING_PX)
            personalHeaderLayout.setPadding(margin, 0, margin, 0)
        }
    }

    override fun bindViewModel(viewModel: PersonalHeaderTileViewModel): Disposable {
        val subs = CompositeDisposable()
        this.viewModel = viewModel
        // Adding the base binding to subs means disposing the returned disposable also tears down
        // whatever the superclass subscribed.
        super.bindViewModel(viewModel).addTo(subs)
        // Cleared on every bind, so any background set from layout or theme is dropped once a view
        // model is attached.
        background = null

        avatarView.bindView(viewModel.avatarViewModel).addTo(subs)

        // Each accountName emission rebuilds the greeting; an absent value is passed on as null
        // through valueOrNull.
        viewModel.accountName.subscribe {
            titleText.text = viewModel.getTimeDependentGreeting(it.valueOrNull)
        }.addTo(subs)
        return subs
    }

    companion object {
        const val MIN_PADDING_PX = 12f
    }
}
