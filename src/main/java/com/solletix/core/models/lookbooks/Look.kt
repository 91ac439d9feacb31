package com.solletix.core.models.lookbooks

/**
 * One look of a lookbook, as shown on a lookbook tile.
 */
class Look
