/*
 * Runs a three-page intro wizard, with a ViewPager of fragments and a TabLayout of dots, and
 * leaves through ScreenHelpers.finishIntro. onCreate builds the adapter, adds one
 * WizardPageFragment per WizardPage, attaches the adapter to the pager, links the dots and
 * registers this activity as the page and click listener. onPageSelected and onClick both read
 * adapter.getCount(), so they rely on the adapter field that onCreate sets before any listener is
 * registered. Every view is fetched through the id cache in _$_findCachedViewById.
 */
package com.valrato.politicordc.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import app.ViewIds;
import app.adapter.FragmentTabAdapter;
import app.news.core.data.model.WizardPage;
import app.news.core.fragment.WizardPageFragment;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.FirebaseApp;
import com.valrato.politicordc.R;

import app.util.ScreenHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public final class WizardActivity extends AppCompatActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Created lazily on the first lookup and keyed by the boxed view id.
     */
    public HashMap _$_findViewCache;
    public FragmentTabAdapter adapter;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_wizard);
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // Assigned before the loop and before any listener is registered, so the null checks on
        // adapter below do not throw after this line.
        this.adapter = new FragmentTabAdapter(fragmentManager);
        String pageOneTitle = getString(R.string.wizard_page_one_title);
        String pageOneSubtitle = getString(R.string.wizard_page_one_subtitle);
        String pageTwoTitle = getString(R.string.wizard_page_two_title);
        String pageTwoSubtitle = getString(R.string.wizard_page_two_subtitle);
        String pageThreeTitle = getString(R.string.wizard_page_three_title);
        String pageThreeSubtitle = getString(R.string.wizard_page_three_subtitle);
        // Array order fixes the tab positions 0, 1 and 2, so the third page sits at getCount() - 1
        // and is the one that shows the finish label.
        WizardPage[] wizardPageArr = {new WizardPage(pageOneTitle, pageOneSubtitle, "https://images.example/wizard/magic.png"), new WizardPage(pageTwoTitle, pageTwoSubtitle, "https://images.example/wizard/design.png"), new WizardPage(pageThreeTitle, pageThreeSubtitle, "https://images.example/wizard/code.png")};
        ArrayList<WizardPage> wizardPages;
        if (wizardPageArr.length == 0) {
            wizardPages = new ArrayList<>();
        } else {
            wizardPages = new ArrayList<>(Arrays.asList(wizardPageArr));
        }
        for (WizardPage wizardPage : wizardPages) {
            FragmentTabAdapter fragmentTabAdapter = this.adapter;
            if (fragmentTabAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            // Each WizardPage gets its own fragment, added in array order, so adapter positions
            // match the array indexes.
            fragmentTabAdapter.addFragment(WizardPageFragment.Companion.newInstance(wizardPage));
        }
        ViewPager viewPager = (ViewPager) _$_findCachedViewById(ViewIds.viewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
        FragmentTabAdapter pagerAdapter = this.adapter;
        if (pagerAdapter != null) {
            // The adapter is set before setupWithViewPager so the TabLayout can build one dot per
            // page from it.
            viewPager.setAdapter(pagerAdapter);
            ((ViewPager) _$_findCachedViewById(ViewIds.viewPager)).addOnPageChangeListener(this);
            ((TabLayout) _$_findCachedViewById(ViewIds.tabDots)).setupWithViewPager((ViewPager) _$_findCachedViewById(ViewIds.viewPager));
            // Runs only after the pager, listener and dots are wired, and before the two click
            // listeners are set.
            FirebaseApp.initializeApp(this);
            ((TextView) _$_findCachedViewById(ViewIds.tvSkip)).setOnClickListener(this);
            ((TextView) _$_findCachedViewById(ViewIds.tvGetStart)).setOnClickListener(this);
            return;
        }
        // Reached only if adapter is null at this point.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Only the position equal to getCount() - 1 shows the finish label; any other position switches
        // back to the skip label, so swiping back from that page restores it.
        FragmentTabAdapter fragmentTabAdapter = this.adapter;
        if (fragmentTabAdapter != null) {
            // With the three pages added in onCreate, getCount() is 3, so only position 2 shows
            // the finish text.
            if (position == fragmentTabAdapter.getCount() - 1) {
                TextView textView = (TextView) _$_findCachedViewById(ViewIds.tvSkip);
                Intrinsics.checkNotNullExpressionValue(textView, "tvSkip");
                textView.setText(getString(R.string.wizard_finish));
                return;
            }
            TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.tvSkip);
            Intrinsics.checkNotNullExpressionValue(textView2, "tvSkip");
            textView2.setText(getString(R.string.wizard_skip));
            return;
        }
        // Reached only if a page is selected while adapter is still null.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // Looks views up by id once and caches them.
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A null result from findViewById is stored too, but get then returns null again, so a
        // missing id is looked up anew on every call.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // On any page but the getCount() - 1 position, skip moves forward one page. On that position it
        // falls through to the same exit call as tvGetStart.
        if (Intrinsics.areEqual(view, _$_findCachedViewById(ViewIds.tvSkip))) {
            TabLayout tabLayout = (TabLayout) _$_findCachedViewById(ViewIds.tabDots);
            Intrinsics.checkNotNullExpressionValue(tabLayout, "tabDots");
            // The selected dot is used as the current page index because the dots are linked to
            // the pager.
            int selectedTabPosition = tabLayout.getSelectedTabPosition();
            FragmentTabAdapter fragmentTabAdapter = this.adapter;
            if (fragmentTabAdapter != null) {
                if (selectedTabPosition != fragmentTabAdapter.getCount() - 1) {
                    ViewPager viewPager = (ViewPager) _$_findCachedViewById(ViewIds.viewPager);
                    Intrinsics.checkNotNullExpressionValue(viewPager, "viewPager");
                    TabLayout tabLayout2 = (TabLayout) _$_findCachedViewById(ViewIds.tabDots);
                    Intrinsics.checkNotNullExpressionValue(tabLayout2, "tabDots");
                    // For example, from position 0 this moves to page 1, and from 1 to page 2;
                    // from position 2 the branch is skipped and control reaches finishIntro.
                    viewPager.setCurrentItem(tabLayout2.getSelectedTabPosition() + 1);
                    return;
                }
            } else {
                // Thrown when skip is clicked while adapter is null.
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
        } else if (!Intrinsics.areEqual(view, _$_findCachedViewById(ViewIds.tvGetStart))) {
            // Clicks from any view other than tvSkip or tvGetStart return without doing anything.
            return;
        }
        // Reached from tvGetStart on any page, or from tvSkip when the last page is selected.
        ScreenHelpers.finishIntro(this);
    }
}
