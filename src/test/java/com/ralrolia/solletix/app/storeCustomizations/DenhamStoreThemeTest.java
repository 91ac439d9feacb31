/*
 * Robolectric tests of the store theme. setUp builds a fresh theme and ThemingEngine and lets the
 * theme register its rules with the engine. Each test then builds a small view tree, tags it with
 * theming classes or ids through ThemingUtils.style, runs themeView on the root and reads the
 * styled properties back. Several tests nest a view inside a tagged container, to check rules that
 * depend on an ancestor or that compete with one another. Where a rule uses one of the theme's
 * colours, the test compares against the theme's own accessor rather than a literal value.
 */
package com.ralrolia.solletix.app.storeCustomizations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ralrolia.solletix.app.R;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.library.util.StatefulColorUtils;
import com.solletix.core.ui.Button;
import com.solletix.core.views.CartButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DenhamStoreThemeTest {

    private Application app;
    private DenhamStoreTheme theme;
    private ThemingEngine engine;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        theme = new DenhamStoreTheme(app.getResources().getDisplayMetrics(), app);
        engine = new ThemingEngine();
        // initialize must run before any themeView call, because it is what puts the theme's rules
        // into the engine.
        theme.initialize(app, engine);
    }

    private TextView text(String... classes) {
        TextView view = new TextView(app);
        // c() attaches the theming classes that rule selectors match against.
        ThemingUtils.style(view).c(classes);
        return view;
    }

    private FrameLayout container(String id, String... classes) {
        FrameLayout layout = new FrameLayout(app);
        // A null id leaves the container unidentified, so only its classes can match.
        if (id != null) {
            ThemingUtils.style(layout).id(id);
        }
        ThemingUtils.style(layout).c(classes);
        return layout;
    }

    @Test
    public void storeThemeRulesStyleRealViews() {
        // The message carries the actual rule count, so a failure shows how many rules were
        // registered.
        assertTrue("rules registered: " + engine.getRules().size(), engine.getRules().size() >= 150);

        TextView heading = text("h1");
        FrameLayout page = container(null);
        page.addView(heading);
        // Theming the parent container also reaches the heading inside it.
        engine.themeView(page);

        assertEquals(Color.rgb(4, 28, 44), heading.getCurrentTextColor());
        // A size of 26 sp becomes pixels through scaledDensity, compared within 0.01.
        assertEquals(26f * app.getResources().getDisplayMetrics().scaledDensity, heading.getTextSize(), 0.01f);
        assertNotNull(heading.getTypeface());
        assertFalse(heading.isAllCaps());
    }

    @Test
    public void contextRuleOverridesTheBasicStyle() {
        TextView tileTitle = text("h1");
        FrameLayout tile = container(null, app.getString(R.string.theme_identifier_class_homewall_tile));
        tile.addView(tileTitle);
        // The tile class comes from a string resource, so the test matches whatever identifier the
        // rule is keyed on.
        engine.themeView(tile);

        // the home-wall tile turns the heading white (titleBarColor) instead of textColor1
        assertEquals(theme.titleBarColor(), tileTitle.getCurrentTextColor());
    }

    @Test
    public void moreSpecificRuleWinsOverLaterOne() {
        // the sale-us tab label rule (an id) is added before the category tab label rule (a class)
        TextView label = text("list_item_label");
        // The tab carries only an id and the enclosing tabs container carries a class, so the id
        // rule has to win over the class rule even though that rule is added later.
        FrameLayout tab = container("item_tab_category_sale-us");
        tab.addView(label);
        FrameLayout tabs = container(null, app.getString(R.string.theme_identifier_class_category_tabs));
        tabs.addView(tab);
        engine.themeView(tabs);

        assertEquals(theme.specialTextColor1(), label.getCurrentTextColor());
    }

    @Test
    public void saleCategoryTabsAreRedAndWhiteWhenSelected() {
        TextView label = text("bottom_category_navigation_tab_item_text");
        // The id must match the rule's id character for character; any other tab id gets none of
        // this styling.
        FrameLayout tab = container("item_tab_category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80NjIxNTg2OTI1MTM=");
        tab.addView(label);
        engine.themeView(tab);

        assertEquals(Color.RED, label.getTextColors().getDefaultColor());
        // The fallback of 0 means that a colour list with no selected state fails the assertion.
        assertEquals(Color.WHITE, label.getTextColors().getColorForState(StatefulColorUtils.SELECTED_STATE_SET, 0));
    }

    @Test
    public void onboardingButtonGetsStatefulBackgroundAndWhiteTitle() {
        Button button = new Button(app);
        ThemingUtils.style(button).c("button1_1");
        FrameLayout onboarding = container(null, app.getString(R.string.theme_identifier_context_onboarding_account));
        onboarding.addView(button);
        engine.themeView(onboarding);

        assertEquals(Color.WHITE, button.getTitleTextView().getCurrentTextColor());
        // Enabled buttons get tintColor1 from the stateful background colour list.
        assertEquals(theme.tintColor1(), button.getBackgroundShape().getColor()
                .getColorForState(StatefulColorUtils.ENABLED_STATE_SET, 0));
        // The empty state set stands for a disabled button, which gets inactiveColor.
        assertEquals(theme.inactiveColor(), button.getBackgroundShape().getColor()
                .getColorForState(new int[0], 0));
    }

    @Test
    public void priceLabelsAndHiddenSecondaryTitle() {
        TextView original = text(app.getString(R.string.price_pair_original_price_label));
        TextView secondaryTitle = text("product_title_h2");
        FrameLayout page = container(null);
        page.addView(original);
        page.addView(secondaryTitle);
        engine.themeView(page);

        // The strike-through bit is tested with a mask, so other paint flags on the view do not
        // matter.
        assertTrue((original.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(theme.textColor2(), original.getCurrentTextColor());
        assertEquals(View.GONE, secondaryTitle.getVisibility());
    }

    @Test
    public void configurationTabsAndCartBadgeAreColoured() {
        // The Material TabLayout is built on a context wrapped in the app's theme rather than on
        // the bare application.
        TabLayout tabs = new TabLayout(new android.view.ContextThemeWrapper(app, R.style.AppTheme));
        ThemingUtils.style(tabs).c(app.getString(R.string.theme_identifier_class_configuration_tab_layout));
        CartButton cartButton = new CartButton(app);
        FrameLayout page = container(null);
        page.addView(tabs);
        page.addView(cartButton);
        engine.themeView(page);

        assertEquals(theme.tintColor3(), tabs.getTabTextColors().getDefaultColor());
        // A background that is not a GradientDrawable makes the expression yield 0, so the
        // assertion fails instead of throwing a ClassCastException.
        assertEquals(theme.tintColor3(), cartButton.getBadgeTextView().getBackground() instanceof GradientDrawable
                ? ((GradientDrawable) cartButton.getBadgeTextView().getBackground()).getColor().getDefaultColor() : 0);
    }

    @Test
    public void buyButtonIconIsNeverUsed() {
        // The buy-button icon resource is refused, while other resources such as the h2 class
        // identifier are allowed.
        assertFalse(theme.shouldUseDrawable(R.string.asset_buy_button_icon));
        assertTrue(theme.shouldUseDrawable(R.string.theme_identifier_class_h2));
        // The theme returns itself as the merchant colours.
        assertEquals(theme, theme.getMerchantColors());
        // The font name is taken from the typeface that theming actually applies to an h2 text.
        assertEquals("Locator-Regular", theme.getNameForFont(findFont("h2")));
    }

    private android.graphics.Typeface findFont(String className) {
        // The view is themed on its own, so only rules that need no ancestor can style it.
        TextView view = text(className);
        engine.themeView(view);
        return view.getTypeface();
    }
}
