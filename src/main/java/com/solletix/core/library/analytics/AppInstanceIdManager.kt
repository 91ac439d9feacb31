/*
 * Keeps one random UUID per installation in preferences under key_app_instance_id, creating it on
 * first request.
 */
package com.solletix.core.library.analytics

import com.solletix.core.library.preferences.Preferences
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppInstanceIdManager @Inject constructor(val preferences: Preferences){

    fun getOrCreateAppInstanceId(): String? {
        var appInstanceId = preferences.getString("key_app_instance_id")
        // A missing or empty stored value is replaced and saved, so later calls return the same
        // ID.
        if (appInstanceId.isNullOrEmpty()) {
            appInstanceId = UUID.randomUUID().toString()
            preferences.putString("key_app_instance_id", appInstanceId)
        }
        return appInstanceId
    }
}
