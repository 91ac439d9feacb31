package com.solletix.core.library.extensions;

/**
 * A place in the app that store extensions can hook into.
 */
public interface ExtensionPoint {
}
