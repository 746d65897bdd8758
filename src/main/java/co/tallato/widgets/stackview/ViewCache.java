/*
 * Holds a list of views that dropCache empties and logs; instances come only from newInstance,
 * because the constructor is private.
 */
package co.tallato.widgets.stackview;

import android.view.View;

import java.util.LinkedList;

import timber.log.Timber;

@Deprecated
public class ViewCache {

    final LinkedList<View> views;
    private final int cacheSize;

    private ViewCache() {
        this.cacheSize = 50;
        this.views = new LinkedList<>();
    }

    public static ViewCache newInstance() {
        return new ViewCache();
    }

    public void dropCache() {
        for (final View view : views) {
        }
        views.clear();
        Timber.d("Cache dropped");
    }
}
