/*
 * Builds StatefulColor values by pairing Android view-state sets with colour ints, index by index,
 * and renders them back as readable text. The shared state-set constants are the keys: each
 * factory lists state sets and colours in matching order, and describe looks those same constants
 * up by content to name each entry. A negated attribute id requires that state to be absent,
 * following Android state-list convention, and the empty set carries no requirement.
 */
package com.solletix.core.library.util;

import androidx.annotation.ColorInt;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;

public class StatefulColorUtils {

    /**
     * An empty set requires no state, so in Android state lists it matches any view; the factories
     * place it last as the fallback entry.
     */
    public static final int[] EMPTY_STATE_SET = new int[0];
    public static final int[] PRESSED_STATE_SET = {android.R.attr.state_pressed};
    public static final int[] ENABLED_STATE_SET = {android.R.attr.state_enabled};
    /**
     * The negative id means the enabled state must be absent, that is, the view is disabled.
     */
    public static final int[] DISABLED_STATE_SET = {-android.R.attr.state_enabled};
    /**
     * Requires enabled and activated at once, since a set matches only when all its ids hold.
     */
    public static final int[] FILLED_STATE_SET = {android.R.attr.state_enabled, android.R.attr.state_activated};
    public static final int[] FOCUSED_STATE_SET = {android.R.attr.state_enabled, android.R.attr.state_focused};
    public static final int[] UNCHECKED_STATE_SET = {-android.R.attr.state_checked};
    public static final int[] CHECKED_STATE_SET = {android.R.attr.state_checked};
    public static final int[] SELECTED_STATE_SET = {android.R.attr.state_selected};

    public static int[][] allNamedStates() {
        // A new outer array is built on each call, but its rows are the shared constants
        // themselves.
        return new int[][]{
                EMPTY_STATE_SET,
                PRESSED_STATE_SET,
                ENABLED_STATE_SET,
                DISABLED_STATE_SET,
                FILLED_STATE_SET,
                FOCUSED_STATE_SET,
                UNCHECKED_STATE_SET,
                CHECKED_STATE_SET,
                SELECTED_STATE_SET
        };
    }

    public static StatefulColor createDefault(@ColorInt int defaultColor, @ColorInt int selectedColor) {
        // Index i of the state array pairs with index i of the colour array, so selected maps to
        // selectedColor and anything else to defaultColor, with selected listed first under
        // Android's first-match rule for state lists.
        return new StatefulColor(
                new int[][]{
                        SELECTED_STATE_SET,
                        EMPTY_STATE_SET,
                },
                new int[]{
                        selectedColor,
                        defaultColor,
                }
        );
    }

    public static StatefulColor createDefault(
            @ColorInt int defaultColor,
            @ColorInt int selectedColor,
            @ColorInt int disabledColor) {
        // Order is selected, disabled, then the empty fallback, so a view that is both selected
        // and disabled gets selectedColor under the first-match rule.
        return new StatefulColor(
                new int[][]{
                        SELECTED_STATE_SET,
                        DISABLED_STATE_SET,
                        EMPTY_STATE_SET,
                },
                new int[]{
                        selectedColor,
                        disabledColor,
                        defaultColor
                }
        );
    }

    public static StatefulColor createEnabledDisabled(@ColorInt int enabledColor, @ColorInt int disabledColor) {
        return new StatefulColor(
                new int[][]{
                        ENABLED_STATE_SET,
                        DISABLED_STATE_SET,
                },
                new int[]{
                        enabledColor,
                        disabledColor
                }
        );
    }

    public static StatefulColor createCheckedUnchecked(@ColorInt final int checkedColor, @ColorInt final int uncheckedColor) {
        // The two sets exclude each other, so their order does not change which colour applies.
        return new StatefulColor(
                new int[][]{
                        UNCHECKED_STATE_SET,
                        CHECKED_STATE_SET
                },
                new int[]{
                        uncheckedColor,
                        checkedColor,
                }
        );
    }

    public static StatefulColor createEnabledFilled(@ColorInt int enabledColor, @ColorInt int filledColor) {
        // FILLED comes first because it also contains enabled; listed after ENABLED it could never
        // match under first-match order.
        return new StatefulColor(
                new int[][]{
                        FILLED_STATE_SET,
                        ENABLED_STATE_SET,
                },
                new int[]{
                        filledColor,
                        enabledColor
                }
        );
    }

    public static StatefulColor createFocusedDefault(@ColorInt int focusedColor, @ColorInt int defaultColor) {
        // The inline empty array equals EMPTY_STATE_SET by content, so describe reports it as
        // EMPTY.
        return new StatefulColor(
                new int[][]{
                        FOCUSED_STATE_SET,
                        new int[0]
                },
                new int[]{
                        focusedColor,
                        defaultColor
                }
        );
    }

    public static String describe(StatefulColor color) {
        StringBuilder builder = new StringBuilder();
        // Sets without an entry in this table, FOCUSED_STATE_SET among them, fall through to the
        // raw id printout below.
        List<Tuple<int[], String>> stateToName = Arrays.asList(
                new Tuple<>(EMPTY_STATE_SET, "EMPTY"),
                new Tuple<>(PRESSED_STATE_SET, "PRESSED"),
                new Tuple<>(ENABLED_STATE_SET, "ENABLED"),
                new Tuple<>(DISABLED_STATE_SET, "DISABLED"),
                new Tuple<>(FILLED_STATE_SET, "FILLED"),
                new Tuple<>(UNCHECKED_STATE_SET, "UNCHECKED"),
                new Tuple<>(CHECKED_STATE_SET, "CHECKED"),
                new Tuple<>(SELECTED_STATE_SET, "SELECTED")
        );

        for (final Pair<int[], Integer> stateAndColor : color.getStatesAndColors()) {
            // Arrays.equals compares content, so a state set built elsewhere with the same ids in
            // the same order still finds its name, while a different order does not.
            Tuple<int[], String> stateDescription = F.first(
                    F.filter(
                            stateToName,
                            tuple -> Arrays.equals(tuple.first, stateAndColor.getFirst())
                    )
            );
            if (stateDescription != null) {
                // The mask drops the alpha byte before printing six hex digits: a colour of
                // 0x80FF0000 in the selected set prints as SELECTED: #FF0000 followed by a
                // newline.
                builder.append(String.format(
                        "%s: #%06X\n",
                        stateDescription.second,
                        0xFFFFFF & stateAndColor.getSecond()
                ));
            } else {
                // Unnamed sets are printed with Arrays.toString, listing their raw attribute ids
                // in brackets.
                builder.append(String.format(
                        "%s: #%06X\n",
                        Arrays.toString(stateAndColor.getFirst()),
                        0xFFFFFF & stateAndColor.getSecond()
                ));
            }
        }
        return builder.toString();
    }

}
