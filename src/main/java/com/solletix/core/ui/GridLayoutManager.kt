/*
 * Grid layout manager that prepares extra off-screen content so that items are ready before they
 * scroll into view.
 */
package com.solletix.core.ui

import android.app.Activity
import android.content.Context
import android.graphics.Point

import androidx.recyclerview.widget.RecyclerView

open class GridLayoutManager(val context: Context, columns: Int) : androidx.recyclerview.widget.GridLayoutManager(context, columns) {

    override fun getExtraLayoutSpace(state: RecyclerView.State): Int {
        val screenHeight = Point()
        (context as Activity).windowManager.defaultDisplay.getSize(screenHeight)
        return super.getExtraLayoutSpace(state) + screenHeight.y / 2
    }
}
