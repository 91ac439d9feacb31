package com.solletix.core.library.extensions;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the extensions that apply to an extension point.
 */
public interface ExtensionProvider {

    List<? extends Extension<?>> getExtensions(ExtensionPoint extensionPoint);

    class Utils {
        private Utils() {
        }

        /**
         * A new list: the given extensions followed by one more.
         */
        public static List<? extends Extension<?>> join(List<? extends Extension<?>> extensions, Extension<?> extension) {
            List<Extension<?>> result = new ArrayList<>(extensions);
            result.add(extension);
            return result;
        }
    }
}
