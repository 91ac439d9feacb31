/*
 * Checks the personal header tile. The home wall factory builds this tile type for a personal
 * header entry, the greeting depends on the hour of a calendar that the test supplies, and the
 * inflated tile view shows that greeting. Most factory dependencies are real objects over the test
 * API; the provider throws, so any use of it fails the test.
 */
package com.solletix.core.viewmodels.home.tiles

import com.bumptech.glide.Glide
import com.solletix.core.library.accounts.AccountStore
import com.solletix.core.library.accounts.VisitorManager
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.encryption.AndroidSecurePreferences
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.util.ProfileImageManager
import com.solletix.core.models.home.Tile
import com.solletix.core.models.home.personalheader.PersonalHeaderGridTileEntry
import com.solletix.core.repositories.TestApi
import com.solletix.core.viewmodels.AvatarViewModel
import com.solletix.core.viewmodels.home.HomeWallTileViewModel
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PersonalHeaderTileViewModelTest {

    @Test
    fun personalHeaderTileGreetsByTheTimeOfDayAndTheName() {
        val app = RuntimeEnvironment.getApplication()
        val api = TestApi("{}")
        val resources = TestResources(app)
        val imageService = ImageService(Glide.get(app), resources, api.configuration) { throw it }
        val store = AccountStore(api.database, AndroidSecurePreferences.create(app, "test.package") { })
        val factory = HomeWallTileViewModel.Factory(imageService, api.preferences, app, api.storefrontApiController, resources,
            Provider { throw UnsupportedOperationException() }, VisitorManager(api.accountManager, store, api.apiService, Schedulers.trampoline()),
            ThemingEngine(), api.accountManager, AvatarViewModel.Factory(imageService, ProfileImageManager(app)))
        // An anonymous Tile of the personal header type is enough for the factory to pick this
        // view model.
        val entry = PersonalHeaderGridTileEntry(object : Tile(Tile.PERSONAL_HEADER, "personal", null, null) {})
        assertTrue(factory.create(entry) is PersonalHeaderTileViewModel)

        // Each call builds a view model whose clock is fixed at the given hour, so the greeting
        // does not depend on when the test runs.
        fun at(hour: Int) = PersonalHeaderTileViewModel(entry, factory) {
            Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, hour) }
        }
        // At hour 9 with no name, the morning greeting has no comma or name.
        assertEquals("Good morning", at(9).getTimeDependentGreeting(null).toString())
        // At hour 20 the evening greeting has the name after a comma.
        assertEquals("Good evening, ann", at(20).getTimeDependentGreeting("ann").toString())
        // No account is set up, so the account name is absent or empty.
        assertEquals("", at(14).accountName.blockingFirst().valueOrNull.orEmpty())

        // The tile's view greets with the view model's greeting.
        val view = android.view.LayoutInflater.from(app).inflate(com.solletix.core.R.layout.home_wall_personal_header_tile, null)
            as com.solletix.core.views.PersonalHeaderTileView
        view.bindViewModel(at(9))
        // The label reads the hour-9 greeting immediately after binding.
        assertEquals("Good morning", view.findViewById<android.widget.TextView>(com.solletix.core.R.id.greeting_label).text.toString())
    }
}
