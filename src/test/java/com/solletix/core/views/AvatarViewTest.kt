/*
 * Binds an AvatarView to an AvatarViewModel and checks that it shows initials from the current
 * name and updates them when the name changes. It also checks that a picture handed to
 * ProfileImageManager replaces the initials.
 */
package com.solletix.core.views

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.solletix.core.library.util.ProfileImageManager
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.AvatarViewModel
import io.reactivex.rxjava3.subjects.BehaviorSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AvatarViewTest {

    @Test
    fun avatarShowsTheInitialsOfTheNameOrTheChosenProfilePicture() {
        val app = RuntimeEnvironment.getApplication()
        val profileImageManager = ProfileImageManager(app)
        val name = BehaviorSubject.createDefault(Optional.of("jane van dam"))
        val view = AvatarView(app)

        val binding = view.bindView(AvatarViewModel(name, profileImageManager))
        // A three-word name gives two letters, so the middle word contributes none.
        assertEquals("JD", view.initialsTextView.text.toString())

        name.onNext(Optional.of("ann@example.com"))
        // A single word with no spaces gives one initial.
        assertEquals("A", view.initialsTextView.text.toString())

        // A photo taken for the profile replaces the initials.
        val photo = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888)
        // The photo travels as the data extra of an intent passed to processData.
        profileImageManager.processData(Intent("inline-data").putExtras(Bundle().apply { putParcelable("data", photo) }))
        assertEquals(View.VISIBLE, view.profileImageView.visibility)
        assertEquals(View.GONE, view.initialsTextView.visibility)

        // Disposes the binding and deletes the profile image the manager now holds.
        binding.dispose()
        profileImageManager.deleteProfileImage()
    }
}
