/*
 * Turns the home wall answer into layout settings plus rows of placed tiles. homeWall watches the
 * effective account id, and through switchMap each new id drops the pending request and starts a
 * fresh one. Each answer runs through parse, which asks parseEntry for the entries of each row;
 * parseEntry asks parseTile, which picks the tile class from the "type" field. Errors are reported
 * and then still passed on to the subscriber.
 */
package com.solletix.core.repositories

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.solletix.core.jsonmodels.Home_wall
import com.solletix.core.jsonmodels.Resource
import com.solletix.core.library.accounts.AccountManager
import com.solletix.core.library.api.ApiService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.LinkedResourceParser
import com.solletix.core.models.home.BaseImageTile
import com.solletix.core.models.home.GridRow
import com.solletix.core.models.home.GridTileEntry
import com.solletix.core.models.home.LinkedResource
import com.solletix.core.models.home.LookbookTile
import com.solletix.core.models.home.ProductListTile
import com.solletix.core.models.home.StoryImageTile
import com.solletix.core.models.home.Tile
import com.solletix.core.models.home.VideoTile
import com.solletix.core.models.home.personalheader.PersonalHeaderGridTileEntry
import com.solletix.core.models.lookbooks.Look
import com.solletix.core.util.CrashReporter
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named

/**
 * The home wall of the storefront (or a preview wall): its layout sizes and its rows of tiles.
 * The wall is loaded again whenever the effective account changes, since walls are personal.
 * Tiles of a kind the app does not know are left out and reported as non-fatal.
 */
class HomeWallRepository @Inject constructor(
    private val dataCore: DataCore,
    @Named("mainThread") private val mainThread: Scheduler,
    private val apiService: ApiService,
    private val crashReporter: CrashReporter,
    private val accountManager: AccountManager
) {
    /**
     * One Gson is shared by every parse for the layout, linked resource and look objects.
     */
    private val gson = Gson()

    /**
     * rows keeps the order of the answer's "rows" array, and each row keeps the order of its
     * tiles.
     */
    class HomeWall(val layout: Home_wall, val rows: List<GridRow>)

    /** The current wall, or the preview wall [previewId] when given. */
    fun homeWall(previewId: String? = null): Observable<HomeWall> =
        accountManager.effectiveAccount()
            .map { it.id }
            .distinctUntilChanged()
            .switchMap { apiService.storefront.getHomeWall(previewId) }
            .map { parse(it.asJsonObject) }
            .doOnError { crashReporter.reportNonFatal(it) }
            .observeOn(mainThread)

    /**
     * Missing parts do not fail the parse: the layout falls back to a default Home_wall and the
     * rows to an empty list, so {} parses to a wall with no rows.
     */
    internal fun parse(json: JsonObject): HomeWall {
        val layout = json.getAsJsonObject("layout")?.let { gson.fromJson(it, Home_wall::class.java) } ?: Home_wall()
        // Each row's height is left to GridRow's default. For example, entries at top 0 with
        // height 2 and at top 1 with height 3 give a row 4 spans high; a row whose tiles are all
        // unknown is 1 span high.
        val rows = json.getAsJsonArray("rows")?.map { row ->
            GridRow(row.asJsonObject.getAsJsonArray("tiles")?.mapNotNull { parseEntry(it.asJsonObject) }.orEmpty())
        }.orEmpty()
        return HomeWall(layout, rows)
    }

    private fun parseEntry(entry: JsonObject): GridTileEntry? {
        // An unknown tile drops its whole entry, and mapNotNull leaves it out of the row.
        val tile = parseTile(entry) ?: return null
        // The four placement fields are always passed explicitly, so a missing field reads as 0.
        // PersonalHeaderGridTileEntry's own defaults, such as width 12, never apply here.
        return if (tile.viewType == Tile.PERSONAL_HEADER)
            PersonalHeaderGridTileEntry(tile, entry.int("left"), entry.int("top"), entry.int("width"), entry.int("height"))
        else GridTileEntry(tile, entry.int("left"), entry.int("top"), entry.int("width"), entry.int("height"))
    }

    /**
     * The id, resource and accessibility text are read once and handed to whichever tile class the
     * type selects. A personal_header tile is an anonymous Tile with no fields of its own.
     */
    private fun parseTile(json: JsonObject): Tile? {
        val id = json.string("id")
        val resource: LinkedResource? = json.getAsJsonObject("resource")
            ?.let { LinkedResourceParser.parseLinkedResource(gson.fromJson(it, Resource::class.java)) }
        val accessibilityText = json.string("accessibility_text")
        // A missing or non-primitive type reads as null and falls through to the else branch. For
        // video tiles, keys outside VIDEO_FORMATS are dropped: {"mp4_720": u, "webm": v} keeps
        // only MP4_720 to u. A lookbook tile's own image_url takes precedence over the look's
        // imageUrl.
        return when (json.string("type")) {
            "image" -> BaseImageTile(Tile.IMAGE, id, resource, json.string("image_url"), json.string("title"),
                json.get("parallax")?.asBoolean ?: false, accessibilityText)
            "story_image" -> StoryImageTile(id, resource, json.string("image_url"), json.string("title"), json.string("message"),
                json.string("button_title"), json.get("parallax")?.asBoolean ?: false, accessibilityText)
            "video", "story_video" -> VideoTile(id, resource,
                json.getAsJsonObject("video_urls")?.entrySet()?.mapNotNull { (format, url) -> VIDEO_FORMATS[format]?.to(url.asString) }?.toMap(),
                json.string("placeholder_url"), accessibilityText, if (json.string("type") == "video") Tile.VIDEO else Tile.STORY_VIDEO)
            "lookbook" -> json.getAsJsonObject("look")?.let { gson.fromJson(it, Look::class.java) }.let { look ->
                LookbookTile(id, resource, look, json.string("image_url") ?: look?.imageUrl.orEmpty(), accessibilityText)
            }
            "personal_header" -> object : Tile(Tile.PERSONAL_HEADER, id, resource, accessibilityText) {}
            "product_list" -> ProductListTile(id, resource, json.string("title"), json.string("recommender_id"),
                json.string("list_type"), json.string("category_id"), null, accessibilityText)
            else -> {
                // The unknown type is reported, but null is returned, so one unknown tile leaves
                // out only itself and the wall still loads.
                crashReporter.reportNonFatal(IllegalArgumentException("Unknown home wall tile type ${json.string("type")}"))
                null
            }
        }
    }

    /**
     * Only primitives are read, so an object, an array or a JSON null gives null instead of
     * reaching asString.
     */
    private fun JsonObject.string(name: String): String? = get(name)?.takeIf { it.isJsonPrimitive }?.asString

    /**
     * A missing, JSON-null or non-primitive value reads as 0.
     */
    private fun JsonObject.int(name: String): Int = get(name)?.takeIf { it.isJsonPrimitive }?.asInt ?: 0

    /**
     * Format keys are matched exactly, so a key such as "mp4_1080" is ignored by the video branch
     * of parseTile.
     */
    companion object {
        /** The video formats of a video tile, by their keys in "video_urls". */
        private val VIDEO_FORMATS = mapOf("mp4_360" to VideoTile.MP4_360, "mp4_480" to VideoTile.MP4_480, "mp4_720" to VideoTile.MP4_720)
    }
}
