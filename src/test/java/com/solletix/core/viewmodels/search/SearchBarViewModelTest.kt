/*
 * Feeds typed text, a commit and a barcode button tap into a SearchBarViewModel. It checks the
 * clear and barcode button visibility, query validity, committed queries, scanner requests and
 * hint that the view model derives. Whitespace-only text counts as empty, so the barcode button
 * shows and the clear button hides, and the committed query arrives trimmed.
 */
package com.solletix.core.viewmodels.search

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme
import com.solletix.core.library.resources.AndroidResources
import com.solletix.core.library.stores.StoreConfiguration
import io.reactivex.rxjava3.subjects.PublishSubject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchBarViewModelTest {

    @Test
    fun typedTextDrivesTheButtonsAndValidityAndCommitsArePassedOnTrimmed() {
        val app = RuntimeEnvironment.getApplication()
        // A minimal release-build store configuration that answers only the merchant identifier
        // and version name.
        val configuration = object : StoreConfiguration(BuildType.RELEASE) {
            override fun getMerchantIdentifier() = "shop"
            override fun getVersionName() = "1.0"
        }
        val bar = SearchBarViewModel.Factory(AndroidResources(app, DenhamStoreTheme(app.resources.displayMetrics, app)), configuration).create()
        val text = PublishSubject.create<String>()
        val commits = PublishSubject.create<String>()
        val barcodeClicks = PublishSubject.create<Unit>()
        // The second input is never fed, so only text, commits and barcode taps drive the outputs.
        bar.bind(text, PublishSubject.create<Any>(), commits, barcodeClicks)

        val clear = bar.clearButtonVisibility().test()
        val barcode = bar.barcodeScannerButtonVisibility().test()
        val valid = bar.isValidQuery().test()
        val committed = bar.committedQueries().test()
        val scannerRequests = bar.barcodeScannerRequests().test()

        text.onNext("  ")
        text.onNext(" jeans ")
        commits.onNext(" jeans ")
        barcodeClicks.onNext(Unit)

        // The two emissions per output come from the two text values: whitespace-only first, then
        // the padded word.
        assertEquals(listOf(false, true), clear.values())
        assertEquals(listOf(true, false), barcode.values())
        assertEquals(listOf(false, true), valid.values())
        assertEquals(listOf("jeans"), committed.values())
        assertEquals(1, scannerRequests.values().size)
        assertEquals("Search", bar.searchHint)
    }
}
