package com.solletix.core.viewmodels.base

/**
 * Marks the view model of an activity.
 */
interface ActivityViewModel
