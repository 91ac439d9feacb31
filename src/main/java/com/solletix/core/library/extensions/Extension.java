package com.solletix.core.library.extensions;

/**
 * A store-specific addition to an extension point; it is installed into each point it is given.
 */
public interface Extension<T extends ExtensionPoint> {
    void install(T extensionPoint);
}
