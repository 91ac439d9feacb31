package com.solletix.core.models.lookbooks

import com.google.gson.annotations.SerializedName

/**
 * One look of a lookbook, as shown on a lookbook tile: its picture and the products worn in it.
 */
class Look(
    val id: Int = 0,
    val title: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("product_ids") val productIds: List<String>? = null
)
