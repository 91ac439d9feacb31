package com.solletix.core.models

/**
 * The app-wide state the account screens share; a new one per module, as the module provides it.
 * No present caller reads a member of it yet.
 */
class ApplicationState
