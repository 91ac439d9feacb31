package com.solletix.core.viewmodels.helpers.navigationrequests

import android.os.Parcelable

/**
 * A navigation request that can travel in a Bundle (e.g. the first request of a tab).
 */
interface ParcelableNavigationRequest : NavigationRequest, Parcelable
