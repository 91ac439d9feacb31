package com.solletix.core.views

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.jakewharton.rxbinding4.view.clicks
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.ActivityNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.functions.Function3

/**
 * The header of the accounts main screen: the avatar, the account's name (or a welcome for a
 * guest) and the loyalty membership. A signed-in customer taps the avatar to choose a profile
 * picture; the result comes back to the main activity under [CHOOSE_PROFILE_PICTURE].
 */
class AccountsMainHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @javax.inject.Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @javax.inject.Inject
    lateinit var resources: AndroidResources

    private val avatarView: AvatarView
    private val nameText: TextView
    private val loyaltyInfoView: LoyaltyInfoView

    init {
        SolletixApplication.getComponent().inject(this)
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.accounts_main_header_view, this, true)
        avatarView = findViewById(R.id.accounts_main_header_avatar)
        nameText = findViewById(R.id.accounts_main_header_name)
        loyaltyInfoView = findViewById(R.id.accounts_main_header_loyalty_info)
        SolletixApplication.getComponent().inject(avatarView)
    }

    /**
     * Shows the view model's account. Avatar taps of a signed-in customer and taps on the loyalty
     * membership go out as the returned requests' source: see [profilePictureRequests].
     */
    fun bindViewModel(viewModel: AccountsMainViewModel): Disposable {
        val subs = CompositeDisposable()
        avatarView.bindView(viewModel.avatarViewModel).addTo(subs)
        viewModel.accountName.subscribe {
            nameText.text = it.valueOrNull ?: resources.getString(R.string.accounts_main_header_guest_title)
        }.addTo(subs)
        loyaltyInfoView.bind(viewModel.loyaltyInfo).addTo(subs)
        loyaltyInfoView.clicks().subscribe { analyticsTracker.eventCustomerCardTapped() }.addTo(subs)
        profilePictureRequests(viewModel.isSignedIn).subscribe { viewModel.request(it) }.addTo(subs)
        return subs
    }

    /** A request to choose a picture, for each avatar tap while signed in. */
    fun profilePictureRequests(isSignedIn: Observable<Boolean>): Observable<NavigationRequest> =
        avatarView.clicks()
            .withLatestFrom(isSignedIn) { _, signedIn -> signedIn }
            .filter { it }
            .map { ChooseProfilePictureRequest() }

    /** Opens a picture chooser for a result under [CHOOSE_PROFILE_PICTURE]. */
    class ChooseProfilePictureRequest : ActivityNavigationRequest() {
        override fun getIntent(context: Context): Intent =
            Intent.createChooser(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), null)

        override fun getRequestCode(): Int = CHOOSE_PROFILE_PICTURE

        // The main activity hands the result to the ProfileImageManager itself; a callback makes
        // it start the chooser for a result.
        override fun getCallback(): Function3<Int, Int, Intent, Any> = Function3 { _, _, _ -> Unit }
    }

    companion object {
        const val CHOOSE_PROFILE_PICTURE = 4711
    }
}
