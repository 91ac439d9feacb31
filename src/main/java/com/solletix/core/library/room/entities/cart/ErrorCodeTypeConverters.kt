package com.solletix.core.library.room.entities.cart

import androidx.room.TypeConverter

/**
 * Error codes are stored as the plain number.
 */
class ErrorCodeTypeConverters {
    @TypeConverter
    fun fromErrorCode(errorCode: Int): Long = errorCode.toLong()

    @TypeConverter
    fun toErrorCode(value: Long): Int = value.toInt()
}
