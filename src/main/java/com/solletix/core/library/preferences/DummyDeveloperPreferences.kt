package com.solletix.core.library.preferences

import android.view.View
import com.google.android.material.snackbar.Snackbar
import com.solletix.core.library.launch.MainActivityState
import io.reactivex.rxjava3.core.Observable

/**
 * Used when the build has no debug options: every developer toggle is off.
 */
class DummyDeveloperPreferences : DeveloperPreferences {
    override fun getBoolean(key: Int): Boolean = false

    override fun getSnackbars(stateMachine: MainActivityState.Machine, anchor: View): Observable<Snackbar> = Observable.empty()
}
