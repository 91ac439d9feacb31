package com.solletix.core.models.home

import androidx.annotation.LongDef

/**
 * Base class which represents all video based tiles. It focuses on providing all the properties to render a player view with
 * the appropriate video urls and optional placeholder.
 */
open class VideoTile(
    id: String?,
    resource: LinkedResource?,
    private val videoUrls: Map<Long, String>?,
    val placeholderUrl: String?,
    accessibilityText: String?,
    @Tile.ViewType viewType: Int
) : Tile(viewType, id, resource, accessibilityText) {

    /**
     * These are the keys of videoUrls. A format missing from the map, or a null map, makes
     * getVideoUrl return null.
     */
    companion object {
        const val MP4_360 = 4360L
        const val MP4_480 = 4480L
        const val MP4_720 = 4720L

        @LongDef(
            MP4_360,
            MP4_480,
            MP4_720
        )
        /**
         * SOURCE retention, so any Long compiles and runs. An unlisted value simply finds no url.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Format
    }

    /**
     * Returns a url to the requested video format, or null if there is no video available in the requested format.
     *
     * @param format the requested format requested from the video
     *
     * @return the url of the video in the requested video format, or null if theres no video available in the requested format.
     */
    fun getVideoUrl(@Companion.Format format: Long): String? = videoUrls?.get(format)
}
