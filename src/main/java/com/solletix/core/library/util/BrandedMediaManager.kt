package com.solletix.core.library.util

import com.solletix.core.library.api.ApiService
import com.solletix.core.library.api.ImageService
import com.solletix.core.library.preferences.Preferences
import io.reactivex.rxjava3.core.Scheduler
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

/**
 * Holds what the branded media (images kept on the device) need. No present caller asks it for
 * media yet.
 */
@Singleton
class BrandedMediaManager @Inject constructor(
    private val apiService: ApiService,
    private val preferences: Preferences,
    private val imageService: ImageService,
    private val fileManager: FileManager,
    @Named("mainThread") private val mainThread: Scheduler
)
