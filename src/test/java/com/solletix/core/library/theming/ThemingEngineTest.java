/*
 * Checks how ThemingUtils.themeIfNeeded walks a view tree with a ThemingEngine. Rules match on the
 * style class "x", and a view marked as a theming leaf keeps its children from being themed. A
 * view that was already themed is themed again only after its style changes.
 */
package com.solletix.core.library.theming;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.solletix.core.library.theming.selectors.Selector;
import com.solletix.core.library.theming.themables.TabLayoutThemable;
import com.solletix.core.library.theming.utils.ThemingUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemingEngineTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void ruleForAnotherThemableIsSkippedAndLeavesAreNotDescended() {
        ThemingEngine engine = new ThemingEngine();
        // This declaration calls a TabLayoutThemable method; the test expects it to have no effect
        // on the TextViews, whose only visible change comes from the next rule.
        engine.addRule(Selector.Builder.sel().c("x").build(), (Declaration<TabLayoutThemable>) t -> t.setSelectedTabColor(Color.RED));
        engine.addRule(Selector.Builder.sel().c("x").build(), t -> t.setForegroundColor(Color.BLUE));

        TextView inLeaf = new TextView(app);
        TextView direct = new TextView(app);
        ThemingUtils.style(inLeaf).c("x");
        ThemingUtils.style(direct).c("x");
        FrameLayout leaf = new FrameLayout(app);
        leaf.addView(inLeaf);
        ThemingUtils.setIsThemingLeaf(leaf, true);
        FrameLayout root = new FrameLayout(app);
        root.addView(leaf);
        root.addView(direct);

        ThemingUtils.themeIfNeeded(engine, root);

        assertEquals(Color.BLUE, direct.getCurrentTextColor());
        // inLeaf still has the text colour of a fresh TextView, so the walk did not enter the
        // leaf.
        assertEquals(new TextView(app).getCurrentTextColor(), inLeaf.getCurrentTextColor());

        // once themed, a view is themed again only when it changed
        direct.setTextColor(Color.GREEN);
        ThemingUtils.themeIfNeeded(engine, direct);
        assertEquals(Color.GREEN, direct.getCurrentTextColor());
        // Adding class "y" changes the style, so the next call themes the view again and the "x"
        // rule restores blue.
        ThemingUtils.style(direct).c("y");
        ThemingUtils.themeIfNeeded(engine, direct);
        assertEquals(Color.BLUE, direct.getCurrentTextColor());
    }
}
