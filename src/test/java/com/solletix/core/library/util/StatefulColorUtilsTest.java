/*
 * Checks StatefulColorUtils: a color built for two states must describe itself as one "STATE:
 * #RRGGBB" line per state. It must also resolve to the right color both as a ColorStateList and
 * through its own lookup, using the shared state-set constants.
 */
package com.solletix.core.library.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatefulColorUtilsTest {

    @Test
    public void describeNamesTheStatesAndDropsAlpha() {
        // The disabled color has alpha 0x80, so describe prints only its RGB part, while lookups
        // still return the full value with alpha.
        StatefulColor color = StatefulColorUtils.createEnabledDisabled(0xFF112233, 0x80FF8800);

        assertEquals("ENABLED: #112233\nDISABLED: #FF8800\n", StatefulColorUtils.describe(color));
        // With an empty state array the list answers the disabled color, alpha included.
        assertEquals(0x80FF8800, color.toColorStateList().getColorForState(new int[0], 0));
        assertEquals(0xFF112233, color.getColorForState(StatefulColorUtils.ENABLED_STATE_SET));
    }

    @Test
    public void unnamedStateSetsPrintAsAttributeArrays() {
        StatefulColor color = StatefulColorUtils.createFocusedDefault(0xFF000001, 0xFF000002);

        // A state set with no known name is printed with Arrays.toString, and the empty set prints
        // as EMPTY.
        assertEquals(String.format("%s: #000001\nEMPTY: #000002\n",
                java.util.Arrays.toString(StatefulColorUtils.FOCUSED_STATE_SET)), StatefulColorUtils.describe(color));
        assertEquals(0xFF000002, color.getDefaultColor());
    }
}
