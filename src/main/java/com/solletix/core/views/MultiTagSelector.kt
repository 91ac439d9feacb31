/*
 * Shows a horizontal row of text tags that toggle on tap, and publishes the chosen set through a
 * BehaviorSubject, so a new subscriber first receives the current set. setTags replaces the tags,
 * trims the given selection to them and rebuilds one TextView per tag. Both toggle and setTags end
 * in render, which restyles each child by its position. Because render reads child i as tag i, the
 * children must be exactly the ones setTags added, in the same order.
 */
package com.solletix.core.views

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.SolletixApplication
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.views.util.ViewUtils
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import javax.inject.Inject

/**
 * A row of tags of which any number may be chosen (e.g. the options of a filter). A chosen tag is
 * filled with the merchant's tint colour, the others are outlined in it.
 */
class MultiTagSelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var storeTheme: StoreTheme

    /**
     * Starts as the empty set, so a subscriber receives an empty selection before any tags are
     * shown.
     */
    private val selection = BehaviorSubject.createDefault(emptySet<String>())
    private var tags: List<String> = emptyList()

    init {
        SolletixApplication.getComponent().inject(this)
        orientation = HORIZONTAL
    }

    /** The tags chosen now; emits on every change. */
    val selectedTags: Observable<Set<String>>
        get() = selection

    fun setTags(tags: List<String>, selected: Set<String>) {
        this.tags = tags
        // Chosen tags that are not among the new tags are dropped: tags [A, B] with selected {B,
        // C} emit {B}. This emits before the old views are removed.
        selection.onNext(selected.intersect(tags.toSet()))
        removeAllViews()
        tags.forEach { tag ->
            addView(TextView(context).apply {
                text = tag
                val padding = ViewUtils.dpToPx(8f)
                setPadding(padding, padding / 2, padding, padding / 2)
                setOnClickListener { toggle(tag) }
            })
        }
        render()
    }

    fun toggle(tag: String) {
        val current = selection.value.orEmpty()
        // A tag that setTags never received is still added to the set, though render has no view
        // for it.
        selection.onNext(if (tag in current) current - tag else current + tag)
        render()
    }

    private fun render() {
        val tint = storeTheme.merchantColors.tintColor1()
        val chosen = selection.value.orEmpty()
        tags.forEachIndexed { index, tag ->
            val view = getChildAt(index) as TextView
            view.isSelected = tag in chosen
            view.background = GradientDrawable().apply {
                cornerRadius = ViewUtils.dpToPxF(4f)
                setStroke(ViewUtils.dpToPx(1f), tint)
                if (tag in chosen) setColor(tint)
            }
        }
    }
}
