package com.solletix.core.library.extensibility.ui

import android.view.View

/**
 * A stack of named units (lines) that extensions can add to and show or hide. Units are ordered by
 * their sort hint.
 */
interface UnitContentManipulation {

    /** Adds an empty unit; a unit with the same id is replaced. */
    fun addUnit(unitId: String, sortHint: Int)

    /** Puts the view into the unit; throws IllegalArgumentException for an unknown unit. */
    fun addViewToUnit(view: View, unitId: String)

    /** View.VISIBLE, INVISIBLE or GONE; throws IllegalArgumentException for an unknown unit. */
    fun setUnitVisibility(unitId: String, visibility: Int)
}
