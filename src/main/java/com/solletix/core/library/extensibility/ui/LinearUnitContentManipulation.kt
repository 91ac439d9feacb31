package com.solletix.core.library.extensibility.ui

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

/**
 * Keeps units as vertical LinearLayouts inside the container, in sort-hint order (equal hints in
 * the order they were added).
 */
class LinearUnitContentManipulation(private val container: ViewGroup) : UnitContentManipulation {

    private class Unit(val id: String, val sortHint: Int, val layout: LinearLayout)

    private val units = mutableListOf<Unit>()

    override fun addUnit(unitId: String, sortHint: Int) {
        units.find { it.id == unitId }?.let {
            units.remove(it)
            container.removeView(it.layout)
        }
        val layout = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
        val index = units.indexOfFirst { it.sortHint > sortHint }.let { if (it < 0) units.size else it }
        units.add(index, Unit(unitId, sortHint, layout))
        container.addView(layout, index, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }

    override fun addViewToUnit(view: View, unitId: String) {
        unit(unitId).layout.addView(view)
    }

    override fun setUnitVisibility(unitId: String, visibility: Int) {
        unit(unitId).layout.visibility = visibility
    }

    /** The unit's layout, or null when there is no such unit. */
    fun unitView(unitId: String): View? = units.find { it.id == unitId }?.layout

    private fun unit(unitId: String): Unit =
        units.find { it.id == unitId } ?: throw IllegalArgumentException("No unit \"$unitId\"")
}
