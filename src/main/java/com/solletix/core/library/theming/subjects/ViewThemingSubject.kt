/*
 * Wraps an Android View as a ThemingSubject, so rule matching can query its class, parent chain,
 * style id and style classes, and can get a Themable that applies styles to it. Each parent lookup
 * builds a new wrapper and walks upward only while the parent is a View. Themables come from a
 * per-class cache shared by all instances: addToCache stores one object per view class, and the
 * next getThemable call for that class takes it out, re-initializes it with the new view and
 * returns it. When the cache has no entry, a new Themable is chosen by the view's type.
 */
package com.solletix.core.library.theming.subjects

import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.view.menu.ActionMenuItemView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import com.google.android.material.tabs.TabLayout
import com.solletix.core.library.theming.themables.ActionMenuItemViewThemable
import com.solletix.core.library.theming.themables.AppCompatRadioButtonThemable
import com.solletix.core.library.theming.themables.AvatarViewThemable
import com.solletix.core.library.theming.themables.ButtonThemable
import com.solletix.core.library.theming.themables.CardViewThemable
import com.solletix.core.library.theming.themables.CartButtonThemable
import com.solletix.core.library.theming.themables.CirclePageIndicatorThemable
import com.solletix.core.library.theming.themables.EditTextThemable
import com.solletix.core.library.theming.themables.FilterButtonThemable
import com.solletix.core.library.theming.themables.HotspotViewThemable
import com.solletix.core.library.theming.themables.IconButtonThemable
import com.solletix.core.library.theming.themables.ProgressBarThemable
import com.solletix.core.library.theming.themables.RangeSeekBarThemable
import com.solletix.core.library.theming.themables.SwitchCompatThemable
import com.solletix.core.library.theming.themables.TabLayoutThemable
import com.solletix.core.library.theming.themables.TextInputLayoutThemable
import com.solletix.core.library.theming.themables.TextToolbarThemable
import com.solletix.core.library.theming.themables.TextViewThemable
import com.solletix.core.library.theming.themables.Themable
import com.solletix.core.library.theming.themables.TintingImageViewThemable
import com.solletix.core.library.theming.themables.ToolbarThemable
import com.solletix.core.library.theming.themables.ViewThemable
import com.solletix.core.library.theming.utils.ThemingUtils
import com.solletix.core.ui.FilterButton
import com.solletix.core.ui.HotspotView
import com.solletix.core.ui.IconButton
import com.solletix.core.ui.TextInputLayout
import com.solletix.core.ui.TextToolbar
import com.solletix.core.views.AvatarView
import com.solletix.core.views.CartButton
import com.viewpager.CirclePageIndicator
import org.florescu.android.rangeseekbar.RangeSeekBar
import java.util.HashMap

class ViewThemingSubject<out V : View>(private val view: V): ThemingSubject {

    override fun viewClass(): Class<out View> = view.javaClass
    /**
     * Returns null at the root of the hierarchy, or when the parent is a ViewParent that is not a
     * View, which ends any upward walk.
     */
    override fun getParent(): ThemingSubject? = (view.parent as? View)?.let {ViewThemingSubject(it)}
    override fun styleId(): String? = ThemingUtils.getStyleId(view)
    /**
     * Never returns null: a view with no style classes yields an empty set.
     */
    override fun styleClasses(): Set<String> = ThemingUtils.getStyleClasses(view) ?: setOf()
    override fun themable(): Themable = getThemable(view)

    companion object {
        // Keyed by exact runtime class, so an entry stored for a subclass is not found for its
        // superclass, or the reverse.
        private val themableCache = HashMap<Class<out View>, ViewThemable<*>>()

        private fun getThemable(view: View): Themable =
                view.javaClass.let { c ->
                    themableCache[c]?.let { themableCache.remove(c); it.initialize(view); return it }
                    // Branches are tried in order and the first match wins, so a subclass must
                    // come before its supertypes: EditText, SwitchCompat and AppCompatRadioButton
                    // precede TextView, so an EditText gets EditTextThemable and never
                    // TextViewThemable. A view that matches no branch falls back to the generic
                    // ViewThemable.
                    return when (view) {
                        //all the view that we have a Themable for.
                        is CardView -> CardViewThemable(view)
                        is AppCompatRadioButton -> AppCompatRadioButtonThemable(view)
                        is ActionMenuItemView -> ActionMenuItemViewThemable(view)
                        is EditText -> EditTextThemable(view)
                        is SwitchCompat -> SwitchCompatThemable(view)
                        is TextView -> TextViewThemable(view)
                        is RangeSeekBar<*> -> RangeSeekBarThemable(view)
                        is AppCompatImageView -> TintingImageViewThemable(view)
                        is TabLayout -> TabLayoutThemable(view)
                        is ProgressBar -> ProgressBarThemable(view)
                        is CirclePageIndicator -> CirclePageIndicatorThemable(view)
                        is FilterButton -> FilterButtonThemable(view)
                        is IconButton -> IconButtonThemable(view)
                        is com.solletix.core.ui.Button -> ButtonThemable(view)
                        is TextInputLayout -> TextInputLayoutThemable(view)
                        is com.solletix.core.ui.Toolbar -> ToolbarThemable(view)
                        is TextToolbar -> TextToolbarThemable(view)
                        is CartButton -> CartButtonThemable(view)
                        is HotspotView -> HotspotViewThemable(view)
                        is AvatarView -> AvatarViewThemable(view)
                        else ->ViewThemable(view)
                    }
                }

        // Overwrites any entry already held for viewClass; the stored object is used up by the
        // next getThemable call for a view of exactly that class.
        fun addToCache(viewClass: Class<out View>, themable: ViewThemable<*>) {
            themableCache[viewClass] = themable
        }
    }
}
