package com.solletix.core.models.catalog.categories

import androidx.annotation.ColorInt

/**
 * The colour a category's title is shown in on its page.
 */
data class CategoryTitleColor(@ColorInt val color: Int)
