package com.solletix.core.library.util;

import android.content.res.ColorStateList;

import androidx.annotation.ColorInt;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

/**
 * A colour per view state, in the shape of a ColorStateList: the state sets are matched in order
 * and the first one that fits wins, so an empty state set belongs last.
 */
public class StatefulColor {

    private final int[][] states;
    private final int[] colors;

    public StatefulColor(int[][] states, int[] colors) {
        if (states.length != colors.length) {
            throw new IllegalArgumentException("states and colors differ in length");
        }
        this.states = states;
        this.colors = colors;
    }

    /**
     * A colour for every state.
     */
    public static StatefulColor of(@ColorInt int color) {
        return new StatefulColor(new int[][]{StatefulColorUtils.EMPTY_STATE_SET}, new int[]{color});
    }

    public ColorStateList toColorStateList() {
        return new ColorStateList(states, colors);
    }

    /**
     * The colour used when no state set matches: the colour of the empty state set if there is
     * one, else the first colour.
     */
    @ColorInt
    public int getDefaultColor() {
        return toColorStateList().getDefaultColor();
    }

    @ColorInt
    public int getColorForState(int[] stateSet) {
        return toColorStateList().getColorForState(stateSet, getDefaultColor());
    }

    public List<Pair<int[], Integer>> getStatesAndColors() {
        List<Pair<int[], Integer>> result = new ArrayList<>(states.length);
        for (int i = 0; i < states.length; i++) {
            result.add(new Pair<>(states[i], colors[i]));
        }
        return Collections.unmodifiableList(result);
    }

    @Override
    public String toString() {
        return StatefulColorUtils.describe(this);
    }
}
