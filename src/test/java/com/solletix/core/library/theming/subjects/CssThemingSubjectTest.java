/*
 * Checks that the rules installed by DenhamStoreTheme.initialize can be turned into CSS text
 * through a CssThemingSubject. The engine themes the subject, and toCssString writes the font
 * faces it needs followed by a block of declarations. The first test uses a paragraph identifier
 * plus a custom declaration. The second builds a subject from a list of selectors that stand for
 * its ancestors.
 */
package com.solletix.core.library.theming.subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralrolia.solletix.app.storeCustomizations.DenhamStoreTheme;
import com.solletix.core.R;
import com.solletix.core.library.theming.ThemingEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CssThemingSubjectTest {

    @Test
    public void webviewParagraphRulesBecomeCss() {
        Application app = RuntimeEnvironment.getApplication();
        DenhamStoreTheme theme = new DenhamStoreTheme(app.getResources().getDisplayMetrics(), app);
        ThemingEngine engine = new ThemingEngine();
        // initialize fills the empty engine with the theme's rules, which themeSubject then
        // applies to the subject.
        theme.initialize(app, engine);

        CssThemingSubject subject = new CssThemingSubject.Factory(theme)
                .create(app, app.getResources().getDisplayMetrics(), R.string.theme_identifier_class_paragraph);
        engine.themeSubject(subject);
        // Added after theming, the custom margin comes last in the block, after the themed
        // declarations, as the endsWith check shows.
        subject.addCustomDeclaration("margin", "0");

        String css = CssThemingSubject.toCssString(subject);

        // The output starts with an @font-face block for the paragraph's font, pointing into the
        // app's asset folder, before any rule block.
        assertTrue(css, css.startsWith("@font-face {\n    font-family: Locator-Regular;\n"
                + "    src: url(\"file:///android_asset/fonts/Locator-Regular.ttf\")\n}\n\n"));
        // the webview paragraph rule (two classes) overrides the colour of the basic paragraph rules
        assertTrue(css, css.endsWith("paragraph {\n\tfont-size: 14px;\n\tcolor: #656565;\n"
                + "\tfont-family: Locator-Regular;\n\tline-height: 1.5;\n\tmargin: 0;\n}\n\n"));
    }

    @Test
    public void subjectListDescribesAncestors() {
        Application app = RuntimeEnvironment.getApplication();
        DenhamStoreTheme theme = new DenhamStoreTheme(app.getResources().getDisplayMetrics(), app);
        ThemingEngine engine = new ThemingEngine();
        theme.initialize(app, engine);
        CssThemingSubject.Factory factory = new CssThemingSubject.Factory(theme);

        // Two selectors, the onboarding account context and "h2", make a chain of exactly two
        // subjects: the subject's parent has no parent, as the last check shows.
        CssThemingSubject subject = factory.create(java.util.Arrays.asList(
                com.solletix.core.library.theming.selectors.Selector.Builder.sel()
                        .c(app, com.ralrolia.solletix.app.R.string.theme_identifier_context_onboarding_account).build(),
                com.solletix.core.library.theming.selectors.Selector.Builder.sel().c("h2").build()),
                app.getResources().getDisplayMetrics(), "h2");
        engine.themeSubject(subject);

        // onboarding headings are black and upper case
        String css = CssThemingSubject.toCssString(subject);
        assertTrue(css, css.contains("\tcolor: #000000;\n") && css.contains("\ttext-transform: uppercase;\n"));
        assertEquals(null, subject.getParent().getParent());
    }
}
