package com.solletix.core.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solletix.core.SolletixApplication;
import com.solletix.core.library.stores.StoreConfiguration;
import com.solletix.core.library.theming.utils.ThemingUtils;
import com.solletix.core.viewmodels.navigation.BottomTabProvider;

import java.util.List;

import javax.inject.Inject;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * The bottom navigation: one item per tab, the selected one marked. Taps are given as tab indexes.
 */
public class BottomCategoryNavigationBar extends LinearLayout {
    @Inject
    StoreConfiguration storeConfiguration;

    private final PublishSubject<Integer> tabTaps = PublishSubject.create();

    public BottomCategoryNavigationBar(Context context) {
        this(context, null);
    }

    public BottomCategoryNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        SolletixApplication.getComponent().inject(this);
        setOrientation(HORIZONTAL);
        setContentDescription(storeConfiguration.getAppDisplayName());
    }

    public void setTabs(List<BottomTabProvider.BottomTab> tabs) {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            BottomTabProvider.BottomTab tab = tabs.get(i);
            TextView item = new TextView(getContext());
            item.setText(tab.getTitle());
            item.setGravity(Gravity.CENTER);
            ThemingUtils.addStyleClass(item, "bottom_category_navigation_tab_item_text");
            item.setCompoundDrawablesWithIntrinsicBounds(null, tab.getIcon(), null, null);
            final int index = i;
            item.setOnClickListener(v -> tabTaps.onNext(index));
            addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    public void setSelectedTab(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    public Observable<Integer> tabTaps() {
        return tabTaps;
    }
}
