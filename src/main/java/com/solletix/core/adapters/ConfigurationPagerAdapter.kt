package com.solletix.core.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.solletix.core.viewmodels.configuration.ConfigurationSheetViewModel

/**
 * The pages of the configuration sheet, one per configurable item, titled by the item; each page
 * lists the item's options.
 */
class ConfigurationPagerAdapter(private val viewModel: ConfigurationSheetViewModel) : PagerAdapter() {

    override fun getCount(): Int = viewModel.objectCount

    override fun getPageTitle(position: Int): CharSequence = viewModel.getObject(position).title

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = viewModel.getObject(position)
        val list = LinearLayout(container.context).apply { orientation = LinearLayout.VERTICAL }
        for (i in 0 until page.objectCount) {
            list.addView(TextView(container.context).apply { text = page.getObject(i).name })
        }
        container.addView(list)
        return list
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    /** Pages are rebuilt when the items change. */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
