/*
 * Stand-in for AboutLibraries: lists the library names that LibsBuilder found in the string resources.
 */
package com.mikepenz.aboutlibraries.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LibsSupportFragment extends Fragment {
    public static final String ARG_FIELDS = "libs_fields";
    public static final String ARG_SORT = "libs_sort";
    public static final String ARG_APP_NAME = "libs_app_name";
    public static final String ARG_TITLE = "libs_title";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        List<String> fields = args.getStringArrayList(ARG_FIELDS);
        List<String> labels = new ArrayList<>();
        if (fields != null) {
            String pkg = requireContext().getPackageName();
            for (String field : fields) {
                int id = getResources().getIdentifier(field, "string", pkg);
                labels.add(id != 0 ? getString(id) : field);
            }
        }
        if (args.getBoolean(ARG_SORT)) {
            Collections.sort(labels, String.CASE_INSENSITIVE_ORDER);
        }
        // Only plain names are listed, and the app name and title are never read, unlike
        // AboutLibraries, which shows each library with its author, version and licence.
        ListView list = new ListView(requireContext());
        list.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, labels));
        return list;
    }
}
