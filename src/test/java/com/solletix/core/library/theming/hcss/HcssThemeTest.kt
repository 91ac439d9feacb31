/*
 * Builds hcss themes in code from IR rules, installs them with initializeWithThemeDefinition and
 * checks what themeView does to real views. One test maps each declaration kind to a TextView
 * property. Another covers a pseudo-class that colours one state only and a descendant selector
 * that needs a matching ancestor. The last checks that unset theme colours fall back to defaults.
 */
package com.solletix.core.library.theming.hcss

import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.solletix.core.library.stores.DefaultThemeColors
import com.solletix.core.library.stores.StoreTheme
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.library.util.StatefulColorUtils
import com.solletix.core.library.util.Tuple
import com.solletix.core.views.util.ViewUtils
import com.sydevia.hcss.parsing.IR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HcssThemeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val storeTheme = object : StoreTheme(app.resources.displayMetrics, app) {}

    /**
     * Wraps the rules in a theme with empty colours and fonts; the debug file name "theme.hcss" is
     * what getLocation reports.
     */
    private fun theme(vararg rules: IR.Rule) = IR.Theme(
        IR.VERSION, rules.toList(), IR.Colors(), IR.Fonts(), IR.Theme.Debug("hcssc", "theme.hcss", "1.0")
    )

    private fun textView(vararg classes: String) = TextView(app).also { ThemingUtils.style(it).c(*classes) }

    @Test
    fun hcssDeclarationsAreInstalledAndApplied() {
        val rule = IR.Rule(
            listOf(IR.Selector.Simple(element = "TextView", classes = listOf("title"))),
            IR.Declarations(
                color = IR.Declaration(IR.Color(255, 0, 0, null)),
                font = IR.Declaration(IR.FontDescriptor("Locator-Bold.ttf", 20f)),
                padding = IR.Declaration(floatArrayOf(1f, 2f, 3f, 4f)),
                textAlign = IR.Declaration(IR.TextAlignment.CENTER),
                textDecoration = IR.Declaration(IR.TextDecoration.UNDERLINE),
                visibility = IR.Declaration(IR.Visibility.HIDDEN),
            ),
            IR.Rule.Debug(3, 1)
        )
        val engine = ThemingEngine()
        engine.initializeWithThemeDefinition(app, storeTheme, theme(rule))

        assertEquals(Tuple("theme.hcss", 3), engine.getLocation(engine.rules.single()))

        val title = textView("title")
        engine.themeView(title)

        assertEquals(Color.RED, title.currentTextColor)
        // Size 20 is in sp, so the expected pixels are 20 times scaledDensity. The padding check
        // after it reads 1, 2, 3, 4 as top 1, right 2, bottom 3, left 4, each converted from dp.
        assertEquals(20f * app.resources.displayMetrics.scaledDensity, title.textSize, 0.01f)
        // padding is given top, right, bottom, left
        assertEquals(listOf(4, 1, 2, 3).map { ViewUtils.dpToPx(it) },
            listOf(title.paddingLeft, title.paddingTop, title.paddingRight, title.paddingBottom))
        assertEquals(Gravity.CENTER_HORIZONTAL, title.gravity and Gravity.HORIZONTAL_GRAVITY_MASK)
        assertTrue(title.paintFlags and Paint.UNDERLINE_TEXT_FLAG != 0)
        // HIDDEN maps to INVISIBLE, which keeps the view's space, not GONE.
        assertEquals(View.INVISIBLE, title.visibility)
    }

    @Test
    fun pseudoClassColorsOneStateAndDescendantNeedsTheAncestor() {
        val normal = IR.Rule(listOf(IR.Selector.Simple(classes = listOf("label"))),
            IR.Declarations(color = IR.Declaration(IR.Color(0, 0, 255, null))))
        // The "selected" pseudo-class changes only the colour for the selected state, leaving the
        // default colour from the rule above.
        val selected = IR.Rule(listOf(IR.Selector.Simple(classes = listOf("label"), pseudoClass = "selected")),
            IR.Declarations(color = IR.Declaration(IR.Color(0, 255, 0, null))))
        // The descendant selector matches a TextView only when an ancestor has class "card", and
        // then sets alpha to 0.5.
        val inCard = IR.Rule(
            listOf(IR.Selector.Descendant(listOf(IR.Selector.Simple(classes = listOf("card")), IR.Selector.Simple(element = "TextView")))),
            IR.Declarations(alpha = IR.Declaration(0.5f)))
        val engine = ThemingEngine()
        engine.initializeWithThemeDefinition(app, storeTheme, theme(normal, selected, inCard))

        val inside = textView("label")
        val card = FrameLayout(app).also { ThemingUtils.style(it).c("card"); it.addView(inside) }
        val outside = textView("label")
        // Theming the card also themes its child, so inside gets both label colours and the card
        // rule.
        engine.themeView(card)
        engine.themeView(outside)

        assertEquals(Color.BLUE, inside.textColors.defaultColor)
        assertEquals(Color.GREEN, inside.textColors.getColorForState(StatefulColorUtils.SELECTED_STATE_SET, 0))
        assertEquals(0.5f, inside.alpha, 0f)
        // outside has the label class but no card ancestor, so its alpha stays at 1.
        assertEquals(1f, outside.alpha, 0f)
    }

    @Test
    fun hcssColorsFallBackToTheDefaults() {
        // The fourth Color value is the alpha: null gives an opaque colour and 0 a fully
        // transparent one, as the next two checks show.
        val colors = HcssThemeColors(IR.Colors(tint1 = IR.Color(1, 2, 3, null), divider = IR.Color(1, 2, 3, 0)))

        assertEquals(Color.rgb(1, 2, 3), colors.tintColor1())
        assertEquals(Color.argb(0, 1, 2, 3), colors.dividerColor())
        // tint2 and the status bar colour are not set in IR.Colors, so both come from fixed
        // defaults.
        assertEquals(0xFFFF6400.toInt(), colors.tintColor2())
        assertEquals(0xFF31394C.toInt(), DefaultThemeColors.textColor1())
        assertEquals(DefaultThemeColors.specialTextColor1(), DefaultThemeColors.specialTextColor2())
        assertEquals(0xFFCCCCCC.toInt(), colors.statusBarColor())
    }
}
