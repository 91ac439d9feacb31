/*
 * Unit tests for the reactive helpers: distinctUntilChangedExcept, the FirstOrComplete Maybe
 * operator, HttpResponseMapper, RxCollection.applyChanges over an ObservableMap, and the composite
 * view listeners. Each test builds its input by hand and traces a short sequence through one
 * helper. The applyChanges test is the one to read when changing position bookkeeping, since it
 * keys a map by list position and checks the rekeying after each event.
 */
package com.solletix.core.library.reactive

import android.view.View
import com.solletix.core.library.reactive.bindings.CompositeOnClickListener
import com.solletix.core.library.reactive.bindings.CompositeOnFocusChangeListener
import com.solletix.core.library.reactive.helpers.FirstOrComplete
import com.solletix.core.library.reactive.helpers.HttpResponseMapper
import com.solletix.core.library.reactive.helpers.distinctUntilChangedExcept
import com.solletix.core.library.reactive.helpers.collection.ItemsChangedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsInsertedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsMovedEvent
import com.solletix.core.library.reactive.helpers.collection.ItemsRemovedEvent
import com.solletix.core.library.reactive.helpers.collection.ObservableMap
import com.solletix.core.library.reactive.helpers.collection.RxCollection
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent
import com.solletix.core.util.Range
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReactiveHelpersTest {

    @Test
    fun distinctUntilChangedExceptComparesWithThePreviousItem() {
        // Keyed by first character: "a1" passes, "a2" has the same key as "a1" and is dropped,
        // "b1" passes, "b2!" passes despite key 'b' because it matches the exception, and "b3" has
        // the same key as the item before it, "b2!", so it is dropped.
        val out = Observable.just("a1", "a2", "b1", "b2!", "b3")
            .distinctUntilChangedExcept({ it.first() }, { it.endsWith("!") })
            .toList().blockingGet()
        assertEquals(listOf("a1", "b1", "b2!"), out)
    }

    @Test
    fun firstOrCompleteEmitsOnlyAcceptedValues() {
        // The mapper is String length and the predicate is length > 2: "four" maps to 4 and is
        // emitted, while "no" maps to 2, fails, and the Maybe completes empty, so blockingGet
        // returns null.
        val op = FirstOrComplete<Int, String>({ it.length }, { it > 2 })
        assertEquals(4, Maybe.just("four").lift(op).blockingGet())
        assertEquals(null, Maybe.just("no").lift(op).blockingGet())
    }

    @Test
    fun httpResponseMapperTurnsMapperFailuresIntoErrors() {
        // OkHttp's Response.Builder needs a request, protocol, code and message before build()
        // succeeds.
        val response = Response.Builder().request(Request.Builder().url("https://api.example/x").build())
            .protocol(Protocol.HTTP_1_1).code(200).message("OK").build()
        Observable.just(response).lift(HttpResponseMapper(Int::class.java) { it.code })
            .test().assertValue(200).assertComplete()
        // An exception thrown by the mapper reaches the subscriber as onError rather than escaping
        // lift.
        Observable.just(response).lift(HttpResponseMapper<Int>(Int::class.java) { throw IllegalStateException("bad body") })
            .test().assertError(IllegalStateException::class.java)
    }

    @Test
    fun applyChangesRekeysThePositionMap() {
        // Keys are list positions, so each change event has to move keys as well as values.
        val map = ObservableMap<Int, String>()
        map.putAll(mapOf(0 to "a", 1 to "b", 2 to "c", 3 to "d"))
        val notified = map.changes().test()
        val updated = mutableListOf<Int>()
        val apply = RxCollection.applyChanges(map) { updated.add(it) }

        // Inserting one position at 1 shifts keys 1, 2 and 3 up by one, which leaves position 1
        // empty.
        apply.accept(ItemsInsertedEvent(Range(1, 1)))
        assertEquals(mapOf(0 to "a", 2 to "b", 3 to "c", 4 to "d"), map)
        // Removing two positions from 2 drops "b" (key 2) and "c" (key 3), and "d" moves from 4
        // down to 2.
        apply.accept(ItemsRemovedEvent(Range(2, 2)))
        assertEquals(mapOf(0 to "a", 2 to "d"), map)
        // Moving the item at position 0 to position 2 puts "a" at key 2.
        apply.accept(ItemsMovedEvent(Range(0, 1), 2))
        assertEquals("a", map[2])
        // A change over positions 0 and 1 calls the update callback for each of them and leaves
        // the map alone, which is why only four of the five events are counted as notifications.
        apply.accept(ItemsChangedEvent(Range(0, 2)))
        assertEquals(listOf(0, 1), updated)
        // SomethingChangedEvent empties the whole map.
        apply.accept(SomethingChangedEvent())
        assertTrue(map.isEmpty())
        // one notification for each batch that changed the map
        notified.assertValueCount(4)
    }

    @Test
    fun compositeListenersCallEveryListener() {
        val view = View(RuntimeEnvironment.getApplication())
        val calls = mutableListOf<String>()
        val clicks = CompositeOnClickListener()
        clicks.addOnClickListener { calls.add("first") }
        clicks.addOnClickListener { calls.add("second") }
        view.setOnClickListener(clicks)
        view.performClick()
        // Listeners run in the order they were added.
        assertEquals(listOf("first", "second"), calls)

        val focus = CompositeOnFocusChangeListener()
        try {
            // Each lambda literal is a new instance that was never added, so removing it is
            // expected to throw IllegalStateException; if nothing is thrown, the AssertionError
            // below is not caught and fails the test.
            focus.removeOnFocusChangeListener { _, _ -> }
            throw AssertionError("removing an unknown listener was accepted")
        } catch (expected: IllegalStateException) {
        }
    }
}
