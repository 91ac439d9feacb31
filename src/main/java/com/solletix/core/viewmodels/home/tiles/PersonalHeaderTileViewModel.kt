package com.solletix.core.viewmodels.home.tiles

import com.solletix.core.R
import com.solletix.core.models.home.TileEntry
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.AvatarViewModel
import com.solletix.core.viewmodels.home.HomeWallTileViewModel
import io.reactivex.rxjava3.core.Observable
import java.util.Calendar

/**
 * The personal header of the home wall: a greeting that suits the time of day, with the name and
 * the avatar of the signed-in customer.
 */
class PersonalHeaderTileViewModel(
    entry: TileEntry,
    dependencies: Factory,
    private val clock: () -> Calendar = { Calendar.getInstance() }
) : HomeWallTileViewModel(entry, dependencies) {

    val tileEntry: TileEntry
        get() = entry

    /** The name of the signed-in account; empty for a guest. */
    val accountName: Observable<Optional<String>> = dependencies.accountManager.effectiveAccount()
        .map { account -> if (account.isGuest) Optional.empty() else Optional.ofNullable(account.handle?.takeIf { it.isNotBlank() }) }

    val avatarViewModel: AvatarViewModel = dependencies.avatarViewModelFactory.create(accountName)

    /**
     * "Good morning" (5:00-11:59), "Good afternoon" (12:00-17:59) or "Good evening", with the
     * name when there is one.
     */
    fun getTimeDependentGreeting(name: String?): CharSequence {
        val hour = clock().get(Calendar.HOUR_OF_DAY)
        val greeting = when (hour) {
            in 5..11 -> R.string.personal_header_greeting_morning
            in 12..17 -> R.string.personal_header_greeting_afternoon
            else -> R.string.personal_header_greeting_evening
        }
        val text = dependencies.resources.getString(greeting)
        return if (name.isNullOrBlank()) text else dependencies.resources.getString(R.string.personal_header_greeting_with_name, text, name)
    }
}
