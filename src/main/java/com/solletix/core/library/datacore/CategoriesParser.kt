package com.solletix.core.library.datacore

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.solletix.core.models.catalog.categories.Category
import javax.inject.Inject

/**
 * Reads the categories of a `categories` response: either a list of categories, or one category
 * whose subcategories are listed under `children` (or `categories`). Entries without an `id` are
 * skipped. The categories last parsed (and the one answered with them) are kept by id.
 */
class CategoriesParser @Inject constructor(private val dataCore: DataCore) {

    fun parse(json: JsonElement): List<Category> {
        val entries: JsonArray = when {
            json.isJsonArray -> json.asJsonArray
            json.isJsonObject -> json.asJsonObject.let { it.array("children") ?: it.array("categories") } ?: JsonArray()
            else -> JsonArray()
        }
        // A category answered with its subcategories is kept as well.
        (json as? JsonObject)?.let { o -> o.string("id")?.let { parsed[it] = Category(it, o.string("name") ?: o.string("title")) } }
        return entries.mapNotNull { entry ->
            if (!entry.isJsonObject) return@mapNotNull null
            val category = entry.asJsonObject
            val id = category.string("id") ?: return@mapNotNull null
            Category(id, category.string("name") ?: category.string("title"))
        }.also { categories -> categories.forEach { parsed[it.categoryId] = it } }
    }

    /** The category last parsed under [id], if any. */
    fun cachedCategory(id: String): Category? = parsed[id]

    private val parsed: MutableMap<String, Category> = HashMap()

    private fun JsonObject.array(name: String): JsonArray? =
        get(name)?.takeIf { it.isJsonArray }?.asJsonArray

    private fun JsonObject.string(name: String): String? =
        get(name)?.takeIf { it.isJsonPrimitive }?.asString
}
