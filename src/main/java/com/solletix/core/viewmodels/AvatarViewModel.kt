package com.solletix.core.viewmodels

import android.graphics.drawable.BitmapDrawable
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.util.ProfileImageManager
import com.solletix.core.util.Optional
import io.reactivex.rxjava3.core.Observable
import java.util.Locale
import javax.inject.Inject

/**
 * The avatar of the account in effect: the profile picture the customer chose, or else the
 * initials of the account's name.
 */
class AvatarViewModel(
    private val accountName: Observable<Optional<String>>,
    private val profileImageManager: ProfileImageManager
) {

    /** The initials of the name (at most two letters, upper case); empty without a name. */
    val initials: Observable<String>
        get() = accountName.map { initialsOf(it.valueOrNull) }.distinctUntilChanged()

    /** The stored profile picture, and each new one; empty while there is none. */
    val profileImage: Observable<Optional<BitmapDrawable>>
        get() = profileImageManager.getProfileImage()

    class Factory @Inject constructor(
        val imageService: ImageService,
        val profileImageManager: ProfileImageManager
    ) {
        fun create(accountName: Observable<Optional<String>>): AvatarViewModel =
            AvatarViewModel(accountName, profileImageManager)
    }

    companion object {
        /**
         * The first letter of the first and of the last word of the name ("jane van dam" gives
         * "JD"); the part before an "@" stands for the name of an e-mail handle.
         */
        @JvmStatic
        fun initialsOf(name: String?): String {
            val words = name?.substringBefore('@')
                ?.split(' ', '.', '_', '-')
                ?.filter { it.isNotBlank() }
                .orEmpty()
            if (words.isEmpty()) return ""
            val letters = if (words.size == 1) words[0].take(1) else words.first().take(1) + words.last().take(1)
            return letters.uppercase(Locale.getDefault())
        }
    }
}
