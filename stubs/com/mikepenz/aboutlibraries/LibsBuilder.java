/*
 * Stand-in for AboutLibraries: collects the settings of the library list screen.
 */
package com.mikepenz.aboutlibraries;

import android.os.Bundle;

import com.mikepenz.aboutlibraries.ui.LibsSupportFragment;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class LibsBuilder {
    private final ArrayList<String> names = new ArrayList<>();
    private boolean sortEnabled;
    private String appName;
    private String title;

    /** Keeps the names of the string fields that describe a library ("library_*_libraryName"). */
    public LibsBuilder withFields(Field[] fields) {
        names.clear();
        for (Field field : fields) {
            String name = field.getName();
            if (name.startsWith("library_") && name.endsWith("_libraryName")) {
                names.add(name);
            }
        }
        return this;
    }

    public LibsBuilder withAboutIconShown(boolean shown) {
        // The argument is ignored and no icon is shown, unlike AboutLibraries, which shows the app
        // icon above the list when this is true.
        return this;
    }

    public LibsBuilder withAboutVersionShown(boolean shown) {
        // The argument is ignored, unlike AboutLibraries, which shows the app version in the
        // header when this is true.
        return this;
    }

    public LibsBuilder withActivityTitle(String title) {
        this.title = title;
        return this;
    }

    public LibsBuilder withAboutAppName(String appName) {
        this.appName = appName;
        return this;
    }

    public LibsBuilder withSortEnabled(boolean sortEnabled) {
        this.sortEnabled = sortEnabled;
        return this;
    }

    public LibsSupportFragment supportFragment() {
        Bundle args = new Bundle();
        args.putStringArrayList(LibsSupportFragment.ARG_FIELDS, names);
        args.putBoolean(LibsSupportFragment.ARG_SORT, sortEnabled);
        args.putString(LibsSupportFragment.ARG_APP_NAME, appName);
        args.putString(LibsSupportFragment.ARG_TITLE, title);
        LibsSupportFragment fragment = new LibsSupportFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
