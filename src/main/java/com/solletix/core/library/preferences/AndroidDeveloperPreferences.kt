package com.solletix.core.library.preferences

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.solletix.core.R
import com.solletix.core.library.launch.MainActivityState
import io.reactivex.rxjava3.core.Observable
import com.solletix.core.library.resources.Resources

/**
 * Developer toggles read from the preferences, under the key that the string resource names.
 * A toggle never set is off.
 */
class AndroidDeveloperPreferences(
    private val preferences: Preferences,
    private val resources: Resources
) : DeveloperPreferences {
    override fun getBoolean(key: Int): Boolean = preferences.getBoolean(resources.getString(key), false)

    /** One snackbar after the launch when the developer menu's toggle is on. */
    override fun getSnackbars(stateMachine: MainActivityState.Machine, anchor: View): Observable<Snackbar> =
        stateMachine.state()
            .flatMap { it.onLaunchDidFinish() }
            .filter { it && getBoolean(R.string.key_developer_disable_cache_network) }
            .take(1)
            .map { Snackbar.make(anchor, resources.getString(R.string.developer_options_on), Snackbar.LENGTH_LONG) }
}
