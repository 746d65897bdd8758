/*
 * Holds two fixed int constants looked up by name; the private constructor forbids instances.
 */
package androidx.browser;

final public class R$dimen {

    private R$dimen() {
    }

    public static final int browser_actions_context_menu_max_width = 2131166235;
    public static final int browser_actions_context_menu_min_padding = 2131166236;
}
