package com.solletix.core.library.checkout

/**
 * A running native checkout session.
 */
interface NativeCheckoutSessionInterface
