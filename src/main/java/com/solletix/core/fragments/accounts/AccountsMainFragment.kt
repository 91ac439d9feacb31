/*
 * Injects in onCreate, before the base onCreate. The view model is created lazily from the
 * provider on first use and then receives the create, resume and pause events. onViewCreated binds
 * the header, the banner's visibility and taps, and the row list to that view model, collecting
 * every subscription in one container that onDestroyView clears. Each new row list rebuilds the
 * rows from scratch and themes them again. The same view model is also emitted as this screen's
 * fragment view model.
 */
package com.solletix.core.fragments.accounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding4.view.clicks
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.fragments.NavigationControllerFragmentInterface
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.accounts.AccountsMainViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.views.AccountsMainHeaderView
import com.solletix.core.views.LoyaltyPromoBannerView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import javax.inject.Inject
import javax.inject.Provider

/**
 * The account tab's main screen: the header (avatar, name, loyalty), the loyalty banner and the
 * rows the view model lists for the account in effect.
 */
class AccountsMainFragment : Fragment(), NavigationControllerFragmentInterface {

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var themingEngine: ThemingEngine

    @Inject
    lateinit var viewModelProvider: Provider<AccountsMainViewModel>

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var storeTheme: StoreTheme

    /**
     * Lazy, so the provider is first read after injection in onCreate; touching it earlier would
     * hit an unset lateinit field. There is one instance per fragment, and it is kept when the
     * view is recreated.
     */
    val viewModel: AccountsMainViewModel by lazy { viewModelProvider.get() }

    private val subs = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before the viewModel access two lines below, because that access runs the lazy
        // initializer, which reads the injected provider.
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
        viewModel.onCreate(this, savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_accounts_main, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val header = view.findViewById<AccountsMainHeaderView>(R.id.accounts_main_header)
        val banner = view.findViewById<LoyaltyPromoBannerView>(R.id.accounts_main_loyalty_banner)
        val rowsContainer = view.findViewById<LinearLayout>(R.id.accounts_main_rows)

        header.bindViewModel(viewModel).addTo(subs)
        // GONE rather than INVISIBLE, so a hidden banner takes no space above the rows.
        viewModel.showsLoyaltyPromoBanner.subscribe { banner.visibility = if (it) View.VISIBLE else View.GONE }.addTo(subs)
        banner.clicks().subscribe { viewModel.onLoyaltyBannerTapped() }.addTo(subs)
        viewModel.rows.subscribe { rows ->
            rowsContainer.removeAllViews()
            rows.forEach { row ->
                val rowView = inflateRow(rowsContainer, resources.getString(row.title))
                rowView.setOnClickListener { viewModel.onRowTapped(row) }
                rowsContainer.addView(rowView)
            }
            // Each rebuild marks the container and themes it again, so rows added by later
            // emissions get themed too.
            ThemingUtils.setNeedsTheme(rowsContainer)
            themingEngine.themeView(rowsContainer)
        }.addTo(subs)
        themingEngine.themeView(view)
    }

    private fun inflateRow(parent: ViewGroup, title: String): TextView =
        (LayoutInflater.from(parent.context).inflate(R.layout.accounts_main_row, parent, false) as TextView).also {
            it.text = title
        }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        // The view model is paused before super.onPause, the reverse of resume, where it is told
        // after super.onResume.
        viewModel.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // clear() rather than dispose(), so the same container can collect the subscriptions of
        // the next view this fragment creates.
        subs.clear()
        super.onDestroyView()
    }

    /**
     * A single emission carrying the fragment's one view model, whereas the web account screen
     * emits nothing here.
     */
    override fun getFragmentViewModel(): Observable<Optional<FragmentViewModel>> = Observable.just(Optional.of(viewModel))

    override fun asFragment(): Fragment = this

    override fun applyBottomNavigationTranslationY(translationY: Float) {}

    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    companion object {
        @JvmStatic
        fun newInstance(): AccountsMainFragment = AccountsMainFragment()
    }
}
