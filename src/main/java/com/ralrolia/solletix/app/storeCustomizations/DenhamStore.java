/*
 * Store subclass for Denham that adds no behaviour of its own; it only forwards context,
 * configuration and theme to Store.
 */
package com.ralrolia.solletix.app.storeCustomizations;

import android.content.Context;

import com.solletix.core.library.stores.Store;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.stores.StoreTheme;

public class DenhamStore extends Store {
	public DenhamStore(Context context, StoreConfiguration storeConfiguration, StoreTheme storeTheme) {
		super(context, storeConfiguration, storeTheme);
	}
}
