package com.solletix.core.models.images;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An image that can be fetched at a requested size. Equal references denote the same image, so
 * sizes fetched earlier can stand in while a new size loads.
 */
public abstract class ImageReference {

    /**
     * The address to fetch the image at the given size ({width, height} in pixels).
     */
    public abstract Uri getUri(int[] size);

    /**
     * The sizes of one image that were fetched already.
     */
    public static class Cache {
        private final List<int[]> sizes = new ArrayList<>();

        public synchronized void add(int[] size) {
            if (indexOf(size) < 0) {
                sizes.add(new int[]{size[0], size[1]});
            }
        }

        public synchronized void remove(int[] size) {
            int index = indexOf(size);
            if (index >= 0) {
                sizes.remove(index);
            }
        }

        public synchronized int size() {
            return sizes.size();
        }

        /**
         * The fetched sizes to show while the requested size loads: the largest first, and only
         * sizes other than the requested one.
         */
        public synchronized List<int[]> fallbackSizes(int[] requestedSize) {
            List<int[]> result = new ArrayList<>();
            for (int[] size : sizes) {
                if (size[0] != requestedSize[0] || size[1] != requestedSize[1]) {
                    result.add(size);
                }
            }
            Collections.sort(result, (a, b) -> Long.compare((long) b[0] * b[1], (long) a[0] * a[1]));
            return result;
        }

        private int indexOf(int[] size) {
            for (int i = 0; i < sizes.size(); i++) {
                if (sizes.get(i)[0] == size[0] && sizes.get(i)[1] == size[1]) {
                    return i;
                }
            }
            return -1;
        }
    }
}
