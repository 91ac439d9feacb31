/*
 * Checks NotificationParser's helpers on plain maps: the id is read from "notification_id", with a
 * blank value or a null payload giving null, and the whole payload is turned into JSON for
 * tracking.
 */
package com.solletix.core.library.push

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class NotificationParserTest {
    @Test
    fun idIsReadFromThePayload() {
        assertEquals("n-12", NotificationParser.idFromNotificationData(mapOf("notification_id" to "n-12", "title" to "Sale")))
        assertNull(NotificationParser.idFromNotificationData(mapOf("notification_id" to " ")))
        assertNull(NotificationParser.idFromNotificationData(null))
    }

    @Test
    fun payloadForTrackingIsJson() {
        // The map is given with "b" first, yet the JSON lists "a" first; a null payload gives an
        // empty object.
        assertEquals("""{"a":"1","b":"x"}""", NotificationParser.parseNotificationDataForTracking(mapOf("b" to "x", "a" to "1")).toString())
        assertEquals("{}", NotificationParser.parseNotificationDataForTracking(null).toString())
    }
}
