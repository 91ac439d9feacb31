/*
 * Defines the style selectors that views are matched by and the default theming rules the engine
 * applies to them, all coloured from the palette that getMerchantColors returns. initialize and
 * reinitialize register the rules in two passes, the basic rules and then setupThemingOverrides,
 * so a subclass can change the palette or add rules without re-declaring every default.
 * reinitialize empties the engine first, so repeated calls do not stack rules. fontFromAsset
 * records each loaded Typeface's asset path in a map that getPathForFont and getNameForFont read
 * back, so other code can refer to the same font file.
 */
package com.solletix.core.library.stores;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.tabs.TabLayout;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.selectors.HierarchySelector;
import com.solletix.core.library.theming.selectors.Selector;
import com.solletix.core.library.theming.selectors.SimpleSelector;
import com.solletix.core.library.theming.selectors.TypedSelector;
import com.solletix.core.library.theming.themables.ButtonThemable;
import com.solletix.core.library.theming.themables.CartButtonThemable;
import com.solletix.core.library.theming.themables.TabLayoutThemable;
import com.solletix.core.library.util.StatefulColorUtils;
import com.solletix.core.ui.Button;
import com.solletix.core.views.CartButton;
import com.solletix.core.views.ProductAnnotationLayout;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The look of a store: the shared style selectors, the fonts, and the theming rules, registered in
 * two phases (basic rules, then overrides). Store themes subclass it and add their own rules after
 * the ones registered here; getMerchantColors() is the palette the rules use.
 */
public abstract class StoreTheme {
    /**
     * Log tag for the font lookup below.
     */
    private static final String TAG = "StoreTheme";

    // text styles
    public static final SimpleSelector<View> H_1 = styleClass("h1");
    /**
     * Each constant matches by its style class string, so changing a string stops its rule from
     * reaching views tagged with the old name.
     */
    public static final SimpleSelector<View> H_2 = styleClass("h2");
    public static final SimpleSelector<View> H_3 = styleClass("h3");
    public static final SimpleSelector<View> H_4 = styleClass("h4");
    public static final SimpleSelector<View> H_5 = styleClass("h5");
    public static final SimpleSelector<View> PARAGRAPH = styleClass("paragraph");
    public static final SimpleSelector<View> FOOTNOTE = styleClass("footnote");
    /**
     * Product titles have their own classes apart from h1 and h2, so their rules can differ; by
     * default they get sizes 16 and 14.
     */
    public static final SimpleSelector<View> PRODUCT_TITLE_H_1 = styleClass("product_title_h1");
    public static final SimpleSelector<View> PRODUCT_TITLE_H_2 = styleClass("product_title_h2");
    public static final SimpleSelector<View> CAPTION_1 = styleClass("caption1");
    public static final SimpleSelector<View> CAPTION_2 = styleClass("caption2");
    public static final SimpleSelector<View> LIST_ITEM_LABEL = styleClass("list_item_label");
    public static final SimpleSelector<View> SPECIAL_LABEL = styleClass("special_label");
    public static final SimpleSelector<View> PRIMARY_LABEL = styleClass("primary_label");
    public static final SimpleSelector<View> CARD_HEADER = styleClass("card_header");

    // buttons
    public static final TypedSelector<Button, ButtonThemable> BUTTON_1_1 = button("button1_1");
    public static final TypedSelector<Button, ButtonThemable> BUTTON_1_2 = button("button1_2");
    public static final TypedSelector<Button, ButtonThemable> BUTTON_1_3 = button("button1_3");
    public static final TypedSelector<Button, ButtonThemable> BUTTON_1_4 = button("button1_4");
    public static final TypedSelector<Button, ButtonThemable> BUTTON_2_1 = button("button2_1");
    public static final TypedSelector<Button, ButtonThemable> BUTTON_2_2 = button("button2_2");
    public static final TypedSelector<Button, ButtonThemable> BUTTON_2_3 = button("button2_3");
    public static final TypedSelector<Button, ButtonThemable> BUTTON_2_4 = button("button2_4");
    /**
     * Built from the view type and themable type only, unlike the button(...) selectors, which
     * also pass a style class.
     */
    public static final TypedSelector<CartButton, CartButtonThemable> CART_BUTTON =
            new TypedSelector<>(CartButton.class, CartButtonThemable.class);

    // bars, tabs and containers
    public static final SimpleSelector<View> TOP_BAR = styleClass("top_bar");
    public static final TypedSelector<TabLayout, TabLayoutThemable> TABS = tabs("tabs");
    public static final SimpleSelector<View> CONTEXT_MESSAGE = styleClass("context_message");
    public static final SimpleSelector<View> BOTTOM_CATEGORY_NAVIGATION_TAB_ITEM_TEXT = styleClass("bottom_category_navigation_tab_item_text");
    public static final TypedSelector<TabLayout, TabLayoutThemable> BOTTOM_CATEGORY_NAVIGATION_TABS = tabs("bottom_category_navigation_tabs");
    public static final SimpleSelector<View> CART_SECONDARY_LINES = styleClass("cart_secondary_lines");
    public static final SimpleSelector<View> CART_PRIMARY_LINES = styleClass("cart_primary_lines");
    public static final SimpleSelector<View> DIVIDER = styleClass("divider");

    /**
     * Shared builder for the SimpleSelector constants above, each made from one class-name string.
     */
    private static SimpleSelector<View> styleClass(String className) {
        return Selector.Builder.sel().c(className).build();
    }

    /**
     * Pairs Button with ButtonThemable, so rules for these selectors receive a themable that
     * offers setBackgroundColors and setCornerRadiusDp, as the BUTTON_1_1 rule uses.
     */
    private static TypedSelector<Button, ButtonThemable> button(String className) {
        return new TypedSelector<>(Button.class, ButtonThemable.class, null, Collections.singletonList(className));
    }

    /**
     * Pairs TabLayout with TabLayoutThemable, so rules for these selectors can call
     * setTabTextColor and setSelectedTabColor.
     */
    private static TypedSelector<TabLayout, TabLayoutThemable> tabs(String className) {
        return new TypedSelector<>(TabLayout.class, TabLayoutThemable.class, null, Collections.singletonList(className));
    }

    /**
     * Protected, so subclasses can read it directly.
     */
    protected final DisplayMetrics displayMetrics;
    /**
     * Maps each Typeface returned by fontFromAsset to its asset path; lookups succeed only for
     * those instances.
     */
    private final Map<Typeface, String> fontPaths = new HashMap<>();

    public StoreTheme(@NonNull DisplayMetrics displayMetrics, @NonNull Context context) {
        this.displayMetrics = displayMetrics;
    }

    /**
     * Registers the store's rules in the engine: the basic rules first, then the overrides.
     */
    public void initialize(@NonNull Application application, @NonNull ThemingEngine engine) {
        // Basic rules go in before the overrides, so a store rule for the same selector is
        // registered after the default one.
        setupBasicThemingRules(application, engine);
        setupThemingOverrides(application, engine);
    }

    /**
     * Registers the rules again, e.g. with the resources of a new activity; the rules registered
     * before are dropped.
     */
    public void reinitialize(@NonNull Context context, @NonNull ThemingEngine engine) {
        // The engine is cleared first so the registration below starts empty instead of adding a
        // second copy of each rule.
        engine.removeAllRules();
        setupBasicThemingRules(context, engine);
        setupThemingOverrides(context, engine);
    }

    /**
     * Default styles of the shared selectors, from the merchant palette.
     */
    public void setupBasicThemingRules(@NonNull Context context, @NonNull ThemingEngine engine) {
        // The lambdas capture this palette object and call its colour methods when the rules run,
        // so a subclass that returns a different object from getMerchantColors takes effect only
        // at the next initialize or reinitialize.
        final ThemeColors colors = getMerchantColors();

        // Heading sizes step down 24, 18, 16, 14, 13; only h5 uses the secondary text colour,
        // textColor2.
        engine.addRule(H_1, themable -> {
            themable.setTextSize(24);
            themable.setForegroundColor(colors.textColor1());
        });
        engine.addRule(H_2, themable -> {
            themable.setTextSize(18);
            themable.setForegroundColor(colors.textColor1());
        });
        engine.addRule(H_3, themable -> {
            themable.setTextSize(16);
            themable.setForegroundColor(colors.textColor1());
        });
        engine.addRule(H_4, themable -> {
            themable.setTextSize(14);
            themable.setForegroundColor(colors.textColor1());
        });
        engine.addRule(H_5, themable -> {
            themable.setTextSize(13);
            themable.setForegroundColor(colors.textColor2());
        });
        engine.addRule(PARAGRAPH, themable -> {
            themable.setTextSize(14);
            themable.setForegroundColor(colors.textColor1());
        });
        engine.addRule(FOOTNOTE, themable -> {
            themable.setTextSize(12);
            themable.setForegroundColor(colors.textColor2());
        });
        engine.addRule(PRODUCT_TITLE_H_1, themable -> {
            themable.setTextSize(16);
            themable.setForegroundColor(colors.textColor1());
        });
        engine.addRule(PRODUCT_TITLE_H_2, themable -> {
            themable.setTextSize(14);
            themable.setForegroundColor(colors.textColor2());
        });
        // Caption 1 is the only sized text style in the special colour; caption 2 has the same
        // size 12 but uses textColor2.
        engine.addRule(CAPTION_1, themable -> {
            themable.setTextSize(12);
            themable.setForegroundColor(colors.specialTextColor1());
        });
        engine.addRule(CAPTION_2, themable -> {
            themable.setTextSize(12);
            themable.setForegroundColor(colors.textColor2());
        });
        engine.addRule(LIST_ITEM_LABEL, themable -> {
            themable.setTextSize(16);
            // createDefault combines textColor1 as the default with tintColor1 for the other
            // state, so list labels change colour with their view state.
            themable.setForegroundColor(StatefulColorUtils.createDefault(colors.textColor1(), colors.tintColor1()));
        });
        // These three rules set only a colour and leave the text size as it is.
        engine.addRule(SPECIAL_LABEL, themable -> themable.setForegroundColor(colors.specialTextColor1()));
        engine.addRule(PRIMARY_LABEL, themable -> themable.setForegroundColor(colors.textColor1()));
        engine.addRule(CARD_HEADER, themable -> themable.setForegroundColor(colors.textColor1()));

        engine.addRule(BUTTON_1_1, themable -> {
            // Filled primary button: tintColor1 background while enabled and inactiveColor while
            // disabled, text in menuBarColor1.
            themable.setBackgroundColors(StatefulColorUtils.createEnabledDisabled(colors.tintColor1(), colors.inactiveColor()));
            themable.setForegroundColor(colors.menuBarColor1());
            // getDefaultCornerRadiusDp is called inside the lambda, so a subclass override of it
            // (default 4) applies here without replacing the rule.
            themable.setCornerRadiusDp(getDefaultCornerRadiusDp());
        });
        // The remaining button styles set only the text colour; 2_1 to 2_3 switch to inactiveColor
        // when disabled, while 1_2 to 1_4 and 2_4 keep one colour in every state.
        engine.addRule(BUTTON_1_2, themable -> themable.setForegroundColor(colors.tintColor1()));
        engine.addRule(BUTTON_1_3, themable -> themable.setForegroundColor(colors.textColor1()));
        engine.addRule(BUTTON_1_4, themable -> themable.setForegroundColor(colors.textColor2()));
        engine.addRule(BUTTON_2_1, themable -> themable.setForegroundColor(
                StatefulColorUtils.createEnabledDisabled(colors.tintColor1(), colors.inactiveColor())));
        engine.addRule(BUTTON_2_2, themable -> themable.setForegroundColor(
                StatefulColorUtils.createEnabledDisabled(colors.tintColor2(), colors.inactiveColor())));
        engine.addRule(BUTTON_2_3, themable -> themable.setForegroundColor(
                StatefulColorUtils.createEnabledDisabled(colors.textColor1(), colors.inactiveColor())));
        engine.addRule(BUTTON_2_4, themable -> themable.setForegroundColor(colors.specialTextColor1()));

        engine.addRule(TOP_BAR, themable -> {
            themable.setBackgroundColor(colors.titleBarColor());
            // The top bar's foreground uses tintColor3, the same colour the cart button rule gives
            // below.
            themable.setForegroundColor(colors.tintColor3());
        });
        engine.addRule(TABS, themable -> {
            themable.setTabTextColor(colors.textColor2(), colors.textColor1());
            themable.setSelectedTabColor(colors.tintColor1());
        });
        // Bottom navigation tabs get only the indicator colour; their labels are coloured through
        // the separate tab item text class below.
        engine.addRule(BOTTOM_CATEGORY_NAVIGATION_TABS, themable -> themable.setSelectedTabColor(colors.tintColor1()));
        // Text colour is stateful: textColor1 by default and menuBarColor1 for the other state.
        engine.addRule(BOTTOM_CATEGORY_NAVIGATION_TAB_ITEM_TEXT, themable ->
                themable.setForegroundColor(StatefulColorUtils.createDefault(colors.textColor1(), colors.menuBarColor1())));
        engine.addRule(CART_BUTTON, themable -> {
            themable.setForegroundColor(colors.tintColor3());
            themable.setBadgeColor(colors.tintColor1());
        });
        // A hierarchy selector is used because the rule concerns TextViews in relation to the
        // context_message class rather than every TextView.
        engine.addRule(new HierarchySelector<>(Selector.Builder.sel(TextView.class).build(), CONTEXT_MESSAGE),
                themable -> themable.setForegroundColor(colors.textColor2()));
        // Dividers take only a background colour; rippleColor below also reads dividerColor.
        engine.addRule(DIVIDER, themable -> themable.setBackgroundColor(colors.dividerColor()));
        engine.addRule(CART_PRIMARY_LINES, themable -> themable.setForegroundColor(colors.textColor1()));
        engine.addRule(CART_SECONDARY_LINES, themable -> themable.setForegroundColor(colors.textColor2()));
    }

    /**
     * Store-specific rules, registered after the basic ones.
     */
    public void setupThemingOverrides(@NonNull Context context, @NonNull ThemingEngine engine) {
    }

    /**
     * Whether the drawable named by the string resource may be shown.
     */
    public boolean shouldUseDrawable(int resId) {
        // Returns true for every resource id; subclasses decide per resource.
        return true;
    }

    public int getProductInfoViewReservedHeight() {
        // Zero: no height is reserved by default.
        return 0;
    }

    public ProductAnnotationLayout.ObstructionResolutionAxis axisForMovingAnnotationsWhenObstructed() {
        // Vertical by default; subclasses may return another axis.
        return ProductAnnotationLayout.ObstructionResolutionAxis.VERTICAL;
    }

    public float getDefaultCornerRadiusDp() {
        // Read by the BUTTON_1_1 rule each time it runs.
        return 4;
    }

    /**
     * The alpha of the dark layer shown behind overlays, from 0 to 1.
     */
    public float getScrimAlpha() {
        // Half transparent by default.
        return 0.5f;
    }

    public ThemeColors getMerchantColors() {
        // Every colour in the basic rules comes from whatever this returns.
        return DefaultThemeColors.INSTANCE;
    }

    public int rippleColor() {
        // Derived from the palette, so a subclass that changes dividerColor also changes this
        // unless it overrides this method as well.
        return getMerchantColors().dividerColor();
    }

    public int formsBackgroundColor() {
        // Also derived from the palette, here its menuBarColor3.
        return getMerchantColors().menuBarColor3();
    }

    /**
     * Loads a font from the assets and remembers its path, so CSS for web content can refer to the
     * same file.
     */
    public Typeface fontFromAsset(@NonNull Context context, @NonNull String assetPath) {
        // If createFromAsset throws, the exception leaves this method and nothing is stored.
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
        // Keyed by the returned Typeface, so getPathForFont finds only fonts obtained from this
        // method.
        fontPaths.put(typeface, assetPath);
        return typeface;
    }

    /**
     * The asset path of a font loaded with fontFromAsset, or null.
     */
    @Nullable
    public String getPathForFont(@Nullable Typeface typeface) {
        // A null typeface yields null without touching the map.
        return typeface != null ? fontPaths.get(typeface) : null;
    }

    /**
     * A font-family name for a font loaded with fontFromAsset (its file name without extension),
     * or null.
     */
    @Nullable
    public String getNameForFont(@Nullable Typeface typeface) {
        String path = getPathForFont(typeface);
        if (path == null) {
            // Logged at debug level only; callers get null and must fall back on their own.
            Log.d(TAG, "Font was not loaded with fontFromAsset");
            return null;
        }
        // Only the last path segment is used, e.g. fonts/Brand-Bold.ttf gives Brand-Bold.ttf.
        String fileName = new File(path).getName();
        int dot = fileName.lastIndexOf('.');
        // Brand-Bold.ttf gives Brand-Bold and a.b.otf gives a.b; dot > 0 keeps a name that starts
        // with a dot, such as .hidden, whole, and a name without a dot comes back unchanged.
        return dot > 0 ? fileName.substring(0, dot) : fileName;
    }
}
