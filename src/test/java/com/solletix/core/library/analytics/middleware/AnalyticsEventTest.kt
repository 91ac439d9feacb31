/*
 * Tests the JSON form of AnalyticsEvent and AnalyticsEventsPayload by parsing what getJson writes
 * with Gson's JsonParser. Events are built by chaining addParam calls onto createEvent. They
 * serialise as one flat object, with id and event beside the params, and fromJson reads that form
 * back. The payload puts the metadata fields at the top level and the events under an events
 * array.
 */
package com.solletix.core.library.analytics.middleware

import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AnalyticsEventTest {
    @Test
    fun eventJsonIsFlatWithParams() {
        val json = JsonParser.parseString(
            AnalyticsEvent.createEvent("e1", "add_to_cart")
                .addParam("sku", null as String?)
                .addParam("price", 9.5)
                .addParam("items", arrayListOf("a", "b"))
                .addParamConditional("skipped", 1.0, false)
                .getJson()
        ).asJsonObject
        assertEquals("e1", json["id"].asString)
        assertEquals("add_to_cart", json["event"].asString)
        // A null String param is written as the text null, not as JSON null, so asString reads
        // back "null".
        assertEquals("null", json["sku"].asString)
        assertEquals(9.5, json["price"].asDouble, 0.0)
        assertEquals(2, json["items"].asJsonArray.size())
        // addParamConditional with false adds nothing, so the key is absent.
        assertFalse(json.has("skipped"))
    }

    @Test
    fun fromJsonKeepsPrimitivesAndRejectsBadInput() {
        // fromJson keeps string and number values as params and drops the array under list. It
        // gives null when id is missing or the text is not JSON.
        val event = AnalyticsEvent.fromJson("""{"id":"e2","event":"search","q":"shoes","n":3,"list":[1]}""")!!
        assertEquals("search", event.event)
        assertEquals("shoes", event.params["q"])
        assertFalse(event.params.containsKey("list"))
        assertNull(AnalyticsEvent.fromJson("""{"event":"no id"}"""))
        assertNull(AnalyticsEvent.fromJson("not json"))
    }

    @Test
    fun payloadHoldsMetadataAndEvents() {
        val metadata = AnalyticsEventsPayload.AnalyticsMetadata.INITIAL.copy(merchantId = "m", storefrontId = "s", sessionId = "x", visitorId = "v")
        val json = JsonParser.parseString(
            AnalyticsEventsPayload(metadata, listOf(AnalyticsEvent.createEvent("e1", "app_open"))).getJson()
        ).asJsonObject
        assertEquals("m", json["merchant_id"].asString)
        // device_os comes from INITIAL, not from the copy above.
        assertEquals("android", json["device_os"].asString)
        assertEquals("app_open", json["events"].asJsonArray[0].asJsonObject["event"].asString)
        // requiredMetaDataIsAvailable is true with all four ids set and false once visitorId is
        // empty.
        assertTrue(metadata.requiredMetaDataIsAvailable)
        assertFalse(metadata.copy(visitorId = "").requiredMetaDataIsAvailable)
    }
}
