/*
 * Styles one store's screens by registering selector-to-declaration rules on a ThemingEngine and
 * by answering color and layout questions for the base StoreTheme. The constructor loads five
 * typefaces from assets and fills two category-id arrays. setupBasicThemingRules then adds broad
 * text, button and input styles, and setupThemingOverrides adds narrower rules scoped by class, id
 * or enclosing selector, handing off to private helper groups in a fixed order. Each declaration
 * reads the typeface fields and color getters only when the engine invokes it, so those fields
 * must already be assigned. The class also implements ThemeColors and returns itself from
 * getMerchantColors, so the fixed colors at the bottom feed both its own rules and the base class.
 */
package com.ralrolia.solletix.app.storeCustomizations;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.graphics.ColorUtils;

import com.ralrolia.solletix.app.R;
import com.google.android.material.tabs.TabLayout;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.stores.ThemeColors;
import com.solletix.core.library.theming.Declaration;
import com.solletix.core.library.theming.ThemingEngine;
import com.solletix.core.library.theming.selectors.HierarchySelector;
import com.solletix.core.library.theming.selectors.Selector;
import com.solletix.core.library.theming.selectors.SimpleSelector;
import com.solletix.core.library.theming.themables.AvatarViewThemable;
import com.solletix.core.library.theming.themables.ButtonThemable;
import com.solletix.core.library.theming.themables.CartButtonThemable;
import com.solletix.core.library.theming.themables.EditTextThemable;
import com.solletix.core.library.theming.themables.RangeSeekBarThemable;
import com.solletix.core.library.theming.themables.SwitchCompatThemable;
import com.solletix.core.library.theming.themables.TabLayoutThemable;
import com.solletix.core.library.theming.themables.TextInputLayoutThemable;
import com.solletix.core.library.theming.themables.TextViewThemable;
import com.solletix.core.library.theming.themables.Themable;
import com.solletix.core.library.theming.themables.TintingImageViewThemable;
import com.solletix.core.library.theming.themables.ViewThemable;
import com.solletix.core.library.util.StatefulColorUtils;
import com.solletix.core.ui.Button;
import com.solletix.core.ui.TextInputLayout;
import com.solletix.core.views.AvatarView;
import com.solletix.core.views.ProductAnnotationLayout;
import com.solletix.core.views.util.ViewUtils;

import org.florescu.android.rangeseekbar.RangeSeekBar;
import org.jetbrains.annotations.NotNull;

public class DenhamStoreTheme extends StoreTheme implements ThemeColors {
   private Typeface sansSerifMedium;

   /**
    * The Locator typefaces are read inside the rule lambdas each time they run. They are assigned
    * once in the constructor and nowhere else in this class, so every rule sees the same
    * instances.
    */
   private Typeface locatorBold;

   private Typeface locatorLight;

   private Typeface locatorLightItalic;

   private Typeface locatorRegular;

   /**
    * Category ids whose tab labels get the special text color. denhamSpecialCategories prefixes
    * each with item_tab_ to build the view id it matches on.
    */
   private String[] denhamSpecialCategories;

   /**
    * Category ids whose bottom-navigation tab text gets denhamSaleColor. denhamSaleCategories
    * registers one rule per entry, prefixed the same way as the special categories.
    */
   private String[] denhamSaleCategories;

   /**
    * Loads fonts and fills the category arrays but registers no rules. The rule setup methods rely
    * on every field assigned here, because their lambdas dereference them later.
    */
   public DenhamStoreTheme(@NonNull DisplayMetrics displayMetrics, @NonNull Context context) {
      // The base constructor runs before any field below is assigned, so nothing reached from it
      // can rely on the typefaces or category arrays yet; they are still null at that point.
      super(displayMetrics, context);

      sansSerifMedium = this.fontFromAsset(context, "fonts/Roboto-Medium.ttf");

      // Regular and Bold carry almost every rule below. Light is used only by the BUTTON_2_3 basic
      // rule.
      locatorBold = this.fontFromAsset(context, "fonts/Locator-Bold.ttf");

      locatorLight = this.fontFromAsset(context, "fonts/Locator-Light.ttf");

      locatorLightItalic = this.fontFromAsset(context, "fonts/Locator-LightItalic.ttf");

      locatorRegular = this.fontFromAsset(context, "fonts/Locator-Regular.ttf");

      // With the loop's prefix, these two entries become the view ids item_tab_category_sale and
      // item_tab_category_black-friday. That loop targets LIST_ITEM_LABEL, not the bottom
      // navigation.
      this.denhamSpecialCategories =
            new String[] {"category_sale", "category_black-friday"};

      // Twenty-one opaque ids, each starting with category_, kept exactly as the category source
      // supplies them. Adding a string here is enough to color one more bottom tab. A repeated
      // string would only register the same rule a second time.
      this.denhamSaleCategories = new String[] {
            "category_Z2lkOi8vc2hvcGlmeS9Db2xsZWN0aW9uLzI4MjQ4MTIyOTk4Mw==",
            "category_Z2lkOi8vc2hvcGlmeS9Db2xsZWN0aW9uLzI4NDEzMjQ0MjI3MQ==",
            "category_Z2lkOi8vc2hvcGlmeS9Db2xsZWN0aW9uLzI4MjY5MTkyODIyNg==",
            "category_Z2lkOi8vc2hvcGlmeS9Db2xsZWN0aW9uLzI4NDMzOTc5ODE3OA==",
            "category_Z2lkOi8vc2hvcGlmeS9Db2xsZWN0aW9uLzI4NDAzODEwMzIwMQ==",
            "category_Z2lkOi8vc2hvcGlmeS9Db2xsZWN0aW9uLzI4NjY0MDYwMzI5Nw==",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80ODQzNDM2NzcxNTQ=",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80ODQzNDM3MDk5MjI=",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80ODQzNDM3NDI2OTA=",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80NjE5MjA4Mjk1OTk=",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80NjE5MjA4NjIzNjc=",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80NjE5MjA4OTUxMzU=",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80NjE5Mzg0OTE1NTE=",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80NjE5Mzg1MjQzMTk=",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80NjE5Mzg1NTcwODc=",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80NjM5NTU5NTE3Nzg=",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80NjM5NTU5ODQ1NDY=",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80NjM5NTYwMTczMTQ=",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80NjIxNTg2MjY5Nzc=",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80NjIxNTg2NTk3NDU=",
            "category_Z2lkOi8vc2hvcGlmeS9NZW51SXRlbS80NjIxNTg2OTI1MTM="
      };
   }

   /**
    * First pass of rule registration: broad styles keyed by the shared selector constants such as
    * H_1, PARAGRAPH and BUTTON_1_1, followed by the filter base rules.
    */
   @Override
   public void setupBasicThemingRules(@NonNull Context context, @NonNull ThemingEngine engine) {
      // Called first, so the base theme's rules for these same selectors are registered before
      // this class's. Which declaration prevails for a view is decided by the engine, not here.
      super.setupBasicThemingRules(context, engine);

      // Headings step down in size from H_1 at 26 to H_5 at 13. All of them use textColor1 except
      // H_5, which uses the mid-gray textColor2, rgb(101,101,101).
      engine.addRule(H_1, themable -> {
         themable.setTypeface(locatorRegular);
         themable.setTextSize(26);
         // allCaps is set to false only on H_1 and H_2 in this pass. H_3 to H_5 keep whatever the
         // base rules left.
         themable.setAllCaps(false);
         themable.setForegroundColor(textColor1());
      });

      engine.addRule(H_2, themable -> {
         themable.setTypeface(locatorRegular);
         themable.setTextSize(16);
         themable.setAllCaps(false);
         themable.setForegroundColor(textColor1());

      });

      // H_3 and H_4 carry identical settings but are separate lambdas, so editing one does not
      // affect the other.
      engine.addRule(H_3, themable -> {
         themable.setTypeface(locatorBold);
         themable.setTextSize(14);
         themable.setForegroundColor(textColor1());
      });

      engine.addRule(H_4, themable -> {
         themable.setTypeface(locatorBold);
         themable.setTextSize(14);
         themable.setForegroundColor(textColor1());
      });

      engine.addRule(H_5, themable -> {
         themable.setTypeface(locatorRegular);
         themable.setTextSize(13);
         themable.setForegroundColor(textColor2());
      });

      // Body text. The PARAGRAPH rules under CONTEXT_MESSAGE and under onboarding later change its
      // color or size within those contexts.
      engine.addRule(PARAGRAPH, themable -> {
         themable.setTypeface(locatorRegular);
         themable.setTextSize(14);
         themable.setForegroundColor(textColor1());
         // The two arguments follow TextView's extra-spacing and multiplier pattern: 0 added and a
         // factor of 1.5, so each line is one and a half times the normal height.
         themable.setLineSpacing(0, 1.5f);
      });

      engine.addRule(FOOTNOTE, themable -> {
         themable.setTypeface(locatorRegular);
         themable.setTextSize(15);
         themable.setForegroundColor(textColor2());
      });

      // The product title gets bottom padding, so whatever sits below it is pushed down by 20
      // units.
      engine.addRule(PRODUCT_TITLE_H_1, themable -> {
         themable.setTypeface(locatorRegular);
         themable.setTextSize(17);
         themable.setForegroundColor(textColor1());
         // Only the last value is non-zero, which in the left, top, right, bottom order is space
         // below the title. Unlike the setPaddingDp calls elsewhere, this overload does not name
         // its unit.
         themable.setPadding(0, 0, 0, 20);
      });
      engine.addRule(PRODUCT_TITLE_H_2, themable -> {
         themable.setTypeface(locatorRegular);
         themable.setTextSize(16);
         themable.setForegroundColor(textColor1());
         // View.GONE hides the secondary product title and also removes its layout space, so
         // nothing is reserved for it.
         themable.setVisibility(View.GONE);
      });

      engine.addRule(CAPTION_1, themable -> {
         themable.setTypeface(locatorBold);
         themable.setTextSize(12);
         // specialTextColor2 is a very light gray, rgb(219,219,219), so CAPTION_1 reads as faint
         // uppercase text.
         themable.setForegroundColor(specialTextColor2());
         themable.setAllCaps(true);
      });

      engine.addRule(CAPTION_2, themable -> {
         themable.setTypeface(locatorBold);
         themable.setTextSize(12);
         themable.setForegroundColor(textColor1());
         themable.setAllCaps(true);
      });

      engine.addRule(LIST_ITEM_LABEL, themable -> {
         themable.setTypeface(locatorRegular);
         // Both arguments are textColor1, so whichever states createDefault separates render in
         // the same navy color.
         themable.setForegroundColor(
               StatefulColorUtils.createDefault(textColor1(), textColor1()));
         themable.setAllCaps(false);
         // The size is passed as a float, 20f, and is the largest basic non-heading text size in
         // this pass.
         themable.setTextSize(20f);
      });

      engine.addRule(SPECIAL_LABEL, themable -> {
         themable.setTypeface(locatorBold);
         themable.setTextSize(13);
         themable.setAllCaps(true);
         // tintColor1 has the same value as textColor1, rgb(4,28,44). The special label differs
         // from body text only by weight, size and caps.
         themable.setForegroundColor(tintColor1());
      });

      // The primary button fills with a stateful background built from tintColor2 and
      // inactiveColor. Its text is menuBarColor1, which is white, so the label is white on navy or
      // on light gray.
      engine.addRule(BUTTON_1_1, themable -> {
         themable.setTypeface(locatorBold);
         themable.setTextSize(16);
         themable.setBackgroundColors(
               StatefulColorUtils.createEnabledDisabled(tintColor2(),
                     inactiveColor()));
         // menuBarColor1 is used here only as a color value. Switching the menu bar color to
         // something dark would also darken this button's text.
         themable.setForegroundColor(menuBarColor1());
      });

      // BUTTON_1_2 sets only text color and no background, giving a text-style button in navy.
      engine.addRule(BUTTON_1_2, themable -> {
         themable.setTypeface(locatorBold);
         themable.setAllCaps(false);
         themable.setTextSize(14);
         themable.setForegroundColor(tintColor2());
      });

      engine.addRule(BUTTON_1_3, themable -> {
         themable.setTypeface(locatorRegular);
         themable.setTextSize(13);
         themable.setForegroundColor(textColor1());
      });

      engine.addRule(BUTTON_1_4, themable -> {
         themable.setTypeface(locatorBold);
         themable.setTextSize(13);
         themable.setForegroundColor(textColor2());
      });

      // The BUTTON_2_x rules set only foreground colors. BUTTON_2_1 and BUTTON_2_2 share the navy
      // and light-gray stateful pair and differ only in size, 14 versus 15.
      engine.addRule(BUTTON_2_1, themable -> {
         themable.setTypeface(locatorBold);
         themable.setTextSize(14);
         themable.setForegroundColor(
               StatefulColorUtils.createEnabledDisabled(tintColor2(), inactiveColor()));
      });

      engine.addRule(BUTTON_2_2, themable -> {
         themable.setTypeface(locatorBold);
         themable.setTextSize(15);
         themable.setForegroundColor(
               StatefulColorUtils.createEnabledDisabled(tintColor2(), inactiveColor()));
      });

      engine.addRule(BUTTON_2_3, themable -> {
         // This is the only basic rule using locatorLight. The text uses textColor1, paired with
         // inactiveColor.
         themable.setTypeface(locatorLight);
         themable.setTextSize(15);
         themable.setForegroundColor(
               StatefulColorUtils.createEnabledDisabled(textColor1(), inactiveColor()));
      });

      engine.addRule(BUTTON_2_4, themable -> {
         themable.setTypeface(locatorBold);
         themable.setTextSize(13);
         // specialTextColor1 is the same red-orange as errorColor, rgb(221,82,63).
         themable.setForegroundColor(specialTextColor1());
      });

      // The selector needs both the TextInputLayout class and the text-input-layout class
      // identifier resolved from the string resource. A plain TextInputLayout without that
      // identifier does not match.
      engine.addRule(Selector.Builder.sel(TextInputLayout.class)
            .c(context, R.string.theme_identifier_class_text_input_layout)
            .build(), new Declaration<TextInputLayoutThemable>() {
         @Override
         public void call(TextInputLayoutThemable themable) {
            // Five colors are passed in order: textColor2, a fixed gray rgb(169,169,169)
            // (0xFFA9A9A9), dividerColor, tintColor1 and errorColor. Their roles are set by
            // setColors' parameter order.
            themable.setColors(textColor2(), Color.rgb(169, 169, 169), dividerColor(),
                  tintColor1(), errorColor());
            themable.setTypeface(locatorRegular);
            // The hint uses the same Regular face as the input text, so the two look consistent.
            themable.setHintTypeface(locatorRegular);
            themable.setTextSize(15);
         }
      });

      // The filter header and range seekbar rules belong to this basic pass. They are registered
      // after everything above.
      this.filterBasicRules(context, engine);
   }

   /**
    * Reserves the space for the product info view below product media. Under a standard dp
    * conversion, 70 dp is 140 px at display density 2.0.
    */
   @Override
   public int getProductInfoViewReservedHeight() {
      return ViewUtils.dpToPx(70);
   }

   /**
    * When an annotation on a product image is obstructed, this theme asks the layout to move it
    * along the horizontal axis.
    */
   @Override
   public ProductAnnotationLayout.ObstructionResolutionAxis axisForMovingAnnotationsWhenObstructed() {
      return ProductAnnotationLayout.ObstructionResolutionAxis.HORIZONTAL;
   }

   /**
    * Second pass: context-specific rules layered on the basic ones, ending with the helper groups
    * and two further single rules.
    */
   @Override
   public void setupThemingOverrides(@NonNull Context context, @NonNull ThemingEngine engine) {
      // The base theme's overrides are registered before this class's own.
      super.setupThemingOverrides(context, engine);

      // H_1 inside any homewall tile turns white (titleBarColor) and uses Regular. The three
      // tile-size rules below then set only the text size.
      engine.addRule(new HierarchySelector(H_1,
                  Selector.Builder.sel().c(context, R.string.theme_identifier_class_homewall_tile).build()),
            new Declaration<ViewThemable<View>>() {
               @Override
               public void call(ViewThemable<View> themable) {
                  themable.setForegroundColor(titleBarColor());
                  themable.setTypeface(locatorRegular);
               }
            });

      // Tile sizes scale the H_1 text: 17 on small, 26 on medium (the same as the basic H_1) and
      // 39 on large, which is 1.5 × 26.
      engine.addRule(
            new HierarchySelector(H_1, Selector.Builder.sel()
                  .c(context, R.string.theme_identifier_class_homewall_image_tile_small)
                  .build()), new Declaration<Themable>() {
               @Override
               public void call(Themable themable) {
                  themable.setTextSize(17);
               }
            });

      engine.addRule(
            new HierarchySelector(H_1, Selector.Builder.sel()
                  .c(context, R.string.theme_identifier_class_homewall_image_tile_medium)
                  .build()), new Declaration<Themable>() {
               @Override
               public void call(Themable themable) {
                  themable.setTextSize(26);
               }
            });

      engine.addRule(
            new HierarchySelector(H_1, Selector.Builder.sel()
                  .c(context, R.string.theme_identifier_class_homewall_image_tile_large)
                  .build()), new Declaration<Themable>() {
               @Override
               public void call(Themable themable) {
                  themable.setTextSize(39);
               }
            });

      // The id is a literal string, not a resource, so it must match the runtime id
      // item_tab_category_sale-us exactly. It differs from the item_tab_category_sale id built by
      // the special-categories loop.
      engine.addRule(
            new HierarchySelector(LIST_ITEM_LABEL, Selector.Builder.sel().id("item_tab_category_sale-us").build()), new Declaration<Themable>() {
               @Override
               public void call(Themable themable) {
                  themable.setForegroundColor(specialTextColor1());
               }
            });

      // add the override for default "current_price_label" style
      engine.addRule(Selector.Builder.sel().c(context, R.string.price_pair_current_price_label).build(),
            themable -> {
               // Current price: Bold 14 in navy. The original price below shares size and weight
               // but uses gray with a strikethrough.
               themable.setTypeface(locatorBold);
               themable.setForegroundColor(textColor1());
               themable.setTextSize(14);
            });

      // add the override for default "original_price_label" style
      engine.addRule(Selector.Builder.sel().c(context, R.string.price_pair_original_price_label).build(),
            themable -> {
               themable.setTypeface(locatorBold);
               themable.setForegroundColor(textColor2());
               themable.setStrikethrough(true);
               themable.setTextSize(14);
            });

      // add the override for default "discounted_price" style
      engine.addRule(Selector.Builder.sel().c(context, R.string.price_pair_current_price_label,
            R.string.theme_identifier_state_discounted_price).build(),
            themable -> {
               // This selector lists two identifiers, the current-price class and the discounted
               // state, so it targets current-price labels that carry both. They turn errorColor
               // red instead of navy.
               themable.setTypeface(locatorBold);
               themable.setForegroundColor(errorColor());
               themable.setTextSize(14);
            });

      // TOP_BAR text is uppercase black (tintColor3). The accounts header rule later makes TOP_BAR
      // white and 22 inside that header.
      engine.addRule(TOP_BAR, themable -> {
         themable.setTypeface(locatorRegular);
         themable.setAllCaps(true);
         themable.setTextSize(16);
         themable.setForegroundColor(tintColor3());
      });

      // Repeats the black color for TextViews matched inside TOP_BAR, so text views nested in the
      // bar take the same color as the bar rule itself.
      engine.addRule(new HierarchySelector(Selector.Builder.sel(TextView.class).build(), TOP_BAR),
            new Declaration<TextViewThemable>() {
               @Override
               public void call(TextViewThemable themable) {
                  themable.setForegroundColor(tintColor3());
               }
            });

      // Makes the home toolbar divider visible. It is matched by an id resolved from a string
      // resource rather than by class.
      engine.addRule(Selector.Builder.sel().id(context, R.string.theme_identifier_id_home_toolbar_divider).build(),
            (Declaration<Themable>) themable -> themable.setVisibility(View.VISIBLE));

      // Built once and shared by the two rules below, so the tab label and the tab image view
      // match the same category tab layout.
      final SimpleSelector toolbarTabLayoutSelector = Selector.Builder.sel(
            TabLayout.class).c(context, R.string.theme_identifier_class_category_tabs).build();

      // Category tab labels use Bold 15 navy, which is smaller and bolder than the basic
      // LIST_ITEM_LABEL at 20.
      engine.addRule(
            new HierarchySelector(LIST_ITEM_LABEL, toolbarTabLayoutSelector),
            themable -> {
               themable.setTypeface(locatorBold);
               themable.setTextSize(15);
               themable.setForegroundColor(textColor1());
            });

      // Image views in those category tabs get the same navy foreground as their labels.
      engine.addRule(
            new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_list_item_image_view).build(), toolbarTabLayoutSelector),
            new Declaration<Themable>() {
               @Override
               public void call(Themable themable) {
                  themable.setForegroundColor(textColor1());
               }
            });

      // The selected-tab color on TABS is navy (textColor1). The bottom navigation tabs use
      // tintColor2, which has the same value.
      engine.addRule(TABS, new Declaration<TabLayoutThemable>() {
         @Override
         public void call(TabLayoutThemable themable) {
            themable.setSelectedTabColor(textColor1());
         }
      });

      // Denham labels get dp padding of 7 horizontally and 5 vertically, in left, top, right,
      // bottom order.
      engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_denham_label).build(),
            themable -> {
               themable.setTypeface(locatorRegular);
               themable.setTextSize(12);
               themable.setPaddingDp(7f, 5f, 7f, 5f);
            });

      // Only EditTexts that also carry the edit-text class identifier are enlarged to 17.
      engine.addRule(Selector.Builder.sel(EditText.class).c(context, R.string.theme_identifier_class_edit_text).build(),
            new Declaration<EditTextThemable>() {
               @Override
               public void call(EditTextThemable themable) {
                  themable.setTextSize(17);
               }
            });

      // Icons in the GDPR reasons list are tinted tintColor2, which is navy.
      engine.addRule(
            new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_list_item_image_view).build(),
                  Selector.Builder.sel().c(context, R.string.theme_identifier_class_gdpr_reasons_list).build()),
            new Declaration<Themable>() {
               @Override
               public void call(Themable themable) {
                  themable.setForegroundColor(tintColor2());
               }
            });

      // Targets a single TextView by id: the login terms-and-conditions label, set to size 15.
      engine.addRule(
            Selector.Builder.sel(TextView.class).id(context, R.string.theme_identifier_id_accounts_login_terms_and_conditions_label).build(),
            new Declaration<Themable>() {
               @Override
               public void call(Themable themable) {
                  themable.setTextSize(15);
               }
            });

      // Uses Bold and navy, whereas the BUTTON_2_3 basic rule uses Light. The two selectors are
      // built differently, one from a constant and one from a class identifier.
      engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_button2_3).build(),
            themable -> {
               themable.setTypeface(locatorBold);
               themable.setTextSize(15);
               themable.setForegroundColor(textColor1());
            });

      // Secondary product labels inside list-item product views use Regular 16 in navy.
      engine.addRule(
            new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_secondary_product_label).build(),
                  Selector.Builder.sel().c(context, R.string.theme_identifier_class_view_situation_list_item).build()),
            themable -> {
               themable.setTypeface(locatorRegular);
               themable.setTextSize(16);
               themable.setForegroundColor(textColor1());
            });

      // The typed lambda parameter fixes the declaration to AvatarViewThemable. The class filter
      // on AvatarView keeps other views out.
      engine.addRule(Selector.Builder.sel(AvatarView.class).c(context, R.string.theme_identifier_class_avatar_view).build(),
            (AvatarViewThemable themable) -> {
               themable.setTypeface(locatorRegular);
               themable.setTextSize(16);
               themable.setAllCaps(false);
               // White text assumes the avatar draws a darker background behind it. No background
               // is set by this rule.
               themable.setForegroundColor(Color.WHITE);
            });

      // Initials text matched by id alone, at size 26. The homewall personal header and accounts
      // header rules later give the same id different size and caps within those headers.
      engine.addRule(
            Selector.Builder.sel().id(context, R.string.theme_identifier_id_avatar_initials_text_view).build(),
            themable -> {
               themable.setTypeface(locatorRegular);
               themable.setTextSize(26);
               themable.setAllCaps(false);
               themable.setForegroundColor(Color.WHITE);
            });

      // In search categories, list labels drop to 15 and H_2 headings become uppercase; both rules
      // use the same context identifier.
      engine.addRule(new HierarchySelector(LIST_ITEM_LABEL,
                  Selector.Builder.sel().c(context, R.string.theme_identifier_search_categories).build()),
            new Declaration<ViewThemable<View>>() {
               @Override
               public void call(ViewThemable<View> themable) {
                  themable.setTextSize(15);
               }
            });

      engine.addRule(
            new HierarchySelector(H_2, Selector.Builder.sel().c(context, R.string.theme_identifier_search_categories).build()),
            new Declaration<ViewThemable<View>>() {
               @Override
               public void call(ViewThemable<View> themable) {
                  themable.setAllCaps(true);
               }
            });

      // Helper groups run in this order. Each one only adds rules, so moving a call changes
      // nothing but the order of registration.
      messageRules(engine);

      homeWallOverrideRules(context, engine);

      bottomCategoryPanelRules(engine);

      detailViewThemingRules(context, engine);

      configurationSheetRules(context, engine);

      cartRules(context, engine);

      cartTotalsRules(context, engine);

      accountsOverrideRules(context, engine);

      loyaltyBannerOverrideRules(context, engine);

      webviewRules(context, engine);

      snackbarThemingRules(context, engine);

      lookbookThemingRules(context, engine);

      nativeCheckoutThemingRules(context, engine);

      filterOverrideRules(context, engine);

      // The two category loops register one rule per array entry: 2 rules for the special
      // categories and 21 for the sale categories.
      denhamSpecialCategories(context, engine);

      denhamSaleCategories(context, engine);

      orderHistoryRules(context, engine);
      onboardingAccountRules(context, engine);
      brandStoriesOverrideRules(context, engine);

      // Description row text is set to 17, independent of any enclosing context.
      engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_description_row_text).build(), new Declaration<Themable>() {
         @Override
         public void call(Themable themable) {
            themable.setTextSize(17);
         }
      });

      // Inside product item views, BUTTON_2_2 uses checked/unchecked colors: 0xFF000000 is opaque
      // black, and 0xFF787878 is opaque gray rgb(120,120,120), since 0x78 is 120.
      engine.addRule(new HierarchySelector(BUTTON_2_2,
              Selector.Builder.sel().c(context, R.string.theme_identifier_class_product_item_view)
                      .build()), new Declaration<ButtonThemable>() {
         @Override
         public void call(ButtonThemable themable) {
            themable.setForegroundColor(StatefulColorUtils.createCheckedUnchecked(0xFF000000, 0xFF787878));
         }
      });
   }

   /**
    * Falls back to the base answer for every resource except the buy-button icon.
    */
   @Override
   public boolean shouldUseDrawable(int resId) {
      // The && short-circuits: if the base returns false the result is false. The buy button icon
      // id returns false even when the base would return true.
      return super.shouldUseDrawable(resId) && resId !=
            R.string.asset_buy_button_icon;
   }

   /**
    * Both rules are scoped by the personal header selector built once below.
    */
   private void homeWallOverrideRules(@NonNull Context context,
                                      @NonNull ThemingEngine engine) {
      final SimpleSelector personalHeaderSelector =
            Selector.Builder.sel().c(context, R.string.theme_identifier_class_homewall_personal_header)
                  .build();

      engine.addRule(
            new HierarchySelector(H_4, personalHeaderSelector),
            themable -> {
               // H_4 inside the personal header is Bold 16 in navy with caps off.
               themable.setTypeface(locatorBold);
               themable.setTextSize(16);
               themable.setAllCaps(false);
               themable.setForegroundColor(textColor1());
            });

      // Initials inside the personal header are Regular 16, uppercase and white, which is smaller
      // than the global initials size of 26.
      engine.addRule(
            new HierarchySelector(Selector.Builder.sel().id(context, R.string.theme_identifier_id_avatar_initials_text_view)
                  .build(),
                  personalHeaderSelector),
            themable -> {
               themable.setTypeface(locatorRegular);
               themable.setTextSize(16);
               themable.setAllCaps(true);
               themable.setForegroundColor(Color.WHITE);
            });
   }

   /**
    * Groups order history styling along with two rules for attribute labels inside cart primary
    * lines.
    */
   private void orderHistoryRules(@NonNull Context context, @NotNull ThemingEngine engine) {
      // Card headers and H3 headings in the order history list are both set to 15. The H3 rule
      // further down repeats this for the detail view.
      engine.addRule(
              new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_card_header).build(),
                      Selector.Builder.sel().c(context, R.string.theme_identifier_order_history_list_view)
                              .build()),
              (new Declaration<ViewThemable<View>>() {
                 @Override
                 public void call(ViewThemable<View> themable) {
                    themable.setTextSize(15);
                 }
              }));

      engine.addRule(
              new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_h3).build(),
                      Selector.Builder.sel().c(context, R.string.theme_identifier_order_history_list_view)
                              .build()),
              (new Declaration<ViewThemable<View>>() {
                 @Override
                 public void call(ViewThemable<View> themable) {
                    themable.setTextSize(15);
                 }
              }));

      // Attribute key and value labels get the same Bold navy styling when they are inside the
      // cart-primary-lines modifier.
      engine.addRule(
              new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_attribute_key_label).build(),
                      Selector.Builder.sel().c(context, R.string.theme_identifier_modifier_cart_primary_lines)
                              .build()),
              (new Declaration<ViewThemable<View>>() {
                 @Override
                 public void call(ViewThemable<View> themable) {
                    themable.setTypeface(locatorBold);
                    themable.setForegroundColor(textColor1());
                 }
              }));

      engine.addRule(
              new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_attribute_value_label).build(),
                      Selector.Builder.sel().c(context, R.string.theme_identifier_modifier_cart_primary_lines)
                              .build()),
              (new Declaration<ViewThemable<View>>() {
                 @Override
                 public void call(ViewThemable<View> themable) {
                    themable.setTypeface(locatorBold);
                    themable.setForegroundColor(textColor1());
                 }
              }));

      engine.addRule(
              new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_h3).build(),
                      Selector.Builder.sel().c(context, R.string.theme_identifier_order_history_detail_view)
                              .build()),
              (new Declaration<ViewThemable<View>>() {
                 @Override
                 public void call(ViewThemable<View> themable) {
                    themable.setTextSize(15);
                 }
              }));

      engine.addRule(
              Selector.Builder.sel().c(context, R.string.theme_identifier_context_order_history_content).build(),
              new Declaration<ViewThemable<View>>() {
                 @Override
                 public void call(ViewThemable<View> themable) {
                    // The order history content background is menuBarColor1, which is white.
                    themable.setBackgroundColor(menuBarColor1());
                 }
              });

      engine.addRule(
              Selector.Builder.sel().c(context, R.string.theme_identifier_order_history_list_view).build(),
              new Declaration<ViewThemable<View>>() {
                 @Override
                 public void call(ViewThemable<View> themable) {
                    // formsBackgroundColor is not defined in this class, so the list background
                    // comes from the inherited implementation.
                    themable.setBackgroundColor(formsBackgroundColor());
                 }
              });

      // The empty-state heading is Bold 18.
      engine.addRule(
              new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_h2).build(),
                      Selector.Builder.sel().c(context, R.string.theme_identifier_order_history_empty_view)
                              .build()),
              (new Declaration<ViewThemable<View>>() {
                 @Override
                 public void call(ViewThemable<View> themable) {
                    themable.setTypeface(locatorBold);
                    themable.setTextSize(18);
                 }
              }));

      // Any AppCompatImageView inside the empty view is tinted tintColor1. The typed declaration
      // expects a TintingImageViewThemable for such views.
      engine.addRule(
              new HierarchySelector(Selector.Builder.sel(AppCompatImageView.class).build(),
                      Selector.Builder.sel().c(context, R.string.theme_identifier_order_history_empty_view)
                              .build()),
              (new Declaration<TintingImageViewThemable>() {
                 @Override
                 public void call(TintingImageViewThemable themable) {
                    themable.setForegroundColor(tintColor1());
                 }
              }));

   }

   /**
    * All four rules share one onboarding-account context selector built once below.
    */
   private void onboardingAccountRules(@NotNull Context context, @NotNull ThemingEngine engine) {
      SimpleSelector selector = Selector.Builder.sel().c(context, R.string.theme_identifier_context_onboarding_account).build();
      engine.addRule(new HierarchySelector(H_2, selector), themable -> {
         themable.setTypeface(locatorRegular);
         themable.setTextSize(16);
         themable.setAllCaps(true);
         // Uses Color.BLACK directly rather than textColor1, so onboarding headings stay pure
         // black even if the navy text color changes.
         themable.setForegroundColor(Color.BLACK);
      });

      engine.addRule(new HierarchySelector(PARAGRAPH, selector), themable -> {
         themable.setTypeface(locatorRegular);
         themable.setTextSize(15);
         themable.setAllCaps(false);
         themable.setForegroundColor(textColor2());
      });

      // The onboarding primary button fills with tintColor1 where the basic BUTTON_1_1 uses
      // tintColor2. Both currently return rgb(4,28,44), so the two look the same until one color
      // changes.
      engine.addRule(new HierarchySelector(BUTTON_1_1, selector), (ButtonThemable themable) -> {
         themable.setTypeface(locatorBold);
         themable.setTextSize(16);
         themable.setBackgroundColors(StatefulColorUtils.createEnabledDisabled(this.tintColor1(), this.inactiveColor()));
         themable.setForegroundColor(Color.WHITE);
      });

      // The onboarding secondary button uses a plain navy color with no disabled variant, unlike
      // the basic BUTTON_2_2.
      engine.addRule(new HierarchySelector(BUTTON_2_2, selector), themable -> {
         themable.setTypeface(locatorBold);
         themable.setTextSize(14);
         themable.setForegroundColor(textColor1());
      });
   }

   /**
    * Message paragraphs switch to the gray textColor2 and keep every other PARAGRAPH setting.
    */
   private void messageRules(@NonNull ThemingEngine engine) {
      engine.addRule(new HierarchySelector(PARAGRAPH, CONTEXT_MESSAGE), themable -> {
         themable.setForegroundColor(textColor2());
      });
   }

   /**
    * Called at the end of setupBasicThemingRules, so filter rules belong to the basic pass.
    */
   private void filterBasicRules(@NonNull Context context, @NonNull ThemingEngine engine) {

      engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_filter_header).build(),
            themable -> {
               // The filter header takes the navy tintColor1.
               themable.setForegroundColor(tintColor1());
            });

      engine.addRule(Selector.Builder.sel(RangeSeekBar.class).c(context, R.string.theme_identifier_class_range_seekbar).build(), new Declaration<RangeSeekBarThemable>() {
         @Override
         public void call(RangeSeekBarThemable themable) {
            // The bar is drawn with the light divider gray and the navy tint, passed in the order
            // setBarColors expects.
            themable.setBarColors(dividerColor(), tintColor2());
            // The thumb state list is built by the seekbar library from three colors: navy twice,
            // then the divider gray.
            themable.setThumbColor(RangeSeekBar.createThumbStateList(tintColor2(), tintColor2(), dividerColor()));
            themable.setForegroundColor(tintColor1());
         }
      });
   }

   private void filterOverrideRules(@NonNull Context context, @NonNull ThemingEngine engine) {

      // selected sorting spinner item
      engine.addRule(Selector.Builder.sel().c(context,
            R.string.theme_identifier_class_sorting_spinner_item,
            R.string.theme_identifier_state_selected).build(), new Declaration<TextViewThemable>() {
         @Override
         public void call(TextViewThemable themable) {
            // The selected and unselected spinner items share color and size. Only the Bold
            // typeface marks the selected one.
            themable.setForegroundColor(tintColor2());
            themable.setTypeface(locatorBold);
            themable.setTextSize(15);
         }
      });

      engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_sorting_spinner_item).build(), new Declaration<TextViewThemable>() {
         @Override
         public void call(TextViewThemable themable) {
            themable.setForegroundColor(tintColor2());
            themable.setTextSize(15);
         }
      });

      // background of a selected button1_3
      engine.addRule(Selector.Builder.sel().c(context,
              R.string.theme_identifier_class_button1_3,
              R.string.theme_identifier_state_selected).build(), new Declaration<ViewThemable<View>>() {
         @Override
         public void call(ViewThemable<View> themable) {
            // A selected button1_3 gets a navy background. Unselected ones keep whatever the other
            // rules give them.
            themable.setBackgroundColor(tintColor2());
         }
      });

      // "more options" button text color
      engine.addRule(Selector.Builder.sel(Button.class).c(context, R.string.theme_identifier_class_filter_more_options).build(), new Declaration<ButtonThemable>() {
         @Override
         public void call(ButtonThemable themable) {
            // The unselected "more options" text is black (tintColor3).
            themable.setForegroundColor(tintColor3());
         }
      });

      // selected "more options" becomes a colored button with white text
      engine.addRule(Selector.Builder.sel(Button.class)
            .c(context,
               R.string.theme_identifier_class_filter_more_options,
               R.string.theme_identifier_state_selected).build(),
            (ButtonThemable themable) -> {
               // When selected, the text is white on a navy background, which inverts the
               // unselected look.
               themable.setForegroundColor(Color.WHITE);
               themable.setBackgroundColor(tintColor2());
            });
   }

   /**
    * Styles the bottom category tab bar: its labels and its selected-tab color.
    */
   private void bottomCategoryPanelRules(@NonNull ThemingEngine engine) {
      engine.addRule(BOTTOM_CATEGORY_NAVIGATION_TAB_ITEM_TEXT, themable -> {
         themable.setTypeface(locatorBold);
         themable.setTextSize(14);
         themable.setAllCaps(true);
         // The two arguments pair navy with white, so depending on the state createDefault tracks,
         // the label switches between dark and white.
         themable.setForegroundColor(StatefulColorUtils.createDefault(textColor1(),
               Color.WHITE));
      });

      engine.addRule(BOTTOM_CATEGORY_NAVIGATION_TABS, (TabLayoutThemable themable) -> {
         // Selected bottom tabs use tintColor2, which is navy.
         themable.setSelectedTabColor(tintColor2());
      });
   }

   /**
    * Product detail and list-item styling: action bar buttons, the notify-me popover, title line
    * limits and color labels.
    */
   private void detailViewThemingRules(@NotNull Context context,
                                       @NonNull ThemingEngine engine) {
      engine.addRule(
            new HierarchySelector(BUTTON_2_2, Selector.Builder.sel()
                  .c(context, R.string.theme_identifier_context_product_detail_action_bar)
                  .build()),
            themable -> themable.setForegroundColor(textColor1()));

      // The notify-me popover is matched by id, though its identifier resource is named as a
      // context. The H_2 and PARAGRAPH rules share that id.
      engine.addRule(
            new HierarchySelector(H_2, Selector.Builder.sel()
                  .id(context, R.string.theme_identifier_context_notify_me_popover)
                  .build()),
            themable -> themable.setTypeface(locatorBold));

      engine.addRule(
            new HierarchySelector(PARAGRAPH, Selector.Builder.sel()
                  .id(context, R.string.theme_identifier_context_notify_me_popover)
                  .build()),
            themable -> themable.setTextSize(16));

      // Detail items cap the product title at 2 lines. List items below also shrink it to 16 with
      // tighter 1.2 line spacing.
      engine.addRule(
            new HierarchySelector(PRODUCT_TITLE_H_1,
                  Selector.Builder.sel().c(context, R.string.theme_identifier_class_view_situation_detail_item)
                        .build()),
            themable -> themable.setMaxLines(2));

      engine.addRule(
            new HierarchySelector(PRODUCT_TITLE_H_1, Selector.Builder.sel()
                  .c(context, R.string.theme_identifier_class_view_situation_list_item)
                  .build()),
            themable -> {
               themable.setMaxLines(2);
               themable.setTextSize(16);
               // A multiplier of 1.2 instead of the 1.5 used for paragraphs keeps two-line titles
               // compact in lists.
               themable.setLineSpacing(0, 1.2f);
            });

      // Key action buttons use Bold 14 in navy.
      engine.addRule(
            Selector.Builder.sel().c(context, R.string.theme_identifier_key_action_button).build(),
            themable -> {
               themable.setTypeface(locatorBold);
               themable.setTextSize(14);
               themable.setForegroundColor(textColor1());
            });

      // Color labels use Regular 13 in the mid-gray textColor2.
      engine.addRule(
              Selector.Builder.sel().c(context, R.string.theme_identifier_class_denham_color).build(),
              themable -> {
                 themable.setTypeface(locatorRegular);
                 themable.setTextSize(13);
                 themable.setForegroundColor(textColor2());
              });
   }

   /**
    * Configuration sheet options: the default, sold-out and selected states of each option's
    * primary label, plus the configuration tab layout.
    */
   private void configurationSheetRules(@NotNull Context context, @NonNull ThemingEngine engine) {

      engine.addRule(new HierarchySelector(
                  PRIMARY_LABEL, Selector.Builder.sel().c(context, R.string.theme_identifier_class_configurable_item_option)
                  .build()),
            themable -> {
               // The default option label is navy 15. The two state rules below change only the
               // color, and the weight for selected.
               themable.setForegroundColor(textColor1());
               themable.setTextSize(15);
            });

      engine.addRule(new HierarchySelector(
                  PRIMARY_LABEL, Selector.Builder.sel().c(context, R.string.theme_identifier_class_configurable_item_option,
                              R.string.theme_identifier_state_product_configurable_item_view_sold_out)
                  .build()),
            themable -> {
               // Sold-out options fade to the very light gray specialTextColor2.
               themable.setForegroundColor(specialTextColor2());
            });

      engine.addRule(new HierarchySelector(
                  PRIMARY_LABEL, Selector.Builder.sel().c(context, R.string.theme_identifier_class_configurable_item_option,
                              R.string.theme_identifier_state_selected)
                  .build()),
            themable -> {
               // Selected options become navy Bold, which sets them apart from plain ones through
               // weight.
               themable.setForegroundColor(tintColor1());
               themable.setTypeface(locatorBold);
            });

      // style the configurations tabs
      engine.addRule(Selector.Builder.sel(TabLayout.class).c(context, R.string.theme_identifier_class_configuration_tab_layout).build(), new Declaration<TabLayoutThemable>() {
         @Override
         public void call(TabLayoutThemable themable) {
            // Both tab text colors are black, so selected and unselected tab text look the same.
            // Only the black selected-tab color marks the current tab.
            themable.setTabTextColor(tintColor3(), tintColor3());
            themable.setSelectedTabColor(tintColor3());
         }
      });

      // TextViews within the configuration tab layout use Regular 16 with caps off.
      engine.addRule(
            new HierarchySelector(Selector.Builder.sel(TextView.class).build(),
                  Selector.Builder.sel().c(context, R.string.theme_identifier_class_configuration_tab_layout)
                        .build()), (new Declaration<TextViewThemable>() {
               @Override
               public void call(TextViewThemable themable) {
                  themable.setAllCaps(false);
                  themable.setTypeface(locatorRegular);
                  themable.setTextSize(16);
               }
            }));
   }

   /**
    * Cart context background, cart item footnotes, the quantity dialog, cart tabs, action bar
    * buttons, the cart badge and promotion card titles.
    */
   private void cartRules(@NonNull Context context, @NonNull ThemingEngine engine) {
      engine.addRule(
            Selector.Builder.sel().c(context, R.string.theme_identifier_context_cart).build(),
            (Declaration<Themable>) themable -> themable.setBackgroundColor(menuBarColor1()));

      engine.addRule(
            new HierarchySelector(FOOTNOTE, Selector.Builder.sel()
                  .c(context, R.string.theme_identifier_class_view_situation_cart_item)
                  .build()),
            themable -> {
               // Footnotes in cart items turn navy, caps off, with the same 1.5 line spacing as
               // paragraphs.
               themable.setAllCaps(false);
               themable.setForegroundColor(tintColor1());
               themable.setLineSpacing(0, 1.5f);
            });

      // The quantity dialog's number text is white and matched only by its id.
      engine.addRule(
            Selector.Builder.sel().id(context, R.string.theme_identifier_id_quantity_dialog_quantity_text)
                  .build(),
            themable -> themable.setForegroundColor(Color.WHITE));

      // Tabs inside the cart configuration popover use Bold 15 in black.
      engine.addRule(
            new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_tabs)
                  .build(),
                  Selector.Builder.sel().c(context, R.string.theme_identifier_context_cart_configuration_popover)
                        .build()),
            themable -> {
               themable.setTypeface(locatorBold);
               themable.setTextSize(15);
               themable.setForegroundColor(tintColor3());
            });

      engine.addRule(new HierarchySelector(LIST_ITEM_LABEL,
                  Selector.Builder.sel().c(context, R.string.theme_identifier_context_cart).build()),
            new Declaration<Themable>() {
               @Override
               public void call(Themable themable) {
                  themable.setTextSize(15);
               }
            });

      // Shared by the action bar button rule below; it matches the cart item action bar class.
      final SimpleSelector ecomActionBarSelector = Selector.Builder.sel()
            .c(context, R.string.theme_identifier_class_cart_item_action_bar)
            .build();

      // Action bar buttons in cart items use Regular navy with caps off.
      engine.addRule(
            new HierarchySelector(BUTTON_2_2, ecomActionBarSelector),
            themable -> {
               themable.setAllCaps(false);
               themable.setTypeface(locatorRegular);
               themable.setForegroundColor(tintColor1());
            });

      // The cart badge is black, with dp padding of 0.35 and 0.9 on the first and last sides and
      // none on the other two.
      engine.addRule(CART_BUTTON, (CartButtonThemable themable) -> {
         themable.setBadgeColor(tintColor3());
         themable.setBadgeTextPaddingDp(0.35f, 0, 0, 0.9f);
      });

      engine.addRule(
            new HierarchySelector(PRODUCT_TITLE_H_1,
                  Selector.Builder.sel().c(context, R.string.theme_identifier_class_promotion_card_view)
                        .build()), new Declaration<TextViewThemable>() {
               @Override
               public void call(TextViewThemable themable) {
                  themable.setTypeface(locatorRegular);
                  themable.setTextSize(16);
                  themable.setForegroundColor(textColor1());
               }
            });
   }

   /**
    * Cart totals: a transparent container, padding-free secondary lines, distinct primary and
    * secondary label styles and a visible divider.
    */
   private void cartTotalsRules(@NotNull Context context,
                                @NotNull ThemingEngine engine) {

      final SimpleSelector cartTotalsSelector = Selector.Builder.sel().c(context, R.string.theme_identifier_class_cart_totals).build();

      // 0 is 0x00000000, which is fully transparent, so whatever lies behind the cart totals shows
      // through.
      engine.addRule(
            cartTotalsSelector, (Declaration<Themable>) themable -> themable.setBackgroundColor(0));

      // the cart totals table needs no padding
      engine.addRule(new HierarchySelector(CART_SECONDARY_LINES, cartTotalsSelector),
            (new Declaration<ViewThemable<View>>() {
               @Override
               public void call(ViewThemable<View> themable) {
                  themable.setPaddingDp(0f, 0f, 0f, 0f);
               }
            }));

      // Secondary total lines are gray 15 with 4 dp above and below. Primary lines further down
      // are navy 16 with 4 dp above only.
      engine.addRule(new HierarchySelector(LIST_ITEM_LABEL, CART_SECONDARY_LINES),
            new Declaration<ViewThemable<View>>() {
               @Override
               public void call(ViewThemable<View> themable) {
                  themable.setForegroundColor(textColor2());
                  themable.setTextSize(15);
                  themable.setPaddingDp(0f, 4f, 0f, 4f);
               }
            });

      // These two rules are scoped by CART_SECONDARY_LINES and CART_PRIMARY_LINES alone, not by
      // the cart totals selector, so they apply wherever those line constants match.
      engine.addRule(new HierarchySelector(LIST_ITEM_LABEL, CART_PRIMARY_LINES),
            new Declaration<ViewThemable<View>>() {
               @Override
               public void call(ViewThemable<View> themable) {
                  themable.setForegroundColor(tintColor2());
                  themable.setTextSize(16);
                  themable.setPaddingDp(0f, 4f, 0f, 0f);
               }
            });

      // make the cart lines divider visible
      engine.addRule(
            Selector.Builder.sel().id(context, R.string.theme_identifier_id_cart_totals_lines_divider)
                  .build(),
            (Declaration<Themable>) themable -> themable.setVisibility(View.VISIBLE));
   }

   /**
    * Accounts screens: header text, switches, table of contents, component rows, spinners, the
    * barcode and header initials.
    */
   private void accountsOverrideRules(@NonNull final Context context,
                                      @NotNull final ThemingEngine engine) {
      engine.addRule(
            new HierarchySelector(TOP_BAR, Selector.Builder.sel()
                  .c(context, R.string.theme_identifier_context_accounts_main_header)
                  .build()),
            themable -> {
               // Inside the accounts main header, TOP_BAR text becomes white and 22, replacing the
               // black 16 set earlier for TOP_BAR.
               themable.setTextSize(22);
               themable.setForegroundColor(Color.WHITE);
            });

      // make the switches match our theme
      engine.addRule(Selector.Builder.sel(SwitchCompat.class).build(), new Declaration<SwitchCompatThemable>() {
         @Override
         public void call(SwitchCompatThemable themable) {
            // The thumb uses navy when checked and light gray when unchecked.
            themable.setThumbColor(StatefulColorUtils.createCheckedUnchecked(tintColor1(),
                  inactiveColor()).toColorStateList());
            // setAlphaComponent replaces the alpha with 127, about half opacity: navy 0xFF041C2C
            // becomes 0x7F041C2C, and inactive 0xFFD8D8D8 becomes 0x7FD8D8D8.
            themable.setTrackColor(StatefulColorUtils.createCheckedUnchecked(
                  ColorUtils.setAlphaComponent(tintColor1(), 127),
                  ColorUtils.setAlphaComponent(inactiveColor(), 127)).toColorStateList());
         }
      });

      final SimpleSelector tableOfContentsSelector =
            Selector.Builder.sel().c(context, R.string.theme_identifier_class_toc_section)
                  .build();

      // List labels in table-of-contents sections use Regular 17 in navy.
      engine.addRule(
            new HierarchySelector(LIST_ITEM_LABEL, tableOfContentsSelector),
            themable -> {
               themable.setTypeface(locatorRegular);
               themable.setForegroundColor(textColor1());
               themable.setTextSize(17);
            });

      // This selector uses the same accounts main header identifier as the TOP_BAR rule above. It
      // is reused by the initials rule at the end of this method.
      final SimpleSelector mainTabItemTextSelector = Selector.Builder.sel().c(context, R.string.theme_identifier_context_accounts_main_header).build();

      engine.addRule(
            new HierarchySelector(H_2, mainTabItemTextSelector),
            new Declaration<ViewThemable<View>>() {
               @Override
               public void call(ViewThemable<View> themable) {
                  // H_2 in the accounts header turns Regular with caps off.
                  themable.setAllCaps(false);
                  themable.setTypeface(locatorRegular);
               }
            });

      final SimpleSelector componentsTableRowSelector =
            Selector.Builder.sel().c(context, R.string.theme_identifier_class_component_table_row)
                  .build();

      // change the image view color in the component rows
      engine.addRule(
            new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_list_item_image_view)
                  .build(), componentsTableRowSelector),
            (TintingImageViewThemable themable) -> themable.setForegroundColor(textColor1()));

      // label color in the component table row buttons
      final SimpleSelector listItemSelector = Selector.Builder.sel()
            .c(context, R.string.theme_identifier_context_list_item,
                  R.string.theme_identifier_class_component_table_row_button)
            .build();

      engine.addRule(
            new HierarchySelector(LIST_ITEM_LABEL, listItemSelector),
            (new Declaration<ViewThemable<View>>() {
               @Override
               public void call(ViewThemable<View> themable) {
                  // Labels inside those row buttons are navy.
                  themable.setForegroundColor(tintColor1());
               }
            }));

      // style the spinners
      engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_spinner_item).build(),
            themable -> {
               // Spinner items pass navy for both arguments, so they look the same in every state
               // createDefault distinguishes.
               themable.setForegroundColor(StatefulColorUtils.createDefault(textColor1(), textColor1()));
            });

      // set the barcode background
      engine.addRule(
            Selector.Builder.sel(AppCompatImageView.class)
                  .c(context, R.string.theme_identifier_class_barcode)
                  .build(),
            new Declaration<TintingImageViewThemable>() {
               @Override
               public void call(TintingImageViewThemable themable) {
                  // A new drawable is created on each call, so views never share one mutable
                  // background instance.
                  GradientDrawable shape = new GradientDrawable();
                  shape.setColor(Color.WHITE);
                  // White with 6 dp rounded corners, converted to pixels here because
                  // GradientDrawable takes a pixel radius.
                  shape.setCornerRadius(ViewUtils.dpToPx(6));
                  themable.setBackground(shape);
               }
            });

      // Initials inside the accounts header are Regular 26, uppercase and white.
      engine.addRule(
            new HierarchySelector(
                  Selector.Builder.sel().id(context, R.string.theme_identifier_id_avatar_initials_text_view)
                        .build(),
                  mainTabItemTextSelector),
            themable -> {
               themable.setTypeface(locatorRegular);
               themable.setTextSize(26);
               themable.setAllCaps(true);
               themable.setForegroundColor(Color.WHITE);
            });

   }

   /**
    * Turns loyalty card headings and the divider white inside the loyalty card context.
    */
   private void loyaltyBannerOverrideRules(@NonNull Context context,
                                           @NonNull ThemingEngine engine) {

      // One declaration instance is shared by the H_3 and H_4 rules, so changing it changes both.
      final Declaration<ViewThemable> declaration =
            (ViewThemable themable) -> themable.setForegroundColor(Color.WHITE);

      final SimpleSelector cardSelector =
            Selector.Builder.sel().c(context, R.string.theme_identifier_context_loyalty_card).build();

      engine.addRule(new HierarchySelector(H_3, cardSelector),
            declaration);
      engine.addRule(new HierarchySelector(H_4, cardSelector),
            declaration);
      // The divider's background, not its foreground, is set white, since a divider is drawn as a
      // filled view.
      engine.addRule(new HierarchySelector(DIVIDER, cardSelector),
            (ViewThemable themable) -> themable.setBackgroundColor(Color.WHITE));
   }

   /**
    * Web view content paragraphs and bodies get Regular in gray. Each selector needs both its
    * class identifier and the webview content identifier.
    */
   private void webviewRules(@NonNull final Context context,
                             @NonNull final ThemingEngine engine) {
      engine.addRule(Selector.Builder.sel().c(context,
            R.string.theme_identifier_class_paragraph,
            R.string.theme_identifier_webview_content).build(),
            new Declaration<Themable>() {
               @Override
               public void call(Themable themable) {
                  themable.setTypeface(locatorRegular);
                  themable.setForegroundColor(textColor2());
               }
            });

      engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_class_body,
            R.string.theme_identifier_webview_content).build(),
            new Declaration<Themable>() {
               @Override
               public void call(Themable themable) {
                  themable.setTypeface(locatorRegular);
                  themable.setForegroundColor(textColor2());
               }
            });
   }

   /**
    * Snackbar action buttons are white.
    */
   private void snackbarThemingRules(@NonNull Context context,
                                     @NonNull final ThemingEngine engine) {
      engine.addRule(
            Selector.Builder.sel().c(context, R.string.theme_identifier_snackbar_action_button).build(),
            themable -> themable.setForegroundColor(Color.WHITE));
   }

   /**
    * Lookbook tiles and lookbook video product items: titles and the three price styles.
    */
   private void lookbookThemingRules(@NotNull Context context, @NotNull ThemingEngine engine) {
      // lookbooks lists
      final SimpleSelector lookbooksTileSel = Selector.Builder.sel()
            .c()
            .c(context, R.string.theme_identifier_class_lookbooks_tile)
            .build();

      // Lookbook tile headings are white (titleBarColor) Regular 22 in uppercase.
      engine.addRule(
            new HierarchySelector(H_1, lookbooksTileSel),
            themable -> {
               themable.setForegroundColor(titleBarColor());
               themable.setTypeface(locatorRegular);
               themable.setTextSize(22);
               themable.setAllCaps(true);
            });

      // Shared by the four rules below, so each applies only inside a lookbook video product item.
      final SimpleSelector lookbookVideoSel = Selector.Builder.sel()
            .c(context, R.string.theme_identifier_class_lookbook_video_product_item)
            .build();

      // lookbook video product titles
      engine.addRule(
            new HierarchySelector(PRODUCT_TITLE_H_1, lookbookVideoSel),
            themable -> {
               themable.setTypeface(locatorRegular);
               themable.setMaxLines(2);
               themable.setTextSize(16);
               themable.setForegroundColor(textColor1());
               // 1.5 dp above and below the title keeps the two lines slightly apart from the
               // prices.
               themable.setPaddingDp(0, 1.5f, 0, 1.5f);
            });

      // The original, current and discounted price rules mirror the global price overrides, scoped
      // to the video item.
      engine.addRule(new HierarchySelector(Selector.Builder.sel().c(context, R.string.price_pair_original_price_label).build(), lookbookVideoSel),
            themable -> {
               themable.setTypeface(locatorBold);
               themable.setForegroundColor(textColor2());
               themable.setStrikethrough(true);
               themable.setTextSize(14);
            });

      engine.addRule(new HierarchySelector(Selector.Builder.sel().c(context, R.string.price_pair_current_price_label).build(), lookbookVideoSel),
            themable -> {
               themable.setTypeface(locatorBold);
               themable.setForegroundColor(textColor1());
               themable.setTextSize(14);
            });

      // This selector holds only the discounted-price state, not the current-price class. Within a
      // video item it matches any element in that state and turns it red.
      engine.addRule(new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_state_discounted_price).build(), lookbookVideoSel),
            themable -> {
               themable.setTypeface(locatorBold);
               themable.setForegroundColor(errorColor());
               themable.setTextSize(14);
            });
   }

   /**
    * Native checkout: card headers, footnotes, the totals divider, form inputs, radio buttons,
    * coupon and summary paragraphs, and table row headings.
    */
   private void nativeCheckoutThemingRules(@NotNull Context context, @NotNull ThemingEngine engine) {
      // CARD_HEADER is only switched to Bold here. Its size and color come from other rules.
      engine.addRule(CARD_HEADER, themable -> {
         themable.setTypeface(locatorBold);
      });

      engine.addRule(
              new HierarchySelector(FOOTNOTE, Selector.Builder.sel()
                      .c(context, R.string.theme_identifier_context_checkout_content)
                      .build()),
              themable -> {
                 themable.setTextSize(13);
              });

      // Within checkout content the totals divider becomes INVISIBLE, which keeps its space.
      // cartTotalsRules makes the same id VISIBLE when no context is given.
      engine.addRule(
              new HierarchySelector(Selector.Builder.sel().id(context, R.string.theme_identifier_id_cart_totals_lines_divider)
                      .build(),
                      Selector.Builder.sel().c(context, R.string.theme_identifier_context_checkout_content)
                              .build()),
              (Declaration<Themable>) themable ->
                      themable.setVisibility(View.INVISIBLE));

      engine.addRule(
              Selector.Builder.sel().c(context, R.string.theme_identifier_class_component_form_input_text)
                      .build(),
              themable ->
                      themable.setForegroundColor(textColor1()));

      // Radio buttons in list items use navy when checked and light gray when unchecked.
      engine.addRule(Selector.Builder.sel(AppCompatRadioButton.class).c(context, R.string.theme_identifier_class_list_item_radio).build(), new Declaration<Themable>() {
         @Override
         public void call(Themable themable) {
            themable.setForegroundColor(
                    StatefulColorUtils.createCheckedUnchecked(tintColor2(),
                            inactiveColor()));
         }
      });

      // Coupon paragraphs are 15. Summary paragraphs below get 1.5 line spacing only.
      engine.addRule(new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_paragraph).build(),
          Selector.Builder.sel().c(context, R.string.theme_identifier_class_checkout_coupons).build()),
          themable -> {
        themable.setTextSize(15);
          });

      engine.addRule(new HierarchySelector(Selector.Builder.sel().c(context, R.string.theme_identifier_class_paragraph).build(),
          Selector.Builder.sel().c(context, R.string.theme_identifier_class_checkout_summary).build()),
          themable -> {
        themable.setLineSpacing(0, 1.5f);
      });

      // table rows inside the checkout content
      final HierarchySelector checkoutTableRowSelector = new HierarchySelector<>(
          Selector.Builder.sel().c(context, R.string.theme_identifier_class_component_table_row).build(),
          Selector.Builder.sel().c(context, R.string.theme_identifier_context_checkout_content).build());

      engine.addRule(new HierarchySelector(H_4, checkoutTableRowSelector),
          themable -> {
        // H_4 in those rows gets 10 units of bottom padding.
        themable.setPadding(0,0,0,10);
      });
   }

   /**
    * For each special id, matches LIST_ITEM_LABEL under the view with id item_tab_ plus that id.
    * For example, category_sale gives item_tab_category_sale.
    */
   private void denhamSpecialCategories(@NotNull Context context, @NotNull ThemingEngine engine) {
      for (String categoryId : this.denhamSpecialCategories) {
         engine.addRule(new HierarchySelector(LIST_ITEM_LABEL, Selector.Builder.sel().id("item_tab_" + categoryId).build()),
                 themable -> {
                    // The red-orange specialTextColor1 pairs with white, so the label can flip to
                    // white in the other state createDefault tracks.
                    themable.setForegroundColor(StatefulColorUtils.createDefault(specialTextColor1(),
                            Color.WHITE));
                 });
      }
   }

   /**
    * Registers one rule per entry, 21 in total, each scoping
    * BOTTOM_CATEGORY_NAVIGATION_TAB_ITEM_TEXT to that tab's item_tab_ id.
    */
   private void denhamSaleCategories(@NotNull Context context, @NotNull ThemingEngine engine) {
      for (String categoryId : this.denhamSaleCategories) {
         engine.addRule(new HierarchySelector(BOTTOM_CATEGORY_NAVIGATION_TAB_ITEM_TEXT, Selector.Builder.sel().id("item_tab_" + categoryId).build()),
                 themable -> {
                    // denhamSaleColor is pure red, 0xFFFF0000. It pairs with white the same way as
                    // the special categories above.
                    themable.setForegroundColor(StatefulColorUtils.createDefault(denhamSaleColor(),
                            Color.WHITE));
                 });
      }
   }

  /**
   * Story titles are uppercase Regular 26, and story messages Regular 15 with caps off.
   */
  private void brandStoriesOverrideRules(@NotNull Context context, @NotNull ThemingEngine engine) {
    engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_story_title).build(), themable -> {
      themable.setTypeface(locatorRegular);
      themable.setTextSize(26);
      themable.setAllCaps(true);
    });

    engine.addRule(Selector.Builder.sel().c(context, R.string.theme_identifier_story_message).build(), themable -> {
      themable.setTypeface(locatorRegular);
      themable.setTextSize(15);
      themable.setAllCaps(false);
    });
  }

   /**
    * rgb(216,216,216) is 0xFFD8D8D8. It is used as the disabled or unchecked side of many stateful
    * colors and at half alpha in switch tracks.
    */
   @Override
   public int inactiveColor() {
      return Color.rgb(216, 216, 216);
   }

   /**
    * Not an override of ThemeColors; only this class's sale-category rules use it.
    */
   public int denhamSaleColor() {
      return Color.RED;
   }

   @Override
   public int dividerColor() {
      // A very light gray, also used by the range seekbar bar and thumb.
      return Color.rgb(240, 240, 240);
   }

   @Override
   public int errorColor() {
      // Same value as specialTextColor1, so error text and special labels share one red-orange.
      return Color.rgb(221, 82, 63);
   }

   @Override
   public float getDefaultCornerRadiusDp() {
      // A radius of 0 gives square corners wherever the base theme uses the default radius.
      return 0;
   }

   @Override
   public ThemeColors getMerchantColors() {
      // The theme is its own ThemeColors, so the color getters below are what the base class
      // receives as merchant colors.
      return this;
   }

   @Override
   public int menuBarColor1() {
      return Color.WHITE;
   }

   @Override
   public int menuBarColor2() {
      return Color.WHITE;
   }

   @Override
   public int menuBarColor3() {
      // A slightly off-white gray, rgb(245,245,245), which differs from the pure white of the
      // other two menu bar colors.
      return Color.rgb(245, 245, 245);
   }

   @Override
   public int popoverBackgroundColor() {
      return Color.WHITE;
   }

   @Override
   public int productBackgroundColor() {
      return Color.WHITE;
   }

   @Override
   public int rippleColor() {
      return Color.rgb(240, 240, 240);
   }

   @Override
   public int specialTextColor1() {
      return Color.rgb(221, 82, 63);
   }

   @Override
   public int specialTextColor2() {
      return Color.rgb(219, 219, 219);
   }

   @Override
   public int specialTextColor3() {
      return Color.rgb(205, 157, 61);
   }

   /**
    * Color.LTGRAY is opaque light gray, 0xFFCCCCCC.
    */
   @Override
   public int statusBarColor() {
      return Color.LTGRAY;
   }

   @Override
   public int textColor1() {
      // rgb(4,28,44) packs to 0xFF041C2C. tintColor1 and tintColor2 return the same value, yet
      // each is its own method, so changing one leaves the other two as they are.
      return Color.rgb(4, 28, 44);
   }

   @Override
   public int textColor2() {
      return Color.rgb(101, 101, 101);
   }

   @Override
   public int tintColor1() {
      return Color.rgb(4, 28, 44);
   }

   @Override
   public int tintColor2() {
      return Color.rgb(4, 28, 44);
   }

   @Override
   public int tintColor3() {
      // Pure black. It is used for TOP_BAR text, "more options" text, configuration tabs and the
      // cart badge.
      return Color.BLACK;
   }

   @Override
   public int titleBarColor() {
      // White. It is used for H_1 on homewall tiles and on lookbook tiles.
      return Color.WHITE;
   }
}
