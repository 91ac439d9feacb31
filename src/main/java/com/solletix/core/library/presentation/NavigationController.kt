package com.solletix.core.library.presentation

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * A stack of fragments shown one at a time in [container]. Only the top item is visible; the
 * ones below are hidden but kept, so popping returns to them as they were. The stack is found
 * again after recreation through the fragment tags saved in [onSaveInstanceState].
 */
class NavigationController(
    private val container: ViewGroup,
    private val fragmentManager: FragmentManager,
    savedInstanceState: Bundle?
) {

    enum class Operation {
        PUSH,
        POP
    }

    class NavigationItem(val fragment: Fragment, val tag: String)

    /**
     * A change to the stack: push carries the fragment to show, pop removes the top item.
     */
    class NavigationEvent private constructor(val operation: Operation, val fragment: Fragment?) {
        companion object {
            @JvmStatic
            fun push(fragment: Fragment) = NavigationEvent(Operation.PUSH, fragment)

            @JvmStatic
            fun pop() = NavigationEvent(Operation.POP, null)
        }
    }

    /** Chooses the animation of each step; null keeps the default. */
    var transitioningClient: TransitioningClient? = null

    private val items = BehaviorSubject.createDefault(restore(savedInstanceState))
    private var nextTagIndex =
        (items.value!!.maxOfOrNull { it.tag.substringAfterLast(':').toIntOrNull() ?: -1 } ?: -1) + 1

    fun getNavigationItems(): Observable<List<NavigationItem>> = items

    fun apply(event: NavigationEvent, animated: Boolean) {
        when (event.operation) {
            Operation.PUSH -> pushFragment(event.fragment!!, animated)
            Operation.POP -> popFragment(animated)
        }
    }

    fun pushFragment(fragment: Fragment, animated: Boolean) {
        val current = items.value!!
        val item = NavigationItem(fragment, "$TAG_PREFIX${container.id}:${nextTagIndex++}")
        val transaction = fragmentManager.beginTransaction()
        current.lastOrNull()?.let { transaction.hide(it.fragment) }
        transaction.add(container.id, fragment, item.tag).commit()
        items.onNext(current + item)
    }

    /** Replaces the whole stack with [fragment] as its only item. */
    fun setRootFragment(fragment: Fragment) {
        val current = items.value!!
        val item = NavigationItem(fragment, "$TAG_PREFIX${container.id}:${nextTagIndex++}")
        val transaction = fragmentManager.beginTransaction()
        current.forEach { transaction.remove(it.fragment) }
        transaction.add(container.id, fragment, item.tag).commit()
        items.onNext(listOf(item))
    }

    /**
     * Removes the top item and shows the one below. The root item is never popped: null is
     * returned when there is nothing to pop.
     */
    fun popFragment(animated: Boolean): Fragment? {
        val current = items.value!!
        if (current.size < 2) return null
        val top = current.last()
        fragmentManager.beginTransaction()
            .remove(top.fragment)
            .show(current[current.size - 2].fragment)
            .commit()
        items.onNext(current.dropLast(1))
        return top.fragment
    }

    fun onSaveInstanceState(outState: Bundle) {
        outState.putStringArrayList(stateKey(), ArrayList(items.value!!.map { it.tag }))
    }

    fun onResume() {}

    fun onPause() {}

    private fun restore(savedInstanceState: Bundle?): List<NavigationItem> =
        savedInstanceState?.getStringArrayList(stateKey()).orEmpty().mapNotNull { tag ->
            fragmentManager.findFragmentByTag(tag)?.let { NavigationItem(it, tag) }
        }

    private fun stateKey() = "$TAG_PREFIX${container.id}"

    companion object {
        private const val TAG_PREFIX = "solletix:navigationController:"
    }
}
