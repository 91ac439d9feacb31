/*
 * A complete story page: non-null title and message plus an optional id, linked resource and
 * button title, on top of the fields of IncompleteStoryPage.
 */
package com.solletix.core.models.brandstories

import com.solletix.core.models.home.LinkedResource

/**
 * Inherits writeToParcel, which writes only the six shared fields and not id, linkedResource or
 * buttonTitle.
 */
data class StoryPage constructor(

    override val type: String,
    override val imageUrl: String?,
    override val videoUrl: String?,
    override val placeholder: String?,
    override val title: String,
    override val message: String,

    val id: Int?,
    val linkedResource: LinkedResource?,
    val buttonTitle: String?

) : IncompleteStoryPage(type, imageUrl, videoUrl, title, message, placeholder)
