/*
 * Inflates a vertical layout with a level line and a points line; bind follows a stream of
 * optional membership data and hands each value to show, which redraws the whole view from
 * scratch.
 */
package com.solletix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.resources.Resources
import com.solletix.core.models.loyalty.LoyaltyInfo
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import javax.inject.Inject

/**
 * The loyalty membership of the account: its level and its points balance. Hidden while there is
 * no membership.
 */
class LoyaltyInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var resources: Resources

    private val levelText: TextView
    private val pointsText: TextView

    init {
        // Injected before anything else, since show formats both lines through resources.
        SolletixApplication.getComponent().inject(this)
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.loyalty_info_view, this, true)
        levelText = findViewById(R.id.loyalty_info_level)
        pointsText = findViewById(R.id.loyalty_info_points)
    }

    /**
     * An empty Optional becomes null, which hides the view; the subscription lasts until the
     * returned Disposable is disposed.
     */
    fun bind(loyaltyInfo: Observable<Optional<LoyaltyInfo>>): Disposable = loyaltyInfo.subscribe { show(it.valueOrNull) }

    /** Level and points, each line hidden when the membership lacks it. */
    fun show(info: LoyaltyInfo?) {
        visibility = if (info == null) View.GONE else View.VISIBLE
        // With no membership both lookups are skipped and both lines end with null text and
        // hidden.
        val level = info?.getMembershipLevel()
        levelText.text = level?.let { resources.getString(R.string.loyalty_info_level_format, it.title) }
        levelText.visibility = if (level == null) View.GONE else View.VISIBLE
        val points = info?.getPointsBalance()
        // The balance is passed as the format argument as is; a null balance hides just this line
        // while the level may still show.
        pointsText.text = points?.let { resources.getString(R.string.loyalty_info_points_format, it) }
        pointsText.visibility = if (points == null) View.GONE else View.VISIBLE
    }
}
