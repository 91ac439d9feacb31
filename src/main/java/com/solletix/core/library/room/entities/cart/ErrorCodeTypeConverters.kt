package com.solletix.core.library.room.entities.cart

/**
 * Room type converters for the error columns of cart server states.
 */
class ErrorCodeTypeConverters
