/*
 * Checks that the root categories and the children of a category are read from their API paths,
 * and that a category read once can be found in the cache.
 */
package com.solletix.core.repositories

import com.solletix.core.library.datacore.CategoriesParser
import com.solletix.core.library.datacore.DataCore
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoryRepositoryTest {

    @Test
    fun rootAndSubcategoriesAreReadFromTheCategoryResources() {
        // The root list holds an entry with no id between two valid ones. Other paths answer 404.
        val api = TestApi("{}", 404, mapOf(
            "/v4/categories" to (200 to """[{"id": "men", "name": "Men"}, {"name": "no id"}, {"id": "women", "name": "Women"}]"""),
            "/v4/categories/men" to (200 to """{"id": "men", "children": [{"id": "jeans", "name": "Jeans"}]}""")))
        val core = DataCore()
        // The repository and the parser share one DataCore, which cachedCategory reads from below.
        val repository = CategoryRepository(api.apiService, core, CategoriesParser(core), Schedulers.trampoline(), api.performanceTracker)

        // Null asks for the root list. The entry without an id is dropped and the order is kept.
        assertEquals(listOf("men" to "Men", "women" to "Women"),
            repository.subcategories(null).blockingFirst().map { it.categoryId to it.name })
        // A category id reads the children of that category.
        assertEquals(listOf("Jeans"), repository.subcategories("men").blockingFirst().map { it.name })
        // Women comes from the root list that was already fetched.
        assertEquals("Women", repository.cachedCategory("women")?.name)
    }
}
