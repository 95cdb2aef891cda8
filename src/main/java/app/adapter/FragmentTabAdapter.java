/*
 * Backs a tabbed pager with a growing list of fragments: addFragment appends one and notifies the
 * pager, and each position maps to the fragment at that index, so the order of addFragment calls
 * sets the tab order.
 */
package app.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentTabAdapter extends FragmentPagerAdapter {
    public final ArrayList<Fragment> fragments = new ArrayList<>();

    public FragmentTabAdapter(FragmentManager manager) {
        // With this behavior only the fragment at the current position is resumed, while the
        // others stop at the started state.
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        if (manager == null) {
            Intrinsics.checkNotNullParameter(manager, "manager");
            throw null;
        }
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = this.fragments.get(position);
        Intrinsics.checkNotNullExpressionValue(fragment, "fragments[position]");
        return fragment;
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    public final void addFragment(Fragment fragment) {
        if (fragment == null) {
            Intrinsics.checkNotNullParameter(fragment, "fragment");
            throw null;
        }
        this.fragments.add(fragment);
        notifyDataSetChanged();
    }
}
