/*
 * A parcelable story page whose content fields may be null, plus a conversion to a complete
 * StoryPage. The Parcel constructor reads fields in the same order writeToParcel writes them, and
 * each null read back becomes an empty string.
 */
package com.solletix.core.models.brandstories

import android.os.Parcel
import android.os.Parcelable

open class IncompleteStoryPage constructor(
    type: String,
    imageUrl: String?,
    videoUrl: String?,
    title: String?,
    message: String?,
    placeholder: String?
) : Parcelable {

    open val type: String = type

    open val imageUrl: String? = imageUrl

    open val videoUrl: String? = videoUrl

    open val placeholder: String? = placeholder

    open val title: String? = title

    open val message: String? = message

    /**
     * Order must match writeToParcel (type, imageUrl, videoUrl, title, message, placeholder);
     * reordering either side shifts values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Replaces each null text field with an empty string, which satisfies StoryPage's non-null
     * title and message, and leaves id, linkedResource and buttonTitle null.
     */
    fun completeToStoryPageWithNulls() : StoryPage {
        return StoryPage(
            type = type,
            imageUrl = imageUrl ?: "",
            videoUrl = videoUrl ?: "",
            placeholder = placeholder ?: "",
            title = title ?: "",
            message = message ?: "",
            id = null,
            linkedResource = null,
            buttonTitle = null
        )
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeString(imageUrl)
        parcel.writeString(videoUrl)
        parcel.writeString(title)
        parcel.writeString(message)
        parcel.writeString(placeholder)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IncompleteStoryPage> {
        override fun createFromParcel(parcel: Parcel): IncompleteStoryPage {
            return IncompleteStoryPage(parcel)
        }

        override fun newArray(size: Int): Array<IncompleteStoryPage?> {
            return arrayOfNulls(size)
        }
    }

}
