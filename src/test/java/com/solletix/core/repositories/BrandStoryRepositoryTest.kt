/*
 * Checks that a brand story is fetched from the API once and then served from DataCore. It also
 * checks that a failed fetch is reported and gives an empty result instead of an error.
 */
package com.solletix.core.repositories

import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import io.reactivex.rxjava3.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrandStoryRepositoryTest {

    @Test
    fun storiesComeFromTheApiOnceThenTheCacheAndErrorsAreEmpty() {
        // The fake API answers 500 with an empty body by default, and only the story1 path gets
        // the story sample.
        val api = TestApi("", code = 500, byPath = mapOf("/v4/stories/story1" to (200 to JsonSamples.text("story.json"))))
        val reported = mutableListOf<Throwable>()
        // Errors go to the collecting list. The trampoline scheduler runs the work on the test
        // thread, so blockingFirst sees the result at once.
        val repository = BrandStoryRepository(DataCore(), api.apiService, { reported += it }, Schedulers.trampoline())

        val story = repository.getStory("story1").blockingFirst().get()
        assertEquals(listOf("One", "Two", "Three", "Four"), story.pages.map { it.title })
        // Asked again, the story comes from the cache
        assertEquals(story, repository.getStory("story1").blockingFirst().get())
        // Two reads, one request.
        assertEquals(1, api.paths.count { it == "/v4/stories/story1" })

        // A failed request is reported and gives no story
        assertFalse(repository.getStory("other").blockingFirst().isPresent)
        assertEquals(1, reported.size)
    }
}
