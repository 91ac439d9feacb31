package com.solletix.core.views.util

import android.content.Context
import com.solletix.core.R
import com.solletix.core.library.theming.ThemingEngine
import com.solletix.core.library.theming.subjects.CssThemingSubject

object WebViewUtils {

    /**
     * The style sheet for web content: a subject for the page body, then the given [subjects],
     * each themed with the rules of [themingEngine] that match it, written out as CSS.
     */
    @JvmStatic
    fun buildCssString(
        context: Context,
        cssFactory: CssThemingSubject.Factory,
        themingEngine: ThemingEngine,
        subjects: List<CssThemingSubject>
    ): String {
        val body = cssFactory.create(context, context.resources.displayMetrics, R.string.theme_identifier_class_body)
        val all = listOf(body) + subjects
        all.forEach { themingEngine.themeSubject(it) }
        return CssThemingSubject.toCssString(all)
    }
}
