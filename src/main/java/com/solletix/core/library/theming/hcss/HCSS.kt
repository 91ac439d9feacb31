/*
 * Converts a parsed HCSS theme into rules for the theming engine. Each IR rule is split into one
 * Rule per selector. All of those rules share the rule's declarations, and each carries its own
 * selector's pseudo class. Element names in selectors are matched against a fixed list of View
 * classes. initializeWithThemeDefinition then hands the resulting rules to the engine in theme
 * order.
 */
package com.solletix.core.library.theming.hcss

import android.content.Context
import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.TextView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.tabs.TabLayout
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.theming.Rule
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.selectors.HierarchySelector
import com.solletix.core.library.theming.selectors.Selector
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.library.util.Tuple
import com.solletix.core.ui.Button
import com.solletix.core.ui.FilterButton
import com.solletix.core.ui.IconButton
import com.solletix.core.views.CartButton
import com.sydevia.hcss.parsing.IR

/**
 * Only these classes can be named as selector elements. Matching is by simpleName, and the first
 * class in this list with that name wins.
 */
val themableViewClasses: List<Class<out View>> = listOf(
    CollapsingToolbarLayout::class.java,
    CartButton::class.java,
    FilterButton::class.java,
    IconButton::class.java,
    Button::class.java,
    TextView::class.java,
    TabLayout::class.java
)

fun IR.Theme.themeRules(context: Context): List<LocatedRule> {
    return rules.flatMap { rule ->
        val selectors = rule.selectors.map { selector ->
            val themeSelector = selector.themeSelector()
            Rule(
                selector = themeSelector,
                declaration = HcssRuleDeclaration(
                    context = context,
                    declarations = rule.declarations,
                    pseudoClass = themeSelector.pseudoClass
                )
            )
        }
        // The location is null unless both the rule and the theme have debug data; otherwise it
        // pairs the theme's input path with the rule's line.
        selectors.map { LocatedRule(it, rule.debug?.let { ruleDebug -> debug?.let { themeDebug -> Tuple(themeDebug.inputPath, ruleDebug.line) } }) }
    }
}

fun IR.Selector.themeSelector() : Selector<*> {
    val selector = this
    return when(selector) {
        is IR.Selector.Simple -> {
            // An unknown element name yields a null class, and the selector is still built with it
            // after the warning below.
            val clazz = selector.element?.let { className ->
                themableViewClasses.find { it.simpleName ?: "" == className } ?: run {
                    return@run null
                }
            }

            if (selector.element != null && clazz == null) {
                Log.w("HCSS", "Could not find class named ${selector.element} for selector $selector")
            }

            SimpleSelector(
                className = clazz,
                elementId = selector.id,
                classNames = selector.classes,
                pseudoClassName = selector.pseudoClass
            )
        }
        is IR.Selector.Descendant -> {
            // For selectors [a, b, c] the fold gives HierarchySelector(HierarchySelector(c, b),
            // a). An empty list falls back to a SimpleSelector with no class.
            selector.selectors.lastOrNull()?.let { last ->
                // Nest the remaining selectors around the last one, walking back towards the first
                val descendantSelector = selector.selectors.dropLast(1).foldRight<IR.Selector, Selector<*>>(last.themeSelector()) {
                    v, acc -> HierarchySelector(acc, v.themeSelector())
                }

                descendantSelector
            } ?: SimpleSelector<View>(null)
        }
    }
}

fun IR.Color.toAndroidColor(): Int {
    // A missing alpha means fully opaque 255; a present alpha is multiplied by 255 before the argb
    // call.
    return Color.argb(alpha?.let { 255 * it } ?: 255, r, g, b)
}

fun ThemingEngine.initializeWithThemeDefinition(context: Context, storeTheme: StoreTheme, theme: IR.Theme) {
    // Rules are added in the order themeRules returns them: theme rules in sequence, then each
    // rule's selectors in sequence.
    theme.themeRules(context).forEach { (rule, debug) ->
        addRule(rule, debug)
    }
}
