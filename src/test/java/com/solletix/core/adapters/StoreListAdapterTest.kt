/*
 * Binds a StoreListAdapter to a RecyclerView in a bare activity and feeds it a hand-made
 * collection of store list row view models. It checks the view class used for each row type, that
 * row taps are passed on, and that the list redraws after a change event. Rows serves a mutable
 * list plus a PublishSubject that the test fires by hand after editing the list. Each view model
 * gets its resources and theming engine through the generated members injector before the adapter
 * binds it.
 */
package com.solletix.core.adapters

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.R
import com.solletix.core.jsonmodels.Address
import com.solletix.core.library.reactive.helpers.collection.CollectionChangeEvent
import com.solletix.core.library.reactive.helpers.collection.SomethingChangedEvent
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.models.storelocator.Availability
import com.solletix.core.models.storelocator.Store
import com.solletix.core.models.storelocator.StoreAvailability
import com.solletix.core.viewmodels.StoreAvailabilityItemViewModel
import com.solletix.core.viewmodels.StoreHeaderItemViewModel
import com.solletix.core.viewmodels.StoreListItemViewModel
import com.solletix.core.viewmodels.StoreListItemViewModel_MembersInjector
import com.solletix.core.viewmodels.StoreNoResultsItemViewModel
import com.solletix.core.viewmodels.base.CollectionViewModel
import com.solletix.core.viewmodels.navigation.StoreListViewModel
import com.solletix.core.views.StoreAvailabilityItemView
import com.solletix.core.views.StoreHeaderItemView
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreListAdapterTest {

    /**
     * A plain Activity, built and set up for each test instance, gives the context, resources and
     * content view.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * objectCount and getObject read the live list, so rows added to it are seen once changes
     * emits an event the adapter reacts to.
     */
    private class Rows(val rows: MutableList<StoreListItemViewModel>) : CollectionViewModel<StoreListItemViewModel> {
        val changes = PublishSubject.create<CollectionChangeEvent>()
        override val objectCount get() = rows.size
        override fun getObject(index: Int) = rows[index]
        override fun collectionChanges() = changes
    }

    /**
     * Fills the resources and theming engine fields through the generated members injector, since
     * no injection graph is set up here. It returns the same view model.
     */
    private fun <T : StoreListItemViewModel> injected(vm: T): T = vm.also {
        StoreListItemViewModel_MembersInjector.injectResources(it, AndroidResources(activity, DenhamStoreTheme(activity.resources.displayMetrics, activity)))
        StoreListItemViewModel_MembersInjector.injectThemingEngine(it, ThemingEngine())
    }

    /**
     * A store row whose ids and availability use the given name, with Utrecht as the store's city.
     */
    private fun store(name: String) = injected(StoreAvailabilityItemViewModel(StoreAvailability(
        StoreAvailability.Id(name), Availability(name, true, 9, 1, 1),
        Store(Store.Id(name), name, Address().apply { city = "Utrecht" }, null, null, null, true, null, emptyList()))))

    @Test
    fun showsEachRowInTheViewOfItsTypeAndPassesOnRowTaps() {
        val tilburg = store("Tilburg")
        val rows = Rows(mutableListOf(injected(StoreHeaderItemViewModel("All stores", StoreListViewModel.Section.ALL_STORES)), tilburg))
        val adapter = StoreListAdapter()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(list)
        // Subscribed before binding, so each tap emitted afterwards is recorded.
        val taps = adapter.listViewTaps.test()
        adapter.bindViewModel(rows)
        // Measuring and laying out by hand creates the child views without a real layout pass;
        // 1000 by 2000 pixels holds all the rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)

        assertEquals("All stores", (list.getChildAt(0) as StoreHeaderItemView).headerTitle!!.text.toString())
        val row = list.getChildAt(1) as StoreAvailabilityItemView
        assertEquals("Tilburg", row.storeName!!.text.toString())
        tilburg.handleTap()
        // Tapping the row's view model must give exactly one tap event, carrying that same view
        // model.
        assertSame(tilburg, taps.values().single().vm)

        rows.rows.add(0, injected(StoreNoResultsItemViewModel("oak")))
        // The list was changed directly, so only this event prompts the adapter to reload; the new
        // no-results row comes first, making three rows.
        rows.changes.onNext(SomethingChangedEvent())
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals(3, list.childCount)
        // The no-results row puts its query, in quotes, into its text.
        assertEquals("No stores found for \"oak\"", list.getChildAt(0).findViewById<TextView>(R.id.no_results_text)!!.text.toString())
    }
}
