package com.solletix.core.extensions.forms

/**
 * Changes the account edit form: its validators and added fields.
 */
interface AccountEditFormExtension : FormExtension<AccountEditFormExtensionPoint>
