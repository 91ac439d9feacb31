package com.solletix.core.models.storelocator

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StoreCheckoutOverviewTest {

    @Test
    fun pickUpStoreSurvivesParcel() {
        val parcel = Parcel.obtain()
        StoreCheckoutOverview("s1", "Amsterdam", null).writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = StoreCheckoutOverview.createFromParcel(parcel)
        parcel.recycle()

        assertEquals("s1", read.id)
        assertEquals("Amsterdam", read.name)
        assertNull(read.address)
    }
}
