/*
 * Names Firebase Performance traces. TraceType lists product and category stages with their trace
 * keys, and TraceInfo joins a type's key to a caller's id to form the trace id.
 */
package com.solletix.core.library.analytics

object FirebasePerformanceHelper {
    /**
     * String keys for trace attributes.
     */
    class PerformanceAttributeKey {
        companion object {
            const val ID = "id"
            const val CONTEXT = "context"
            const val INDEX = "index"
            const val INITIAL_PRODUCT = "initial_product"
        }
    }

    class TraceInfo(val traceType: TraceType, id: String) {
        /**
         * The id is the type's key, an underscore and the given id, so CATEGORY_FETCH with id 42
         * becomes categoryFetch_42.
         */
        val id = "${traceType.key}_$id"

        companion object {
            fun create(traceType: TraceType, id: String) = TraceInfo(traceType, id)
        }
    }

    /**
     * Only the key string, not the enum constant's name, reaches trace ids.
     */
    enum class TraceType(val key: String) {
        // ---- Product Traces
        DETAILED_PRODUCT_LOADED("detailComplete"),
        DETAILED_PRODUCT_FETCH("detailProductFetch"),
        DETAILED_PRODUCT_PARSE("detailProductBusinessParse"),
        DETAILED_PRODUCT_JSON_PARSE("detailProductJSONParse"),
        DETAILED_PRODUCT_FETCH_IMAGE("detailImageFetch"),
        PRODUCT_AVAILABILITY_JSON_PARSE("detailAvailabilityParse"),
        PRODUCT_AVAILABILITY_FETCH("detailAvailabilityFetch"),

        // ---- Category Traces
        CATEGORY_PRODUCT_LOADED("categoryProductComplete"),
        CATEGORY_FETCH("categoryFetch"),
        CATEGORY_PRODUCTS_FETCH("categoryProductsFetch"),
        CATEGORY_PRODUCTS_PARSE("categoryProductsParse"),
        CATEGORY_PARSE("categoryParse")
    }
}
