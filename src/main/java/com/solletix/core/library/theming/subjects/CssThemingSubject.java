/*
 * Builds CSS text for web content from theming rules. Each subject wraps a CssGeneratingThemable
 * that records declarations under one CSS selector, and the static toCssString joins several
 * subjects into one stylesheet. Subjects come from the nested Factory, which holds the StoreTheme
 * that every subject and themable it makes share. Rules reach the themable through themable(), so
 * toCssString must run after they have been applied, since it only reads what the themables have
 * recorded.
 */
package com.solletix.core.library.theming.subjects;

import android.content.Context;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;

import com.solletix.core.R;
import com.solletix.core.library.stores.StoreTheme;
import com.solletix.core.library.theming.selectors.Selector;
import com.solletix.core.library.theming.selectors.SimpleSelector;
import com.solletix.core.library.theming.themables.CssGeneratingThemable;

import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class CssThemingSubject extends ManualThemingSubject {

    private final Factory factory;
    /**
     * Kept only so newInstance can hand the same metrics to subjects built through the factory.
     */
    private final DisplayMetrics metrics;

    /**
     * Created once in init and kept for the subject's lifetime, so all rules and custom
     * declarations collect in the same map.
     */
    private CssGeneratingThemable themable;

    // %s is font name , %s is font path
    private static final String FONT_DECLARATION_FORMAT = "@font-face {\n" +
            "    font-family: %s;\n" +
            "    src: url(\"file:///android_asset/%s\")\n" +
            "}\n\n";

    private final StoreTheme storeTheme;

    public CssThemingSubject(Factory factory, SimpleSelector<? extends View> selector, DisplayMetrics metrics, String cssSelector, StoreTheme storeTheme) {
        super(selector);
        this.factory = factory;
        this.metrics = metrics;
        this.storeTheme = storeTheme;
        init(cssSelector);
    }

    public CssThemingSubject(Factory factory, List<SimpleSelector<? extends View>> selectors, DisplayMetrics metrics, String cssSelector, StoreTheme storeTheme) {
        super(selectors);
        this.factory = factory;
        this.metrics = metrics;
        this.storeTheme = storeTheme;
        init(cssSelector);
    }

    private void init(String cssSelector) {
        themable = new CssGeneratingThemable(cssSelector, storeTheme);
    }

    @Override
    protected ThemingSubject newInstance(List<SimpleSelector<? extends View>> selectors) {
        // Builds the subject for the given selectors through the same factory and metrics, so it
        // shares the factory's StoreTheme.
        return factory.create(selectors, metrics, null);
    }

    @Override
    public CssGeneratingThemable themable() {
        return themable;
    }

    public static class Factory {

        private final StoreTheme storeTheme;

        @Inject
        public Factory(StoreTheme storeTheme) {
            this.storeTheme = storeTheme;
        }

        public CssThemingSubject create(SimpleSelector<? extends View> selector, DisplayMetrics metrics, String cssSelector) {
            return new CssThemingSubject(this, selector, metrics, cssSelector, storeTheme);
        }

        public CssThemingSubject create(List<SimpleSelector<? extends View>> selectors, DisplayMetrics metrics, String cssSelector) {
            return new CssThemingSubject(this, selectors, metrics, cssSelector, storeTheme);
        }

        public CssThemingSubject create(Context context, DisplayMetrics metrics, int cssSelectorRes) {
            // The one string resource is used twice: its text becomes the CSS selector, and its id
            // goes to the view selector builder together with the webview content identifier
            // resource.
            String cssSelectorString = context.getString(cssSelectorRes);

            Selector.Builder selector = Selector.Builder.sel()
                    .c(context, cssSelectorRes, R.string.theme_identifier_webview_content);

            return create(selector.build(), metrics, cssSelectorString);
        }
    }

    public static String toCssString(CssThemingSubject... subjects) {
        return toCssString(Arrays.asList(subjects));
    }

    public void addCustomDeclaration(String key, String value) {
        themable.addCustomDeclaration(key, value);
    }

    public static String toCssString(List<CssThemingSubject> subjects) {
        // Font-face blocks are gathered first and element rules after, so every @font-face
        // precedes all rules in the output. A font is declared only when the subject's themable
        // has a typeface and the store knows an asset path for it. Two subjects with the same
        // typeface each add their own block, and an empty list returns an empty string.
        String fonts = "";
        String elements = "";

        for (CssThemingSubject subject : subjects) {
            Typeface typeface = subject.themable.getFont();
            if (typeface != null) {
                String path = subject.getPathForFont(typeface);
                if (path != null) {
                    fonts += (String.format(FONT_DECLARATION_FORMAT, subject.getNameForFont(typeface), path));
                }
            }
            // Each rule block is followed by a blank line, e.g. "p {\n\tcolor: #FF0000;\n}\n\n".
            elements += subject.themable.toCssString() + "\n\n";
        }
        return fonts + elements;
    }

    private String getNameForFont(Typeface font) {
        return storeTheme.getNameForFont(font);
    }

    private String getPathForFont(Typeface font) {
        return storeTheme.getPathForFont(font);
    }
}
