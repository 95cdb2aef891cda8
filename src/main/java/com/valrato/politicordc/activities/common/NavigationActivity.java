/*
 * Home screen: a ViewPager holds four fragments in fixed order (home, categories, bookmarks and
 * about) and is tied to a TabLayout. Tab labels come from R.array.tab_titles. A search button
 * opens SearchActivity, and a banner ad is loaded last.
 */
package com.valrato.politicordc.activities.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valrato.politicordc.R;
import com.valrato.politicordc.activities.SearchActivity;

import app.ViewIds;
import app.adapter.FragmentTabAdapter;
import app.fragment.AboutFragment;
import app.fragment.BookmarksFragment;
import app.fragment.CategoriesFragment;
import app.fragment.HomeFragment;
import app.main.MainActivity;

/** Home: the news, categories, bookmarks and about tabs. */
public final class NavigationActivity extends MainActivity {
    public FragmentTabAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // Sets the root's direction straight from getLayoutDirectionCode, so the saved
        // right-to-left setting applies here too.
        ViewCompat.setLayoutDirection(findViewById(R.id.navigationParent), getLayoutDirectionCode());
        // The order of addFragment fixes the tab positions 0 to 3, which the tests and tab titles
        // rely on.
        adapter = new FragmentTabAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment());
        adapter.addFragment(new CategoriesFragment());
        adapter.addFragment(new BookmarksFragment());
        adapter.addFragment(new AboutFragment());
        ViewPager viewPager = (ViewPager) findCachedViewById(ViewIds.viewPager);
        viewPager.setAdapter(adapter);
        TabLayout tabs = (TabLayout) findCachedViewById(ViewIds.tabDots);
        tabs.setupWithViewPager(viewPager);
        String[] titles = getResources().getStringArray(R.array.tab_titles);
        // Labels are set after setupWithViewPager, which rebuilds the tabs from the adapter. The
        // title array must not outnumber the four tabs, or getTabAt returns null.
        for (int i = 0; i < titles.length; i++) {
            tabs.getTabAt(i).setText(titles[i]);
        }
        findCachedViewById(R.id.ivSearch).setOnClickListener(v -> startActivity(new Intent(this, SearchActivity.class)));
        loadBannerAd();
    }
}
