package com.solletix.core.viewmodels.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.solletix.core.viewmodels.helpers.navigationrequests.NavigationRequest
import io.reactivex.rxjava3.core.Observable

/**
 * The view model of a screen fragment: it hears the fragment's lifecycle and asks the host to
 * navigate.
 */
interface FragmentViewModel {
    fun onCreate(fragment: Fragment, savedInstanceState: Bundle?) {}

    fun onPause() {}

    fun onResume() {}

    fun navigationRequests(): Observable<NavigationRequest>
}
