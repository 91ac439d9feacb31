package com.solletix.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.solletix.core.library.resources.Resources
import javax.inject.Inject

/**
 * A picker of one option out of a list.
 */
open class Spinner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var resources: Resources

    /**
     * An option: the key kept as the value, and the label shown.
     */
    data class SpinnerOption(val key: String?, val label: String?)

    private val titleView = TextView(context)
    private val picker = android.widget.Spinner(context)
    private var options: Array<SpinnerOption> = emptyArray()
    /** The position last selected in code or picked: the picker tells it again after it is laid out. */
    private var knownPosition = AdapterView.INVALID_POSITION

    /** Told when the customer picks an option, and of the first option once options are set (not when one is selected in code). */
    var onOptionSelected: ((SpinnerOption) -> Unit)? = null

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(titleView)
            addView(picker)
        })
        picker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                if (position != knownPosition) {
                    knownPosition = position
                    options.getOrNull(position)?.let { option -> onOptionSelected?.invoke(option) }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setOptions(options: Array<SpinnerOption>) {
        this.options = options
        knownPosition = AdapterView.INVALID_POSITION
        picker.adapter = ArrayAdapter(context, android.R.layout.simple_spinner_item, options.map { it.label ?: "" })
    }

    /** Selects the option with the key, if there is one. */
    fun select(key: String?) {
        val index = options.indexOfFirst { it.key == key }
        if (index >= 0) {
            knownPosition = index
            picker.setSelection(index)
        }
    }

    val selectedOption: SpinnerOption?
        get() = options.getOrNull(picker.selectedItemPosition)

    fun setHasError(hasError: Boolean) {
        isActivated = hasError
        titleView.isActivated = hasError
    }
}
