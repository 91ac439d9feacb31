package com.solletix.core.models.lookbooks

import com.google.gson.annotations.SerializedName

/**
 * A lookbook as the API (`lookbooks`, `lookbooks/{id}`) sends it: a titled, dated set of looks,
 * or, when [video] is there, a video whose products show while it plays.
 */
class Lookbook(
    val id: Int = 0,
    val title: String? = null,
    val date: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    val looks: List<Look>? = null,
    val video: LookbookVideo? = null
) {
    val isVideo: Boolean
        get() = video != null

    fun look(lookId: Int): Look? = looks?.firstOrNull { it.id == lookId }
}

/**
 * The video of a video lookbook and its products, each shown between [Product.start] and
 * [Product.end] (seconds into the video).
 */
class LookbookVideo(
    val url: String? = null,
    val products: List<Product>? = null
) {
    class Product(
        @SerializedName("product_id") val productId: String = "",
        val start: Double = 0.0,
        val end: Double = 0.0
    )

    /** The product shown at [seconds] into the video, if any. */
    fun productAt(seconds: Double): Product? = products?.firstOrNull { seconds >= it.start && seconds < it.end }
}
