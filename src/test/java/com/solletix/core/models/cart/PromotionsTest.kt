/*
 * Parses in-app messages from the messages fixture and checks their validity window, placement and
 * equality. It then checks the texts and flags of a bonus product built from string resources and
 * a store configuration.
 */
package com.solletix.core.models.cart

import com.solletix.core.jsonmodels.Messages
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.stores.StoreConfiguration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class PromotionsTest {

    @Test
    fun inAppMessagesAreValidBetweenTheirDatesAndShownByPlacement() {
        val messages = InAppMessage.parseInAppMessages(JsonSamples.read("messages.json", Messages::class.java))

        val first = messages[0]
        assertEquals("IN_APP_MESSAGE_42", first.promotionId)
        assertEquals("https://img/ship.png", first.imageUrl)
        // Dates are epoch seconds times 1000; isValid holds at the publish instant and 86400
        // seconds later but not one second outside either end, so both bounds are inclusive.
        assertEquals(Date(1700000000L * 1000), first.publishDate)
        assertTrue(first.isValid(Date(1700000000L * 1000)))
        assertTrue(first.isValid(Date(1700086400L * 1000)))
        assertFalse(first.isValid(Date(1700086401L * 1000)))
        assertFalse(first.isValid(Date(1699999999L * 1000)))
        // The first message is placed in the cart; the second is not and also has no image.
        assertTrue(first.shouldShow(InAppMessage.CART))
        assertFalse(messages[1].shouldShow(InAppMessage.CART))
        assertNull(messages[1].imageUrl)
        // Equality is by id only
        assertEquals(first, InAppMessage("42", "other", "other", emptyList(), first.let { com.solletix.core.jsonmodels.Visual() }, Date(0)))
    }

    @Test
    fun bonusProductNamesTheApp() {
        // Overrides the configuration's values with fixed test ones; only the display name shows
        // up in the expected description.
        val configuration = object : StoreConfiguration(StoreConfiguration.BuildType.RELEASE) {
            override fun getMerchantIdentifier() = "shop"
            override fun getVersionName() = "1.0"
            override fun getEffectiveApiEndpoint() = "https://shop.api.example/v4"
            override fun getAppDisplayName() = "Denham"
        }
        val bonus = BonusProduct(TestResources(RuntimeEnvironment.getApplication()), configuration)

        // The configured display name is inserted into the description text.
        assertEquals("Choose a free product with your order in the Denham app.", bonus.description)
        assertEquals("Free product", bonus.title)
        assertEquals(BonusProduct.BONUS_PRODUCT_UNIQUE_ID, bonus.promotionId)
        // Valid even at time 0, unlike an in-app message before its publish date.
        assertTrue(bonus.isValid(Date(0)))
        assertTrue(bonus.shouldDisplayAddButton())
    }
}
