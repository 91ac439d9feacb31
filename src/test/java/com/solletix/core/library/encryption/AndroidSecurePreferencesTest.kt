/*
 * Stores values through AndroidSecurePreferences and reads them with new instances, so persistence
 * is in shared preferences named from the package argument, not in the instance. Checks that the
 * raw stored values never contain the plain text, and that putting null reads back as null. Also
 * checks that CheckoutCompletionPreferences returns equal data to a new instance until it is
 * cleared.
 */
package com.solletix.core.library.encryption

import android.app.Application
import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.solletix.core.library.preferences.CheckoutCompletionPreferences
import com.solletix.core.models.checkout.OrderList
import com.solletix.core.util.CrashReporter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AndroidSecurePreferencesTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun valuesAreStoredEncryptedAndReadBackByANewInstance() {
        val reporter = CrashReporter { }
        AndroidSecurePreferences.create(app, "test.package", reporter).putString("token", "secret-token")

        // The file name is the package argument plus ".secure_preferences"; every raw value is
        // checked as text for the plain token.
        val raw = app.getSharedPreferences("test.package.secure_preferences", Context.MODE_PRIVATE).all
        assertFalse(raw.values.any { it.toString().contains("secret-token") })

        // A separate instance reads the token, so the value is decoded from storage rather than
        // from the writer's memory.
        val again = AndroidSecurePreferences.create(app, "test.package", reporter)
        assertEquals("secret-token", again.getString("token"))
        // Putting null leaves nothing readable under the key.
        again.putString("token", null)
        assertNull(again.getString("token"))
    }

    @Test
    fun checkoutCompletionSummaryIsKeptUntilCleared() {
        val store = CheckoutCompletionPreferences(AndroidSecurePreferences.create(app, "test.package", CrashReporter { }))
        val data = CheckoutCompletionPreferences.CheckoutCompletionPreferenceData(
            "SPRING", "EUR", 99.5, null, 4.95, "t-1", 1_000L,
            listOf(OrderList.OrderListItemSerializable("sku-1", "Jeans", 99.5, 1L))
        )
        store.storeCheckoutCompletionData(data)

        // Equality is checked through a new preferences instance, so every field, including the
        // order list, must survive storage.
        assertEquals(data, CheckoutCompletionPreferences(AndroidSecurePreferences.create(app, "test.package", CrashReporter { }))
            .getCheckoutCompletionData())
        store.clearCheckoutCompletionData()
        assertNull(store.getCheckoutCompletionData())
    }
}
