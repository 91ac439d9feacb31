/*
 * Uses a tiny BaseViewModel whose unbind returns model plus bindings to show how VarAttachable
 * builds a view model on attach and carries its model across detach.
 */
package com.solletix.core.viewmodels.base

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class VarAttachableTest {

    class CounterViewModel(
        dependencies: String,
        model: Int,
        bindings: Int
    ) : BaseViewModel<String, Int, Int>(dependencies, model, bindings) {
        override fun unbind(): Int = model + bindings
    }

    @Test
    fun attachBuildsViewModelAndDetachKeepsItsModel() {
        val slot = VarAttachable<CounterViewModel>()
        val seen = mutableListOf<Boolean>()
        slot.viewModel.subscribe { seen.add(it.isPresent) }

        // Attaching before create returns null, since there is nothing to build from.
        assertNull(slot.attach(1))
        slot.create(AnyAttachable.Detached("deps", 10, ::CounterViewModel))
        val (viewModel, _) = slot.attach(5)!!
        assertEquals(10, viewModel.model)
        assertSame(viewModel, slot.value)

        // Detaching calls unbind, which hands back 10 + 5 = 15.
        slot.detach()
        assertNull(slot.value)
        // the next view model starts from the model the last one handed back on unbind
        assertEquals(15, slot.attach(1)!!.first.model)
        // The viewModel stream emits empty, then present on attach, empty on detach, and present
        // again.
        assertEquals(listOf(false, true, false, true), seen)
    }
}
