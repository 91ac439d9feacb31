package com.solletix.core.viewmodels

import android.os.Bundle
import com.solletix.core.library.resources.Resources
import com.solletix.core.viewmodels.base.FragmentViewModel
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * The in-app browser screen.
 */
class InAppBrowserViewModel(
    val settings: Settings,
    private val resources: Resources
) : FragmentViewModel {

    private val navigationRequests = PublishSubject.create<NavigationRequest>()

    /**
     * The toolbar title: the text of the string resource the settings' title names, or the title
     * itself when no such string exists.
     */
    fun getTitle(): String =
        if (settings.title.isNotEmpty() && resources.getIdentifier(settings.title) != 0) {
            resources.getString(settings.title)
        } else {
            settings.title
        }

    /** The close button was tapped: the browser asks to be closed. */
    fun onCloseClicked() {
        navigationRequests.onNext(BackRequest.INSTANCE)
    }

    override fun navigationRequests(): Observable<NavigationRequest> = navigationRequests

    class Factory(private val resources: Resources) {
        /** The view model of the browser whose settings [arguments] holds (see [bundle]). */
        fun create(arguments: Bundle?): InAppBrowserViewModel {
            val args = arguments ?: Bundle.EMPTY
            val settings = Settings(
                args.getString(KEY_URL).orEmpty(),
                args.getBoolean(KEY_INJECT_COOKIES),
                args.getString(KEY_TITLE).orEmpty(),
                args.getBoolean(KEY_NAVIGATION_BUTTONS),
                args.getBoolean(KEY_SHARE_BUTTON),
                args.getInt(KEY_TOOLBAR_COLOR, -1),
                args.getInt(KEY_TOOLBAR_TEXT_COLOR, -1),
                args.getInt(KEY_PROGRESS_COLOR, -1),
                args.getInt(KEY_CLOSE_ICON, 0)
            )
            return InAppBrowserViewModel(settings, resources)
        }
    }

    companion object {
        private const val KEY_URL = "solletix:inAppBrowser:url"
        private const val KEY_INJECT_COOKIES = "solletix:inAppBrowser:injectPersonalContentCookies"
        private const val KEY_TITLE = "solletix:inAppBrowser:title"
        private const val KEY_NAVIGATION_BUTTONS = "solletix:inAppBrowser:showsNavigationButtons"
        private const val KEY_SHARE_BUTTON = "solletix:inAppBrowser:showsShareButton"
        private const val KEY_TOOLBAR_COLOR = "solletix:inAppBrowser:toolbarColor"
        private const val KEY_TOOLBAR_TEXT_COLOR = "solletix:inAppBrowser:toolbarTextColor"
        private const val KEY_PROGRESS_COLOR = "solletix:inAppBrowser:progressColor"
        private const val KEY_CLOSE_ICON = "solletix:inAppBrowser:closeIconResId"

        /** The fragment arguments of a browser with these [settings]. */
        @JvmStatic
        fun bundle(settings: Settings): Bundle = Bundle().apply {
            putString(KEY_URL, settings.url)
            putBoolean(KEY_INJECT_COOKIES, settings.injectPersonalContentCookies)
            putString(KEY_TITLE, settings.title)
            putBoolean(KEY_NAVIGATION_BUTTONS, settings.showsNavigationButtons)
            putBoolean(KEY_SHARE_BUTTON, settings.showsShareButton)
            putInt(KEY_TOOLBAR_COLOR, settings.toolbarColor)
            putInt(KEY_TOOLBAR_TEXT_COLOR, settings.toolbarTextColor)
            putInt(KEY_PROGRESS_COLOR, settings.progressColor)
            putInt(KEY_CLOSE_ICON, settings.closeIconResId)
        }
    }

    /**
     * What the browser opens and how: the page, whether the customer's cookies are sent, the
     * title, whether the navigation and share buttons show, the toolbar, text and progress colours
     * (-1: the theme's) and the close icon (0: the default one).
     */
    data class Settings(
        val url: String,
        val injectPersonalContentCookies: Boolean,
        val title: String,
        val showsNavigationButtons: Boolean,
        val showsShareButton: Boolean,
        val toolbarColor: Int,
        val toolbarTextColor: Int,
        val progressColor: Int,
        val closeIconResId: Int
    ) {
        companion object {
            /**
             * The page alone: no title, no cookies, navigation and share buttons shown, the theme's
             * colours and the default close icon.
             */
            @JvmStatic
            fun defaultSettings(url: String) = Settings(url, false, "", true, true, -1, -1, -1, 0)
        }
    }
}
