/*
 * Shows the settings screen and hands the user's input to a SettingsViewModel. onCreate injects
 * the dependencies, and the view model is built from them lazily the first time it is read.
 * onViewCreated fills the views from the view model's current values and only then subscribes the
 * view model to switch toggles, storefront row taps and back taps. Those subscriptions are cleared
 * with the view. The remaining members answer the navigation controller: this screen offers its
 * view model, has no bottom accessory and ignores bottom navigation movement.
 */
package com.solletix.core.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jakewharton.rxbinding4.view.clicks
import com.jakewharton.rxbinding4.widget.checkedChanges
import com.solletix.core.R
import com.solletix.core.SolletixApplication
import com.solletix.core.library.analytics.AnalyticsTracker
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.ui.Toolbar
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.SettingsViewModel
import com.solletix.core.viewmodels.base.FragmentViewModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject

/**
 * The settings screen: notification and video switches, the country row that opens the
 * storefront picker, and the app's version.
 */
class SettingsFragment : Fragment(), NavigationControllerFragmentInterface {

    @Inject
    lateinit var viewModelDependencies: SettingsViewModel.Dependencies

    @Inject
    lateinit var themingEngine: ThemingEngine

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    /**
     * Lazy, so the injection in onCreate must have happened first. Reading it earlier throws
     * because viewModelDependencies is still unset.
     */
    val viewModel: SettingsViewModel by lazy { SettingsViewModel(viewModelDependencies) }

    /**
     * Holds the view's subscriptions. onDestroyView clears it rather than disposing it, so it can
     * be reused when the view is created again.
     */
    private val subs = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes first so the lateinit fields are set before anything reads them,
        // including the lazy view model.
        SolletixApplication.getComponent().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = view.findViewById<Toolbar>(R.id.settings_toolbar)
        val notificationSwitch = view.findViewById<CompoundButton>(R.id.settings_notifications_switch)
        val videoSwitch = view.findViewById<CompoundButton>(R.id.settings_mobile_data_for_video_switch)
        toolbar.titleText?.text = getString(R.string.settings_title)
        toolbar.setNavigationIcon(R.drawable.back_arrow)
        toolbar.setNavigationContentDescription(R.string.action_back)
        // Bridges the toolbar's click listener into an Observable that the view model consumes
        // alongside the other inputs.
        val backClicks = PublishSubject.create<Unit>()
        toolbar.setNavigationOnClickListener { backClicks.onNext(Unit) }
        // The initial states are set before bind subscribes, so these programmatic changes are not
        // reported as user toggles.
        notificationSwitch.isChecked = viewModel.notificationsEnabled
        videoSwitch.isChecked = viewModel.mobileDataForVideoEnabled
        view.findViewById<TextView>(R.id.settings_storefront_value).text = viewModel.storefrontLabel
        view.findViewById<TextView>(R.id.settings_version_label).text = viewModel.versionLabel

        // skipInitialValue drops the current state that checkedChanges emits on subscribe, so the
        // view model sees only later toggles.
        viewModel.bind(
            notificationSwitch.checkedChanges().skipInitialValue(),
            videoSwitch.checkedChanges().skipInitialValue(),
            view.findViewById<View>(R.id.settings_storefront_row).clicks(),
            backClicks
        ).addTo(subs)
        // Theming runs on the whole inflated view after its texts and states are set.
        themingEngine.themeView(view)
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onDestroyView() {
        subs.clear()
        super.onDestroyView()
    }

    /**
     * Emits once. Reading viewModel here also creates it if it was not built yet.
     */
    override fun getFragmentViewModel(): Observable<Optional<FragmentViewModel>> = Observable.just(Optional.of(viewModel))

    override fun asFragment(): Fragment = this

    /**
     * Left empty: this screen does not move with the bottom navigation.
     */
    override fun applyBottomNavigationTranslationY(translationY: Float) {}

    /**
     * An empty Optional: the screen reports no bottom accessory view.
     */
    override fun bottomAccessoryViewHeight(): Observable<Optional<Int>> = Observable.just(Optional.empty())

    companion object {
        @JvmStatic
        fun newInstance(): SettingsFragment = SettingsFragment()
    }
}
