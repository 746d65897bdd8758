/*
 * Four int constants identifying text entries; the private constructor keeps the class a pure
 * constant holder with no instances.
 */
package androidx.browser;

final public class R$string {

    private R$string() {
    }

    public static final int copy_toast_msg = 2131820950;
    public static final int fallback_menu_item_copy_link = 2131821266;
    public static final int fallback_menu_item_open_in_browser = 2131821267;
    public static final int fallback_menu_item_share_link = 2131821268;
}
