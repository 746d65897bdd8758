/*
 * Two int constants used as lookup keys; no instance can ever be created.
 */
package androidx.browser;

final public class R$layout {

    private R$layout() {
    }

    public static final int browser_actions_context_menu_page = 2131492964;
    public static final int browser_actions_context_menu_row = 2131492965;
}
