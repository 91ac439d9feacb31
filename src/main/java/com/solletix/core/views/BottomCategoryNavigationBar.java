/*
 * A TabLayout whose tabs are built from a list of bottom tabs, each a themed text view with its
 * icon above the label. Tab clicks are pushed as indexes through tabTaps, and the selected tab is
 * set from outside with setSelectedTab.
 */
package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.viewmodels.navigation.BottomTabProvider;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The bottom navigation: one item per tab, the selected one marked by the theme's selected tab
 * colour behind its label. Taps are given as tab indexes.
 */
public class BottomCategoryNavigationBar extends TabLayout {
    @Inject
    StoreConfiguration storeConfiguration;

    /**
     * A PublishSubject: subscribers see only taps made after they subscribe.
     */
    private final PublishSubject<Integer> tabTaps = PublishSubject.create();

    public BottomCategoryNavigationBar(Context context) {
        this(context, null);
    }

    public BottomCategoryNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must come first, as the next line reads storeConfiguration.
        SolletixApplication.getComponent().inject(this);
        setContentDescription(storeConfiguration.getAppDisplayName());
        setSelectedTabIndicatorGravity(INDICATOR_GRAVITY_STRETCH);
        ThemingUtils.addStyleClass(this, "bottom_category_navigation_tabs");
    }

    public void setTabs(List<BottomTabProvider.BottomTab> tabs) {
        // Calling setTabs again replaces the earlier tabs rather than adding to them.
        removeAllTabs();
        for (int i = 0; i < tabs.size(); i++) {
            BottomTabProvider.BottomTab tab = tabs.get(i);
            TextView item = new TextView(getContext());
            item.setText(tab.getTitle());
            item.setGravity(Gravity.CENTER);
            ThemingUtils.addStyleClass(item, "bottom_category_navigation_tab_item_text");
            item.setCompoundDrawablesWithIntrinsicBounds(null, tab.getIcon(), null, null);
            // A final copy of the loop index for the listener, so the tab at position 2 emits 2.
            final int index = i;
            Tab tabItem = newTab().setCustomView(item);
            tabItem.view.setOnClickListener(v -> tabTaps.onNext(index));
            // the label takes the tab's whole width, as the tabs share the bar
            tabItem.view.setPadding(0, 0, 0, 0);
            // Added without being selected, so building the tabs does not pick one.
            addTab(tabItem, false);
        }
    }

    public void setSelectedTab(int index) {
        // The index counts tabs in the order they were given to setTabs, as the tap indexes do.
        selectTab(getTabAt(index));
    }

    public Observable<Integer> tabTaps() {
        return tabTaps;
    }
}
