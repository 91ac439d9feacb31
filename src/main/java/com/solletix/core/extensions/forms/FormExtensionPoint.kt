package com.solletix.core.extensions.forms

import com.solletix.core.library.extensions.ExtensionPoint
import com.solletix.core.library.forms.Form
import com.solletix.core.library.forms.ValidationError
import com.solletix.core.library.forms.Validator
import com.solletix.core.library.resources.Resources
import com.solletix.core.library.stores.StoreConfiguration
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.functions.Function

/**
 * Keys like "__custom__vat" become "vat". Returns null rather than an empty map when nothing
 * matches.
 */
fun Form<*>.State.rawCustom(): Map<String, Any>? {
    val filteredMap = this.rawValues.filterKeys { it.startsWith("__custom__") }
    val mappedMap = filteredMap.mapKeys { entry ->
        val key = entry.key
        val startIndex = "__custom__".length
        key.substring(startIndex)
    }
    return when (mappedMap.isEmpty()) {
        true -> null
        false -> mappedMap
    }
}

/**
 * A form that store extensions can change: they replace the validators of its fields and add
 * input fields of their own. The form's screen reads [validator] and [rawInputFields] when it
 * builds the form.
 */
open class FormExtensionPoint(
    val resources: Resources,
    protected val crashReporter: CrashReporter,
    val storeConfiguration: StoreConfiguration
) : ExtensionPoint {

    /**
     * An input field added by an extension: placed in the container, after the anchor element (or
     * at the end), ordered among other added fields by relativeSortHint.
     */
    data class RawInputField(
        val containerId: String,
        val key: String,
        val anchorElementId: String?,
        val relativeSortHint: Int,
        val item: FormExtension.Item,
        val validator: Validator,
        val errorMessage: Function<ValidationError, Int>?
    )

    private val validators = LinkedHashMap<String, Validator>()
    private val fields = ArrayList<RawInputField>()

    /** The added fields, by relativeSortHint. */
    val rawInputFields: List<RawInputField>
        get() = fields.sortedBy { it.relativeSortHint }

    fun replaceValidator(key: String, validator: Validator) {
        validators[key] = validator
    }

    /** The replaced validator of the field, or the given default. */
    fun validator(key: String, default: Validator): Validator = validators[key] ?: default

    /**
     * Adds a field; a second field with the same key is reported and ignored.
     */
    protected fun addRawInputField(
        containerId: String,
        key: String,
        anchorElementId: String?,
        relativeSortHint: Int,
        item: FormExtension.Item,
        validator: Validator,
        errorMessage: Function<ValidationError, Int>?
    ) {
        if (fields.any { it.key == key }) {
            crashReporter.reportNonFatal(IllegalArgumentException("Form field \"$key\" was added twice"))
            return
        }
        fields.add(RawInputField(containerId, key, anchorElementId, relativeSortHint, item, validator, errorMessage))
        validators[key] = validator
    }
}
