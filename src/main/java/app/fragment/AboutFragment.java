/*
 * Fills the shared list layout with the lines of the about_lines string array, one adapter row per
 * line, set once when the view is made.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrato.politicordc.R;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.AboutAdapter;

/** The about lines. */
public final class AboutFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView list = view.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Arrays.asList gives only a fixed-size view of the array, so the lines are copied into a
        // resizable ArrayList for the adapter.
        list.setAdapter(new AboutAdapter(new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.about_lines)))));
        return view;
    }
}
