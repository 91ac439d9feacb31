/*
 * Exercises the lookbook video screen, whose view model loads lookbook 7 through the repository,
 * plays its video and shows a product drawer while the play position lies inside a product's time
 * range. The test API gets a default status of 404 and answers for lookbook 7 and the belt
 * product; the video lists the belt from 2 to 6 seconds. State changes that depend on the position
 * appear only after the test advances the TestScheduler given as the computation scheduler. Back,
 * cart and mute subjects reach the view model through its bindings. A third test binds a single
 * product card view on its own.
 */
package com.solletix.core.viewmodels.lookbooks

import com.solletix.core.R
import android.view.LayoutInflater
import org.robolectric.Shadows.shadowOf
import com.solletix.core.models.catalog.products.Product
import com.solletix.core.jsonmodels.Detailed_product
import com.solletix.core.views.lookbooks.LookbookVideoProductItemView
import android.view.View
import android.os.Looper
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.datacore.DataCore
import com.solletix.core.library.datacore.JsonSamples
import com.solletix.core.library.datacore.ProductParser
import com.solletix.core.library.datacore.TestResources
import com.solletix.core.library.datasources.ProductDatasourceFactory
import com.solletix.core.library.wishlist.UserWishListDataController
import com.solletix.core.repositories.LookbookRepository
import com.solletix.core.repositories.ProductSelectionRepository
import com.solletix.core.repositories.TestApi
import com.solletix.core.util.Optional
import com.solletix.core.viewmodels.PricePairViewModel
import com.solletix.core.viewmodels.ProductCoreInfoViewModel
import com.solletix.core.viewmodels.ProductInfoViewModel
import com.solletix.core.viewmodels.cart.CartNavigationRequest
import com.solletix.core.viewmodels.helpers.navigationrequests.BackRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.schedulers.TestScheduler
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class LookbookVideoViewModelTest {

    private val app = RuntimeEnvironment.getApplication()
    private val resources = TestResources(app)
    private val parser = ProductParser(resources) { throw it }
    private val api = TestApi("{}", 404, mapOf(
        "/v4/lookbooks/7" to (200 to """{"id": 7, "title": "Summer", "video": {"url": "https://videos.example/summer.mp4",
            "products": [{"product_id": "belt", "start": 2.0, "end": 6.0}]}}"""),
        "/v4/products/belt" to (200 to JsonSamples.text("product_fixed.json"))))
    private val core = DataCore()
    private val computation = TestScheduler()
    /**
     * A dynamic proxy implements the wish list interface and answers every call with an observable
     * of false, so no wish list storage is needed.
     */
    private val wishList = Proxy.newProxyInstance(UserWishListDataController::class.java.classLoader,
        arrayOf(UserWishListDataController::class.java)) { _, _, _ -> Observable.just(false) } as UserWishListDataController
    private val itemFactory = LookbookVideoProductItemViewModel.Factory(
        ImageService(Glide.get(app), resources, api.configuration) { throw it }, resources, app, api.storefrontApiController,
        Schedulers.trampoline(), ProductInfoViewModel.Factory(PricePairViewModel.Factory(resources, api.configuration),
            ProductCoreInfoViewModel.Factory(api.configuration)), wishList)
    private val drawerFactory = LookbookVideoProductDrawerViewModel.Factory(itemFactory, ProductDatasourceFactory(
        ProductSelectionRepository(api.apiService, core, parser, Schedulers.trampoline(), api.performanceTracker, api.accountManager),
        api.detailedProductDatasourceFactory(core, parser)))
    /**
     * The repository's error handler rethrows, so a failed load fails the test.
     */
    private val dependencies = LookbookVideoViewModel.Dependencies(
        LookbookRepository(core, Schedulers.trampoline(), api.apiService) { throw it }, Schedulers.trampoline(), computation,
        SimpleCache(File(app.cacheDir, "lookbookVideoTest"), NoOpCacheEvictor()), app, drawerFactory)

    private val back = PublishSubject.create<Unit>()
    private val cart = PublishSubject.create<Unit>()
    /**
     * Starts false: the cart is not open.
     */
    private val cartOpened = BehaviorSubject.createDefault(false)
    private val mute = PublishSubject.create<Unit>()
    private val viewModel = LookbookVideoViewModel(dependencies, LookbookVideoViewModel.Model(7),
        LookbookVideoViewModel.Bindings(back, cart, cartOpened, mute))

    @Test
    fun theDrawerShowsTheProductOfThePlayingPartOfTheVideo() {
        // Subscribed before any seek so every state is recorded.
        val states = viewModel.state.test()
        // Playback is requested as soon as the view model is built.
        assertTrue(viewModel.player.playWhenReady)

        // 3 seconds lies inside the belt's range of 2 to 6 seconds.
        viewModel.player.seekTo(3_000)
        // The state reflects the new position only after the computation scheduler is advanced by
        // 250 ms.
        computation.advanceTimeBy(250, TimeUnit.MILLISECONDS)
        assertEquals(Optional.of("belt"), states.values().last().visibleProduct)
        assertTrue(states.values().last().visibleProductDrawer)

        // 7 seconds is past the 6-second end, so the drawer hides.
        viewModel.player.seekTo(7_000)
        computation.advanceTimeBy(250, TimeUnit.MILLISECONDS)
        assertFalse(states.values().last().visibleProductDrawer)
    }

    @Test
    fun muteBackCartPauseAndResumeReachThePlayerAndTheHost() {
        val requests = viewModel.navigationRequests().test()
        // The player starts muted at volume 0, and one mute toggle raises it to 1.
        assertEquals(0f, viewModel.player.volume)
        mute.onNext(Unit)
        assertEquals(1f, viewModel.player.volume)
        assertFalse(viewModel.state.blockingFirst().muted)

        // Pause stops playback.
        viewModel.events.onNext(LookbookVideoViewModel.Event.Pause)
        assertFalse(viewModel.player.playWhenReady)
        // Resume plays again only when the video was not paused by hand and the cart is closed;
        // with the cart open it stays paused.
        viewModel.events.onNext(LookbookVideoViewModel.Event.Resume(videoManuallyPaused = false, cartOpened = true))
        assertFalse(viewModel.player.playWhenReady)
        viewModel.events.onNext(LookbookVideoViewModel.Event.Resume(videoManuallyPaused = false, cartOpened = false))
        assertTrue(viewModel.player.playWhenReady)

        // Back and cart become navigation requests in the order their subjects fire.
        back.onNext(Unit)
        cart.onNext(Unit)
        assertEquals(BackRequest.INSTANCE, requests.values()[0])
        assertTrue(requests.values()[1] is CartNavigationRequest)
    }

    @Test
    fun aProductCardShowsItsLoadingLayerWhileTheImageLoadsAndItsFavouriteButtonTogglesTheWishList() {
        // Product ids passed to toggle are recorded here; every call, toggle included, answers
        // false.
        val toggled = mutableListOf<String>()
        val wishList = Proxy.newProxyInstance(UserWishListDataController::class.java.classLoader,
            arrayOf(UserWishListDataController::class.java)) { _, method, args ->
            if (method.name == "toggle") toggled += (args[0] as Product).id
            Observable.just(false)
        } as UserWishListDataController
        val product = parser.parse(core, JsonSamples.read("product_fixed.json", Detailed_product::class.java))
        val item = LookbookVideoProductItemViewModel.Factory(ImageService(Glide.get(app), resources, api.configuration) { throw it },
            resources, app, api.storefrontApiController, Schedulers.trampoline(), ProductInfoViewModel.Factory(
                PricePairViewModel.Factory(resources, api.configuration), ProductCoreInfoViewModel.Factory(api.configuration)), wishList)
            .create(product)
        val card = LayoutInflater.from(app).inflate(R.layout.lookbook_video_product_item, null) as LookbookVideoProductItemView
        card.bindViewModel(item)
        // Running pending main-looper tasks lets the binding settle before the view is checked.
        shadowOf(Looper.getMainLooper()).idle()

        // The loading layer stays visible because no image has finished loading in the test.
        assertEquals(View.VISIBLE, card.productItemLoadingLayout.visibility)
        // One click on the favourite button toggles the card's product exactly once.
        card.favoriteButton.performClick()
        assertEquals(listOf(product.id), toggled)
    }
}
