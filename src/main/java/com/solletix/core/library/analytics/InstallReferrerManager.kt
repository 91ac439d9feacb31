/*
 * Connects to the Play install referrer service on construction and publishes the referrer details
 * through a BehaviorSubject. Subscribers that arrive before or after the reply still receive the
 * latest value. The connection is ended once the details are read.
 */
package com.solletix.core.library.analytics

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

class InstallReferrerManager(var context: Context) {
    private var referrerClient: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()
    /**
     * Emits nothing until an OK reply arrives, and any other response code leaves it empty.
     */
    private var referrerDetails: BehaviorSubject<ReferrerDetails?> = BehaviorSubject.create()


    init {
        referrerClient.startConnection(object : InstallReferrerStateListener {
            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                when (responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        try {
                            // If reading the details throws, no value is emitted and endConnection
                            // is not reached.
                            referrerDetails.onNext(referrerClient.installReferrer)
                            endConnection()
                        } catch (e: Exception) {
                        }
                    }
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
            }
        })
    }

    fun endConnection() {
        referrerClient.endConnection()
    }

    fun referrerDetails(): Observable<ReferrerDetails?> = referrerDetails
}
