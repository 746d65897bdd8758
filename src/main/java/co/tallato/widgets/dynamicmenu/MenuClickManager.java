/*
 * Declares the callbacks that a dynamic menu's adapters call on their host. They cover how screens
 * start and from which activity, and how the host handles sign-in, sign-out, item clicks and
 * action-sheet clicks. The shouldClearStack default forwards to DefaultImpls, which ignores the
 * manager and returns false, so an override can still call that shared body.
 */
package co.tallato.widgets.dynamicmenu;

import android.app.Activity;

import co.tallato.sdk.model.menu.MenuItem;

/**
 * Host of a dynamic menu: tells the menu adapters how to start screens and hears the menu's clicks.
 */
public interface MenuClickManager {
    boolean shouldUseTaskStack();

    /** Whether a HaCon screen is started with a cleared activity stack. */
    default boolean shouldClearStack() {
        return DefaultImpls.shouldClearStack(this);
    }

    Activity getAttachedActivity();

    void onLogInInitiated();

    void onLogOutInitiated();

    /** True when the host handled the item itself. */
    boolean onMenuItemClicked(MenuItem item);

    void onActionSheetClicked(String action);

    /** True when web view items must not open while offline. */
    boolean onWebViewItemRequiresConnection();

    /** Default bodies, callable from implementations that override and delegate. */
    final class DefaultImpls {
        /**
         * The private constructor means the class only ever holds static bodies.
         */
        private DefaultImpls() {
        }

        public static boolean shouldClearStack(MenuClickManager manager) {
            return false;
        }
    }
}
