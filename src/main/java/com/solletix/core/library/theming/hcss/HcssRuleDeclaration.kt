/*
 * Applies one HCSS rule's declarations to a Themable. call goes through each declaration in turn
 * and forwards only the ones that are present, so absent properties leave the themable untouched.
 * Colors and custom properties are applied for the view state named by the pseudo class. Fonts are
 * loaded from the app's assets under fonts/. Custom properties are matched by name, and only when
 * the themable implements CustomThemable.
 */
package com.solletix.core.library.theming.hcss

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.view.View
import com.solletix.core.library.theming.Declaration
import com.solletix.core.library.theming.themables.CustomThemable
import com.solletix.core.library.theming.themables.CustomThemableProperty
import com.solletix.core.library.theming.themables.Themable
import com.sydevia.hcss.parsing.IR

class HcssRuleDeclaration(val context: Context, val declarations: IR.Declarations, val pseudoClass: String?): Declaration<Themable> {
    /**
     * Recomputed on every access. A missing or unrecognised pseudo class falls back to NORMAL.
     */
    val viewState: ViewState get() = when(pseudoClass) {
        "highlighted" -> ViewState.HIGHLIGHTED
        "normal" -> ViewState.NORMAL
        "disabled" -> ViewState.DISABLED
        "selected" -> ViewState.SELECTED
        null -> ViewState.NORMAL
        else -> ViewState.NORMAL
    }

    override fun call(themable: Themable) {
        declarations.alpha?.let { alpha ->
            themable.setAlpha(alpha.value)
        }

        declarations.backgroundColor?.let { c ->
            c.value?.let { c2 ->
                themable.setBackgroundColor(c2.toAndroidColor(), viewState)
            }
        }

        // The border color is read but not applied
        declarations.borderColor?.let { c ->
            c.value
        }

        // The width is converted with toInt before being set in dp, so any fraction in a floating
        // value is dropped.
        declarations.borderWidth?.let { width ->
            themable.setBorderWidthDp(width.value.toInt())
        }

        declarations.color?.let { c ->
            c.value?.let { c2 ->
                themable.setForegroundColor(c2.toAndroidColor(), viewState)
            }
        }

        declarations.cornerRadius?.let { radius ->
            themable.setCornerRadiusDp(radius.value)
        }

        // A missing or empty font name skips loading the typeface, but a size is still applied.
        declarations.font?.let { f ->
            f.value?.let { typeface ->
                if (typeface.name?.isNotEmpty() == true) {
                    try {
                        // A font that cannot be loaded is printed and skipped, so the text size
                        // below is still set.
                        themable.setTypeface(Typeface.createFromAsset(context.assets, "fonts/${typeface.name}"))
                    } catch (e: Exception) {
                        println("Error: could not find font with name ${typeface.name}.")
                    }
                }

                typeface.size?.let { size ->
                    themable.setTextSize(size)
                }
            }
        }

        // Either key on its own triggers the call; the missing one defaults to 0 extra spacing or
        // a multiplier of 1, so lineSpacing 4 alone gives (4, 1).
        if (declarations.lineHeightMultiple != null || declarations.lineSpacing != null) {
            themable.setLineSpacing(
                declarations.lineSpacing?.value ?: 0f,
                declarations.lineHeightMultiple?.value ?: 1f
            )
        }

        declarations.letterSpacing?.value?.let {
            themable.setLetterSpacing(it)
        }

        declarations.maxLines?.let { max ->
            themable.setMaxLines(max.value)
        }

        // The four entries are passed reordered as p[3], p[0], p[1], p[2]; for example [1, 2, 3,
        // 4] arrives as 4, 1, 2, 3.
        declarations.padding?.value?.let { p ->
            themable.setPaddingDp(p[3], p[0], p[1], p[2])
        }

        declarations.textAlign?.let { alignment ->
            alignment.value?.let { a ->
                val gravity = when(a) {
                    IR.TextAlignment.START -> Gravity.START
                    // CENTER maps to horizontal centering only, so vertical gravity is not set.
                    IR.TextAlignment.CENTER -> Gravity.CENTER_HORIZONTAL
                    IR.TextAlignment.END -> Gravity.END
                }

                themable.setTextAlign(gravity)
            }
        }

        declarations.textDecoration?.let { decoration ->
            decoration.value?.let { d ->
                when(d) {
                    // NONE clears both flags, while UNDERLINE and LINE_THROUGH each set only their
                    // own flag and leave the other as it was.
                    IR.TextDecoration.NONE -> {
                        themable.setUnderline(false)
                        themable.setStrikethrough(false)
                    }
                    IR.TextDecoration.UNDERLINE -> {
                        themable.setUnderline(true)
                    }
                    IR.TextDecoration.LINE_THROUGH -> {
                        themable.setStrikethrough(true)
                    }
                }
            }
        }

        declarations.textTransform?.let { transform ->
            transform.value?.let { t ->
                when(t) {
                    // UPPERCASE and LOWERCASE each set only their own flag, and NONE clears both.
                    IR.TextTransform.UPPERCASE -> {
                        themable.setAllCaps(true)
                    }
                    IR.TextTransform.LOWERCASE -> {
                        themable.setAllLowerCase(true)
                    }
                    IR.TextTransform.NONE -> {
                        themable.setAllCaps(false)
                        themable.setAllLowerCase(false)
                    }
                }
            }
        }

        declarations.visibility?.let { visibility ->
            visibility.value?.let { v ->
                when(v) {
                    IR.Visibility.VISIBLE -> themable.setVisibility(View.VISIBLE)
                    // HIDDEN maps to INVISIBLE, not GONE, so the view keeps its layout space.
                    IR.Visibility.HIDDEN -> {
                        themable.setVisibility(View.INVISIBLE)
                    }
                }
            }
        }

        declarations.custom?.let { custom ->
            if (custom.isNotEmpty() == true && themable is CustomThemable) {
                val distinctCustomProperties = themable.customProperties.distinctBy { it.name }

                // Each property the themable declares is looked up by name in the custom map.
                // Names missing from the theme are skipped.
                themable.customProperties.forEach { property ->
                    val value = custom[property.name]

                    value?.let {
                        val hasApplied = property.apply(it.value, viewState)
                        // A false result is logged, with the theme value and the types the
                        // property's applicators accept, instead of being thrown.
                        if (!hasApplied) {
                            Log.w("HCSS", "Could not apply custom property ${property.name} to ${themable.javaClass.simpleName}. Type in theme (${custom[property.name]}) did not match the expected type (${property.applicators.joinToString("") { it.type.simpleName }}")
                        }
                    }
                }
            }
        }
    }
}
