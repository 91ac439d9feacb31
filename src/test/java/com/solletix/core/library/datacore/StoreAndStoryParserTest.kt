/*
 * Checks StoreParser and BrandStoryParser against JSON samples. For stores and store tags, a
 * repeated id keeps its first entry, each entity is stored under its own id, and an ordered id
 * list is stored under a list identifier built from the key passed in ("all"). Availability
 * entries also register the store they refer to. Brand story pages keep their order, and their
 * linked resources are mapped by type. Each store test uses its own DataCore, while story parsing
 * takes none.
 */
package com.solletix.core.library.datacore

import com.solletix.core.jsonmodels.Store
import com.solletix.core.jsonmodels.Store_availability
import com.solletix.core.jsonmodels.Store_tag
import com.solletix.core.models.storelocator.StoreTag
import com.solletix.core.models.storelocator.StoreTags
import com.solletix.core.jsonmodels.Stories
import com.solletix.core.models.home.LinkedResource
import com.solletix.core.models.storelocator.StoreAvailability
import com.solletix.core.models.storelocator.Stores
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import com.solletix.core.models.storelocator.Store as CoreStore

class StoreAndStoryParserTest {

    @Test
    fun storesAreDeduplicatedAndKeptInDataCore() {
        val core = DataCore()
        // "all" is the key that the list identifier asserted below is built from.
        val stores = StoreParser().parseUniqueStores(core, "all", JsonSamples.readList("stores.json", Store::class.java))

        assertEquals(listOf("Amsterdam", "Utrecht"), stores.map { it.name })
        assertEquals("ams@example.com", stores[0].contacts?.email)
        // Under the list identifier DataCore holds store ids in order, not the stores; each store
        // sits under its own id.
        assertEquals(listOf(CoreStore.Id("s1"), CoreStore.Id("s2")), core.getEntity(Stores.Identifier("all"))!!.toList())
        assertSame(stores[1], core.getEntity(CoreStore.Id("s2")))
    }

    @Test
    fun storeTagsAreDeduplicatedAndKeptInDataCore() {
        val core = DataCore()
        // Id "t1" appears twice; the expected names show the first entry ("Outlet") wins and
        // "Outlet 2" is dropped.
        val json = JsonSamples.gson().fromJson("""[{"id": "t1", "name": "Outlet"}, {"id": "t2", "name": "Kids"}, {"id": "t1", "name": "Outlet 2"}]""", Array<Store_tag>::class.java)
        val tags = StoreParser().parseUniqueAvailableStoreTags(core, "all", json.toList())

        assertEquals(listOf("Outlet", "Kids"), tags.map { it.name })
        // "t1" stays at its first position in the id list, ahead of "t2".
        assertEquals(listOf(StoreTag.Id("t1"), StoreTag.Id("t2")), core.getEntity(StoreTags.Identifier("all"))!!.toList())
        assertSame(tags[1], core.getEntity(StoreTag.Id("t2")))
    }

    @Test
    fun storeAvailabilityDefaultsMinAndIncrementToOne() {
        val core = DataCore()
        // "p1" is the product key that the availability list is parsed for.
        val list = StoreParser().parseStoreAvailabilityList(core, "p1", JsonSamples.readList("store_availability.json", Store_availability::class.java))

        val availability = list.single().availability
        assertEquals(3, availability.qty)
        // Min and increment of one are the defaults the test name refers to, not values from the
        // quantity of three.
        assertEquals(1, availability.qtyMin)
        assertEquals(1, availability.qtyIncrement)
        assertEquals("low", availability.availabilityClass)
        assertSame(list.single(), core.getEntity(StoreAvailability.Id("a1")))
        // Parsing availability registers the referenced store in DataCore as well.
        assertEquals("Amsterdam", core.getEntity(CoreStore.Id("s1"))!!.name)
    }

    @Test
    fun brandStoryPagesKeepOrderAndLinkedResources() {
        val stories = BrandStoryParser.parseBrandStories(JsonSamples.read("story.json", Stories::class.java))

        assertEquals("story1", stories.id)
        assertEquals(listOf("One", "Two", "Three", "Four"), stories.pages.map { it.title })
        val look = stories.pages[0].linkedResource as LinkedResource.LookbookLook
        // The lookbook and look ids are parsed as ints, 3 and 12.
        assertEquals(3 to 12, look.lookbookId to look.lookId)
        assertEquals("Shop", stories.pages[0].buttonTitle)
        // A lookbook id that is not a number is unsupported
        assertTrue(stories.pages[1].linkedResource is LinkedResource.Unsupported)
        // A web resource takes its address from the resource id
        assertEquals("https://example.com/a", (stories.pages[2].linkedResource as LinkedResource.Web).url)
        // An unknown resource type gives no resource, but the page is kept
        assertNull(stories.pages[3].linkedResource)
        // A page with an unknown resource type is kept, but has no id either.
        assertNull(stories.pages[3].id)
    }
}
