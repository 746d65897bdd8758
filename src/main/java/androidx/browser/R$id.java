/*
 * Holds five fixed int identifiers that other code references by name. The private constructor
 * means the class is only a constant holder and can never be instantiated.
 */
package androidx.browser;

final public class R$id {

    private R$id() {
    }

    public static final int browser_actions_header_text = 2131296486;
    public static final int browser_actions_menu_item_icon = 2131296487;
    public static final int browser_actions_menu_item_text = 2131296488;
    public static final int browser_actions_menu_items = 2131296489;
    public static final int browser_actions_menu_view = 2131296490;
}
