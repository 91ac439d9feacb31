/*
 * Describes a text leaf component shown in a TextView, optionally with an identifier and spans
 * carried in its CharSequence. The first time there is no previous spec, the view is marked as a
 * theming leaf. On every update the text is set only if it differs from the previous spec's. The
 * companion builds it with the LINE layout, with a given layout, or with an identifier, and
 * underLineEmphasis makes an underlined text.
 */
package com.solletix.core.library.components.specs

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.TextView
import com.solletix.core.library.components.ComponentLayout
import com.solletix.core.library.components.ComponentViewClass
import com.solletix.core.library.theming.selectors.SimpleSelector
import com.solletix.core.library.theming.utils.ThemingUtils
import io.reactivex.rxjava3.disposables.Disposable

/**
 * A text (which may carry spans, e.g. [underLineEmphasis]).
 */
class TextComponent private constructor(
    identifier: String?,
    val text: CharSequence,
    layout: ComponentLayout,
    themingSelector: ((Context) -> SimpleSelector<out View>)?
) : Component<TextComponent, TextView>(
    identifier = identifier,
    viewConfiguration = ViewConfiguration(viewClass = ComponentViewClass.TEXT),
    layoutParams = layout,
    themingSelector = themingSelector
) {

    override fun update(view: TextView, previousSpec: TextComponent?): Disposable? {
        // This runs only when there is no previous spec, meaning the view was just created for
        // this component.
        if (previousSpec == null) {
            // The theme styles the text itself; its children (none) need no theming.
            ThemingUtils.setIsThemingLeaf(view, true)
        }
        // The texts are compared with equals; for an equal text the TextView is left alone and not
        // reset.
        if (previousSpec == null || text != previousSpec.text) {
            view.text = text
        }
        return null
    }

    override fun getChildren(): Array<Component<*, *>>? = null

    companion object {
        /**
         * This overload uses ComponentLayout.LINE and no identifier.
         */
        @JvmStatic
        fun create(text: CharSequence, themingSelector: ((Context) -> SimpleSelector<out View>)?): TextComponent =
            TextComponent(null, text, ComponentLayout.LINE, themingSelector)

        @JvmStatic
        fun create(text: CharSequence, layout: ComponentLayout, themingSelector: ((Context) -> SimpleSelector<out View>)?): TextComponent =
            TextComponent(null, text, layout, themingSelector)

        /**
         * With an id, the host can report this text's events under that identifier.
         */
        @JvmStatic
        fun create(id: String?, text: CharSequence, layout: ComponentLayout, themingSelector: ((Context) -> SimpleSelector<out View>)?): TextComponent =
            TextComponent(id, text, layout, themingSelector)

        /** The whole text underlined, the way links in running text are shown. */
        @JvmStatic
        fun underLineEmphasis(text: String): CharSequence {
            val spannable = SpannableString(text)
            // The span covers 0 until text.length, the whole text; for "Terms" that is 0 to 5. An
            // empty text gives a span of length 0.
            spannable.setSpan(UnderlineSpan(), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            return spannable
        }
    }
}
