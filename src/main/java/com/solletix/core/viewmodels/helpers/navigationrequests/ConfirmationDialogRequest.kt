package com.solletix.core.viewmodels.helpers.navigationrequests

import com.solletix.core.viewmodels.ConfirmationDialogViewModel

/**
 * Asks the host to show a confirmation dialog set up as [settings].
 */
class ConfirmationDialogRequest(val settings: ConfirmationDialogViewModel.Settings) : NavigationRequest
