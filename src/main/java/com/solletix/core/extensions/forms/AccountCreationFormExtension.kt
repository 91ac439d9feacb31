package com.solletix.core.extensions.forms

/**
 * Changes the account creation form: its validators and added fields.
 */
interface AccountCreationFormExtension : FormExtension<AccountCreationFormExtensionPoint>
