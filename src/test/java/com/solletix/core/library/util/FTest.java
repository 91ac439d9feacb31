/*
 * Checks the list helpers in F on a fixed list of 1 to 4.
 */
package com.solletix.core.library.util;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FTest {
    @Test
    public void eagerAndLazyHelpersTransformLists() {
        List<Integer> input = Arrays.asList(1, 2, 3, 4);
        assertEquals(Arrays.asList(2, 4, 6, 8), F.map(input, x -> x * 2));
        assertEquals(Arrays.asList(2, 4), F.filter(input, x -> x % 2 == 0));
        assertEquals(Integer.valueOf(10), F.reduce(input, 0, (sum, x) -> sum + x));
        // indexOf gives the zero-based position of the first match, so 3 is found at 2.
        assertEquals(2, F.indexOf(input, x -> x == 3));
        // Later duplicates are dropped and order is kept; eager turns the lazy result into a list.
        assertEquals(Arrays.asList(1, 2), F.eager(F.lazyFilterDuplicates(Arrays.asList(1, 1, 2, 1))));

        Tuple<Integer, String> second = null;
        for (Tuple<Integer, String> t : F.enumerate(Arrays.asList("a", "b"))) {
            second = t;
        }
        // enumerate pairs each element with its index from 0, so the last pair is (1, "b").
        assertEquals(new Tuple<>(1, "b"), second);
    }
}
