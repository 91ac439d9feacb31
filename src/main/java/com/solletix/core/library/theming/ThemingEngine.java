package com.solletix.core.library.theming;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.solletix.core.library.theming.selectors.Selector;
import com.solletix.core.library.theming.selectors.TypedSelector;
import com.solletix.core.library.theming.subjects.ThemingSubject;
import com.solletix.core.library.theming.subjects.ViewThemingSubject;
import com.solletix.core.library.theming.themables.Themable;
import com.solletix.core.library.theming.themables.ViewThemable;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.library.util.Tuple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Holds the theming rules of the running store and applies them to views (or other theming
 * subjects). All rules whose selector matches a subject are applied, from the least to the most
 * specific, so that the more specific rule wins; rules of equal specificity apply in the order they
 * were added, so a later rule overrides an earlier one.
 */
@Singleton
public class ThemingEngine {
    private static final String TAG = "ThemingEngine";

    private final List<Rule> rules = new ArrayList<>();
    private final Map<Rule, Tuple<String, Integer>> locations = new HashMap<>();

    @Inject
    public ThemingEngine() {
    }

    /**
     * @param location file name and line the rule was read from, or null when unknown
     */
    public void addRule(Rule rule, @Nullable Tuple<String, Integer> location) {
        rules.add(rule);
        if (location != null) {
            locations.put(rule, location);
        }
    }

    public void addRule(Selector<?> selector, Declaration<?> declaration) {
        addRule(new Rule(selector, declaration), null);
    }

    /**
     * A selector that names its themable type gives the declaration that type.
     */
    public <T extends Themable> void addRule(TypedSelector<?, T> selector, Declaration<? super T> declaration) {
        addRule(new Rule(selector, declaration), null);
    }

    public List<Rule> getRules() {
        return Collections.unmodifiableList(rules);
    }

    @Nullable
    public Tuple<String, Integer> getLocation(Rule rule) {
        return locations.get(rule);
    }

    public void removeAllRules() {
        rules.clear();
        locations.clear();
    }

    /**
     * The rules matching the subject, in the order they are applied.
     */
    public List<Rule> rulesFor(ThemingSubject subject) {
        List<Rule> matching = new ArrayList<>();
        for (Rule rule : rules) {
            if (rule.matches(subject)) {
                matching.add(rule);
            }
        }
        // a stable sort: equal specificity keeps the insertion order
        Collections.sort(matching, Comparator.comparingInt(Rule::getSpecificity));
        return matching;
    }

    /**
     * Applies the matching rules to the subject's themable and returns that themable.
     */
    public Themable themeSubject(ThemingSubject subject) {
        Themable themable = subject.themable();
        List<Rule> matching = rulesFor(subject);
        themable.willApplyRules(matching);
        for (Rule rule : matching) {
            themable.willApplyRule(rule);
            try {
                rule.apply(themable);
            } catch (ClassCastException e) {
                // the declaration is written for another kind of themable
                Log.d(TAG, "Skipping " + rule + " for " + themable.getClass().getSimpleName());
            }
            themable.didApplyRule(rule);
        }
        themable.didApplyRules(matching);
        return themable;
    }

    /**
     * Themes the view and, unless it is a theming leaf, its descendants.
     */
    public void themeView(View view) {
        themeSingleView(view);
        ThemingUtils.setNeedsTheme(view, false);
        if (view instanceof ViewGroup && !ThemingUtils.isThemingLeaf(view)) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                themeView(group.getChildAt(i));
            }
        }
    }

    private void themeSingleView(View view) {
        Themable themable = themeSubject(new ViewThemingSubject<>(view));
        if (themable instanceof ViewThemable) {
            ViewThemable<?> viewThemable = (ViewThemable<?>) themable;
            viewThemable.recycle();
            ViewThemingSubject.Companion.addToCache(view.getClass(), viewThemable);
        }
    }
}
