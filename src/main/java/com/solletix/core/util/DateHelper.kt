package com.solletix.core.util

import java.util.Date

object DateHelper {

    /**
     * The API sends moments as whole seconds since 1970-01-01 UTC.
     */
    @JvmStatic
    fun convertIntegerToDate(secondsSinceEpoch: Int): Date = Date(secondsSinceEpoch * 1000L)
}
