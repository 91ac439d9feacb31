package com.solletix.core.library.push

/**
 * This can be used to conveniently bundle all required data for a back-in-stock notification subscription into one object.
 */
class BackInStockNotificationSpec(var email: String?, var installationId: String?, var productId : String)
