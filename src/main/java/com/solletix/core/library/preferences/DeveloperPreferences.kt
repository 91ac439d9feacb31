package com.solletix.core.library.preferences

import android.view.View
import androidx.annotation.StringRes
import com.google.android.material.snackbar.Snackbar
import com.solletix.core.library.launch.MainActivityState
import io.reactivex.rxjava3.core.Observable

/**
 * The developer menu's toggles, each stored under the key named by a string resource.
 */
interface DeveloperPreferences {
    fun getBoolean(@StringRes key: Int): Boolean

    /** Notices about developer options in force, shown on [anchor] once the app has launched. */
    fun getSnackbars(stateMachine: MainActivityState.Machine, anchor: View): Observable<Snackbar>
}
