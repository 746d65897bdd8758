/*
 * Describes UI commands a screen can render: progress, messages, dialogs, refresh state and
 * empty-state variants.
 */
package co.tallato.domain.model.common

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

sealed class Display {
    class ProgressBar(val visibility: Int) : Display()
    class Toast(val message: Int, val length: Int) : Display()
    class SnackBar(val message: Int, val length: Int) : Display()
    class Dialog(val title: Int, val message: Int) : Display()
    class SwipeRefreshLayout(val isRefreshing: Boolean) : Display()
    /**
     * EmptyState has no subclasses of its own because its nested classes extend Display. It only
     * groups names and can't be instantiated.
     */
    sealed class EmptyState {
        /**
         * Resource ids default to -1, which is no valid resource, so readers must check before
         * use.
         */
        class Loading(@DrawableRes val drawable: Int = -1,
                      @StringRes val title: Int = -1,
                      @StringRes val emptyText: Int? = null) : Display()

        /**
         * Button text defaults to 0 here and in Error, not -1. The retry flag is a nullable
         * Boolean.
         */
        class Success(@DrawableRes val imageDrawable: Int = -1,
                      @StringRes val successTextTitle: Int = -1,
                      @StringRes val successTextContent: Int? = null,
                      @StringRes val successButtonText: Int = 0,
                      val retry: Boolean? = false,
                      val retryListener: ((View) -> Unit)? = null) : Display()

        class ShowNoData(@DrawableRes val drawable: Int = -1,
                         @StringRes val descriptionText: Int = -1) : Display()

        class Error(@DrawableRes val errorImageDrawable: Int = -1,
                    @StringRes val errorTextTitle: Int = -1,
                    @StringRes val errorTextContent: Int? = null,
                    @StringRes val errorButtonText: Int = 0,
                    val retry: Boolean? = false,
                    val retryListener: ((View) -> Unit)? = null) : Display()

        /**
         * These are plain classes, so equality is identity; match them by type.
         */
        class ShowContent : Display()
        class HideContent : Display()
    }
}
